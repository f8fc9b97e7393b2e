/*
 * The constructor asks BannerDataFetcher for content, with a request body built by
 * BannerResponseHandler and the view itself as the listener. Replies arrive through loadContent,
 * which posts a LoadContentTask on the view's handler so the JSON is applied on that handler's
 * thread. Failures are forwarded to the AdEventListener tagged "chsh".
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.AttributeSet;

/**
 * Garrevo web banner of 480 by 64 dp that requests its content as soon as it is constructed.
 */
public final class BannerView extends AdWebView implements SharedPreferences.OnSharedPreferenceChangeListener, AdWebListener {

    GarrevoBannerAd bannerAd;
    AdEventListener listener;

    private String adTitle = "Garrevo Ad";

    public BannerView(Activity activity, AttributeSet attrs, GarrevoBannerAd bannerAd, AdEventListener listener) {
        super(activity, attrs, 0, bannerAd, listener, true);

        this.bannerAd = bannerAd;
        this.listener = listener;

        String configString = BannerResponseHandler.createRequestBody(getContext());
        BannerDataFetcher.getInstance().requestBanner(configString, this);
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    @Override
    public final int[] getSize() {
        // LoadContentTask multiplies these values by the display density, so at density 2.0 the
        // view is laid out at 960 by 128 pixels.
        return new int[]{480, 64};
    }

    @Override
    public final void loadContent(String data) {
        // A null reply is dropped: no task runs and the listener hears no error.
        if (data != null) {
            handler.post(new LoadContentTask(this, data));
        }
    }

    @Override
    public final void onError(Exception exception) {
        if (this.listener != null) {
            // The exception message may be null and is passed on unchanged.
            this.listener.onError("chsh", exception.getMessage());
        }
    }
}
