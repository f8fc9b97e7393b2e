/*
 * Reports events from the networks tried for a GarrevoInterstitialAd to the shared EventTracker
 * under the "in" tag: latency on error and on load, clicks, and a Show event on opening. Errors
 * step through ad.networkNames and, after the last one, mark the ad failed and call
 * callback.onAdFailedToLoad. Latency is measured from ad.lastActionTime, which each error resets.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.support.annotation.Nullable;

import me.garrevo.cheshmakplussdk.eventlib.EventTracker;

import org.json.JSONException;
import org.json.JSONObject;

final class InterstitialEventListener implements AdEventListener {

    private GarrevoInterstitialAd ad;

    InterstitialEventListener(GarrevoInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onError(String network, String message) {
        // Skipped once the ad is failed, whether by the last network's error or by
        // InterstitialTimeoutTask.
        if (!ad.failed) {
            EventTracker.getSharedInstance().trackEvent(
                    EventTracker.EventType.latency.getEventName(),
                    network,
                    "in",
                    EventTracker.createPair("lt", GarrevoAdUtils.currentTimeMillis() - ad.lastActionTime),
                    EventTracker.createPair("sc", false),
                    EventTracker.createPair("msg", message)
            );
            // Resetting lastActionTime makes the next network's lt count from this error, not from
            // the first request.
            ad.lastActionTime = GarrevoAdUtils.currentTimeMillis();
            // Fall through to the next network in the list, or report failure after the last one
            int index = ad.networkNames.indexOf(network) + 1;
            // A network missing from the list gives index 0 and restarts at the first entry; an
            // error from the last entry makes index equal size and ends in failure.
            if (ad.networkNames.size() != index) {
                ad.loadNetwork(index);
            } else {
                if (ad.callback != null) {
                    ad.failed = true;
                    ad.callback.onAdFailedToLoad();
                }
            }
        }
    }

    @Override
    public final void onLoaded(String network, @Nullable JSONObject object) {
        // chshAd is flagged ready on a load from any network, as long as the ad has not failed.
        if (ad.chshAd != null && !ad.failed) {
            ad.chshAd.isReady = true;
        }
        // With no finished or isLoaded guard, every load before failure logs its own latency
        // event.
        if (!ad.failed) {
            if (object == null) {
                EventTracker.getSharedInstance().trackEvent(
                        EventTracker.EventType.latency.getEventName(),
                        network,
                        "in",
                        EventTracker.createPair("lt", GarrevoAdUtils.currentTimeMillis() - ad.lastActionTime),
                        EventTracker.createPair("sc", true)
                );
            } else {
                try {
                    // lt and sc are written into the caller's object; if put throws, the trace is
                    // printed and the event is still tracked.
                    object.put("lt", GarrevoAdUtils.currentTimeMillis() - ad.lastActionTime);
                    object.put("sc", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                EventTracker.getSharedInstance().trackEvent(
                        EventTracker.EventType.latency.getEventName(), network, "in", object);
            }
        }
    }

    @Override
    public final void onClicked(String network, @Nullable JSONObject object) {
        if (object == null) {
            EventTracker.getSharedInstance().trackEvent(EventTracker.EventType.Click.getEventName(),
                    network, "in");
        } else {
            EventTracker.getSharedInstance().trackEvent(EventTracker.EventType.Click.getEventName(),
                    network, "in", object);
        }
    }

    @Override
    public final void onOpened(String network) {
        // Of the listeners here, only the interstitial one logs a Show event on opening.
        EventTracker.getSharedInstance()
                .trackEvent(EventTracker.EventType.Show.getEventName(), network, "in");
    }
}
