/*
 * Decides in the background whether queued events should be flushed, then on the main thread
 * starts an upload, a remote config fetch or a device id update. A shared sent flag in Preferences
 * acts as a guard: the background step sets it before checking. It is cleared again on every path
 * where this run set it and no upload starts, including caught errors. The context is held weakly,
 * so a collected context ends the work.
 */
package me.garrevo.cheshmakplussdk.eventlib.core.task;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import me.garrevo.cheshmakplussdk.advertise.UnityAdsState;
import me.garrevo.cheshmakplussdk.eventlib.core.common.Preferences;
import me.garrevo.cheshmakplussdk.eventlib.core.db.EventDatabase;
import me.garrevo.cheshmakplussdk.eventlib.core.network.EventUploadTask;
import me.garrevo.cheshmakplussdk.eventlib.core.remote.RemoteConfigFetcher;
import me.garrevo.cheshmakplussdk.eventlib.core.utils.DeviceUtils;

public final class EventSendTask extends AsyncTask<Void, Void, Boolean> {
    private WeakReference<Context> contextRef;

    public EventSendTask(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        return shouldSendEvents();
    }

    private Boolean shouldSendEvents() {
        Context context = this.contextRef.get();
        Boolean shouldSend = Boolean.FALSE;
        if (context == null) {
            return shouldSend;
        }
        // Another run still holds the flag, so this one returns false without touching it.
        if (Preferences.getInstance().isEventSent()) {
            return shouldSend;
        }
        // Claimed before the slower checks so that a second task started meanwhile sees the flag
        // and backs off.
        Preferences.getInstance().setEventSent(true);
        try {
            if (!EventDatabase.isInitialized()) {
                EventDatabase.initialize(context);
            }
            // Elapsed time since the last send: timestamp() divided by 1000, minus the stored last
            // send value, then compared with the maximum interval divided by 1000.
            long duration = UnityAdsState.timestamp() / 1000L - Preferences.getInstance().getLastSentTimeStamp();
            // Debug message is built but never logged
            new StringBuilder("doInBackground: duration: ").append(duration).append(" interval->")
                    .append(Preferences.getInstance().getMaxTimeToSendEvent() / 1000L);
            // Send only when the interval has run out or the queue is full. With a maximum of
            // 60000 (60 after division), 30 elapsed and 5 events against a maximum of 10, the flag
            // is released and false returned. With 60 elapsed or 10 events, true is returned.
            if (duration < Preferences.getInstance().getMaxTimeToSendEvent() / 1000L && EventDatabase.getEventCount() < Preferences.getInstance().getMaxQueueToSendEvent()) {
                Preferences.getInstance().setEventSent(Boolean.FALSE);
            } else {
                shouldSend = Boolean.TRUE;
            }
            return shouldSend;
        } catch (Throwable throwable) {
            // Any failure, including database setup, releases the flag so a later run can try
            // again.
            Preferences.getInstance().setEventSent(Boolean.FALSE);
            return shouldSend;
        }
    }

    @Override
    protected final void onPostExecute(Boolean result) {
        Context context = this.contextRef.get();

        // Context already collected, so nothing can run and the flag claimed in the background
        // step is released.
        if (context == null) {
            Preferences.getInstance().setEventSent(Boolean.FALSE);
            return;
        }
        try {
            if (result) {
                // The flag stays set here; this is the only branch in this method that keeps it.
                if (Preferences.getInstance().isInitiated()) {
                    if (!EventDatabase.isInitialized()) {
                        EventDatabase.initialize(context);
                    }
                    EventUploadTask task = new EventUploadTask(context);
                    task.execute();
                } else if (Preferences.getInstance().isSendRequest()) {
                    Preferences.getInstance().setEventSent(Boolean.FALSE);
                    // With a usable android id, it is stored as the device id before the config
                    // fetch.
                    if (DeviceUtils.hasValidAndroidId(context)) {
                        Preferences.getInstance().setDeviceId(DeviceUtils.getDeviceId(context));
                        new RemoteConfigFetcher(context).fetch();
                    } else if (!Preferences.getInstance().isSendDeviceIdBroadcast()) {
                        RemoteConfigFetcher fetcher = new RemoteConfigFetcher(context);
                        fetcher.fetch();
                    } else {
                        // Seconds since the stored broadcast timestamp; once more than 2 have
                        // passed and no device id is stored, one is taken from the device.
                        long currentTimeMillis = System.currentTimeMillis() / 1000;
                        long lastTimeStamp = Preferences.getInstance().getDeviceIdBroadcastTimestamp();
                        long duration = currentTimeMillis - lastTimeStamp;

                        if (duration > 2 && Preferences.getInstance().getDeviceId() == null) {
                            Preferences.getInstance().setDeviceId(DeviceUtils.getDeviceId(context));
                        }
                    }
                } else {
                    Preferences.getInstance().setEventSent(Boolean.FALSE);
                }
            }
        } catch (Throwable e) {
            Preferences.getInstance().setEventSent(Boolean.FALSE);
        }
    }
}
