// Stand-in for the B4A runtime's rapid-debug line tracking: the module and line the code last ran.
package anywheresoftware.b4a.debug;

public class RDebugUtils {
    public static String currentModule;
    public static int currentLine;
}
