/*
 * Runnable that fails a GarrevoNativeBannerAd neither loaded nor failed when it runs, notifying
 * its callback once and setting currentNetwork to "fld".
 */
package me.garrevo.cheshmakplussdk.advertise;

final class NativeBannerTimeoutTask implements Runnable {

    private GarrevoNativeBannerAd ad;

    NativeBannerTimeoutTask(GarrevoNativeBannerAd ad) {
        this.ad = ad;
    }

    @Override
    public final void run() {
        if (!ad.failed && !ad.isLoaded) {
            ad.failed = true;
            if (ad.callback != null) {
                ad.callback.onAdFailedToLoad();
                // With the callback cleared, nothing is left for a later failure to call.
                ad.callback = null;
            }
            ad.currentNetwork = "fld";
        }
    }
}
