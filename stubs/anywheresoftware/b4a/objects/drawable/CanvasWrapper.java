// Stand-in for the B4A runtime's CanvasWrapper (text measuring on a view; text sizes in scaled
// points) and its BitmapWrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float scale;

    /**
     * This stub only reads the view's scaled density for text measuring and draws nothing, unlike
     * the B4A Canvas, whose Initialize also prepares a bitmap so that the code can draw on the
     * view.
     */
    public void Initialize(View target) {
        scale = target.getResources().getDisplayMetrics().scaledDensity;
    }

    private Paint paint(Typeface typeface, float textSize) {
        paint.setTypeface(typeface);
        paint.setTextSize(textSize * scale);
        return paint;
    }

    public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
        return paint(typeface, textSize).measureText(text);
    }

    public float MeasureStringHeight(String text, Typeface typeface, float textSize) {
        Rect r = new Rect();
        paint(typeface, textSize).getTextBounds(text, 0, text.length(), r);
        return r.height();
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
