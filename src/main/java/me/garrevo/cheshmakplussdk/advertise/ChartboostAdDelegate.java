/*
 * Forwards Chartboost interstitial and rewarded-video events to two kinds of receiver: the
 * callbacks held on the shared GarrevoAdUtils instance, and an optional AdEventListener that hears
 * events tagged "ch". The callbacks are read from the helper when each event arrives, so a later
 * createChartboostDelegate call changes the target for delegates already made. Load, click, open
 * and error events go to the listener. Load, open, close and reward events go to the callbacks. An
 * interstitial display also adds one to the stored show count.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.util.Pair;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

import me.garrevo.cheshmakplussdk.core.PlusPreferences;
import me.garrevo.cheshmakplussdk.core.log.LogLevel;

final class ChartboostAdDelegate extends ChartboostDelegate {

    private GarrevoAdUtils advertiseHelper;
    private AdEventListener adListener;
    /**
     * Time of the ad request; only used to work out the latency at display time.
     */
    private long startTimeMillis;

    ChartboostAdDelegate(GarrevoAdUtils helper, AdEventListener adEventListener, long requestTime) {
        advertiseHelper = helper;
        adListener = adEventListener;
        startTimeMillis = requestTime;
    }



    @Override
    public final boolean shouldRequestInterstitial(String location) {
        // Always allows Chartboost to request an interstitial, for any location.
        return true;
    }

    @Override
    public final boolean shouldDisplayInterstitial(String location) {
        // The listener hears success both at caching and here at display time, so onLoaded can
        // fire more than once per ad.
        if (adListener != null)
            adListener.onLoaded("ch", null);

        LogLevel level = LogLevel.VERBOSE;
        long now = GarrevoAdUtils.currentTimeMillis();
        // Latency is measured from the request to this display check; for example, a request at
        // 1000 ms and a check at 3500 ms gives 2500.
        Pair[] pairs = {GarrevoAdUtils.toLogPair("AdNetworkLatency", now - startTimeMillis),
                GarrevoAdUtils.toLogPair("AdType", "interstitial"),
                GarrevoAdUtils.toLogPair("AdNetworkSuccess", true),
                GarrevoAdUtils.toLogPair("AdNetworkName", "chartboost")};
        GarrevoAdUtils.flushPendingEvents();
        // Returning true lets Chartboost go ahead and show the interstitial.
        return true;
    }

    @Override
    public final void didCacheInterstitial(String location) {
        super.didCacheInterstitial(location);
        // A cached interstitial counts as loaded. The callback hears first, then the listener.
        if (advertiseHelper.interstitialCallback != null)
            advertiseHelper.interstitialCallback.onAdLoaded();

        if (adListener != null)
            adListener.onLoaded("ch", null);
    }

    @Override
    public final void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
        super.didFailToLoadInterstitial(location, error);

        if (adListener != null)
            adListener.onError("ch", error.toString());
    }

    @Override
    public final void willDisplayInterstitial(String location) {
        super.willDisplayInterstitial(location);
    }

    @Override
    public final void didDismissInterstitial(String location) {

        // The interstitial callback hears a close on dismiss. didCloseInterstitial does not notify
        // it.
        if (advertiseHelper.interstitialCallback != null)
            advertiseHelper.interstitialCallback.onAdClosed();

        super.didDismissInterstitial(location);
    }

    @Override
    public final void didCloseInterstitial(String location) {
        super.didCloseInterstitial(location);
    }

    @Override
    public final void didClickInterstitial(String location) {
        super.didClickInterstitial(location);
        if (adListener != null)
            adListener.onClicked("ch", null);
    }

    @Override
    public final void didDisplayInterstitial(String location) {
        super.didDisplayInterstitial(location);
        if (advertiseHelper.interstitialCallback != null)
            advertiseHelper.interstitialCallback.onAdOpened();

        // Needs PlusPreferences to exist already, because peekInstance is used without a null
        // check. Adds one to the stored count; for example, 4 becomes 5.
        PlusPreferences.peekInstance().setLastInterstitialShowCount(PlusPreferences.peekInstance().getLastInterstitialShowCount() + 1);


        if (adListener != null)
            adListener.onOpened("ch");
    }

    @Override
    public final void didFailToRecordClick(String location, CBError.CBClickError error) {
        super.didFailToRecordClick(location, error);
    }

    @Override
    public final boolean shouldDisplayRewardedVideo(String location) {
        // Like the interstitial path, a rewarded display check also reports onLoaded to the
        // listener.
        if (adListener != null)
            adListener.onLoaded("ch", null);

        return true;
    }

    @Override
    public final void didCacheRewardedVideo(String location) {
        super.didCacheRewardedVideo(location);
        // A cached rewarded video counts as loaded and is reported to both receivers.
        if (advertiseHelper.rewardedCallback != null)

            advertiseHelper.rewardedCallback.onRewardedVideoAdLoaded();

        if (adListener != null)
            adListener.onLoaded("ch", null);
    }

    @Override
    public final void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
        super.didFailToLoadRewardedVideo(location, error);

        if (adListener != null)
            adListener.onError("ch", error.toString());
    }

    @Override
    public final void didDismissRewardedVideo(String location) {
        // For rewarded video, dismiss notifies no one and close notifies the callback, the reverse
        // of the interstitial path.
        super.didDismissRewardedVideo(location);
    }

    @Override
    public final void didCloseRewardedVideo(String location) {
        super.didCloseRewardedVideo(location);
        if (advertiseHelper.rewardedCallback != null)
            advertiseHelper.rewardedCallback.onRewardedVideoAdClosed();
    }

    @Override
    public final void didClickRewardedVideo(String location) {
        super.didClickRewardedVideo(location);

        if (adListener != null)
            adListener.onClicked("ch", null);
    }

    @Override
    public final void didCompleteRewardedVideo(String location, int reward) {
        super.didCompleteRewardedVideo(location, reward);
        // The reward amount from Chartboost is not passed on; the callback only hears that a
        // reward was earned.
        if (advertiseHelper.rewardedCallback != null)
            advertiseHelper.rewardedCallback.onRewarded();
    }

    @Override
    public final void didDisplayRewardedVideo(String location) {
        super.didDisplayRewardedVideo(location);
        // The rewarded callback hears first, then the listener hears the open.
        if (advertiseHelper.rewardedCallback != null)
            advertiseHelper.rewardedCallback.onRewardedVideoAdOpened();

        if (adListener != null)
            adListener.onOpened("ch");
    }

    @Override
    public final void willDisplayVideo(String location) {
        super.willDisplayVideo(location);
    }

    @Override
    public final void didInitialize() {
        super.didInitialize();
    }


}
