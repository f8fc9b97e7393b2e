/*
 * Relays AdMob interstitial events for one InterstitialAd to the caller's InterstitialCallback and
 * to the AdMobAd's shared listener, tagged "admob". Opens add one to the interstitial show count
 * in PlusPreferences. Closes stamp the current time as the app open time. Failed loads go back to
 * the AdMobAd with the same ad object.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.util.Pair;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import me.garrevo.cheshmakplussdk.core.PlusPreferences;
import me.garrevo.cheshmakplussdk.core.log.LogLevel;

/**
 * Sends AdMob interstitial events to the caller's callback and the AdMobAd's listener, and keeps the
 * show counter in the session.
 */
final class AdMobInterstitialListener extends AdListener {

    /**
     * adMobAd.listener is read when each event fires, so events go to whatever listener the
     * AdMobAd holds at that moment. Its lastRequestTime feeds the latency figure.
     */
    private AdMobAd adMobAd;
    /**
     * May be null; every use below is guarded.
     */
    private InterstitialCallback callback;
    private PlusPreferences session;
    private InterstitialAd interstitialAd;

    AdMobInterstitialListener(AdMobAd adMobAd, InterstitialCallback callback, PlusPreferences session, InterstitialAd interstitialAd) {
        this.adMobAd = adMobAd;
        this.callback = callback;
        this.session = session;
        this.interstitialAd = interstitialAd;

    }

    /**
     * The order is the caller's callback, then the AdMobAd's listener, then the log flush, and
     * adMobAd.onAdMobInterstitialLoaded() last.
     */
    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        if (callback != null)
            callback.onAdLoaded();
        if (adMobAd.listener != null) {
            adMobAd.listener.onLoaded("admob", null);
        }
        LogLevel logLevel = LogLevel.VERBOSE;
        // Latency is now minus adMobAd.lastRequestTime. For example, a request at 5000 ms and a
        // load at 5800 ms gives 800.
        Pair[] pairs = {GarrevoAdUtils.toLogPair("AdNetworkLatency",
                        GarrevoAdUtils.currentTimeMillis() - adMobAd.lastRequestTime),
                GarrevoAdUtils.toLogPair("AdType", "interstitial"),
                GarrevoAdUtils.toLogPair("AdNetworkSuccess", true),
                GarrevoAdUtils.toLogPair("AdNetworkName", "admob")};
        GarrevoAdUtils.flushPendingEvents();
        adMobAd.onAdMobInterstitialLoaded();
    }

    @Override
    public final void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        if (callback != null)
            callback.onAdOpened();
        // Read, increment, write on the session: a stored count of 2 becomes 3.
        // IronSourceInterstitialListener bumps the same counter, so both networks share one count.
        int count = session.getLastInterstitialShowCount();
        session.setLastInterstitialShowCount(++count);
        if (adMobAd.listener != null) {
            adMobAd.listener.onOpened("admob");
        }
    }

    /**
     * A failure reaches no listener. The AdMobAd alone decides what to do with the same
     * InterstitialAd.
     */
    @Override
    public final void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        adMobAd.retryInterstitial(interstitialAd);
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        if (callback != null)
            callback.onAdClosed();
        // IronSourceAd.showInterstitial reads this stamp and declines to show until loadTimeout ms
        // have passed since it.
        session.setAppOpenTime(GarrevoAdUtils.currentTimeMillis());
    }

    /**
     * Clicks reach only the AdMobAd's listener, not the caller's callback.
     */
    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        if (adMobAd.listener != null) {
            adMobAd.listener.onClicked("admob", null);
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }
}
