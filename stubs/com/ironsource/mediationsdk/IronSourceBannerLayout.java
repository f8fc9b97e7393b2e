// Stand-in for the IronSource mediation SDK: ad networks are not rebuilt here; this lets the ad SDK's code run.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ironsource.mediationsdk.sdk.BannerListener;

import standin.ads.AdPlaceholder;

/** A banner, from IronSource.createBanner; once loaded it holds a plain "Ad" placeholder of its size. */
public final class IronSourceBannerLayout extends FrameLayout {
    private final ISBannerSize size;
    BannerListener listener;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    void showPlaceholder() {
        float density = getResources().getDisplayMetrics().density;
        TextView ad = AdPlaceholder.banner(getContext(), 0xFF6A1B9A);
        removeAllViews();
        addView(ad, new LayoutParams(Math.round(size.width * density), Math.round(size.height * density)));
    }
}
