/*
 * Takes a loaded AdMob unified native ad and inflates the holder's native layout. The AdMobAd
 * fills that layout, and the result replaces whatever the holder's container showed before the
 * holder's callback hears onAdLoaded.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.view.ViewGroup;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

final class AdMobNativeListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    private AdMobAd adMobAd;
    private GarrevoNativeBannerAd nativeBannerAd;

    AdMobNativeListener(AdMobAd adMobAd, GarrevoNativeBannerAd nativeBannerAd) {
        this.adMobAd = adMobAd;
        this.nativeBannerAd = nativeBannerAd;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        ViewGroup adContainer = nativeBannerAd.getNativeAdContainer();
        // The layout's root must be a UnifiedNativeAdView, or this cast throws ClassCastException.
        // Because no parent is given, the root's XML layout params are not applied.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) nativeBannerAd.getActivity().getLayoutInflater().inflate(nativeBannerAd.getNativeLayout(), null);
        adMobAd.populateNativeAdView(unifiedNativeAd, adView, nativeBannerAd);
        // Clearing first leaves the container holding only the newest ad view.
        nativeBannerAd.getNativeAdContainer().removeAllViews();
        nativeBannerAd.getNativeAdContainer().addView(adView);
        if (nativeBannerAd.getNativeBannerCallback() != null) {
            nativeBannerAd.getNativeBannerCallback().onAdLoaded();
        }
    }
}
