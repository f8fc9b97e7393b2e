// Stand-in for the B4A runtime's BA: a module's link to Android, which finds its subs by name,
// raises events to them, resumes waiting resumable subs and queues events while the activity is paused.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static Application applicationContext;

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    /** The process BA of an activity BA; null on the process BA itself. */
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public final String className;

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        sharedProcessBA = processBA != null ? processBA.sharedProcessBA : new SharedProcessBA();
        applicationContext = (Application) context.getApplicationContext();
    }

    /** What the process BA and its activity BAs share: subs, pause state, waiters, sender, last error. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        final HashMap<String, Method> subs = new HashMap<>();
        final HashMap<String, ArrayList<Object[]>> waiters = new HashMap<>();
        final HashMap<Integer, IOnActivityResult> results = new HashMap<>();
        final ArrayList<Runnable> whilePaused = new ArrayList<>();
        boolean paused = true;
        Object sender;
        Exception lastException;
    }

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    /** A sub that can suspend (Sleep, Wait For) and continue later at {@code state}. */
    public abstract static class ResumableSub {
        protected int state;
        protected int catchState;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IOnActivityResult {
        void ResultArrived(int resultCode, Intent data);
    }

    /** The activity this BA belongs to, or for the process BA the current activity. */
    public Activity currentActivity() {
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return activity != null ? activity : a == null ? null : a.activity;
    }

    public void loadHtSubs(Class<?> module) {
        for (Method m : module.getDeclaredMethods())
            if (m.getName().startsWith("_"))
                sharedProcessBA.subs.put(m.getName().substring(1).toLowerCase(cul), m);
    }

    public boolean subExists(String sub) {
        return sharedProcessBA.subs.containsKey(sub);
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Resumes a Wait For on this event if one matches the sender, else runs the sub; a missing sub is ignored. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
        SharedProcessBA s = sharedProcessBA;
        if (s.paused && !allowDuringPause)
            return null;
        Object oldSender = s.sender;
        s.sender = sender;
        try {
            ArrayList<Object[]> list = s.waiters.get(event);
            if (list != null)
                for (Object[] w : list)
                    if (w[2] == null || w[2] == sender) {
                        list.remove(w);
                        ((ResumableSub) w[0]).resume((BA) w[1], params);
                        return null;
                    }
            Method m = s.subs.get(event);
            return m == null ? null : m.invoke(null, params);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (Exception e) {
            throw rethrow(e);
        } finally {
            s.sender = oldSender;
        }
    }

    private static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) return (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
        return new RuntimeException(t);
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    /** Posts the event to the main thread; while the activity is paused it waits for the resume. */
    public Object raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwIfMissing, Object[] params) {
        whenResumed(() -> raiseEvent2(sender, false, event, throwIfMissing, params));
        return null;
    }

    /** Runs r on the main thread, later than now, and not before the activity is resumed. */
    public void whenResumed(Runnable r) {
        handler.post(() -> {
            if (sharedProcessBA.paused) sharedProcessBA.whilePaused.add(r);
            else r.run();
        });
    }

    /** A hook runs the module's sub of that name; none of the modules has one. */
    public boolean runHook(String hook, Object target, Object[] args) {
        return subExists(hook) && Boolean.TRUE.equals(raiseEvent2(target, true, hook, false, args));
    }

    public void setActivityPaused(boolean paused) {
        SharedProcessBA s = sharedProcessBA;
        s.paused = paused;
        if (!paused) {
            for (Runnable r : s.whilePaused) handler.post(r);
            s.whilePaused.clear();
        }
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public Exception getLastException() {
        return sharedProcessBA.lastException;
    }

    public Object getSender() {
        return sharedProcessBA.sender;
    }

    /** Registers a Wait For: the next matching event resumes rs instead of running the sub. */
    public void waitFor(String event, ResumableSub rs, Object senderFilter) {
        sharedProcessBA.waiters.computeIfAbsent(event.toLowerCase(cul), k -> new ArrayList<>()).add(new Object[] {rs, this, senderFilter});
    }

    public void startActivityForResult(IOnActivityResult callback, Intent intent) {
        int code = sharedProcessBA.results.size() + 1;
        while (sharedProcessBA.results.containsKey(code)) code++;
        sharedProcessBA.results.put(code, callback);
        currentActivity().startActivityForResult(intent, code);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult r = sharedProcessBA.results.remove(requestCode);
        if (r != null) r.ResultArrived(resultCode, data);
    }

    /**
     * Always false in this stub; B4A gives true when the BA belongs to a rapid-debug shell.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    public static String NumberToString(float value) {
        return Float.isNaN(value) || Float.isInfinite(value) ? Float.toString(value) : plain(new BigDecimal(Float.toString(value)));
    }

    public static String NumberToString(double value) {
        return Double.isNaN(value) || Double.isInfinite(value) ? Double.toString(value) : plain(BigDecimal.valueOf(value));
    }

    private static String plain(BigDecimal d) {
        return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Float) return NumberToString((float) (Float) o);
        if (o instanceof Double) return NumberToString((double) (Double) o);
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    /** The index of the first value equal to o (numbers compare by value), or -1. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (o instanceof Number && v instanceof Number ? ((Number) o).doubleValue() == ((Number) v).doubleValue() : String.valueOf(o).equals(String.valueOf(v)))
                return i;
        }
        return -1;
    }
}
