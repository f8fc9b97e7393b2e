package ir.rendator.linkdoni;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Requests that a test sends to the app's server itself, through the phone's network, as the app does. */
final class ServerRequests {
    private ServerRequests() {
    }

    /** The server's answer to a path under /WhatsappLink/: a form POST, or a GET when the form is null. */
    static byte[] ask(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://linkapp.example/WhatsappLink/" + path).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c.getInputStream().readAllBytes();
    }
}
