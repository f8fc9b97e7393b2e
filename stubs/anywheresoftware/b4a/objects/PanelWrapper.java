// Stand-in for the B4A runtime's PanelWrapper: a panel (a BALayout) that holds views at absolute
// positions and loads layouts, res/layout/<name in lower case>.xml, into itself.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    public void Initialize(BA ba, String eventName) {
        setObject(new BALayout(ba.context));
        super.Initialize(ba, eventName);
    }

    /** Adds the view at pixel left/top with pixel width/height (-1 fills the panel). */
    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(getObject().getChildAt(index));
        return w;
    }

    /**
     * B4A's LoadLayout reads a designer .bal file; this stub inflates a res/layout XML resource
     * instead, and an unknown name throws.
     */
    public void LoadLayout(String layout, BA ba) throws Exception {
        load(getObject(), layout, ba);
    }

    /**
     * Inflates the layout's merge root into the panel; binds each view with an id to the module's
     * field _<id> (a new wrapper of the field's type), wires its events to <eventName or id>_<event>,
     * gives untagged views the tag "" and scroll views their inner panel, then lays the views out.
     */
    static void load(ViewGroup panel, String layout, BA ba) throws Exception {
        Context c = panel.getContext();
        int res = c.getResources().getIdentifier(layout.toLowerCase(BA.cul), "layout", c.getPackageName());
        if (res == 0)
            throw new RuntimeException("Layout not found: " + layout);
        int first = panel.getChildCount();
        LayoutInflater.from(c).inflate(res, panel, true);
        ArrayList<View> views = new ArrayList<>();
        for (int i = first; i < panel.getChildCount(); i++)
            collect(panel.getChildAt(i), views);
        for (View v : views) {
            if (v.getTag() == null)
                v.setTag("");
            if ((v instanceof ScrollView || v instanceof HorizontalScrollView) && ((ViewGroup) v).getChildCount() == 0) {
                BALayout inner = new BALayout(c);
                inner.setTag("");
                ((ViewGroup) v).addView(inner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (v.getId() == View.NO_ID)
                continue;
            String name = c.getResources().getResourceEntryName(v.getId());
            String eventName = v.getLayoutParams() instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) v.getLayoutParams()).eventName : null;
            events(ba, v, eventName != null ? eventName : name);
            bind(ba.activity, name, v);
        }
        layoutNow(panel);
    }

    private static void collect(View v, ArrayList<View> views) {
        views.add(v);
        if (v instanceof BALayout)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), views);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(Object module, String name, View v) throws Exception {
        Field f;
        try {
            f = module.getClass().getField("_" + name);
        } catch (NoSuchFieldException e) {
            return;
        }
        if (!ObjectWrapper.class.isAssignableFrom(f.getType()))
            return;
        ObjectWrapper w = (ObjectWrapper) f.getType().getDeclaredConstructor().newInstance();
        w.setObject(v);
        f.set(module, w);
    }

    /**
     * Measures and lays out the whole tree the view is in, as a layout pass would, so that sizes read
     * right after are real: the root keeps its fixed or current size, or takes its content's.
     */
    static void layoutNow(View v) {
        View top = v;
        while (top.getParent() instanceof View)
            top = (View) top.getParent();
        ViewGroup.LayoutParams lp = top.getLayoutParams();
        top.measure(spec(lp == null ? -1 : lp.width, top.getWidth()), spec(lp == null ? -1 : lp.height, top.getHeight()));
        top.layout(top.getLeft(), top.getTop(), top.getLeft() + top.getMeasuredWidth(), top.getTop() + top.getMeasuredHeight());
    }

    private static int spec(int fixed, int current) {
        int size = fixed >= 0 ? fixed : current;
        return View.MeasureSpec.makeMeasureSpec(size, size > 0 || fixed == 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);
    }
}
