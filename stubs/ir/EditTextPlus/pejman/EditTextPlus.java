// Stand-in for the EditTextPlus library: colours an EditText's cursor, text highlight and underline
// with the platform's own calls.
package ir.EditTextPlus.pejman;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.EditText;

public class EditTextPlus {
	public void setCursorDrawableColor(EditText editText, int color) {
		if (Build.VERSION.SDK_INT < 29 || editText.getTextCursorDrawable() == null) return;
		Drawable cursor = editText.getTextCursorDrawable().mutate();
		cursor.setTint(color);
		editText.setTextCursorDrawable(cursor);
	}

	public void setHighlightColor(EditText editText, int color) {
		editText.setHighlightColor(color);
	}

	public void setUnderLineColor(EditText editText, int color) {
		editText.setBackgroundTintList(ColorStateList.valueOf(color));
	}
}
