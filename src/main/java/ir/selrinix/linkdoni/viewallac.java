/*
 * Shows a paged list of link posts for the subject held in main2._subj and lets the user open,
 * share or report each one. The Android lifecycle methods build a process-wide BA and a
 * per-instance BA, wait for the first layout pass, then raise activity_create. That sub loads the
 * layout, builds the list and its pull-to-refresh control, and calls _getposts, which sends a
 * Retrofit POST. The reply arrives in getposts_onnext or getposts_onerror, which append parsed
 * maps to _item_su1 and either attach a new adapter or notify the existing one. The static fields
 * _limit, _isreqlimit and _islast carry the paging state between a request and its reply.
 */
package ir.selrinix.linkdoni;

import ir.rendator.linkdoni.main;
import ir.rendator.linkdoni.main2;
import ir.rendator.linkdoni.pncodehelper_ma;
import ir.rendator.linkdoni.sendlink;
import ir.rendator.linkdoni.starter;

import aghajari.retrofit.Amir_ResponseBody;
import aghajari.retrofit.Retrofit;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ShellBA;
import anywheresoftware.b4a.debug.Debug;
import anywheresoftware.b4a.debug.RDebugUtils;
import anywheresoftware.b4a.objects.ActivityWrapper;

import ir.aghajari.retrofitglide.Amir_Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity that implements B4AActivity so the runtime can hand it menu items and drive it through
 * processBA. The static fields survive when Android recreates the instance, so paging state and
 * the process BA outlive a single activity object.
 */
public class viewallac extends Activity implements B4AActivity{
	/**
	 * The instance now in the foreground. onCreate and onResume set it and onPause clears it;
	 * every static event sub below reaches its views through it, so those subs rely on it being
	 * non-null while they run.
	 */
	public static viewallac mostCurrent;
	/**
	 * Set once WaitForLayout sees a laid-out root view; onCreate resets it so each new instance
	 * waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; it is passed to that
	 * sub as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	/**
	 * Root view group installed by setContentView in onCreate; WaitForLayout polls its width.
	 */
	BALayout layout;
	/**
	 * Process-wide BA built by the first onCreate only; later instances reuse it, so its table of
	 * subs is loaded just once per process.
	 */
	public static BA processBA;
    /**
     * Per-instance BA, created in afterFirstLayout. It stays null until then, which is what
     * onResume tests before posting a ResumeMessage.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem and turned into real menu entries only in onCreateOptionsMenu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * Because this is false, onCreate requests FEATURE_NO_TITLE.
	 */
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * so only one instance stays live, and the weak reference does not keep a dead activity in
     * memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null until the first key press, then caches whether an activity_keypress sub exists so the
     * lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
/**
 * Row offset of the next page. Each _getposts sends limitfrom=_limit and limitto=_limit+20 and
 * then adds 20; create and refresh reset it to 0, and a failed scroll-triggered page subtracts 20
 * again.
 */
public static int _limit = 0;
/**
 * Extra pixels the description label grew by in the most recently created row, or 0; it is stored
 * in that label's tag for _lv_su1_onbindviewholder.
 */
public static int _lastheight = 0;
/**
 * True while a scroll-triggered page request is pending, which stops _lv_su1_onscrolled from
 * sending another one; each reply path sets it back to false.
 */
public static boolean _islast = false;
/**
 * True when the pending request is a next-page load from scrolling, false for the first load and
 * for refreshes. Reply handlers use it to choose between building a new adapter and notifying the
 * old one, and between full-screen error handling and a toast.
 */
public static boolean _isreqlimit = false;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Recycler list created in activity_create with the event prefix LV_Su1, which ties it to the
 * _lv_su1_* subs below.
 */
public com.aghajari.rv.Amir_RecyclerView _lv_su1 = null;
/**
 * One map per post, in server order; it is the only data the list adapter reads.
 */
public anywheresoftware.b4a.objects.collections.List _item_su1 = null;
/**
 * Shown for the first load and refreshes, hidden by every reply path.
 */
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcontent = null;
/**
 * Retry button, shown only when a non-paging load fails or returns nothing.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _btnrefresh = null;
public anywheresoftware.b4a.objects.PanelWrapper _homecontent = null;
/**
 * Pull-to-refresh wrapper around the list; its events arrive as refresh_onrefreshstart and
 * refresh_onrefreshcomplete.
 */
public com.aghajari.rvplugins.Amir_RVRefreshLayout _refresh = null;
/**
 * These row fields, down to reportbtn, are assigned when a holder loads the row layout, so during
 * _lv_su1_oncreateviewholder they refer to the views of the row being built.
 */
public anywheresoftware.b4a.objects.LabelWrapper _viplbl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _lblprofile = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblozviat = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltext = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcat = null;
public anywheresoftware.b4a.objects.LabelWrapper _sharebtn = null;
public anywheresoftware.b4a.objects.LabelWrapper _reportbtn = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _line2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _line1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _sharetext = null;
public anywheresoftware.b4a.objects.LabelWrapper _reporttext = null;
/**
 * Overlay holding the report form. reportbtn_click shows it; the back key, a click on it, or a
 * successful send hides it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panelreport = null;
/**
 * Reason picker filled with five fixed entries in activity_create; index 0 counts as no reason
 * chosen.
 */
public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerdalil = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextemail = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittexttozihat = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelreporttitle = null;
public anywheresoftware.b4a.objects.ButtonWrapper _sendreport = null;
/**
 * Handles to other modules: main2._subj supplies the subject, main._baseurl the server base
 * address, and pncodehelper_ma the helper subs used by the row and click handlers.
 */
public main _main = null;
public starter _starter = null;
public main2 _main2 = null;
public pncodehelper_ma _pncodehelper_ma = null;
public ir.selrinix.linkdoni.searchac _searchac = null;
public sendlink _sendlink = null;

 /**
  * Calls the static initializeProcessGlobals of the package's main class by reflection. Any
  * failure is rethrown unchecked, so activity creation stops instead of running with uninitialized
  * process globals.
  */
 public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * Returns the class object so other modules can start this activity through StartActivity, the way
 * searchbtn_click does with searchac.
 */
public static Class<?> getObject() {
		return viewallac.class;
	}
	/**
	 * Builds or reuses processBA, installs an empty BALayout as content, and schedules
	 * WaitForLayout; the real UI is built only after the first layout pass.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA; any later creation instead finishes
		// the previous instance that paused without finishing.
		if (processBA == null) {
			processBA = new ShellBA(this.getApplicationContext(), null, null, "ir.selrinix.linkdoni", "ir.selrinix.linkdoni.viewallac");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
				
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this check keeps a recreated instance from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (viewallac).");
				p.finish();
			}
		}		
        // The activity counts as paused until afterFirstLayout clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Window features must be requested before content is added, so this has to precede
        	// setContentView; Android throws if the order is reversed.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        
		// Drops the shared activity BA reference until afterFirstLayout has built one for this
		// instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout of this instance runs afterFirstLayout again.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is posted here only when startFromActivity returns true; when it returns
        // false this method does not post it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs on the UI handler and re-posts itself every 5 ms until the root layout has a nonzero
	 * width. It then fixes the layout params to the measured size and calls afterFirstLayout once;
	 * it stops quietly if that already happened or no instance is current.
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
			// Copies the measured height and width into the layout params, turning them into fixed
			// pixel sizes.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA and activity wrapper, initializes globals, then raises
	 * activity_create and activity_resume in that order. It exits early if a newer instance became
	 * current meanwhile.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.selrinix.linkdoni", "ir.selrinix.linkdoni.viewallac");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for views created by this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.selrinix.linkdoni.viewallac", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the module globals, and both run before activity_create, so
        // the create sub sees initialized fields.
        initializeProcessGlobals();         
        initializeGlobals();
        
        BA.LogInfo("** Activity (viewallac) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the create event, so that event alone receives true.
		isFirst = false;
		// activity_create may have paused this instance or replaced it, so the current instance is
		// checked again before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (viewallac) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection behind a
        // version check; a failure is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items; they become real menu entries only when onCreateOptionsMenu runs.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * A true result from the hook lets it replace the menu. Otherwise each collected item becomes
	 * a menu entry; returning false when none were added tells Android to show no menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
    	super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists to receive it.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items marked addToBar are shown as actions when there is room;
                    // setShowAsAction is reached by reflection because it needs API 11.
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, so a click raises "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 /**
  * The home button is routed to activity_actionbarhomeclick; any other item goes to the default
  * handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Always returns true so the menu is shown after the hook has had a chance to change it.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * Forwards to the onstart hook after the framework call; onStop mirrors it with onstop.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only if a sub for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as sender and always reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Hooks run first; otherwise, when activity_keypress exists, its result decides whether the
     * key is consumed.
     */
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		// The existence check runs once and is cached in the Boolean field.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up the back key is handled on the next handler turn: this returns true
			// at once and HandleKeyDelayed later decides, from the sub's result, whether to
			// finish. The default back handling never runs for it.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the sub synchronously; a false result passes the key on to the
				// default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress for one key code, either posted later as a Runnable with kc set or
	 * called directly through runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result means consumed. A false result on the back key finishes the
			// activity explicitly; a false result on any other key returns false so the caller
			// falls back to the default handling. With _activity_keypress here, back finishes the
			// activity unless the report panel is visible.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res.booleanValue())
				return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		}
		
	}
    /**
     * Same flow as onKeyDown for activity_keyup, without the deferred back-key path.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res.booleanValue())
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * setIntent makes later getIntent calls return the new intent, not the one that started the
	 * activity.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises activity_pause and marks the process BA paused, but only for an instance that
     * finished creating and is still current.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the activity pauses before its first layout finished, so no pause
        // event is raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (viewallac) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Once this is null, pending WaitForLayout and ResumeMessage runnables do nothing.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clears previousOne so onCreate does not try to finish a destroyed instance.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again and schedules activity_resume through ResumeMessage.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds a weak reference to the activity that posted it and raises activity_resume only if
     * that activity is still mostCurrent when the message runs, so a resume never reaches a
     * replaced or paused instance.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            viewallac mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (viewallac) Resume **");
            // Checked again because the call just before it runs between the first check and
            // raising the event.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     /**
      * Pairs each permission with the grant result at the same index; the value raised is true
      * only for PERMISSION_GRANTED.
      */
     @Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			// One event is raised per permission.
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
            
	}

    /**
     * The result goes to processBA before the hook is told the request and result codes.
     */
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which creates the instance fields of this module.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public void limittext(TextView tv,int line)
	{
	  tv.setLines(line);
	  tv.setEllipsize(TextUtils.TruncateAt.END);
	}
/**
 * When the debugger asks to delegate this sub, the call is forwarded and its result returned
 * instead of running the body; the other subs below start the same way. The body builds the screen
 * and starts the first page load.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
RDebugUtils.currentModule="viewallac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "activity_create", false))
	 {return (String) Debug.delegate(mostCurrent.activityBA, "activity_create", new Object[] {_firsttime});}
RDebugUtils.currentLine=4194304;
RDebugUtils.currentLine=4194305;
// Loading the layout assigns the view fields by name, so it must come before any of them is used.
mostCurrent._activity.LoadLayout("viewall",mostCurrent.activityBA);
RDebugUtils.currentLine=4194306;
mostCurrent._title.setText(BA.ObjectToCharSequence(mostCurrent._main2._subj));
RDebugUtils.currentLine=4194308;
// Built as a list with the event prefix LV_Su1, which routes item count, view type, creation,
// binding and scrolling to the _lv_su1_* subs.
mostCurrent._lv_su1.Initializer(mostCurrent.activityBA,"LV_Su1").ListView().Build();
RDebugUtils.currentLine=4194309;
// Placed at the top left at full width; its height is the bottom edge of homecontent minus the
// height of panel1. With homecontent at top 100 and height 1500 and panel1 height 200, the list is
// 1400 pixels high.
mostCurrent._homecontent.AddView((android.view.View)(mostCurrent._lv_su1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) ((mostCurrent._homecontent.getHeight()+mostCurrent._homecontent.getTop())-mostCurrent._panel1.getHeight()));
RDebugUtils.currentLine=4194310;
// Wraps the list in a material refresh view with a light grey background, the same accent colour
// used on completion, a 40-dip indicator and 4-dip shadow; the prefix Refresh links it to the
// refresh_* subs.
mostCurrent._refresh.Initializer(processBA,"Refresh",mostCurrent._lv_su1.getObject()).MaterialRefreshView().BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250))).Color((int) (0xff11d361)).ViewHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))).ViewWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))).ShadowElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))).Build();
RDebugUtils.currentLine=4194313;
mostCurrent._refresh.setStyle((int) (1));
RDebugUtils.currentLine=4194315;
// The first of the five entries fills index 0, which sendreport_click rejects as a reason.
mostCurrent._spinnerdalil.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"\u0628\u0647 \u062f\u0644\u06cc\u0644","\u062e\u0631\u0627\u0628\u06cc \u0644\u06cc\u0646\u06a9","\u0645\u062d\u062a\u0648\u0627\u06cc \u0646\u0627\u0645\u0631\u062a\u0628\u0637","\u063a\u06cc\u0631 \u0627\u062e\u0644\u0627\u0642\u06cc","\u062f\u06cc\u06af\u0631 \u0645\u0648\u0627\u0631\u062f"}));
RDebugUtils.currentLine=4194317;
// Keeps the progress bar above the newly added list.
mostCurrent._progressbar1.BringToFront();
RDebugUtils.currentLine=4194318;
// Paging starts from row 0 on a fresh list, and the first request is not a page load, so its reply
// builds a new adapter.
_limit = (int) (0);
RDebugUtils.currentLine=4194319;
mostCurrent._item_su1.Initialize();
RDebugUtils.currentLine=4194320;
_isreqlimit = anywheresoftware.b4a.keywords.Common.False;
RDebugUtils.currentLine=4194321;
// false means the list is not cleared first; it was just initialized empty.
_getposts(mostCurrent._main2._subj,anywheresoftware.b4a.keywords.Common.False);
RDebugUtils.currentLine=4194322;
return "";
}
/**
 * Builds the POST body for one page of posts and sends it; the reply arrives later in
 * getposts_onnext or getposts_onerror. _sb is the subject and _isreffresh asks to empty the list
 * first.
 */
public static String  _getposts(String _sb,boolean _isreffresh) throws Exception{
RDebugUtils.currentModule="viewallac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "getposts", false))
	 {return (String) Debug.delegate(mostCurrent.activityBA, "getposts", new Object[] {_sb,_isreffresh});}
Retrofit _r = null;
anywheresoftware.b4a.objects.collections.Map _p = null;
RDebugUtils.currentLine=4390912;
RDebugUtils.currentLine=4390914;
// On refresh the list is emptied and the adapter told at once, so old rows vanish before new data
// arrives; a failure here is only logged.
if (_isreffresh==anywheresoftware.b4a.keywords.Common.True) { 
RDebugUtils.currentLine=4390915;
try {
RDebugUtils.currentLine=4390916;
mostCurrent._item_su1.Clear();
RDebugUtils.currentLine=4390917;
mostCurrent._lv_su1.getAdapter2().NotifyDataSetChanged();
RDebugUtils.currentLine=4390918;
mostCurrent._progressbar1.BringToFront();
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);RDebugUtils.currentLine=4390920;
anywheresoftware.b4a.keywords.Common.LogImpl("14390920",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);};
 };
RDebugUtils.currentLine=4390924;
// Only first loads and refreshes show the progress bar and hide the retry button; a page load from
// scrolling shows a toast instead.
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
RDebugUtils.currentLine=4390925;
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
RDebugUtils.currentLine=4390926;
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
RDebugUtils.currentLine=4390929;
_r = new Retrofit();
RDebugUtils.currentLine=4390930;
// The server base address comes from main._baseurl.
_r.Initialize2(processBA,mostCurrent._main._baseurl);
RDebugUtils.currentLine=4390931;
_p = new anywheresoftware.b4a.objects.collections.Map();
RDebugUtils.currentLine=4390932;
_p.Initialize();
RDebugUtils.currentLine=4390934;
// A subject equal to this fixed literal sends ac=5 with no subject field; any other subject sends
// ac=4 together with that subject.
if ((_sb).equals("\u0647\u0645\u0647")) { 
RDebugUtils.currentLine=4390935;
_p.Put((Object)("ac"),(Object)("5"));
 }else {
RDebugUtils.currentLine=4390937;
_p.Put((Object)("ac"),(Object)("4"));
RDebugUtils.currentLine=4390938;
_p.Put((Object)("subject"),(Object)(_sb));
 };
RDebugUtils.currentLine=4390942;
// With _limit 0 this sends limitfrom 0 and limitto 20 and leaves _limit at 20; the next page asks
// for 20 to 40 and leaves 40.
_p.Put((Object)("limitfrom"),(Object)(_limit));
RDebugUtils.currentLine=4390944;
_p.Put((Object)("limitto"),(Object)(_limit+20));
RDebugUtils.currentLine=4390945;
// The offset moves forward before the reply arrives; getposts_onerror moves it back for a failed
// page load.
_limit = (int) (_limit+20);
RDebugUtils.currentLine=4390947;
// The tag getPosts names the reply events getposts_onnext and getposts_onerror.
_r.Post("getPosts","/WhatsappLink/newwhatapplink.php",(java.util.Map)(_p.getObject()));
RDebugUtils.currentLine=4390950;
return "";
}
/**
 * On back while the report panel is visible, hides it with a 250 ms animation and consumes the
 * key. Every other case returns false, and HandleKeyDelayed then finishes the activity for the
 * back key.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
RDebugUtils.currentModule="viewallac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "activity_keypress", false))
	 {return ((Boolean) Debug.delegate(mostCurrent.activityBA, "activity_keypress", new Object[] {_keycode}));}
RDebugUtils.currentLine=5373952;
RDebugUtils.currentLine=5373953;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._panelreport.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
RDebugUtils.currentLine=5373954;
mostCurrent._panelreport.SetVisibleAnimated((int) (250),anywheresoftware.b4a.keywords.Common.False);
RDebugUtils.currentLine=5373955;
return anywheresoftware.b4a.keywords.Common.True;
 }else {
RDebugUtils.currentLine=5373957;
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Has no body and, unlike the other subs, no debugger delegation check.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
RDebugUtils.currentModule="viewallac";
RDebugUtils.currentLine=5505024;
RDebugUtils.currentLine=5505026;
return "";
}
/**
 * Only checks for debugger delegation; resuming changes no state here.
 */
public static String  _activity_resume() throws Exception{
RDebugUtils.currentModule="viewallac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "activity_resume", false))
	 {return (String) Debug.delegate(mostCurrent.activityBA, "activity_resume", null);}
RDebugUtils.currentLine=5439488;
RDebugUtils.currentLine=5439490;
return "";
}
/**
 * Closes this activity.
 */
public static String  _backbtn_click() throws Exception{
RDebugUtils.currentModule="viewallac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "backbtn_click", false))
	 {return (String) Debug.delegate(mostCurrent.activityBA, "backbtn_click", null);}
RDebugUtils.currentLine=4718592;
RDebugUtils.currentLine=4718593;
mostCurrent._activity.Finish();
RDebugUtils.currentLine=4718594;
return "";
}
/**
 * Same reset as a pull-to-refresh: paging restarts at 0 and the list is emptied before the new
 * first page is requested.
 */
public static String  _btnrefresh_click() throws Exception{
RDebugUtils.currentModule="viewallac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "btnrefresh_click", false))
	 {return (String) Debug.delegate(mostCurrent.activityBA, "btnrefresh_click", null);}
RDebugUtils.currentLine=4587520;
RDebugUtils.currentLine=4587521;
_limit = (int) (0);
RDebugUtils.currentLine=4587522;
_isreqlimit = anywheresoftware.b4a.keywords.Common.False;
RDebugUtils.currentLine=4587523;
_getposts(mostCurrent._main2._subj,anywheresoftware.b4a.keywords.Common.True);
RDebugUtils.currentLine=4587524;
return "";
}
/**
 * For a first load or refresh, stops the refresh indicator, hides the progress bar and shows the
 * retry button. For a page load, shows a short toast, moves _limit back by 20 and clears _islast
 * so scrolling to the end retries the same page; if a failed page had moved _limit from 40 to 60,
 * the retry again asks for 40 to 60.
 */
public static String  _getposts_onerror(String _error,int _code) throws Exception{
RDebugUtils.currentModule="viewallac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "getposts_onerror", false))
	 {return (String) Debug.delegate(mostCurrent.activityBA, "getposts_onerror", new Object[] {_error,_code});}
RDebugUtils.currentLine=4456448;
RDebugUtils.currentLine=4456449;
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
RDebugUtils.currentLine=4456450;
mostCurrent._refresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
RDebugUtils.currentLine=4456451;
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
RDebugUtils.currentLine=4456452;
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
RDebugUtils.currentLine=4456454;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0627\u0645\u0648\u0641\u0642!"),anywheresoftware.b4a.keywords.Common.False);
RDebugUtils.currentLine=4456455;
_limit = (int) (_limit-20);
_islast = anywheresoftware.b4a.keywords.Common.False;
 };
RDebugUtils.currentLine=4456457;
return "";
}
/**
 * Stops both loading indicators, then treats any body longer than 5 characters as a JSON array of
 * post maps and any shorter body as an empty result.
 */
public static String  _getposts_onnext(Amir_ResponseBody _response) throws Exception{
RDebugUtils.currentModule="viewallac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "getposts_onnext", false))
	 {return (String) Debug.delegate(mostCurrent.activityBA, "getposts_onnext", new Object[] {_response});}
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.JSONParser _jl = null;
BA.IterableList _dl = null;
com.aghajari.rv.Amir_RVAdapter _ad1 = null;
int _i = 0;
RDebugUtils.currentLine=4521984;
RDebugUtils.currentLine=4521985;
mostCurrent._refresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
RDebugUtils.currentLine=4521986;
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
RDebugUtils.currentLine=4521988;
// A body of 5 or fewer characters skips parsing and goes to the no-result branch at the end.
if (_response.getString().length()>5) { 
RDebugUtils.currentLine=4521989;
try {
RDebugUtils.currentLine=4521992;
_jl = new anywheresoftware.b4a.objects.collections.JSONParser();
RDebugUtils.currentLine=4521993;
_jl.Initialize(_response.getString());
RDebugUtils.currentLine=4521994;
_dl = new anywheresoftware.b4a.objects.collections.List();
// The top-level JSON value must be an array; a parse or cast failure goes to the catch below.
_dl = _jl.NextArray();
RDebugUtils.currentLine=4521995;
_m = new anywheresoftware.b4a.objects.collections.Map();
{
final int step17 = 1;
// The loop runs from 0 to size-1 inclusive, so an empty array gives a limit of -1 and no pass.
final int limit17 = (int) (_dl.getSize()-1);
for (_i = (int) (0) ; (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17); _i = ((int)(0 + _i + step17)) ) {
// _m is one wrapper reused for every element; only the map inside it is added to the list, so each
// entry is the parser's own map.
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_dl.Get(_i)));
RDebugUtils.currentLine=4521996;
mostCurrent._item_su1.Add((Object)(_m.getObject()));
 }
};
RDebugUtils.currentLine=4521999;
// A first load or refresh attaches a new adapter; a page load only notifies, since the adapter
// already exists.
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
RDebugUtils.currentLine=4522000;
mostCurrent._lv_su1.setColor((int) (0xfff9f9f9));
RDebugUtils.currentLine=4522001;
_ad1 = new com.aghajari.rv.Amir_RVAdapter();
RDebugUtils.currentLine=4522002;
// The adapter raises its events under the LV_Su1 prefix, the same as the list.
_ad1.Initialize(processBA,"LV_Su1",_ad1.LOOP_NEVER);
RDebugUtils.currentLine=4522004;
mostCurrent._lv_su1.setAdapter((RecyclerView.Adapter)(_ad1.getObject()));
 }else {
RDebugUtils.currentLine=4522006;
mostCurrent._lv_su1.getAdapter2().NotifyDataSetChanged();
 };
RDebugUtils.currentLine=4522009;
// Clears the pending-page flag so another scroll can request the next page.
_islast = anywheresoftware.b4a.keywords.Common.False;
 } 
       catch (Exception e22) {
			// A failure while parsing or attaching is logged. A first load or refresh then shows
			// the retry button and a long toast; a page load clears _islast and shows a short
			// toast.
			processBA.setLastException(e22);RDebugUtils.currentLine=4522011;
anywheresoftware.b4a.keywords.Common.LogImpl("14522011",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
RDebugUtils.currentLine=4522012;
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
RDebugUtils.currentLine=4522013;
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
RDebugUtils.currentLine=4522014;
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.True);
RDebugUtils.currentLine=4522015;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0647\u06cc\u0686 \u06af\u0631\u0648\u0647\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 }else {
RDebugUtils.currentLine=4522017;
_islast = anywheresoftware.b4a.keywords.Common.False;
RDebugUtils.currentLine=4522018;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u06af\u0631\u0648\u0647 \u062c\u062f\u06cc\u062f\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 }else {
RDebugUtils.currentLine=4522022;
// Same split as the catch branch for a reply too short to hold data.
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
RDebugUtils.currentLine=4522023;
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
RDebugUtils.currentLine=4522024;
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.True);
RDebugUtils.currentLine=4522025;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0647\u06cc\u0686 \u06af\u0631\u0648\u0647\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 }else {
RDebugUtils.currentLine=4522027;
_islast = anywheresoftware.b4a.keywords.Common.False;
RDebugUtils.currentLine=4522028;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u06af\u0631\u0648\u0647 \u062c\u062f\u06cc\u062f\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
RDebugUtils.currentLine=4522031;
return "";
}
/**
 * The sender label's tag holds the link set in _lv_su1_oncreateviewholder. The label shakes, then
 * the link opens through an ACTION_VIEW intent.
 */
public static String  _lblozviat_click() throws Exception{
RDebugUtils.currentModule="viewallac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "lblozviat_click", false))
	 {return (String) Debug.delegate(mostCurrent.activityBA, "lblozviat_click", null);}
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
RDebugUtils.currentLine=5177344;
RDebugUtils.currentLine=5177345;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
RDebugUtils.currentLine=5177346;
mostCurrent._pncodehelper_ma._shakeani(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject())));
RDebugUtils.currentLine=5177347;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
RDebugUtils.currentLine=5177348;
_in.Initialize("android.intent.action.VIEW",BA.ObjectToString(_lbl.getTag()));
RDebugUtils.currentLine=5177349;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
RDebugUtils.currentLine=5177350;
return "";
}
/**
 * The adapter's item count is the number of maps in _item_su1.
 */
public static int  _lv_su1_getitemcount() throws Exception{
RDebugUtils.currentModule="viewallac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "lv_su1_getitemcount", false))
	 {return ((Integer) Debug.delegate(mostCurrent.activityBA, "lv_su1_getitemcount", null));}
RDebugUtils.currentLine=5046272;
RDebugUtils.currentLine=5046273;
return mostCurrent._item_su1.getSize();
}
/**
 * Each position is its own view type. RecyclerView reuses a holder only for the same type, so a
 * holder is only rebound at the position it was created for, which is why row content is filled in
 * _lv_su1_oncreateviewholder.
 */
public static int  _lv_su1_getitemviewtype(int _position) throws Exception{
RDebugUtils.currentModule="viewallac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "lv_su1_getitemviewtype", false))
	 {return ((Integer) Debug.delegate(mostCurrent.activityBA, "lv_su1_getitemviewtype", new Object[] {_position}));}
RDebugUtils.currentLine=4653056;
RDebugUtils.currentLine=4653057;
return _position;
}
/**
 * Sets the row height from the extra height stored at creation and slides the row in from the left
 * each time it is bound.
 */
public static String  _lv_su1_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
RDebugUtils.currentModule="viewallac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "lv_su1_onbindviewholder", false))
	 {return (String) Debug.delegate(mostCurrent.activityBA, "lv_su1_onbindviewholder", new Object[] {_holder,_position});}
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblt = null;
int _h = 0;
anywheresoftware.b4a.objects.AnimationWrapper _ani = null;
RDebugUtils.currentLine=4980736;
RDebugUtils.currentLine=4980738;
_p1 = new anywheresoftware.b4a.objects.PanelWrapper();
_p1.setObject((android.view.ViewGroup)(_holder.GetView((int) (0)).getObject()));
RDebugUtils.currentLine=4980739;
_lblt = new anywheresoftware.b4a.objects.LabelWrapper();
// Child 0 of the holder is the row panel, and its child at index 2 is read as the label whose tag
// holds the stored extra height.
_lblt.setObject((android.widget.TextView)(_p1.GetView((int) (2)).getObject()));
RDebugUtils.currentLine=4980740;
_h = (int)(BA.ObjectToNumber(_lblt.getTag()));
RDebugUtils.currentLine=4980741;
// Height is the extra plus 34%x plus 3%x. On a screen 1000 pixels wide with an extra of 60, that
// is 60 + 340 + 30 = 430 pixels.
_holder.setHeight((int) (_h+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
RDebugUtils.currentLine=4980743;
_ani = new anywheresoftware.b4a.objects.AnimationWrapper();
RDebugUtils.currentLine=4980744;
// Moves from one full screen width to the left back to the row's place over 400 ms.
_ani.InitializeTranslate(mostCurrent.activityBA,"ani",(float) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(float) (0),(float) (0),(float) (0));
RDebugUtils.currentLine=4980745;
_ani.setDuration((long) (400));
RDebugUtils.currentLine=4980746;
_ani.Start((android.view.View)(_holder.getObject()));
RDebugUtils.currentLine=4980748;
return "";
}
/**
 * Loads the row layout into the holder and fills it from the map at _position. Loading rebinds the
 * row fields to this row's views, so each access below affects only this row.
 */
public static String  _lv_su1_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
RDebugUtils.currentModule="viewallac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "lv_su1_oncreateviewholder", false))
	 {return (String) Debug.delegate(mostCurrent.activityBA, "lv_su1_oncreateviewholder", new Object[] {_holder,_position});}
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
int _h = 0;
int _hh = 0;
String _tf = "";
Amir_Glide _glide = null;
RDebugUtils.currentLine=4849664;
RDebugUtils.currentLine=4849665;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._item_su1.Get(_position)));
RDebugUtils.currentLine=4849666;
anywheresoftware.b4a.keywords.Common.LogImpl("14849666",BA.NumberToString(_position),(int) (0));
RDebugUtils.currentLine=4849667;
_holder.LoadLayout("lyrec",mostCurrent.activityBA);
RDebugUtils.currentLine=4849669;
// Each label is passed with its current text size to pncodehelper_ma._settextsize before or after
// its text is set.
mostCurrent._pncodehelper_ma._settextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lbltext.getObject())),(float) (mostCurrent._lbltext.getTextSize()));
RDebugUtils.currentLine=4849670;
mostCurrent._lbltext.setText(BA.ObjectToCharSequence(_m.Get((Object)("description"))));
RDebugUtils.currentLine=4849673;
mostCurrent._lblname.setText(BA.ObjectToCharSequence(_m.Get((Object)("name"))));
RDebugUtils.currentLine=4849674;
mostCurrent._pncodehelper_ma._settextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lblname.getObject())),(float) (mostCurrent._lblname.getTextSize()));
RDebugUtils.currentLine=4849675;
mostCurrent._lblname.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
RDebugUtils.currentLine=4849676;
// The name stays on one line and overflow is cut with an ellipsis at the end.
mostCurrent._lblname.setEllipsize("END");
RDebugUtils.currentLine=4849679;
mostCurrent._lblcat.setText(BA.ObjectToCharSequence(_m.Get((Object)("subject"))));
RDebugUtils.currentLine=4849680;
mostCurrent._pncodehelper_ma._settextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lblcat.getObject())),(float) (mostCurrent._lblcat.getTextSize()));
RDebugUtils.currentLine=4849681;
mostCurrent._lblcat.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
RDebugUtils.currentLine=4849682;
// Width is the measured subject width, which _measuretext already returns with 10 dip added, plus
// 4 dip more. At a scale of 2 with a raw width of 120, that is 120 + 20 + 8 = 148 pixels.
_h = (int) (mostCurrent._lblcat.getTextSize());
RDebugUtils.currentLine=4849683;
// _measuretext returns a string, so its value is parsed back to a number here.
mostCurrent._lblcat.setWidth((int) (Double.parseDouble(_measuretext(BA.ObjectToString(_m.Get((Object)("subject"))),_h,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), mostCurrent._lblcat.getTypeface())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
RDebugUtils.currentLine=4849684;
// Right-aligns the subject 4%x from the right edge of panelcontent; with the panel 1000 pixels
// wide and the label 148 wide, left becomes 1000 - 40 - 148 = 812.
mostCurrent._lblcat.setLeft((int) (mostCurrent._panelcontent.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)-mostCurrent._lblcat.getWidth()));
RDebugUtils.currentLine=4849687;
mostCurrent._lblprofile.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
RDebugUtils.currentLine=4849688;
// The tag is cleared and an asset placeholder is drawn at the view's size, then Glide loads the
// image named by the post id with a center-crop and rounded-corner transform. Any exception is
// only logged, so the row is still built.
mostCurrent._lblprofile.setTag(anywheresoftware.b4a.keywords.Common.Null);
RDebugUtils.currentLine=4849689;
try {
RDebugUtils.currentLine=4849690;
mostCurrent._lblprofile.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"noimg.png",mostCurrent._lblprofile.getWidth(),mostCurrent._lblprofile.getHeight()).getObject()));
RDebugUtils.currentLine=4849691;
_glide = new Amir_Glide();
RDebugUtils.currentLine=4849692;
_glide.Initializer(processBA).Default();
RDebugUtils.currentLine=4849693;
_glide.Load("http://media.example/WhatsappLink/image/"+BA.ObjectToString(_m.Get((Object)("id")))+".jpg").Apply(_glide.getRO().Transform(_glide.getRO().TR.CenterCrop().RoundedCorners((int)(360),(int)(0)))).Into((android.widget.ImageView)(mostCurrent._lblprofile.getObject()));
RDebugUtils.currentLine=4849694;
_glide.getGlide().ClearMemory();
 } 
       catch (Exception e25) {
			processBA.setLastException(e25);RDebugUtils.currentLine=4849696;
anywheresoftware.b4a.keywords.Common.LogImpl("14849696",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);};
RDebugUtils.currentLine=4849699;
_tf = BA.ObjectToString(_m.Get((Object)("tf")));
RDebugUtils.currentLine=4849700;
// The VIP label is visible only when the tf field is the string "2".
mostCurrent._viplbl.setVisible((_tf).equals("2"));
RDebugUtils.currentLine=4849702;
// Tags carry row data to the click handlers: the report button gets the whole map, the share
// button the name and link on two lines, and the open label and content panel the link alone.
mostCurrent._reportbtn.setTag((Object)(_m.getObject()));
RDebugUtils.currentLine=4849703;
mostCurrent._sharebtn.setTag((Object)(BA.ObjectToString(_m.Get((Object)("name")))+"\n"+BA.ObjectToString(_m.Get((Object)("link")))));
RDebugUtils.currentLine=4849704;
mostCurrent._lblozviat.setTag(_m.Get((Object)("link")));
RDebugUtils.currentLine=4849705;
mostCurrent._panelcontent.setTag(_m.Get((Object)("link")));
RDebugUtils.currentLine=4849707;
_su = new anywheresoftware.b4a.objects.StringUtils();
RDebugUtils.currentLine=4849708;
// If the text needs more height than the label has, the label and content panel grow by the
// difference, line2 moves 15 dip below the label, and the share button, report button and subject
// are anchored 3%x above the panel's new bottom. A label 100 high whose text measures 160 grows
// the panel by 60 and stores 60.
_h = mostCurrent._lbltext.getHeight();
RDebugUtils.currentLine=4849709;
_hh = (int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltext.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltext.getText())));
RDebugUtils.currentLine=4849710;
if (_hh>_h) { 
RDebugUtils.currentLine=4849711;
mostCurrent._lbltext.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltext.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltext.getText())));
RDebugUtils.currentLine=4849712;
mostCurrent._panelcontent.setHeight((int) (mostCurrent._panelcontent.getHeight()+mostCurrent._lbltext.getHeight()-_h));
RDebugUtils.currentLine=4849713;
_lastheight = (int) (mostCurrent._lbltext.getHeight()-_h);
RDebugUtils.currentLine=4849715;
mostCurrent._line2.setTop((int) (mostCurrent._lbltext.getHeight()+mostCurrent._lbltext.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
RDebugUtils.currentLine=4849716;
mostCurrent._sharebtn.setTop((int) (mostCurrent._panelcontent.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)-mostCurrent._sharebtn.getHeight()));
RDebugUtils.currentLine=4849717;
// Each caption sits directly below its button.
mostCurrent._sharetext.setTop((int) (mostCurrent._sharebtn.getHeight()+mostCurrent._sharebtn.getTop()));
RDebugUtils.currentLine=4849718;
mostCurrent._reportbtn.setTop((int) (mostCurrent._panelcontent.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)-mostCurrent._reportbtn.getHeight()));
RDebugUtils.currentLine=4849719;
mostCurrent._reporttext.setTop((int) (mostCurrent._reportbtn.getHeight()+mostCurrent._reportbtn.getTop()));
RDebugUtils.currentLine=4849720;
mostCurrent._lblcat.setTop((int) (mostCurrent._panelcontent.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)-mostCurrent._lblcat.getHeight()));
 }else {
RDebugUtils.currentLine=4849725;
// When the text fits, no extra height is stored.
_lastheight = (int) (0);
 };
RDebugUtils.currentLine=4849728;
// Carries the extra height to _lv_su1_onbindviewholder, which sizes the holder from it.
mostCurrent._lbltext.setTag((Object)(_lastheight));
RDebugUtils.currentLine=4849729;
return "";
}
/**
 * Measures the text width on a canvas over the activity view, using the given typeface and size,
 * and returns it with 10 dip added as a string. At a scale of 2, a width of 120 returns 140.
 */
public static String  _measuretext(String _txt,int _fontsize,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fonttype) throws Exception{
RDebugUtils.currentModule="viewallac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "measuretext", false))
	 {return (String) Debug.delegate(mostCurrent.activityBA, "measuretext", new Object[] {_txt,_fontsize,_fonttype});}
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cs = null;
float[] _lt = null;
RDebugUtils.currentLine=4915200;
RDebugUtils.currentLine=4915201;
_cs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
RDebugUtils.currentLine=4915202;
_cs.Initialize((android.view.View)(mostCurrent._activity.getObject()));
RDebugUtils.currentLine=4915203;
_lt = new float[(int) (2)];
RDebugUtils.currentLine=4915204;
_lt[(int) (0)] = (float) (_cs.MeasureStringWidth(_txt,(android.graphics.Typeface)(_fonttype.getObject()),_fontsize));
RDebugUtils.currentLine=4915205;
_lt[(int) (1)] = (float) (_cs.MeasureStringHeight(_txt,(android.graphics.Typeface)(_fonttype.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))+_fontsize));
RDebugUtils.currentLine=4915206;
return BA.NumberToString(_lt[(int) (0)]+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
/**
 * Starts the next page load once the position reported by GetVisibleItemPosition(False, True) is
 * the last index, no page request is pending, and more than 11 rows are loaded. With 20 rows,
 * reaching position 19 sends limitfrom 20; with 11 rows it never fires.
 */
public static String  _lv_su1_onscrolled(int _dx,int _dy) throws Exception{
RDebugUtils.currentModule="viewallac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "lv_su1_onscrolled", false))
	 {return (String) Debug.delegate(mostCurrent.activityBA, "lv_su1_onscrolled", new Object[] {_dx,_dy});}
RDebugUtils.currentLine=4784128;
RDebugUtils.currentLine=4784129;
if (mostCurrent._lv_su1.GetVisibleItemPosition(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True)==mostCurrent._item_su1.getSize()-1 && _islast==anywheresoftware.b4a.keywords.Common.False && mostCurrent._item_su1.getSize()-1>10) { 
RDebugUtils.currentLine=4784130;
// Both flags are set before the request goes out, so the reply is treated as a page load and
// further scrolling is blocked until it arrives.
_islast = anywheresoftware.b4a.keywords.Common.True;
RDebugUtils.currentLine=4784131;
RDebugUtils.currentLine=4784132;
_isreqlimit = anywheresoftware.b4a.keywords.Common.True;
RDebugUtils.currentLine=4784133;
// false keeps the rows already shown; new ones are appended by getposts_onnext.
_getposts(mostCurrent._main2._subj,anywheresoftware.b4a.keywords.Common.False);
RDebugUtils.currentLine=4784134;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc..."),anywheresoftware.b4a.keywords.Common.True);
 };
RDebugUtils.currentLine=4784136;
return "";
}
/**
 * Opens the link stored in the tag of the clicked content panel through an ACTION_VIEW intent.
 */
public static String  _panelcontent_click() throws Exception{
RDebugUtils.currentModule="viewallac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "panelcontent_click", false))
	 {return (String) Debug.delegate(mostCurrent.activityBA, "panelcontent_click", null);}
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
RDebugUtils.currentLine=5242880;
RDebugUtils.currentLine=5242881;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
RDebugUtils.currentLine=5242882;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
RDebugUtils.currentLine=5242883;
_in.Initialize("android.intent.action.VIEW",BA.ObjectToString(_p.getTag()));
RDebugUtils.currentLine=5242884;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
RDebugUtils.currentLine=5242885;
return "";
}
/**
 * A click on the overlay hides the report form with a 250 ms animation.
 */
public static String  _panelreport_click() throws Exception{
RDebugUtils.currentModule="viewallac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "panelreport_click", false))
	 {return (String) Debug.delegate(mostCurrent.activityBA, "panelreport_click", null);}
RDebugUtils.currentLine=5570560;
RDebugUtils.currentLine=5570561;
mostCurrent._panelreport.SetVisibleAnimated((int) (250),anywheresoftware.b4a.keywords.Common.False);
RDebugUtils.currentLine=5570562;
return "";
}
/**
 * Its body does nothing beyond the debugger check.
 */
public static String  _panelreport2_click() throws Exception{
RDebugUtils.currentModule="viewallac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "panelreport2_click", false))
	 {return (String) Debug.delegate(mostCurrent.activityBA, "panelreport2_click", null);}
RDebugUtils.currentLine=5636096;
RDebugUtils.currentLine=5636098;
return "";
}
/**
 * Rebuilds the refresh view with the same accent colour used in activity_create.
 */
public static String  _refresh_onrefreshcomplete() throws Exception{
RDebugUtils.currentModule="viewallac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "refresh_onrefreshcomplete", false))
	 {return (String) Debug.delegate(mostCurrent.activityBA, "refresh_onrefreshcomplete", null);}
RDebugUtils.currentLine=4325376;
RDebugUtils.currentLine=4325377;
mostCurrent._refresh.UpdateView().MaterialRefreshView().Color((int) (0xff11d361)).Build();
RDebugUtils.currentLine=4325378;
return "";
}
/**
 * A pull restarts paging at 0 and requests the first page with the list emptied, the same as the
 * retry button.
 */
public static String  _refresh_onrefreshstart() throws Exception{
RDebugUtils.currentModule="viewallac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "refresh_onrefreshstart", false))
	 {return (String) Debug.delegate(mostCurrent.activityBA, "refresh_onrefreshstart", null);}
RDebugUtils.currentLine=4259840;
RDebugUtils.currentLine=4259841;
_limit = (int) (0);
RDebugUtils.currentLine=4259842;
_isreqlimit = anywheresoftware.b4a.keywords.Common.False;
RDebugUtils.currentLine=4259843;
_getposts(mostCurrent._main2._subj,anywheresoftware.b4a.keywords.Common.True);
RDebugUtils.currentLine=4259844;
return "";
}
/**
 * Reads the post map from the clicked report button's tag, sets the title to a fixed prefix plus
 * the post name, clears the three inputs, resets the reason to index 0, stores the post id on the
 * send button and shows the form over 250 ms.
 */
public static String  _reportbtn_click() throws Exception{
RDebugUtils.currentModule="viewallac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "reportbtn_click", false))
	 {return (String) Debug.delegate(mostCurrent.activityBA, "reportbtn_click", null);}
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
RDebugUtils.currentLine=5308416;
RDebugUtils.currentLine=5308417;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
RDebugUtils.currentLine=5308418;
mostCurrent._pncodehelper_ma._shakeani(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l.getObject())));
RDebugUtils.currentLine=5308419;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_l.getTag()));
RDebugUtils.currentLine=5308420;
mostCurrent._labelreporttitle.setText(BA.ObjectToCharSequence("\u06af\u0632\u0627\u0631\u0634 \u0644\u06cc\u0646\u06a9: "+BA.ObjectToString(_m.Get((Object)("name")))));
RDebugUtils.currentLine=5308421;
mostCurrent._edittextemail.setText(BA.ObjectToCharSequence(""));
RDebugUtils.currentLine=5308422;
mostCurrent._edittextname.setText(BA.ObjectToCharSequence(""));
RDebugUtils.currentLine=5308423;
mostCurrent._edittexttozihat.setText(BA.ObjectToCharSequence(""));
RDebugUtils.currentLine=5308424;
mostCurrent._spinnerdalil.setSelectedIndex((int) (0));
RDebugUtils.currentLine=5308425;
mostCurrent._sendreport.setTag((Object)(_m.Get((Object)("id"))));
RDebugUtils.currentLine=5308426;
mostCurrent._panelreport.SetVisibleAnimated((int) (250),anywheresoftware.b4a.keywords.Common.True);
RDebugUtils.currentLine=5308427;
return "";
}
/**
 * Starts the search activity through the searchac module handle.
 */
public static String  _searchbtn_click() throws Exception{
RDebugUtils.currentModule="viewallac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "searchbtn_click", false))
	 {return (String) Debug.delegate(mostCurrent.activityBA, "searchbtn_click", null);}
RDebugUtils.currentLine=5898240;
RDebugUtils.currentLine=5898241;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._searchac.getObject()));
RDebugUtils.currentLine=5898242;
return "";
}
/**
 * Hides the progress dialog shown by sendreport_click and shows a short failure toast; the report
 * form stays open.
 */
public static String  _sendrep_onerror(String _error,int _code) throws Exception{
RDebugUtils.currentModule="viewallac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "sendrep_onerror", false))
	 {return (String) Debug.delegate(mostCurrent.activityBA, "sendrep_onerror", new Object[] {_error,_code});}
RDebugUtils.currentLine=5767168;
RDebugUtils.currentLine=5767169;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
RDebugUtils.currentLine=5767170;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0627\u0645\u0648\u0641\u0642"),anywheresoftware.b4a.keywords.Common.False);
RDebugUtils.currentLine=5767171;
return "";
}
/**
 * Hides the progress dialog; a trimmed body of exactly "1" counts as success, shows a toast and
 * closes the form. Any other body shows a failure toast and leaves the form filled in so the user
 * can send again.
 */
public static String  _sendrep_onnext(Amir_ResponseBody _response) throws Exception{
RDebugUtils.currentModule="viewallac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "sendrep_onnext", false))
	 {return (String) Debug.delegate(mostCurrent.activityBA, "sendrep_onnext", new Object[] {_response});}
RDebugUtils.currentLine=5832704;
RDebugUtils.currentLine=5832705;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
RDebugUtils.currentLine=5832706;
if (_response.getString().trim().equals("1")) { 
RDebugUtils.currentLine=5832707;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u06af\u0632\u0627\u0631\u0634 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
RDebugUtils.currentLine=5832708;
mostCurrent._panelreport.SetVisibleAnimated((int) (250),anywheresoftware.b4a.keywords.Common.False);
 }else {
RDebugUtils.currentLine=5832710;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0627\u0645\u0648\u0641\u0642"),anywheresoftware.b4a.keywords.Common.False);
 };
RDebugUtils.currentLine=5832714;
return "";
}
/**
 * Checks the form and, if it is complete, posts the report with ac=6; the reply arrives in
 * sendrep_onnext or sendrep_onerror, which both hide the progress dialog shown here.
 */
public static String  _sendreport_click() throws Exception{
RDebugUtils.currentModule="viewallac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "sendreport_click", false))
	 {return (String) Debug.delegate(mostCurrent.activityBA, "sendreport_click", null);}
Retrofit _r = null;
anywheresoftware.b4a.objects.collections.Map _p = null;
RDebugUtils.currentLine=5701632;
RDebugUtils.currentLine=5701633;
// Rejects reason index 0 or any field that is blank after trimming. With a reason chosen and an
// email of only spaces, the email trims to empty and only the toast appears.
if (mostCurrent._spinnerdalil.getSelectedIndex()==0 || (mostCurrent._edittexttozihat.getText().trim()).equals("") || (mostCurrent._edittextname.getText().trim()).equals("") || (mostCurrent._edittextemail.getText().trim()).equals("")) { 
RDebugUtils.currentLine=5701634;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u062a\u0645\u0627\u0645\u06cc \u0645\u0648\u0627\u0631\u062f \u0628\u0627\u0644\u0627 \u0631\u0627 \u067e\u0631 \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);
 }else {
RDebugUtils.currentLine=5701636;
_r = new Retrofit();
RDebugUtils.currentLine=5701637;
_r.Initialize2(processBA,mostCurrent._main._baseurl);
RDebugUtils.currentLine=5701638;
_p = new anywheresoftware.b4a.objects.collections.Map();
RDebugUtils.currentLine=5701639;
_p.Initialize();
RDebugUtils.currentLine=5701640;
_p.Put((Object)("ac"),(Object)("6"));
RDebugUtils.currentLine=5701641;
// The selected entry's text is sent, not its index.
_p.Put((Object)("reason"),(Object)(mostCurrent._spinnerdalil.getSelectedItem()));
RDebugUtils.currentLine=5701642;
_p.Put((Object)("name"),(Object)(mostCurrent._edittextname.getText()));
RDebugUtils.currentLine=5701643;
_p.Put((Object)("email"),(Object)(mostCurrent._edittextemail.getText()));
RDebugUtils.currentLine=5701644;
// The explanation text is sent under the key massage.
_p.Put((Object)("massage"),(Object)(mostCurrent._edittexttozihat.getText()));
RDebugUtils.currentLine=5701645;
// id_links is the post id that reportbtn_click stored on this button.
_p.Put((Object)("id_links"),mostCurrent._sendreport.getTag());
RDebugUtils.currentLine=5701646;
// id_user comes from pncodehelper_ma._getandroid_id.
_p.Put((Object)("id_user"),(Object)(mostCurrent._pncodehelper_ma._getandroid_id(mostCurrent.activityBA)));
RDebugUtils.currentLine=5701648;
_r.Post("sendrep","/WhatsappLink/newwhatapplink.php",(java.util.Map)(_p.getObject()));
RDebugUtils.currentLine=5701649;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u06af\u0632\u0627\u0631\u0634..."));
 };
RDebugUtils.currentLine=5701652;
return "";
}
/**
 * Passes the name and link text from the clicked share button's tag to pncodehelper_ma._sharetext,
 * then shakes the button.
 */
public static String  _sharebtn_click() throws Exception{
RDebugUtils.currentModule="viewallac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "sharebtn_click", false))
	 {return (String) Debug.delegate(mostCurrent.activityBA, "sharebtn_click", null);}
anywheresoftware.b4a.objects.LabelWrapper _snd = null;
RDebugUtils.currentLine=5111808;
RDebugUtils.currentLine=5111809;
_snd = new anywheresoftware.b4a.objects.LabelWrapper();
_snd.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
RDebugUtils.currentLine=5111810;
mostCurrent._pncodehelper_ma._sharetext(mostCurrent.activityBA,BA.ObjectToString(_snd.getTag()));
RDebugUtils.currentLine=5111812;
mostCurrent._pncodehelper_ma._shakeani(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_snd.getObject())));
RDebugUtils.currentLine=5111813;
return "";
}
}
