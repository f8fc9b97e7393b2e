package me.garrevo.cheshmakplussdk.eventlib.core.config;

import me.garrevo.cheshmakplussdk.eventlib.core.common.Preferences;

/**
 * The event type config ("rc" and the "events" limits) as stored under EVENTS_TYPE from the remote
 * config's "event" field.
 */
public final class ConfigStore {

    /**
     * Holds the default event types until load() finds a Preferences instance.
     */
    private static String configJson = Preferences.getDefaultEventTypes();

    private ConfigStore() {
    }

    /**
     * Reads the stored config again; without preferences the last one read is kept.
     */
    public static void load() {
        // Before Preferences exists this keeps the previous value, so the config is never null
        // from here.
        if (Preferences.getInstance() != null) {
            configJson = Preferences.getInstance().getEventTypes();
        }
    }

    public static String getConfigJson() {
        return configJson;
    }
}
