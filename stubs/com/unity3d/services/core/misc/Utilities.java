// Stand-in for the Unity Ads SDK: ad networks are not rebuilt here; this lets the ad SDK's code run.
package com.unity3d.services.core.misc;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class Utilities {
    private Utilities() {
    }

    /** Posts the runnable to the main looper; it runs after this call returns. */
    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
