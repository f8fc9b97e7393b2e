/*
 * Receives load, error, click and open events from the ad wrappers, each tagged with a short
 * source name such as "admob".
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.support.annotation.Nullable;

import org.json.JSONObject;

public interface AdEventListener {
    void onLoaded(String source, @Nullable JSONObject adProperties);

    void onError(String source, String errorMessage);

    void onClicked(String source, @Nullable JSONObject adProperties);

    void onOpened(String source);

}
