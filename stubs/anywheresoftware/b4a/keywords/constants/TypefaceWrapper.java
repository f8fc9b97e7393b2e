// Stand-in for the B4A runtime's TypefaceWrapper: typefaces from the assets; no icon font is in the
// tree, so MATERIALICONS is the default typeface.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static Typeface LoadFromAssets(String fileName) {
        return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName.toLowerCase(BA.cul));
    }

    /**
     * B4A returns its bundled Material Icons font here.
     */
    public static Typeface getMATERIALICONS() {
        return Typeface.DEFAULT;
    }
}
