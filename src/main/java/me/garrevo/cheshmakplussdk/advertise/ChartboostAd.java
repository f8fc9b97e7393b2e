/*
 * Loads Chartboost interstitial and rewarded video ads, one location each, "Default" unless
 * changed. Both load methods store the listener, then run loadChartboostAd. That method gives up
 * with an error tagged "ch" when the app is in the background, Garrevo is unavailable, or
 * advertising is disabled. Otherwise it starts the SDK with ids from RemoteConfig, installs a
 * delegate built by GarrevoAdUtils, drives the SDK's lifecycle calls and caches the requested ad.
 * isReady and isRewardedAdLoaded only ask the SDK whether an ad is cached for the location.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;

import me.garrevo.cheshmakplussdk.core.PlusPreferences;
import me.garrevo.cheshmakplussdk.core.RemoteConfig;

final class ChartboostAd {

    String interstitialLocation = "Default";
    String rewardedLocation = "Default";

    private AdEventListener listener;
    private long startTime;

    private void loadChartboostAd(Activity activity, Object callback, int adType) {
        // The start time is taken before the checks and passed to the delegate factory along with
        // the callback and listener.
        this.startTime = GarrevoAdUtils.currentTimeMillis();
        if (GarrevoAdUtils.isAppInBackground() || !GarrevoAdUtils.isGarrevoAvailable()) {
            if (this.listener != null)
                this.listener.onError("ch", GarrevoAdUtils.isAppInBackground() ? "app in background" : "Garrevo not available");
            return;
        }

        if (!PlusPreferences.getInstance(activity).isAdvertiseEnabled()) {
            if (this.listener != null)
                this.listener.onError("ch", "Advertise not enable");
            return;
        }
        String appSignature = RemoteConfig.getInstance().getChartboostAppSignature();
        Chartboost.startWithAppId(activity, RemoteConfig.getInstance().getChartboostAppId(), appSignature);
        Chartboost.setDelegate(GarrevoAdUtils.getInstance().createChartboostDelegate(callback, this.listener, this.startTime));
        // With automatic activity callbacks off, the onCreate, onStart and onResume calls below
        // are made here by hand for this activity.
        Chartboost.setActivityCallbacks(false);
        Chartboost.setAutoCacheAds(true);
        Chartboost.onCreate(activity);
        Chartboost.onStart(activity);
        Chartboost.onResume(activity);

        if (adType == AdType.INTERSTITIAL) {
            // Caching is requested only when nothing is cached for the location yet, so repeated
            // loads do not ask again.
            if (!Chartboost.hasInterstitial(this.interstitialLocation)) {
                Chartboost.cacheInterstitial(this.interstitialLocation);
            }
        }

        if (adType == AdType.REWARDED) {
            if (!Chartboost.hasRewardedVideo(this.rewardedLocation)) {
                Chartboost.cacheRewardedVideo(this.rewardedLocation);
            }
        }
    }

    final void loadInterstitial(Activity activity, InterstitialCallback callback, AdEventListener listener) {
        this.listener = listener;
        this.loadChartboostAd(activity, callback, AdType.INTERSTITIAL);
    }

    final void loadRewardedAd(Activity activity, RewardedCallback callback, AdEventListener listener) {
        this.listener = listener;
        this.loadChartboostAd(activity, callback, AdType.REWARDED);
    }

    final Boolean isReady() {
        return Chartboost.hasInterstitial(this.interstitialLocation);
    }

    final Boolean isRewardedAdLoaded() {
        return Chartboost.hasRewardedVideo(this.rewardedLocation);
    }

    final static class AdType {
        public static final int INTERSTITIAL = 1;
        public static final int REWARDED = 2;

    }
}
