// Stand-in for the Unity Ads SDK: ad networks are not rebuilt here; this lets the ad SDK's code run.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.view.BannerPosition;

import standin.ads.AdPlaceholder;

/**
 * Unity banners. A ready placement loads a plain 320x50 dp "Ad" placeholder view
 * (onUnityBannerLoaded), which calls back onUnityBannerShow when it is attached to a window and
 * onUnityBannerHide when it is detached; any other placement calls back onUnityBannerError.
 */
public final class UnityBanners {
    private static IUnityBannerListener listener;

    private UnityBanners() {
    }

    public static void setBannerListener(IUnityBannerListener listener) {
        UnityBanners.listener = listener;
    }

    /** The app adds the banner view itself, so there is nothing to place. */
    public static void setBannerPosition(BannerPosition position) {
    }

    public static void loadBanner(Activity activity, String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (!UnityAds.isReady(placementId)) {
                listener.onUnityBannerError("placement " + placementId + " is not ready");
                return;
            }
            final IUnityBannerListener shown = listener;
            float density = activity.getResources().getDisplayMetrics().density;
            TextView ad = AdPlaceholder.banner(activity, 0xFF37474F);
            ad.setLayoutParams(new ViewGroup.LayoutParams(Math.round(320 * density), Math.round(50 * density)));
            ad.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.post(() -> shown.onUnityBannerShow(placementId));
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    new Handler(Looper.getMainLooper()).post(() -> shown.onUnityBannerHide(placementId));
                }
            });
            listener.onUnityBannerLoaded(placementId, ad);
        });
    }
}
