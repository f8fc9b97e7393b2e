// Stand-in for the B4A runtime's HorizontalScrollViewWrapper: a HorizontalScrollView around one inner panel.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) getObject().getChildAt(0));
        return p;
    }

    /** Scrolls to the right end (true) or the left end, after laying out the views just added. */
    public void FullScroll(boolean right) {
        HorizontalScrollView h = getObject();
        h.measure(View.MeasureSpec.makeMeasureSpec(h.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h.getHeight(), View.MeasureSpec.EXACTLY));
        h.layout(h.getLeft(), h.getTop(), h.getRight(), h.getBottom());
        h.fullScroll(right ? View.FOCUS_RIGHT : View.FOCUS_LEFT);
    }
}
