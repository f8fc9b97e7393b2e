package me.garrevo.cheshmakplussdk.advertise;

/**
 * Receiver of the ad server's answer to a web ad request.
 */
public interface AdWebListener {
    /**
     * Gets the raw response body of a successful request.
     */
    void loadContent(String json);

    /**
     * Called instead of loadContent when the request fails.
     */
    void onError(Exception e);
}
