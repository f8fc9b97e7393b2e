/*
 * Relays IronSource interstitial events, under source "is", to the caller's InterstitialCallback
 * and to an AdEventListener. IronSource is paused while the ad is on screen, and the next
 * interstitial is requested after close.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import me.garrevo.cheshmakplussdk.core.PlusPreferences;

/**
 * Uses the eventCallback captured at construction, not manager.listener, so later loads do not
 * redirect its events.
 */
final class IronSourceInterstitialListener implements InterstitialListener {

    private IronSourceAd manager;
    private InterstitialCallback callback;
    private AdEventListener eventCallback;
    private Activity activity;

    IronSourceInterstitialListener(IronSourceAd manager, InterstitialCallback callback, AdEventListener eventCallback, Activity activity) {
        this.manager = manager;
        this.callback = callback;
        this.eventCallback = eventCallback;
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdReady() {
        if (callback != null)
            callback.onAdLoaded();
        if (eventCallback != null)
            eventCallback.onLoaded("is", null);
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        new StringBuilder("onInterstitialAdLoadFailed ").append(error.getErrorMessage());
        if (eventCallback != null)
            eventCallback.onError("is", error.getErrorMessage());
    }

    @Override
    public void onInterstitialAdOpened() {
        // onPause here and onResume on close bracket the ad, both using the activity given at load
        // time.
        IronSource.onPause(activity);
        if (callback != null)
            callback.onAdOpened();
        // A PlusPreferences instance must already exist. The count is shared with
        // AdMobInterstitialListener, so a stored 4 becomes 5.
        int openCount = PlusPreferences.peekInstance().getLastInterstitialShowCount();
        PlusPreferences.peekInstance().setLastInterstitialShowCount(++openCount);
        if (eventCallback != null)
            eventCallback.onOpened("is");
    }

    @Override
    public void onInterstitialAdClosed() {
        IronSource.onResume(activity);
        if (callback != null)
            callback.onAdClosed();
        // Requests the next interstitial straight away, so isAvailable can turn true again without
        // another loadInterstitial call; this listener stays registered.
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    /**
     * A failed show reaches neither the callback nor the event listener.
     */
    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        new StringBuilder("onInterstitialAdShowFailed ").append(error.getErrorMessage());
    }

    @Override
    public void onInterstitialAdClicked() {
        if (eventCallback != null)
            eventCallback.onClicked("is", null);
    }
}
