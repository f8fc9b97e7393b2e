package me.garrevo.cheshmakplussdk.core;

/**
 * An ad that reloads itself when a new remote config has been stored.
 */
public interface RefreshListener {
    /**
     * Called on the main thread by RefreshAds.refresh().
     */
    void onRefresh();
}
