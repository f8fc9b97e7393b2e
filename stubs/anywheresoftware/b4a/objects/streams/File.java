// Stand-in for the B4A runtime's File: files by folder and name; DirAssets names the app's assets.
package anywheresoftware.b4a.objects.streams;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    /** The file's content; a file of the assets when dir is DirAssets. */
    public static InputStream open(String dir, String fileName) throws IOException {
        if (dir.equals(ASSETS))
            return BA.applicationContext.getAssets().open(fileName.toLowerCase(BA.cul));
        // Only DirAssets is special here; B4A's File also opens the ContentDir names that
        // ContentChooser gives as content URIs.
        return new FileInputStream(new java.io.File(dir, fileName));
    }

    public static boolean Exists(String dir, String fileName) throws IOException {
        if (!dir.equals(ASSETS))
            return new java.io.File(dir, fileName).exists();
        try (InputStream in = open(dir, fileName)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static void WriteString(String dir, String fileName, String text) throws IOException {
        Files.write(new java.io.File(dir, fileName).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    public static String ReadString(String dir, String fileName) throws IOException {
        try (InputStream in = open(dir, fileName)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** One line per item. */
    public static void WriteList(String dir, String fileName, List list) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getSize(); i++)
            sb.append(list.Get(i)).append('\n');
        WriteString(dir, fileName, sb.toString());
    }

    public static List ReadList(String dir, String fileName) throws IOException {
        List l = new List();
        l.Initialize();
        String text = ReadString(dir, fileName);
        if (!text.isEmpty())
            for (String line : text.split("\r?\n"))
                l.Add(line);
        return l;
    }

    /**
     * Copies the file on another thread; then raises complete(Boolean success) with the returned
     * object as its sender, so that a Wait For can tell its own copy apart.
     */
    public static Object CopyAsync(final BA ba, final String dirSrc, final String fileSrc, final String dirDst, final String fileDst) {
        final Object sender = new Object();
        new Thread(() -> {
            boolean ok;
            try (InputStream in = open(dirSrc, fileSrc); OutputStream out = new FileOutputStream(new java.io.File(dirDst, fileDst))) {
                in.transferTo(out);
                ok = true;
            } catch (IOException e) {
                BA.LogInfo("CopyAsync: " + e);
                ok = false;
            }
            ba.raiseEventFromDifferentThread(sender, null, 0, "complete", true, new Object[] {ok});
        }).start();
        return sender;
    }
}
