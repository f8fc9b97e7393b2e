/*
 * Sends one HTTP request described by the constructor's url, method, body, headers and tag. send()
 * does the blocking work with HttpURLConnection, uses the event library's request timeout and
 * turns non-2xx statuses into IOExceptions. execute() runs send() on a new thread named by tag and
 * posts the body or the exception to the callback through a main-looper Handler. setCallback must
 * come before execute's thread finishes, or the result is dropped.
 */
package me.garrevo.cheshmakplussdk.core.network;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import me.garrevo.cheshmakplussdk.eventlib.core.common.Preferences;

/**
 * One HTTP request to the ad server. execute() sends it off the main thread and hands the answer
 * to the callback on the main thread; send() sends it on the calling thread.
 */
public final class HttpRequest {

    /**
     * Method codes: POST sends the body, GET sends none.
     */
    public static final int POST = 0;
    /**
     * Any method value other than POST leaves HttpURLConnection on its default, GET, and sends no
     * body.
     */
    public static final int GET = 1;

    public interface Callback {
        void onResponse(String body);

        void onFailure(Exception e);
    }

    private final String url;
    private final int method;
    private final String body;
    private final HashMap<String, String> headers;
    private final String tag;
    private Callback callback;

    public HttpRequest(String url, int method, String body, HashMap<String, String> headers, String tag) {
        this.url = url;
        this.method = method;
        this.body = body;
        this.headers = headers;
        this.tag = tag;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void execute() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The tag names the worker thread and must not be null, since Thread rejects a null name.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Runnable result;
                try {
                    final String response = send();
                    result = () -> callback.onResponse(response);
                } catch (final Exception e) {
                    result = () -> callback.onFailure(e);
                }
                // The request is still sent when there is no callback; its outcome is then
                // discarded rather than posted.
                if (callback != null) {
                    mainHandler.post(result);
                }
            }
        }, tag).start();
    }

    /**
     * Returns the response body; a status other than 2xx is thrown as an IOException.
     */
    public String send() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The same value bounds connecting and each read; for example, 30000 gives up after 30 s
        // without a connection or without new data.
        int timeout = Preferences.getInstance() == null ? 30000 : Preferences.getInstance().getRequestTimeout();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        try {
            if (method == POST) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write((body == null ? "" : body).getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // Integer division keeps only the status class: 204 / 100 is 2 and passes, while 404 /
            // 100 is 4 and throws.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int read;
                // Bytes are gathered first and decoded once, so a multi-byte UTF-8 character split
                // across two 4096-byte chunks is not broken.
                while ((read = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, read);
                }
                return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
