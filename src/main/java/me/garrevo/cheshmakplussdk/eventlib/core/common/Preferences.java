package me.garrevo.cheshmakplussdk.eventlib.core.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Set;

/**
 * Preferences class encapsulate the SharedPreferences and it is responsible for storing,
 * and reading values from them.
 */
public final class Preferences {

    //Shared preferences definition
    public SharedPreferences prefs = null;
    /**
     * One editor is shared by every setter; each commit writes synchronously.
     */
    private SharedPreferences.Editor editor = null;

    //Singleton fields
    private static Preferences instance = null;

    // Keys for values which are stored on preferences
    private static String appKeyPrefName = "APPKEY_PREFERENCE";


    /**
     * Private constructor initializes the SharedPreference and Editor fields for further use.
     */

    private Preferences(Context context) {
        prefs = context.getSharedPreferences("garrevo_storage_preference", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * The first context wins; later calls return the same instance and ignore their argument.
     */
    public static Preferences getOrCreate(Context context) {
        if (instance == null) {
            instance = new Preferences(context);
        }
        return instance;
    }

    /**
     * Returns null until getOrCreate has run, so callers must create the instance first.
     */
    public static Preferences getInstance() {
        return instance;
    }

    /**
     * Gets the advertise id(device id)
     */
    public String getDeviceId() {
        // Locks on the singleton, so this throws if instance is null and serializes access across
        // all getters and setters.
        synchronized (instance) {
            return prefs.getString("DEVICE_ID", null);
        }
    }

    /**
     * Sets the advertise id(device id)
     */
    public void setDeviceId(String deviceId) {
        synchronized (instance) {
            editor.putString("DEVICE_ID", deviceId).commit();
        }
    }


    /**
     * Returns the assigned app key
     */
    public String getAppKey() {
        synchronized (instance) {
            return prefs.getString(appKeyPrefName, null);
        }
    }

    /**
     * Returns the success state of initializing the views on the client device.
     */
    public boolean isInitiated() {
        synchronized (instance) {
            return prefs.getBoolean("IS_INITIATE", false);
        }
    }

    /**
     * Returns the timestamp of the latest successful send of the events.
     */
    public long getLastSentTimeStamp() {
        synchronized (instance) {
            return prefs.getLong("LAST_SENT_TIME_STAMP", 0L);
        }
    }

    /**
     * Sets the timestamp of the latest successful send of the events to the given timestamp.
     */
    public void setLastSentTimeStamp(long timeStamp) {
        synchronized (instance) {
            editor.putLong("LAST_SENT_TIME_STAMP", timeStamp).commit();
        }
    }

    /**
     * Sets the current processed event ids.
     */
    public void setSentEventIds(Set sentEventIds) {
        synchronized (instance) {
            editor.putString("SENT_EVENT_IDS",
                    TextUtils.join(",", sentEventIds.toArray())).commit();
        }
    }

    /**
     * Returns the current processed event ids.
     */
    public String getSentEventIds() {
        synchronized (instance) {
            return prefs.getString("SENT_EVENT_IDS", null);
        }
    }

    /**
     * Returns whether to send the resource request or not.
     */
    public boolean isSendRequest() {
        synchronized (instance) {
            return prefs.getBoolean("SEND_REQUEST", true);
        }
    }

    /**
     * Returns the current organization of this resource.
     */
    public String getOrganization() {
        // This getter skips the lock that the others take.
        return prefs.getString("ORGANIZATION", null);
    }

    /**
     * Marks the deviceIdBroadcast request as to be sent; the stored value is always true.
     */
    public void setSendDeviceIdBroadcast(boolean isSendDeviceIdBroadcast) {
        synchronized (instance) {
            // Ignores its argument, so the flag can only be set, never cleared, through this
            // method.
            editor.putBoolean("IS_SEND_DEVICEID_BROADCAST", true).commit();
        }
    }

    /**
     * Returns whether to send the deviceIdBroadcast request or not.
     */
    public boolean isSendDeviceIdBroadcast() {
        synchronized (instance) {
            return prefs.getBoolean("IS_SEND_DEVICEID_BROADCAST", false);
        }
    }

    /**
     * Sets the timestamp of the latest DeviceIdBroadcast request to given timestamp.
     */
    public void setDeviceIdBroadcastTimestamp(long timeStamp) {
        synchronized (instance) {
            editor.putLong("DEVICEID_BROADCAST_TIMESTAMP", timeStamp).commit();
        }
    }

    /**
     * Returns last timestamp of sending deviceIdBroadcast request timestamp.
     */
    public long getDeviceIdBroadcastTimestamp() {
        synchronized (instance) {
            // -1 means no broadcast has been recorded yet.
            return prefs.getLong("DEVICEID_BROADCAST_TIMESTAMP", -1L);
        }
    }

    /**
     * Gets the end points addresses
     */
    public String getEndPoints() {
        synchronized (instance) {
            return prefs.getString("GARREVO_END_POINTS", "");
        }
    }

    /**
     * Gets the server connection request timeout in milliseconds
     */
    public int getRequestTimeout() {
        synchronized (instance) {
            return prefs.getInt("GARREVO_REQUEST_TIMEOUT", 30000);
        }
    }

    /**
     * Gets the endpoint cache lifetime
     */
    public int getEndpointCacheLifetime() {
        synchronized (instance) {
            // The value is 360000; its unit is not stated here.
            return prefs.getInt("GARREVO_ENDPOINT_CACHE_LIFETIME", 360000);
        }
    }

    /**
     * Gets the endpoint order type
     */
    public String getEndpointOrder() {
        synchronized (instance) {
            return prefs.getString("GARREVO_ENDPOINT_ORDER", "sequential");
        }
    }

    /**
     * Gets the last config update timestamp
     */
    public long getConfigLastUpdateTimeStamp() {
        synchronized (instance) {
            return prefs.getLong("GARREVO_CONFIGURATION_LAST_UPDATE_TIME_STAMP", 0);
        }
    }

    /**
     * Returns the address of the remote server.
     */
    public String getLogServerAddress() {
        synchronized (instance) {
            return prefs.getString("LOG_SERVER_ADDRESS", "https://lg.analytics.example/v1/log");
        }
    }


    /**
     * Gets the retry status codes in string format
     */
    public String getRetryStatusCodes() {
        synchronized (instance) {
            return prefs.getString("GARREVO_RETRY_STATUS_CODES", "[408, 429, 502, 503, 504]");
        }
    }

    /**
     * Gets the event types list in string format
     */
    public String getEventTypes() {
        synchronized (instance) {
            // Falls back to the same JSON that getDefaultEventTypes returns; both must change
            // together.
            return prefs.getString("EVENTS_TYPE", "{\"rc\":10," +
                    "\"events\":[" +
                    "{\"nm\":\"clc\",\"mt\":0,\"ml\":1}," +
                    "{\"nm\":\"imp\",\"mt\":0,\"ml\":1}," +
                    "{\"nm\":\"nlt\",\"mt\":43200000,\"ml\":100}" +
                    "]}");
        }
    }

    /**
     * Gets default EventTypes.
     */

    public static String getDefaultEventTypes() {
        return "{\"rc\":10," +
                "\"events\":[" +
                    "{\"nm\":\"clc\",\"mt\":0,\"ml\":1}," +
                    "{\"nm\":\"imp\",\"mt\":0,\"ml\":1}," +
                    "{\"nm\":\"nlt\",\"mt\":43200000,\"ml\":100}" +
                "]}";
    }

    /**
     * Gets max time to send event
     */
    public long getMaxTimeToSendEvent() {
        synchronized (instance) {
            // -1 means unset; EventTracker.updateEventLimits relies on this default.
            return prefs.getLong("MAX_TIME_TO_SEND_EVENT", -1);
        }
    }

    /**
     * Set max time to send event
     */
    public void setMaxTimeToSendEvent(long time) {
        synchronized (instance) {
            editor.putLong("MAX_TIME_TO_SEND_EVENT", time).commit();
        }
    }

    /**
     * Gets max queue to send event
     */
    public int getMaxQueueToSendEvent() {
        synchronized (instance) {
            // 0 means unset; EventTracker.updateEventLimits relies on this default.
            return prefs.getInt("MAX_QUEUE_TO_SEND_EVENT", 0);
        }
    }

    /**
     * Set max queue to send event
     */
    public void setMaxQueueToSendEvent(int val) {
        synchronized (instance) {
            editor.putInt("MAX_QUEUE_TO_SEND_EVENT", val).commit();
        }
    }

    /**
     * Gets last event count
     */
    public long getLastEventCount() {
        synchronized (instance) {
            return prefs.getLong("LAST_EVENT_COUNT", 0);
        }
    }

    /**
     * Set last event count
     */
    public void setLastEventCount(long val) {
        synchronized (instance) {
            editor.putLong("LAST_EVENT_COUNT", val).commit();
        }
    }

    /**
     * Gets event sent status
     */
    public Boolean isEventSent() {
        synchronized (instance) {
            return prefs.getBoolean("IS_EVENT_SENT", false);
        }
    }

    /**
     * Set event sent status
     */
    public void setEventSent(Boolean val) {
        synchronized (instance) {
            editor.putBoolean("IS_EVENT_SENT", val).commit();
        }
    }

    /**
     * Gets the config hash
     */
    public String getConfigHash() {
        synchronized (instance) {
            return prefs.getString("CONFIG_HASH", null);
        }
    }


}
