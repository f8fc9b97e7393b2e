/*
 * Tests the event tracker against the local AdServer that freshInstall starts. Tracked events go
 * into EventDatabase and are sent when the main looper runs, through idle(). Each event is removed
 * once the server takes it, and server.events() shows what arrived. setUp returns only after
 * Preferences reports the install as initiated, so no test races the first send run.
 */
package me.garrevo.cheshmakplussdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import me.garrevo.cheshmakplussdk.eventlib.EventTracker;
import me.garrevo.cheshmakplussdk.eventlib.core.common.Preferences;
import me.garrevo.cheshmakplussdk.eventlib.core.db.EventDatabase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest extends SdkTestSupport {
    private final EventTracker tracker = EventTracker.getSharedInstance();

    @Before
    public void setUp() throws Exception {
        freshInstall();
        EventTracker.initialize(RuntimeEnvironment.getApplication(), server.baseUrl());
        // On a fresh install the first send run announces the device and fetches the config.
        waitUntil(() -> Preferences.getInstance().isInitiated());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void trackedEventsAreStoredSentAndDropped() throws Exception {
        tracker.trackEvent("imp", "chsh", "in");
        // Network callbacks may track from other threads.
        Thread other = new Thread(() -> tracker.trackEvent("clc", "admob", "bn", EventTracker.createPair("lt", 120)));
        other.setDaemon(true);
        other.start();
        // Waits up to five seconds for the other thread, so both events should be stored before
        // the count is checked.
        other.join(5000);
        // Both rows are still present before idle(), so tracking only stores an event and the send
        // waits for the main looper.
        assertEquals(2, EventDatabase.getEventCount());

        idle();
        assertEquals(0, EventDatabase.getEventCount());
        // The server receives the events in the order they were tracked.
        assertEquals(List.of("imp", "clc"), names(server.events()));
        // The pair from createPair arrives inside the event's "d" object as an int.
        assertEquals(120, server.events().get(1).getJSONObject("d").getInt("lt"));
    }

    @Test
    public void aFailedSendKeepsTheEvent() {
        // With the server stopped the send fails, so the row stays and isEventSent remains false.
        server.stop();
        tracker.trackEvent("clc", "admob", "bn");
        idle();
        assertEquals(1, EventDatabase.getEventCount());
        assertFalse(Preferences.getInstance().isEventSent());
    }

    @Test
    public void eventsWaitForTheQueueLimitOfTheConfig() throws Exception {
        // The stand-in's config sends "nlt" events two at a time, or after an hour.
        tracker.trackEvent("nlt", "admob", "bn");
        idle();
        assertEquals(0, EventDatabase.getEventCount());
        tracker.trackEvent("nlt", "admob", "bn");
        idle();
        assertEquals(1, EventDatabase.getEventCount());
        tracker.trackEvent("nlt", "admob", "bn");
        idle();
        assertEquals(0, EventDatabase.getEventCount());
        assertEquals(3, server.events().size());
    }

    /**
     * Collects the "nm" field of each received event, in arrival order.
     */
    private static List<String> names(List<JSONObject> events) throws Exception {
        List<String> names = new ArrayList<>();
        for (JSONObject event : events) {
            names.add(event.getString("nm"));
        }
        return names;
    }
}
