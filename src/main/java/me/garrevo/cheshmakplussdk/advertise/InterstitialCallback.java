package me.garrevo.cheshmakplussdk.advertise;

/**
 * What the app hears of an interstitial ad.
 */
public interface InterstitialCallback {
    void onAdLoaded();

    void onAdOpened();

    void onAdClosed();

    void onAdFailedToLoad();
}
