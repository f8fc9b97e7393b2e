// Stand-in for the B4A runtime's CompoundButtonWrapper and its CheckBox, whose changes raise
// <eventname>_checkedchange.
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
    }
}
