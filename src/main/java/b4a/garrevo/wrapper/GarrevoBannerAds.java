package b4a.garrevo.wrapper;

import android.widget.LinearLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import me.garrevo.cheshmakplussdk.advertise.BannerCallback;
import me.garrevo.cheshmakplussdk.advertise.GarrevoBannerAd;

/**
 * A B4A view wrapper around the ad SDK's banner. The module adds its object to a panel; the banner's
 * callbacks reach the module as the garrevo_banner_on_loaded, _on_failed, _on_opened and _on_closed events.
 * The object is a LinearLayout holding the banner, since the banner gives itself LinearLayout parameters
 * each time it loads, which a B4A panel can't lay out.
 */
public class GarrevoBannerAds extends AbsObjectWrapper<LinearLayout> {
    /**
     * Each call builds a new banner and holder and replaces the wrapped object. A holder added to
     * a panel earlier stays there.
     */
    public void Initialize(final BA ba) {
        GarrevoBannerAd banner = new GarrevoBannerAd(ba.context);
        banner.setCallback(new BannerCallback() {
            public void onAdLoaded() {
                // raiseEventFromUI posts the event to the main thread, so the module's sub runs
                // there whichever thread the SDK calls back on.
                ba.raiseEventFromUI(GarrevoBannerAds.this, "garrevo_banner_on_loaded");
            }

            public void onAdOpened() {
                ba.raiseEventFromUI(GarrevoBannerAds.this, "garrevo_banner_on_opened");
            }

            public void onAdClosed() {
                ba.raiseEventFromUI(GarrevoBannerAds.this, "garrevo_banner_on_closed");
            }

            public void onAdFailedToLoad() {
                ba.raiseEventFromUI(GarrevoBannerAds.this, "garrevo_banner_on_failed");
            }
        });
        // The panel lays out the holder, and the banner inside it gets the LinearLayout parameters
        // it sets itself.
        LinearLayout holder = new LinearLayout(ba.context);
        holder.addView(banner);
        setObject(holder);
    }
}
