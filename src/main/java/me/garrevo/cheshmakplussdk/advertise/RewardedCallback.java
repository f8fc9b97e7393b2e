package me.garrevo.cheshmakplussdk.advertise;

/**
 * What the app hears of a rewarded ad; onRewarded comes when the user has earned the reward.
 */
public interface RewardedCallback {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();

    void onRewarded();

    void onRewardedVideoAdFailedToLoad();
}
