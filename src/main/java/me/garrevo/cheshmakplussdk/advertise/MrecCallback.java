package me.garrevo.cheshmakplussdk.advertise;

/**
 * What the app hears of an MREC ad.
 */
public interface MrecCallback {
    void onAdLoaded();

    void onAdOpened();

    void onAdClosed();

    void onAdFailedToLoad();
}
