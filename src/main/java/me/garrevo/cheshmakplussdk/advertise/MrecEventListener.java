/*
 * Reports events from the networks tried for a GarrevoMrecAd to the shared EventTracker under the
 * "mr" tag: latency on error and on load, and clicks. An error clears the ad's views and loads the
 * next entry of ad.networkNames, or calls mrecCallback.onAdFailedToLoad after the last. A load
 * logs latency once, guarded by the ad's failed, finished and isLoaded fields.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.support.annotation.Nullable;
import android.util.AttributeSet;

import me.garrevo.cheshmakplussdk.eventlib.EventTracker;

import org.json.JSONException;
import org.json.JSONObject;

final class MrecEventListener implements AdEventListener {

    private GarrevoMrecAd ad;
    /**
     * Kept only to be passed back to ad.loadNetwork on the next attempt.
     */
    private AttributeSet attrs;

    MrecEventListener(GarrevoMrecAd ad, AttributeSet attrs) {
        this.ad = ad;
        this.attrs = attrs;
    }

    @Override
    public final void onOpened(String network) {

    }

    @Override
    public final void onError(String network, String message) {
        // Errors after the ad is failed, by the last network or by MrecTimeoutTask, are ignored.
        if (!ad.failed) {
            EventTracker.getSharedInstance().trackEvent(
                    EventTracker.EventType.latency.getEventName(),
                    network,
                    "mr",
                    EventTracker.createPair("lt", GarrevoAdUtils.currentTimeMillis() - ad.startTime),
                    EventTracker.createPair("sc", false),
                    EventTracker.createPair("msg", message)
            );
            // The clock restarts, and the failed network's views are removed before the next
            // network loads into the same ad.
            ad.startTime = GarrevoAdUtils.currentTimeMillis();
            ad.removeAllViews();

            // Fall through to the next network in the list, or report failure after the last one
            int index = ad.networkNames.indexOf(network) + 1;
            // An error from the last of two networks gives index 2, equal to size, so failure is
            // reported; an unknown network gives index 0 and restarts the list.
            if (ad.networkNames.size() != index) {
                ad.loadNetwork(index, attrs);
            } else {
                if (ad.mrecCallback != null) {
                    ad.failed = true;
                    ad.mrecCallback.onAdFailedToLoad();
                }
            }
        }
    }

    @Override
    public final void onLoaded(String network, @Nullable JSONObject object) {
        // Only the first load before failure is logged; finished and isLoaded block repeats.
        if (!ad.failed && !ad.finished) {
            if (!ad.isLoaded) {
                if (object == null) {
                    // Unlike the other listeners, the mrec load event carries only lt, with no sc
                    // pair.
                    EventTracker.getSharedInstance().trackEvent(
                            EventTracker.EventType.latency.getEventName(),
                            network,
                            "mr",
                            EventTracker.createPair("lt", GarrevoAdUtils.currentTimeMillis() - ad.startTime)
                    );
                } else {
                    try {
                        // lt is written into the caller's object; a JSONException is printed and
                        // the event still sent.
                        object.put("lt", GarrevoAdUtils.currentTimeMillis() - ad.startTime);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    EventTracker.getSharedInstance().trackEvent(
                            EventTracker.EventType.latency.getEventName(), network, "mr", object);
                }
                ad.finished = true;
            }
        }
        // Set even after failure, so a late load marks the ad loaded without logging latency.
        ad.isLoaded = true;
    }

    @Override
    public final void onClicked(String network, @Nullable JSONObject object) {
        // The network's JSON is attached to the click event when present.
        if (object == null) {
            EventTracker.getSharedInstance().trackEvent(EventTracker.EventType.Click.getEventName(),
                    network, "mr");
        } else {
            EventTracker.getSharedInstance().trackEvent(EventTracker.EventType.Click.getEventName(),
                    network, "mr", object);
        }
    }
}
