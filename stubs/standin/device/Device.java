// Stand-in for the phone: hosts the app in Robolectric with the stand-in servers behind its network, follows the
// activities that the app starts and finishes, and takes a person's taps, typing and back presses. The start
// command (Start) and the tests drive the app through these helpers.
package standin.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import me.garrevo.cheshmakplussdk.advertise.AdServerUrls;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import standin.adserver.AdServer;
import standin.appserver.AppServer;

public final class Device {
    /** The device's id, as Settings.Secure.ANDROID_ID gives it. */
    public static final String ANDROID_ID = "5f3a9c1e7b2d4086";
    /** The app's modules, whose statics a new process starts afresh. */
    private static final String[] MODULES = {"main", "main2", "viewallac", "searchac", "managelinks", "sendlink",
            "pncodehelper_ma", "starter", "firebasemessaging"};
    /** The ad SDK's singletons, and its classes and ad networks that record what they started: empty in a new process. */
    private static final String[][] SDK = {{"me.garrevo.cheshmakplussdk.core.GarrevoPlus", "contextInstance"},
            {"me.garrevo.cheshmakplussdk.core.PlusPreferences", "instance"}, {"me.garrevo.cheshmakplussdk.eventlib.core.common.Preferences", "instance"},
            {"me.garrevo.cheshmakplussdk.eventlib.EventTracker", "tracker"}, {"me.garrevo.cheshmakplussdk.eventlib.core.db.EventDatabase", "database"},
            {"me.garrevo.cheshmakplussdk.core.RefreshAds"}, {"me.garrevo.cheshmakplussdk.advertise.AdMobAd"},
            {"me.garrevo.cheshmakplussdk.advertise.GarrevoAdUtils"}, {"me.garrevo.cheshmakplussdk.advertise.UnityAdsState"},
            {"me.garrevo.cheshmakplussdk.advertise.IronSourceAd"}, {"com.unity3d.ads.UnityAds"}, {"com.unity3d.services.banners.UnityBanners"},
            {"com.chartboost.sdk.Chartboost"}, {"com.ironsource.mediationsdk.IronSource"}};
    private static final Map<Field, Object> pristine = new HashMap<>();
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private static AppServer appServer;
    private static AdServer adServer;
    private static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS", NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static PrintStream out;
    private static Intent lastIntent, chooser, asking;
    private static Activity chooserOwner, askingOwner;
    private static int toasts;
    private static final List<Dialog> dialogs = new ArrayList<>();
    /** The phone's pictures in its media store, the n-th with id n. */
    private static final List<File> pictures = new ArrayList<>();

    private Device() {
    }

    /** Starts the app's server (with the seed file, or its default seed when null) and the ad SDK's, and points the network at them. */
    public static AppServer startServers(Path seedOrNull) throws Exception {
        return startServers(seedOrNull, null);
    }

    /** As startServers(seed), the ad SDK's server answering from the data file (its default data when null). */
    public static AppServer startServers(Path seedOrNull, Path adDataOrNull) throws Exception {
        stopServers();
        appServer = AppServer.start(0, seedOrNull);
        adServer = AdServer.start(0, adDataOrNull);
        AdServerUrls.BASE_URL = adServer.baseUrl();
        network(true);
        return appServer;
    }

    public static void stopServers() {
        if (appServer != null) appServer.stop();
        if (adServer != null) adServer.stop();
        appServer = null;
        adServer = null;
    }

    /** The phone's network: on, the app's hosts are answered by the app server (the JVM's HTTP proxy); off, nothing answers. */
    public static void network(boolean on) throws IOException {
        int port;
        if (on) {
            port = appServer.port();
        } else {
            // When off, the proxy points at a port just closed, so connections are refused. A
            // phone without network fails earlier, at looking up the host, so here the app sees a
            // refused connection, not an unknown host.
            try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = closed.getLocalPort();
            }
        }
        System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /**
     * A phone fresh from the box with the app installed and not yet run: its statics as a new process has them, an
     * android_id, free storage, a media store, and as other apps only a browser for web links, the chooser and the permission dialog.
     * What happens is told to echo, or to no one when null.
     */
    public static void setUp(PrintStream echo) throws Exception {
        out = echo;
        stack.clear();
        dialogs.clear();
        pictures.clear();
        lastIntent = chooser = asking = null;
        chooserOwner = askingOwner = null;
        toasts = ShadowToast.shownToastCount();
        resetApp();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 262144, 131072, 131072);
        shadowOf(app).checkActivities(true);
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER), ask = new IntentFilter(ASK);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        ask.addCategory(Intent.CATEGORY_DEFAULT);
        String permissions = app.getPackageManager().getPermissionControllerPackageName();
        for (Object[] a : new Object[][] {{"Browser", web}, {"Chooser", choose}, {"Permissions", ask}}) {
            ComponentName c = new ComponentName(a[1] == ask && permissions != null ? permissions : "standin.phone", "standin.phone." + a[0]);
            pm.addActivityIfNotPresent(c);
            pm.addIntentFilterForActivity(c, (IntentFilter) a[1]);
        }
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
    }

    /** Puts every static of the app's modules and its ad SDK back to its value before the app first ran, as a new process would. */
    public static void resetApp() throws Exception {
        for (String[] c : SDK) {
            for (Field f : Class.forName(c[0]).getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || c.length > 1 && !f.getName().equals(c[1])) continue;
                f.setAccessible(true);
                Object value = f.get(null);
                if (value instanceof HashSet || value instanceof ArrayList) ((Collection<?>) value).clear();
                else if (!Modifier.isFinal(f.getModifiers())) f.set(null, f.getType() == boolean.class ? false : null);
                if (value instanceof Closeable) ((Closeable) value).close(); // the old process's database
            }
        }
        for (String m : MODULES) {
            for (Field f : Class.forName("ir.rendator.linkdoni." + m).getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
                f.setAccessible(true);
                if (!pristine.containsKey(f)) pristine.put(f, f.get(null));
                f.set(null, pristine.get(f));
            }
        }
    }

    /** Taps the app's icon: starts its launcher activity and waits until its screen has been built. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        View content = current().findViewById(android.R.id.content);
        pumpUntil(() -> content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0
                && ((ViewGroup) ((ViewGroup) content).getChildAt(0)).getChildCount() > 0, 10000);
        return current();
    }

    /** The activity on top, or null when the app is closed. */
    public static Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The last Intent that the app started. */
    public static Intent lastIntent() {
        return lastIntent;
    }

    /** Lets time pass: the main looper runs in step with real time for that many milliseconds. */
    public static void pump(long ms) {
        pumpUntil(() -> false, ms);
    }

    /** Lets time pass until the condition holds (true) or the time is up (false). */
    public static boolean pumpUntil(BooleanSupplier done, long timeoutMs) {
        long start = System.nanoTime(), ran = 0;
        while (true) {
            long now = (System.nanoTime() - start) / 1000000;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - ran));
            ran = now;
            follow();
            if (done.getAsBoolean()) return true;
            if (now >= timeoutMs) return false;
            try {
                Thread.sleep(Math.min(10, timeoutMs - now));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Does what the phone does about what the app did: starts activities, closes finished ones, shows toasts and dialogs. */
    private static void follow() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            lastIntent = i;
            if (i.getComponent() != null && i.getComponent().getPackageName().equals(app.getPackageName())) {
                open(i);
            } else if (ASK.equals(i.getAction())) {
                asking = i;
                askingOwner = current();
                if (inGrantedGroup(i.getStringArrayExtra(NAMES))) answer(true);
                else say(asking());
            } else {
                // An intent for another app is only told and recorded. No activity of that app
                // opens, and the app stays on top. On a phone, the chooser or browser comes to the
                // front and the app is paused and stopped.
                say("intent: " + describe(i));
                Intent inner = i.getParcelableExtra(Intent.EXTRA_INTENT);
                if (inner != null && Intent.ACTION_GET_CONTENT.equals(inner.getAction())) {
                    chooser = i;
                    chooserOwner = current();
                }
            }
        }
        for (int k = stack.size() - 1; k >= 0; k--) {
            ActivityController<? extends Activity> c = stack.get(k);
            if (!c.get().isFinishing()) continue;
            boolean top = k == stack.size() - 1;
            stack.remove(k);
            if (top) c.pause();
            c.stop().destroy();
            if (top && !stack.isEmpty()) {
                stack.get(stack.size() - 1).restart().resume().topActivityResumed(true);
                say("screen: " + current().getLocalClassName());
            } else if (stack.isEmpty()) {
                say("the app is closed; the phone's home screen shows its icon: " + label());
            }
        }
        for (int n = ShadowToast.shownToastCount(); toasts < n; toasts = n)
            say("toast: " + ShadowToast.getTextOfLatestToast());
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && !dialogs.contains(d)) {
                dialogs.add(d);
                say(dialog(d));
            }
    }

    private static void open(Intent i) {
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) below.pause();
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        stack.add(Robolectric.buildActivity(cls, i).setup());
        if (below != null) below.stop();
        say("screen: " + current().getLocalClassName());
    }

    private static String label() {
        Application app = RuntimeEnvironment.getApplication();
        return String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager()));
    }

    private static void say(String line) {
        if (out != null) out.println(line);
    }

    private static String describe(Intent i) {
        StringBuilder s = new StringBuilder(String.valueOf(i.getAction()));
        if (i.getData() != null) s.append(' ').append(i.getData());
        if (i.getType() != null) s.append(" type ").append(i.getType());
        if (i.getStringExtra(Intent.EXTRA_TITLE) != null) s.append(" title \"").append(i.getStringExtra(Intent.EXTRA_TITLE)).append('"');
        if (i.getStringExtra(Intent.EXTRA_TEXT) != null) s.append(" text \"").append(i.getStringExtra(Intent.EXTRA_TEXT)).append('"');
        Intent inner = i.getParcelableExtra(Intent.EXTRA_INTENT);
        if (inner != null) s.append(" (").append(describe(inner)).append(')');
        return s.toString();
    }

    private static String asking() {
        return "permission: allow " + label() + " " + String.join(", ", asking.getStringArrayExtra(NAMES)) + "? [Allow] [Deny]";
    }

    /** Storage permissions are one group: Android grants one at once, unasked, when another of the group is granted. */
    private static boolean inGrantedGroup(String[] names) {
        List<String> storage = List.of("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        for (String n : names) if (!storage.contains(n)) return false;
        for (String n : storage) if (RuntimeEnvironment.getApplication().checkSelfPermission(n) == PackageManager.PERMISSION_GRANTED) return true;
        return false;
    }

    /** The person's answer to the permission request: each permission asked for granted or denied. */
    private static void answer(boolean allow) {
        String[] names = asking.getStringArrayExtra(NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        Intent asked = asking;
        asking = null;
        shadowOf(askingOwner).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra(NAMES, names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /** The dialog on top of the current activity, if one shows. */
    private static Dialog dialog() {
        for (int k = dialogs.size() - 1; k >= 0; k--) {
            Dialog d = dialogs.get(k);
            if (d.isShowing() && (d.getOwnerActivity() == null || d.getOwnerActivity() == current())) return d;
        }
        return null;
    }

    private static String dialog(Dialog d) {
        for (View v : seen(d.getWindow().getDecorView()))
            if (page(v) != null) return "dialog: " + text(v);
        StringBuilder s = new StringBuilder("dialog:");
        if (d instanceof AlertDialog) {
            AlertDialog a = (AlertDialog) d;
            View icon = a.findViewById(android.R.id.icon);
            if (icon != null && icon.getVisibility() == View.VISIBLE) s.append(' ').append(text(icon));
            s.append(" \"").append(shadowOf(a).getTitle()).append("\" \"").append(shadowOf(a).getMessage()).append('"');
            for (int b : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE})
                if (a.getButton(b) != null && a.getButton(b).getVisibility() == View.VISIBLE)
                    s.append(" [").append(a.getButton(b).getText()).append(']');
            for (int i = 0; a.getListView() != null && i < a.getListView().getCount(); i++)
                s.append(" (").append(a.getListView().getItemAtPosition(i)).append(')');
        }
        return s.toString();
    }

    /** What the person sees, one line a view: its name and text; a nameless tappable panel shows its texts in brackets. */
    public static String screen() {
        StringBuilder s = new StringBuilder();
        Activity a = current();
        if (a == null) return "home screen: " + label() + "\n";
        s.append("screen: ").append(a.getLocalClassName());
        if (a.getActionBar() != null && a.getActionBar().isShowing()) s.append(" \"").append(a.getTitle()).append('"');
        s.append('\n');
        View content = a.findViewById(android.R.id.content);
        for (View v : seen(content)) {
            String line = v == content ? "" : line(v);
            if (line.isEmpty()) continue;
            for (View p = v; p.getParent() != content && p.getParent() instanceof View; p = (View) p.getParent())
                if (!line((View) p.getParent()).isEmpty()) s.append("  ");
            s.append(line).append('\n');
        }
        Dialog d = dialog();
        if (d != null) s.append(dialog(d)).append('\n');
        if (asking != null) s.append(asking()).append('\n');
        return s.toString();
    }

    private static String line(View v) {
        String name = name(v), text = text(v);
        if (name == null && v.hasOnClickListeners() && v instanceof ViewGroup) {
            StringBuilder t = new StringBuilder();
            for (View c : seen(v))
                if (c != v && !text(c).isEmpty()) t.append(t.length() == 0 ? "" : " | ").append(text(c));
            return "[" + t + "]";
        }
        if (name == null) return text.isEmpty() || isInTappable(v) ? "" : text;
        return text.isEmpty() ? name : name + ": " + text;
    }

    private static boolean isInTappable(View v) {
        for (View p = v; p.getParent() instanceof View; p = (View) p.getParent())
            if (p.getParent() instanceof ViewGroup && name((View) p.getParent()) == null && ((View) p.getParent()).hasOnClickListeners())
                return true;
        return false;
    }

    private static String name(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(View v) {
        StringBuilder t = new StringBuilder();
        if (v instanceof TextView) {
            for (char c : ((TextView) v).getText().toString().toCharArray())
                t.append(c >= '\ue000' && c <= '\uf8ff' ? String.format("<icon %04x>", (int) c) : String.valueOf(c));
            if (v instanceof EditText) t.insert(0, '[').append(']');
            if (v instanceof CompoundButton) t.insert(0, ((CompoundButton) v).isChecked() ? "[x] " : "[ ] ");
            if (!v.isEnabled()) t.append(" (disabled)");
        } else if (page(v) != null) {
            t.append("(web page) ").append(page(v).text());
        } else if (v instanceof ImageView) {
            Drawable d = ((ImageView) v).getDrawable();
            android.graphics.Bitmap b = d instanceof android.graphics.drawable.BitmapDrawable ? ((android.graphics.drawable.BitmapDrawable) d).getBitmap() : null;
            t.append("(image").append(b == null ? "" : String.format(" %dx%d #%08x", b.getWidth(), b.getHeight(), b.getPixel(b.getWidth() / 2, b.getHeight() / 2))).append(")");
        }
        return t.toString().replace('\n', ' ');
    }

    /** The views the person sees, in drawing order: shown, of some size, and not under an opaque view drawn after them. */
    private static List<View> seen(View root) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        return all;
    }

    private static void collect(View v, List<View> all) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) return;
        all.add(v);
        if (!(v instanceof ViewGroup)) return;
        ViewGroup g = (ViewGroup) v;
        List<Rect> covers = new ArrayList<>();
        List<View> kept = new ArrayList<>();
        for (int i = g.getChildCount() - 1; i >= 0; i--) {
            View c = g.getChildAt(i);
            if (c.getVisibility() != View.VISIBLE) continue;
            Rect r = new Rect(c.getLeft(), c.getTop(), c.getRight(), c.getBottom());
            r.offset((int) c.getTranslationX(), (int) c.getTranslationY());
            boolean covered = false;
            for (Rect cover : covers) covered |= cover.contains(r);
            if (covered) continue;
            kept.add(0, c);
            Drawable bg = c.getBackground();
            if (bg != null && bg.getOpacity() == PixelFormat.OPAQUE) covers.add(r);
        }
        for (View c : kept) collect(c, all);
    }

    /** A web page's renderer, when the view is a web view and the phone renders its pages. */
    private static AdPageRenderer page(View v) {
        Object shadow = v instanceof WebView ? Shadow.extract(v) : null;
        return shadow instanceof AdPageRenderer ? (AdPageRenderer) shadow : null;
    }

    /** What the person sees: the open dialog, else the screen; nothing when the app is closed. */
    private static List<View> seen() {
        Dialog d = dialog();
        if (d == null && current() == null) return new ArrayList<>();
        return seen(d != null ? d.getWindow().getDecorView() : current().findViewById(android.R.id.content));
    }

    /** The view the person sees by its name, else by its text; in an open dialog, only that dialog's. */
    public static View find(String nameOrText) {
        List<View> views = seen();
        for (View v : views)
            if (nameOrText.equalsIgnoreCase(name(v))) return v;
        for (View v : views)
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(nameOrText)) return v;
        return null;
    }

    /** The view by its name or text, once it shows: a person waits up to 5 s for what the app is about to show. */
    private static View need(String nameOrText) {
        pumpUntil(() -> find(nameOrText) != null, 5000);
        View v = find(nameOrText);
        if (v == null) throw new IllegalArgumentException("nothing on the screen is called or reads \"" + nameOrText + "\"");
        return v;
    }

    /**
     * Taps the view (scrolled into sight first, as a person would), else a text on a web page that shows, the app's
     * icon when the app is closed, or Allow or Deny when the app asks for permissions.
     */
    public static void click(String nameOrText) {
        if (current() == null && nameOrText.equals(label())) {
            launch();
            return;
        }
        if (asking != null && (nameOrText.equals("Allow") || nameOrText.equals("Deny"))) {
            answer(nameOrText.equals("Allow"));
            pump(50);
            return;
        }
        if (find(nameOrText) == null)
            for (View v : seen())
                if (page(v) != null && page(v).tap(nameOrText)) {
                    pump(50);
                    return;
                }
        touch(need(nameOrText), 0);
    }

    public static void longClick(String nameOrText) {
        touch(need(nameOrText), ViewConfiguration.getLongPressTimeout() + 100);
    }

    /** A finger down on the middle of the view and up again after the given time; the window decides who gets it. */
    private static void touch(View v, long holdMs) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        pump(0);
        View root = v.getRootView();
        Rect r = onRoot(v);
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        pump(holdMs);
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        pump(50);
    }

    /** Where the view is drawn in its window. */
    private static Rect onRoot(View v) {
        Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
        ((ViewGroup) v.getRootView()).offsetDescendantRectToMyCoords(v, r);
        r.offset(v.getScrollX(), v.getScrollY()); // a view's own scroll moves its content, not the view
        return r;
    }

    /** A finger drawn from the middle of the view by dy dp: up (negative) scrolls towards the end, down pulls. */
    public static void swipe(String nameOrText, int dyDp) {
        View v = need(nameOrText), root = v.getRootView();
        Rect r = onRoot(v);
        float x = r.exactCenterX(), y = r.exactCenterY(), dy = dyDp * v.getResources().getDisplayMetrics().density;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            pump(16);
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        pump(300);
    }

    /** Taps the field and types the text into it, one character at a time. */
    public static void type(String name, String text) {
        View v = need(name);
        if (!(v instanceof EditText)) throw new IllegalArgumentException(name + " is not a text field");
        v.requestFocus();
        // Each character goes straight into the field's text, so text watchers see it. No key
        // events are sent, unlike a keyboard, so key listeners and the input connection see
        // nothing.
        for (char c : text.toCharArray()) {
            ((EditText) v).getText().append(c);
            pump(20);
        }
    }

    /** The back key: it denies a permission request, goes to the open dialog, else to the activity on top. */
    public static void back() {
        if (asking != null) {
            answer(false);
            pump(50);
            return;
        }
        if (current() == null) return;
        Dialog d = dialog();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK), up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        if (d != null) {
            d.dispatchKeyEvent(down);
            d.dispatchKeyEvent(up);
        } else {
            current().dispatchKeyEvent(down);
            current().dispatchKeyEvent(up);
        }
        pump(50);
    }

    /** Answers the open file chooser with the file, put in the media store: its document URI, as the phone's picker gives. */
    public static void pick(File file) {
        if (chooser == null) throw new IllegalStateException("no file chooser is open");
        Intent asked = chooser;
        chooser = null;
        pictures.add(file.getAbsoluteFile());
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + pictures.size());
        shadowOf(chooserOwner).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(picked));
        pump(50);
    }

    /** The phone's media provider: a picture's row (_id, _data: its path) by the id ending its URI, or by "_id = ?". */
    public static class Media extends android.content.ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String id = uri.getLastPathSegment();
            // Any other selection is ignored, and so is the sort order, unlike Android's media
            // provider, which filters and sorts by them.
            if (selection != null && selection.replace(" ", "").equals("_id=?")) id = args[0];
            MatrixCursor c = new MatrixCursor(projection);
            int n = id != null && id.matches("\\d{1,9}") ? Integer.parseInt(id) : 0;
            if (n < 1 || n > pictures.size()) return c;
            Object[] row = new Object[projection.length];
            for (int k = 0; k < row.length; k++)
                row[k] = projection[k].equals("_data") ? pictures.get(n - 1).getPath() : projection[k].equals("_id") ? n : null;
            c.addRow(row);
            return c;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Every URI gives image/jpeg here, unlike Android's media provider, which answers with the
         * type of the item the URI names.
         */
        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * Insert, delete and update change nothing here: insert gives null and the others 0.
         * Android's media provider adds, removes or changes rows.
         */
        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
