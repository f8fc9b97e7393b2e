/*
 * Acts as the JavaScript bridge registered on AdWebView: each @JavascriptInterface method can be
 * called from the ad page and turns a page request into SDK work, such as event tracking, action
 * handling, dialogs, parallel URL loading and device queries. Load, failure and click reports go
 * to the AdEventListener under the source "chsh". A load also notifies the ad target when it is an
 * InterstitialCallback or a GarrevoBannerAd. JSON strings from the page are parsed here; a parse
 * error is printed and the request is dropped. The WebView calls these methods on a background
 * thread, not the main thread.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import me.garrevo.cheshmakplussdk.core.GarrevoPlus;
import me.garrevo.cheshmakplussdk.core.action.ActionHandler;
import me.garrevo.cheshmakplussdk.core.network.ParallelLoader;
import me.garrevo.cheshmakplussdk.core.utils.DeviceInfo;
import me.garrevo.cheshmakplussdk.eventlib.EventTracker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewHandler implements AdInterface {
    private Context context;
    private AdCloser closer;
    private Object adTarget;
    private AdEventListener listener;
    /**
     * Defaults to false, so the two shorter constructors tag events as "in".
     */
    private Boolean bannerMode = false;

    /**
     * Keeps only the context, so load, click and close reports have no listener, target or closer
     * to reach.
     */
    public WebViewHandler(Context context, Activity activity) {
        this.context = context;
    }

    public WebViewHandler(Context context, View webView, Object adTarget, AdEventListener listener) {
        this.context = context;
        this.adTarget = adTarget;
        this.listener = listener;
    }

    /**
     * closer may be null, in which case close does nothing; bannerMode must be non-null because
     * sendEvent unboxes it.
     */
    public WebViewHandler(Context context, View webView, Object adTarget, AdEventListener listener, @Nullable AdCloser closer, Boolean bannerMode) {
        this.context = context;
        this.adTarget = adTarget;
        this.listener = listener;
        this.closer = closer;
        this.bannerMode = bannerMode;
    }

    @JavascriptInterface
    @Override
    public void sendEvent(String eventName, String data) {
        // A null data string drops the event. Otherwise the event is tagged "bn" in banner mode
        // and "in" otherwise.
        if (data != null) {
            try {
                JSONObject jsonObject = new JSONObject(data);

                EventTracker.getSharedInstance().trackEvent(eventName, "chsh", this.bannerMode ? "bn" : "in", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    @Override
    public void action(String actionData) {
        try {
            JSONObject jsonObject = new JSONObject(actionData);
            // The parsed object and the context are all ActionHandler receives; the instance
            // itself is not kept.
            new ActionHandler(jsonObject, this.context);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void alert(String content) {
        final Dialog dialog = new Dialog(context);
        // requestFeature must come before setContentView, or the window throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The page text sits centered in a scrollable area with 30px padding on every side.
        layout.setPadding(30, 30, 30, 30);

        final ScrollView scrollView = new ScrollView(context);
        final TextView textView = new TextView(context);

        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setLayoutParams(textViewParams);

        scrollView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        textView.setText(content);

        scrollView.addView(textView);
        layout.addView(scrollView);
        dialog.setContentView(layout);
        dialog.show();
    }

    @JavascriptInterface
    @Override
    public void close() {
        try {
            // Any exception from the closer is swallowed, so a failed close never propagates back
            // into page script.
            if (this.closer != null) {
                closer.close();
            }
        } catch (Exception ignored) {

        }
    }

    @JavascriptInterface
    @Override
    public void onAdLoaded(String adInfo) {
        // The two checks are independent, so a target of both kinds gets both notifications; a
        // banner without a callback is skipped.
        if (this.adTarget != null) {
            if (this.adTarget instanceof InterstitialCallback) {
                ((InterstitialCallback) this.adTarget).onAdLoaded();
            }
            if (this.adTarget instanceof GarrevoBannerAd) {
                if (((GarrevoBannerAd) this.adTarget).getBannerCallback() != null) {
                    ((GarrevoBannerAd) this.adTarget).getBannerCallback().onAdLoaded();
                }
            }
        }

        if (this.listener != null) {
            try {
                // The listener is told only when adInfo parses as a JSON object; otherwise it
                // receives nothing.
                JSONObject jsonObject = new JSONObject(adInfo);
                this.listener.onLoaded("chsh", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    @Override
    public void onAdFailedToLoad() {
        if (this.listener != null) {
            this.listener.onError("chsh", "webView onAdFailedToLoad");
        }
    }

    @JavascriptInterface
    @Override
    public void loadInParallel(String urls) {
        // Each call parses the URL array and starts a new ParallelLoader; null or malformed input
        // starts nothing.
        if (urls != null) {
            try {
                JSONArray jsonArray = new JSONArray(urls);
                ParallelLoader parallelLoader = new ParallelLoader(jsonArray);
                parallelLoader.load();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    @Override
    public boolean isPackageInstalled(String packageName) {
        try {
            // Returns true when the package manager resolves the name, and false on
            // NameNotFoundException.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @JavascriptInterface
    @Override
    public String getCarrierName() {
        return DeviceInfo.getCarrierName(context);
    }

    @JavascriptInterface
    @Override
    public boolean isLandscape() {
        // Reads the application's current configuration, so the answer reflects the orientation at
        // the moment of the call.
        return context.getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @JavascriptInterface
    @Override
    public int getGarrevoPlusVersion() {
        return GarrevoPlus.getGarrevoPlusVersionNumber();
    }

    @JavascriptInterface
    @Override
    public int getGarrevoVersion() {
        return GarrevoAdUtils.getSdkVersion();
    }

    @JavascriptInterface
    @Override
    public void clicked(String adInfo) {
        // As with onAdLoaded, malformed adInfo means the click is never reported.
        if (this.listener != null) {
            try {
                JSONObject jsonObject = new JSONObject(adInfo);
                this.listener.onClicked("chsh", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
