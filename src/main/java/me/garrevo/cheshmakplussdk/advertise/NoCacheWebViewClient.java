package me.garrevo.cheshmakplussdk.advertise;

import android.webkit.WebViewClient;

/**
 * The plain client of a web ad whose config turns caching off: every resource is loaded anew.
 */
final class NoCacheWebViewClient extends WebViewClient {

    NoCacheWebViewClient(AdWebView webView) {
    }
}
