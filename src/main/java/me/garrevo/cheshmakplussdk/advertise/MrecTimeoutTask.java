/*
 * Runnable that fails a GarrevoMrecAd neither loaded nor failed when it runs: it notifies
 * mrecCallback once, clears the callback and the ad's views, and sets networkName to "fld".
 */
package me.garrevo.cheshmakplussdk.advertise;

final class MrecTimeoutTask implements Runnable {

    private GarrevoMrecAd ad;

    MrecTimeoutTask(GarrevoMrecAd ad) {
        this.ad = ad;
    }

    @Override
    public final void run() {
        if (!ad.failed && !ad.isLoaded) {
            ad.failed = true;
            if (ad.mrecCallback != null) {
                ad.mrecCallback.onAdFailedToLoad();
                ad.setCallback(null);
            }
            // Views are cleared even when no callback was set.
            ad.removeAllViews();
            ad.networkName = "fld";
        }
    }
}
