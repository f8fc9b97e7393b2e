// Stand-in for the Amir_Retrofit library: a form-url-encoded POST on a background thread, answered by
// the events <event>_onnext(Amir_ResponseBody) or <event>_onerror(String message, int code).
package aghajari.retrofit;

import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class Retrofit {
	private BA ba;
	private String baseUrl;

	public void Initialize2(BA ba, String baseUrl) {
		this.ba = ba;
		this.baseUrl = baseUrl;
	}

	/** Sends the fields to the path resolved against the base URL; the result arrives as an event after this returns. */
	public void Post(String eventName, String path, Map<?, ?> fields) {
		String event = eventName.toLowerCase(BA.cul);
		StringBuilder form = new StringBuilder();
		for (Map.Entry<?, ?> e : fields.entrySet()) {
			if (form.length() > 0) form.append('&');
			form.append(encode(e.getKey())).append('=').append(encode(e.getValue()));
		}
		Thread thread = new Thread(() -> {
			Object[] result;
			String sub;
			try {
				HttpURLConnection c = (HttpURLConnection) new URL(new URL(baseUrl), path).openConnection();
				c.setRequestMethod("POST");
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				try (OutputStream out = c.getOutputStream()) {
					out.write(form.toString().getBytes(StandardCharsets.UTF_8));
				}
				int code = c.getResponseCode();
				if (code >= 200 && code < 300) {
					sub = "_onnext";
					result = new Object[] { new Amir_ResponseBody(read(c.getInputStream())) };
				} else {
					sub = "_onerror";
					result = new Object[] { "HTTP " + code + " " + c.getResponseMessage(), code };
				}
				c.disconnect();
			} catch (IOException e) {
				sub = "_onerror";
				result = new Object[] { String.valueOf(e), -1 };
			}
			ba.raiseEventFromDifferentThread(this, null, 0, event + sub, false, result);
		});
		thread.setDaemon(true);
		thread.start();
	}

	private static String encode(Object value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	static String read(InputStream in) throws IOException {
		try (InputStream s = in) {
			return new String(s.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
