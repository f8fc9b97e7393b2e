// Stand-in for the ad networks' ads: the placeholders that the network stand-ins' banners, interstitials and
// rewarded ads show.
package standin.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AdPlaceholder {
    private AdPlaceholder() {
    }

    /** A banner: the word "Ad" in white on the network's colour. */
    public static TextView banner(Context context, int colour) {
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(colour);
        return ad;
    }

    /** Shows a full-screen "Ad" with a Close button; a tap on "Ad" is a click, and closing it by the button or Back runs closed. */
    public static void fullScreen(Context context, Runnable clicked, Runnable closed) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setTextColor(Color.WHITE);
        ad.setTextSize(32);
        ad.setOnClickListener(v -> clicked.run());
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        box.addView(ad);
        box.addView(close);
        dialog.setContentView(box);
        dialog.setOnDismissListener(d -> closed.run());
        dialog.show();
    }
}
