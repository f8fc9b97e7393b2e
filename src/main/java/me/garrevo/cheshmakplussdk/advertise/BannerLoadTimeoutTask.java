/*
 * Runnable that, if the banner has neither failed nor loaded when it runs, marks it failed,
 * reports the failure once and clears the callback, empties the banner and sets its network name
 * to "fld".
 */
package me.garrevo.cheshmakplussdk.advertise;

final class BannerLoadTimeoutTask implements Runnable {
    private GarrevoBannerAd banner;

    BannerLoadTimeoutTask(GarrevoBannerAd view) {
        this.banner = view;
    }

    @Override
    public final void run() {
        if (!this.banner.failed && !this.banner.isLoaded) {
            this.banner.failed = true;
            if (this.banner.bannerCallback != null) {
                this.banner.bannerCallback.onAdFailedToLoad();
                this.banner.setCallback(null);
            }

            this.banner.removeAllViews();
           this.banner.networkName="fld";
        }

    }
}
