/*
 * Cancel listener for the interstitial dialog; when the dialog is cancelled, it reports onAdClosed
 * to the stored interstitial callback, if one was given.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
    private InterstitialController controller;
    private InterstitialCallback callback;

    DialogCancelListener(InterstitialController controller, InterstitialCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (this.callback != null)
            this.callback.onAdClosed();
    }
}
