package me.garrevo.cheshmakplussdk.eventlib.core.network;

import android.content.Context;
import android.os.AsyncTask;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import me.garrevo.cheshmakplussdk.advertise.GarrevoAdUtils;
import me.garrevo.cheshmakplussdk.core.network.HttpRequest;
import me.garrevo.cheshmakplussdk.eventlib.EventTracker;
import me.garrevo.cheshmakplussdk.eventlib.core.common.Preferences;
import me.garrevo.cheshmakplussdk.eventlib.core.db.EventDatabase;
import me.garrevo.cheshmakplussdk.eventlib.core.model.EventModel;

/**
 * Sends the queued events to the server the tracker was initialised with, and drops them from the
 * database once the server has taken them. A failed send keeps them for the next run. It always
 * clears the event-sent guard that EventSendTask left set.
 */
public final class EventUploadTask extends AsyncTask<Void, Void, Boolean> {

    public EventUploadTask(Context context) {
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        try {
            List<EventModel> events = EventDatabase.getEvents();
            if (events.isEmpty()) {
                // An empty queue sends nothing; the finally block still clears the guard.
                return false;
            }
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json");
            new HttpRequest(EventTracker.serverUrl + "events", HttpRequest.POST,
                    GarrevoAdUtils.eventsToJsonString(events), headers, "sendEvents").send();
            Set ids = GarrevoAdUtils.eventsToIdSet(events);
            EventDatabase.deleteEvents(ids);
            Preferences.getInstance().setSentEventIds(ids);
            Preferences.getInstance().setLastEventCount(events.size());
            // In seconds, while HttpRequest and PlusPreferences times elsewhere are in
            // milliseconds.
            Preferences.getInstance().setLastSentTimeStamp(System.currentTimeMillis() / 1000L);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every path, empty queue and failure included, so a stuck guard never blocks
            // later sends.
            Preferences.getInstance().setEventSent(Boolean.FALSE);
        }
    }
}
