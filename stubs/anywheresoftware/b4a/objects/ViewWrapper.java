// Stand-in for the B4A runtime's ViewWrapper: the base of the view wrappers; position and size are the
// view's B4A layout params, and its events go to the module's <eventname>_click, ... subs.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.CompoundButton;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    /** Wires the events of the wrapped view; the wrappers that create a view do so first. */
    public void Initialize(BA ba, String eventName) {
        events(ba, getObject(), eventName);
    }

    /** Wires each event of v whose sub <eventName>_<event> exists in the module. */
    public static void events(final BA ba, View v, String eventName) {
        final String e = eventName.toLowerCase(BA.cul);
        if (ba.subExists(e + "_click"))
            v.setOnClickListener(x -> ba.raiseEvent(x, e + "_click"));
        if (ba.subExists(e + "_longclick"))
            v.setOnLongClickListener(x -> {
                ba.raiseEvent(x, e + "_longclick");
                return true;
            });
        if (v instanceof CompoundButton && ba.subExists(e + "_checkedchange"))
            ((CompoundButton) v).setOnCheckedChangeListener((b, checked) -> ba.raiseEvent(b, e + "_checkedchange", checked));
        if (v instanceof EditText && ba.subExists(e + "_textchanged"))
            ((EditText) v).addTextChangedListener(new TextWatcher() {
                String old = "";

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    ba.raiseEvent(v, e + "_textchanged", old, s.toString());
                }
            });
    }

    private ViewGroup.LayoutParams lp() {
        return getObject().getLayoutParams();
    }

    public int getWidth() {
        ViewGroup.LayoutParams lp = lp();
        return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
    }

    public void setWidth(int width) {
        lp().width = width;
        getObject().requestLayout();
    }

    public int getHeight() {
        ViewGroup.LayoutParams lp = lp();
        return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
    }

    public void setHeight(int height) {
        lp().height = height;
        getObject().requestLayout();
    }

    public int getTop() {
        return lp() instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp()).top : getObject().getTop();
    }

    public void setTop(int top) {
        ((BALayout.LayoutParams) lp()).top = top;
        getObject().requestLayout();
    }

    public void setLeft(int left) {
        ((BALayout.LayoutParams) lp()).left = left;
        getObject().requestLayout();
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /** Shows or hides the view at once, fading it in or out over the given milliseconds. */
    public void SetVisibleAnimated(int duration, boolean visible) {
        if (getVisible() == visible)
            return;
        setVisible(visible);
        AlphaAnimation a = new AlphaAnimation(visible ? 0 : 1, visible ? 1 : 0);
        a.setDuration(duration);
        getObject().startAnimation(a);
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public boolean RequestFocus() {
        return getObject().requestFocus();
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }
}
