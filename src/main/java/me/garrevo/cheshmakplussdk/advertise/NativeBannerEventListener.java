/*
 * Reports events from the networks tried for a GarrevoNativeBannerAd to the shared EventTracker
 * under the "nb" tag: latency on error and on load, and clicks. An error loads the next entry of
 * ad.networks, with no view clearing, or calls callback.onAdFailedToLoad after the last. A load
 * logs latency once, guarded by the ad's failed, finished and isLoaded fields.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.support.annotation.Nullable;

import me.garrevo.cheshmakplussdk.eventlib.EventTracker;

import org.json.JSONException;
import org.json.JSONObject;

final class NativeBannerEventListener implements AdEventListener {

    private GarrevoNativeBannerAd ad;

    NativeBannerEventListener(GarrevoNativeBannerAd ad) {
        this.ad = ad;
    }

    /**
     * Opening records nothing.
     */
    @Override
    public final void onOpened(String network) {

    }

    @Override
    public final void onError(String network, String message) {
        // Ignored once the ad is failed, by the last network's error or by
        // NativeBannerTimeoutTask.
        if (!ad.failed) {
            EventTracker.getSharedInstance().trackEvent(
                    EventTracker.EventType.latency.getEventName(),
                    network,
                    "nb",
                    EventTracker.createPair("lt", GarrevoAdUtils.currentTimeMillis() - ad.startTime),
                    EventTracker.createPair("sc", false),
                    EventTracker.createPair("msg", message)
            );
            // The next network's lt is timed from this error: a start of 200 and an error at 900
            // give lt 700, and timing restarts at 900.
            ad.startTime = GarrevoAdUtils.currentTimeMillis();
            // Fall through to the next network in the list, or report failure after the last one
            int index = ad.networks.indexOf(network) + 1;
            // indexOf gives -1 for an unknown network, restarting at entry 0; an error from the
            // last entry makes index equal size and ends in failure.
            if (ad.networks.size() != index) {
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
        // Only the first load before failure is logged; finished and isLoaded block repeats.
        if (!ad.failed && !ad.finished) {
            if (!ad.isLoaded) {
                if (object == null) {
                    EventTracker.getSharedInstance().trackEvent(
                            EventTracker.EventType.latency.getEventName(),
                            network,
                            "nb",
                            EventTracker.createPair("lt", GarrevoAdUtils.currentTimeMillis() - ad.startTime),
                            EventTracker.createPair("sc", true)
                    );
                } else {
                    try {
                        // lt and sc go into the caller's object; a JSONException is printed and
                        // the event still sent.
                        object.put("lt", GarrevoAdUtils.currentTimeMillis() - ad.startTime);
                        object.put("sc", true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    EventTracker.getSharedInstance().trackEvent(
                            EventTracker.EventType.latency.getEventName(), network, "nb", object);
                }
                ad.finished = true;
            }
        }
        // Set even after failure, so a late load marks the ad loaded without logging.
        ad.isLoaded = true;
    }

    @Override
    public final void onClicked(String network, @Nullable JSONObject object) {
        // The network's JSON is attached to the click event when present.
        if (object == null) {
            EventTracker.getSharedInstance().trackEvent(EventTracker.EventType.Click.getEventName(),
                    network, "nb");
        } else {
            EventTracker.getSharedInstance().trackEvent(EventTracker.EventType.Click.getEventName(),
                    network, "nb", object);
        }
    }
}
