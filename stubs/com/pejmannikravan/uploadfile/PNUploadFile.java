// Stand-in for the PNUploadFile library: sends a file as a multipart/form-data request on a background
// thread, answered by the events <event>_onfileuploaded(String serverMessage, Object tag) or <event>_onerror.
package com.pejmannikravan.uploadfile;

import anywheresoftware.b4a.BA;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

public class PNUploadFile {
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	/** Uploads the file in the form field fieldName; the tag comes back with the event. The last argument's meaning is not known here. */
	public void StartUpload(String method, Object tag, String filePath, String url, String fieldName, int option) {
		Thread thread = new Thread(() -> {
			String sub = "_onerror", message;
			try {
				File file = new File(filePath);
				String boundary = "----PNUpload" + System.nanoTime();
				String type = URLConnection.guessContentTypeFromName(file.getName());
				byte[] head = ("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fieldName + "\"; filename=\""
						+ file.getName() + "\"\r\nContent-Type: " + (type == null ? "application/octet-stream" : type) + "\r\n\r\n")
						.getBytes(StandardCharsets.UTF_8);
				byte[] tail = ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
				HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
				c.setRequestMethod(method);
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
				c.setFixedLengthStreamingMode(head.length + file.length() + tail.length);
				try (OutputStream out = c.getOutputStream(); InputStream in = new FileInputStream(file)) {
					out.write(head);
					in.transferTo(out);
					out.write(tail);
				}
				int code = c.getResponseCode();
				boolean ok = code >= 200 && code < 300;
				message = read(ok ? c.getInputStream() : c.getErrorStream());
				if (ok) sub = "_onfileuploaded";
				else if (message.isEmpty()) message = "HTTP " + code + " " + c.getResponseMessage();
				c.disconnect();
			} catch (IOException e) {
				message = String.valueOf(e);
			}
			ba.raiseEventFromDifferentThread(this, null, 0, eventName + sub, false, new Object[] { message, tag });
		});
		thread.setDaemon(true);
		thread.start();
	}

	private static String read(InputStream in) throws IOException {
		if (in == null) return "";
		try (InputStream s = in) {
			return new String(s.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
