// Stand-in for the Unity Ads SDK: ad networks are not rebuilt here; this lets the ad SDK's code run.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.ads.AdPlaceholder;

/**
 * Unity Ads. The stand-in game has the placements "ints" (interstitial), "video" (rewarded) and
 * "banner"; once initialised with a game id each one is ready (onUnityAdsReady). Initialising
 * without a game id fails (INITIALIZE_FAILED); a placement that is not ready fails to show
 * (SHOW_ERROR). A shown ad opens a full-screen placeholder (onUnityAdsStart) and finishes
 * COMPLETED when it is closed; load() readies its placement again.
 */
public final class UnityAds {
    private static final List<String> PLACEMENTS = Arrays.asList("ints", "video", "banner");
    private static final Set<String> ready = new HashSet<>();
    private static IUnityAdsListener listener;
    private static boolean initialized;

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAds.listener = listener;
        post(() -> {
            if (gameId == null || gameId.isEmpty()) {
                error(UnityAdsError.INITIALIZE_FAILED, "no game id");
                return;
            }
            initialized = true;
            for (String placement : PLACEMENTS) {
                makeReady(placement);
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void load(String placementId) {
        post(() -> {
            if (initialized && PLACEMENTS.contains(placementId)) {
                makeReady(placementId);
            } else {
                error(UnityAdsError.INVALID_ARGUMENT, "no placement " + placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId) {
        if (!ready.remove(placementId)) {
            post(() -> error(UnityAdsError.SHOW_ERROR, "placement " + placementId + " is not ready"));
            return;
        }
        final IUnityAdsListener shown = listener;
        post(() -> {
            AdPlaceholder.fullScreen(activity, () -> {
            }, () -> {
                if (shown != null) {
                    shown.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                }
            });
            if (shown != null) {
                shown.onUnityAdsStart(placementId);
            }
        });
    }

    private static void makeReady(String placementId) {
        ready.add(placementId);
        if (listener != null) {
            listener.onUnityAdsReady(placementId);
        }
    }

    private static void error(UnityAdsError error, String message) {
        if (listener != null) {
            listener.onUnityAdsError(error, message);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public enum FinishState {
        COMPLETED
    }

    public enum UnityAdsError {
        INITIALIZE_FAILED, INVALID_ARGUMENT, SHOW_ERROR
    }
}
