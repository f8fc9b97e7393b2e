package b4a.garrevo.wrapper;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import me.garrevo.cheshmakplussdk.advertise.GarrevoInterstitialAd;
import me.garrevo.cheshmakplussdk.advertise.InterstitialCallback;

/**
 * A B4A wrapper around the ad SDK's interstitial: Initialize starts the load, show shows it, and the
 * callbacks reach the module as the garrevo_interstitial_on_loaded, _on_failed, _on_opened and _on_closed
 * events.
 */
public class garrevoInterstitialAds extends AbsObjectWrapper<GarrevoInterstitialAd> {
    public void Initialize(final BA ba) {
        // This takes ba.activity, not ba.context, so Initialize must be called from an activity
        // module.
        setObject(new GarrevoInterstitialAd(ba.activity, new InterstitialCallback() {
            public void onAdLoaded() {
                ba.raiseEventFromUI(garrevoInterstitialAds.this, "garrevo_interstitial_on_loaded");
            }

            public void onAdOpened() {
                ba.raiseEventFromUI(garrevoInterstitialAds.this, "garrevo_interstitial_on_opened");
            }

            public void onAdClosed() {
                ba.raiseEventFromUI(garrevoInterstitialAds.this, "garrevo_interstitial_on_closed");
            }

            public void onAdFailedToLoad() {
                ba.raiseEventFromUI(garrevoInterstitialAds.this, "garrevo_interstitial_on_failed");
            }
        }));
    }

    /**
     * Call this only after Initialize. Without a wrapped object, getObject fails.
     */
    public void show(BA ba) {
        getObject().show();
    }
}
