package me.garrevo.cheshmakplussdk.core.log;

/**
 * Levels of the SDK's log entries.
 */
public enum LogLevel {
    /**
     * Only these two levels exist.
     */
    VERBOSE, WARN
}
