/*
 * Serves as the HTTP callback for a banner request. createRequestBody builds the JSON the request
 * sends, and the response or the failure is passed on to the listener.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.content.Context;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import me.garrevo.cheshmakplussdk.core.network.HttpRequest;

/**
 * Builds the banner request body and hands the server's answer to the web ad that asked, if it
 * still exists.
 */
final class BannerResponseHandler implements HttpRequest.Callback {

    /**
     * Each key becomes one field of the body, valued by GarrevoAdUtils.getDeviceInfo. A key whose
     * put fails is logged and skipped, while the rest still go.
     */
    private static final String[] REQUEST_KEYS = {"PACKAGE_NAME", "ANDROID_ID", "BRAND", "MODEL", "ANDROID",
            "LANGUAGE", "NETWORK_OPERATOR_NAME", "SCREEN_ORIENTATION", "DISPLAY_DENSITY", "CHES_PLUS_SDK_VERSION"};

    private WeakReference<AdWebListener> listener;

    BannerResponseHandler(BannerDataFetcher fetcher, WeakReference<AdWebListener> listener) {
        this.listener = listener;
    }

    static String createRequestBody(Context context) {
        JSONObject body = new JSONObject();
        for (String key : REQUEST_KEYS) {
            try {
                body.put(key, GarrevoAdUtils.getDeviceInfo(context, key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return body.toString();
    }

    @Override
    public final void onResponse(String body) {
        // A collected listener means the ad is gone, so the answer is dropped without notice.
        AdWebListener adWebListener = listener.get();
        if (adWebListener != null) {
            adWebListener.loadContent(body);
        }
    }

    @Override
    public final void onFailure(Exception e) {
        AdWebListener adWebListener = listener.get();
        if (adWebListener != null) {
            adWebListener.onError(e);
        }
    }
}
