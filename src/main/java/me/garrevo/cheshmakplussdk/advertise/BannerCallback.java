package me.garrevo.cheshmakplussdk.advertise;

/**
 * What the app hears of a banner ad.
 */
public interface BannerCallback {
    void onAdLoaded();

    void onAdOpened();

    void onAdClosed();

    void onAdFailedToLoad();
}
