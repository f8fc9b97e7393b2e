/*
 * Wraps the Google Mobile Ads SDK for banner and MREC, native, interstitial and rewarded ads, and
 * reports each outcome to an AdEventListener under the network name "admob". Every load first
 * records lastRequestTime. It then checks that the app is in the foreground, that GarrevoAdUtils
 * reports availability and that PlusPreferences has advertising enabled. If those pass, it
 * initialises the SDK once per process, takes an ad unit id from RemoteConfig and calls loadAd on
 * the main thread, posting through Utilities.runOnUiThread when called from another thread. The
 * listener field is shared with the callback classes, which read it when events arrive.
 * Interstitial and rewarded ads are kept in fields: showing one replaces it with a newly created
 * one, and the isLoaded queries create one when none exists.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.unity3d.services.core.misc.Utilities;

import java.util.List;

import me.garrevo.cheshmakplussdk.R;
import me.garrevo.cheshmakplussdk.core.PlusPreferences;
import me.garrevo.cheshmakplussdk.core.RemoteConfig;

final class AdMobAd {

    /**
     * Static, so the ads SDK is initialised once per process, shared by every AdMobAd instance.
     */
    private static boolean sdkInitialized = false;
    /**
     * Meta-data key under which initializeAds writes the app id from RemoteConfig into the
     * application's meta-data bundle, before MobileAds.initialize is called.
     */
    private String applicationIdKey = "com.google.android.gms.ads.APPLICATION_ID";
    private RewardedVideoAd rewardedVideoAd;
     /**
      * Current event listener, package-private so RewardedAdCallbackAdapter can read it when a
      * callback fires. A later load that replaces it therefore also redirects events of an ad that
      * was requested earlier.
      */
     AdEventListener listener;
     /**
      * Set at the start of each request; the callback classes subtract it from the current time to
      * get load latency.
      */
     long lastRequestTime;
     /**
      * interstitialCount counts reloads since the last success. With interstitialLimit 2, the
      * first failure reloads (count 1), the second reloads (count 2), and the third reports
      * "limited" and resets, so there are three load attempts in all.
      */
     int interstitialCount = 0, interstitialLimit = 2;
    private InterstitialAd interstitialAd;
    /**
     * Replaced by readBannerSize; a null value makes loadBannerAd refuse every request.
     */
    private AdSize bannerSize = AdSize.BANNER;
    private AdSize mrecSize = AdSize.MEDIUM_RECTANGLE;


    /**
     * Accepts GarrevoBannerAd or GarrevoMrecAd holders; for any other object the context is null
     * and the id stays empty.
     */
    final void loadBannerAd(final Object adHolder, final AdEventListener listener) {
        lastRequestTime = GarrevoAdUtils.currentTimeMillis();
        final Context context;
        if (adHolder instanceof GarrevoBannerAd) {
            context = ((GarrevoBannerAd) adHolder).getContext();
        } else if (adHolder instanceof GarrevoMrecAd) {
            context = ((GarrevoMrecAd) adHolder).getContext();
        } else {
            context = null;
        }

        // Errors before this point go to the listener parameter without replacing the listener
        // field.
        if (GarrevoAdUtils.isAppInBackground() || !GarrevoAdUtils.isGarrevoAvailable() || bannerSize == null) {
            if (listener != null) {
                String reason = GarrevoAdUtils.isAppInBackground() ? "app in background" : "Garrevo not available";
                listener.onError("admob", reason);
            }
            return;
        }

        if (!resolveConfig(context).isAdvertiseEnabled()) {
            if (listener != null) {
                listener.onError("admob", "Advertise not enable");
            }
            return;
        }
        // The field is replaced only once every gate has passed, so a refused request leaves the
        // previous listener in place.
        this.listener = listener;


        try {
            // A failed package lookup inside initializeAds throws NameNotFoundException, which is
            // caught below and reported with its message.
            initializeAds(context);
            final AdView adView;
            AdSize adSize = bannerSize;
            String adId = "";

            if (adHolder instanceof GarrevoBannerAd) {
                @SuppressWarnings("ConstantConditions")
                Context adContext = ((GarrevoBannerAd) adHolder).getContext();
                adSize = bannerSize;
                // Banners take their id from selectEligibleBannerId and MREC takes it from
                // selectEligibleMrecId. If adHolder is neither, the id stays the empty string.
                adId = RemoteConfig.getInstance().selectEligibleBannerId(adContext);
            } else if (adHolder instanceof GarrevoMrecAd) {
                @SuppressWarnings("ConstantConditions")
                Context adContext = ((GarrevoMrecAd) adHolder).getContext();
                adSize = mrecSize;
                adId = RemoteConfig.getInstance().selectEligibleMrecId(adContext);
            }

            // The view is created with the holder's context and handed, together with the holder,
            // to AdMobListener; this method does not add it to any layout.
            adView = new AdView(context);
            if (adSize != null) {
                adView.setAdSize(adSize);
            }
            adView.setAdUnitId(adId);
            adView.setAdListener(new AdMobListener(this, adHolder, adView));
            // loadAd must run on the main thread, so calls from a worker thread are posted there
            // and this method returns before the request starts.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Utilities.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adView.loadAd(new AdRequest.Builder().build());
                    }
                });
            } else {
                adView.loadAd(new AdRequest.Builder().build());
            }

        } catch (PackageManager.NameNotFoundException e) {
            if (listener != null) {
                listener.onError("admob", e.getMessage());
            }
            e.printStackTrace();
        }
    }

    /**
     * The static flag is set only after initialize returns, so a lookup that throws leaves it
     * false and the next load tries again. The same RemoteConfig app id goes into the meta-data
     * bundle and into MobileAds.initialize.
     */
    private void initializeAds(Context context) throws PackageManager.NameNotFoundException {
        if (!sdkInitialized) {
            Bundle bundle = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA
            ).metaData;
            bundle.putString(applicationIdKey, RemoteConfig.getInstance().getGoogleAdsAppId());
            MobileAds.initialize(context, RemoteConfig.getInstance().getGoogleAdsAppId());
            sdkInitialized = true;
        }
    }

    /**
     * nativeBannerAd must be non-null, because its activity is read before any check. Unlike the
     * banner path, no ad size is involved.
     */
    final void loadNativeAd(final GarrevoNativeBannerAd nativeBannerAd, final AdEventListener listener) {

        lastRequestTime = GarrevoAdUtils.currentTimeMillis();
        Activity activity = nativeBannerAd.getActivity();

        if (GarrevoAdUtils.isAppInBackground() || !GarrevoAdUtils.isGarrevoAvailable()) {
            if (listener != null) {
                String reason = GarrevoAdUtils.isAppInBackground() ? "app in background" : "Garrevo not available";
                listener.onError("admob", reason);
            }
            return;
        }
        if (!resolveConfig(activity).isAdvertiseEnabled()) {
            if (listener != null) {
                listener.onError("admob", "Advertise not enable");
            }
            return;
        }
        this.listener = listener;


        try {
            initializeAds(activity);


            // The native ad unit id comes from RemoteConfig, and the loaded UnifiedNativeAd is
            // delivered to AdMobNativeListener.
            AdLoader.Builder builder = new AdLoader.Builder(activity,
                    RemoteConfig.getInstance().selectEligibleNativeId(activity));
            builder.forUnifiedNativeAd(new AdMobNativeListener(this, nativeBannerAd));

            // Failure reports the numeric error code; opening goes to both the listener and the
            // native callback; closing goes only to the native callback.
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    if (listener != null) {
                        String reason = "Failed to load id is :" + errorCode;
                        listener.onError("admob", reason);
                    }
                }

                @Override
                public void onAdOpened() {
                    if (listener != null) {
                        listener.onOpened("admob");
                    }
                    if (nativeBannerAd.getNativeBannerCallback() != null) {
                        nativeBannerAd.getNativeBannerCallback().onAdOpened();
                    }
                }

                @Override
                public void onAdClosed() {
                    if (nativeBannerAd.getNativeBannerCallback() != null) {
                        nativeBannerAd.getNativeBannerCallback().onAdClosed();
                    }
                }

                @Override
                public void onAdLeftApplication() {

                    // Leaving the application is reported as a click, with no ad info.
                    if (listener != null) {
                        listener.onClicked("admob", null);
                    }
                }

                @Override
                public void onAdLoaded() {
                    if (listener != null) {
                        listener.onLoaded("admob", null);
                    }
                }
            });

            // Built with default options only.
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    // Methods in the NativeAdOptions.Builder class can be
                    // used here to specify individual options settings.
                    .build();
            builder.withNativeAdOptions(adOptions);

            // As with banners, the request is posted to the main thread when this runs elsewhere.
            final AdLoader adLoader = builder.build();
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Utilities.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adLoader.loadAd(new AdRequest.Builder().build());
                    }
                });
            } else {
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        } catch (PackageManager.NameNotFoundException e) {
            if (listener != null) {
                listener.onError("admob", e.getMessage());
            }
            e.printStackTrace();
        }


    }

    // Binds the loaded native ad to the views found by their resource names in the host layout.
    void populateNativeAdView(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView,
                                      GarrevoNativeBannerAd nativeBannerAd) {
        // Each view id is looked up by name in the host app's package, so a name missing from its
        // layout leaves that view null.
        Activity activity = nativeBannerAd.getActivity();
        adView.setMediaView((MediaView) adView.findViewById(activity.getResources()
                .getIdentifier("garrevo_ad_media", "id", activity.getPackageName())));
        adView.setHeadlineView(adView.findViewById(activity.getResources()
                .getIdentifier("garrevo_ad_headline", "id", activity.getPackageName())));
        adView.setBodyView(adView.findViewById(activity.getResources()
                .getIdentifier("garrevo_ad_body", "id", activity.getPackageName())));
        adView.setCallToActionView(adView.findViewById(activity.getResources()
                .getIdentifier("garrevo_ad_call_to_action", "id", activity.getPackageName())));
        adView.setIconView(adView.findViewById(activity.getResources()
                .getIdentifier("garrevo_ad_app_icon", "id", activity.getPackageName())));
        adView.setPriceView(adView.findViewById(activity.getResources()
                .getIdentifier("garrevo_ad_price", "id", activity.getPackageName())));
        adView.setStarRatingView(adView.findViewById(activity.getResources()
                .getIdentifier("garrevo_ad_stars", "id", activity.getPackageName())));
        adView.setStoreView(adView.findViewById(activity.getResources()
                .getIdentifier("garrevo_ad_store", "id", activity.getPackageName())));
        adView.setAdvertiserView(adView.findViewById(activity.getResources()
                .getIdentifier("garrevo_ad_advertiser", "id", activity.getPackageName())));
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ImageView imageView = (ImageView) adView.findViewById(activity.getResources()
                .getIdentifier("garrevo_ad_image", "id", activity.getPackageName()));

        // Missing text fields become INVISIBLE and keep their space in the layout, while a missing
        // icon becomes GONE.
        if (adView.getBodyView() != null) {
            if (unifiedNativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
            }
        }
        if (adView.getCallToActionView() != null) {
            if (unifiedNativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
            }
        }
        if (adView.getIconView() != null) {
            if (unifiedNativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }
        if (adView.getPriceView() != null) {
            if (unifiedNativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
            }
        }
        // Unlike the other fields, the store view is not null-checked, so the layout must contain
        // garrevo_ad_store.
        if (unifiedNativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
        }
        if (adView.getStarRatingView() != null) {
            if (unifiedNativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }
        if (adView.getAdvertiserView() != null) {
            if (unifiedNativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        }

        // Called after every asset view is assigned, so the ad is registered with the completed
        // view.
        adView.setNativeAd(unifiedNativeAd);

        // When the ad has video, the separate image view is hidden and empty lifecycle callbacks
        // are attached. Otherwise the first image is shown, and an empty image list leaves it
        // unset. Nothing happens when the layout has no garrevo_ad_image.
        VideoController videoController = unifiedNativeAd.getVideoController();
        if (imageView != null) {
            if (videoController.hasVideoContent()) {
                imageView.setVisibility(View.GONE);
                videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                });
            } else {
                adView.setImageView(imageView);
                List<NativeAd.Image> images = unifiedNativeAd.getImages();
                if (images.size() > 0) {
                    ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
                }
            }
        }
    }

    /**
     * Returns null when any gate fails or initialisation throws. Errors go to the listener field
     * rather than a parameter, which is why loadInterstitialAd sets that field first.
     */
    private InterstitialAd createInterstitial(final Context context, final InterstitialCallback
            callback) {
        lastRequestTime = GarrevoAdUtils.currentTimeMillis();
        InterstitialAd interstitialAd = null;

        if (!GarrevoAdUtils.isAppInBackground() && GarrevoAdUtils.isGarrevoAvailable()) {

            final PlusPreferences plusPreferences = resolveConfig(context);
            if (plusPreferences.isAdvertiseEnabled()) {

                try {
                    initializeAds(context);

                    interstitialAd = new InterstitialAd(context);
                    interstitialAd.setAdUnitId(RemoteConfig.getInstance().selectEligibleInterstitialId(context));
                    // The listener receives this manager, so load results can reach
                    // retryInterstitial and onAdMobInterstitialLoaded.
                    interstitialAd.setAdListener(new AdMobInterstitialListener(this, callback, plusPreferences, interstitialAd));
                    loadInterstitial(interstitialAd);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();

                    if (listener != null) {
                        listener.onError("admob", e.getMessage());
                    }
                }

            } else {
                if (listener != null) {
                    listener.onError("admob", "Advertise not enable");
                }
            }

        } else {
            if (listener != null) {
                String reason = GarrevoAdUtils.isAppInBackground() ? "app in background" : "Garrevo not available";
                listener.onError("admob", reason);
            }
        }
        return interstitialAd;
    }

    // A successful load through AdMobInterstitialListener resets the retry budget for the next
    // round of failures.
    void onAdMobInterstitialLoaded() {
        interstitialCount = 0;
    }

    // Reloads a failed interstitial until the retry limit is reached, then reports the failure.
    void retryInterstitial(InterstitialAd interstitialAd) {
        // A null ad skips retrying and goes straight to the reset and the "limited" error.
        if (interstitialLimit > interstitialCount && interstitialAd != null) {
            interstitialCount++;
            loadInterstitial(interstitialAd);
        } else {
            interstitialCount = 0;
            if (listener != null) {
                listener.onError("admob", "The interstitial ad is limited");
            }
        }
    }

    /**
     * Does nothing for a null ad; otherwise loads on the main thread, posting there if needed.
     */
    private void loadInterstitial(final InterstitialAd interstitialAd) {
        if (interstitialAd != null) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Utilities.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            } else {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    /**
     * Returns null and reports through the listener field when refused or when initialisation
     * fails; otherwise returns the SDK instance while its load is still pending.
     */
    private RewardedVideoAd createRewardedAd(final Activity activity, final RewardedCallback
            callback) {
        lastRequestTime = GarrevoAdUtils.currentTimeMillis();

        RewardedVideoAd rewardedVideoAd = null;
        if (GarrevoAdUtils.isAppInBackground() || !GarrevoAdUtils.isGarrevoAvailable()) {
            if (listener != null) {
                String reason = GarrevoAdUtils.isAppInBackground() ? "app in background" : "Garrevo not available";
                listener.onError("admob", reason);
            }
            return null;
        }
        if (!resolveConfig(activity).isAdvertiseEnabled()) {
            if (listener != null) {
                listener.onError("admob", "Advertise not enable");
            }
            return null;
        }

        try {
            initializeAds(activity);

            rewardedVideoAd =
                    MobileAds.getRewardedVideoAdInstance(activity);

            // Off the main thread, RewardedLoadTask attaches the listener and requests the ad on
            // the UI thread; here the same two steps run inline in the same order.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Utilities.runOnUiThread(new RewardedLoadTask(this, callback, rewardedVideoAd, activity));
            } else {
                setRewardedListener(callback, rewardedVideoAd);
                requestRewardedVideo(rewardedVideoAd, activity);
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError("admob", e.getMessage());
            }
            return null;
        }


        return rewardedVideoAd;
    }

    void setRewardedListener(RewardedCallback callback, RewardedVideoAd rewardedVideoAd) {
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedAdCallbackAdapter(this, callback));
    }

    /**
     * Static so RewardedLoadTask can call it; the ad unit id comes from RemoteConfig for the given
     * activity.
     */
    static void requestRewardedVideo(RewardedVideoAd rewardedVideo, Activity activity) {
        rewardedVideo.loadAd(RemoteConfig.getInstance().
                selectEligibleRewardedId(activity), new AdRequest.Builder().build());
    }

    /**
     * Prefers an existing PlusPreferences instance and creates one from the context only when none
     * exists yet.
     */
    private static PlusPreferences resolveConfig(final Context context) {
        PlusPreferences plusPreferences = PlusPreferences.peekInstance();
        if (plusPreferences == null) {
            plusPreferences = PlusPreferences.getInstance(context);
        }
        return plusPreferences;
    }

     /**
      * Sets the listener before creating the ad, because createRewardedAd reports errors only
      * through the field.
      */
     void loadRewardedAd(final Activity activity, final RewardedCallback callback, @Nullable
    AdEventListener listener) {
        this.listener = listener;
        rewardedVideoAd = createRewardedAd(activity, callback);
    }

     /**
      * Does nothing when no ad exists. Otherwise it shows the ad without checking isLoaded and
      * immediately requests the next one into the field.
      */
     void showRewardedAd(final Activity activity, RewardedCallback callback) {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.show();
            rewardedVideoAd = createRewardedAd(activity, callback);
        }
    }

     /**
      * The first call creates and requests an ad and returns false; later calls return the SDK's
      * loaded state. The result is never null.
      */
     Boolean isRewardedAdLoaded(final Activity activity, RewardedCallback callback) {
        Boolean isLoaded = false;
        if (rewardedVideoAd == null) {
            rewardedVideoAd = createRewardedAd(activity, callback);
        } else {
            isLoaded = rewardedVideoAd.isLoaded();
        }
        return isLoaded;
    }



     /**
      * Reads the banner_size XML attribute; an absent or empty value keeps the current size.
      */
     void readBannerSize(AttributeSet attrs, final Context context) {
        TypedArray styledAttributes;
        String name;
        styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.GarrevoBannerAd);
        name = styledAttributes.getString(
                R.styleable.GarrevoBannerAd_banner_size
        );
        styledAttributes.recycle();

        if (name == null || name.equals("")) {
            return;
        }

        // Only the listed values map to a size. Any other value, for example "1", leaves null,
        // which makes loadBannerAd report an error and return.
        AdSize bannerSize = null;
        if ("0".equals(name)) {
            bannerSize = AdSize.BANNER;
        } else if ("2".equals(name)) {
            bannerSize = AdSize.LARGE_BANNER;
        } else if ("3".equals(name)) {
            bannerSize = AdSize.MEDIUM_RECTANGLE;
        } else if ("4".equals(name)) {
            bannerSize = AdSize.FULL_BANNER;
        } else if ("5".equals(name)) {
            bannerSize = AdSize.LEADERBOARD;
        } else if ("6".equals(name)) {
            bannerSize = AdSize.SMART_BANNER;
        }

        this.bannerSize = bannerSize;
    }

    /**
     * Sets the listener first, because createInterstitial reports errors only through the field.
     */
    final void loadInterstitialAd(final Context context, final InterstitialCallback callback, AdEventListener listener) {
        this.listener = listener;
        interstitialAd = createInterstitial(context, callback);
    }

    /**
     * Does nothing when no interstitial exists.
     */
    final void showInterstitialAd(final Context context, InterstitialCallback callback) {
        if (interstitialAd != null) {
            PlusPreferences plusPreferences = PlusPreferences.peekInstance();
            // get the last show interstitial time ...
            long lastLoadInterstitialTime = plusPreferences.getAppOpenTime();
            // A stored time of 0 skips the wait. Otherwise, for example, with a timeout of 30000
            // and a stored time 10000 ms ago, the difference 10000 is below the timeout, so
            // nothing is shown and the ad is kept.
            if (lastLoadInterstitialTime != 0) {
                // calculate the difference and checked
                long difference = GarrevoAdUtils.currentTimeMillis() - lastLoadInterstitialTime;
                if (difference < RemoteConfig.getInstance().getLoadTimeout()) {
                    return;
                }
            }

            // After showing, the next interstitial is requested at once and replaces the field.
            interstitialAd.show();
            interstitialAd = createInterstitial(context, callback);
        }
    }

    /**
     * With no ad, creates one and returns false. If an ad exists but is neither loaded nor
     * loading, it is reloaded and false is returned.
     */
    final Boolean isInterstitialLoaded(Context context, InterstitialCallback callback) {
        Boolean isLoaded = false;
        if (interstitialAd == null) {
            interstitialAd = createInterstitial(context, callback);
        } else {
            isLoaded = interstitialAd.isLoaded();
            if (!(isLoaded || interstitialAd.isLoading())) {
                loadInterstitial(interstitialAd);
            }

        }
        return isLoaded;
    }
}
