/*
 * Fetches the device's IP details from the ad server's "ip" path and saves the "country" and "isp"
 * fields into PlusPreferences. A field that is absent is saved as an empty string. The GET runs
 * through HttpRequest.execute with a callback, so request returns before any answer arrives.
 */
package me.garrevo.cheshmakplussdk.core.network;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import me.garrevo.cheshmakplussdk.advertise.AdServerUrls;
import me.garrevo.cheshmakplussdk.core.PlusPreferences;

/**
 * Asks the ad server for the device's IP information and stores its country and ISP names, which
 * the ad types match against the "cn" and "skpisp" lists of their network order.
 */
public final class IpInfoFetcher {

    private static final IpInfoFetcher instance = new IpInfoFetcher();

    private IpInfoFetcher() {
    }

    public static IpInfoFetcher getInstance() {
        return instance;
    }

    public void request(Context context) {
        final PlusPreferences preferences = PlusPreferences.getInstance(context);
        HttpRequest httpRequest = new HttpRequest(AdServerUrls.BASE_URL + "ip", HttpRequest.GET, null, null, "getIpInfo");
        httpRequest.setCallback(new HttpRequest.Callback() {
            @Override
            public void onResponse(String body) {
                try {
                    JSONObject info = new JSONObject(body);
                    // The lock is held around the commit because RemoteConfigFetcher also writes
                    // through this shared PlusPreferences editor under the same lock; without it,
                    // two commits could mix their edits.
                    synchronized (PlusPreferences.lock) {
                        preferences.editor.putString("MY_COUNTRY_NAME", info.optString("country", ""))
                                .putString("MY_ISP_NAME", info.optString("isp", "")).commit();
                    }
                } catch (JSONException e) {
                    // A body that isn't a JSON object stores nothing, so any names saved earlier
                    // stay.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }
        });
        httpRequest.execute();
    }

    public void requestIpInfo(Activity activity) {
        request(activity);
    }
}
