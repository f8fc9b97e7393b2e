/*
 * Wraps Unity Ads banner, interstitial and rewarded placements for one caller; the SDK state
 * shared across calls lives in the UnityAdsState singleton. Each load method stores the
 * AdEventListener and passes its callback on through loadAdInternal. loadAdInternal repeats the
 * background, availability, opt-in and game id checks, then asks UnityAdsState to initialise the
 * SDK once with a UnityAdsListener. The show methods display a placement only when the SDK reports
 * it ready, then request the next one. The readiness checks start initialisation when the SDK is
 * not yet up and answer false until it is.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.banners.view.BannerPosition;

import me.garrevo.cheshmakplussdk.R;
import me.garrevo.cheshmakplussdk.core.PlusPreferences;
import me.garrevo.cheshmakplussdk.core.RemoteConfig;
import me.garrevo.cheshmakplussdk.core.log.LogLevel;

final class UnityAd {

    /**
     * Starts true; configure may change it from the layout attribute.
     */
    private Boolean bannerEnabled;

    private String interstitialPlacement;
    private String rewardedPlacement;
    /**
     * Read only in loadAdInternal and handed to initialisation, which happens once, so only its
     * value at the first successful initialize reaches the listener.
     */
    private boolean rewardedMode;

    private View bannerView;
    private IUnityBannerListener bannerListener;
    private AdEventListener listener;
    private Activity activity;

    private long startTime;

    UnityAd() {
        interstitialPlacement = RemoteConfig.getInstance().getUnityInterstitialId();
        // Fixed as "video", the same name UnityAdsListener matches for rewarded events.
        rewardedPlacement = "video";
        RemoteConfig.getInstance().getUnityBannerId();
        bannerEnabled = true;
    }

    final void loadBanner(Activity activity, final GarrevoBannerAd bannerAd, final AdEventListener listener) {

        if (GarrevoAdUtils.isAppInBackground() || !GarrevoAdUtils.isGarrevoAvailable() || !bannerEnabled) {
            if (listener != null) {
                listener.onError("un", GarrevoAdUtils.isAppInBackground() ? "app in background" : "Garrevo not available");
            }
            return;
        }
        if (!PlusPreferences.getInstance(bannerAd.getContext()).isAdvertiseEnabled()) {
            if (listener != null) {
                listener.onError("un", "Advertise not enable");
            }
            return;
        }
        // Activity and listener are stored only after the checks pass, so a rejected call leaves
        // those of an earlier call in place.
        this.activity = activity;
        this.listener = listener;

        // Returns early while a banner view from an earlier load is held.
        if (this.bannerView != null) {
            return;
        }

        // Created once, so it keeps the first GarrevoBannerAd it was given.
        if (this.bannerListener == null) {
            this.bannerListener = new UnityBannerListener(bannerAd);
        }
        // A null callback leaves the interstitial and rewarded callbacks already stored in
        // UnityAdsState unchanged.
        this.loadAdInternal(activity, null);
        // The banner listener and bottom-centre position are set after initialisation is
        // requested. The banner itself is loaded by UnityAdsListener once the banner placement
        // reports ready.
        UnityBanners.setBannerListener(this.bannerListener);
        UnityBanners.setBannerPosition(BannerPosition.BOTTOM_CENTER);
    }

    final void loadInterstitial(Activity activity, InterstitialCallback callback, AdEventListener listener) {
        this.listener = listener;
        // The callback is stored here and again in loadAdInternal, so it is recorded even when the
        // checks there fail.
        UnityAdsState.getInstance().setCallback(callback);
        this.loadAdInternal(activity, callback);
        // rewardedMode is cleared only after loadAdInternal. An interstitial load that performs
        // the first initialisation therefore passes on whatever mode an earlier rewarded load
        // left, or false if there was none.
        this.rewardedMode = false;
    }

    final void loadRewardedAd(Activity activity, RewardedCallback rewardedCallback, @Nullable AdEventListener listener) {
        this.listener = listener;
        UnityAdsState.getInstance().setCallback(rewardedCallback);
        // Set before the SDK is initialised, which passes it on to the listener that reports loads.
        this.rewardedMode = true;
        this.loadAdInternal(activity, rewardedCallback);
    }

    final void configure(AttributeSet attrs, Context context) {
        // Reads banner_size from the GarrevoBannerAd styleable; the TypedArray is recycled at once
        // because only the string is kept.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GarrevoBannerAd);
        String bannerSize = typedArray.getString(R.styleable.GarrevoBannerAd_banner_size);
        typedArray.recycle();
        // A missing or empty attribute leaves bannerEnabled unchanged. "0" enables the banner, and
        // any other value, such as "1", disables it.
        if (bannerSize != null && !bannerSize.equals("")) {
            this.bannerEnabled = bannerSize.equals("0");
        }
    }

    final void show(Activity activity) {
        PlusPreferences preferences = PlusPreferences.peekInstance();
        // While the app has been open for less than the remote load timeout, show does nothing.
        // With a 5,000 ms timeout, a call 3,000 ms after the recorded open time returns at once.
        // An open time of 0 skips the wait.
        if (preferences.getAppOpenTime() != 0) {
            if (GarrevoAdUtils.currentTimeMillis() - preferences.getAppOpenTime() < RemoteConfig.getInstance().getLoadTimeout())
                return;
        }
        if (UnityAds.isReady(this.interstitialPlacement)) {
            UnityAds.show(activity, this.interstitialPlacement);
            // After showing, the same placement is loaded again so the next show can find it
            // ready.
            UnityAds.load(this.interstitialPlacement);
        }
    }

    final Boolean isLoaded(Activity activity, InterstitialCallback callback) {
        Boolean result = false;
        // Before the SDK is initialised, the call starts initialisation with the callback and
        // answers false. Readiness is asked only on later calls.
        if (!UnityAds.isInitialized()) {
            this.loadAdInternal(activity, callback);
        } else {
            result = UnityAds.isReady(this.interstitialPlacement);
        }

        return result;
    }

    final void showRewardedAd(Activity activity) {
        if (UnityAds.isReady(this.rewardedPlacement)) {
            UnityAds.show(activity, this.rewardedPlacement);
            UnityAds.load(this.rewardedPlacement);
        }
    }

    final Boolean isRewardedAdLoaded(Activity activity, RewardedCallback callback) {
        Boolean result = false;
        if (!UnityAds.isInitialized()) {
            this.loadAdInternal(activity, callback);
        } else {
            result = UnityAds.isReady(this.rewardedPlacement);
        }
        return result;
    }

    /**
     * Puts the Unity banner into the GarrevoBannerAd and forwards banner events to its callback
     * and to the owner's listener.
     */
    final class UnityBannerListener implements IUnityBannerListener {
        private GarrevoBannerAd bannerAd;
        /**
         * The enclosing UnityAd, whose bannerView, listener and startTime these events read and
         * write.
         */
        private UnityAd owner = UnityAd.this;

        UnityBannerListener(GarrevoBannerAd bannerAd) {
            this.bannerAd = bannerAd;
        }

        @Override
        public final void onUnityBannerLoaded(String placementId, View view) {
            // The view is kept even when the banner ad has failed, so loadBanner will not start
            // another load until it is unloaded.
            owner.bannerView = view;
            if (!this.bannerAd.isFailed()) {
                this.bannerAd.removeAllViews();
                this.bannerAd.addView(view);
                if (this.bannerAd.getBannerCallback() != null) {
                    this.bannerAd.getBannerCallback().onAdLoaded();
                }
            } else {
                // A failed banner ad is emptied instead of filled and its callback hears nothing,
                // but the owner's listener is still told of the load.
                this.bannerAd.removeAllViews();
            }
            if (owner.listener != null) {
                owner.listener.onLoaded("un", null);
            }
        }

        @Override
        public final void onUnityBannerUnloaded(String placementId) {
            // Clearing the view lets the next loadBanner call request a banner again.
            owner.bannerView = null;
        }

        @Override
        public final void onUnityBannerShow(String placementId) {
            if (this.bannerAd.getBannerCallback() != null) {
                this.bannerAd.getBannerCallback().onAdOpened();
            }
            // Event details are built here; only the pending events are flushed.
            LogLevel level = LogLevel.VERBOSE;
            Pair[] pairs = {GarrevoAdUtils.toLogPair("AdNetworkLatency", GarrevoAdUtils.currentTimeMillis() - owner.startTime), GarrevoAdUtils.toLogPair("AdType", placementId), GarrevoAdUtils.toLogPair("AdNetworkSuccess", true), GarrevoAdUtils.toLogPair("AdNetworkName", "unity")};
            GarrevoAdUtils.flushPendingEvents();
            if (owner.listener != null) {
                owner.listener.onOpened("un");
            }
        }

        @Override
        public final void onUnityBannerClick(String placementId) {
            if (owner.listener != null) {
                owner.listener.onClicked("un", null);
            }
        }

        @Override
        public final void onUnityBannerHide(String placementId) {
            if (this.bannerAd.getBannerCallback() != null) {
                this.bannerAd.getBannerCallback().onAdClosed();
            }
        }

        @Override
        public final void onUnityBannerError(String message) {
            if (owner.listener != null) {
                owner.listener.onError("un", message);
            }
            // Event details are built here; only the pending events are flushed.
            LogLevel level = LogLevel.VERBOSE;
            Pair[] pairs = {GarrevoAdUtils.toLogPair("AdNetworkLatency", GarrevoAdUtils.currentTimeMillis() - owner.startTime), GarrevoAdUtils.toLogPair("AdNetworkSuccess", false), GarrevoAdUtils.toLogPair("AdNetworkName", "unity"), GarrevoAdUtils.toLogPair("ExceptionMessage", "Failed to load is :" + message)};
            GarrevoAdUtils.flushPendingEvents();
        }
    }

    /**
     * Checks the same conditions as loadBanner before initializing the SDK through UnityAdsState,
     * which runs only once.
     */
    private void loadAdInternal(Activity activity, Object callback) {
        // Reset on every load attempt, rejected ones included; banner show latency is measured
        // from the latest attempt.
        startTime = GarrevoAdUtils.currentTimeMillis();
        String gameId = RemoteConfig.getInstance().getUnityGameId();

        if (GarrevoAdUtils.isAppInBackground() || !GarrevoAdUtils.isGarrevoAvailable()) {
            if (this.listener != null) {
                this.listener.onError("un", GarrevoAdUtils.isAppInBackground() ? "app in background" : "Garrevo not available");
            }
            return;
        }
        if (!PlusPreferences.getInstance(activity).isAdvertiseEnabled()) {
            if (this.listener != null) {
                this.listener.onError("un", "Advertise not enable");
            }
            return;
        }
        // An empty game id from RemoteConfig stops the load before the SDK is touched.
        if (gameId.isEmpty()) {
            if (this.listener != null) {
                this.listener.onError("un", "gameId is Empty");
            }
            return;
        }
        if (callback != null) {
            UnityAdsState.getInstance().setCallback(callback);
        }

        // this.activity is set only by loadBanner; if it is null, the banner placement is never
        // loaded when it becomes ready.
        UnityAdsState.getInstance().initialize(activity, gameId, listener, startTime, rewardedMode, this.activity);
    }
}
