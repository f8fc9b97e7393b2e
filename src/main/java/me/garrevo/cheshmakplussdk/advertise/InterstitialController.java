/*
 * Manages a full-screen dialog interstitial and a banner view for the host SDK. loadInterstitial
 * checks that the app is in the foreground, the host SDK is present and ads are enabled, then
 * builds a dialog holding an InterstitialWebView. showInterstitial shows the dialog only when
 * isReady is true and the app has been open for at least the remote load timeout. isReady is
 * visible to the whole package, and this class only ever clears it. After each show, a new dialog
 * is built at once.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import me.garrevo.cheshmakplussdk.R;
import me.garrevo.cheshmakplussdk.core.PlusPreferences;
import me.garrevo.cheshmakplussdk.core.RemoteConfig;

final class InterstitialController {

    public AlertDialog previousDialog;
    BannerView bannerView;
    boolean isReady = false;
    private String adTitle = "Garrevo Ad";
    /**
     * Stays true until the banner_size attribute holds a non-empty value other than "0".
     */
    private Boolean validBannerSize = true;
    private InterstitialWebView webView;
    private AdCloser closer;
    private AlertDialog dialog;
    private AdEventListener adCallback;

    final void createBannerView(AttributeSet attrs, GarrevoBannerAd bannerAd, AdEventListener listener, Activity ctx) {
        // All three conditions must hold. On failure, the reason is chosen in this order:
        // background, then banner size, then SDK availability.
        if (!GarrevoAdUtils.isAppInBackground() && GarrevoAdUtils.isGarrevoAvailable() && validBannerSize) {
            bannerView = new BannerView(ctx, attrs, bannerAd, listener);
            bannerAd.removeAllViews();
        } else {
            if (listener != null)
                listener.onError("chsh",
                        GarrevoAdUtils.isAppInBackground() ? "app in background" : !validBannerSize ? "banner size not valid" : "Garrevo not available");
        }
    }

    final void readBannerSizeAttribute(AttributeSet attrs, Context ctx) {
        TypedArray attributes = ctx.obtainStyledAttributes(attrs, R.styleable.GarrevoBannerAd);
        String sizeAttr = attributes.getString(R.styleable.GarrevoBannerAd_banner_size);
        attributes.recycle();
        // For example, "0" keeps the flag true and "1" sets it false. A missing or empty attribute
        // leaves the earlier value.
        if (sizeAttr != null && !sizeAttr.equals(""))
            validBannerSize = "0".equals(sizeAttr);

    }

    final void loadInterstitial(Activity activity, InterstitialCallback callback, AdEventListener adCallback) {
        GarrevoAdUtils.currentTimeMillis();
        if (!GarrevoAdUtils.isAppInBackground() && GarrevoAdUtils.isGarrevoAvailable()) {

            if (!PlusPreferences.getInstance(activity).isAdvertiseEnabled()) {
                if (adCallback != null)
                    adCallback.onError("chsh", "Advertise not enable");
                return;
            }
            // Kept so the dialog rebuilt after each show reports to the same listener.
            this.adCallback = adCallback;
            buildInterstitialDialog(activity, callback, adCallback);

        } else {
            if (adCallback != null)
                adCallback.onError("chsh", GarrevoAdUtils.isAppInBackground() ? "app in background" : "Garrevo not available");
        }

    }

    private void buildInterstitialDialog(Activity activity, InterstitialCallback callback, AdEventListener adCallback) {
        closer = new InterstitialDialogCloser(this, activity);
        webView = new InterstitialWebView(activity, callback, adCallback, closer);
        // Clearing the flag stops a show from using this new dialog before its page is ready.
        isReady = false;

        // The replaced dialog stays referenced in previousDialog.
        if (dialog != null)
            previousDialog = dialog;
        dialog = new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen).create();
        dialog.setOnCancelListener(new DialogCancelListener(this, callback));
        dialog.setView(webView, 0, 0, 0, 0);
    }

    final void showInterstitial(Activity activity, InterstitialCallback callback) {
        if (webView != null) {
            PlusPreferences preferences = PlusPreferences.peekInstance();

            // Skips the show while less than the load timeout has passed since app open. For
            // example, with a 5000 ms timeout and 3000 ms elapsed, it returns without showing. An
            // open time of 0 skips this check.
            if (preferences.getAppOpenTime() != 0L) {
                long diff = GarrevoAdUtils.currentTimeMillis() - preferences.getAppOpenTime();
                if (diff < RemoteConfig.getInstance().getLoadTimeout())
                    return;

            }


            if (dialog != null && isReady) {
                dialog.show();
                // Tells the loaded page it is now visible by running its onShow script.
                webView.loadUrl("javascript:onShow()");
                webView.onShown();
                webView.setPadding(0, 0, 0, 0);
                if (callback != null)
                    callback.onAdOpened();

                PlusPreferences.peekInstance().setLastInterstitialShowCount(PlusPreferences.peekInstance().getLastInterstitialShowCount() + 1);
                isReady = false;
                // Prepares a fresh dialog at once so the next show has one; isReady stays false
                // until the new page reports its load.
                buildInterstitialDialog(activity, callback, adCallback);
            }

        }
    }
}
