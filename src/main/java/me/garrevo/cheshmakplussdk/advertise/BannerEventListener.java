/*
 * Reports events from the networks tried for a GarrevoBannerAd to the shared EventTracker under
 * the "bn" tag: latency on error and on load, and clicks. An error moves the ad to the next entry
 * of ad.networkNames, or calls bannerCallback.onAdFailedToLoad after the last one. A load logs
 * latency once, guarded by the ad's failed, finished and isLoaded fields, which this listener
 * reads and writes directly.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.unity3d.services.core.misc.Utilities;

import me.garrevo.cheshmakplussdk.eventlib.EventTracker;

import org.json.JSONException;
import org.json.JSONObject;

final class BannerEventListener implements AdEventListener {

    private GarrevoBannerAd ad;
    /**
     * Kept only to be passed back to ad.loadNetwork when moving on to another network.
     */
    private AttributeSet attrs;

    BannerEventListener(GarrevoBannerAd ad, AttributeSet attrs) {
        this.ad = ad;
        this.attrs = attrs;
    }

    /**
     * Opening a banner records nothing.
     */
    @Override
    public final void onOpened(String network) {

    }

    @Override
    public final void onError(String network, String message) {
        // Once the ad is failed, further errors are ignored; failed is set before the callback
        // fires, so this path calls onAdFailedToLoad at most once.
        if (!ad.failed) {
            EventTracker.getSharedInstance().trackEvent(
                    EventTracker.EventType.latency.getEventName(),
                    network,
                    "bn",
                    EventTracker.createPair("lt", GarrevoAdUtils.currentTimeMillis() - ad.startTime),
                    EventTracker.createPair("sc", false),
                    EventTracker.createPair("msg", message)
            );
            // Restarting the clock makes the next network's lt count from this switch: a start of
            // 1000 and an error at 1450 give lt 450, and the next network is timed from 1450.
            ad.startTime = GarrevoAdUtils.currentTimeMillis();
            ad.removeAllViews();
            // Fall through to the next network in the list, or report failure after the last one
            int index = ad.networkNames.indexOf(network) + 1;
            // indexOf gives -1 for a network not in the list, so index is 0 and the first network
            // loads again; with three networks, an error from position 2 gives index 3, equal to
            // size, so the failure branch runs.
            if (ad.networkNames.size() != index) {
                ad.loadNetwork(index, attrs);
            } else {
                if (ad.bannerCallback != null) {
                    ad.failed = true;
                    ad.bannerCallback.onAdFailedToLoad();
                }
            }
        }
    }

    @Override
    public final void onLoaded(String network, @Nullable JSONObject object) {
        // Only when the current network is "chsh" and its controller exists is a BannerUiTask
        // posted through Unity's Utilities.runOnUiThread.
        if (!ad.failed && ad.networkName.equals("chsh")) {
            if (ad.chshAd != null) {
                InterstitialController controller = ad.chshAd;
                Utilities.runOnUiThread(new BannerUiTask(controller, ad));
            }
        }
        // Latency is logged only for the first load: finished and isLoaded both block later calls.
        if (!ad.failed && !ad.finished) {
            if (!ad.isLoaded) {
                if (object == null) {
                    EventTracker.getSharedInstance().trackEvent(
                            EventTracker.EventType.latency.getEventName(),
                            network,
                            "bn",
                            EventTracker.createPair("lt", GarrevoAdUtils.currentTimeMillis() - ad.startTime),
                            EventTracker.createPair("sc", true)
                    );
                } else {
                    try {
                        // lt and sc are written into the caller's JSON object, so its own fields
                        // travel with the event; a JSONException is printed and the event is still
                        // sent.
                        object.put("lt", GarrevoAdUtils.currentTimeMillis() - ad.startTime);
                        object.put("sc", true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    EventTracker.getSharedInstance().trackEvent(
                            EventTracker.EventType.latency.getEventName(), network, "bn", object);
                }

                ad.finished = true;
            }
        }
        // Set even when the ad has already failed, so a late load marks the ad loaded but logs no
        // latency.
        ad.isLoaded = true;
    }

    @Override
    public final void onClicked(String network, @Nullable JSONObject object) {
        // Click events carry the network's JSON when given, otherwise only the network name and
        // tag.
        if (object == null) {
            EventTracker.getSharedInstance().trackEvent(EventTracker.EventType.Click.getEventName(),
                    network, "bn");
        } else {
            EventTracker.getSharedInstance().trackEvent(EventTracker.EventType.Click.getEventName(),
                    network, "bn", object);
        }
    }
}
