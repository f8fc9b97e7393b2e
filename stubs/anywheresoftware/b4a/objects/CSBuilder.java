// Stand-in for the B4A runtime's CSBuilder: builds styled text; each style runs from where it is
// opened to the Pop that closes it.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;

import java.util.ArrayList;

public class CSBuilder {
    private SpannableStringBuilder text;
    private final ArrayList<Object[]> open = new ArrayList<>();

    public CSBuilder Initialize() {
        text = new SpannableStringBuilder();
        open.clear();
        return this;
    }

    public CSBuilder Typeface(Typeface typeface) {
        open.add(new Object[] {new TypefaceSpan(typeface), text.length()});
        return this;
    }

    /** Size in dip. */
    public CSBuilder Size(int size) {
        open.add(new Object[] {new AbsoluteSizeSpan(size, true), text.length()});
        return this;
    }

    public CSBuilder Append(CharSequence s) {
        text.append(s);
        return this;
    }

    public CSBuilder PopAll() {
        for (int i = open.size() - 1; i >= 0; i--)
            text.setSpan(open.get(i)[0], (Integer) open.get(i)[1], text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        open.clear();
        return this;
    }
}
