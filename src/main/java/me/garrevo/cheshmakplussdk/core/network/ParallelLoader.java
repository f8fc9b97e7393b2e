package me.garrevo.cheshmakplussdk.core.network;

import org.json.JSONArray;

/**
 * Loads the URLs an ad page lists through Garrevo.loadInParallel, all at once, each on its own
 * thread; the answers are not used.
 */
public final class ParallelLoader {

    private final JSONArray urls;

    public ParallelLoader(JSONArray urls) {
        this.urls = urls;
    }

    public void load() {
        for (int i = 0; i < urls.length(); i++) {
            // Non-string or missing entries read as "" and are skipped.
            String url = urls.optString(i, "");
            if (!url.isEmpty()) {
                // No callback is set, so each answer is dropped and failures go unseen.
                new HttpRequest(url, HttpRequest.GET, null, null, "loadInParallel").execute();
            }
        }
    }
}
