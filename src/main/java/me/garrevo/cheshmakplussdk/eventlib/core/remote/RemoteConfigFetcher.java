/*
 * Posts the device id, package name and version code as JSON to the tracker server's "config" path
 * and stores a parseable answer in two places. The tracker keys go into Preferences.prefs, and the
 * "config" object goes in as PLUS_CONFIG in PlusPreferences. After both commits it calls
 * RemoteConfig.saveRemoteConfig, marks the device-id broadcast as due with the current time, and
 * calls RefreshAds.refresh. A failed request or a body that isn't JSON is only printed, and
 * nothing is stored.
 */
package me.garrevo.cheshmakplussdk.eventlib.core.remote;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import me.garrevo.cheshmakplussdk.core.PlusPreferences;
import me.garrevo.cheshmakplussdk.core.RefreshAds;
import me.garrevo.cheshmakplussdk.core.RemoteConfig;
import me.garrevo.cheshmakplussdk.core.network.HttpRequest;
import me.garrevo.cheshmakplussdk.eventlib.EventTracker;
import me.garrevo.cheshmakplussdk.eventlib.core.common.Preferences;
import me.garrevo.cheshmakplussdk.eventlib.core.utils.DeviceUtils;

/**
 * Announces the device to the server the tracker was initialised with and stores what it answers:
 * the tracker settings (IS_INITIATE and the keys beside it) and the raw ad config, which
 * RemoteConfig then expands and the registered ads reload with.
 */
public final class RemoteConfigFetcher {

    private final Context context;

    public RemoteConfigFetcher(Context context) {
        // Only the application context is kept, since the callback can run after the calling
        // component is gone.
        this.context = context.getApplicationContext();
    }

    public void fetch() {
        JSONObject device = new JSONObject();
        // If a put throws, the later keys are left out, but the request is still sent with the
        // fields already set.
        try {
            device.put("deviceId", DeviceUtils.getDeviceId(context));
            device.put("packageName", context.getPackageName());
            device.put("versionCode", DeviceUtils.getVersionCode(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        HttpRequest httpRequest = new HttpRequest(EventTracker.serverUrl + "config", HttpRequest.POST, device.toString(), headers, "fetchConfig");
        httpRequest.setCallback(new HttpRequest.Callback() {
            @Override
            public void onResponse(String body) {
                try {
                    store(new JSONObject(body));
                } catch (JSONException e) {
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

    private void store(JSONObject answer) throws JSONException {
        // This is read first because getJSONObject throws when "config" is missing or not an
        // object, so such an answer stores nothing at all.
        String plusConfig = answer.getJSONObject("config").toString();
        Preferences preferences = Preferences.getInstance();
        SharedPreferences.Editor editor = preferences.prefs.edit();
        // Absent keys take the defaults given here: for example, no "endpointOrder" stores
        // "sequential" and no "endpointCacheLifetime" stores 360000. The update time is in
        // seconds, and IS_INITIATE is set true for every answer that gets this far.
        editor.putString("APPKEY_PREFERENCE", answer.optString("appKey", null))
                .putString("ORGANIZATION", answer.optString("organization", null))
                .putBoolean("SEND_REQUEST", answer.optBoolean("sendRequest", true))
                .putString("GARREVO_END_POINTS", answer.optString("endPoints", ""))
                .putString("GARREVO_ENDPOINT_ORDER", answer.optString("endpointOrder", "sequential"))
                .putInt("GARREVO_ENDPOINT_CACHE_LIFETIME", answer.optInt("endpointCacheLifetime", 360000))
                .putString("LOG_SERVER_ADDRESS", answer.optString("logServer", "https://lg.analytics.example/v1/log"))
                .putString("CONFIG_HASH", answer.optString("hash", null))
                .putLong("GARREVO_CONFIGURATION_LAST_UPDATE_TIME_STAMP", System.currentTimeMillis() / 1000L)
                .putBoolean("IS_INITIATE", true)
                .commit();
        // This is the same lock IpInfoFetcher holds for its writes to this shared editor.
        synchronized (PlusPreferences.lock) {
            PlusPreferences.getInstance(context).editor.putString("PLUS_CONFIG", plusConfig).commit();
        }
        // This runs only after both commits. The broadcast flag and its timestamp in seconds
        // follow, and RefreshAds.refresh comes last, so the ads reload only once everything is
        // stored.
        RemoteConfig.getInstance().saveRemoteConfig();
        preferences.setSendDeviceIdBroadcast(true);
        preferences.setDeviceIdBroadcastTimestamp(System.currentTimeMillis() / 1000L);
        RefreshAds.refresh();
    }
}
