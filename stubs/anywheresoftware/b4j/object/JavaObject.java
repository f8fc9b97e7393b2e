// Stand-in for the B4A runtime's JavaObject: calls Java members by name through reflection,
// matching boxed arguments to primitive parameters.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** The current activity. */
    public JavaObject InitializeContext(BA ba) {
        // Always the activity here; B4A's JavaObject gives the service when called from one.
        setObject(ba.currentActivity());
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        for (Constructor<?> c : Class.forName(className).getConstructors())
            if (fits(c, args)) {
                setObject(c.newInstance(args));
                return this;
            }
        throw new NoSuchMethodException(className + " constructor");
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        for (Method m : getObject().getClass().getMethods())
            if (m.getName().equals(name) && fits(m, args))
                return m.invoke(getObject(), args);
        throw new NoSuchMethodException(getObject().getClass().getName() + "." + name);
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(name, args));
        return jo;
    }

    public Object GetField(String name) throws Exception {
        return getObject().getClass().getField(name).get(getObject());
    }

    /** Each argument is an instance of its parameter's type, or a number for a numeric primitive. */
    private static boolean fits(Executable e, Object[] args) {
        Class<?>[] types = e.getParameterTypes();
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            Object a = args[i];
            if (t.isPrimitive() ? a == null || !(t == boolean.class ? a instanceof Boolean : t == char.class ? a instanceof Character : a instanceof Number)
                    : a != null && !t.isInstance(a))
                return false;
        }
        return true;
    }
}
