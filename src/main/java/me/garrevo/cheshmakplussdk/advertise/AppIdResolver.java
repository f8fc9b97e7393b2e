package me.garrevo.cheshmakplussdk.advertise;

import android.content.Context;

import me.garrevo.cheshmakplussdk.eventlib.core.common.Preferences;

/**
 * The id the interstitial request names the app by: the app key the server gave, or the package
 * name before it has given one.
 */
final class AppIdResolver {

    static String getAppId(Context context) {
        Preferences preferences = Preferences.getInstance();
        // Preferences may not exist yet, and a missing instance or key both fall back to the
        // package name.
        if (preferences != null && preferences.getAppKey() != null) {
            return preferences.getAppKey();
        }
        return context.getPackageName();
    }
}
