// Stand-in for the B4A runtime's DialogResponse constants (Android's DialogInterface buttons).
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
    public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE;
}
