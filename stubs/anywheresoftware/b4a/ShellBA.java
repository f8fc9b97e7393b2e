// Stand-in for the B4A runtime's ShellBA: the BA of rapid-debug builds; with no debugger attached
// here it is a plain BA.
package anywheresoftware.b4a;

import android.content.Context;

public class ShellBA extends BA {
    public ShellBA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        super(context, vg, processBA, packageName, className);
    }
}
