package me.garrevo.cheshmakplussdk.advertise;

import android.app.Activity;

/**
 * Closes the interstitial dialog being shown. By then the controller has built the next dialog,
 * so the one on screen is its previousDialog; cancelling it reports the close through
 * DialogCancelListener.
 */
final class InterstitialDialogCloser implements AdCloser {

    private InterstitialController controller;
    private Activity activity;

    InterstitialDialogCloser(InterstitialController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public final void close() {
        // Dialog calls belong on the UI thread, so the cancel is posted there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // previousDialog is read when the task runs, not when close is called; null means
                // nothing to cancel.
                if (controller.previousDialog != null) {
                    controller.previousDialog.cancel();
                }
            }
        });
    }
}
