// Stand-in for the B4A runtime's StringUtils: the height a text takes in a TextView at its width.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

public class StringUtils {
    public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int width = (lp != null && lp.width >= 0 ? lp.width : view.getWidth()) - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight();
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), Math.max(1, width))
                .setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier())
                .setIncludePad(view.getIncludeFontPadding()).build();
        return layout.getHeight() + view.getCompoundPaddingTop() + view.getCompoundPaddingBottom();
    }
}
