// Stand-in for the B4A runtime's Msgbox: the dialogs an activity shows; a pausing activity closes
// its progress dialog.
package anywheresoftware.b4a;

import anywheresoftware.b4a.keywords.Common;

public class Msgbox {
    public static boolean isDismissing;

    public static void dismiss(boolean onPause) {
        isDismissing = true;
        Common.ProgressDialogHide();
    }
}
