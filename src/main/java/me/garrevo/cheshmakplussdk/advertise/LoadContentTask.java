/*
 * Applies a banner reply to its BannerView on the thread it is posted to. The reply is JSON. An
 * optional "config" object sets caching, background colour, over-scroll mode, scroll bar style and
 * scrolling. "webviewContent" or "webviewURL" gives HTML or an address to show. When either is
 * present, the view is sized from getSize and the display density and made visible. Otherwise, or
 * if any step throws, the view's listener gets an error tagged "chsh".
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import org.json.JSONObject;

final class LoadContentTask implements Runnable {

    private String content;
    private BannerView webView;

    LoadContentTask(BannerView bannerView, String content) {
        this.webView = bannerView;
        this.content = content;
    }

    @Override
    public final void run() {
        try {
            JSONObject jsonObjectContent = new JSONObject(this.content);
            if (jsonObjectContent.has("config")) {
                JSONObject jsonObjectConfig = jsonObjectContent.getJSONObject("config");
                // Colour, over-scroll and scroll bar style are applied only when their keys exist,
                // so their defaults of 0 are never used. "sbe" and "ce" are always applied, with
                // defaults of scroll bars off and caching on.
                int backgroundColor = jsonObjectConfig.optInt("bgc", 0);
                int overScrollMode = jsonObjectConfig.optInt("osm", 0);
                int scrollBarStyle = jsonObjectConfig.optInt("sbs", 0);
                boolean scrollBarEnabled = jsonObjectConfig.optBoolean("sbe", false);
                boolean cacheEnabled = jsonObjectConfig.optBoolean("ce", true);

                // With caching off, the WebView cache is wiped including disk files and
                // NoCacheWebViewClient takes over. With it on, clearCache(false) clears only the
                // in-memory cache and CacheWebViewClient stores resources in the app cache folder.
                if (!cacheEnabled) {
                    this.webView.clearCache(true);
                    this.webView.clearHistory();
                    //this.webView.getSettings().setAppCacheEnabled(false);
                    this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    this.webView.setWebViewClient(new NoCacheWebViewClient(this.webView));
                } else {
                    this.webView.clearCache(false);
                    //this.webView.getSettings().setAppCacheEnabled(true);
                    this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    this.webView.setWebViewClient(new CacheWebViewClient(this.webView.getContext()));
                }

                if (jsonObjectConfig.has("bgc")) {
                    this.webView.setBackgroundColor(backgroundColor);
                }

                if (jsonObjectConfig.has("osm")) {
                    this.webView.setOverScrollMode(overScrollMode);
                }

                if (jsonObjectConfig.has("sbs")) {
                    this.webView.setScrollBarStyle(scrollBarStyle);
                }

                if (scrollBarEnabled) {
                    this.webView.setVerticalScrollBarEnabled(true);
                    this.webView.setHorizontalScrollBarEnabled(true);
                } else {
                    // With scroll bars off, touches go through DisableScrollTouchListener.
                    this.webView.setOnTouchListener(new DisableScrollTouchListener(this.webView));
                    this.webView.setVerticalScrollBarEnabled(false);
                    this.webView.setHorizontalScrollBarEnabled(false);
                }
            }

            String webviewContent = jsonObjectContent.optString("webviewContent", null);
            if (webviewContent != null) {
                // Nothing is loaded once the banner ad reports failure, but sizing and visibility
                // below still run because they test only whether a key was present.
                if (!this.webView.bannerAd.isFailed()) {
                    this.webView.loadData(webviewContent, "text/html", "utf-8");
                }
            }
            // If both keys are present, the HTML is loaded first and the URL load follows.
            String webviewURL = jsonObjectContent.optString("webviewURL", null);
            if (webviewURL != null) {
                if (!this.webView.bannerAd.isFailed()) {
                    this.webView.loadUrl(webviewURL);
                }
            }
            if (webviewContent != null || webviewURL != null) {
                // set size
                int width = this.webView.getSize()[0];
                int height = this.webView.getSize()[1];
                // getDeviceInfo returns an Object cast to Float; any other type throws
                // ClassCastException, which the catch below reports. At density 3.0 the 480 by 64
                // size becomes 1440 by 192 pixels.
                width = Math.round(width * (Float) GarrevoAdUtils.getDeviceInfo(this.webView.getContext(), "DISPLAY_DENSITY"));
                height = Math.round(height * (Float) GarrevoAdUtils.getDeviceInfo(this.webView.getContext(), "DISPLAY_DENSITY"));
                ViewGroup.LayoutParams layoutParams = this.webView.getLayoutParams();
                // A view not yet in a layout has no params, so new ones are made. Existing params
                // are changed in place and set again so the view is laid out anew.
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(width, height);
                } else {
                    layoutParams.width = width;
                    layoutParams.height = height;
                    String s = "banner:width" + layoutParams.width + "/height:" + layoutParams.height;

                }
                this.webView.setLayoutParams(layoutParams);
                this.webView.setVisibility(View.VISIBLE);
            } else {
                if (this.webView.listener != null) {
                    this.webView.listener.onError("chsh", "htmlContent or url is null");
                }
            }
        } catch (Exception e) {
            if (this.webView.listener != null) {
                this.webView.listener.onError("chsh", e.getMessage());
            }
        }
    }
}
