/*
 * Keeps the listener, the rewarded flag and the banner activity given at initialisation. Callbacks
 * are read from UnityAdsState on every event, so callbacks set after initialisation still receive
 * events. Ready, start and finish events reach the interstitial or rewarded callback only when the
 * placement is not also the configured banner placement. A ready banner placement is instead
 * loaded as a banner when an activity was given. Errors go only to the listener.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.UnityBanners;

import me.garrevo.cheshmakplussdk.core.PlusPreferences;

/**
 * Routes Unity Ads events to the callbacks held by UnityAdsState and to one AdEventListener, using
 * the fixed placement names "video" and "ints".
 */
final class UnityAdsListener implements IUnityAdsListener {

    private boolean rewarded;
    private Activity activity;
    private AdEventListener listener;
    private UnityAdsState state;

    UnityAdsListener(UnityAdsState state, AdEventListener adEventListener, boolean isRewarded, Activity activity) {
        this.state = state;
        this.listener = adEventListener;
        this.rewarded = isRewarded;
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsReady(String placementId) {

        if (this.listener != null) {
            // Only report the placement that matches the requested ad type.
            if ((this.rewarded && placementId.equals("video")) || (!this.rewarded && placementId.equals("ints"))) {
                this.listener.onLoaded("un", null);
            }
        }
        if (this.state.rewardedCallback != null) {
            // The banner test keeps a banner placement that is also named "video" from firing the
            // rewarded callback.
            if (placementId.equals("video") && !this.state.bannerPlacement.equals(placementId)) {
                this.state.rewardedCallback.onRewardedVideoAdLoaded();

            }
        }
        if (this.state.interstitialCallback != null) {
            if (placementId.equals("ints") && !this.state.bannerPlacement.equals(placementId)) {
                this.state.interstitialCallback.onAdLoaded();
            }
        }
        if (this.state.bannerPlacement.equals(placementId)) {
            if (activity != null)
                UnityBanners.loadBanner(activity, this.state.bannerPlacement);
        }

    }

    @Override
    public final void onUnityAdsStart(String placementId) {

        // The show count compares against the interstitial id from RemoteConfig, not the fixed
        // "ints", so it counts each start of the configured placement.
        if (placementId.equals(this.state.interstitialPlacement)) {
            PlusPreferences.peekInstance().setLastInterstitialShowCount(PlusPreferences.peekInstance().getLastInterstitialShowCount() + 1);
        }
        if (this.state.interstitialCallback != null) {
            if (placementId.equals("ints") && !this.state.bannerPlacement.equals(placementId)) {
                this.state.interstitialCallback.onAdOpened();
            }
        }
        if (this.state.rewardedCallback != null) {
            if (placementId.equals("video") && !this.state.bannerPlacement.equals(placementId)) {
                this.state.rewardedCallback.onRewardedVideoAdOpened();

            }
        }
        // The listener hears every start, banner placements included, with no filtering by the
        // rewarded flag.
        if (this.listener != null) {
            this.listener.onOpened("un");
        }
    }

    @Override
    public final void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        if (this.state.interstitialCallback != null) {
            if (placementId.equals("ints") && !this.state.bannerPlacement.equals(placementId)) {
                this.state.interstitialCallback.onAdClosed();
            }
        }
        if (this.state.rewardedCallback != null) {
            if (placementId.equals("video") && !this.state.bannerPlacement.equals(placementId)) {
                // onRewarded fires only for a COMPLETED finish; a skipped or errored video only
                // closes.
                if (result == UnityAds.FinishState.COMPLETED) {
                    this.state.rewardedCallback.onRewarded();
                }
                this.state.rewardedCallback.onRewardedVideoAdClosed();

            }
        }
    }

    @Override
    public final void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        if (this.listener != null) {
            this.listener.onError("un", message);
        }
    }
}
