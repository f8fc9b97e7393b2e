// Stand-in for the ad SDK's server, on the JDK's HTTP server: the SDK's config, IP information
// (country and ISP), web ad content and event collection. Its data is adserver.json beside this class,
// or another file of the same form.
package standin.adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdServer {
    private static final String BASE_PATH = "/api/v1.0/";
    private final HttpServer http;
    private final JSONObject data;
    private final List<JSONObject> events = new ArrayList<>();
    private final Map<String, Integer> nextAd = new HashMap<>();

    private AdServer(int port, String data) throws IOException, JSONException {
        this.data = new JSONObject(data);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on the loopback address (port 0: a free one) with the given data file, or the default one when null. */
    public static AdServer start(int port, Path dataOrNull) throws IOException, JSONException {
        if (dataOrNull != null) return new AdServer(port, new String(Files.readAllBytes(dataOrNull), StandardCharsets.UTF_8));
        try (InputStream in = AdServer.class.getResourceAsStream("adserver.json")) {
            return new AdServer(port, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Usage: AdServer [data-file [port]]. Prints the base URL to give the SDK's AdServerUrls.BASE_URL. */
    public static void main(String[] args) throws Exception {
        AdServer server = start(args.length > 1 ? Integer.parseInt(args[1]) : 0, args.length > 0 ? Paths.get(args[0]) : null);
        System.out.println(server.baseUrl());
    }

    public String baseUrl() {
        InetSocketAddress address = http.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + BASE_PATH;
    }

    /** The events received so far, oldest first. */
    public synchronized List<JSONObject> events() {
        return new ArrayList<>(events);
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] request = exchange.getRequestBody().readAllBytes();
        int status = 200;
        String answer;
        try {
            switch (path.startsWith(BASE_PATH) ? path.substring(BASE_PATH.length()) : "") {
                case "config": answer = config(); break;
                case "ip": answer = ipInfo(exchange).toString(); break;
                case "banner": case "interstitial": answer = nextAd(path.substring(BASE_PATH.length())); break;
                case "events": answer = receive(new String(request, StandardCharsets.UTF_8)); break;
                default: status = 404; answer = "{\"error\":\"no such path\"}";
            }
        } catch (JSONException e) {
            status = 400;
            answer = JSONObject.quote(e.getMessage());
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The app's settings, this server as its end point, and the ad config with its hash. */
    private String config() throws JSONException {
        JSONObject answer = new JSONObject(data.getJSONObject("app").toString());
        String config = data.getJSONObject("config").toString();
        answer.put("endPoints", new JSONArray().put(baseUrl()));
        answer.put("hash", sha1(config));
        answer.put("config", new JSONObject(config));
        return answer.toString();
    }

    /** Looks the caller's address (or the "ip" query parameter) up in the data's address ranges. */
    private JSONObject ipInfo(HttpExchange exchange) throws JSONException {
        String query = exchange.getRequestURI().getQuery();
        String ip = query != null && query.startsWith("ip=") ? query.substring(3) : exchange.getRemoteAddress().getAddress().getHostAddress();
        JSONObject answer = new JSONObject().put("ip", ip).put("country", "").put("isp", "");
        JSONArray ranges = data.getJSONArray("ipRanges");
        for (int i = 0; i < ranges.length(); i++) {
            JSONObject range = ranges.getJSONObject(i);
            if (ip.startsWith(range.getString("prefix"))) {
                return answer.put("country", range.getString("country")).put("isp", range.getString("isp"));
            }
        }
        return answer;
    }

    /** The ads of a type are handed out in turn. */
    private synchronized String nextAd(String type) throws JSONException {
        JSONArray ads = data.getJSONObject("ads").getJSONArray(type);
        int index = nextAd.getOrDefault(type, 0);
        nextAd.put(type, (index + 1) % ads.length());
        return ads.getJSONObject(index).toString();
    }

    /** Takes a batch of event envelopes; a batch with an event lacking its id or name is refused whole. */
    private synchronized String receive(String body) throws JSONException {
        JSONArray batch = new JSONArray(body);
        List<JSONObject> received = new ArrayList<>();
        for (int i = 0; i < batch.length(); i++) {
            JSONObject event = batch.getJSONObject(i);
            if (!event.has("id") || !event.has("nm")) throw new JSONException("event " + i + " has no id or nm");
            received.add(event);
        }
        events.addAll(received);
        return new JSONObject().put("received", received.size()).toString();
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
