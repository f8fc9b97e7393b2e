/*
 * Runs the home screen as an Android activity whose lifecycle, key, menu and permission callbacks
 * are forwarded as events on the process-wide processBA. Creation waits for the first layout pass,
 * runs _globals, then the Activity_Create state machine, which fills a right-side drawer layout
 * and sends POST requests for link lists, a slider, an announcement and an update check. Each
 * response reaches a matching _onnext or _onerror handler that builds cards into horizontal strips
 * or reveals a panel. Static handlers reach views through mostCurrent, which is set from onCreate
 * or onResume until onPause.
 */
package ir.rendator.linkdoni;

import aghajari.retrofit.Amir_ResponseBody;
import aghajari.retrofit.Retrofit;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.util.Linkify;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.garrevo.wrapper.B4aAdsGarrevo;
import b4a.garrevo.wrapper.GarrevoBannerAds;
import b4a.garrevo.wrapper.garrevoInterstitialAds;

import com.porya.pagerbullet.PagerBulletAdapter;
import com.porya.pagerbullet.PagerBulletWrapper;

import de.amberhome.navdrawer.NavigationDrawer;

import ir.aghajari.retrofitglide.Amir_Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Single activity class that also holds the static event handlers and the resumable subs below;
 * the lifecycle overrides raise events by name on processBA, and handlers named activity_*,
 * *_click, *_onnext and so on receive them.
 */
public class main2 extends Activity implements B4AActivity{
	/**
	 * Instance whose callbacks are live: assigned in onCreate and onResume, set to null in
	 * onPause. The static handlers and resumable subs dereference it for every view, and
	 * afterFirstLayout, WaitForLayout and ResumeMessage compare against it to drop work meant for
	 * an instance that is no longer current.
	 */
	public static main2 mostCurrent;
	/**
	 * Static flag reset to false by each onCreate and set by WaitForLayout once the layout has a
	 * nonzero width, so the polling runnable stops and afterFirstLayout runs once per created
	 * instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create event of the process has been raised; afterFirstLayout
	 * passes it as the firstTime argument and then clears it, so later recreations of the activity
	 * see false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA built by the first onCreate and kept across activity instances; it loads the
	 * handler methods of this class and is the target of every raiseEvent, runHook and subExists
	 * call in the class.
	 */
	public static BA processBA;
    /**
     * Per-instance BA tied to the layout, created in afterFirstLayout; onResume checks it for null
     * to tell a first create, still waiting for layout, from a later resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
	/**
	 * Menu entries collected by addMenuItem and read by onCreateOptionsMenu; it stays null when
	 * nothing was added, which makes that method return false.
	 */
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate in a
     * process that already has processBA finishes it, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazily cached answers to whether an activity_keypress or activity_keyup handler exists; null
     * means not looked up yet, so subExists is called at most once per instance for each.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Sets up the process BA on the first creation in the process, otherwise finishes a stale
     * paused instance, then installs an empty BALayout as the content view and starts polling for
     * its first layout; events are held paused until afterFirstLayout runs.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The density read here feeds BALayout.setDeviceScale once per process, since later
		// creations take the other branch.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.rendator.linkdoni", "ir.rendator.linkdoni.main2");
			processBA.loadHtSubs((this.getClass()));
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Skipping p == this keeps the running instance from finishing itself when the
			// reference points back at it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main2).");
                p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The shared activityBA reference is cleared so nothing reaches the old instance's BA in
        // the gap before afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        afterFirstLayout = false;
        // The runnable is passed to startFromActivity, and the 5 ms post here happens only when
        // that call returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls on the main handler every 5 ms until the layout has a width, then copies the measured
	 * height and width into its layout params and triggers afterFirstLayout. It bails out if a
	 * layout already happened or no instance is current, so a stale post does nothing.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The params are fixed to the measured size before any view is placed, so the root
			// keeps these dimensions in later layout passes.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds activityBA and the activity wrapper, then raises the startup events in a fixed order:
	 * process globals, globals, activity_create with isFirst, and activity_resume. The early
	 * return drops a call meant for an instance that was already replaced.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.rendator.linkdoni", "ir.rendator.linkdoni.main2");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.rendator.linkdoni.main2", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first so statics such as _timer1 exist; initializeGlobals then
        // raises globals, whose handler creates the wrappers that activity_create dereferences
        // through mostCurrent, for example _navi in its first step.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main2) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst= false;
		// activity_create runs handler code that can pause or replace this instance, so
		// mostCurrent is compared again before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main2) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection and called only on API 11 or later, so
        // menu items added during create get built; a failure is printed and ignored.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Called while handlers add menu entries; the list is created on first use and keeps insertion
	 * order, which becomes the menu order.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when an activity_actionbarhomeclick handler exists, lets
	 * the oncreateoptionsmenu hook take over, then adds each collected item with its title,
	 * optional icon and a click listener. Returning false when there are no items means no menu is
	 * shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar go to the action bar if there is room;
                    // setShowAsAction is called by reflection and exceptions are only printed.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so an item whose eventName is Mnu1 raises
			// mnu1_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
 /**
  * Only the home button id is handled here, raising activity_actionbarhomeclick; other ids go to
  * the default implementation.
  */
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item);
}
/**
 * The hook can adjust the menu before each display; returning true lets Android show it.
 */
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
 }
 /**
  * onStart and onStop only forward to hooks; no handler in this class is raised from them.
  */
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
 /**
  * activity_windowfocuschanged is raised only when a handler with that name exists.
  */
 @Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Click listener for one menu item; it raises the stored event name plus _click from the UI
	 * with the item title as sender and always reports the click consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class object that other modules pass to StartActivity, the same way this class
     * starts viewallac with viewallac.getObject().
     */
    public static Class<?> getObject() {
		return main2.class;
	}
    /**
     * Calls initializeProcessGlobals on the main class of the app package by reflection; any
     * failure, such as a missing method, is rethrown unchecked and aborts afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
    	try {
    		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
    /**
     * Key presses go first to the onkeydown hook. If an activity_keypress handler exists, Back on
     * API 18 or later is consumed at once and handled in a later handler message, while other keys
     * are handled synchronously; without a handler, or when the handler declines, the default
     * behaviour applies.
     */
    @Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= 18) {
                // With Back deferred, the handler's return value cannot reach Android, so
                // runDirectly finishes the activity itself when the handler returns false.
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Runs activity_keypress and turns its result into a decision: null or true consumes the key,
     * false for Back finishes the activity, false for any other key lets the caller fall through.
     * For example _activity_keypress returns false on the second Back within the timer window, so
     * the activity finishes.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
	/**
	 * Mirrors onKeyDown for activity_keyup without any deferral; a null or true result consumes
	 * the key.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
        return super.onKeyUp(keyCode, event);
	}
	/**
	 * setIntent replaces the stored intent, so later getIntent calls see the newest one rather
	 * than the intent that created the activity.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Runs only for the current, fully created instance. It dismisses open message boxes, raises
     * activity_pause with isFinishing as UserClosed, holds events paused and clears mostCurrent.
     * An instance paused without finishing is kept in previousOne so the next onCreate can finish
     * it.
     */
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main2) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again and posts ResumeMessage, so activity_resume runs after
     * this callback returns rather than inside it.
     */
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Delivers activity_resume later for one instance, held weakly; if by then another instance is
     * current or none is, the message is dropped and events stay paused.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main2) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Results are handed to processBA.onActivityResult first; the hook then sees only the request
	 * and result codes, not the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, handled by _globals, which gives each instance field a fresh
	 * wrapper.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once per requested permission with its name and whether the
     * matching grantResults entry equals PERMISSION_GRANTED; the two arrays are read at the same
     * index.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Container the slider pager is added to, filling it, once getSlider_onNext has read the response.
 */
public anywheresoftware.b4a.objects.PanelWrapper _sliderpanel = null;
/**
 * The four subject strips; cards come from the _getcat2, _getcat1, _getcat3 and _getcat4 replies
 * in that field order, while _allhscroll receives the _getcat5 cards.
 */
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _newshscroll = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _sargarmihscroll = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _mazhabihscroll = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _othershscroll = null;
/**
 * Outer vertical scroll view; its inner panel height is set from _allhscroll, and its own height
 * is saved in its tag for the banner adjustment.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewbase = null;
public anywheresoftware.b4a.objects.LabelWrapper _tnots = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmenu = null;
/**
 * Each progress bar is shown while its category request is pending and hidden on reply or error,
 * paired with the refresh button of the same number.
 */
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar2 = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar3 = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar4 = null;
/**
 * The pager and the adapter that holds one image page per slider entry; _tpg advances the pager
 * every 5000 ms.
 */
public com.porya.pagerbullet.PagerBulletWrapper _pagerbullet1 = null;
public com.porya.pagerbullet.PagerBulletAdapter _pa = null;
public anywheresoftware.b4a.objects.Timer _tpg = null;
/**
 * Subject string assigned by the all*_click handlers immediately before starting viewallac;
 * nothing in this class reads it.
 */
public static String _subj = "";
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _allhscroll = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar5 = null;
/**
 * Shown after a failed category request; a click reruns the matching _getcatN.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _btnrefresh1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrefresh2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrefresh3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrefresh4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrefresh5 = null;
/**
 * Drawer attached to the right edge in Activity_Create; _btnmenu opens it and the drawer item
 * handler closes it.
 */
public de.amberhome.navdrawer.NavigationDrawer _navi = null;
public anywheresoftware.b4a.objects.LabelWrapper _userid_dr = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelabout = null;
public anywheresoftware.b4a.objects.LabelWrapper _etelaeihtitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneletelaeih = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _et_btn = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewet = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbet = null;
/**
 * Update panel widgets: the text label, the download button whose tag holds the link, and the
 * second button, hidden for forced updates.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblupdatetext = null;
public anywheresoftware.b4a.objects.ButtonWrapper _updatebtn1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _updatebtn2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelupdate = null;
public b4a.garrevo.wrapper.B4aAdsGarrevo _mycheshmakads = null;
public b4a.garrevo.wrapper.GarrevoBannerAds _bannerad = null;
public b4a.garrevo.wrapper.garrevoInterstitialAds _interstitialads = null;
/**
 * One-shot 10000 ms timer started at the end of Activity_Create; its tick disables it and begins
 * loading the interstitial ad, which is shown as soon as it loads.
 */
public anywheresoftware.b4a.objects.Timer _ttabliq = null;
/**
 * Armed by the first Back press and cleared by _timer1_tick or at the start of the request phase
 * of Activity_Create; static, so it belongs to the process rather than one instance.
 */
public static boolean _ib = false;
/**
 * 3000 ms window for the second Back press; initialized in Activity_Create but enabled only from
 * _activity_keypress.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public ir.rendator.linkdoni.main _main = null;
public ir.rendator.linkdoni.starter _starter = null;
public ir.rendator.linkdoni.viewallac _viewallac = null;
public ir.rendator.linkdoni.pncodehelper_ma _pncodehelper_ma = null;
public ir.rendator.linkdoni.sendlink _sendlink = null;
public ir.rendator.linkdoni.managelinks _managelinks = null;
public ir.rendator.linkdoni.searchac _searchac = null;
public ir.rendator.linkdoni.firebasemessaging _firebasemessaging = null;

/**
 * Resumable form of Activity_Create. Each resume call loops through the switch until a case
 * returns: case -1 ends it, and the message box wait returns with state 31 set so the next resume,
 * carrying the dialog result, continues there. catchState names the case an exception jumps to;
 * when it is 0 the exception is rethrown.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(ir.rendator.linkdoni.main2 parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
ir.rendator.linkdoni.main2 parent;
boolean _firsttime;
/**
 * Loop variables live as fields because the state machine steps through the loop one case at a
 * time, and a field keeps its value between those steps and across a suspended resume.
 */
ConcreteViewWrapper _v = null;
LabelWrapper _lb = null;
ButtonWrapper _btn = null;
int _result = 0;
IntentWrapper _i = null;
BA.IterableList group1;
int index1;
int groupLen1;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
// The drawer wraps the activity root view, is 70 percent of the screen width wide and slides from
// the right; the drawer layout and the main2 layout then load into its two panels, which must
// happen before any view field from them is used.
main2.mostCurrent._navi.Initialize2(main2.mostCurrent.activityBA,"navi",(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) main2.mostCurrent._activity.getObject()),Common.PerXToCurrent(70.0F,main2.mostCurrent.activityBA),main2.mostCurrent._navi.GRAVITY_RIGHT);
main2.mostCurrent._navi.getNavigationPanel().LoadLayout("lytdrawer",main2.mostCurrent.activityBA);
main2.mostCurrent._navi.getContentPanel().LoadLayout("main2",main2.mostCurrent.activityBA);
// The label text is a fixed prefix followed by the value returned by
// pncodehelper_ma._getandroid_id.
main2.mostCurrent._userid_dr.setText(BA.ObjectToCharSequence("\u0634\u0646\u0627\u0633\u0647\u200c\u06cc \u0634\u0645\u0627: "+pncodehelper_ma._getandroid_id(main2.mostCurrent.activityBA)));
main2.mostCurrent._scrollviewbase.getPanel().LoadLayout("main2LY",main2.mostCurrent.activityBA);
// The inner panel of the base scroll view ends at the bottom of _allhscroll; with _allhscroll at
// top 1200 and height 300 it becomes 1500 pixels tall.
main2.mostCurrent._scrollviewbase.getPanel().setHeight(main2.mostCurrent._allhscroll.getHeight()+main2.mostCurrent._allhscroll.getTop());
main2._timer1.Initialize(main2.processBA,"timer1",3000L);
break;

case 1:
// loop over every view of the activity
this.state = 20;
// The view list is taken once and its size stored, so views added afterwards, such as _lbet and
// the card panels, are not visited.
_v = new ConcreteViewWrapper();
group1 = main2.mostCurrent._activity.GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
this.state = 29;
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 19;
// Each view is processed inside its own try scope; an exception routes to case 18, which closes
// the scope and falls through to case 30, so one failing view skips only itself.
this.catchState = 18;
this.state = 6;
break;

case 6:
this.state = 7;
this.catchState = 18;
break;

case 7:
this.state = 16;
// Views whose tag is the string null are left as they are; any other view is checked for its type.
if (!_v.getTag().equals("null")) {
this.state = 9;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 15;
// Views that are TextView instances get their current text size handed to
// pncodehelper_ma._settextsize and their text replaced by the result of
// pncodehelper_ma._convertenglishtofarsi.
if (_v.getObjectOrNull() instanceof TextView) {
this.state = 12;
}else if(_v.getObjectOrNull() instanceof Button) {
this.state = 14;
}
break;

case 12:
this.state = 15;
_lb = new LabelWrapper();
_lb.setObject((TextView)(_v.getObject()));
pncodehelper_ma._settextsize(main2.mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lb.getObject()),_lb.getTextSize());
_lb.setText(BA.ObjectToCharSequence(pncodehelper_ma._convertenglishtofarsi(main2.mostCurrent.activityBA,_lb.getText())));
break;

case 14:
this.state = 15;
_btn = new ButtonWrapper();
_btn.setObject((Button)(_v.getObject()));
pncodehelper_ma._settextsize(main2.mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _btn.getObject()),_btn.getTextSize());
_btn.setText(BA.ObjectToCharSequence(pncodehelper_ma._convertenglishtofarsi(main2.mostCurrent.activityBA,_btn.getText())));
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 19;
break;

case 18:
this.state = 19;
this.catchState = 0;
break;

case 19:
this.state = 30;
this.catchState = 0;
break;

case 20:
this.state = 21;
// A leftover armed Back state is cleared before the screen starts.
main2._ib = false;
// The announcement request goes out first; its label _lbet is built in code and placed at the top
// of the announcement scroll panel, full width and 10 percent of the screen width tall, so
// _postets_onnext has a view to fill and resize.
main2._getets();
main2.mostCurrent._lbet.Initialize(main2.mostCurrent.activityBA,"");
main2.mostCurrent._lbet.setTextColor(Common.Colors.Black);
main2.mostCurrent._lbet.setTextSize(13.0F);
main2.mostCurrent._lbet.setTypeface(pncodehelper_ma._fontiransanslight.getObject());
main2.mostCurrent._lbet.setGravity(Common.Gravity.CENTER);
main2.mostCurrent._scrollviewet.getPanel().AddView((View)(main2.mostCurrent._lbet.getObject()),0,0,main2.mostCurrent._scrollviewet.getWidth(),Common.PerXToCurrent(10.0F,main2.mostCurrent.activityBA));
// Five category requests, the slider request, the slider timer setup and the update check start
// back to back; each reply arrives at its own handler.
main2._getcat1();
main2._getcat2();
main2._getcat3();
main2._getcat4();
main2._getcat5();
main2._getslider();
// _tpg is initialized with 5000 ms here but started only by _activity_resume or _getslider_onnext.
main2.mostCurrent._tpg.Initialize(main2.processBA,"Tpg",5000L);
main2._getupdateapp();
break;

case 21:
// the privacy notice is shown only on the first start
this.state = 28;
// The existence of the file first in the internal directory is the whole marker; its content is
// never read.
if (!File.Exists(File.getDirInternal(),"first")) {
this.state = 23;
}
break;

case 23:
this.state = 24;
Common.Msgbox2Async(BA.ObjectToCharSequence("\u062a\u0627\u06cc\u06cc\u062f \u0627\u06cc\u0646 \u067e\u06cc\u063a\u0627\u0645 \u0648 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632\u0627\u06cc\u0646 \u0628\u0631\u0646\u0627\u0645\u0647\u060c \u0628\u06cc\u0627\u0646\u06af\u0631 \u062a\u0627\u06cc\u06cc\u062f \u0642\u0648\u0627\u0646\u06cc\u0646 \u0648 \u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0645\u06cc \u0628\u0627\u0634\u062f. \u0644\u0630\u0627 \u0628\u0631\u0627\u06cc \u0645\u0637\u0627\u0644\u0639\u0647 \u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc \u0631\u0648\u06cc \u0628\u06cc\u0634\u062a\u0631... \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f."),BA.ObjectToCharSequence("\u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc"),"\u0628\u06cc\u0634\u062a\u0631...","\u0642\u0628\u0648\u0644","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),main2.processBA,false);
// WaitFor registers this sub for msgbox_result and returns; the dialog result arrives as result[0]
// on the next resume, in case 31.
Common.WaitFor("msgbox_result", main2.processBA, this, null);
this.state = 31;
return;

case 31:
this.state = 24;
_result = (Integer) result[0];
break;

case 24:
this.state = 27;
// Only the positive button opens the page through a VIEW intent; either answer reaches case 27,
// which writes the marker.
if (_result==Common.DialogResponse.POSITIVE) {
this.state = 26;
}
break;

case 26:
this.state = 27;
_i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW","http://linkapp.example/linkdoni_pv.html");
Common.StartActivity(main2.processBA,_i.getObject());
break;

case 27:
this.state = 28;
// An empty string is enough, since later starts only call File.Exists.
File.WriteString(File.getDirInternal(),"first","");
break;

case 28:
this.state = -1;
// These steps run after the dialog, or straight away when the marker already exists.
main2.mostCurrent._ttabliq.Initialize(main2.processBA,"TTabliq",10000L);
main2.mostCurrent._ttabliq.setEnabled(true);
main2.mostCurrent._bannerad.Initialize(main2.mostCurrent.activityBA);
// The banner is laid along the bottom of the content panel, 50 dip tall and -1 wide to fill the
// width; on a 1920 pixel panel at density 3 its top is 1920 - 150 = 1770.
main2.mostCurrent._navi.getContentPanel().AddView((View)(main2.mostCurrent._bannerad.getObject()),0,main2.mostCurrent._navi.getContentPanel().getHeight()-Common.DipToCurrent(50),-1,Common.DipToCurrent(50));
// The base scroll view height is stored in its tag so _garrevo_banner_on_loaded always subtracts
// 50 dip from this original value, even if the banner loads more than once.
main2.mostCurrent._scrollviewbase.setTag(main2.mostCurrent._scrollviewbase.getHeight());
break;

case 29:
this.state = 20;
// Loop test: while index1 is below the stored length, the next view is wrapped into _v and
// processing starts at case 3; otherwise control goes to case 20.
if (index1 < groupLen1) {
this.state = 3;
_v.setObject((View)(group1.Get(index1)));}
break;

case 30:
this.state = 29;
index1++;
break;

default:
    break;
    }
        } catch (Exception e) {
            // With catchState 0 the exception leaves resume; otherwise it is recorded as the last
            // exception and the loop continues at the catch case.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            main2.processBA.setLastException(e);
        }
}
}
}

/**
 * Each activity_create event starts a new sub with a null parent and runs it until it finishes or
 * waits on the dialog; the static code reaches the activity through mostCurrent instead of parent.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Empty target for the msgbox_result event; the waiting subs receive the result through WaitFor.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Returns true to consume the key and false to let HandleKeyDelayed finish the activity. Back with
 * the about panel open only hides the panel. Otherwise the first Back arms _ib, starts _timer1 and
 * shows a toast; a second Back before the 3000 ms tick stops the timer and returns false. Non-Back
 * keys return false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK && mostCurrent._panelabout.getVisible()) {
mostCurrent._panelabout.SetVisibleAnimated(250,false);
 }else if(_keycode==Common.KeyCodes.KEYCODE_BACK) {
// Logs the armed state before it is tested.
Common.LogImpl("44849672",BA.ObjectToString(_ib),0);
// a second back press within the timer interval closes the activity
if (!_ib) {
_ib = true;
_timer1.setEnabled(true);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0628\u0627\u0632\u06af\u0634\u062a \u0645\u062c\u062f\u062f\u0627\u064b \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f"),false);
 }else {
_timer1.setEnabled(false);
return false;
 };
 }else {
return false;
 };
return true;
}
/**
 * _activity_pause and _activity_resume stop and start the slider timer, so the pager advances only
 * while this screen is in front.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._tpg.setEnabled(false);
return "";
}
/**
 * A failure to enable _tpg is caught and only logged.
 */
public static String  _activity_resume() throws Exception{
try {
mostCurrent._tpg.setEnabled(true);
 }
       catch (Exception e5) {
			processBA.setLastException(e5);
Common.LogImpl("43735556",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Each all*_click handler stores its subject string in _subj and then starts viewallac;
 * _allall_click is also reached from _label9_click, _label10_click and the drawer item tagged 3.
 */
public static String  _allall_click() throws Exception{
_subj = "\u0647\u0645\u0647";
Common.StartActivity(processBA,viewallac.getObject());
return "";
}
public static String  _allmazhabi_click() throws Exception{
_subj = "\u0641\u0631\u0647\u0646\u06af\u06cc \u0648 \u0645\u0630\u0647\u0628\u06cc";
Common.StartActivity(processBA,viewallac.getObject());
return "";
}
public static String  _allnews_click() throws Exception{
_subj = "\u0627\u062e\u0628\u0627\u0631 \u0648 \u0627\u0637\u0644\u0627\u0639\u0627\u062a";
Common.StartActivity(processBA,viewallac.getObject());
return "";
}
public static String  _allothers_click() throws Exception{
_subj = "\u0645\u062a\u0641\u0631\u0642\u0647";
Common.StartActivity(processBA,viewallac.getObject());
return "";
}
public static String  _allsargarmi_click() throws Exception{
_subj = "\u062a\u0641\u0631\u06cc\u062d \u0648 \u0633\u0631\u06af\u0631\u0645\u06cc";
Common.StartActivity(processBA,viewallac.getObject());
return "";
}
/**
 * Opens a web address with a generic VIEW intent, leaving the choice of app to Android.
 */
public static String  _btn1a_click() throws Exception{
IntentWrapper _i = null;
_i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW","http://linkapp.example");
Common.StartActivity(processBA,_i.getObject());
return "";
}
/**
 * _btn2a_click and _btn3a_click run resumable subs because on failure they wait for a dialog.
 */
public static void  _btn2a_click() throws Exception{
ResumableSub_btn2A_Click rsub = new ResumableSub_btn2A_Click(null);
rsub.resume(processBA, null);
}
public static void  _btn3a_click() throws Exception{
ResumableSub_Btn3A_Click rsub = new ResumableSub_Btn3A_Click(null);
rsub.resume(processBA, null);
}
/**
 * Opens the drawer from the right, matching the gravity it was created with.
 */
public static String  _btnmenu_click() throws Exception{
mostCurrent._navi.OpenDrawer2(mostCurrent._navi.GRAVITY_RIGHT);
return "";
}
/**
 * The refresh buttons rerun one category request; the request shows its progress bar and hides the
 * button again.
 */
public static String  _btnrefresh1_click() throws Exception{
_getcat1();
return "";
}
public static String  _btnrefresh2_click() throws Exception{
_getcat2();
return "";
}
public static String  _btnrefresh3_click() throws Exception{
_getcat3();
return "";
}
public static String  _btnrefresh4_click() throws Exception{
_getcat4();
return "";
}
public static String  _btnrefresh5_click() throws Exception{
_getcat5();
return "";
}
/**
 * Failures of the update check are ignored, so the update panel does not appear.
 */
public static String  _checkapp_onerror(String _message,int _code) throws Exception{
return "";
}
/**
 * Handles the update check reply. Bodies of five characters or fewer are ignored; otherwise the
 * first object of the JSON array is read and its versioncode compared. Any difference from the
 * installed version code, higher or lower, shows the panel: 12 against installed 11 shows it, and
 * so would 10. Parse errors are logged.
 */
public static String  _checkapp_onnext(Amir_ResponseBody _responsebody) throws Exception{
JSONParser _parser = null;
List _root = null;
Map _colroot = null;
JavaObject _j1 = null;
if (_responsebody.getString().length()>5) {
try {
_parser = new JSONParser();
_parser.Initialize(_responsebody.getString());
_root = new List();
_root = _parser.NextArray();
_colroot = new Map();
// An empty array makes Get(0) fail, which the catch below logs.
_colroot.setObject((Map.MyMap)(_root.Get(0)));
if ((int) BA.ObjectToNumber(_colroot.Get("versioncode"))!=B4AApplication.getVersionCode()) {
mostCurrent._lblupdatetext.setText(BA.ObjectToCharSequence(_colroot.Get("taghirat")));
_j1 = new JavaObject();
_j1.InitializeContext(processBA);
// RunMethod calls the public sc method of this class through the context-initialized JavaObject,
// making the change text scroll within its label.
_j1.RunMethod("sc",new Object[]{mostCurrent._lblupdatetext.getObject()});
// a forced update hides the "later" button
if (_colroot.Get("ejbari").equals("1")) {
mostCurrent._updatebtn2.setVisible(false);
 };
// updatebtn1_click reads this tag as the address to open.
mostCurrent._updatebtn1.setTag(_colroot.Get("downloadlink"));
mostCurrent._panelupdate.SetVisibleAnimated(200,true);
 };
 }
       catch (Exception e17) {
			processBA.setLastException(e17);
Common.LogImpl("41572888",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 };
return "";
}
/**
 * The confirm button is enabled only while the checkbox is ticked.
 */
public static String  _checkbox1_checkedchange(boolean _checked) throws Exception{
mostCurrent._et_btn.setEnabled(_checked);
return "";
}
public static String  _garrevo_banner_on_failed() throws Exception{
Common.LogImpl("41048577","B4A ad garrevo_banner_on_failed",0);
return "";
}
/**
 * Shrinks the base scroll view by the banner's 50 dip, starting from the height saved in its tag:
 * a saved 1700 at density 3 becomes 1550, leaving the strip above the banner.
 */
public static String  _garrevo_banner_on_loaded() throws Exception{
int _height = (int) BA.ObjectToNumber(mostCurrent._scrollviewbase.getTag());
mostCurrent._scrollviewbase.setHeight(_height-Common.DipToCurrent(50));
Common.LogImpl("4983044","B4A banner ad loaded",0);
return "";
}
public static String  _garrevo_banner_on_opened() throws Exception{
Common.LogImpl("41114113","B4A ad garrevo_banner_on_opened",0);
return "";
}
public static String  _garrevo_interstitial_on_closed() throws Exception{
Common.LogImpl("41376257","B4A ad garrevo_interstitial_closed",0);
return "";
}
public static String  _garrevo_interstitial_on_failed() throws Exception{
Common.LogImpl("41245185","B4A ad garrevo_interstitial_on_failed",0);
return "";
}
/**
 * The interstitial is shown as soon as it finishes loading, which follows the _ttabliq tick.
 */
public static String  _garrevo_interstitial_on_loaded() throws Exception{
mostCurrent._interstitialads.show(mostCurrent.activityBA);
return "";
}
public static String  _garrevo_interstitial_on_opened() throws Exception{
Common.LogImpl("41310721","B4A ad garrevo_interstitial_on_opened",0);
return "";
}
/**
 * Saves the announcement id from the button tag through pncodehelper_ma._saveetid and hides the
 * panel; the id was placed in the tag by _postets_onnext, which checks ids with
 * pncodehelper_ma._checketsid.
 */
public static String  _et_btn_click() throws Exception{
pncodehelper_ma._saveetid(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._et_btn.getTag()));
mostCurrent._paneletelaeih.SetVisibleAnimated(500,false);
return "";
}
/**
 * Sends one category request and shows its loading state. A new Retrofit instance is created per
 * call with main._baseurl; the first Post argument is the event prefix, so the reply lands in
 * _getcat1_onnext or _getcat1_onerror. The parameters are ac 1 and a subject string.
 */
public static String  _getcat1() throws Exception{
Retrofit _r = null;
Map _params = null;
_r = new Retrofit();
_r.Initialize2(processBA,main._baseurl);
_params = new Map();
_params.Initialize();
_params.Put("ac","1");
_params.Put("subject","\u062a\u0641\u0631\u06cc\u062d \u0648 \u0633\u0631\u06af\u0631\u0645\u06cc");
_r.Post("getcat1","/WhatsappLink/newwhatapplink.php",(java.util.Map)(_params.getObject()));
mostCurrent._progressbar1.setVisible(true);
mostCurrent._btnrefresh1.setVisible(false);
return "";
}
/**
 * On failure the spinner is replaced by the refresh button so the user can retry.
 */
public static String  _getcat1_onerror(String _message,int _code) throws Exception{
mostCurrent._progressbar1.setVisible(false);
mostCurrent._btnrefresh1.setVisible(true);
return "";
}
/**
 * Handed to a resumable sub because building the strip sleeps once before scrolling.
 */
public static void  _getcat1_onnext(Amir_ResponseBody _responsebody) throws Exception{
ResumableSub_getcat1_onNext rsub = new ResumableSub_getcat1_onNext(null,_responsebody);
rsub.resume(processBA, null);
}
/**
 * Same request as _getcat1 with another subject; the reply goes to _getcat2_onnext, which fills
 * _newshscroll.
 */
public static String  _getcat2() throws Exception{
Retrofit _r = null;
Map _params = null;
_r = new Retrofit();
_r.Initialize2(processBA,main._baseurl);
_params = new Map();
_params.Initialize();
_params.Put("ac","1");
_params.Put("subject","\u0627\u062e\u0628\u0627\u0631 \u0648 \u0627\u0637\u0644\u0627\u0639\u0627\u062a");
_r.Post("getcat2","/WhatsappLink/newwhatapplink.php",(java.util.Map)(_params.getObject()));
mostCurrent._progressbar2.setVisible(true);
mostCurrent._btnrefresh2.setVisible(false);
return "";
}
public static String  _getcat2_onerror(String _message,int _code) throws Exception{
mostCurrent._progressbar2.setVisible(false);
mostCurrent._btnrefresh2.setVisible(true);
return "";
}
public static void  _getcat2_onnext(Amir_ResponseBody _responsebody) throws Exception{
ResumableSub_getcat2_onNext rsub = new ResumableSub_getcat2_onNext(null,_responsebody);
rsub.resume(processBA, null);
}
/**
 * Same request with a third subject; _getcat3_onnext fills _mazhabihscroll.
 */
public static String  _getcat3() throws Exception{
Retrofit _r = null;
Map _params = null;
_r = new Retrofit();
_r.Initialize2(processBA,main._baseurl);
_params = new Map();
_params.Initialize();
_params.Put("ac","1");
_params.Put("subject","\u0641\u0631\u0647\u0646\u06af\u06cc \u0648 \u0645\u0630\u0647\u0628\u06cc");
_r.Post("getcat3","/WhatsappLink/newwhatapplink.php",(java.util.Map)(_params.getObject()));
mostCurrent._progressbar3.setVisible(true);
mostCurrent._btnrefresh3.setVisible(false);
return "";
}
public static String  _getcat3_onerror(String _message,int _code) throws Exception{
mostCurrent._progressbar3.setVisible(false);
mostCurrent._btnrefresh3.setVisible(true);
return "";
}
public static void  _getcat3_onnext(Amir_ResponseBody _responsebody) throws Exception{
ResumableSub_getcat3_onNext rsub = new ResumableSub_getcat3_onNext(null,_responsebody);
rsub.resume(processBA, null);
}
/**
 * Same request with a fourth subject; _getcat4_onnext fills _othershscroll.
 */
public static String  _getcat4() throws Exception{
Retrofit _r = null;
Map _params = null;
_r = new Retrofit();
_r.Initialize2(processBA,main._baseurl);
_params = new Map();
_params.Initialize();
_params.Put("ac","1");
_params.Put("subject","\u0645\u062a\u0641\u0631\u0642\u0647");
_r.Post("getcat4","/WhatsappLink/newwhatapplink.php",(java.util.Map)(_params.getObject()));
mostCurrent._progressbar4.setVisible(true);
mostCurrent._btnrefresh4.setVisible(false);
return "";
}
public static String  _getcat4_onerror(String _message,int _code) throws Exception{
mostCurrent._progressbar4.setVisible(false);
mostCurrent._btnrefresh4.setVisible(true);
return "";
}
public static void  _getcat4_onnext(Amir_ResponseBody _responsebody) throws Exception{
ResumableSub_getcat4_onNext rsub = new ResumableSub_getcat4_onNext(null,_responsebody);
rsub.resume(processBA, null);
}
/**
 * Uses ac 3 without a subject; _getcat5_onnext fills _allhscroll.
 */
public static String  _getcat5() throws Exception{
Retrofit _r = null;
Map _params = null;
_r = new Retrofit();
_r.Initialize2(processBA,main._baseurl);
_params = new Map();
_params.Initialize();
_params.Put("ac","3");
_r.Post("getcat5","/WhatsappLink/newwhatapplink.php",(java.util.Map)(_params.getObject()));
mostCurrent._progressbar5.setVisible(true);
mostCurrent._btnrefresh5.setVisible(false);
return "";
}
public static String  _getcat5_onerror(String _message,int _code) throws Exception{
mostCurrent._progressbar5.setVisible(false);
mostCurrent._btnrefresh5.setVisible(true);
return "";
}
public static void  _getcat5_onnext(Amir_ResponseBody _responsebody) throws Exception{
ResumableSub_getcat5_onNext rsub = new ResumableSub_getcat5_onNext(null,_responsebody);
rsub.resume(processBA, null);
}
/**
 * Announcement request with ac 13; its event prefix is postets, so the reply reaches
 * _postets_onnext rather than a handler named after this method.
 */
public static String  _getets() throws Exception{
Retrofit _r = null;
Map _params = null;
_r = new Retrofit();
_r.Initialize2(processBA,main._baseurl);
_params = new Map();
_params.Initialize();
_params.Put("ac","13");
_r.Post("postets","/WhatsappLink/newwhatapplink.php",(java.util.Map)(_params.getObject()));
return "";
}
/**
 * Slider request with ac 2; the reply goes to _getslider_onnext.
 */
public static String  _getslider() throws Exception{
Retrofit _r = null;
Map _params = null;
_r = new Retrofit();
_r.Initialize2(processBA,main._baseurl);
_params = new Map();
_params.Initialize();
_params.Put("ac","2");
_r.Post("getSlider","/WhatsappLink/newwhatapplink.php",(java.util.Map)(_params.getObject()));
return "";
}
public static String  _getslider_onerror(String _message,int _code) throws Exception{
return "";
}
public static void  _getslider_onnext(Amir_ResponseBody _responsebody) throws Exception{
ResumableSub_getSlider_onNext rsub = new ResumableSub_getSlider_onNext(null,_responsebody);
rsub.resume(processBA, null);
}
/**
 * Update check with ac 14 and the app package name; replies go to _checkapp_onnext and
 * _checkapp_onerror.
 */
public static String  _getupdateapp() throws Exception{
Retrofit _r = null;
Map _params = null;
_r = new Retrofit();
_r.Initialize2(processBA,main._baseurl);
_params = new Map();
_params.Initialize();
_params.Put("ac","14");
_params.Put("pkgname",B4AApplication.getPackageName());
_r.Post("checkapp","/WhatsappLink/newwhatapplink.php",(java.util.Map)(_params.getObject()));
return "";
}
/**
 * Runs for every new instance before activity_create and replaces each view, timer and ad wrapper
 * field, so nothing from a previous instance is reused. Static state such as _subj, _ib and
 * _timer1 is set in _process_globals instead and survives recreation.
 */
public static String  _globals() throws Exception{
mostCurrent._sliderpanel = new PanelWrapper();
mostCurrent._newshscroll = new HorizontalScrollViewWrapper();
mostCurrent._sargarmihscroll = new HorizontalScrollViewWrapper();
mostCurrent._mazhabihscroll = new HorizontalScrollViewWrapper();
mostCurrent._othershscroll = new HorizontalScrollViewWrapper();
mostCurrent._scrollviewbase = new ScrollViewWrapper();
mostCurrent._tnots = new LabelWrapper();
mostCurrent._btnmenu = new ButtonWrapper();
mostCurrent._progressbar1 = new ProgressBarWrapper();
mostCurrent._progressbar2 = new ProgressBarWrapper();
mostCurrent._progressbar3 = new ProgressBarWrapper();
mostCurrent._progressbar4 = new ProgressBarWrapper();
mostCurrent._pagerbullet1 = new PagerBulletWrapper();
mostCurrent._pa = new PagerBulletAdapter();
mostCurrent._tpg = new Timer();
mostCurrent._allhscroll = new HorizontalScrollViewWrapper();
mostCurrent._progressbar5 = new ProgressBarWrapper();
mostCurrent._btnrefresh1 = new ButtonWrapper();
mostCurrent._btnrefresh2 = new ButtonWrapper();
mostCurrent._btnrefresh3 = new ButtonWrapper();
mostCurrent._btnrefresh4 = new ButtonWrapper();
mostCurrent._btnrefresh5 = new ButtonWrapper();
mostCurrent._navi = new NavigationDrawer();
mostCurrent._userid_dr = new LabelWrapper();
mostCurrent._panelabout = new PanelWrapper();
mostCurrent._etelaeihtitle = new LabelWrapper();
mostCurrent._paneletelaeih = new PanelWrapper();
mostCurrent._checkbox1 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._et_btn = new ButtonWrapper();
mostCurrent._scrollviewet = new ScrollViewWrapper();
mostCurrent._lbet = new LabelWrapper();
mostCurrent._lblupdatetext = new LabelWrapper();
mostCurrent._updatebtn1 = new ButtonWrapper();
mostCurrent._updatebtn2 = new ButtonWrapper();
mostCurrent._panelupdate = new PanelWrapper();
mostCurrent._mycheshmakads = new B4aAdsGarrevo();
mostCurrent._bannerad = new GarrevoBannerAds();
mostCurrent._interstitialads = new garrevoInterstitialAds();
mostCurrent._ttabliq = new Timer();
return "";
}
/**
 * Sender is the tapped slide image; its tag holds the slide link set by _getslider_onnext after
 * the image load was started.
 */
public static String  _imgslide_click() throws Exception{
ImageViewWrapper _i = null;
IntentWrapper _in = null;
_i = new ImageViewWrapper();
_i.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
_in = new IntentWrapper();
_in.Initialize("android.intent.action.VIEW",BA.ObjectToString(_i.getTag()));
Common.StartActivity(processBA,_in.getObject());
return "";
}
/**
 * Label handlers pair up: label1 and 2 go to sargarmi, 3 and 4 to news, 5 and 6 to mazhabi, 7 and
 * 8 to others, 9 and 10 to all.
 */
public static String  _label1_click() throws Exception{
_allsargarmi_click();
return "";
}
public static String  _label10_click() throws Exception{
_allall_click();
return "";
}
public static String  _label2_click() throws Exception{
_allsargarmi_click();
return "";
}
public static String  _label3_click() throws Exception{
_allnews_click();
return "";
}
public static String  _label4_click() throws Exception{
_allnews_click();
return "";
}
public static String  _label5_click() throws Exception{
_allmazhabi_click();
return "";
}
public static String  _label6_click() throws Exception{
_allmazhabi_click();
return "";
}
public static String  _label7_click() throws Exception{
_allothers_click();
return "";
}
public static String  _label8_click() throws Exception{
_allothers_click();
return "";
}
public static String  _label9_click() throws Exception{
_allall_click();
return "";
}
/**
 * The drawer items share this handler; the resumable sub reads the sender's tag.
 */
public static void  _menuitem_click() throws Exception{
ResumableSub_menuitem_Click rsub = new ResumableSub_menuitem_Click(null);
rsub.resume(processBA, null);
}
/**
 * _isp is set to 0 before starting sendlink, the same value the drawer item tagged 2 uses, while
 * header cards pass their category number through _pnl0_click.
 */
public static String  _newlinklbl_click() throws Exception{
sendlink._isp = 0;
Common.StartActivity(processBA,sendlink.getObject());
return "";
}
/**
 * Tapping the about panel hides it over 250 ms, as does Back while it is visible.
 */
public static String  _panelabout_click() throws Exception{
mostCurrent._panelabout.SetVisibleAnimated(250,false);
return "";
}
public static String  _panelabout2_click() throws Exception{
return "";
}
public static String  _paneletelaeih_click() throws Exception{
return "";
}
public static String  _panelupdate_click() throws Exception{
return "";
}
/**
 * Sender is a card panel from one of the strips; its tag is the link from the entry, opened with a
 * VIEW intent.
 */
public static String  _pnl_click() throws Exception{
PanelWrapper _p = null;
IntentWrapper _i = null;
_p = new PanelWrapper();
_p.setObject((ViewGroup)(Common.Sender(mostCurrent.activityBA)));
_i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW",BA.ObjectToString(_p.getTag()));
Common.StartActivity(processBA,_i.getObject());
return "";
}
/**
 * Sender is the header card at the start of a subject strip; its tag, 1 to 4 depending on the
 * strip, becomes sendlink._isp. Tapping the header in _newshscroll, tagged 2, starts sendlink with
 * _isp 2.
 */
public static String  _pnl0_click() throws Exception{
PanelWrapper _p = null;
_p = new PanelWrapper();
_p.setObject((ViewGroup)(Common.Sender(mostCurrent.activityBA)));
sendlink._isp = (int) (BA.ObjectToNumber(_p.getTag()));
Common.StartActivity(processBA,sendlink.getObject());
return "";
}
public static String  _postets_onerror(String _message,int _code) throws Exception{
return "";
}
/**
 * Reads title, text and id from the first object of the announcement reply; bodies of five
 * characters or fewer are ignored, and parse errors, including an empty array, are logged.
 */
public static String  _postets_onnext(Amir_ResponseBody _responsebody) throws Exception{
JSONParser _parser = null;
List _root = null;
Map _colroot = null;
String _title = "";
String _text = "";
String _id = "";
StringUtils _s = null;
JavaObject _j = null;
if (_responsebody.getString().length()>5) {
try {
_parser = new JSONParser();
_parser.Initialize(_responsebody.getString());
_root = new List();
_root = _parser.NextArray();
_colroot = new Map();
_colroot.setObject((Map.MyMap)(_root.Get(0)));
_title = BA.ObjectToString(_colroot.Get("title"));
_text = BA.ObjectToString(_colroot.Get("text"));
_id = BA.ObjectToString(_colroot.Get("id"));
// only announcements that were not confirmed before are shown
if (!pncodehelper_ma._checketsid(mostCurrent.activityBA,_id)) {
mostCurrent._etelaeihtitle.setText(BA.ObjectToCharSequence(_title));
mostCurrent._lbet.setText(BA.ObjectToCharSequence(_text));
// The confirm button carries the id so _et_btn_click can save exactly this announcement.
mostCurrent._et_btn.setTag(_id);
_s = new StringUtils();
// The label height is measured from its text and the scroll panel is made the same height, so long
// text scrolls inside _scrollviewet.
mostCurrent._lbet.setHeight(_s.MeasureMultilineTextHeight((TextView)(mostCurrent._lbet.getObject()),BA.ObjectToCharSequence(mostCurrent._lbet.getText())));
mostCurrent._scrollviewet.getPanel().setHeight(mostCurrent._lbet.getHeight());
_j = new JavaObject();
_j.InitializeContext(processBA);
// The link method at the end of this class turns addresses, phone numbers and similar text in the
// label into tappable links.
_j.RunMethod("link",new Object[]{mostCurrent._lbet.getObject()});
mostCurrent._paneletelaeih.SetVisibleAnimated(500,true);
 };
 }
       catch (Exception e20) {
			processBA.setLastException(e20);
Common.LogImpl("41900571",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 };
return "";
}
/**
 * Runs once per process, so these statics are shared by every instance of the activity.
 */
public static String  _process_globals() throws Exception{
_subj = "";
_ib = false;
_timer1 = new Timer();
return "";
}
public static String  _searchbtn_click() throws Exception{
Common.StartActivity(processBA,searchac.getObject());
return "";
}
/**
 * Disarms the Back exit and stops the timer, so the next Back starts a new window.
 */
public static String  _timer1_tick() throws Exception{
_ib = false;
_timer1.setEnabled(false);
return "";
}
/**
 * Advances the slider one page and wraps after the last: with four pages the order is 0, 1, 2, 3,
 * then 0. Any error is logged and the timer keeps running; _activity_resume can enable the timer
 * before _getslider_onnext has initialized the pager and adapter.
 */
public static String  _tpg_tick() throws Exception{
try {
if (mostCurrent._pagerbullet1.getCurrentItem()==(mostCurrent._pa.getCount()-1)) {
mostCurrent._pagerbullet1.GotoPage(0);
 }else if(mostCurrent._pagerbullet1.getCurrentItem()>=0) {
mostCurrent._pagerbullet1.GotoPage(mostCurrent._pagerbullet1.getCurrentItem()+1);
 };
 }
       catch (Exception e11) {
			processBA.setLastException(e11);
Common.LogImpl("42490376",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * One shot: the timer turns itself off and starts loading the interstitial.
 */
public static String  _ttabliq_tick() throws Exception{
mostCurrent._ttabliq.setEnabled(false);
mostCurrent._interstitialads.Initialize(mostCurrent.activityBA);
return "";
}
/**
 * When the second button is visible the update is optional and the panel closes; for a forced
 * update it stays open. Either way the link stored in updatebtn1's tag opens through a VIEW
 * intent, and a failure to start it is logged.
 */
public static String  _updatebtn1_click() throws Exception{
IntentWrapper _i = null;
if (mostCurrent._updatebtn2.getVisible()) {
mostCurrent._panelupdate.SetVisibleAnimated(200,false);};
try {
_i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW",BA.ObjectToString(mostCurrent._updatebtn1.getTag()));
Common.StartActivity(processBA,_i.getObject());
 }
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.LogImpl("41703945",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Closes the panel; this button is hidden when the update is forced.
 */
public static String  _updatebtn2_click() throws Exception{
mostCurrent._panelupdate.SetVisibleAnimated(200,false);
return "";
}

// called through JavaObject.RunMethod
public void sc(TextView view) {
    // ScrollingMovementMethod lets the text scroll inside the view's own bounds.
    view.setMovementMethod(new ScrollingMovementMethod());
}

// called through JavaObject.RunMethod
public void limittext(TextView view, int lines) {
    // Limits the view to the given number of lines and ends overflowing text with an ellipsis; the
    // card subs call it with 2 for name labels.
    view.setLines(lines);
    view.setEllipsize(TextUtils.TruncateAt.END);
}

// called through JavaObject.RunMethod
public void link(TextView view) {
    // Linkify.ALL marks web addresses, email addresses and phone numbers among others.
    Linkify.addLinks(view, Linkify.ALL);
}

/**
 * Builds the _sargarmihscroll strip from the _getcat1 reply. It hides the spinner and refresh
 * button, then, for bodies over five characters, adds a header card tagged 1, reverses the JSON
 * array and adds one card per entry at an advancing x offset, widening the inner panel each time.
 * After Sleep(0) it scrolls the strip to its end; errors in the body go to case 25 and are logged.
 */
public static class ResumableSub_getcat1_onNext extends BA.ResumableSub {
public ResumableSub_getcat1_onNext(ir.rendator.linkdoni.main2 parent,Amir_ResponseBody _responsebody) {
this.parent = parent;
this._responsebody = _responsebody;
}
ir.rendator.linkdoni.main2 parent;
Amir_ResponseBody _responsebody;
/**
 * _hs is the x offset for the next card: a 0.5 percent gap, then 30 percent per card plus another
 * gap.
 */
int _hs = 0;
PanelWrapper _pnl = null;
LabelWrapper _img2 = null;
LabelWrapper _lbname = null;
JavaObject _j = null;
JSONParser _parser = null;
List _root1 = null;
List _root = null;
int _i = 0;
Map _colroot = null;
String _subject = "";
String _link = "";
String _description = "";
String _id_user = "";
String _tf = "";
String _name = "";
String _member = "";
String _id = "";
ImageViewWrapper _img = null;
Amir_Glide _glide = null;
LabelWrapper _lbvip = null;
/**
 * Counters for the reversal loop (step12, limit12) and the card loop (group12, index12,
 * groupLen12), kept as fields between cases.
 */
int step12;
int limit12;
BA.IterableList group12;
int index12;
int groupLen12;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
// Both the spinner and the refresh button are hidden whatever the reply, so a short or empty reply
// leaves neither visible.
main2.mostCurrent._progressbar1.setVisible(false);
main2.mostCurrent._btnrefresh1.setVisible(false);
break;

case 1:
this.state = 27;
if (_responsebody.getString().length()>5) {
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 26;
this.catchState = 25;
this.state = 6;
break;

case 6:
this.state = 7;
this.catchState = 25;
_hs = Common.PerXToCurrent(0.5F,main2.mostCurrent.activityBA);
_pnl = new PanelWrapper();
// The header card is named pnl0, so taps reach _pnl0_click, which turns its tag into
// sendlink._isp.
_pnl.Initialize(main2.mostCurrent.activityBA,"pnl0");
main2.mostCurrent._sargarmihscroll.getPanel().AddView((View)(_pnl.getObject()),_hs,0,Common.PerXToCurrent(30.0F,main2.mostCurrent.activityBA),main2.mostCurrent._sargarmihscroll.getHeight());
_img2 = new LabelWrapper();
_img2.Initialize(main2.mostCurrent.activityBA,"");
pncodehelper_ma._settextsize(main2.mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_img2.getObject()))),35.0F);
_img2.setTypeface(TypefaceWrapper.getMATERIALICONS());
_img2.setText(BA.ObjectToCharSequence(Common.Chr(0xe145)));
_img2.setTextColor(Common.Colors.DarkGray);
_img2.setGravity(Common.Gravity.CENTER);
// The icon label is centred in the 30 percent card: with a 324 pixel card and an 18 percent, 194
// pixel icon, x is (324 - 194) / 2 = 65; its top is 1 percent of the width.
_pnl.AddView((View)(_img2.getObject()),(int) ((_pnl.getWidth()-Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA))/2.0),Common.PerXToCurrent(1.0F,main2.mostCurrent.activityBA),Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA),Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA));
_lbname = new LabelWrapper();
_lbname.Initialize(main2.mostCurrent.activityBA,"");
_lbname.setTextColor(Common.Colors.DarkGray);
_lbname.setTypeface(pncodehelper_ma._fontiransansbold.getObject());
pncodehelper_ma._settextsize(main2.mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lbname.getObject()))),10.0F);
_lbname.setGravity(Common.Gravity.CENTER);
_j = new JavaObject();
_j.InitializeContext(main2.processBA);
// limittext is called through JavaObject to cap the caption at two lines.
_j.RunMethod("limittext",new Object[]{_lbname.getObject(),2});
_lbname.setText(BA.ObjectToCharSequence("\u062f\u0631\u062c \u0644\u06cc\u0646\u06a9 \u0645\u0646 \u062f\u0631 \u0627\u06cc\u0646 \u0645\u0648\u0636\u0648\u0639"));
// The caption starts right under the icon and takes the card height minus the 18 percent icon
// height.
_pnl.AddView((View)(_lbname.getObject()),0,_img2.getTop()+_img2.getHeight(),_pnl.getWidth(),_pnl.getHeight()-Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA));
_pnl.setTag(1);
// Advance past the header: on a 1080 pixel screen, taking the gap as 5 and the card as 324, the
// header sits at x 5 and the first entry card at 5 + 324 + 5 = 334.
_hs = _hs+_pnl.getWidth()+Common.PerXToCurrent(0.5F,main2.mostCurrent.activityBA);
_parser = new JSONParser();
_parser.Initialize(_responsebody.getString());
_root1 = new List();
_root1 = _parser.NextArray();
_root = new List();
_root.Initialize();
break;

case 7:
// reverse the received list
this.state = 10;
// Walks i from the last index down to 0 with step -1; a three-element array is copied as elements
// 2, 1, 0. An empty array gives i = -1, so the test in case 28 fails at once.
step12 = -1;
limit12 = 0;
_i = _root1.getSize()-1;
this.state = 28;
break;

case 9:
this.state = 29;
_root.Add(_root1.Get(_i));
break;

case 10:
this.state = 23;
_colroot = new Map();
// The card loop iterates the reversed list; _colroot is one Map wrapper re-pointed at each element
// in case 30.
group12 = _root;
index12 = 0;
groupLen12 = group12.getSize();
this.state = 30;
break;

case 12:
this.state = 13;
_subject = BA.ObjectToString(_colroot.Get("subject"));
_link = BA.ObjectToString(_colroot.Get("link"));
_description = BA.ObjectToString(_colroot.Get("description"));
_id_user = BA.ObjectToString(_colroot.Get("id_user"));
_tf = BA.ObjectToString(_colroot.Get("tf"));
_name = BA.ObjectToString(_colroot.Get("name"));
_member = BA.ObjectToString(_colroot.Get("member"));
_id = BA.ObjectToString(_colroot.Get("id"));
_pnl = new PanelWrapper();
_pnl.Initialize(main2.mostCurrent.activityBA,"pnl");
// Data cards are named pnl and carry the entry link as tag, read by _pnl_click.
_pnl.setTag(_link);
main2.mostCurrent._sargarmihscroll.getPanel().AddView((View)(_pnl.getObject()),_hs,0,Common.PerXToCurrent(30.0F,main2.mostCurrent.activityBA),main2.mostCurrent._sargarmihscroll.getHeight());
_img = new ImageViewWrapper();
_img.Initialize(main2.mostCurrent.activityBA,"");
_img.setGravity(Common.Gravity.FILL);
// The image view uses the same centred 18 percent square as the header icon.
_pnl.AddView((View)(_img.getObject()),(int) ((_pnl.getWidth()-Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA))/2.0),Common.PerXToCurrent(1.0F,main2.mostCurrent.activityBA),Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA),Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA));
break;

case 13:
this.state = 18;
// Image loading has its own try scope: a failure goes to case 17, is logged, and the card still
// gets its name label in case 18.
this.catchState = 17;
this.state = 15;
break;

case 15:
this.state = 18;
this.catchState = 17;
// A placeholder from the assets is drawn first, sampled to the view size, so the card shows
// something until the remote image arrives.
_img.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"noimg.png",_img.getWidth(),_img.getHeight()).getObject());
_glide = new Amir_Glide();
_glide.Initializer(main2.processBA).Default();
// The image address is built from the entry id, and Glide loads it with a center-crop and
// rounded-corner transform into the image view.
_glide.Load("http://linkapp.example/WhatsappLink/image/"+_id+".jpg").Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners(360,0))).Into(_img.getObject());
_glide.getGlide().ClearMemory();
break;

case 17:
this.state = 18;
this.catchState = 25;
Common.LogImpl("42752580",BA.ObjectToString(Common.LastException(main2.mostCurrent.activityBA)),0);
break;

case 18:
this.state = 19;
this.catchState = 25;
_lbname = new LabelWrapper();
_lbname.Initialize(main2.mostCurrent.activityBA,"");
_lbname.setTextColor(Common.Colors.Black);
_lbname.setTypeface(pncodehelper_ma._fontiransanslight.getObject());
pncodehelper_ma._settextsize(main2.mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lbname.getObject()))),10.0F);
_lbname.setGravity(Common.Gravity.CENTER);
_j = new JavaObject();
_j.InitializeContext(main2.processBA);
_j.RunMethod("limittext",new Object[]{_lbname.getObject(),2});
_lbname.setText(BA.ObjectToCharSequence(_name));
// The name label sits under the image at full card width, two lines at most through limittext.
_pnl.AddView((View)(_lbname.getObject()),0,_img.getTop()+_img.getHeight(),_pnl.getWidth(),_pnl.getHeight()-Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA));
break;

case 19:
this.state = 22;
// Entries whose tf field is the string 2 get the extra badge label; any other value, including an
// absent field, skips it.
if (_tf.equals("2")) {
this.state = 21;
}
break;

case 21:
this.state = 22;
_lbvip = new LabelWrapper();
_lbvip.Initialize(main2.mostCurrent.activityBA,"");
_lbvip.setTextColor(-18611);
_lbvip.setTypeface(TypefaceWrapper.getMATERIALICONS());
pncodehelper_ma._settextsize(main2.mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lbvip.getObject()))),27.0F);
_lbvip.setGravity(Common.Gravity.CENTER);
_lbvip.setText(BA.ObjectToCharSequence(Common.Chr(0xe838)));
// The badge's left edge is the image width, 194 pixels in the example, its top matches the image,
// and it is a 10 percent square.
_pnl.AddView((View)(_lbvip.getObject()),_img.getWidth(),_img.getTop(),Common.PerXToCurrent(10.0F,main2.mostCurrent.activityBA),Common.PerXToCurrent(10.0F,main2.mostCurrent.activityBA));
break;

case 22:
this.state = 31;
// The inner panel is widened after each card; in the 1080 pixel example _hs goes 334, 663, 992
// across two entries, and the panel ends 992 pixels wide.
_hs = _hs+_pnl.getWidth()+Common.PerXToCurrent(0.5F,main2.mostCurrent.activityBA);
main2.mostCurrent._sargarmihscroll.getPanel().setWidth(_hs);
break;

case 23:
this.state = 26;
// Sleep(0) returns control to the message queue and resumes in case 32, so pending work, including
// layout of the widened panel, can run before scrolling.
Common.Sleep(main2.mostCurrent.activityBA,this,0);
this.state = 32;
return;

case 32:
this.state = 26;
// After the two DoEvents calls, FullScroll(true) moves the strip to its right end.
Common.DoEvents();
Common.DoEvents();
main2.mostCurrent._sargarmihscroll.FullScroll(true);
break;

case 25:
this.state = 26;
this.catchState = 0;
// Catch target for the whole body: logs the exception and finishes; cards already added stay in
// the strip.
Common.LogImpl("42752617",BA.ObjectToString(Common.LastException(main2.mostCurrent.activityBA)),0);
break;

case 26:
this.state = 27;
this.catchState = 0;
break;

case 27:
this.state = -1;
break;

case 28:
this.state = 10;
// Loop test written for either step sign; with step12 fixed at -1 only the second half applies.
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) this.state = 9;
break;

case 29:
this.state = 28;
_i = _i + step12 ;
break;

case 30:
this.state = 23;
if (index12 < groupLen12) {
this.state = 12;
// While entries remain, _colroot points at the next map and case 12 builds its card; afterwards
// case 23 scrolls.
_colroot.setObject((Map.MyMap)(group12.Get(index12)));}
break;

case 31:
this.state = 30;
index12++;
break;

default:
    break;
    }
        } catch (Exception e) {
            // Same exception routing as the other subs: catchState 0 rethrows, anything else
            // records the exception and jumps.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            main2.processBA.setLastException(e);
        }
}
}
}

/**
 * Builds _newshscroll from the _getcat2 reply with the same steps as the getcat1 sub; the header
 * card gets tag 2.
 */
public static class ResumableSub_getcat2_onNext extends BA.ResumableSub {
public ResumableSub_getcat2_onNext(ir.rendator.linkdoni.main2 parent,Amir_ResponseBody _responsebody) {
this.parent = parent;
this._responsebody = _responsebody;
}
ir.rendator.linkdoni.main2 parent;
Amir_ResponseBody _responsebody;
int _hs = 0;
PanelWrapper _pnl = null;
LabelWrapper _img2 = null;
LabelWrapper _lbname = null;
JavaObject _j = null;
JSONParser _parser = null;
List _root1 = null;
List _root = null;
int _i = 0;
Map _colroot = null;
String _subject = "";
String _link = "";
String _description = "";
String _id_user = "";
String _tf = "";
String _name = "";
String _member = "";
String _id = "";
ImageViewWrapper _img = null;
Amir_Glide _glide = null;
LabelWrapper _lbvip = null;
int step12;
int limit12;
BA.IterableList group12;
int index12;
int groupLen12;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
main2.mostCurrent._progressbar2.setVisible(false);
main2.mostCurrent._btnrefresh2.setVisible(false);
break;

case 1:
this.state = 27;
if (_responsebody.getString().length()>5) {
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 26;
this.catchState = 25;
this.state = 6;
break;

case 6:
this.state = 7;
this.catchState = 25;
_hs = Common.PerXToCurrent(0.5F,main2.mostCurrent.activityBA);
_pnl = new PanelWrapper();
_pnl.Initialize(main2.mostCurrent.activityBA,"pnl0");
// Here the header tag is set before the card is added to the strip, which does not change what
// _pnl0_click reads.
_pnl.setTag(2);
main2.mostCurrent._newshscroll.getPanel().AddView((View)(_pnl.getObject()),_hs,0,Common.PerXToCurrent(30.0F,main2.mostCurrent.activityBA),main2.mostCurrent._newshscroll.getHeight());
_img2 = new LabelWrapper();
_img2.Initialize(main2.mostCurrent.activityBA,"");
pncodehelper_ma._settextsize(main2.mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_img2.getObject()))),35.0F);
_img2.setTypeface(TypefaceWrapper.getMATERIALICONS());
_img2.setText(BA.ObjectToCharSequence(Common.Chr(0xe145)));
_img2.setTextColor(Common.Colors.DarkGray);
_img2.setGravity(Common.Gravity.CENTER);
_pnl.AddView((View)(_img2.getObject()),(int) ((_pnl.getWidth()-Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA))/2.0),Common.PerXToCurrent(1.0F,main2.mostCurrent.activityBA),Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA),Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA));
_lbname = new LabelWrapper();
_lbname.Initialize(main2.mostCurrent.activityBA,"");
_lbname.setTextColor(Common.Colors.DarkGray);
_lbname.setTypeface(pncodehelper_ma._fontiransansbold.getObject());
pncodehelper_ma._settextsize(main2.mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lbname.getObject()))),10.0F);
_lbname.setGravity(Common.Gravity.CENTER);
_j = new JavaObject();
_j.InitializeContext(main2.processBA);
_j.RunMethod("limittext",new Object[]{_lbname.getObject(),2});
_lbname.setText(BA.ObjectToCharSequence("\u062f\u0631\u062c \u0644\u06cc\u0646\u06a9 \u0645\u0646 \u062f\u0631 \u0627\u06cc\u0646 \u0645\u0648\u0636\u0648\u0639"));
_pnl.AddView((View)(_lbname.getObject()),0,_img2.getTop()+_img2.getHeight(),_pnl.getWidth(),_pnl.getHeight()-Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA));
_hs = _hs+_pnl.getWidth()+Common.PerXToCurrent(0.5F,main2.mostCurrent.activityBA);
_parser = new JSONParser();
_parser.Initialize(_responsebody.getString());
_root1 = new List();
_root1 = _parser.NextArray();
_root = new List();
_root.Initialize();
break;

case 7:
// reverse the received list
this.state = 10;
step12 = -1;
limit12 = 0;
_i = _root1.getSize()-1;
this.state = 28;
break;

case 9:
this.state = 29;
_root.Add(_root1.Get(_i));
break;

case 10:
this.state = 23;
_colroot = new Map();
group12 = _root;
index12 = 0;
groupLen12 = group12.getSize();
this.state = 30;
break;

case 12:
this.state = 13;
_subject = BA.ObjectToString(_colroot.Get("subject"));
_link = BA.ObjectToString(_colroot.Get("link"));
_description = BA.ObjectToString(_colroot.Get("description"));
_id_user = BA.ObjectToString(_colroot.Get("id_user"));
_tf = BA.ObjectToString(_colroot.Get("tf"));
_name = BA.ObjectToString(_colroot.Get("name"));
_member = BA.ObjectToString(_colroot.Get("member"));
_id = BA.ObjectToString(_colroot.Get("id"));
_pnl = new PanelWrapper();
_pnl.Initialize(main2.mostCurrent.activityBA,"pnl");
_pnl.setTag(_link);
main2.mostCurrent._newshscroll.getPanel().AddView((View)(_pnl.getObject()),_hs,0,Common.PerXToCurrent(30.0F,main2.mostCurrent.activityBA),main2.mostCurrent._newshscroll.getHeight());
_img = new ImageViewWrapper();
_img.Initialize(main2.mostCurrent.activityBA,"");
_img.setGravity(Common.Gravity.FILL);
_pnl.AddView((View)(_img.getObject()),(int) ((_pnl.getWidth()-Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA))/2.0),Common.PerXToCurrent(1.0F,main2.mostCurrent.activityBA),Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA),Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA));
break;

case 13:
this.state = 18;
this.catchState = 17;
this.state = 15;
break;

case 15:
this.state = 18;
this.catchState = 17;
_img.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"noimg.png",_img.getWidth(),_img.getHeight()).getObject());
_glide = new Amir_Glide();
_glide.Initializer(main2.processBA).Default();
_glide.Load("http://linkapp.example/WhatsappLink/image/"+_id+".jpg").Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners(360,0))).Into(_img.getObject());
_glide.getGlide().ClearMemory();
break;

case 17:
this.state = 18;
this.catchState = 25;
Common.LogImpl("42949187",BA.ObjectToString(Common.LastException(main2.mostCurrent.activityBA)),0);
break;

case 18:
this.state = 19;
this.catchState = 25;
_lbname = new LabelWrapper();
_lbname.Initialize(main2.mostCurrent.activityBA,"");
_lbname.setTextColor(Common.Colors.Black);
_lbname.setTypeface(pncodehelper_ma._fontiransanslight.getObject());
pncodehelper_ma._settextsize(main2.mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lbname.getObject()))),10.0F);
_lbname.setGravity(Common.Gravity.CENTER);
_j = new JavaObject();
_j.InitializeContext(main2.processBA);
_j.RunMethod("limittext",new Object[]{_lbname.getObject(),2});
_lbname.setText(BA.ObjectToCharSequence(_name));
_pnl.AddView((View)(_lbname.getObject()),0,_img.getTop()+_img.getHeight(),_pnl.getWidth(),_pnl.getHeight()-Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA));
break;

case 19:
this.state = 22;
if (_tf.equals("2")) {
this.state = 21;
}
break;

case 21:
this.state = 22;
_lbvip = new LabelWrapper();
_lbvip.Initialize(main2.mostCurrent.activityBA,"");
_lbvip.setTextColor(-18611);
_lbvip.setTypeface(TypefaceWrapper.getMATERIALICONS());
pncodehelper_ma._settextsize(main2.mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lbvip.getObject()))),27.0F);
_lbvip.setGravity(Common.Gravity.CENTER);
_lbvip.setText(BA.ObjectToCharSequence(Common.Chr(0xe838)));
_pnl.AddView((View)(_lbvip.getObject()),_img.getWidth(),_img.getTop(),Common.PerXToCurrent(10.0F,main2.mostCurrent.activityBA),Common.PerXToCurrent(10.0F,main2.mostCurrent.activityBA));
break;

case 22:
this.state = 31;
_hs = _hs+_pnl.getWidth()+Common.PerXToCurrent(0.5F,main2.mostCurrent.activityBA);
main2.mostCurrent._newshscroll.getPanel().setWidth(_hs);
break;

case 23:
this.state = 26;
Common.Sleep(main2.mostCurrent.activityBA,this,0);
this.state = 32;
return;

case 32:
this.state = 26;
Common.DoEvents();
Common.DoEvents();
main2.mostCurrent._newshscroll.FullScroll(true);
break;

case 25:
this.state = 26;
this.catchState = 0;
Common.LogImpl("42949226",BA.ObjectToString(Common.LastException(main2.mostCurrent.activityBA)),0);
break;

case 26:
this.state = 27;
this.catchState = 0;
break;

case 27:
this.state = -1;
break;

case 28:
this.state = 10;
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) this.state = 9;
break;

case 29:
this.state = 28;
_i = _i + step12 ;
break;

case 30:
this.state = 23;
if (index12 < groupLen12) {
this.state = 12;
_colroot.setObject((Map.MyMap)(group12.Get(index12)));}
break;

case 31:
this.state = 30;
index12++;
break;

default:
    break;
    }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            main2.processBA.setLastException(e);
        }
}
}
}

/**
 * Builds _mazhabihscroll from the _getcat3 reply the same way; the header card carries tag 3, and
 * badged entries also write an ok log line.
 */
public static class ResumableSub_getcat3_onNext extends BA.ResumableSub {
public ResumableSub_getcat3_onNext(ir.rendator.linkdoni.main2 parent,Amir_ResponseBody _responsebody) {
this.parent = parent;
this._responsebody = _responsebody;
}
ir.rendator.linkdoni.main2 parent;
Amir_ResponseBody _responsebody;
int _hs = 0;
PanelWrapper _pnl = null;
LabelWrapper _img2 = null;
LabelWrapper _lbname = null;
JavaObject _j = null;
JSONParser _parser = null;
List _root1 = null;
List _root = null;
int _i = 0;
Map _colroot = null;
String _subject = "";
String _link = "";
String _description = "";
String _id_user = "";
String _tf = "";
String _name = "";
String _member = "";
String _id = "";
ImageViewWrapper _img = null;
Amir_Glide _glide = null;
LabelWrapper _lbvip = null;
int step12;
int limit12;
BA.IterableList group12;
int index12;
int groupLen12;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
main2.mostCurrent._progressbar3.setVisible(false);
main2.mostCurrent._btnrefresh3.setVisible(false);
break;

case 1:
this.state = 27;
if (_responsebody.getString().length()>5) {
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 26;
this.catchState = 25;
this.state = 6;
break;

case 6:
this.state = 7;
this.catchState = 25;
_hs = Common.PerXToCurrent(0.5F,main2.mostCurrent.activityBA);
_pnl = new PanelWrapper();
_pnl.Initialize(main2.mostCurrent.activityBA,"pnl0");
_pnl.setTag(3);
main2.mostCurrent._mazhabihscroll.getPanel().AddView((View)(_pnl.getObject()),_hs,0,Common.PerXToCurrent(30.0F,main2.mostCurrent.activityBA),main2.mostCurrent._mazhabihscroll.getHeight());
_img2 = new LabelWrapper();
_img2.Initialize(main2.mostCurrent.activityBA,"");
pncodehelper_ma._settextsize(main2.mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_img2.getObject()))),35.0F);
_img2.setTypeface(TypefaceWrapper.getMATERIALICONS());
_img2.setText(BA.ObjectToCharSequence(Common.Chr(0xe145)));
_img2.setTextColor(Common.Colors.DarkGray);
_img2.setGravity(Common.Gravity.CENTER);
_pnl.AddView((View)(_img2.getObject()),(int) ((_pnl.getWidth()-Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA))/2.0),Common.PerXToCurrent(1.0F,main2.mostCurrent.activityBA),Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA),Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA));
_lbname = new LabelWrapper();
_lbname.Initialize(main2.mostCurrent.activityBA,"");
_lbname.setTextColor(Common.Colors.DarkGray);
_lbname.setTypeface(pncodehelper_ma._fontiransansbold.getObject());
pncodehelper_ma._settextsize(main2.mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lbname.getObject()))),10.0F);
_lbname.setGravity(Common.Gravity.CENTER);
_j = new JavaObject();
_j.InitializeContext(main2.processBA);
_j.RunMethod("limittext",new Object[]{_lbname.getObject(),2});
_lbname.setText(BA.ObjectToCharSequence("\u062f\u0631\u062c \u0644\u06cc\u0646\u06a9 \u0645\u0646 \u062f\u0631 \u0627\u06cc\u0646 \u0645\u0648\u0636\u0648\u0639"));
_pnl.AddView((View)(_lbname.getObject()),0,_img2.getTop()+_img2.getHeight(),_pnl.getWidth(),_pnl.getHeight()-Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA));
_hs = _hs+_pnl.getWidth()+Common.PerXToCurrent(0.5F,main2.mostCurrent.activityBA);
_parser = new JSONParser();
_parser.Initialize(_responsebody.getString());
_root1 = new List();
_root1 = _parser.NextArray();
_root = new List();
_root.Initialize();
break;

case 7:
// reverse the received list
this.state = 10;
step12 = -1;
limit12 = 0;
_i = _root1.getSize()-1;
this.state = 28;
break;

case 9:
this.state = 29;
_root.Add(_root1.Get(_i));
break;

case 10:
this.state = 23;
_colroot = new Map();
group12 = _root;
index12 = 0;
groupLen12 = group12.getSize();
this.state = 30;
break;

case 12:
this.state = 13;
_subject = BA.ObjectToString(_colroot.Get("subject"));
_link = BA.ObjectToString(_colroot.Get("link"));
_description = BA.ObjectToString(_colroot.Get("description"));
_id_user = BA.ObjectToString(_colroot.Get("id_user"));
_tf = BA.ObjectToString(_colroot.Get("tf"));
_name = BA.ObjectToString(_colroot.Get("name"));
_member = BA.ObjectToString(_colroot.Get("member"));
_id = BA.ObjectToString(_colroot.Get("id"));
_pnl = new PanelWrapper();
_pnl.Initialize(main2.mostCurrent.activityBA,"pnl");
_pnl.setTag(_link);
main2.mostCurrent._mazhabihscroll.getPanel().AddView((View)(_pnl.getObject()),_hs,0,Common.PerXToCurrent(30.0F,main2.mostCurrent.activityBA),main2.mostCurrent._mazhabihscroll.getHeight());
_img = new ImageViewWrapper();
_img.Initialize(main2.mostCurrent.activityBA,"");
_img.setGravity(Common.Gravity.FILL);
_pnl.AddView((View)(_img.getObject()),(int) ((_pnl.getWidth()-Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA))/2.0),Common.PerXToCurrent(1.0F,main2.mostCurrent.activityBA),Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA),Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA));
break;

case 13:
this.state = 18;
this.catchState = 17;
this.state = 15;
break;

case 15:
this.state = 18;
this.catchState = 17;
_img.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"noimg.png",_img.getWidth(),_img.getHeight()).getObject());
_glide = new Amir_Glide();
_glide.Initializer(main2.processBA).Default();
_glide.Load("http://linkapp.example/WhatsappLink/image/"+_id+".jpg").Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners(360,0))).Into(_img.getObject());
_glide.getGlide().ClearMemory();
break;

case 17:
this.state = 18;
this.catchState = 25;
Common.LogImpl("43145795",BA.ObjectToString(Common.LastException(main2.mostCurrent.activityBA)),0);
break;

case 18:
this.state = 19;
this.catchState = 25;
_lbname = new LabelWrapper();
_lbname.Initialize(main2.mostCurrent.activityBA,"");
_lbname.setTextColor(Common.Colors.Black);
_lbname.setTypeface(pncodehelper_ma._fontiransanslight.getObject());
pncodehelper_ma._settextsize(main2.mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lbname.getObject()))),10.0F);
_lbname.setGravity(Common.Gravity.CENTER);
_j = new JavaObject();
_j.InitializeContext(main2.processBA);
_j.RunMethod("limittext",new Object[]{_lbname.getObject(),2});
_lbname.setText(BA.ObjectToCharSequence(_name));
_pnl.AddView((View)(_lbname.getObject()),0,_img.getTop()+_img.getHeight(),_pnl.getWidth(),_pnl.getHeight()-Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA));
break;

case 19:
this.state = 22;
if (_tf.equals("2")) {
this.state = 21;
}
break;

case 21:
this.state = 22;
Common.LogImpl("43145810","ok",0);
_lbvip = new LabelWrapper();
_lbvip.Initialize(main2.mostCurrent.activityBA,"");
_lbvip.setTextColor(-18611);
_lbvip.setTypeface(TypefaceWrapper.getMATERIALICONS());
pncodehelper_ma._settextsize(main2.mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lbvip.getObject()))),27.0F);
_lbvip.setGravity(Common.Gravity.CENTER);
_lbvip.setText(BA.ObjectToCharSequence(Common.Chr(0xe838)));
_pnl.AddView((View)(_lbvip.getObject()),_img.getWidth(),_img.getTop(),Common.PerXToCurrent(10.0F,main2.mostCurrent.activityBA),Common.PerXToCurrent(10.0F,main2.mostCurrent.activityBA));
break;

case 22:
this.state = 31;
_hs = _hs+_pnl.getWidth()+Common.PerXToCurrent(0.5F,main2.mostCurrent.activityBA);
main2.mostCurrent._mazhabihscroll.getPanel().setWidth(_hs);
break;

case 23:
this.state = 26;
Common.Sleep(main2.mostCurrent.activityBA,this,0);
this.state = 32;
return;

case 32:
this.state = 26;
Common.DoEvents();
Common.DoEvents();
main2.mostCurrent._mazhabihscroll.FullScroll(true);
break;

case 25:
this.state = 26;
this.catchState = 0;
Common.LogImpl("43145834",BA.ObjectToString(Common.LastException(main2.mostCurrent.activityBA)),0);
break;

case 26:
this.state = 27;
this.catchState = 0;
break;

case 27:
this.state = -1;
break;

case 28:
this.state = 10;
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) this.state = 9;
break;

case 29:
this.state = 28;
_i = _i + step12 ;
break;

case 30:
this.state = 23;
if (index12 < groupLen12) {
this.state = 12;
_colroot.setObject((Map.MyMap)(group12.Get(index12)));}
break;

case 31:
this.state = 30;
index12++;
break;

default:
    break;
    }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            main2.processBA.setLastException(e);
        }
}
}
}

/**
 * Builds _othershscroll from the _getcat4 reply the same way, with header tag 4.
 */
public static class ResumableSub_getcat4_onNext extends BA.ResumableSub {
public ResumableSub_getcat4_onNext(ir.rendator.linkdoni.main2 parent,Amir_ResponseBody _responsebody) {
this.parent = parent;
this._responsebody = _responsebody;
}
ir.rendator.linkdoni.main2 parent;
Amir_ResponseBody _responsebody;
int _hs = 0;
PanelWrapper _pnl = null;
LabelWrapper _img2 = null;
LabelWrapper _lbname = null;
JavaObject _j = null;
JSONParser _parser = null;
List _root1 = null;
List _root = null;
int _i = 0;
Map _colroot = null;
String _subject = "";
String _link = "";
String _description = "";
String _id_user = "";
String _tf = "";
String _name = "";
String _member = "";
String _id = "";
ImageViewWrapper _img = null;
Amir_Glide _glide = null;
LabelWrapper _lbvip = null;
int step12;
int limit12;
BA.IterableList group12;
int index12;
int groupLen12;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
main2.mostCurrent._progressbar4.setVisible(false);
main2.mostCurrent._btnrefresh4.setVisible(false);
break;

case 1:
this.state = 27;
if (_responsebody.getString().length()>5) {
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 26;
this.catchState = 25;
this.state = 6;
break;

case 6:
this.state = 7;
this.catchState = 25;
_hs = Common.PerXToCurrent(0.5F,main2.mostCurrent.activityBA);
_pnl = new PanelWrapper();
_pnl.Initialize(main2.mostCurrent.activityBA,"pnl0");
_pnl.setTag(4);
main2.mostCurrent._othershscroll.getPanel().AddView((View)(_pnl.getObject()),_hs,0,Common.PerXToCurrent(30.0F,main2.mostCurrent.activityBA),main2.mostCurrent._othershscroll.getHeight());
_img2 = new LabelWrapper();
_img2.Initialize(main2.mostCurrent.activityBA,"");
pncodehelper_ma._settextsize(main2.mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_img2.getObject()))),35.0F);
_img2.setTypeface(TypefaceWrapper.getMATERIALICONS());
_img2.setText(BA.ObjectToCharSequence(Common.Chr(0xe145)));
_img2.setTextColor(Common.Colors.DarkGray);
_img2.setGravity(Common.Gravity.CENTER);
_pnl.AddView((View)(_img2.getObject()),(int) ((_pnl.getWidth()-Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA))/2.0),Common.PerXToCurrent(1.0F,main2.mostCurrent.activityBA),Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA),Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA));
_lbname = new LabelWrapper();
_lbname.Initialize(main2.mostCurrent.activityBA,"");
_lbname.setTextColor(Common.Colors.DarkGray);
_lbname.setTypeface(pncodehelper_ma._fontiransansbold.getObject());
pncodehelper_ma._settextsize(main2.mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lbname.getObject()))),10.0F);
_lbname.setGravity(Common.Gravity.CENTER);
_j = new JavaObject();
_j.InitializeContext(main2.processBA);
_j.RunMethod("limittext",new Object[]{_lbname.getObject(),2});
_lbname.setText(BA.ObjectToCharSequence("\u062f\u0631\u062c \u0644\u06cc\u0646\u06a9 \u0645\u0646 \u062f\u0631 \u0627\u06cc\u0646 \u0645\u0648\u0636\u0648\u0639"));
_pnl.AddView((View)(_lbname.getObject()),0,_img2.getTop()+_img2.getHeight(),_pnl.getWidth(),_pnl.getHeight()-Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA));
_hs = _hs+_pnl.getWidth()+Common.PerXToCurrent(0.5F,main2.mostCurrent.activityBA);
_parser = new JSONParser();
_parser.Initialize(_responsebody.getString());
_root1 = new List();
_root1 = _parser.NextArray();
_root = new List();
_root.Initialize();
break;

case 7:
// reverse the received list
this.state = 10;
step12 = -1;
limit12 = 0;
_i = _root1.getSize()-1;
this.state = 28;
break;

case 9:
this.state = 29;
_root.Add(_root1.Get(_i));
break;

case 10:
this.state = 23;
_colroot = new Map();
group12 = _root;
index12 = 0;
groupLen12 = group12.getSize();
this.state = 30;
break;

case 12:
this.state = 13;
_subject = BA.ObjectToString(_colroot.Get("subject"));
_link = BA.ObjectToString(_colroot.Get("link"));
_description = BA.ObjectToString(_colroot.Get("description"));
_id_user = BA.ObjectToString(_colroot.Get("id_user"));
_tf = BA.ObjectToString(_colroot.Get("tf"));
_name = BA.ObjectToString(_colroot.Get("name"));
_member = BA.ObjectToString(_colroot.Get("member"));
_id = BA.ObjectToString(_colroot.Get("id"));
_pnl = new PanelWrapper();
_pnl.Initialize(main2.mostCurrent.activityBA,"pnl");
_pnl.setTag(_link);
main2.mostCurrent._othershscroll.getPanel().AddView((View)(_pnl.getObject()),_hs,0,Common.PerXToCurrent(30.0F,main2.mostCurrent.activityBA),main2.mostCurrent._othershscroll.getHeight());
_img = new ImageViewWrapper();
_img.Initialize(main2.mostCurrent.activityBA,"");
_img.setGravity(Common.Gravity.FILL);
_pnl.AddView((View)(_img.getObject()),(int) ((_pnl.getWidth()-Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA))/2.0),Common.PerXToCurrent(1.0F,main2.mostCurrent.activityBA),Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA),Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA));
break;

case 13:
this.state = 18;
this.catchState = 17;
this.state = 15;
break;

case 15:
this.state = 18;
this.catchState = 17;
_img.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"noimg.png",_img.getWidth(),_img.getHeight()).getObject());
_glide = new Amir_Glide();
_glide.Initializer(main2.processBA).Default();
_glide.Load("http://linkapp.example/WhatsappLink/image/"+_id+".jpg").Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners(360,0))).Into(_img.getObject());
_glide.getGlide().ClearMemory();
break;

case 17:
this.state = 18;
this.catchState = 25;
Common.LogImpl("43407939",BA.ObjectToString(Common.LastException(main2.mostCurrent.activityBA)),0);
break;

case 18:
this.state = 19;
this.catchState = 25;
_lbname = new LabelWrapper();
_lbname.Initialize(main2.mostCurrent.activityBA,"");
_lbname.setTextColor(Common.Colors.Black);
_lbname.setTypeface(pncodehelper_ma._fontiransanslight.getObject());
pncodehelper_ma._settextsize(main2.mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lbname.getObject()))),10.0F);
_lbname.setGravity(Common.Gravity.CENTER);
_j = new JavaObject();
_j.InitializeContext(main2.processBA);
_j.RunMethod("limittext",new Object[]{_lbname.getObject(),2});
_lbname.setText(BA.ObjectToCharSequence(_name));
_pnl.AddView((View)(_lbname.getObject()),0,_img.getTop()+_img.getHeight(),_pnl.getWidth(),_pnl.getHeight()-Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA));
break;

case 19:
this.state = 22;
if (_tf.equals("2")) {
this.state = 21;
}
break;

case 21:
this.state = 22;
_lbvip = new LabelWrapper();
_lbvip.Initialize(main2.mostCurrent.activityBA,"");
_lbvip.setTextColor(-18611);
_lbvip.setTypeface(TypefaceWrapper.getMATERIALICONS());
pncodehelper_ma._settextsize(main2.mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lbvip.getObject()))),27.0F);
_lbvip.setGravity(Common.Gravity.CENTER);
_lbvip.setText(BA.ObjectToCharSequence(Common.Chr(0xe838)));
_pnl.AddView((View)(_lbvip.getObject()),_img.getWidth(),_img.getTop(),Common.PerXToCurrent(10.0F,main2.mostCurrent.activityBA),Common.PerXToCurrent(10.0F,main2.mostCurrent.activityBA));
break;

case 22:
this.state = 31;
_hs = _hs+_pnl.getWidth()+Common.PerXToCurrent(0.5F,main2.mostCurrent.activityBA);
main2.mostCurrent._othershscroll.getPanel().setWidth(_hs);
break;

case 23:
this.state = 26;
Common.Sleep(main2.mostCurrent.activityBA,this,0);
this.state = 32;
return;

case 32:
this.state = 26;
Common.DoEvents();
Common.DoEvents();
main2.mostCurrent._othershscroll.FullScroll(true);
break;

case 25:
this.state = 26;
this.catchState = 0;
Common.LogImpl("43407978",BA.ObjectToString(Common.LastException(main2.mostCurrent.activityBA)),0);
break;

case 26:
this.state = 27;
this.catchState = 0;
break;

case 27:
this.state = -1;
break;

case 28:
this.state = 10;
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) this.state = 9;
break;

case 29:
this.state = 28;
_i = _i + step12 ;
break;

case 30:
this.state = 23;
if (index12 < groupLen12) {
this.state = 12;
_colroot.setObject((Map.MyMap)(group12.Get(index12)));}
break;

case 31:
this.state = 30;
index12++;
break;

default:
    break;
    }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            main2.processBA.setLastException(e);
        }
}
}
}

/**
 * Builds _allhscroll from the _getcat5 reply. Unlike the four subject strips it has no header
 * card, so cards start at the 0.5 percent gap, and each card's link tag is set after its labels,
 * in case 22.
 */
public static class ResumableSub_getcat5_onNext extends BA.ResumableSub {
public ResumableSub_getcat5_onNext(ir.rendator.linkdoni.main2 parent,Amir_ResponseBody _responsebody) {
this.parent = parent;
this._responsebody = _responsebody;
}
ir.rendator.linkdoni.main2 parent;
Amir_ResponseBody _responsebody;
int _hs = 0;
JSONParser _parser = null;
List _root1 = null;
List _root = null;
int _i = 0;
Map _colroot = null;
String _subject = "";
String _link = "";
String _description = "";
String _id_user = "";
String _tf = "";
String _name = "";
String _member = "";
String _id = "";
PanelWrapper _pnl = null;
ImageViewWrapper _img = null;
Amir_Glide _glide = null;
LabelWrapper _lbname = null;
JavaObject _j = null;
LabelWrapper _lbvip = null;
int step9;
int limit9;
BA.IterableList group9;
int index9;
int groupLen9;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
main2.mostCurrent._progressbar5.setVisible(false);
main2.mostCurrent._btnrefresh5.setVisible(false);
break;

case 1:
this.state = 27;
if (_responsebody.getString().length()>5) {
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 26;
this.catchState = 25;
this.state = 6;
break;

case 6:
this.state = 7;
this.catchState = 25;
// With no header card, the first entry lands at x equal to the gap, 5 pixels in the 1080 pixel
// example.
_hs = Common.PerXToCurrent(0.5F,main2.mostCurrent.activityBA);
_parser = new JSONParser();
_parser.Initialize(_responsebody.getString());
_root1 = new List();
_root1 = _parser.NextArray();
_root = new List();
_root.Initialize();
break;

case 7:
// reverse the received list
this.state = 10;
step9 = -1;
limit9 = 0;
_i = _root1.getSize()-1;
this.state = 28;
break;

case 9:
this.state = 29;
_root.Add(_root1.Get(_i));
break;

case 10:
this.state = 23;
_colroot = new Map();
group9 = _root;
index9 = 0;
groupLen9 = group9.getSize();
this.state = 30;
break;

case 12:
this.state = 13;
_subject = BA.ObjectToString(_colroot.Get("subject"));
_link = BA.ObjectToString(_colroot.Get("link"));
_description = BA.ObjectToString(_colroot.Get("description"));
_id_user = BA.ObjectToString(_colroot.Get("id_user"));
_tf = BA.ObjectToString(_colroot.Get("tf"));
_name = BA.ObjectToString(_colroot.Get("name"));
_member = BA.ObjectToString(_colroot.Get("member"));
_id = BA.ObjectToString(_colroot.Get("id"));
_pnl = new PanelWrapper();
_pnl.Initialize(main2.mostCurrent.activityBA,"pnl");
main2.mostCurrent._allhscroll.getPanel().AddView((View)(_pnl.getObject()),_hs,0,Common.PerXToCurrent(30.0F,main2.mostCurrent.activityBA),main2.mostCurrent._allhscroll.getHeight());
_img = new ImageViewWrapper();
_img.Initialize(main2.mostCurrent.activityBA,"");
_img.setGravity(Common.Gravity.FILL);
_pnl.AddView((View)(_img.getObject()),(int) ((_pnl.getWidth()-Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA))/2.0),Common.PerXToCurrent(1.0F,main2.mostCurrent.activityBA),Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA),Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA));
break;

case 13:
this.state = 18;
this.catchState = 17;
this.state = 15;
break;

case 15:
this.state = 18;
this.catchState = 17;
_img.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"noimg.png",_img.getWidth(),_img.getHeight()).getObject());
_glide = new Amir_Glide();
_glide.Initializer(main2.processBA).Default();
_glide.Load("http://linkapp.example/WhatsappLink/image/"+_id+".jpg").Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners(360,0))).Into(_img.getObject());
_glide.getGlide().ClearMemory();
break;

case 17:
this.state = 18;
this.catchState = 25;
Common.LogImpl("43604520",BA.ObjectToString(Common.LastException(main2.mostCurrent.activityBA)),0);
break;

case 18:
this.state = 19;
this.catchState = 25;
_lbname = new LabelWrapper();
_lbname.Initialize(main2.mostCurrent.activityBA,"");
_lbname.setTextColor(Common.Colors.Black);
_lbname.setTypeface(pncodehelper_ma._fontiransanslight.getObject());
pncodehelper_ma._settextsize(main2.mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lbname.getObject()))),10.0F);
_lbname.setGravity(Common.Gravity.CENTER);
_j = new JavaObject();
_j.InitializeContext(main2.processBA);
_j.RunMethod("limittext",new Object[]{_lbname.getObject(),2});
_lbname.setText(BA.ObjectToCharSequence(_name));
_pnl.AddView((View)(_lbname.getObject()),0,_img.getTop()+_img.getHeight(),_pnl.getWidth(),_pnl.getHeight()-Common.PerXToCurrent(18.0F,main2.mostCurrent.activityBA));
break;

case 19:
this.state = 22;
if (_tf.equals("2")) {
this.state = 21;
}
break;

case 21:
this.state = 22;
_lbvip = new LabelWrapper();
_lbvip.Initialize(main2.mostCurrent.activityBA,"");
_lbvip.setTextColor(-18611);
_lbvip.setTypeface(TypefaceWrapper.getMATERIALICONS());
pncodehelper_ma._settextsize(main2.mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lbvip.getObject()))),27.0F);
_lbvip.setGravity(Common.Gravity.CENTER);
_lbvip.setText(BA.ObjectToCharSequence(Common.Chr(0xe838)));
_pnl.AddView((View)(_lbvip.getObject()),_img.getWidth(),_img.getTop(),Common.PerXToCurrent(10.0F,main2.mostCurrent.activityBA),Common.PerXToCurrent(10.0F,main2.mostCurrent.activityBA));
break;

case 22:
this.state = 31;
// The tag is set at the end of the card steps; an exception earlier in the card that reaches case
// 25 ends the sub before it.
_pnl.setTag(_link);
_hs = _hs+_pnl.getWidth()+Common.PerXToCurrent(0.5F,main2.mostCurrent.activityBA);
main2.mostCurrent._allhscroll.getPanel().setWidth(_hs);
break;

case 23:
this.state = 26;
Common.Sleep(main2.mostCurrent.activityBA,this,0);
this.state = 32;
return;

case 32:
this.state = 26;
Common.DoEvents();
Common.DoEvents();
main2.mostCurrent._allhscroll.FullScroll(true);
break;

case 25:
this.state = 26;
this.catchState = 0;
Common.LogImpl("43604561",BA.ObjectToString(Common.LastException(main2.mostCurrent.activityBA)),0);
break;

case 26:
this.state = 27;
this.catchState = 0;
break;

case 27:
this.state = -1;
break;

case 28:
this.state = 10;
if ((step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9)) this.state = 9;
break;

case 29:
this.state = 28;
_i = _i + step9 ;
break;

case 30:
this.state = 23;
if (index9 < groupLen9) {
this.state = 12;
_colroot.setObject((Map.MyMap)(group9.Get(index9)));}
break;

case 31:
this.state = 30;
index9++;
break;

default:
    break;
    }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            main2.processBA.setLastException(e);
        }
}
}
}

/**
 * Builds the slider from the _getslider reply. For bodies over five characters it initializes the
 * adapter and pager, adds one image page per entry with a placeholder, pauses 2 ms per entry,
 * starts a Glide load for each image address and sets the link tag. Then it styles the pager, adds
 * it to _sliderpanel and starts _tpg.
 */
public static class ResumableSub_getSlider_onNext extends BA.ResumableSub {
public ResumableSub_getSlider_onNext(ir.rendator.linkdoni.main2 parent,Amir_ResponseBody _responsebody) {
this.parent = parent;
this._responsebody = _responsebody;
}
ir.rendator.linkdoni.main2 parent;
Amir_ResponseBody _responsebody;
JSONParser _parser = null;
List _root = null;
Map _colroot = null;
String _title = "";
String _link = "";
String _image = "";
String _id = "";
ImageViewWrapper _imgslide = null;
Amir_Glide _glide = null;
BA.IterableList group3;
int index3;
int groupLen3;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
break;

case 1:
this.state = 20;
if (_responsebody.getString().length()>5) {
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 19;
this.catchState = 18;
this.state = 6;
break;

case 6:
this.state = 7;
this.catchState = 18;
// The adapter is initialized before the pager, which receives it along with the PagerBullet1 event
// prefix.
main2.mostCurrent._pa.Initialize(main2.mostCurrent.activityBA);
main2.mostCurrent._pagerbullet1.Initialize(main2.mostCurrent.activityBA,main2.mostCurrent._pa,"PagerBullet1");
_parser = new JSONParser();
_parser.Initialize(_responsebody.getString());
_root = new List();
_root = _parser.NextArray();
break;

case 7:
this.state = 16;
_colroot = new Map();
group3 = _root;
index3 = 0;
groupLen3 = group3.getSize();
this.state = 21;
break;

case 9:
this.state = 10;
_title = BA.ObjectToString(_colroot.Get("title"));
_link = BA.ObjectToString(_colroot.Get("link"));
_image = BA.ObjectToString(_colroot.Get("image"));
_id = BA.ObjectToString(_colroot.Get("id"));
_imgslide = new ImageViewWrapper();
// Pages are named imgslide, so taps reach _imgslide_click.
_imgslide.Initialize(main2.mostCurrent.activityBA,"imgslide");
_imgslide.setGravity(Common.Gravity.FILL);
main2.mostCurrent._pa.AddPage((View)(_imgslide.getObject()));
_imgslide.setBitmap(Common.LoadBitmap(File.getDirAssets(),"noimg.png").getObject());
// The tag stays Null while the image loads and is replaced by the link in case 15.
_imgslide.setTag(Common.Null);
// Sleep(2) resumes at state 23 after 2 ms, one pause per entry before its image load.
Common.Sleep(main2.mostCurrent.activityBA,this,2);
this.state = 23;
return;

case 23:
this.state = 10;
break;

case 10:
this.state = 15;
this.catchState = 14;
this.state = 12;
break;

case 12:
this.state = 15;
this.catchState = 14;
_glide = new Amir_Glide();
_glide.Initializer(main2.processBA).Default();
// The image field is used as a full address here, unlike the card subs, which build it from the
// id.
_glide.LoadWith().URL(_image).Into(_imgslide.getObject());
_glide.getGlide().ClearMemory();
break;

case 14:
this.state = 15;
// A failed image load is logged and the page keeps its placeholder; case 15 still stores the link.
this.catchState = 18;
Common.LogImpl("42424861",BA.ObjectToString(Common.LastException(main2.mostCurrent.activityBA)),0);
break;

case 15:
this.state = 22;
this.catchState = 18;
_imgslide.setTag(_link);
break;

case 16:
this.state = 19;
main2.mostCurrent._pagerbullet1.setDotsColor(-730058,Common.Colors.LightGray);
main2.mostCurrent._pagerbullet1.setTransition(38);
// The pager is added to fill _sliderpanel only after every page is in the adapter.
main2.mostCurrent._sliderpanel.AddView((View)(main2.mostCurrent._pagerbullet1.getObject()),0,0,main2.mostCurrent._sliderpanel.getWidth(),main2.mostCurrent._sliderpanel.getHeight());
// Enabling _tpg here starts the auto-advance even if _activity_resume ran before the reply
// arrived.
main2.mostCurrent._tpg.setEnabled(true);
break;

case 18:
this.state = 19;
this.catchState = 0;
Common.LogImpl("42424875",BA.ObjectToString(Common.LastException(main2.mostCurrent.activityBA)),0);
break;

case 19:
this.state = 20;
this.catchState = 0;
break;

case 20:
this.state = -1;
break;

case 21:
this.state = 16;
if (index3 < groupLen3) {
this.state = 9;
_colroot.setObject((Map.MyMap)(group3.Get(index3)));}
break;

case 22:
this.state = 21;
index3++;
break;

default:
    break;
    }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            main2.processBA.setLastException(e);
        }
}
}
}

/**
 * Handles taps on drawer items. The sender label is captured, the drawer closed, and after a 200
 * ms sleep the label tag picks the action: tags 1, 2 and 4 start other activities, 3 runs
 * _allall_click, 5 tries a tg scheme link with a dialog fallback, 6 shows the about panel and 7
 * shows the same dialog as the first start.
 */
public static class ResumableSub_menuitem_Click extends BA.ResumableSub {
public ResumableSub_menuitem_Click(ir.rendator.linkdoni.main2 parent) {
this.parent = parent;
}
ir.rendator.linkdoni.main2 parent;
LabelWrapper _m = null;
IntentWrapper _i = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_m = new LabelWrapper();
// The sender is read before the sleep, while this click is still the event being handled.
_m.setObject((TextView)(Common.Sender(main2.mostCurrent.activityBA)));
main2.mostCurrent._navi.CloseDrawer2(main2.mostCurrent._navi.GRAVITY_RIGHT);
// Sleep(200) waits after closing the drawer and resumes the sub in case 27.
Common.Sleep(main2.mostCurrent.activityBA,this,200);
this.state = 27;
return;

case 27:
this.state = 1;
break;

case 1:
// the tag of the drawer item selects the action
this.state = 26;
// switchObjectToInt gives the position of the tag among 1 to 7, so tag 5 becomes 4 and leads to
// case 11; a tag outside that list matches no case and the sub ends through case 26.
switch (BA.switchObjectToInt(_m.getTag(),"1","2","3","4","5","6","7")) {
case 0: {
this.state = 3;
break;
}
case 1: {
this.state = 5;
break;
}
case 2: {
this.state = 7;
break;
}
case 3: {
this.state = 9;
break;
}
case 4: {
this.state = 11;
break;
}
case 5: {
this.state = 19;
break;
}
case 6: {
this.state = 21;
break;
}
}
break;

case 3:
this.state = 26;
Common.StartActivity(main2.processBA,managelinks.getObject());
break;

case 5:
this.state = 26;
sendlink._isp = 0;
Common.StartActivity(main2.processBA,sendlink.getObject());
break;

case 7:
this.state = 26;
main2._allall_click();
break;

case 9:
this.state = 26;
Common.StartActivity(main2.processBA,searchac.getObject());
break;

case 11:
this.state = 12;
break;

case 12:
this.state = 17;
this.catchState = 16;
this.state = 14;
break;

case 14:
this.state = 17;
this.catchState = 16;
_i = new IntentWrapper();
// If no app handles the link, StartActivity throws and case 16 shows a dialog instead, waiting for
// its result.
_i.Initialize("android.intent.action.VIEW","tg://resolve?domain=tlinkapp");
Common.StartActivity(main2.processBA,_i.getObject());
break;

case 16:
this.state = 17;
this.catchState = 0;
Common.Msgbox2Async(BA.ObjectToCharSequence("\u062f\u0631 \u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u062a\u0644\u06af\u0631\u0627\u0645 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a\u060c \u0628\u0631\u0627\u06cc \u0633\u0641\u0627\u0631\u0634 \u062a\u0628\u0644\u06cc\u063a\u0627\u062a \u0628\u0647 \u0627\u06cc\u062f\u06cc: @tlinkapp \u062f\u0631 \u062a\u0644\u06af\u0631\u0627\u0645 \u067e\u06cc\u0627\u0645 \u062f\u0647\u06cc\u062f."),BA.ObjectToCharSequence("\u062a\u0644\u06af\u0631\u0627\u0645 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a"),"\u0628\u0627\u0634\u0647","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),main2.processBA,true);
Common.WaitFor("msgbox_result", main2.processBA, this, null);
this.state = 28;
return;

case 28:
this.state = 17;
_result = (Integer) result[0];
break;

case 17:
this.state = 26;
this.catchState = 0;
break;

case 19:
this.state = 26;
main2.mostCurrent._panelabout.SetVisibleAnimated(250,true);
break;

case 21:
this.state = 22;
// Same dialog as on the first start, but answering it here does not write the first marker.
Common.Msgbox2Async(BA.ObjectToCharSequence("\u062a\u0627\u06cc\u06cc\u062f \u0627\u06cc\u0646 \u067e\u06cc\u063a\u0627\u0645 \u0648 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632\u0627\u06cc\u0646 \u0628\u0631\u0646\u0627\u0645\u0647\u060c \u0628\u06cc\u0627\u0646\u06af\u0631 \u062a\u0627\u06cc\u06cc\u062f \u0642\u0648\u0627\u0646\u06cc\u0646 \u0648 \u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0645\u06cc \u0628\u0627\u0634\u062f. \u0644\u0630\u0627 \u0628\u0631\u0627\u06cc \u0645\u0637\u0627\u0644\u0639\u0647 \u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc \u0631\u0648\u06cc \u0628\u06cc\u0634\u062a\u0631... \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f."),BA.ObjectToCharSequence("\u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc"),"\u0628\u06cc\u0634\u062a\u0631...","\u0642\u0628\u0648\u0644","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),main2.processBA,false);
Common.WaitFor("msgbox_result", main2.processBA, this, null);
this.state = 29;
return;

case 29:
this.state = 22;
_result = (Integer) result[0];
break;

case 22:
this.state = 25;
if (_result==Common.DialogResponse.POSITIVE) {
this.state = 24;
}
break;

case 24:
this.state = 25;
_i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW","http://linkapp.example/linkdoni_pv.html");
Common.StartActivity(main2.processBA,_i.getObject());
break;

case 25:
this.state = 26;
break;

case 26:
this.state = -1;
break;

default:
    break;
    }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            main2.processBA.setLastException(e);
        }
}
}
}

/**
 * Tries to open a tg scheme link with a VIEW intent; when StartActivity throws, case 5 shows a
 * dialog and waits for it. The dialog result is stored but not otherwise used.
 */
public static class ResumableSub_btn2A_Click extends BA.ResumableSub {
public ResumableSub_btn2A_Click(ir.rendator.linkdoni.main2 parent) {
this.parent = parent;
}
ir.rendator.linkdoni.main2 parent;
IntentWrapper _i = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
_i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW","tg://resolve?domain=linkapp");
Common.StartActivity(main2.processBA,_i.getObject());
break;

case 5:
this.state = 6;
this.catchState = 0;
Common.Msgbox2Async(BA.ObjectToCharSequence("\u062f\u0631 \u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u062a\u0644\u06af\u0631\u0627\u0645 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a\u060c \u0627\u06cc\u062f\u06cc \u06a9\u0627\u0646\u0627\u0644 \u062a\u0644\u06af\u0631\u0627\u0645\u06cc: @tlinkapp"),BA.ObjectToCharSequence("\u062a\u0644\u06af\u0631\u0627\u0645 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a"),"\u0628\u0627\u0634\u0647","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),main2.processBA,true);
Common.WaitFor("msgbox_result", main2.processBA, this, null);
this.state = 7;
return;

case 7:
this.state = 6;
_result = (Integer) result[0];
break;

case 6:
this.state = -1;
this.catchState = 0;
break;

default:
    break;
    }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            main2.processBA.setLastException(e);
        }
}
}
}

/**
 * Same pattern as btn2A_Click with a different tg link and message.
 */
public static class ResumableSub_Btn3A_Click extends BA.ResumableSub {
public ResumableSub_Btn3A_Click(ir.rendator.linkdoni.main2 parent) {
this.parent = parent;
}
ir.rendator.linkdoni.main2 parent;
IntentWrapper _i = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
_i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW","tg://resolve?domain=linkap");
Common.StartActivity(main2.processBA,_i.getObject());
break;

case 5:
this.state = 6;
this.catchState = 0;
Common.Msgbox2Async(BA.ObjectToCharSequence("\u062f\u0631 \u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u062a\u0644\u06af\u0631\u0627\u0645 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a\u060c \u062c\u0647\u062a \u062a\u0645\u0627\u0633 \u0628\u0647 \u0627\u06cc\u062f\u06cc: @linkap \u062f\u0631 \u062a\u0644\u06af\u0631\u0627\u0645 \u067e\u06cc\u0627\u0645 \u062f\u0647\u06cc\u062f."),BA.ObjectToCharSequence("\u062a\u0644\u06af\u0631\u0627\u0645 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a"),"\u0628\u0627\u0634\u0647","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),main2.processBA,true);
Common.WaitFor("msgbox_result", main2.processBA, this, null);
this.state = 7;
return;

case 7:
this.state = 6;
_result = (Integer) result[0];
break;

case 6:
this.state = -1;
this.catchState = 0;
break;

default:
    break;
    }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            main2.processBA.setLastException(e);
        }
}
}
}
}
