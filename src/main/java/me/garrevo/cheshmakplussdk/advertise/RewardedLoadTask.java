/*
 * Runnable that AdMobAd.createRewardedAd posts to the UI thread when called from another thread;
 * it attaches the callback adapter and then requests the rewarded ad.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.app.Activity;

import com.google.android.gms.ads.reward.RewardedVideoAd;

final class RewardedLoadTask implements Runnable {

    private RewardedVideoAd rewardedVideoAd;
    private Activity activity;
     private RewardedCallback callback;
    private  AdMobAd manager;

    RewardedLoadTask(AdMobAd manager, RewardedCallback callback, RewardedVideoAd rewardedVideoAd, Activity activity) {
        this.manager=manager;
        this.callback = callback;
        this.rewardedVideoAd = rewardedVideoAd;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The listener is attached first so that the load's result events reach it.
        manager.setRewardedListener(callback, rewardedVideoAd);
        AdMobAd.requestRewardedVideo(rewardedVideoAd, activity);
    }
}
