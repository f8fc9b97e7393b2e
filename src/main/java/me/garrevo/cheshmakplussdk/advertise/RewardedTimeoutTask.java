/*
 * Runs once after the rewarded load timeout. If the load is still pending and the activity isn't
 * finishing, it marks the load failed, notifies and then drops the callback, and sets
 * currentNetwork to "fld", which no case matches.
 */
package me.garrevo.cheshmakplussdk.advertise;

final class RewardedTimeoutTask implements Runnable {
    private GarrevoRewardedAd rewardedAd;

    RewardedTimeoutTask(GarrevoRewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    @Override
    public final void run() {
        if (!rewardedAd.loadFailed && !rewardedAd.isLoaded() && !rewardedAd.activity.isFinishing()) {
            rewardedAd.loadFailed = true;

            if (rewardedAd.callback != null) {
                rewardedAd.callback.onRewardedVideoAdFailedToLoad();

                rewardedAd.callback = null;
            }

            rewardedAd.currentNetwork = "fld";
        }
    }
}
