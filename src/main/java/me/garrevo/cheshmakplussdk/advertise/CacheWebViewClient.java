/*
 * Intercepts each resource a page loads and serves it from a folder named chp under the app cache
 * directory, downloading it there first when no file exists yet. shouldInterceptRequest prunes the
 * folder through ensureCacheDir and maps the request path to a file name. It then checks with
 * isInsideDir that the file stays in the folder and picks the image or plain-bytes route by the
 * path's extension. Images are decoded and stored as PNG; anything else is copied byte for byte. A
 * URL or I/O failure returns null, so the WebView fetches the resource normally.
 */
package me.garrevo.cheshmakplussdk.advertise;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;

public class CacheWebViewClient extends WebViewClient {

    private Context context;
    private String[] imageExtensions = new String[]{"jpg", "jpeg", "png", "gif", "JPG", "JPEG", "PNG", "GIF"};

    public CacheWebViewClient(Context context) {
        this.context = context;
    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Pruning runs on every intercepted request, so a page with many resources rescans the
        // folder once per resource.
        this.ensureCacheDir(this.context.getCacheDir().getAbsolutePath() + "/chp");
        Uri uri = request.getUrl();
        String url = "http://androidpolice.com";
        // Only the request's path is appended, so the extension test sees no query string: for
        // /img/a.png?v=2 the tested string ends in a.png.
        url = url + uri.getPath();
        String path = uri.getPath();
        try {
            if (path != null) {
                // Files are named by the whole path, encoded, so two URLs ending in the same segment
                // keep a file each.
                String cacheLocation = this.context.getCacheDir().getAbsolutePath() + "/chp/" + URLEncoder.encode(path, "UTF-8");
                // A path such as ".." resolves outside the folder; returning null lets the
                // WebView load the resource itself.
                if (!isInsideDir(new File(this.context.getCacheDir().getAbsolutePath() + "/chp"), new File(cacheLocation))) {
                    return null;
                }
                if (this.isImageUrl(url)) {
                    if (!new File(cacheLocation).exists()) {
                        // The download uses the full URI, query included, while the file name uses
                        // only the path. Two URIs that differ only in their query therefore share
                        // one cached file.
                        URL resourceUrl = new URL(uri.toString());
                        Bitmap bitmap;
                        try (InputStream in = resourceUrl.openStream()) {
                            bitmap = BitmapFactory.decodeStream(in);
                        }
                        // Data that is no picture is not cached; the WebView loads it itself.
                        if (bitmap == null) {
                            return null;
                        }
                        File cacheFile = new File(cacheLocation);
                        try (FileOutputStream fileOutputStream = new FileOutputStream(cacheFile)) {
                            // PNG ignores the quality value, so the stored copy is lossless
                            // whatever the source format was.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        }
                    }
                    // Both branches end by opening the stored file, so a freshly downloaded
                    // resource is also read back from disk.
                    InputStream inputStream = this.context.getContentResolver().openInputStream(Uri.fromFile(new File(cacheLocation)));
                    return new WebResourceResponse("image/jpeg", "utf-8", inputStream);
                } else {
                    if (!new File(cacheLocation).exists()) {
                        URL resourceUrl = new URL(uri.toString());
                        File cacheFile = new File(cacheLocation);
                        try (InputStream inputStream = resourceUrl.openStream(); OutputStream outputStream = new FileOutputStream(cacheFile)) {
                            // The copy runs in 1 KB chunks until read returns -1 at the end of the
                            // stream.
                            byte[] buf = new byte[1024];
                            int len;
                            while ((len = inputStream.read(buf)) != -1) {
                                outputStream.write(buf, 0, len);
                            }
                            outputStream.flush();
                        } catch (IOException e) {
                            // A download cut short is not kept, so a later request fetches it again.
                            cacheFile.delete();
                            throw e;
                        }
                    }
                    InputStream inputStream = this.context.getContentResolver().openInputStream(Uri.fromFile(new File(cacheLocation)));
                    return new WebResourceResponse("application/octet-stream", "utf-8", inputStream);
                }
            }
        } catch (MalformedURLException e) {
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        }
        // Reached when the path is null or when a URL or I/O error was caught above.
        return null;
    }

    // Creates the cache folder, or deletes cached files older than 20 days.
    private static void ensureCacheDir(String path) {
        File dir = new File(path);
        if (dir.isDirectory()) {
            File[] cachedFiles = dir.listFiles();
            for (int i = 0; i < cachedFiles.length; ++i) {
                File file = cachedFiles[i];
                if (file != null) {
                    long lastModified = file.lastModified();
                    // File.lastModified gives 0 when the time cannot be read, and such files are
                    // never pruned.
                    if (0 < lastModified) {
                        Date dateModified = new Date(lastModified);
                        Date now = new Date(System.currentTimeMillis());
                        // Age is counted in whole days by integer division by 86,400,000 ms. A
                        // file 20 days and 23 hours old gives 20 and is kept; one 21 days old
                        // gives 21 and is deleted.
                        if (dateModified != null && now != null && 20 < (now.getTime() - dateModified.getTime()) / 86400000L)
                            file.delete();
                    }
                }
            }
        } else {
            dir.mkdirs();
        }
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        // Both paths are made canonical, resolving ".." and symbolic links, before the prefix
        // test. The trailing separator keeps a sibling folder such as chp2 from matching chp.
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Matches by suffix only and is case-sensitive against the listed forms, so a path ending in
     * .Png is not an image. A path with no extension takes the plain-bytes route.
     */
    private boolean isImageUrl(String path) {
        boolean result = false;
        for (String extension : this.imageExtensions) {
            if (path.endsWith(extension)) {
                result = true;
                break;
            }
        }
        return result;
    }
}
