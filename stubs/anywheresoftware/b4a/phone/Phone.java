// Stand-in for the B4A runtime's Phone library: device settings and the content chooser.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class Phone {
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** A Settings.Secure value, such as "android_id". */
    public static String GetSettings(String name) {
        return Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
    }

    /**
     * Lets the user pick a file of a type; raises <eventname>_result(success, dir, fileName), where
     * fileName is the picked content URI, or the path of a file URI.
     */
    public static class ContentChooser {
        private String event;

        public void Initialize(String eventName) {
            event = eventName.toLowerCase(BA.cul) + "_result";
        }

        public void Show(final BA ba, String mimeType, String title) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
            ba.startActivityForResult((resultCode, data) -> {
                Uri u = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
                Object[] result = u == null ? new Object[] {false, "", ""}
                        : new Object[] {true, "ContentDir", "file".equals(u.getScheme()) ? u.getPath() : u.toString()};
                ba.raiseEventFromDifferentThread(this, null, 0, event, false, result);
            }, Intent.createChooser(i, title));
        }
    }
}
