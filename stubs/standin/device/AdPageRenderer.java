// Stand-in for the phone's renderer of the SDK's web ads: Robolectric's WebView runs no script, so once a page is
// loaded this makes the call its script makes, Garrevo.onAdLoaded(JSON.stringify(info)), on the page's "Garrevo"
// interface; it gives the page the frame its parent lays out, its text as a person reads it, and makes the call of
// an element's onclick when its text is tapped. The start command's phone and the tests shadow WebView with it.
package standin.device;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.garrevo.cheshmakplussdk.advertise.AdInterface;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(WebView.class)
public class AdPageRenderer extends ShadowWebView {
    private static final Pattern ON_AD_LOADED = Pattern.compile("Garrevo\\.onAdLoaded\\(JSON\\.stringify\\((\\{.*?\\})\\)\\)"),
            ELEMENT = Pattern.compile("<(\\w+)([^>]*)>([^<]*)<"),
            ON_CLICK = Pattern.compile("onclick=\"Garrevo\\.(\\w+)\\((?:JSON\\.stringify\\((\\{.*?\\})\\))?\\)\"");

    /** The page fills the frame that its parent gives it (Robolectric's web engine leaves it none). */
    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return reflector(ViewFrame.class, realView).setFrame(left, top, right, bottom);
    }

    @ForType(View.class)
    interface ViewFrame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }

    @Implementation
    @Override
    protected void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
        Matcher call = ON_AD_LOADED.matcher(data);
        AdInterface page = (AdInterface) getJavascriptInterface("Garrevo");
        if (call.find() && page != null) {
            // The call is posted to the main looper; a real WebView runs the whole page script,
            // and calls a JavaScript interface on a thread of its own, not the main one.
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    page.onAdLoaded(new JSONObject(call.group(1)).toString());
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
            });
        }
    }

    /** The page as a person reads it: its texts, a button's in brackets. */
    public String text() {
        StringBuilder s = new StringBuilder();
        for (Matcher e = elements(); e.find(); ) {
            String t = e.group(3).trim();
            if (!t.isEmpty()) s.append(s.length() == 0 ? "" : " ").append(e.group(1).equals("button") ? "[" + t + "]" : t);
        }
        return s.toString();
    }

    /** A tap on the page's text: the call that its element's onclick makes on the page's "Garrevo" interface; false if none reads it. */
    public boolean tap(String text) {
        for (Matcher e = elements(); e.find(); ) {
            Matcher call = ON_CLICK.matcher(e.group(2));
            if (!e.group(3).trim().equals(text) || !call.find()) continue;
            Object page = getJavascriptInterface("Garrevo");
            try {
                if (call.group(2) == null) AdInterface.class.getMethod(call.group(1)).invoke(page);
                else AdInterface.class.getMethod(call.group(1), String.class).invoke(page, new JSONObject(call.group(2)).toString());
            } catch (ReflectiveOperationException | JSONException x) {
                throw new IllegalStateException(x);
            }
            return true;
        }
        return false;
    }

    private Matcher elements() {
        LoadData page = getLastLoadData();
        return ELEMENT.matcher(page == null ? "" : page.data.replaceAll("(?s)<script.*?</script>", ""));
    }
}
