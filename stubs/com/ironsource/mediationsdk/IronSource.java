// Stand-in for the IronSource mediation SDK: ad networks are not rebuilt here; this lets the ad SDK's code run.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import standin.ads.AdPlaceholder;

/**
 * IronSource. Without an app key from init, banner and interstitial loads call back their
 * load-failed event and no rewarded video becomes available. With one, a banner shows a plain
 * placeholder, an interstitial becomes ready, and a rewarded video becomes available when its
 * listener is set and again after each show. A shown ad is a full-screen placeholder; closing it
 * calls back closed, a rewarded video being rewarded first.
 */
public final class IronSource {
    private static final int INIT_ERROR = 508;
    private static Activity activity;
    private static String appKey;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;

    private IronSource() {
    }

    public static void init(Activity activity, String appKey) {
        IronSource.activity = activity;
        IronSource.appKey = appKey;
    }

    public static void onResume(Activity activity) {
        IronSource.activity = activity;
    }

    /** The stand-in keeps the last resumed activity, for showing. */
    public static void onPause(Activity activity) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        post(() -> {
            if (initialized()) {
                banner.showPlaceholder();
            }
            if (banner.listener == null) {
                return;
            }
            if (initialized()) {
                banner.listener.onBannerAdLoaded();
            } else {
                banner.listener.onBannerAdLoadFailed(initError());
            }
        });
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
        post(() -> {
            // Availability here follows only the app key, whereas the real SDK fetches videos over
            // the network and can report none even after a good init.
            rewardedVideoAvailable = initialized();
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onRewardedVideoAvailabilityChanged(rewardedVideoAvailable);
            }
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo() {
        final RewardedVideoListener shown = rewardedVideoListener;
        if (shown == null) {
            return;
        }
        post(() -> {
            if (!rewardedVideoAvailable) {
                shown.onRewardedVideoAdShowFailed(new IronSourceError(INIT_ERROR, "no rewarded video is available"));
                return;
            }
            rewardedVideoAvailable = false;
            shown.onRewardedVideoAvailabilityChanged(false);
            final Placement placement = new Placement();
            AdPlaceholder.fullScreen(activity, () -> shown.onRewardedVideoAdClicked(placement), () -> {
                shown.onRewardedVideoAdEnded();
                shown.onRewardedVideoAdRewarded(placement);
                shown.onRewardedVideoAdClosed();
                // the next video loads at once
                rewardedVideoAvailable = true;
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
                }
            });
            shown.onRewardedVideoAdOpened();
            shown.onRewardedVideoAdStarted();
        });
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        post(() -> {
            // Ready here whenever the key is set, whereas the real SDK loads the interstitial over
            // the network and can call back a load failure when no ad is filled.
            interstitialReady = initialized();
            if (interstitialListener == null) {
                return;
            }
            if (interstitialReady) {
                interstitialListener.onInterstitialAdReady();
            } else {
                interstitialListener.onInterstitialAdLoadFailed(initError());
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        final InterstitialListener shown = interstitialListener;
        post(() -> {
            if (!interstitialReady) {
                if (shown != null) {
                    shown.onInterstitialAdShowFailed(new IronSourceError(INIT_ERROR, "no interstitial is ready"));
                }
                return;
            }
            interstitialReady = false;
            AdPlaceholder.fullScreen(activity, () -> {
                if (shown != null) {
                    shown.onInterstitialAdClicked();
                }
            }, () -> {
                if (shown != null) {
                    shown.onInterstitialAdClosed();
                }
            });
            if (shown != null) {
                shown.onInterstitialAdOpened();
                shown.onInterstitialAdShowSucceeded();
            }
        });
    }

    /**
     * Any non-empty app key counts as initialised here, whereas the real SDK checks the key with
     * IronSource's servers, so a wrong key fails there.
     */
    private static boolean initialized() {
        return appKey != null && !appKey.isEmpty();
    }

    private static IronSourceError initError() {
        return new IronSourceError(INIT_ERROR, "IronSource was not initialised with an app key");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
