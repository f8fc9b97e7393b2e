// Stand-in for the B4A runtime's RuntimePermissions: asks for a dangerous permission; the answer
// arrives as activity_permissionresult(permission, granted), later than the call.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    /** Already granted: the result is posted at once; else the activity asks, and its onRequestPermissionsResult raises it. */
    public void CheckAndRequest(BA ba, String permission) {
        Activity a = ba.currentActivity();
        if (a.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, new Object[] {permission, true});
        else
            a.requestPermissions(new String[] {permission}, 1);
    }

    /** The app's own folder on external storage (internal storage when there is none), made when missing. */
    public String GetSafeDirDefaultExternal(String subFolder) {
        java.io.File d = BA.applicationContext.getExternalFilesDir(null);
        if (d == null)
            d = BA.applicationContext.getFilesDir();
        d = new java.io.File(d, subFolder);
        d.mkdirs();
        return d.toString();
    }
}
