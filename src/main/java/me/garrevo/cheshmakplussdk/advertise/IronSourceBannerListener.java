/*
 * Moves a loaded IronSource banner layout into its GarrevoBannerAd and relays banner events, under
 * source "is", to the holder's callback and to manager.listener.
 */
package me.garrevo.cheshmakplussdk.advertise;

import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * Forwards IronSource banner events. manager.listener is read when each event fires, not when the
 * banner is created.
 */
final class IronSourceBannerListener implements BannerListener {

    private IronSourceAd manager;
    private GarrevoBannerAd bannerAd;
    private IronSourceBannerLayout layout;

    IronSourceBannerListener(IronSourceAd manager, GarrevoBannerAd bannerAd, IronSourceBannerLayout layout) {
        this.manager = manager;
        this.bannerAd = bannerAd;
        this.layout = layout;
    }

    @Override
    public void onBannerAdLoaded() {
        // On load the shared listener hears onLoaded and then onOpened, the same pair the AdMob
        // banner path sends.
        if (manager.listener != null)
            manager.listener.onLoaded("is", null);
        if (manager.listener != null)
            manager.listener.onOpened("is");
        // A holder already marked failed is emptied and the layout is not attached, so a late load
        // stays hidden, and its callback is not told.
        if (!bannerAd.isFailed()) {
            bannerAd.removeAllViews();
            bannerAd.addView(layout);
            if (bannerAd.getBannerCallback() != null) {
                bannerAd.getBannerCallback().onAdLoaded();
            }
        } else {
            bannerAd.removeAllViews();
        }
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        new StringBuilder("onBannerAdLoadFailed ").append(error);
        if (manager.listener != null)
            manager.listener.onError("is", error.getErrorMessage());
    }

    /**
     * Clicks are not forwarded here; onBannerAdScreenPresented reports the click instead.
     */
    @Override
    public void onBannerAdClicked() {

    }

    /**
     * A presented full screen reaches the holder's onAdOpened first, then goes to the shared
     * listener as a click.
     */
    @Override
    public void onBannerAdScreenPresented() {
        if (bannerAd.getBannerCallback() != null) {
            bannerAd.getBannerCallback().onAdOpened();
        }
        if (manager.listener != null)
            manager.listener.onClicked("is", null);
    }

    /**
     * Dismissal reaches only the holder's callback.
     */
    @Override
    public void onBannerAdScreenDismissed() {
        if (bannerAd.getBannerCallback() != null) {
            bannerAd.getBannerCallback().onAdClosed();
        }

    }

    @Override
    public void onBannerAdLeftApplication() {

    }
}
