/*
 * Runnable that fails a GarrevoInterstitialAd not yet loaded when it runs, unless the ad has
 * already failed or its activity is finishing.
 */
package me.garrevo.cheshmakplussdk.advertise;

final class InterstitialTimeoutTask implements Runnable {

    private GarrevoInterstitialAd ad;

    InterstitialTimeoutTask(GarrevoInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public final void run() {
        if (!ad.failed && !ad.isLoaded() && !ad.activity.isFinishing()) {
            ad.failed = true;
            if (ad.callback != null) {
                ad.callback.onAdFailedToLoad();
                // Clearing the callback after notifying leaves nothing for a later failure to
                // call.
                ad.callback = null;
            }
            ad.networkName = "fld";
        }
    }
}
