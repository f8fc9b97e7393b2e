/*
 * Turns Google rewarded-video callbacks into calls on the SDK's RewardedCallback and on the
 * manager's current AdEventListener, under the name "admob". manager.listener is read when each
 * event fires rather than when the adapter is built. The load-success and load-failure callbacks
 * also flush GarrevoAdUtils' pending events.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.util.Pair;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import me.garrevo.cheshmakplussdk.core.log.LogLevel;

 final class RewardedAdCallbackAdapter implements RewardedVideoAdListener {
       /**
        * May be null; every use is guarded.
        */
       private RewardedCallback callback;
      private  AdMobAd manager;

      RewardedAdCallbackAdapter(AdMobAd manager, RewardedCallback callback) {
           this.manager=manager;
            this.callback = callback;
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            if (callback != null) {

                    callback.onRewardedVideoAdLoaded();
            }
            if (manager.listener != null) {
                // Reports success with no ad info; a listener such as RewardedAdBridge uses it to
                // track latency.
                manager.listener.onLoaded("admob", null);
            }
            LogLevel level = LogLevel.VERBOSE;
            Pair[] logPairs = {GarrevoAdUtils.toLogPair("AdNetworkLatency", GarrevoAdUtils.currentTimeMillis() - manager.lastRequestTime), GarrevoAdUtils.toLogPair("AdType", "rewarded"), GarrevoAdUtils.toLogPair("AdNetworkSuccess", true), GarrevoAdUtils.toLogPair("AdNetworkName", "admob")};
            GarrevoAdUtils.flushPendingEvents();
        }

        @Override
        public void onRewardedVideoAdOpened() {
            if (callback != null) {

                callback.onRewardedVideoAdOpened();
            }
            if (manager.listener != null) {
                manager.listener.onOpened("admob");
            }
        }

        /**
         * Video start produces no callback.
         */
        @Override
        public void onRewardedVideoStarted() {

        }

        @Override
        public void onRewardedVideoAdClosed() {
            // Closing reaches only the callback, not the listener.
            if (callback != null) {

                callback.onRewardedVideoAdClosed();
            }
        }

        @Override
        public void onRewarded(RewardItem rewardItem) {
            if (callback != null) {

                callback.onRewarded();
            }
        }

        /**
         * Unlike the native path, leaving the application is not reported as a click.
         */
        @Override
        public void onRewardedVideoAdLeftApplication() {

        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int i) {
            if (manager.listener != null) {
                // The reason includes the SDK error code, for example "Failed to load id is :3".
                String reason = "Failed to load id is :" + i;
                manager.listener.onError("admob", reason);
            }
            LogLevel level = LogLevel.VERBOSE;
            Pair[] logPairs = {GarrevoAdUtils.toLogPair("AdNetworkLatency", GarrevoAdUtils.currentTimeMillis() - manager.lastRequestTime), GarrevoAdUtils.toLogPair("AdType", "rewarded"), GarrevoAdUtils.toLogPair("AdNetworkSuccess", false), GarrevoAdUtils.toLogPair("AdNetworkName", "admob"), GarrevoAdUtils.toLogPair("ExceptionMessage", "Failed to load id is :" + i)};
            GarrevoAdUtils.flushPendingEvents();
        }

        /**
         * Completion produces no callback; only onRewarded notifies the callback.
         */
        @Override
        public void onRewardedVideoCompleted() {

        }
    }
