/*
 * Receives rewarded-ad events from each network of a GarrevoRewardedAd and records latency, click
 * and show events under the ad type "rw". Errors advance a fallback chain through
 * rewardedAd.networks. Once the last network fails, loadFailed is set and the callback is told,
 * and latency is no longer tracked after that.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.support.annotation.Nullable;

import org.json.JSONObject;

import me.garrevo.cheshmakplussdk.eventlib.EventTracker;

 final class RewardedAdBridge implements AdEventListener {

    private GarrevoRewardedAd rewardedAd;

    RewardedAdBridge(GarrevoRewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }


    @Override
    public void onError(String networkName, String errorMessage) { //load failed.
        if (!rewardedAd.loadFailed) {
            EventTracker.getSharedInstance().trackEvent(EventTracker.EventType.latency.getEventName(),
                    networkName, "rw",
                    EventTracker.createPair("lt", GarrevoAdUtils.currentTimeMillis() - rewardedAd.lastRequestTime),
                    EventTracker.createPair("sc", false),
                    EventTracker.createPair("msg", errorMessage)
            );

            // Resets the request time so the next network's latency is measured from now.
            rewardedAd.lastRequestTime = GarrevoAdUtils.currentTimeMillis();
            // With networks [admob, unity], an admob error gives 0+1 = 1, which is not 2, so
            // network 1 loads. A unity error gives 2, which equals the size, so the load fails. An
            // unknown name gives -1+1 = 0 and restarts at the first network.
            int netIndex = rewardedAd.networks.indexOf(networkName) + 1;
            if (rewardedAd.networks.size() != netIndex) {
                rewardedAd.loadNetwork(netIndex);
            } else if (rewardedAd.callback != null) {
                // Set only when a callback exists, so without one, later errors can still be
                // tracked.
                rewardedAd.loadFailed = true;
                rewardedAd.callback.onRewardedVideoAdFailedToLoad();
            }
        }
    }

    @Override
    public void onLoaded(String networkName, @Nullable JSONObject adInfo) {
        //Load success
        if (!rewardedAd.loadFailed) {
            EventTracker.getSharedInstance().trackEvent(EventTracker.EventType.latency.getEventName(),
                    networkName, "rw",
                    EventTracker.createPair("lt", GarrevoAdUtils.currentTimeMillis() - rewardedAd.lastRequestTime),
                    EventTracker.createPair("sc", true));
        }
    }

    @Override
    public void onClicked(String networkName, @Nullable JSONObject adInfo) {
        EventTracker.getSharedInstance().trackEvent(EventTracker.EventType.Click.getEventName(),
                networkName, "rw");

    }

    @Override
    public void onOpened(String networkName) {
        EventTracker.getSharedInstance().trackEvent(EventTracker.EventType.Show.getEventName(),
                networkName, "rw");
    }
}
