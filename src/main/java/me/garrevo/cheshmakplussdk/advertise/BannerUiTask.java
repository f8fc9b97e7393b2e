package me.garrevo.cheshmakplussdk.advertise;

/**
 * Puts the loaded web banner into its GarrevoBannerAd, on the UI thread.
 */
final class BannerUiTask implements Runnable {

    private InterstitialController controller;
    private GarrevoBannerAd ad;

    BannerUiTask(InterstitialController controller, GarrevoBannerAd ad) {
        this.controller = controller;
        this.ad = ad;
    }

    @Override
    public final void run() {
        // Clearing first means repeated runs leave the ad holding a single banner view.
        ad.removeAllViews();
        ad.addView(controller.bannerView);
    }
}
