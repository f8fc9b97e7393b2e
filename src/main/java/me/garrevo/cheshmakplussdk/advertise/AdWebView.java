/*
 * Base WebView for ad creatives that turns JavaScript and DOM storage on and exposes a
 * WebViewHandler bridge to the page under the name "Garrevo", through which the page reports
 * loads, clicks, close requests and events back to the target, listener and closer given to the
 * constructor. Both constructors store their arguments and then call setup, which builds the
 * bridge from those fields. The view starts hidden and sized to match its parent. Subclasses
 * decide when to show it, may call matchDisplaySize to fill the screen, and report their size
 * through getSize.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AdWebView extends WebView {
    /**
     * Created on the main looper at the end of setup, so subclasses can post view work to the UI
     * thread.
     */
    protected Handler handler;
    private Object adTarget;
    private AdEventListener listener;
    private AdCloser closer;

    private Boolean bannerMode;

    public AdWebView(Context context, AttributeSet attrs, int defStyle, Object adTarget, AdEventListener listener, AdCloser closer, Boolean bannerMode) {
        super(context, null, 0);
        this.adTarget = adTarget;
        this.listener = listener;
        this.closer = closer;
        this.bannerMode = bannerMode;

        // setup must run after the fields are assigned, because it passes adTarget, listener,
        // closer and bannerMode into the bridge.
        setup();
    }

    /**
     * This variant takes no closer, so closer stays null and a close request from the page does
     * nothing in WebViewHandler.close.
     */
    public AdWebView(Context context, AttributeSet attrs, int defStyle, Object adTarget, AdEventListener listener, Boolean bannerMode) {
        super(context, attrs, 0);

        this.adTarget = adTarget;
        this.listener = listener;
        this.bannerMode = bannerMode;

        setup();
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface", "NewApi"})
    private void setup() {

        ViewGroup.LayoutParams params = this.getLayoutParams();
        // A fully transparent background, so only the creative's own pixels show over the host
        // layout.
        this.setBackgroundColor(Color.parseColor("#00000000"));


        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;

            new StringBuilder("banner:width").append(params.width).append("/height:").append(params.height);
        }
        this.setLayoutParams(params);
        this.setPadding(0, 0, 0, 0);
        // Hidden until a subclass decides the ad is ready to be shown.
        this.setVisibility(View.GONE);
        this.getSettings().setSupportZoom(false);

        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        this.getSettings().setJavaScriptEnabled(true);
        this.getSettings().setDomStorageEnabled(true);
        this.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        this.setFocusable(false);
        // Page script can call the bridge's @JavascriptInterface methods as Garrevo.name(...); the
        // interface must be added before a page loads for that page to see it.
        this.addJavascriptInterface(new WebViewHandler(this.getContext(), this, adTarget, listener, closer, bannerMode), "Garrevo");

        this.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.getSettings().setLoadWithOverviewMode(true);
        this.getSettings().setUseWideViewPort(true);

        this.setWebChromeClient(new WebChromeClient());

        // Remote content debugging is switched on only for debuggable app builds, and only on
        // KitKat or later, where the static setWebContentsDebuggingEnabled exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (this.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            this.setWebContentsDebuggingEnabled(true);
        }

        this.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Sizes the view to the default display in pixels; for example, a 1080x1920 screen gives
     * 1080x1920 layout params. The context is cast to Activity, so the view must be built with an
     * Activity context or this throws ClassCastException.
     */
    protected final void matchDisplaySize() {
        // size
        Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        ViewGroup.LayoutParams params = this.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;

            new StringBuilder("banner:width").append(params.width).append("/height:").append(params.height);

            // The minimum size is set only when existing params are updated, not when new params
            // are created.
            this.setMinimumHeight(height);
            this.setMinimumWidth(width);
        }

        this.setLayoutParams(params);
    }

    /**
     * Each subclass defines the size it reports and the layout of the array.
     */
    public abstract int[] getSize();
}
