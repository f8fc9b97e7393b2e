/*
 * Runnable that parses a JSON payload, then configures and loads an InterstitialWebView from it.
 * An optional "config" object sets cache behaviour, background colour, overscroll mode, scrollbar
 * style and scrolling. After that, "webviewContent" is loaded as HTML and "webviewURL" as a URL.
 * When at least one of them is present, the view is sized to the display and made visible. If
 * neither is present, or anything throws, the view's eventCallback gets an error with source
 * "chsh".
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.view.View;
import android.webkit.WebSettings;

import org.json.JSONObject;

final class HtmlContentLoader implements Runnable {

    private InterstitialWebView webView;
    private String html;

    HtmlContentLoader(InterstitialWebView webView, String html) {
        this.webView = webView;
        this.html = html;
    }

    @Override
    public final void run() {
        try {
            JSONObject json = new JSONObject(html);
            boolean isBrowserAdd = false;
            if (json.has("config")) {
                JSONObject config = json.getJSONObject("config");
                int backgroundColor = config.optInt("bgc", 0);
                int overScrollMode = config.optInt("osm", 0);
                int scrollBarStyle = config.optInt("sbs", 0);
                boolean scrollBarEnabled = config.optBoolean("sbe", false);
                // "ce" defaults to true, so the no-cache path is taken only when config holds
                // "ce": false.
                isBrowserAdd = !config.optBoolean("ce", true);

                if (isBrowserAdd) {
                    webView.clearCache(true);
                    webView.clearHistory();
                    //webView.getSettings().setAppCacheEnabled(false);
                    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    webView.setWebViewClient(new NoCacheWebViewClient(webView));
                } else {
                    webView.clearCache(false);
                    //webView.getSettings().setAppCacheEnabled(true);
                    webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    webView.setWebViewClient(new CacheWebViewClient(webView.activity));
                }

                // The 0 defaults from optInt are applied only when the key is present, so an
                // absent key leaves the view's own setting in place.
                if (config.has("bgc")) {
                    webView.setBackgroundColor(backgroundColor);
                }

                if (config.has("osm")) {
                    webView.setOverScrollMode(overScrollMode);
                }

                if (config.has("sbs")) {
                    webView.setScrollBarStyle(scrollBarStyle);
                }

                // When "sbe" is absent or false, both scrollbars are hidden and touches go through
                // DisableScrollTouchListener.
                if (scrollBarEnabled) {
                    webView.setVerticalScrollBarEnabled(true);
                    webView.setHorizontalScrollBarEnabled(true);
                } else {
                    webView.setOnTouchListener(new DisableScrollTouchListener(webView));
                    webView.setVerticalScrollBarEnabled(false);
                    webView.setHorizontalScrollBarEnabled(false);
                }
            }
            String htmlContent = json.optString("webviewContent", null);
            if (htmlContent != null) {
                webView.loadData(htmlContent, "text/html", "utf-8");
            }
            // If both keys are present, the URL load is issued after the HTML load.
            String webViewURL = json.optString("webviewURL", null);
            if (webViewURL != null) {
                webView.loadUrl(webViewURL);
            }
            if (htmlContent == null && webViewURL == null) {
                if (webView.eventCallback != null) {
                    webView.eventCallback.onError("chsh", "htmlContent or url is null");
                }
            } else {
                // The view is sized to the display before it becomes visible.
                webView.onContentReady();
                webView.setVisibility(View.VISIBLE);

            }
        } catch (final Exception e) {
            // A payload that is not JSON, such as plain HTML, throws JSONException at parsing and
            // is reported here with its message.
            if (webView.eventCallback != null) {
                webView.eventCallback.onError("chsh", e.getMessage());
            }
        }
    }
}
