// Stand-in for the Chartboost SDK: ad networks are not rebuilt here; this lets the ad SDK's code run.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

import standin.ads.AdPlaceholder;

/**
 * Chartboost. Caching at a location calls back didCache...; without an app id and signature, or
 * without a location, it calls back didFailToLoad... A cached ad shows once, as a full-screen
 * placeholder (didDisplay...); closing it calls back didDismiss... and didClose..., and a rewarded
 * video completes first (didCompleteRewardedVideo, reward 1).
 */
public final class Chartboost {
    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> rewardedVideos = new HashSet<>();
    private static Activity activity;
    private static String appId;
    private static String appSignature;
    private static ChartboostDelegate delegate;

    private Chartboost() {
    }

    /**
     * In this stub startWithAppId only stores the activity, id and signature, then calls
     * didInitialize on the main thread when both strings are non-empty; the Chartboost SDK also
     * sets up its session over the network.
     */
    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Chartboost.activity = activity;
        Chartboost.appId = appId;
        Chartboost.appSignature = appSignature;
        post(() -> {
            if (started() && delegate != null) {
                delegate.didInitialize();
            }
        });
    }

    public static void setDelegate(ChartboostDelegate delegate) {
        Chartboost.delegate = delegate;
    }

    /** The app reports its activity's life cycle itself (onCreate, onStart, onResume). */
    public static void setActivityCallbacks(boolean enabled) {
    }

    /** The stand-in caches when asked to, which the callers do after each show. */
    public static void setAutoCacheAds(boolean enabled) {
    }

    public static void onCreate(Activity activity) {
        Chartboost.activity = activity;
    }

    public static void onStart(Activity activity) {
        Chartboost.activity = activity;
    }

    public static void onResume(Activity activity) {
        Chartboost.activity = activity;
    }

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    /**
     * In this stub caching fetches nothing: it runs on the main thread and succeeds whenever the
     * id, signature and location are non-empty, while the Chartboost SDK downloads an ad and can
     * fail for other reasons.
     */
    public static void cacheInterstitial(String location) {
        post(() -> {
            if (delegate != null && !delegate.shouldRequestInterstitial(location)) {
                return;
            }
            CBError.CBImpressionError error = check(location);
            if (error == null) {
                interstitials.add(location);
            }
            if (delegate != null) {
                if (error == null) {
                    delegate.didCacheInterstitial(location);
                } else {
                    delegate.didFailToLoadInterstitial(location, error);
                }
            }
        });
    }

    /**
     * Here a placeholder is shown in place of a downloaded ad.
     */
    public static void showInterstitial(String location) {
        post(() -> {
            if (!interstitials.contains(location) || (delegate != null && !delegate.shouldDisplayInterstitial(location))) {
                return;
            }
            interstitials.remove(location);
            final ChartboostDelegate shown = delegate;
            if (shown != null) {
                shown.willDisplayInterstitial(location);
            }
            AdPlaceholder.fullScreen(activity, () -> {
                if (shown != null) {
                    shown.didClickInterstitial(location);
                }
            }, () -> {
                if (shown != null) {
                    shown.didDismissInterstitial(location);
                    shown.didCloseInterstitial(location);
                }
            });
            if (shown != null) {
                shown.didDisplayInterstitial(location);
            }
        });
    }

    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }

    public static void cacheRewardedVideo(String location) {
        post(() -> {
            CBError.CBImpressionError error = check(location);
            if (error == null) {
                rewardedVideos.add(location);
            }
            if (delegate != null) {
                if (error == null) {
                    delegate.didCacheRewardedVideo(location);
                } else {
                    delegate.didFailToLoadRewardedVideo(location, error);
                }
            }
        });
    }

    public static void showRewardedVideo(String location) {
        post(() -> {
            if (!rewardedVideos.contains(location) || (delegate != null && !delegate.shouldDisplayRewardedVideo(location))) {
                return;
            }
            rewardedVideos.remove(location);
            final ChartboostDelegate shown = delegate;
            if (shown != null) {
                shown.willDisplayVideo(location);
            }
            AdPlaceholder.fullScreen(activity, () -> {
                if (shown != null) {
                    shown.didClickRewardedVideo(location);
                }
            }, () -> {
                if (shown != null) {
                    // The reward is fixed at 1 in this stub; the Chartboost SDK passes the amount
                    // configured for the app.
                    shown.didCompleteRewardedVideo(location, 1);
                    shown.didDismissRewardedVideo(location);
                    shown.didCloseRewardedVideo(location);
                }
            });
            if (shown != null) {
                shown.didDisplayRewardedVideo(location);
            }
        });
    }

    private static boolean started() {
        return appId != null && !appId.isEmpty() && appSignature != null && !appSignature.isEmpty();
    }

    private static CBError.CBImpressionError check(String location) {
        if (!started()) {
            return CBError.CBImpressionError.SESSION_NOT_STARTED;
        }
        return location == null || location.isEmpty() ? CBError.CBImpressionError.INVALID_LOCATION : null;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
