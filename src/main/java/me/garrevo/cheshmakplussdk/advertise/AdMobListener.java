package me.garrevo.cheshmakplussdk.advertise;

import android.util.Pair;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import me.garrevo.cheshmakplussdk.core.log.LogLevel;

/**
 * Bridges AdMob banner and MREC events to the AdMobAd's event listener and to the holder it was
 * built for. A holder that is neither a GarrevoBannerAd nor a GarrevoMrecAd gets none of them;
 * only the AdMobAd's listener hears them.
 */
final class AdMobListener extends AdListener {
    private AdMobAd adMobAd;
    private Object adHolder;
    private AdView adView;

    AdMobListener(AdMobAd adMobAd, Object adHolder, AdView adView) {
        this.adMobAd = adMobAd;
        this.adHolder = adHolder;
        this.adView = adView;

    }


    /**
     * The AdMobAd's listener hears onLoaded and then onOpened with source "admob". The view is
     * attached only while the holder is not marked failed. A failed holder is just emptied, so a
     * load that arrives after the failure never shows.
     */
    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        if (adMobAd.listener != null) {
            adMobAd.listener.onLoaded("admob", null);
        }
        if (adMobAd.listener != null) {
            adMobAd.listener.onOpened("admob");
        }
        if (adHolder instanceof GarrevoBannerAd) {
            GarrevoBannerAd cba = (GarrevoBannerAd) adHolder;
            if (!cba.isFailed()) {
                // Clearing first keeps exactly one ad view in the holder when loads repeat.
                cba.removeAllViews();
                cba.addView(adView);
                if (cba.getBannerCallback() != null) {
                    cba.getBannerCallback().onAdLoaded();
                }
                    LogLevel logLevel = LogLevel.VERBOSE;
                    // Latency is measured from adMobAd.lastRequestTime. For example, a request
                    // at 1000 ms and a load at 1350 ms gives 350.
                    Pair[] pairs = {GarrevoAdUtils.toLogPair("AdType", "banner"),
                            GarrevoAdUtils.toLogPair("AdNetworkLatency",
                                    GarrevoAdUtils.currentTimeMillis() - adMobAd.lastRequestTime),
                            GarrevoAdUtils.toLogPair("AdNetworkSuccess", true),
                            GarrevoAdUtils.toLogPair("AdNetworkName", "admob")};
                    GarrevoAdUtils.flushPendingEvents();
            } else {
                cba.removeAllViews();
            }
        }else if (adHolder instanceof GarrevoMrecAd){
            GarrevoMrecAd cma = (GarrevoMrecAd) adHolder;
            if(!cma.isFailed()){
                cma.removeAllViews();
                cma.addView(adView);
                if (cma.getMrecCallback() != null){
                    cma.getMrecCallback().onAdLoaded();
                }
                LogLevel logLevel = LogLevel.VERBOSE;
                Pair[] pairs = {GarrevoAdUtils.toLogPair("AdType", "banner"),
                        GarrevoAdUtils.toLogPair("AdNetworkLatency",
                                GarrevoAdUtils.currentTimeMillis() - adMobAd.lastRequestTime),
                        GarrevoAdUtils.toLogPair("AdNetworkSuccess", true),
                        GarrevoAdUtils.toLogPair("AdNetworkName", "admob")};
                GarrevoAdUtils.flushPendingEvents();
            }else {
                cma.removeAllViews();
            }
        }
    }

    /**
     * An open is reported to the AdMobAd's listener as onClicked, after the holder's own onAdOpened callback.
     */
    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        if (adHolder instanceof GarrevoBannerAd) {
            GarrevoBannerAd cba = (GarrevoBannerAd) adHolder;
            if (cba.getBannerCallback() != null) {
                cba.getBannerCallback().onAdOpened();
            }
        }else if (adHolder instanceof GarrevoMrecAd){
            GarrevoMrecAd cma = (GarrevoMrecAd) adHolder;
            if(cma.getMrecCallback() != null){
                cma.getMrecCallback().onAdOpened();
            }
        }
        if (adMobAd.listener != null){
            adMobAd.listener.onClicked("admob",null);
        }
    }

    /**
     * The error code reaches the listener only as text, and nothing retries here, unlike the
     * interstitial listener.
     */
    @Override
    public final void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        if (adMobAd.listener != null){
            adMobAd.listener.onError("admob", "Failed number is :"+String.valueOf(i));
        }
            LogLevel logLevel = LogLevel.VERBOSE;
            Pair[] pairs = {GarrevoAdUtils.toLogPair("AdNetworkLatency",
                            GarrevoAdUtils.currentTimeMillis() - adMobAd.lastRequestTime),
                    GarrevoAdUtils.toLogPair("AdType", "banner"),
                    GarrevoAdUtils.toLogPair("AdNetworkSuccess", false),
                    GarrevoAdUtils.toLogPair("AdNetworkName", "admob"),
                    GarrevoAdUtils.toLogPair("ExceptionMessage", "Failed to load id is :" + i)};
            GarrevoAdUtils.flushPendingEvents();
    }

    @Override
    public final void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    /**
     * A close reaches only the holder's callback, never the AdMobAd's listener.
     */
    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        if (adHolder instanceof GarrevoBannerAd) {
            GarrevoBannerAd cba = (GarrevoBannerAd) adHolder;
            if (cba.getBannerCallback() != null) {
                cba.getBannerCallback().onAdClosed();
            }
        } else if (adHolder instanceof GarrevoMrecAd){
            GarrevoMrecAd cma = (GarrevoMrecAd) adHolder;
            if(cma.getMrecCallback() != null){
                cma.getMrecCallback().onAdClosed();
            }
        }
    }
        @Override
        public final void onAdClicked () {
            super.onAdClicked();
            if (adMobAd.listener != null){
                adMobAd.listener.onClicked("admob",null);
            }
        }

        @Override
        public final void onAdImpression () {
            super.onAdImpression();
        }
    }
