package me.garrevo.cheshmakplussdk.eventlib.core.model;

/**
 * One queued event: its row id in the event database and its JSON envelope.
 */
public final class EventModel {

    private final long id;
    private final String json;

    public EventModel(long id, String json) {
        this.id = id;
        this.json = json;
    }

    public long getId() {
        return id;
    }

    public String getJson() {
        return json;
    }
}
