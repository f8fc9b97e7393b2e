/*
 * Full-screen web view for the network's own interstitial, reporting with source "chsh".
 * Construction resolves the app id and asks BannerDataFetcher for a backup banner, passing this
 * view. loadContent posts an HtmlContentLoader to the view's handler, which configures and loads
 * the page and calls onContentReady. Errors from either step go to eventCallback.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

@SuppressLint("ViewConstructor")
public final class InterstitialWebView extends AdWebView implements SharedPreferences.OnSharedPreferenceChangeListener, AdWebListener {

    private String defaultTitle = "Garrevo Ad";
    /**
     * Package-visible so HtmlContentLoader can report errors through it; may be null.
     */
    AdEventListener eventCallback;
    /**
     * HtmlContentLoader reads this to build a CacheWebViewClient.
     */
    Activity activity;

    public InterstitialWebView(Activity activity, InterstitialCallback callback, AdEventListener listener, AdCloser closer) {

        super(activity, null, 0, callback, listener, closer, false);
        this.eventCallback = listener;
        this.activity = activity;
        Context context = getContext();
        String appId = AppIdResolver.getAppId(context);
        BannerDataFetcher.getInstance().requestBackupBanner(appId, this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    @Override
    public final int[] getSize() {
        // MATCH_PARENT on both axes, so the view fills its parent.
        return new int[]{ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT};
    }

    @Override
    public final void loadContent(final String htmlContent) {
        // A null payload is dropped, and no error is reported for it.
        if (htmlContent == null) {
            return;
        }
        // Posting moves the JSON parsing and the WebView calls onto the handler's thread.
        handler.post(new HtmlContentLoader(this, htmlContent));
    }

    @Override
    public final void onError(Exception e) {
        if (eventCallback != null) {
            eventCallback.onError("chsh", e.getMessage());
        }
    }

    /**
     * Called by HtmlContentLoader once the content is loading: the interstitial fills the screen.
     */
    final void onContentReady() {
        matchDisplaySize();
    }

    /**
     * Called when the dialog holding this view is shown; reports the impression.
     */
    final void onShown() {
        if (eventCallback != null) {
            eventCallback.onOpened("chsh");
        }
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
