/*
 * Registered by IronSourceAd.loadRewardedAd as IronSource's rewarded video listener. No explicit
 * load is made, so an availability change to true stands in for the load event.
 */
package me.garrevo.cheshmakplussdk.advertise;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Forwards rewarded video events to the caller's RewardedCallback and to manager.listener as it
 * stands when each event fires.
 */
final class IronSourceRewardedListener implements RewardedVideoListener {

    private IronSourceAd manager;
    private RewardedCallback callback;

    IronSourceRewardedListener(IronSourceAd manager, RewardedCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onRewardedVideoAdOpened() {
        if (callback != null)
            callback.onRewardedVideoAdOpened();
        if (manager.listener != null)
            manager.listener.onOpened("is");
    }

    /**
     * Closing reaches only the caller's callback.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        if (callback != null)
            callback.onRewardedVideoAdClosed();
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean b) {
        new StringBuilder("onRewardedVideoAvailabilityChanged "+b);
        // Only a change to available counts as a load; a change to false is not reported, and
        // callers see it only through IronSourceAd.isRewardedAdLoaded.
        if (b) {
            if (callback != null)
                callback.onRewardedVideoAdLoaded();
            if (manager.listener != null)
                manager.listener.onLoaded("is", null);
        }
    }

    @Override
    public void onRewardedVideoAdStarted() {

    }

    @Override
    public void onRewardedVideoAdEnded() {

    }

    /**
     * The reward is passed on without the placement's details.
     */
    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        if (callback != null)
            callback.onRewarded();
    }

    /**
     * A failed show goes to the shared listener as an error but not to the RewardedCallback.
     */
    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
        new StringBuilder("onRewardedVideoAdShowFailed ").append(error.getErrorMessage());
        if (manager.listener != null)
            manager.listener.onError("is", error.getErrorMessage());
    }

    /**
     * Clicks reach only the shared listener.
     */
    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
        if (manager.listener != null)
            manager.listener.onClicked("is", null);
    }
}
