// Stand-in for the B4A runtime's BALayout: the panel view group of B4A, which places each child at
// absolute pixel left/top with its own width/height (layout XML gives them as android:layout_x/_y).
package anywheresoftware.b4a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.Common;

public class BALayout extends ViewGroup {
    public BALayout(Context context) {
        super(context);
    }

    public BALayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDeviceScale(float scale) {
        Common.Density = scale;
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int left, top;
        /** The layout's app:eventName, when the view's events go to subs of another name. */
        public String eventName;

        public LayoutParams(int left, int top, int width, int height) {
            super(width, height);
            this.left = left;
            this.top = top;
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            int eventAttr = c.getResources().getIdentifier("eventName", "attr", c.getPackageName());
            int[] names = eventAttr == 0 ? new int[] {android.R.attr.layout_x, android.R.attr.layout_y}
                    : new int[] {android.R.attr.layout_x, android.R.attr.layout_y, eventAttr};
            TypedArray a = c.obtainStyledAttributes(attrs, names);
            left = a.getDimensionPixelOffset(0, 0);
            top = a.getDimensionPixelOffset(1, 0);
            if (eventAttr != 0) eventName = a.getString(2);
            a.recycle();
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(0, 0, p.width, p.height);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, 0, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /** Fixed sizes are kept, match_parent fills the rest of the parent from the child's left/top. */
    private static int childSpec(int size, int start, int want) {
        int avail = Math.max(0, size - start);
        if (want >= 0) return MeasureSpec.makeMeasureSpec(want, MeasureSpec.EXACTLY);
        return MeasureSpec.makeMeasureSpec(avail, want == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    /** Exact when the parent says so, else the own fixed size, else the extent of the children. */
    private static int ownSize(int spec, int want, int content) {
        int mode = MeasureSpec.getMode(spec), size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.EXACTLY) return size;
        if (want >= 0) return want;
        if (want == LayoutParams.MATCH_PARENT && mode == MeasureSpec.AT_MOST) return size;
        return content;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int right = 0, bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            right = Math.max(right, lp.left + Math.max(0, lp.width));
            bottom = Math.max(bottom, lp.top + Math.max(0, lp.height));
        }
        ViewGroup.LayoutParams own = getLayoutParams();
        int w = ownSize(widthSpec, own == null ? LayoutParams.MATCH_PARENT : own.width, right);
        int h = ownSize(heightSpec, own == null ? LayoutParams.MATCH_PARENT : own.height, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            c.measure(childSpec(w, lp.left, lp.width), childSpec(h, lp.top, lp.height));
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            c.layout(lp.left, lp.top, lp.left + c.getMeasuredWidth(), lp.top + c.getMeasuredHeight());
        }
    }
}
