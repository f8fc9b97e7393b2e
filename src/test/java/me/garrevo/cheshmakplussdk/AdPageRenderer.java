package me.garrevo.cheshmakplussdk;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.garrevo.cheshmakplussdk.advertise.AdInterface;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Stand-in for the web ads' renderer: Robolectric's WebView runs no script, so once a page is
 * loaded this makes the call its script makes, Garrevo.onAdLoaded(JSON.stringify(info)), on the
 * page's "Garrevo" interface.
 */
@Implements(WebView.class)
public class AdPageRenderer extends ShadowWebView {
    private static final Pattern ON_AD_LOADED = Pattern.compile("Garrevo\\.onAdLoaded\\(JSON\\.stringify\\((\\{.*?\\})\\)\\)");

    @Implementation
    @Override
    protected void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
        Matcher call = ON_AD_LOADED.matcher(data);
        AdInterface page = (AdInterface) getJavascriptInterface("Garrevo");
        if (call.find() && page != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    page.onAdLoaded(new JSONObject(call.group(1)).toString());
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
            });
        }
    }
}
