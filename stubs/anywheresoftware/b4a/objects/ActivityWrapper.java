// Stand-in for the B4A runtime's ActivityWrapper: the activity's root panel (its BALayout).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.collections.List;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    private final BA ba;

    public ActivityWrapper(BA ba, String name) {
        this.ba = ba;
        setObject(ba.vg);
    }

    public void reinitializeForShell(BA ba, String name) {
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    /**
     * B4A loads a designer .bal file; this stub inflates an XML layout resource.
     */
    public void LoadLayout(String layout, BA ba) throws Exception {
        PanelWrapper.load(getObject(), layout, ba);
    }

    /** Every view under the activity, depth first. */
    public BA.IterableList GetAllViewsRecursive() {
        List all = new List();
        all.Initialize();
        addAll(getObject(), all);
        return all;
    }

    private static void addAll(ViewGroup g, List all) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            all.Add(v);
            if (v instanceof ViewGroup)
                addAll((ViewGroup) v, all);
        }
    }

    public void Finish() {
        ba.activity.finish();
    }
}
