/*
 * Wraps the IronSource SDK for banner, rewarded and interstitial ads. Each load is refused when
 * the app is in the background, Garrevo is unavailable or advertising is disabled in
 * PlusPreferences; the reason goes to the listener with source "is". Otherwise the load
 * initialises IronSource once, through a static flag shared by all instances, then attaches one of
 * the forwarding listener classes. Showing is done through static methods that act only when
 * IronSource reports an ad ready. Interstitials are also held back for loadTimeout ms after the
 * app open time.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.integration.IntegrationHelper;

import me.garrevo.cheshmakplussdk.R;
import me.garrevo.cheshmakplussdk.core.PlusPreferences;
import me.garrevo.cheshmakplussdk.core.RemoteConfig;

/**
 * Loads IronSource banner, rewarded and interstitial ads. The field listener holds the one from the
 * latest load call, and the banner and rewarded listeners read it at event time, so a later load
 * redirects their events.
 */
final class IronSourceAd {

    AdEventListener listener;
    private String appKey;
    private String networkName;
    private ISBannerSize bannerSize;
    /**
     * Static, so validateIntegration, init and onResume run once for all instances; later
     * activities are not passed to onResume here.
     */
    private static boolean initialized = false;

    IronSourceAd() {
        // The app key is read from RemoteConfig once, at construction, and later config changes do
        // not reach this instance.
        appKey = RemoteConfig.getInstance().getIronSourceAppKey();
        networkName = "IronSource";
        // BANNER stays the size unless configure finds a banner_size attribute.
        bannerSize = ISBannerSize.BANNER;
    }

    final void loadBanner(Activity activity, final GarrevoBannerAd adHolder, final AdEventListener listener) {

        // A null bannerSize, which configure leaves for an unknown size, also stops the load. In
        // the foreground it is reported as "Garrevo not available".
        if (GarrevoAdUtils.isAppInBackground() || !GarrevoAdUtils.isGarrevoAvailable() || bannerSize == null) {
            if (listener != null)
                listener.onError("is", GarrevoAdUtils.isAppInBackground() ? "app in background" : "Garrevo not available");
            return;
        }
        PlusPreferences garrevoSession = getCoreSession(adHolder.getContext());
        if (!garrevoSession.isAdvertiseEnabled()) {
            if (listener != null)
                listener.onError("is", "Advertise not enable");
            return;
        }
        // Here the listener is stored only after the checks pass. loadRewardedAd and
        // loadInterstitial store it before their checks.
        this.listener = listener;
        initIronSource(activity);
        // If createBanner returns null, nothing is loaded and the listener hears nothing.
        IronSourceBannerLayout banner = IronSource.createBanner(activity, bannerSize);
        if (banner != null) {
            banner.setBannerListener(new IronSourceBannerListener(this, adHolder, banner));
            IronSource.loadBanner(banner);
        }
    }

    /**
     * Maps banner_size: "0" gives BANNER, "1" LARGE and "3" RECTANGLE. Any other non-empty value,
     * such as "2", gives null, which makes loadBanner refuse. An absent or empty attribute keeps
     * the current size.
     */
    final void configure(AttributeSet attrs, Context context) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GarrevoBannerAd);
        String adSizeValue = a.getString(R.styleable.GarrevoBannerAd_banner_size);
        // The string is read before recycle, since a TypedArray must not be used after it is
        // recycled.
        a.recycle();
        if (adSizeValue != null && !adSizeValue.equals("")) {
            bannerSize = adSizeValue.equals("0") ? ISBannerSize.BANNER:
                    adSizeValue.equals("1") ? ISBannerSize.LARGE:
                            adSizeValue.equals("3") ? ISBannerSize.RECTANGLE: null;
        }
    }

    private void initIronSource(Activity activity) {
        if (!initialized) {
            IntegrationHelper.validateIntegration(activity);
            IronSource.init(activity, appKey);
            IronSource.onResume(activity);
            initialized = true;
        }
    }

    /**
     * Reuses the existing PlusPreferences instance if there is one, and otherwise creates it from
     * the context.
     */
    private static PlusPreferences getCoreSession(Context context) {
        PlusPreferences garrevoSession = PlusPreferences.peekInstance();
        if (garrevoSession == null) {
            garrevoSession = PlusPreferences.getInstance(context);
        }
        return garrevoSession;
    }

    final void loadRewardedAd(final Activity activity, final RewardedCallback rewardedCallback, final @Nullable AdEventListener listener) {
        // Stored before the checks, so even a refused load redirects later banner and rewarded
        // events to this listener.
        this.listener = listener;

        if (GarrevoAdUtils.isAppInBackground() || !GarrevoAdUtils.isGarrevoAvailable()) {
            if (this.listener != null) {
                this.listener.onError("is", GarrevoAdUtils.isAppInBackground() ? "app in background" : "Garrevo not available");
            }
            return;
        }
        PlusPreferences garrevoSession = getCoreSession(activity);
        if (!garrevoSession.isAdvertiseEnabled()) {
            if (this.listener != null) {
                this.listener.onError("is", "Advertise not enable");
            }
            return;
        }

        initIronSource(activity);
            // Only the listener is registered here, with no load call. The RewardedCallback learns
            // of a ready ad through IronSource's availability changes.
            IronSource.setRewardedVideoListener(new IronSourceRewardedListener(this, rewardedCallback));

    }

    /**
     * Does nothing when no rewarded video is available.
     */
    static void showRewardedAd() {
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo();
        }
    }

    static Boolean isRewardedAdLoaded() {
        return IronSource.isRewardedVideoAvailable();
    }

    final void loadInterstitial(final Activity activity, final InterstitialCallback interstitialCallback, final AdEventListener listener) {
        // Stored before the checks, as in loadRewardedAd.
        this.listener = listener;

        if (GarrevoAdUtils.isAppInBackground() || !GarrevoAdUtils.isGarrevoAvailable()) {
            if (listener != null) {
                this.listener.onError("is", GarrevoAdUtils.isAppInBackground() ? "app in background" : "Garrevo not available");
            }
            return;
        }
        PlusPreferences garrevoSession = getCoreSession(activity);
        if (!garrevoSession.isAdvertiseEnabled()) {
            if (listener != null) {
                this.listener.onError("is", "Advertise not enable");
            }
            return;
        }

        initIronSource(activity);
        // The interstitial listener keeps its own reference to this listener, so its events still
        // reach this caller after a later load replaces the field.
        IronSource.setInterstitialListener(new IronSourceInterstitialListener(this, interstitialCallback, listener, activity));
        IronSource.loadInterstitial();

    }

    /**
     * For example, with an open time of 10000 ms, a loadTimeout of 30000 and now at 25000, diff is
     * 15000, which is under 30000, so nothing is shown. An open time of 0 skips the wait. A
     * PlusPreferences instance must already exist, since peekInstance's result is used directly.
     */
    static void showInterstitial() {
        PlusPreferences plusPreferences = PlusPreferences.peekInstance();
        long lastOpenTime = plusPreferences.getAppOpenTime();
        if (lastOpenTime != 0) {
            long diff = GarrevoAdUtils.currentTimeMillis() - lastOpenTime;
            long loadTimeout = RemoteConfig.getInstance().getLoadTimeout();
            if (diff < loadTimeout) {
                return;
            }
        }
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        }
    }

    /**
     * Reports readiness only; it ignores the open-time wait that showInterstitial applies.
     */
    static Boolean isAvailable() {
        return IronSource.isInterstitialReady();
    }

}
