package me.garrevo.cheshmakplussdk.advertise;

/**
 * Closes the web ad whose page called Garrevo.close().
 */
public interface AdCloser {
    /**
     * Takes no arguments, so the implementation must already know which ad to close.
     */
    void close();
}
