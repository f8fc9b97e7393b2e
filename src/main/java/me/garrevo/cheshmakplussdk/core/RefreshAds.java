package me.garrevo.cheshmakplussdk.core;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Registry of the ads to reload after a new remote config. Listeners are views and
 * activity-bound objects, so they are held weakly.
 */
public final class RefreshAds {

    /**
     * Weak references let a destroyed view or activity be collected without unregistering; dead
     * entries are pruned in refresh().
     */
    private static final List<WeakReference<RefreshListener>> listeners = new ArrayList<>();

    private RefreshAds() {
    }

    public static synchronized void addRefreshCallback(RefreshListener listener) {
        listeners.add(new WeakReference<>(listener));
    }

    /**
     * Tells every live listener; called on the main thread once a fetched config is expanded.
     */
    public static void refresh() {
        List<RefreshListener> live = new ArrayList<>();
        synchronized (RefreshAds.class) {
            // Walking backwards lets remove(i) drop an entry without shifting the ones still to be
            // visited.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                RefreshListener listener = listeners.get(i).get();
                if (listener == null) {
                    listeners.remove(i);
                } else {
                    // Inserting at the front undoes the backward walk, so listeners are told in
                    // registration order.
                    live.add(0, listener);
                }
            }
        }
        // Listeners run outside the lock; one added during these calls is told on the next
        // refresh.
        for (RefreshListener listener : live) {
            listener.onRefresh();
        }
    }
}
