package ir.rendator.linkdoni;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import standin.device.Device;

/** The app's server as a test sets it up, and requests that a test sends to it itself, through the phone's network, as the app does. */
final class ServerRequests {
    private ServerRequests() {
    }

    /** Starts the servers with the app's server holding the seed of these lines instead of the default one. */
    static void serveSeed(List<String> lines) throws Exception {
        Path seed = Files.createTempFile("seed", ".txt");
        // The seed file is deleted when the test JVM exits, so every call leaves its own file in
        // place until the run ends.
        seed.toFile().deleteOnExit();
        Files.write(seed, lines, StandardCharsets.UTF_8);
        Device.startServers(seed);
    }

    /** The server's answer to a path under /WhatsappLink/: a form POST, or a GET when the form is null. */
    static byte[] ask(String path, String form) throws Exception {
        // openConnection does not connect yet, so setting the output flag below still decides the
        // method.
        HttpURLConnection c = (HttpURLConnection) new URL("http://linkapp.example/WhatsappLink/" + path).openConnection();
        if (form != null) {
            // Writing a body makes this a POST. With a null form there is no body, so the request
            // stays a GET.
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream sends the request, and it throws on an error status, so a failing answer
        // fails the test instead of returning bytes.
        return c.getInputStream().readAllBytes();
    }

    /** The server's answer to a form POST to newwhatapplink.php, the path of the app's actions. */
    static String post(String form) throws Exception {
        return new String(ask("newwhatapplink.php", form), StandardCharsets.UTF_8);
    }
}
