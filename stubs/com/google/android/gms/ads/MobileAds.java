// Stand-in for the AdMob (Google Mobile Ads) SDK: ad networks are not rebuilt here; this lets the ad SDK's code run.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import standin.ads.AdPlaceholder;

/** The SDK's entry point. */
public final class MobileAds {
    private MobileAds() {
    }

    /** Nothing to set up: the stand-in checks each request's ad unit id. */
    public static void initialize(Context context, String appId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new StandInRewardedVideoAd(context);
    }

    /**
     * A load with an ad unit id calls back onRewardedVideoAdLoaded, one without it
     * onRewardedVideoAdFailedToLoad(ERROR_CODE_INVALID_REQUEST). A shown video completes, and
     * rewards, when its placeholder is closed.
     */
    private static final class StandInRewardedVideoAd implements RewardedVideoAd {
        private final Context context;
        private RewardedVideoAdListener listener;
        private boolean loaded;

        StandInRewardedVideoAd(Context context) {
            this.context = context;
        }

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadAd(String adUnitId, AdRequest request) {
            new Handler(Looper.getMainLooper()).post(() -> {
                loaded = adUnitId != null && !adUnitId.isEmpty();
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onRewardedVideoAdLoaded();
                } else {
                    listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
            });
        }

        @Override
        public boolean isLoaded() {
            return loaded;
        }

        @Override
        public void show() {
            final RewardedVideoAdListener shown = listener;
            if (!loaded || shown == null) {
                return;
            }
            loaded = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                AdPlaceholder.fullScreen(context, shown::onRewardedVideoAdLeftApplication, () -> {
                    shown.onRewardedVideoCompleted();
                    // The reward has no type or amount, unlike AdMob's, which gives both.
                    shown.onRewarded(new RewardItem() {
                    });
                    shown.onRewardedVideoAdClosed();
                });
                shown.onRewardedVideoAdOpened();
                shown.onRewardedVideoStarted();
            });
        }
    }
}
