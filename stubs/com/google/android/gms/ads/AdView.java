// Stand-in for the AdMob (Google Mobile Ads) SDK: ad networks are not rebuilt here; this lets the ad SDK's code run.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.ads.AdPlaceholder;

/**
 * A banner view. A load with an ad unit id and a size shows a plain "Ad" placeholder of that size
 * and calls back onAdLoaded; without them it calls back onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST).
 */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Here AdMob throws IllegalStateException; this stub reports a failed load instead.
            if (adSize == null || adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            TextView ad = AdPlaceholder.banner(getContext(), 0xFF1565C0);
            removeAllViews();
            addView(ad, new LayoutParams(adSize.width < 0 ? LayoutParams.MATCH_PARENT
                    : Math.round(adSize.width * density), Math.round(adSize.height * density)));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
