/*
 * Queues tracked events as JSON text rows in one SQLite table until they are sent and then deleted
 * by id. Every method uses the static handle that initialize sets, so initialize must run first;
 * isInitialized reports whether it has.
 */
package me.garrevo.cheshmakplussdk.eventlib.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import me.garrevo.cheshmakplussdk.eventlib.core.model.EventModel;

/**
 * SQLite queue of the tracked events until they are sent.
 */
public final class EventDatabase {

    private static SQLiteDatabase database = null;

    private EventDatabase() {
    }

    public static synchronized void initialize(Context context) {
        // Using the application context keeps the helper from holding an activity. Calling
        // initialize again opens a new handle in place of the old one.
        database = new SQLiteOpenHelper(context.getApplicationContext(), "garrevo_events.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Autoincrement ids only grow, which is what lets getEvents treat id order as
                // arrival order.
                db.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY AUTOINCREMENT, event TEXT NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public static boolean isInitialized() {
        return database != null;
    }

    public static void insertEvent(String eventJson) {
        ContentValues values = new ContentValues();
        values.put("event", eventJson);
        database.insert("events", null, values);
    }

    public static int getEventCount() {
        // queryNumEntries returns a long, which is cut to int here.
        return (int) DatabaseUtils.queryNumEntries(database, "events");
    }

    /**
     * All queued events, oldest first.
     */
    public static List<EventModel> getEvents() {
        List<EventModel> events = new ArrayList<>();
        // Try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor = database.query("events", new String[]{"id", "event"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                events.add(new EventModel(cursor.getLong(0), cursor.getString(1)));
            }
        }
        return events;
    }

    public static void deleteEvents(Set<?> ids) {
        database.beginTransaction();
        try {
            for (Object id : ids) {
                // Each id is matched through its String.valueOf text; an id with no row deletes
                // nothing.
                database.delete("events", "id = ?", new String[]{String.valueOf(id)});
            }
            database.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was not reached, as when a delete throws, this rolls
            // back so that no row of the set is removed.
            database.endTransaction();
        }
    }
}
