package me.garrevo.cheshmakplussdk.eventlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.util.concurrent.locks.ReentrantLock;

import me.garrevo.cheshmakplussdk.advertise.GarrevoAdUtils;
import me.garrevo.cheshmakplussdk.eventlib.core.common.Preferences;
import me.garrevo.cheshmakplussdk.eventlib.core.config.ConfigStore;
import me.garrevo.cheshmakplussdk.eventlib.core.db.EventDatabase;
import me.garrevo.cheshmakplussdk.eventlib.core.task.EventSendTask;
import me.garrevo.cheshmakplussdk.eventlib.core.utils.DeviceUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is the base class which is responsible for tracking the in-app events.
 */
public final class EventTracker {
    // Object which holds the single instance
    private static EventTracker tracker = null;
    // Base URL of the server that takes the events and gives the config.
    public static String serverUrl;
    // Context of the application which uses this project
    public static Context appContext;
    //Version code of this current build on the client device.
    public static int appVersionCode;

    /**
     * Built eagerly in the static block; it is a different object from the one returned by
     * initialize.
     */
    private static final EventTracker sharedInstance;

    // A fair re-entrant lock taken when tracking events.
    static final ReentrantLock eventLock;

    private Handler handler = new Handler(Looper.getMainLooper());

    private EventTracker() {
    }

    public static EventTracker getSharedInstance() {
        return sharedInstance;
    }

    static {
        sharedInstance = new EventTracker();
        // A fair lock hands itself to waiting threads in arrival order.
        eventLock = new ReentrantLock(true);
    }

    /**
     * To use the EventTracker, this method should be called first to set necessary fields and
     * create an instance of the EventTracker for later use.
     */
    public static EventTracker initialize(Context context, String serverUrl) {
        // Checked first, because the constructor reads the package name and preferences from the
        // context.
        if (context == null) {
            throw new IllegalArgumentException("Context should not be null.");
        }
        // Returns null when free space is low; callers must handle a null tracker.
        DeviceUtils.updateStorageFlag();
        if (!DeviceUtils.hasEnoughStorage)
            return null;
        // Only the first call creates the tracker; later calls return it and ignore their context
        // and serverUrl.
        if (tracker == null) {
            tracker = new EventTracker(context, serverUrl);
        }
        return tracker;
    }

    private EventTracker(Context context, String serverUrl) {
        EventTracker.appContext = context;
        EventTracker.serverUrl = serverUrl;
        EventTracker.appVersionCode = DeviceUtils.getVersionCode(context);
        context.getPackageName();

        // Create or retrieve the Preferences singleton instance and initialize the EventDatabase.
        Preferences.getOrCreate(context);
        // Must follow Preferences.getOrCreate, because the next line calls
        // Preferences.getInstance, which is null until then.
        EventDatabase.initialize(context);
        // Set the event sent preference to false
        Preferences.getInstance().setEventSent(false);

        // execute an async task for sending event
        new EventSendTask(context).execute();
    }

    /**
     * The short names are the "nm" values in the event type config.
     */
    public enum EventType {
        Click("clc"),
        Show("imp"),
        latency("nlt");

        private String eventName;

        private EventType(String eventName) {
            this.eventName = eventName;
        }

        public String getEventName() {
            return eventName;
        }
    }


    /**
     * to create pair objects in <code>eventJsonPairs</code>
     */
    public static Pair createPair(String key, Object val) {
        return new Pair(key, val);
    }

    /**
     * Tracks the event in context.
     *
     * @param eventName    Name of the event which is occured.
     * @param category     Category of the event.
     * @param action       Action which is occurred in context.
     * @param eventPairs   Pairs of custom data about the event.
     */

    public final void trackEvent(final String eventName, final String category, final String action, final Pair... eventPairs) {
        // Held while the event is stored, the limits updated and a send started, then released.
        eventLock.lock();
        EventDatabase.insertEvent(GarrevoAdUtils.buildEventJsonWithPairs(eventName, category, action, eventPairs));
        updateEventLimits(eventName);
        new EventSendTask(appContext).execute();
        eventLock.unlock();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
            }
        }, 1000 * 2);
    }

    /**
     * Tracks the event in context with eventJsonPairs JSONObject
     *
     * @param eventName  Name of the event which is occured.
     * @param category   Category of the event.
     * @param action     Action which is occurred in context.
     * @param jsonObject result of jsonObject
     */

    public final void trackEvent(final String eventName, final String category, final String action, final JSONObject jsonObject) {
        // Unlike the pair-based overload, this one does not take eventLock.
        EventDatabase.insertEvent(GarrevoAdUtils.buildEventJsonWithObject(eventName, category, action, jsonObject));
        updateEventLimits(eventName);
        new EventSendTask(appContext).execute();
    }



    /**
     * Stored limits only ever tighten: the queue limit moves down to the smallest "ml", and the
     * time limit to the smallest "mt" of the matching event types.
     */
    private static void updateEventLimits(String eventTypeName) {
        try {
            //get config store from preference
            JSONArray eventTypes;
            String configStore;
            ConfigStore.load();
            configStore = ConfigStore.getConfigJson();
            // optJSONArray gives null when the key is missing, which triggers the default below.
            eventTypes = new JSONObject(configStore).optJSONArray("events");

            //load default config store
            if (eventTypes == null) {
                configStore = Preferences.getDefaultEventTypes();
                eventTypes = new JSONObject(configStore).optJSONArray("events");
            }

            // Every entry with a matching name is applied, so duplicate entries keep the smallest
            // limits.
            for (int i=0; i < eventTypes.length(); i++) {
                JSONObject obj = eventTypes.getJSONObject(i);
                String eventName = obj.optString("nm", "");
                if(eventName.equals(eventTypeName)){
                    int maxQueue = obj.optInt("ml", Preferences.getInstance().getMaxQueueToSendEvent());
                    long maxTime = obj.optLong("mt", Preferences.getInstance().getMaxTimeToSendEvent());
                    // A stored queue limit of 0 means none is set yet, so the first matching value
                    // always wins. Example: stored 100 and "ml" 1 gives 1.
                    if(Preferences.getInstance().getMaxQueueToSendEvent() == 0 ||
                               maxQueue < Preferences.getInstance().getMaxQueueToSendEvent()){
                        Preferences.getInstance().setMaxQueueToSendEvent(maxQueue);
                    }
                    // A stored time limit of -1 means none is set yet. Example: with defaults,
                    // "clc" sets 0, after which "nlt" at 43200000 cannot raise it.
                    if(Preferences.getInstance().getMaxTimeToSendEvent() == -1 ||
                                maxTime < Preferences.getInstance().getMaxTimeToSendEvent())
                        Preferences.getInstance().setMaxTimeToSendEvent(maxTime);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
