// Stand-in for the core Garrevo SDK's background check, which the ad SDK calls by reflection: it asks
// the platform whether this process is in the foreground.
package me.garrevo.android.sdk.core.utils;

import android.app.ActivityManager;

public final class CheckBackgroundPlus {

    private CheckBackgroundPlus() {
    }

    public static Boolean isBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
