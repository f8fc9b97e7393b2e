/*
 * Drives a searchable list of links on the B4A runtime. The Android lifecycle methods at the top
 * build the runtime context, wait for the first layout pass and then forward lifecycle, menu and
 * key events as named subs; the static underscore methods below are those subs. Typing in the
 * search field, pulling to refresh or pressing the refresh button reaches _getposts, which posts
 * the word and a 20-row window to the server. _getposts_onnext appends the returned JSON rows to
 * _item_su1, and the recycler view builds one row per item from that list. Scrolling to the end of
 * a long enough list asks for the next window, guarded by _islast and marked by _isreqlimit, and
 * each row can be opened, shared or reported through a form panel. Nearly all state is static and
 * shared, and every sub reaches its views through mostCurrent, so a sub only works while a created
 * instance is current.
 */
package ir.rendator.linkdoni;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import com.aghajari.rv.Amir_RecyclerView;

import java.lang.ref.WeakReference;

/**
 * Static fields are shared by every instance in the process, so processBA, mostCurrent and the
 * search state outlive a recreated window. Instance fields such as layout, activityBA and the view
 * wrappers belong to a single window.
 */
public class searchac extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. WaitForLayout, afterFirstLayout and
	 * ResumeMessage compare against it so that work queued for an instance that has since been
	 * paused or replaced does nothing.
	 */
	public static searchac mostCurrent;
	/**
	 * Reset to false by every onCreate and set to true by WaitForLayout once the root layout has a
	 * width, which makes afterFirstLayout run at most once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; afterFirstLayout
	 * passes it as the FirstTime argument and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate in the process and reused by every later instance, so subs and
	 * events keep one context across recreation.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout builds it; onResume relies on that null to tell the first
	 * creation, which resumes itself, from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds the instance that was paused without finishing. The next onCreate finishes it if it is
     * still alive, so at most one such screen stays in the back stack.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null means not looked up yet; onKeyDown fills it once per instance so the sub table is not
     * searched on every key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * The runtime creates the activity through this no-argument constructor; all setup happens in
	 * onCreate and afterFirstLayout.
	 */
	public searchac() {
}
@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs on every creation, whether first in the process or a recreation.
		super.onCreate(savedInstanceState);
        // Taking over mostCurrent here makes any still-pending WaitForLayout or ResumeMessage of
        // an older instance give up.
        mostCurrent = this;
		// When the process has no context yet, it is created, the subs of this class are loaded
		// and the device density is stored for layout scaling. When one exists, any earlier paused
		// instance that is another object is finished instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.rendator.linkdoni", "ir.rendator.linkdoni.searchac");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (searchac).");
				p.finish();
			}
		}
        // The runtime treats the activity as paused until afterFirstLayout or ResumeMessage clears
        // the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android only accepts requestFeature before content is added, so this must stay ahead of
        // setContentView.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		
        // The shared reference is dropped until afterFirstLayout builds the new activity context,
        // so nothing reaches the old window through it.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The flag is reset here so that the new instance's WaitForLayout does not exit early
		// because of an earlier instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true the layout wait is posted here after 5 ms; otherwise
        // wl has been handed to it and is not posted from this method.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has been measured, then fixes the layout params to
	 * the measured size and starts afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops for good when the layout was already handled or when no instance is current,
			// for example after onPause cleared mostCurrent.
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the first layout pass has not happened yet, so the check is
            // queued again for 5 ms later.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured pixel height and width into the layout params, which fixes the
			// root size before any layout is loaded into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity context and wrapper, runs both globals initialisers, raises
	 * activity_create and then activity_resume, in that order.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout wait was pending; in that case
        // this one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.rendator.linkdoni", "ir.rendator.linkdoni.searchac");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Starts view id numbering again from 0 for the views this window is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode are the SHELL event (first time only) and the CREATE event raised and
        // the wrapper reinitialised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.rendator.linkdoni.searchac", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then the activity's own globals, so _globals has filled
        // every view wrapper field before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (searchac) Create, isFirst = " + isFirst + " **");
        // Raises the create sub with isFirst as its argument; _activity_create starts a resumable
        // sub, so part of its work can finish after this call returns.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create event can change mostCurrent, since onPause clears it, so the check is
		// repeated before the activity is marked as resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (searchac) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is reached through reflection and only on API 11 or later; a
        // failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items collected here are turned into real menu entries later by onCreateOptionsMenu; the
	 * list is created on the first add.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; both the class and the getter are found by reflection.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    this.getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true has taken over the menu, so the collected items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no collected items, returning false leaves the menu hidden.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction is called through reflection, and only on API 11 or later, and only
            // for items flagged addToBar.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the runtime's culture, so a click raises
			// "<name>_click" in the form the sub table uses.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button has its own id and goes to the actionbarhomeclick sub; every other item goes
    // to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Returns true on every call so the menu is always shown; a hook can still change its items
    // first.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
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
       // The event is raised only when the sub exists, which avoids a lookup failure on every
       // focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Bound to one menu item; on click it raises that item's event with the item title as sender.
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
     * Lets the runtime obtain this activity's class without an instance.
     */
    public static Class<?> getObject() {
		return searchac.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before the subs see it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The lookup result is cached per instance; Boolean null means not checked yet.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed at once and the keypress sub runs on a
			// later loop pass; HandleKeyDelayed.runDirectly then decides whether to finish the
			// activity.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the sub at once; only a false result lets the key fall through to
				// the default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the keypress sub for a key code, either posted through run with kc set or called
	 * directly through runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the sub handled the key. For example, _activity_keypress
			// returns False for back when the search field is empty and the report panel is
			// hidden, so runDirectly calls finish().
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Looked up once per instance, like onKeySubExist.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// As with key down, a null or true result from the keyup sub consumes the event.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the newest intent, not the one the activity
		// started with.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Does nothing for an instance whose layout never finished creating (_activity still null)
        // or that is no longer current.
        if (_activity == null || this != mostCurrent)
            return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is reported as UserClosed; it is true when the activity is finishing and not
        // only being hidden.
        BA.LogInfo("** Activity (searchac) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // Always true here because the guard above returned otherwise; the pause sub then receives
        // the same finishing flag.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending runnables of this instance do nothing and marks that
        // no instance is current.
        mostCurrent = null;

        // Only an instance that is not finishing is remembered, so that a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the reference so a destroyed instance is never finished again by the next
		// onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // A resumed instance becomes current again after onPause cleared mostCurrent.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted instead of raised at once; ResumeMessage checks again
        	// when it runs that this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resumed activity weakly and raises activity_resume only if that same activity is
     * still current when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// A pause or a newer instance in between makes the message stale, and it is dropped.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (searchac) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result first goes to the runtime, then to hooks, which receive only the request and
		// result codes and not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which is _globals below, on the current instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // grantResults and permissions are indexed in step; any result but PERMISSION_GRANTED is
        // reported as denied.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // One event is raised per permission. For example, two permissions where only the
            // first was granted give two events: (first, true) and (second, false).
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * Finds the main class by package name and calls its initializeProcessGlobals through reflection;
 * any failure is rethrown as a RuntimeException, which stops the creation.
 */
public static void initializeProcessGlobals() {
       try {
                    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
                throw new RuntimeException(e);
        }
	}
/**
 * Recycler view wrapper that shows the search results; _activity_create builds it in ListView mode
 * and places it inside _homecontent.
 */
public Amir_RecyclerView _lv_su1 = null;
/**
 * Data source for the list: each entry is a map parsed from one JSON object of the server reply,
 * and its size is the item count the adapter reports.
 */
public anywheresoftware.b4a.objects.collections.List _item_su1 = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcontent = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrefresh = null;
public anywheresoftware.b4a.objects.PanelWrapper _homecontent = null;
public com.aghajari.rvplugins.Amir_RVRefreshLayout _refresh = null;
public anywheresoftware.b4a.objects.LabelWrapper _viplbl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _lblprofile = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblozviat = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltext = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcat = null;
public anywheresoftware.b4a.objects.LabelWrapper _sharebtn = null;
public anywheresoftware.b4a.objects.LabelWrapper _reportbtn = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextsearch = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
/**
 * Scratch value for OnCreateViewHolder: the extra pixels the text label grew for the row being
 * built, or 0.
 */
public static int _lastheight = 0;
public anywheresoftware.b4a.objects.LabelWrapper _line2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _line1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _sharetext = null;
public anywheresoftware.b4a.objects.LabelWrapper _reporttext = null;
/**
 * True while a next-page request is outstanding; it blocks further paging in _lv_su1_onscrolled
 * and is cleared by every reply or error.
 */
public static boolean _islast = false;
/**
 * True when the latest request asks for a further page, false for a fresh search. The reply and
 * error handlers use it to choose between appending and replacing the list.
 */
public static boolean _isreqlimit = false;
public anywheresoftware.b4a.objects.PanelWrapper _panelreport = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerdalil = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextemail = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittexttozihat = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelreporttitle = null;
public anywheresoftware.b4a.objects.ButtonWrapper _sendreport = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnoitem = null;
public b4a.garrevo.wrapper.GarrevoBannerAds _bannerad = null;
public ir.rendator.linkdoni.main _main = null;
public ir.rendator.linkdoni.starter _starter = null;
public ir.rendator.linkdoni.main2 _main2 = null;
public ir.rendator.linkdoni.viewallac _viewallac = null;
public ir.rendator.linkdoni.pncodehelper_ma _pncodehelper_ma = null;
public ir.rendator.linkdoni.sendlink _sendlink = null;
public ir.rendator.linkdoni.managelinks _managelinks = null;
public ir.rendator.linkdoni.firebasemessaging _firebasemessaging = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Row offset of the window requested; a fresh search sets it to 0 and each page adds 20.
 */
public static int _limit = 0;
/**
 * Last word sent as a fresh search; setting it to "" forces the same word to be requested again.
 */
public static String _oldkalameh = "";
/**
 * Starts the create sub as a resumable sub and runs it until its first pause.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Each case runs one step and sets the next state; a return suspends the sub and the runtime calls
 * resume again after Sleep. catchState names the state to jump to when a step throws; 0 means
 * rethrow.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(ir.rendator.linkdoni.searchac parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
ir.rendator.linkdoni.searchac parent;
boolean _firsttime;
ir.EditTextPlus.pejman.EditTextPlus _et = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.IME _ime = null;
int groupLen;
int index;
anywheresoftware.b4a.BA.IterableList group;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Runs states until one returns: state -1 ends the sub, and a Sleep step returns after
    // scheduling its resume.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Loading the layout gives the view wrapper fields filled by _globals their views, so the lines
// below can use them.
mostCurrent._activity.LoadLayout("searchAc",mostCurrent.activityBA);
mostCurrent._lv_su1.Initializer(mostCurrent.activityBA,"LV_Su1").ListView().Build();
// The list is placed at 0,0 with full width. Its height is the content panel's height plus its top
// minus _panel1's height; for example 1000 + 100 - 150 = 950 pixels.
mostCurrent._homecontent.AddView((android.view.View)(mostCurrent._lv_su1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (mostCurrent._homecontent.getHeight()+mostCurrent._homecontent.getTop()-mostCurrent._panel1.getHeight()));
// The refresh layout wraps the list view and fires Refresh_OnRefreshStart; its indicator is 40 dip
// square with a 4 dip shadow on a light grey background.
mostCurrent._refresh.Initializer(processBA,"Refresh",(android.view.View)(mostCurrent._lv_su1.getObject())).MaterialRefreshView().BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250))).Color((int) (0xff11d361)).ViewHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))).ViewWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))).ShadowElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))).Build();
mostCurrent._refresh.setStyle((int) (1));
// The entry at index 0 is treated by _sendreport_click as "no reason chosen", so the real reasons
// start at index 1.
mostCurrent._spinnerdalil.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"به دلیل","خرابی لینک","محتوای نامرتبط","غیر اخلاقی","دیگر موارد"}));
mostCurrent._progressbar1.BringToFront();
// The progress bar starts hidden and the empty-list label shown, since no search has run yet.
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblnoitem.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblnoitem.BringToFront();
// Paging state starts over for each creation, and the list is empty.
_limit = (int) (0);
mostCurrent._item_su1.Initialize();
_isreqlimit = anywheresoftware.b4a.keywords.Common.False;
// The helper restyles the search field's cursor, highlight and underline colours; the underline is
// made transparent.
_et = new ir.EditTextPlus.pejman.EditTextPlus();
_et.setCursorDrawableColor((android.widget.EditText)(mostCurrent._edittextsearch.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_et.setHighlightColor((android.widget.EditText)(mostCurrent._edittextsearch.getObject()),(int) (0xff03a9f4));
_et.setUnderLineColor((android.widget.EditText)(mostCurrent._edittextsearch.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
break;

case 1:
// walk all views of the activity; errors on a single view are caught and skipped
this.state = 20;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Takes all views of the activity at once; the loop then runs through states 21, 3 to 16, 19, 22
// and back to 21 for each index.
group = mostCurrent._activity.GetAllViewsRecursive();
index = 0;
groupLen = group.getSize();
this.state = 21;
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 19;
// From here until state 19 any exception jumps to state 18, so a failure on one view only skips
// that view.
this.catchState = 18;
this.state = 6;
break;

case 6:
this.state = 7;
this.catchState = 18;
break;

case 7:
this.state = 16;
// Views whose tag is the string "null" are left unchanged.
if (_v.getTag().equals((Object)("null"))==false) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 15;
// Each text view gets its size adjusted by the helper and its text passed through the
// English-to-Farsi conversion of the same helper.
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
this.state = 12;
}else if (_v.getObjectOrNull() instanceof android.widget.Button) { 
this.state = 14;
}
break;

case 12:
this.state = 15;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(_v.getObject()));
mostCurrent._pncodehelper_ma._settextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb.getObject()))),_lb.getTextSize());
_lb.setText(BA.ObjectToCharSequence(mostCurrent._pncodehelper_ma._convertenglishtofarsi(mostCurrent.activityBA,_lb.getText())));
break;

case 14:
this.state = 15;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(_v.getObject()));
mostCurrent._pncodehelper_ma._settextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn.getObject()))),_btn.getTextSize());
_btn.setText(BA.ObjectToCharSequence(mostCurrent._pncodehelper_ma._convertenglishtofarsi(mostCurrent.activityBA,_btn.getText())));
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 19;
break;

// Target of a caught exception: catchState goes back to 0 and the loop continues with the next
// view.
case 18:
this.state = 19;
this.catchState = 0;
break;

case 19:
// Leaves the protected region and moves on to the next index.
this.state = 22;
this.catchState = 0;
break;

case 20:
this.state = -1;
// After the loop a banner ad 50 dip high is added at the bottom with width -1, the match-parent
// value. For example, with 1920 pixels of height and density 2, its top is 1920 - 100 = 1820.
mostCurrent._bannerad.Initialize(mostCurrent.activityBA);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (-1),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._edittextsearch.RequestFocus();
// Sleep suspends the sub for 1 ms after the focus request; resume continues in state 23.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1));
this.state = 23;
return;
case 23:
this.state = -1;
// The keyboard is shown for the search field once the sub resumes.
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("ime");
_ime.ShowKeyboard((android.view.View)(mostCurrent._edittextsearch.getObject()));
break;

case 21:
this.state = 20;
// While index is below the snapshot size, the next view is loaded into _v; otherwise state 20
// finishes the sub.
if (index < groupLen) {
this.state = 3;
_v.setObject((android.view.View)(group.Get(index)));}
break;

case 22:
this.state = 21;
index = index+1;
break;
            }
        }
        catch (Exception e) {
            // Outside a protected region the exception propagates; inside one, it is stored as the
            // last exception and the loop goes on at catchState.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Returning True consumes the key. For back, the first press clears a non-empty search field, the
 * next one hides an open report panel, and one with neither returns False, which finishes the
 * activity through HandleKeyDelayed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._edittextsearch.getText().equals("")==false) { 
mostCurrent._edittextsearch.setText(BA.ObjectToCharSequence(""));
 }else 
{ 
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._panelreport.getVisible()) { 
mostCurrent._panelreport.SetVisibleAnimated((int) (250),anywheresoftware.b4a.keywords.Common.False);
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }}
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Hides the soft keyboard whenever the activity pauses, whether or not the user closed it.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
anywheresoftware.b4a.objects.IME _ime = null;
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("ime");
_ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Closes the screen.
 */
public static String  _backbtn_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Clearing _oldkalameh makes _getposts send the request even when the word equals the last search.
 */
public static String  _btnrefresh_click() throws Exception{
_limit = (int) (0);
_oldkalameh = "";
_isreqlimit = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lblnoitem.setVisible(anywheresoftware.b4a.keywords.Common.False);
_getposts(mostCurrent._edittextsearch.getText(),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Every text change starts its own resumable sub, so fast typing leaves several subs waiting at
 * once.
 */
public static void  _edittextsearch_textchanged(String _old,String _new) throws Exception{
ResumableSub_edittextsearch_TextChanged rsub = new ResumableSub_edittextsearch_TextChanged(null,_old,_new);
rsub.resume(processBA, null);
}
public static class ResumableSub_edittextsearch_TextChanged extends BA.ResumableSub {
public ResumableSub_edittextsearch_TextChanged(ir.rendator.linkdoni.searchac parent,String _old,String _new) {
this.parent = parent;
this._old = _old;
this._new = _new;
}
ir.rendator.linkdoni.searchac parent;
String _old;
String _new;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// wait before searching so that fast typing does not send a request per key
this.state = -1;
mostCurrent._lblnoitem.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 1;
return;
// After the wait the current text is read, not the changed value. For example, typing "a" then
// "ab" quickly makes both subs send "ab"; the first sets _oldkalameh, and the second finds it
// equal and sends nothing.
case 1:
this.state = -1;
_limit = (int) (0);
_isreqlimit = anywheresoftware.b4a.keywords.Common.False;
_getposts(mostCurrent._edittextsearch.getText(),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
break;
            }
        }
}
}
/**
 * word empty: a pull to refresh ends, the list is cleared and the no-item label is shown, and no
 * request is sent. isnew true: a request goes out only when word differs from _oldkalameh. isnew
 * false (paging): the request goes out without that check. isclear empties the list before the
 * request.
 */
public static String  _getposts(String _word,boolean _isclear,boolean _isnew) throws Exception{
aghajari.retrofit.Retrofit _r = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
if ((_word).equals("")) { 
mostCurrent._refresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblnoitem.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblnoitem.BringToFront();
// Clearing is inside a try so that a list or adapter failure is logged and not thrown to the
// caller.
try {
mostCurrent._item_su1.Clear();
mostCurrent._lv_su1.getAdapter2().NotifyDataSetChanged();
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("412124169",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 }
mostCurrent._progressbar1.BringToFront();
 }else 
{ 
if (_isnew) { 
// A fresh search for the same word as last time sends nothing and leaves the list as it is.
if ((_word).equals(_oldkalameh) == false) { 
_oldkalameh = _word;
if (_isclear) { 
try {
mostCurrent._item_su1.Clear();
mostCurrent._lv_su1.getAdapter2().NotifyDataSetChanged();
mostCurrent._progressbar1.BringToFront();
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);
anywheresoftware.b4a.keywords.Common.LogImpl("412124190",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 }
 }
// The progress bar is shown only for a fresh search; for a page request _lv_su1_onscrolled shows a
// toast instead.
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
_r = new aghajari.retrofit.Retrofit();
// The base URL comes from the main module.
_r.Initialize2(processBA,mostCurrent._main._baseurl);
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Put((Object)("ac"),(Object)("7"));
_map1.Put((Object)("word"),(Object)(_word));
// Each request asks for a window of 20 rows from _limit, which onscrolled advances by 20 for the
// next page. For example, with _limit 0 it sends limitfrom 0 and limitto 20.
_map1.Put((Object)("limitfrom"),(Object)(_limit));
_map1.Put((Object)("limitto"),(Object)(_limit+20));
// The request tag "getPosts" routes the reply to _getposts_onnext and a failure to
// _getposts_onerror.
_r.Post("getPosts","/WhatsappLink/newwhatapplink.php",(java.util.Map)(_map1.getObject()));
 }
 }else {
// Paging path: the request always goes out, without the _oldkalameh check, using _limit as already
// advanced by _lv_su1_onscrolled.
if (_isclear) { 
try {
mostCurrent._item_su1.Clear();
mostCurrent._lv_su1.getAdapter2().NotifyDataSetChanged();
mostCurrent._progressbar1.BringToFront();
 } 
       catch (Exception e36) {
			processBA.setLastException(e36);
anywheresoftware.b4a.keywords.Common.LogImpl("412124222",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 }
 }
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
_r = new aghajari.retrofit.Retrofit();
_r.Initialize2(processBA,mostCurrent._main._baseurl);
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Put((Object)("ac"),(Object)("7"));
_map1.Put((Object)("word"),(Object)(_word));
_map1.Put((Object)("limitfrom"),(Object)(_limit));
_map1.Put((Object)("limitto"),(Object)(_limit+20));
_r.Post("getPosts","/WhatsappLink/newwhatapplink.php",(java.util.Map)(_map1.getObject()));
 }
 }
return "";
}
public static String  _getposts_onerror(String _error,int _errorcode) throws Exception{
// The error is handled differently for the two kinds of request. For a fresh search the no-item
// label is shown. For a failed further page a toast appears, _limit moves back to that page and
// _islast is cleared so scrolling can retry it.
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._refresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblnoitem.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblnoitem.BringToFront();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ناموفق!"),anywheresoftware.b4a.keywords.Common.False);
// For example, if the request for the page at 40 fails, _limit goes back to 20, and the next
// scroll to the end asks for 40 again.
_limit = (int) (_limit-20);
_islast = anywheresoftware.b4a.keywords.Common.False;
 }
return "";
}
/**
 * Handles the reply to both kinds of request; any body of 5 characters or fewer counts as no
 * results.
 */
public static String  _getposts_onnext(aghajari.retrofit.Amir_ResponseBody _responsebody) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _js = null;
anywheresoftware.b4a.objects.collections.List _list = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
com.aghajari.rv.Amir_RVAdapter _adapter = null;
// The refresh indicator and the progress bar stop on every reply, whatever its content.
mostCurrent._refresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_responsebody.getString().length()>5) { 
try {
_js = new anywheresoftware.b4a.objects.collections.JSONParser();
_js.Initialize(_responsebody.getString());
_list = new anywheresoftware.b4a.objects.collections.List();
// The reply must be a JSON array of objects; each object is appended to _item_su1 as a map.
_list = _js.NextArray();
_m = new anywheresoftware.b4a.objects.collections.Map();
final anywheresoftware.b4a.BA.IterableList group = _list;
final int groupLen = group.getSize();
for (int index = 0; index < groupLen;index++){
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(group.Get(index)));
mostCurrent._item_su1.Add((Object)(_m.getObject()));
 }
// A fresh search attaches a new adapter, which rebuilds all rows; a page request only notifies the
// existing adapter of the appended items.
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lv_su1.setColor(((int)0xfff9f9f9));
_adapter = new com.aghajari.rv.Amir_RVAdapter();
_adapter.Initialize(processBA,"LV_Su1",_adapter.LOOP_NEVER);
mostCurrent._lv_su1.setAdapter((android.support.v7.widget.RecyclerView.Adapter)(_adapter.getObject()));
 }else {
mostCurrent._lv_su1.getAdapter2().NotifyDataSetChanged();
 }
// Clearing _islast lets the next scroll to the end ask for a further page.
_islast = anywheresoftware.b4a.keywords.Common.False;
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
anywheresoftware.b4a.keywords.Common.LogImpl("412255259",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
// A reply that fails to parse is handled like an empty one: the empty-list label and a toast for a
// fresh search, a toast only for a page request.
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblnoitem.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblnoitem.BringToFront();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("هیچ گروهی یافت نشد"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_islast = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("گروه جدیدی وجود ندارد"),anywheresoftware.b4a.keywords.Common.False);
 }
 }
 } else {
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblnoitem.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblnoitem.BringToFront();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("هیچ گروهی یافت نشد"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_islast = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("گروه جدیدی وجود ندارد"),anywheresoftware.b4a.keywords.Common.False);
 }
 }
return "";
}
/**
 * Called through initializeGlobals before activity_create, so every wrapper field holds a fresh
 * object and the search state starts from zero for each creation.
 */
public static String  _globals() throws Exception{
mostCurrent._lv_su1 = new com.aghajari.rv.Amir_RecyclerView();
mostCurrent._item_su1 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._panelcontent = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnrefresh = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._homecontent = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._refresh = new com.aghajari.rvplugins.Amir_RVRefreshLayout();
_limit = (int) (0);
mostCurrent._viplbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblprofile = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblozviat = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcat = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sharebtn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._reportbtn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittextsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_lastheight = (int) (0);
mostCurrent._line2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._line1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sharetext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._reporttext = new anywheresoftware.b4a.objects.LabelWrapper();
_islast = anywheresoftware.b4a.keywords.Common.False;
_isreqlimit = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._panelreport = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._spinnerdalil = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._edittextname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittextemail = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittexttozihat = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._labelreporttitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sendreport = new anywheresoftware.b4a.objects.ButtonWrapper();
_oldkalameh = "";
mostCurrent._lblnoitem = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bannerad = new b4a.garrevo.wrapper.GarrevoBannerAds();
return "";
}
/**
 * The sender is the tapped label of a row, whose tag OnCreateViewHolder set to the row's link. The
 * label shakes and the link is opened with a VIEW intent.
 */
public static String  _lblozviat_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._pncodehelper_ma._shakeani(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb.getObject()))));
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.VIEW",BA.ObjectToString(_lb.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent.getObject()));
return "";
}
/**
 * The adapter's item count is the size of _item_su1, so rows exist only for items already
 * received.
 */
public static int  _lv_su1_getitemcount() throws Exception{
return mostCurrent._item_su1.getSize();
}
/**
 * Using the position as the view type gives every row its own type. Since RecyclerView only reuses
 * holders of the same type, OnCreateViewHolder runs per position and can read the item for that
 * position.
 */
public static int  _lv_su1_getitemviewtype(int _position) throws Exception{
return _position;
}
/**
 * Data was filled in when the holder was created; binding only sets the row height and starts the
 * slide-in animation.
 */
public static String  _lv_su1_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _viewholder,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.LabelWrapper _truetext = null;
anywheresoftware.b4a.objects.AnimationWrapper _ani = null;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
// Child 0 of the holder is the row panel and child 2 of that panel is the text label; this depends
// on the order of views in the row layout.
_panel.setObject((android.view.ViewGroup)(_viewholder.GetView((int) (0)).getObject()));
_truetext = new anywheresoftware.b4a.objects.LabelWrapper();
_truetext.setObject((android.widget.TextView)(_panel.GetView((int) (2)).getObject()));
// the text label's tag holds the extra height added in OnCreateViewHolder
_viewholder.setHeight((int) (BA.ObjectToNumber(_truetext.getTag()))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
_ani = new anywheresoftware.b4a.objects.AnimationWrapper();
// Slides the row in from one screen width to the left over 400 ms. For example, with a tag of 60
// and a width of 1080, the height set above is 60 + 367 + 32 = 459 pixels.
_ani.InitializeTranslate(mostCurrent.activityBA,"ani",(float) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(float) (0),(float) (0),(float) (0));
_ani.setDuration((long) (400));
_ani.Start((android.view.View)(_viewholder.getObject()));
return "";
}
/**
 * Builds a complete row for the item at position _viewtype, which equals the position because of
 * _lv_su1_getitemviewtype.
 */
public static String  _lv_su1_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _viewholder,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.collections.Map _item = null;
String _tf = "";
double _bsize = 0;
ir.aghajari.retrofitglide.Amir_Glide _g = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
_item = new anywheresoftware.b4a.objects.collections.Map();
_item.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._item_su1.Get(_viewtype)));
// After this load the activity fields such as _lbltext, _lblname and _lblcat refer to this row's
// views, so each row is set up through them right here.
_viewholder.LoadLayout("lyrec",mostCurrent.activityBA);
mostCurrent._pncodehelper_ma._settextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lbltext.getObject()))),mostCurrent._lbltext.getTextSize());
mostCurrent._lbltext.setText(BA.ObjectToCharSequence(_item.Get((Object)("description"))));
mostCurrent._lblname.setText(BA.ObjectToCharSequence(_item.Get((Object)("name"))));
mostCurrent._pncodehelper_ma._settextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lblname.getObject()))),mostCurrent._lblname.getTextSize());
mostCurrent._lblname.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblname.setEllipsize("END");
mostCurrent._lblcat.setText(BA.ObjectToCharSequence(_item.Get((Object)("subject"))));
mostCurrent._pncodehelper_ma._settextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lblcat.getObject()))),mostCurrent._lblcat.getTextSize());
mostCurrent._lblcat.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
// The category label is made as wide as its text. For example, a text width of 60 pixels at
// density 2 gives "80" from _measuretext, plus 8, so 88 pixels.
mostCurrent._lblcat.setWidth((int) (Double.parseDouble(_measuretext(BA.ObjectToString(_item.Get((Object)("subject"))),(int) (mostCurrent._lblcat.getTextSize()),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), mostCurrent._lblcat.getTypeface()))))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// The category label is then aligned to the right: its left edge is the panel width minus 4%x
// minus the label width.
mostCurrent._lblcat.setLeft((int) (mostCurrent._panelcontent.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)-mostCurrent._lblcat.getWidth()));
mostCurrent._lblprofile.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._lblprofile.setTag(anywheresoftware.b4a.keywords.Common.Null);
try {
// The bundled placeholder image is set first; the remote image, keyed by the item id and cropped
// to a rounded shape, replaces it when it loads. Any failure is only logged.
mostCurrent._lblprofile.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"noimg.png",mostCurrent._lblprofile.getWidth(),mostCurrent._lblprofile.getHeight()).getObject()));
_g = new ir.aghajari.retrofitglide.Amir_Glide();
_g.Initializer(processBA).Default();
_g.Load("http://links.example/WhatsappLink/image/"+BA.ObjectToString(_item.Get((Object)("id")))+".jpg").Apply(_g.getRO().Transform(_g.getRO().TR.CenterCrop().RoundedCorners((int) (360),(int) (0)))).Into((android.widget.ImageView)(mostCurrent._lblprofile.getObject()));
// The image loader's memory cache is cleared after each row's load request.
_g.getGlide().ClearMemory();
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
anywheresoftware.b4a.keywords.Common.LogImpl("412582943",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 }
_tf = BA.ObjectToString(_item.Get((Object)("tf")));
// The tf field is compared as text, so only the value "2" shows the label.
if ((_tf).equals(BA.NumberToString(2))) { 
mostCurrent._viplbl.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._viplbl.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
// The click handlers read their data from these tags: the report button holds the whole item map,
// the share button holds name and link on two lines, and the other label and the panel hold the
// link.
mostCurrent._reportbtn.setTag((Object)(_item.getObject()));
mostCurrent._sharebtn.setTag((Object)(BA.ObjectToString(_item.Get((Object)("name")))+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(_item.Get((Object)("link")))));
mostCurrent._lblozviat.setTag(_item.Get((Object)("link")));
mostCurrent._panelcontent.setTag(_item.Get((Object)("link")));
_su = new anywheresoftware.b4a.objects.StringUtils();
// The label's height from the layout is the base; the text only ever grows it, never shrinks it.
_bsize = mostCurrent._lbltext.getHeight();
// grow the text label and move the views below it when the text needs more room
if (_su.MeasureMultilineTextHeight(mostCurrent._lbltext.getObject(),BA.ObjectToCharSequence(mostCurrent._lbltext.getText()))>_bsize) { 
mostCurrent._lbltext.setHeight(_su.MeasureMultilineTextHeight(mostCurrent._lbltext.getObject(),BA.ObjectToCharSequence(mostCurrent._lbltext.getText())));
mostCurrent._panelcontent.setHeight((int) (mostCurrent._panelcontent.getHeight()+mostCurrent._lbltext.getHeight()-_bsize));
// For example, a base of 100 pixels and a measured text of 160 makes the label 160, grows the
// panel by 60 and records 60 as the extra height.
_lastheight = (int) (mostCurrent._lbltext.getHeight()-_bsize);
mostCurrent._line2.setTop((int) (mostCurrent._lbltext.getHeight()+mostCurrent._lbltext.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
// The share, report and category controls are moved so that each sits 3%x above the panel's new
// bottom edge.
mostCurrent._sharebtn.setTop((int) (mostCurrent._panelcontent.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)-mostCurrent._sharebtn.getHeight()));
mostCurrent._sharetext.setTop((int) (mostCurrent._sharebtn.getHeight()+mostCurrent._sharebtn.getTop()));
mostCurrent._reportbtn.setTop((int) (mostCurrent._panelcontent.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)-mostCurrent._reportbtn.getHeight()));
mostCurrent._reporttext.setTop((int) (mostCurrent._reportbtn.getHeight()+mostCurrent._reportbtn.getTop()));
mostCurrent._lblcat.setTop((int) (mostCurrent._panelcontent.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)-mostCurrent._lblcat.getHeight()));
 }else {
// Text that fits adds no extra height, so binding uses only the base row height.
_lastheight = (int) (0);
 }
// The extra height is stored on the label, where _lv_su1_onbindviewholder reads it back.
mostCurrent._lbltext.setTag((Object)(_lastheight));
return "";
}
/**
 * A page is requested only when the last item is visible, no page request is outstanding and the
 * list holds more than 11 items. For example, with 20 items and position 19 visible, the window
 * from 20 to 40 is requested.
 */
public static String  _lv_su1_onscrolled(int _dx,int _dy) throws Exception{
if (mostCurrent._lv_su1.GetVisibleItemPosition(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True)==mostCurrent._item_su1.getSize()-1 && _islast==anywheresoftware.b4a.keywords.Common.False && mostCurrent._item_su1.getSize()-1>10) { 
_islast = anywheresoftware.b4a.keywords.Common.True;
_limit = (int) (_limit+20);
_isreqlimit = anywheresoftware.b4a.keywords.Common.True;
// isclear and isnew are both false, so the items are appended and the word is sent again without
// the _oldkalameh check.
_getposts(mostCurrent._edittextsearch.getText(),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("بارگذاری..."),anywheresoftware.b4a.keywords.Common.True);
 }
return "";
}
/**
 * Measures the text width on a canvas of the activity with the given size and typeface, and
 * returns it plus 10 dip as a string that callers parse back to a number.
 */
public static String  _measuretext(String _txt,int _size,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
float[] _width = null;
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize((android.view.View)(mostCurrent._activity.getObject()));
_width = new float[]{_c.MeasureStringWidth(_txt,_tf.getObject(),(float) (_size)),_c.MeasureStringHeight(_txt,_tf.getObject(),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))+_size))};
return BA.NumberToString(_width[(int) (0)]+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
/**
 * The tapped row panel's tag holds its link, which is opened with a VIEW intent.
 */
public static String  _panelcontent_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.VIEW",BA.ObjectToString(_p.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent.getObject()));
return "";
}
/**
 * Tapping the panel hides it with a 250 ms animation.
 */
public static String  _panelreport_click() throws Exception{
mostCurrent._panelreport.SetVisibleAnimated((int) (250),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _panelreport2_click() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Once refreshing ends the indicator view is rebuilt with the same colour.
 */
public static String  _refresh_onrefreshcomplete() throws Exception{
mostCurrent._refresh.UpdateView().MaterialRefreshView().Color((int) (0xff11d361)).Build();
return "";
}
/**
 * Pull to refresh runs a fresh search for the current text; clearing _oldkalameh ensures the
 * request is sent even for an unchanged word.
 */
public static String  _refresh_onrefreshstart() throws Exception{
_limit = (int) (0);
_oldkalameh = "";
_isreqlimit = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lblnoitem.setVisible(anywheresoftware.b4a.keywords.Common.False);
_getposts(mostCurrent._edittextsearch.getText(),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Fills the report form from the item map stored on the tapped button, clears the form and shows
 * the panel.
 */
public static String  _reportbtn_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._pncodehelper_ma._shakeani(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb.getObject()))));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lb.getTag()));
mostCurrent._labelreporttitle.setText(BA.ObjectToCharSequence("گزارش لینک: "+BA.ObjectToString(_m.Get((Object)("name")))));
mostCurrent._edittextemail.setText(BA.ObjectToCharSequence(""));
mostCurrent._edittextname.setText(BA.ObjectToCharSequence(""));
mostCurrent._edittexttozihat.setText(BA.ObjectToCharSequence(""));
// Index 0 is the placeholder entry, so the user has to pick a reason again each time.
mostCurrent._spinnerdalil.setSelectedIndex((int) (0));
// The send button keeps the reported item's id for _sendreport_click.
mostCurrent._sendreport.setTag(_m.Get((Object)("id")));
mostCurrent._panelreport.SetVisibleAnimated((int) (250),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * On a transport failure the progress dialog closes and a toast appears; the panel stays open.
 */
public static String  _sendrep_onerror(String _error,int _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ناموفق"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _sendrep_onnext(aghajari.retrofit.Amir_ResponseBody _responsebody) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Only a body that is "1" after trimming counts as success and closes the panel; anything else
// shows a toast and leaves the form open.
if ((_responsebody.getString().trim()).equals("1")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("گزارش ارسال شد"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelreport.SetVisibleAnimated((int) (250),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ناموفق"),anywheresoftware.b4a.keywords.Common.False);
 }
return "";
}
/**
 * Sends the report only when a reason other than the placeholder is chosen and the name, email and
 * message fields are non-blank after trimming; otherwise a toast is shown.
 */
public static String  _sendreport_click() throws Exception{
aghajari.retrofit.Retrofit _r = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
if (mostCurrent._spinnerdalil.getSelectedIndex()!=0 && mostCurrent._edittexttozihat.getText().trim().equals("")==false && mostCurrent._edittextname.getText().trim().equals("")==false && mostCurrent._edittextemail.getText().trim().equals("")==false) { 
_r = new aghajari.retrofit.Retrofit();
_r.Initialize2(processBA,mostCurrent._main._baseurl);
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Put((Object)("ac"),(Object)("6"));
_map1.Put((Object)("reason"),(Object)(mostCurrent._spinnerdalil.getSelectedItem()));
_map1.Put((Object)("name"),(Object)(mostCurrent._edittextname.getText()));
_map1.Put((Object)("email"),(Object)(mostCurrent._edittextemail.getText()));
_map1.Put((Object)("massage"),(Object)(mostCurrent._edittexttozihat.getText()));
_map1.Put((Object)("id_links"),mostCurrent._sendreport.getTag());
// The item id comes from the send button's tag, and the user id is the device's Android id
// obtained through the helper module.
_map1.Put((Object)("id_user"),(Object)(mostCurrent._pncodehelper_ma._getandroid_id(mostCurrent.activityBA)));
_r.Post("sendrep","/WhatsappLink/newwhatapplink.php",(java.util.Map)(_map1.getObject()));
// The dialog is shown after the request is posted and is closed by _sendrep_onnext or
// _sendrep_onerror.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("درحال ارسال گزارش..."));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفاً تمامی موارد بالا را پر کنید"),anywheresoftware.b4a.keywords.Common.False);
 }
return "";
}
/**
 * The sender's tag holds the row name and link joined by a line break, which the helper shares as
 * plain text.
 */
public static String  _sharebtn_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._pncodehelper_ma._sharetext(mostCurrent.activityBA,BA.ObjectToString(_lb.getTag()));
mostCurrent._pncodehelper_ma._shakeani(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb.getObject()))));
return "";
}
/**
 * Fixes the view to the given number of lines and cuts longer text with an ellipsis at the end.
 */
public void limittext(android.widget.TextView view, int lines) {
view.setLines(lines);
view.setEllipsize(android.text.TextUtils.TruncateAt.END);
}
}
