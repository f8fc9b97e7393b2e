package me.garrevo.cheshmakplussdk.advertise;

/**
 * What the app hears of a native banner ad.
 */
public interface NativeBannerCallback {
    void onAdLoaded();

    void onAdOpened();

    void onAdClosed();

    void onAdFailedToLoad();
}
