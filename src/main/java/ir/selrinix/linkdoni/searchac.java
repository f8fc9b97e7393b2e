/*
 * Runs a search screen: text typed into the search box is posted to a server as a paged query, and
 * the returned entries fill a recycler list with pull-to-refresh, scroll-to-load-more, open, share
 * and report actions. onCreate sets up the process-wide BA and polls through WaitForLayout until
 * the root layout has a size, then afterFirstLayout builds the per-instance BA and raises
 * activity_create and activity_resume. The static handlers reach views through mostCurrent and
 * share paging state in the static fields _limit, _isreqlimit, _islast and _oldkalameh. _getposts
 * sends a request and advances _limit; _getposts_onnext or _getposts_onerror receives the result,
 * and the LV_Su1 adapter callbacks then read the list _item_su1 by position.
 */
package ir.selrinix.linkdoni;

import ir.rendator.linkdoni.main;
import ir.rendator.linkdoni.main2;
import ir.rendator.linkdoni.pncodehelper_ma;
import ir.rendator.linkdoni.sendlink;
import ir.rendator.linkdoni.starter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.ShellBA;
import anywheresoftware.b4a.debug.Debug;
import anywheresoftware.b4a.debug.RDebugUtils;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.shell.DebugResumableSub;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class searchac extends Activity implements B4AActivity{
	/**
	 * The instance that is currently in front. onCreate and onResume set it and onPause clears it.
	 * Every static handler below reaches views through it, so a handler that runs while it is null
	 * would fail on its first view access.
	 */
	public static searchac mostCurrent;
	/**
	 * Set to false in each onCreate and to true by WaitForLayout once the layout has a size, so
	 * afterFirstLayout runs only once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed as the
	 * FirstTime argument and then cleared for good.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher. It is created only when still null, so it outlives single
	 * activity instances and keeps registered subs across recreation.
	 */
	public static BA processBA;
    /**
     * Per-instance dispatcher. It stays null from onCreate until afterFirstLayout, and onResume
     * tests it to tell a first resume from a later one.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance so that two copies are not left alive.
     */
    public static WeakReference<Activity> previousOne;
    

	
	
/**
 * Collects items added before Android asks for the menu. The list is created on first use, so a
 * null list means that no item was ever added.
 */
@Override
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
/**
 * Builds the options menu. A hook may take over entirely; otherwise each collected B4AMenuItem
 * becomes a menu item whose click raises "<eventname>_click".
 */
@Override
public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
	try {
            // The home button is turned on only when a handler for it exists. Reflection is used
            // for the call, and any exception is printed and ignored, so the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    // If a hook handles the menu, no items are added and true is returned so that Android shows
    // whatever the hook built.
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;    
	// Returning false with no collected items tells Android that no menu is shown.
	if (menuItems == null)
		return false;
	for (final B4AMenuItem bmi : menuItems) {
		android.view.MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
        // setShowAsAction is called through reflection and only on API 11 or higher, and only for
        // items flagged addToBar.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                if (bmi.addToBar) {
				    android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The event name is lowercased with the BA culture, so an item whose event name is "Save"
		// raises "save_click".
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
}   
 /**
  * The action bar home button is routed to activity_actionbarhomeclick; every other id falls
  * through to the default handling.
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
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook is run for its side effects; the method returns true in every case so that the menu
    // stays visible.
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
    /**
     * Raises activity_windowfocuschanged with the new focus state, but only when that sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Click listener for one menu item. It raises the stored event name plus "_click" from the UI
	 * thread, with the item title as sender, and always reports the click as consumed.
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
    public static Class<?> getObject() {
		return searchac.class;
	}
    /**
     * Caches whether activity_keypress and activity_keyup exist. null means not checked yet, so
     * the lookup runs at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * A hook gets the first chance at each key. After that, if activity_keypress exists, BACK on
	 * API 18 or higher is handed to the handler through a posted Runnable and reported as consumed
	 * at once; other keys call the handler directly and reach super only when it does not consume
	 * them.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Runs activity_keypress for one key code. A null or true result counts as consumed. A false
     * result for BACK finishes the activity; any other false result returns false so that the
     * default handling runs.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * Example: BACK while the search box holds text makes _activity_keypress clear the box and
         * return true, so the activity stays open. A second BACK with an empty box and no report
         * panel returns false, and finish() is called.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	/**
	 * Same pattern as onKeyDown for activity_keyup, without the delayed BACK path. A null or true
	 * result stops the default key-up handling.
	 */
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later calls to getIntent see the newest one and not
		// the one that started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Skips instances that are no longer in front or whose creation has not finished. Otherwise it
     * dismisses message boxes, raises activity_pause with isFinishing as UserClosed, marks the BA
     * paused and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (searchac) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
		processBA.setActivityPaused(true);
		mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the reference so a destroyed instance is never finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current. Its activity_resume is raised later from the message queue, so
     * the event runs after Android finishes the resume.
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
     * Holds the activity weakly so that a queued message does not keep a closed activity alive.
     * When it runs, it raises activity_resume only if that same activity is still current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			searchac mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (searchac) Resume **");
		    // mostCurrent is checked again after the BA is unpaused, so an instance that lost
		    // front position in between gets no resume event.
		    if (mc != mostCurrent)
		    	return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	 protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		// The BA hands the result to whatever is waiting on this request code. The hook receives
		// only the two codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
  

/**
 * Raises the "globals" sub, which resets per-activity variables before activity_create runs.
 */
private static void initializeGlobals() {
	processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

/**
 * Walks permissions and grantResults in parallel by index, so both arrays are expected to have the
 * same length.
 */
@Override
public void onRequestPermissionsResult(int requestCode,
    String[] permissions, int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        // Any result but PERMISSION_GRANTED reports the permission as denied. One event is raised
        // per permission.
        if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}
/**
 * Calls initializeProcessGlobals on the package's main class through reflection. Any failure is
 * rethrown as a RuntimeException, which ends the create sequence.
 */
public static void initializeProcessGlobals() {
	
    try {
    	Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
    	
    } catch (Exception e) {
		throw new RuntimeException(e);
	}
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Recycler list of search results. It is built in activity_create and raises its adapter events
 * under the prefix LV_Su1.
 */
public com.aghajari.rv.Amir_RecyclerView _lv_su1 = null;
/**
 * Backing data for the list: one map per result, in server order. A position in the adapter is an
 * index into this list.
 */
public anywheresoftware.b4a.objects.collections.List _item_su1 = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcontent = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrefresh = null;
public anywheresoftware.b4a.objects.PanelWrapper _homecontent = null;
/**
 * Pull-to-refresh wrapper around the list. Its events arrive as refresh_onrefreshstart and
 * refresh_onrefreshcomplete.
 */
public com.aghajari.rvplugins.Amir_RVRefreshLayout _refresh = null;
public anywheresoftware.b4a.objects.LabelWrapper _viplbl = null;
/**
 * Each row's views below are loaded from the row layout into these same fields, so they always
 * refer to the row that was created last.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _lblprofile = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblozviat = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltext = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcat = null;
public anywheresoftware.b4a.objects.LabelWrapper _sharebtn = null;
public anywheresoftware.b4a.objects.LabelWrapper _reportbtn = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextsearch = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _line2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _line1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _sharetext = null;
public anywheresoftware.b4a.objects.LabelWrapper _reporttext = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelreport = null;
/**
 * Spinner with the report reasons. Index 0 is treated as no choice by _sendreport_click.
 */
public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerdalil = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextemail = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittexttozihat = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelreporttitle = null;
public anywheresoftware.b4a.objects.ButtonWrapper _sendreport = null;
/**
 * Row offset of the next page to ask for. Each sent request moves it on by 20; a failed further
 * page moves it back by 20.
 */
public static int _limit = 0;
/**
 * Extra height by which the description text of the row built last grew beyond its layout height,
 * or 0 when it fit.
 */
public static int _lastheight = 0;
/**
 * True while a scroll-triggered page request is pending, so further scroll events do not send
 * duplicates. Success and failure both clear it.
 */
public static boolean _islast = false;
/**
 * True when the pending request is a further page rather than a new search. It decides whether
 * results replace the adapter or are appended to it, and whether failures show the no-item label
 * or a toast.
 */
public static boolean _isreqlimit = false;
/**
 * Last word sent with the repeat check on. A request for the same word is skipped until a refresh
 * clears this.
 */
public static String _oldkalameh = "";
public anywheresoftware.b4a.objects.LabelWrapper _lblnoitem = null;
/**
 * Main module reference; its _baseurl is the server root for every request here.
 */
public main _main = null;
public starter _starter = null;
public main2 _main2 = null;
public viewallac _viewallac = null;
public pncodehelper_ma _pncodehelper_ma = null;
public sendlink _sendlink = null;

  
    /**
     * Creates the process BA once per process. A later instance finishes a paused predecessor
     * instead. It then installs an empty BALayout as content and starts the layout wait that leads
     * to afterFirstLayout.
     */
    @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this; 
		if (processBA == null) {
			// ShellBA is built with this class's full name, and loadHtSubs registers this class's
			// subs so that subExists and raiseEvent can find them by name.
			processBA = new ShellBA(this.getApplicationContext(), null, null, "ir.selrinix.linkdoni", "ir.selrinix.linkdoni.searchac");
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
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// The title feature must be requested before setContentView below, or Android throws.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        // Clears the shared activity BA so that nothing uses the one from a previous instance
        // before afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout wait is posted here after 5 ms;
        // otherwise the wait object is left to that helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then fixes the layout params
	 * to the measured size and calls afterFirstLayout once. It stops early if that already
	 * happened or no instance is current.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the instance BA and the activity wrapper, runs process globals and then globals, and
	 * raises activity_create with isFirst. If this is still the current instance afterwards, it
	 * unpauses and raises the first activity_resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.selrinix.linkdoni", "ir.selrinix.linkdoni.searchac");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter before any layout is loaded, so ids for this instance start
        // again from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {

			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.selrinix.linkdoni.searchac", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (searchac) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity or finished this one. In that case no
		// resume is raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (searchac) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Makes Android rebuild the options menu, so that items added during
				// activity_create show up.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	/**
	 * Runs activity_create as a resumable sub, so that its Sleep can suspend it and return control
	 * to the caller.
	 */
	public static void _activity_create(boolean _firsttime) throws Exception{
RDebugUtils.currentModule="searchac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "activity_create", false)) {
	Debug.delegate(mostCurrent.activityBA, "activity_create", new Object[] {_firsttime});
	return;
}
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * State machine for activity_create. State 0 does the setup and sleeps. The Sleep callback calls
 * resume again in state 1, which shows the keyboard. State -1 ends the loop.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(ir.selrinix.linkdoni.searchac parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
ir.selrinix.linkdoni.searchac parent;
boolean _firsttime;
ir.EditTextPlus.pejman.EditTextPlus _et = null;
anywheresoftware.b4a.objects.IME _ime = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
RDebugUtils.currentModule="searchac";

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
RDebugUtils.currentLine=7274497;
// Loading the layout fills the view fields by name, so it must come before any use of them below.
parent.mostCurrent._activity.LoadLayout("searchAc",mostCurrent.activityBA);
RDebugUtils.currentLine=7274500;
parent.mostCurrent._lv_su1.Initializer(mostCurrent.activityBA,"LV_Su1").ListView().Build();
RDebugUtils.currentLine=7274501;
// Adds the list at 0,0 with full width and a height of the home panel's height plus its top minus
// panel1's height. Example: top 100, height 1000 and panel1 height 150 give 950 px.
parent.mostCurrent._homecontent.AddView((android.view.View)(parent.mostCurrent._lv_su1.getObject()),(int) (0),(int) (0),parent.mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA),parent.mostCurrent._homecontent.getHeight()+parent.mostCurrent._homecontent.getTop()-parent.mostCurrent._panel1.getHeight());
RDebugUtils.currentLine=7274502;
// The refresh view wraps the list and is 40 dip square with 4 dip of shadow. Its event prefix
// "Refresh" links it to the refresh handlers further down.
parent.mostCurrent._refresh.Initializer(processBA,"Refresh",(android.view.View)(parent.mostCurrent._lv_su1.getObject())).MaterialRefreshView().BackgroundColor(parent.mostCurrent.__c.Colors.RGB((int) (250),(int) (250),(int) (250))).Color((int) (0xff11d361)).ViewHeight(parent.mostCurrent.__c.DipToCurrent((int) (40))).ViewWidth(parent.mostCurrent.__c.DipToCurrent((int) (40))).ShadowElevation(parent.mostCurrent.__c.DipToCurrent((int) (4))).Build();
RDebugUtils.currentLine=7274505;
parent.mostCurrent._refresh.setStyle((int) (1));
RDebugUtils.currentLine=7274507;
// Fills the reason spinner with five entries. The first one acts as a placeholder, because
// _sendreport_click rejects index 0.
parent.mostCurrent._spinnerdalil.AddAll(parent.mostCurrent.__c.ArrayToList(new String[]{"\u0628\u0647 \u062f\u0644\u06cc\u0644","\u062e\u0631\u0627\u0628\u06cc \u0644\u06cc\u0646\u06a9","\u0645\u062d\u062a\u0648\u0627\u06cc \u0646\u0627\u0645\u0631\u062a\u0628\u0637","\u063a\u06cc\u0631 \u0627\u062e\u0644\u0627\u0642\u06cc","\u062f\u06cc\u06af\u0631 \u0645\u0648\u0627\u0631\u062f"}));
RDebugUtils.currentLine=7274509;
parent.mostCurrent._progressbar1.BringToFront();
RDebugUtils.currentLine=7274510;
parent.mostCurrent._progressbar1.setVisible(parent.mostCurrent.__c.False);
RDebugUtils.currentLine=7274511;
// Nothing has been searched yet, so the empty-state label is shown in front and the progress bar
// is hidden.
parent.mostCurrent._lblnoitem.setVisible(parent.mostCurrent.__c.True);
RDebugUtils.currentLine=7274512;
parent.mostCurrent._lblnoitem.BringToFront();
RDebugUtils.currentLine=7274514;
// Starts paging from offset 0 and marks the next request as a first page.
parent._limit = (int) (0);
RDebugUtils.currentLine=7274515;
parent.mostCurrent._item_su1.Initialize();
RDebugUtils.currentLine=7274516;
parent._isreqlimit = parent.mostCurrent.__c.False;
RDebugUtils.currentLine=7274518;
_et = new ir.EditTextPlus.pejman.EditTextPlus();
RDebugUtils.currentLine=7274519;
// Sets the search box's cursor and highlight colours and a transparent underline.
_et.setCursorDrawableColor((android.widget.EditText)(parent.mostCurrent._edittextsearch.getObject()),parent.mostCurrent.__c.Colors.Yellow);
RDebugUtils.currentLine=7274520;
_et.setHighlightColor((android.widget.EditText)(parent.mostCurrent._edittextsearch.getObject()),(int) (0xff03a9f4));
RDebugUtils.currentLine=7274521;
_et.setUnderLineColor((android.widget.EditText)(parent.mostCurrent._edittextsearch.getObject()),parent.mostCurrent.__c.Colors.Transparent);
RDebugUtils.currentLine=7274524;
parent.mostCurrent._edittextsearch.RequestFocus();
RDebugUtils.currentLine=7274525;
// Sleeps for 1 ms after RequestFocus so that the message queue runs before ShowKeyboard in state
// 1. state is set after the call because resume is only re-entered later, from the queue.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,new DebugResumableSub.DelegatableResumableSub(this, "searchac", "activity_create"),(int) (1));
this.state = 1;
return;
case 1:
this.state = -1;
;
RDebugUtils.currentLine=7274526;
_ime = new anywheresoftware.b4a.objects.IME();
RDebugUtils.currentLine=7274527;
_ime.Initialize("ime");
RDebugUtils.currentLine=7274528;
_ime.ShowKeyboard((android.view.View)(parent.mostCurrent._edittextsearch.getObject()));
RDebugUtils.currentLine=7274530;
// break leaves the switch with state -1, so the loop comes back to case -1 and returns.
if (true) break;

}
}
}
}
/**
 * Handles BACK in stages. A non-empty search box is cleared first, and that change also starts the
 * text-changed search path. Next, a visible report panel is hidden. Otherwise it returns false so
 * that HandleKeyDelayed finishes the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
RDebugUtils.currentModule="searchac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "activity_keypress", false))
	return (Boolean) Debug.delegate(mostCurrent.activityBA, "activity_keypress", new Object[] {_keycode});
RDebugUtils.currentLine=8519680;
RDebugUtils.currentLine=8519682;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && (mostCurrent._edittextsearch.getText().equals("") == false)) { 
RDebugUtils.currentLine=8519683;
mostCurrent._edittextsearch.setText(BA.ObjectToCharSequence(""));
RDebugUtils.currentLine=8519684;
return anywheresoftware.b4a.keywords.Common.True;
 }else 
{RDebugUtils.currentLine=8519688;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._panelreport.getVisible()) { 
RDebugUtils.currentLine=8519689;
mostCurrent._panelreport.SetVisibleAnimated((int) (250),anywheresoftware.b4a.keywords.Common.False);
RDebugUtils.currentLine=8519690;
return anywheresoftware.b4a.keywords.Common.True;
 }else {
RDebugUtils.currentLine=8519693;
return anywheresoftware.b4a.keywords.Common.False;
 }}
}
/**
 * Hides the soft keyboard on every pause, whether or not the user closed the screen.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
RDebugUtils.currentModule="searchac";
anywheresoftware.b4a.objects.IME _ime = null;
RDebugUtils.currentLine=8650752;
RDebugUtils.currentLine=8650753;
_ime = new anywheresoftware.b4a.objects.IME();
RDebugUtils.currentLine=8650754;
_ime.Initialize("ime");
RDebugUtils.currentLine=8650755;
_ime.HideKeyboard(mostCurrent.activityBA);
RDebugUtils.currentLine=8650756;
return "";
}
public static String  _activity_resume() throws Exception{
RDebugUtils.currentModule="searchac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "activity_resume", false))
	return (String) Debug.delegate(mostCurrent.activityBA, "activity_resume", null);
RDebugUtils.currentLine=8585216;
RDebugUtils.currentLine=8585218;
return "";
}
public static String  _backbtn_click() throws Exception{
RDebugUtils.currentModule="searchac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "backbtn_click", false))
	return (String) Debug.delegate(mostCurrent.activityBA, "backbtn_click", null);
RDebugUtils.currentLine=7798784;
RDebugUtils.currentLine=7798785;
mostCurrent._activity.Finish();
RDebugUtils.currentLine=7798786;
return "";
}
/**
 * Resets paging and forgets the last word, so that _getposts sends the current text again even if
 * it has not changed.
 */
public static String  _btnrefresh_click() throws Exception{
RDebugUtils.currentModule="searchac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "btnrefresh_click", false))
	return (String) Debug.delegate(mostCurrent.activityBA, "btnrefresh_click", null);
RDebugUtils.currentLine=7667712;
RDebugUtils.currentLine=7667713;
_limit = (int) (0);
RDebugUtils.currentLine=7667714;
mostCurrent._oldkalameh = "";
RDebugUtils.currentLine=7667715;
_isreqlimit = mostCurrent.__c.False;
RDebugUtils.currentLine=7667716;
mostCurrent._lblnoitem.setVisible(mostCurrent.__c.False);
RDebugUtils.currentLine=7667717;
_getposts(mostCurrent._edittextsearch.getText(),mostCurrent.__c.True,mostCurrent.__c.True);
RDebugUtils.currentLine=7667718;
return "";
}
/**
 * Sends one search request for _kalameh. _edittext clears the shown list first. _req enables the
 * repeat-word check. An empty word sends nothing; it empties the list and shows the empty-state
 * label.
 */
public static String  _getposts(String _kalameh,boolean _edittext,boolean _req) throws Exception{
RDebugUtils.currentModule="searchac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "getposts", false))
	return (String) Debug.delegate(mostCurrent.activityBA, "getposts", new Object[] {_kalameh,_edittext,_req});
aghajari.retrofit.Retrofit _rt = null;
anywheresoftware.b4a.objects.collections.Map _params = null;
RDebugUtils.currentLine=7471104;
RDebugUtils.currentLine=7471106;
if (_kalameh.equals("")) { 
mostCurrent._refresh.setRefreshing(mostCurrent.__c.False);
RDebugUtils.currentLine=7471107;
mostCurrent._lblnoitem.setVisible(mostCurrent.__c.True);
RDebugUtils.currentLine=7471108;
mostCurrent._lblnoitem.BringToFront();
RDebugUtils.currentLine=7471109;
// Failures while clearing the list are stored as the last exception and logged, and the
// empty-state path still finishes.
try {RDebugUtils.currentLine=7471110;
mostCurrent._item_su1.Clear();
RDebugUtils.currentLine=7471111;
mostCurrent._lv_su1.getAdapter2().NotifyDataSetChanged();
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);RDebugUtils.currentLine=7471113;
anywheresoftware.b4a.keywords.Common.LogImpl("17471113",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
RDebugUtils.currentLine=7471116;
mostCurrent._progressbar1.BringToFront();
RDebugUtils.currentLine=7471117;
return "";
 }else {
RDebugUtils.currentLine=7471124;
if (_req) { 
RDebugUtils.currentLine=7471125;
// Repeat check: if several text changes resume with the same box text, the first sends a request
// and the others find _oldkalameh equal and send nothing.
if ((_kalameh).equals(_oldkalameh) == false) { 
RDebugUtils.currentLine=7471127;
mostCurrent._oldkalameh = _kalameh;
RDebugUtils.currentLine=7471128;
if (_edittext) { 
RDebugUtils.currentLine=7471129;
try {RDebugUtils.currentLine=7471130;
mostCurrent._item_su1.Clear();
RDebugUtils.currentLine=7471131;
mostCurrent._lv_su1.getAdapter2().NotifyDataSetChanged();
RDebugUtils.currentLine=7471132;
mostCurrent._progressbar1.BringToFront();
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);RDebugUtils.currentLine=7471134;
anywheresoftware.b4a.keywords.Common.LogImpl("17471134",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
RDebugUtils.currentLine=7471138;
// The progress bar and retry button are changed only for a first page. Further pages show a toast
// from _lv_su1_onscrolled instead.
if (anywheresoftware.b4a.keywords.Common.Not(_isreqlimit)) { 
RDebugUtils.currentLine=7471139;
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
RDebugUtils.currentLine=7471140;
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
RDebugUtils.currentLine=7471143;
_rt = new aghajari.retrofit.Retrofit();
RDebugUtils.currentLine=7471144;
_rt.Initialize2(mostCurrent.processBA,mostCurrent._main._baseurl);
RDebugUtils.currentLine=7471145;
_params = new anywheresoftware.b4a.objects.collections.Map();
RDebugUtils.currentLine=7471146;
_params.Initialize();
RDebugUtils.currentLine=7471148;
// Request form: ac 7, the word, and the window from _limit to _limit + 20. Example: _limit 0 asks
// for 0..20 and leaves _limit at 20.
_params.Put((Object)("ac"),(Object)("7"));
RDebugUtils.currentLine=7471149;
_params.Put((Object)("word"),(Object)(_kalameh));
RDebugUtils.currentLine=7471151;
_params.Put((Object)("limitfrom"),(Object)(_limit));
RDebugUtils.currentLine=7471152;
_params.Put((Object)("limitto"),(Object)(_limit+20));
RDebugUtils.currentLine=7471153;
// Advanced as soon as the request is sent, not when it succeeds. A failed further page moves the
// window back in getposts_onerror, so the next scroll asks for that page again.
_limit = (int) (_limit+20);
RDebugUtils.currentLine=7471155;
// "getPosts" is the event prefix, so the reply arrives in _getposts_onnext or _getposts_onerror.
_rt.Post("getPosts","/WhatsappLink/newwhatapplink.php",(java.util.Map)(_params.getObject()));
 };
 }else {
RDebugUtils.currentLine=7471160;
// Path without the repeat check. It is used by scroll paging, which passes false for both flags,
// so the list is kept and a request is always sent.
if (_edittext) { 
RDebugUtils.currentLine=7471161;
try {RDebugUtils.currentLine=7471162;
mostCurrent._item_su1.Clear();
RDebugUtils.currentLine=7471163;
mostCurrent._lv_su1.getAdapter2().NotifyDataSetChanged();
RDebugUtils.currentLine=7471164;
mostCurrent._progressbar1.BringToFront();
 } 
       catch (Exception e36) {
			processBA.setLastException(e36);RDebugUtils.currentLine=7471166;
anywheresoftware.b4a.keywords.Common.LogImpl("17471166",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
RDebugUtils.currentLine=7471170;
if (anywheresoftware.b4a.keywords.Common.Not(_isreqlimit)) { 
RDebugUtils.currentLine=7471171;
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
RDebugUtils.currentLine=7471172;
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
RDebugUtils.currentLine=7471175;
_rt = new aghajari.retrofit.Retrofit();
RDebugUtils.currentLine=7471176;
_rt.Initialize2(mostCurrent.processBA,mostCurrent._main._baseurl);
RDebugUtils.currentLine=7471177;
_params = new anywheresoftware.b4a.objects.collections.Map();
RDebugUtils.currentLine=7471178;
_params.Initialize();
RDebugUtils.currentLine=7471180;
_params.Put((Object)("ac"),(Object)("7"));
RDebugUtils.currentLine=7471181;
_params.Put((Object)("word"),(Object)(_kalameh));
RDebugUtils.currentLine=7471183;
_params.Put((Object)("limitfrom"),(Object)(_limit));
RDebugUtils.currentLine=7471184;
_params.Put((Object)("limitto"),(Object)(_limit+20));
RDebugUtils.currentLine=7471185;
_limit = (int) (_limit+20);
RDebugUtils.currentLine=7471187;
_rt.Post("getPosts","/WhatsappLink/newwhatapplink.php",(java.util.Map)(_params.getObject()));
 };
RDebugUtils.currentLine=7471190;
return "";
 }
}
/**
 * Starts a resumable sub for each text change, so that the search waits instead of running on
 * every keystroke.
 */
public static void  _edittextsearch_textchanged(String _old,String _new) throws Exception{
RDebugUtils.currentModule="searchac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "edittextsearch_textchanged", false)) {
	Debug.delegate(mostCurrent.activityBA, "edittextsearch_textchanged", new Object[] {_old,_new});
	return;
}
ResumableSub_edittextsearch_TextChanged rsub = new ResumableSub_edittextsearch_TextChanged(null,_old,_new);
rsub.resume(processBA, null);
}
/**
 * Hides the empty-state label, waits 2000 ms, resets paging and searches with the box text as it
 * is then. The _old and _new arguments are stored but not read.
 */
public static class ResumableSub_edittextsearch_TextChanged extends BA.ResumableSub {
public ResumableSub_edittextsearch_TextChanged(ir.selrinix.linkdoni.searchac parent,String _old,String _new) {
this.parent = parent;
this._old = _old;
this._new = _new;
}
ir.selrinix.linkdoni.searchac parent;
String _old;
String _new;

@Override
public void resume(BA ba, Object[] result) throws Exception{
RDebugUtils.currentModule="searchac";

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
RDebugUtils.currentLine=8454145;
parent.mostCurrent._lblnoitem.setVisible(parent.mostCurrent.__c.False);
RDebugUtils.currentLine=8454146;
// Each keystroke starts its own sleeping sub. Because the text is read only after the wait, subs
// for quick typing all see the final text, and the repeat check in _getposts drops the extras.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,new DebugResumableSub.DelegatableResumableSub(this, "searchac", "edittextsearch_textchanged"),(int) (2000));
this.state = 1;
return;
case 1:
this.state = -1;
;
RDebugUtils.currentLine=8454147;
parent._limit = (int) (0);
RDebugUtils.currentLine=8454148;
parent._isreqlimit = parent.mostCurrent.__c.False;
RDebugUtils.currentLine=8454149;
_getposts(parent.mostCurrent._edittextsearch.getText(),parent.mostCurrent.__c.True,parent.mostCurrent.__c.True);
RDebugUtils.currentLine=8454150;
if (true) break;

}
}
}
}
/**
 * A failed first page stops the indicators and shows the empty-state label. A failed further page
 * shows a toast, moves _limit back by 20 and clears _islast, so the next scroll to the bottom
 * retries.
 */
public static String  _getposts_onerror(String _message,int _statuscode) throws Exception{
RDebugUtils.currentModule="searchac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "getposts_onerror", false))
	return (String) Debug.delegate(mostCurrent.activityBA, "getposts_onerror", new Object[] {_message,_statuscode});
RDebugUtils.currentLine=7536640;
RDebugUtils.currentLine=7536641;
if (_isreqlimit==mostCurrent.__c.False) { 
RDebugUtils.currentLine=7536642;
mostCurrent._refresh.setRefreshing(mostCurrent.__c.False);
RDebugUtils.currentLine=7536643;
mostCurrent._progressbar1.setVisible(mostCurrent.__c.False);
RDebugUtils.currentLine=7536644;
mostCurrent._lblnoitem.setVisible(mostCurrent.__c.True);
RDebugUtils.currentLine=7536645;
mostCurrent._lblnoitem.BringToFront();
 }else {
RDebugUtils.currentLine=7536648;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0627\u0645\u0648\u0641\u0642!"),anywheresoftware.b4a.keywords.Common.False);
RDebugUtils.currentLine=7536649;
// Example: after page 20..40 was sent _limit is 40; a failure sets it to 20, and the next scroll
// asks for 20..40 again.
_limit = (int) (_limit-20);
_islast = mostCurrent.__c.False;
 };
RDebugUtils.currentLine=7536651;
return "";
}
/**
 * Handles a search reply. The indicators are stopped first. A body of more than 5 characters is
 * parsed as a JSON array of maps that are appended to _item_su1. A first page installs a new
 * adapter; a further page only notifies the existing one.
 */
public static String  _getposts_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
RDebugUtils.currentModule="searchac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "getposts_onnext", false))
	return (String) Debug.delegate(mostCurrent.activityBA, "getposts_onnext", new Object[] {_response});
anywheresoftware.b4a.objects.collections.JSONParser _jsx = null;
BA.IterableList _lst = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _i = 0;
com.aghajari.rv.Amir_RVAdapter _adapter = null;
RDebugUtils.currentLine=7602176;
RDebugUtils.currentLine=7602177;
mostCurrent._refresh.setRefreshing(mostCurrent.__c.False);
RDebugUtils.currentLine=7602178;
mostCurrent._progressbar1.setVisible(mostCurrent.__c.False);
RDebugUtils.currentLine=7602180;
// A body of 5 characters or fewer, such as "[]", counts as no results and is not parsed.
if (_response.getString().length()>5) { 
RDebugUtils.currentLine=7602181;
try {RDebugUtils.currentLine=7602184;
_jsx = new anywheresoftware.b4a.objects.collections.JSONParser();
RDebugUtils.currentLine=7602185;
_jsx.Initialize(_response.getString());
RDebugUtils.currentLine=7602186;
_lst = new anywheresoftware.b4a.objects.collections.List();
// NextArray needs an array at the top level. Any other or malformed text throws, and the catch
// below treats it like an empty reply.
_lst = _jsx.NextArray();
RDebugUtils.currentLine=7602187;
// One wrapper is re-pointed at each element in turn. Add stores the underlying map, so every entry
// in _item_su1 is a separate map.
_m = new anywheresoftware.b4a.objects.collections.Map();
{
final double step181 = 1;
// The loop bound is size - 1. An empty array gives -1 and no iterations; 20 elements give indices
// 0 to 19.
final double limit181 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;(step181 > 0 && _i <= limit181) || (step181 < 0 && _i >= limit181) ;_i += step181 ) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lst.Get(_i)));
RDebugUtils.currentLine=7602188;
mostCurrent._item_su1.Add((Object)(_m.getObject()));
 }
};
RDebugUtils.currentLine=7602191;
// A first page gets a new adapter with the LV_Su1 prefix, which makes the list ask for the item
// count and create every row again. A further page only notifies the adapter, because the new maps
// were appended after the old ones.
if (_isreqlimit==mostCurrent.__c.False) { 
RDebugUtils.currentLine=7602192;
mostCurrent._lv_su1.setColor((int) (0xfff9f9f9));
RDebugUtils.currentLine=7602193;
_adapter = new com.aghajari.rv.Amir_RVAdapter();
RDebugUtils.currentLine=7602194;
_adapter.Initialize(processBA,"LV_Su1",_adapter.LOOP_NEVER);
RDebugUtils.currentLine=7602196;
mostCurrent._lv_su1.setAdapter((RecyclerView.Adapter)(_adapter.getObject()));
 }else {
RDebugUtils.currentLine=7602198;
mostCurrent._lv_su1.getAdapter2().NotifyDataSetChanged();
 };
RDebugUtils.currentLine=7602201;
// Clearing the guard lets the next scroll to the bottom ask for another page.
_islast = mostCurrent.__c.False;
 } 
       catch (Exception e32) {
			processBA.setLastException(e32);RDebugUtils.currentLine=7602203;
anywheresoftware.b4a.keywords.Common.LogImpl("17602203",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
RDebugUtils.currentLine=7602204;
if (_isreqlimit==mostCurrent.__c.False) { 
RDebugUtils.currentLine=7602205;
mostCurrent._progressbar1.setVisible(mostCurrent.__c.False);
RDebugUtils.currentLine=7602207;
mostCurrent._lblnoitem.setVisible(mostCurrent.__c.True);
RDebugUtils.currentLine=7602208;
mostCurrent._lblnoitem.BringToFront();
RDebugUtils.currentLine=7602209;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0647\u06cc\u0686 \u06af\u0631\u0648\u0647\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 }else {
RDebugUtils.currentLine=7602211;
_islast = mostCurrent.__c.False;
RDebugUtils.currentLine=7602212;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u06af\u0631\u0648\u0647 \u062c\u062f\u06cc\u062f\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 }else {
RDebugUtils.currentLine=7602216;
if (_isreqlimit==mostCurrent.__c.False) { 
RDebugUtils.currentLine=7602217;
mostCurrent._progressbar1.setVisible(mostCurrent.__c.False);
RDebugUtils.currentLine=7602219;
mostCurrent._lblnoitem.setVisible(mostCurrent.__c.True);
RDebugUtils.currentLine=7602220;
mostCurrent._lblnoitem.BringToFront();
RDebugUtils.currentLine=7602221;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0647\u06cc\u0686 \u06af\u0631\u0648\u0647\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 }else {
RDebugUtils.currentLine=7602223;
_islast = mostCurrent.__c.False;
RDebugUtils.currentLine=7602224;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u06af\u0631\u0648\u0647 \u062c\u062f\u06cc\u062f\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
RDebugUtils.currentLine=7602227;
return "";
}
/**
 * Opens the link stored in the tapped label's tag by _lv_su1_oncreateviewholder. It plays the
 * helper's shake animation and then starts a VIEW intent with that string as the URI.
 */
public static String  _lblozviat_click() throws Exception{
RDebugUtils.currentModule="searchac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "lblozviat_click", false))
	return (String) Debug.delegate(mostCurrent.activityBA, "lblozviat_click", null);
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
RDebugUtils.currentLine=8257536;
RDebugUtils.currentLine=8257537;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
RDebugUtils.currentLine=8257538;
mostCurrent._pncodehelper_ma._shakeani(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject())));
RDebugUtils.currentLine=8257539;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
RDebugUtils.currentLine=8257540;
_i.Initialize("android.intent.action.VIEW",BA.ObjectToString(_lbl.getTag()));
RDebugUtils.currentLine=8257541;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
RDebugUtils.currentLine=8257542;
return "";
}
public static int  _lv_su1_getitemcount() throws Exception{
RDebugUtils.currentModule="searchac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "lv_su1_getitemcount", false))
	return (Integer) Debug.delegate(mostCurrent.activityBA, "lv_su1_getitemcount", null);
RDebugUtils.currentLine=8126464;
RDebugUtils.currentLine=8126465;
// The adapter's item count is the size of the backing list, so adding to or clearing _item_su1
// must be followed by a notify or a new adapter.
return mostCurrent._item_su1.getSize();
}
public static int  _lv_su1_getitemviewtype(int _position) throws Exception{
RDebugUtils.currentModule="searchac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "lv_su1_getitemviewtype", false))
	return (Integer) Debug.delegate(mostCurrent.activityBA, "lv_su1_getitemviewtype", new Object[] {_position});
RDebugUtils.currentLine=7733248;
RDebugUtils.currentLine=7733249;
// the position doubles as view type so that each item gets its own holder
return _position;
}
/**
 * Sizes each bound row from the extra text height stored in its description label's tag: holder
 * height is extra + 34%x + 3%x. Example: 1000 px width and extra 60 give 430. Each bind also
 * slides the row in from -100%x over 400 ms.
 */
public static String  _lv_su1_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
RDebugUtils.currentModule="searchac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "lv_su1_onbindviewholder", false))
	return (String) Debug.delegate(mostCurrent.activityBA, "lv_su1_onbindviewholder", new Object[] {_holder,_position});
anywheresoftware.b4a.objects.PanelWrapper _content = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltxt = null;
int _lblheight = 0;
anywheresoftware.b4a.objects.AnimationWrapper _aniitx = null;
RDebugUtils.currentLine=8060928;
RDebugUtils.currentLine=8060930;
_content = new anywheresoftware.b4a.objects.PanelWrapper();
// Child 0 of the holder is the loaded content panel, and that panel's child 2 is the description
// label whose tag holds the extra height.
_content.setObject((android.view.ViewGroup)(_holder.GetView((int) (0)).getObject()));
RDebugUtils.currentLine=8060931;
_lbltxt = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltxt.setObject((android.widget.TextView)(_content.GetView((int) (2)).getObject()));
RDebugUtils.currentLine=8060932;
_lblheight = (int)(BA.ObjectToNumber(_lbltxt.getTag()));
RDebugUtils.currentLine=8060933;
_holder.setHeight((int) (_lblheight+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
RDebugUtils.currentLine=8060935;
_aniitx = new anywheresoftware.b4a.objects.AnimationWrapper();
RDebugUtils.currentLine=8060936;
_aniitx.InitializeTranslate(mostCurrent.activityBA,"ani",(float) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(float) (0),(float) (0),(float) (0));
RDebugUtils.currentLine=8060937;
_aniitx.setDuration((long) (400));
RDebugUtils.currentLine=8060938;
_aniitx.Start((android.view.View)(_holder.getObject()));
RDebugUtils.currentLine=8060940;
return "";
}
/**
 * Builds one row. Because the view type equals the position, it reads the row's map from _item_su1
 * by view type, loads the row layout into the shared view fields, fills the texts and image,
 * stores data in the tags for the click handlers, and grows the row for long descriptions.
 */
public static String  _lv_su1_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
RDebugUtils.currentModule="searchac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "lv_su1_oncreateviewholder", false))
	return (String) Debug.delegate(mostCurrent.activityBA, "lv_su1_oncreateviewholder", new Object[] {_holder,_viewtype});
anywheresoftware.b4a.objects.collections.Map _obj = null;
int _textsize = 0;
ir.aghajari.retrofitglide.Amir_Glide _gl = null;
String _tf = "";
anywheresoftware.b4a.objects.StringUtils _strutil = null;
int _h = 0;
int _h2 = 0;
RDebugUtils.currentLine=7929856;
RDebugUtils.currentLine=7929857;
_obj = new anywheresoftware.b4a.objects.collections.Map();
_obj.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._item_su1.Get(_viewtype)));
RDebugUtils.currentLine=7929858;
// Loading the row layout re-points the shared fields such as _lbltext to this holder's views, so
// every field access below must come after it.
_holder.LoadLayout("lyrec",mostCurrent.activityBA);
RDebugUtils.currentLine=7929860;
mostCurrent._pncodehelper_ma._settextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lbltext.getObject())),mostCurrent._lbltext.getTextSize());
RDebugUtils.currentLine=7929861;
mostCurrent._lbltext.setText(BA.ObjectToCharSequence(_obj.Get((Object)("description"))));
RDebugUtils.currentLine=7929864;
mostCurrent._lblname.setText(BA.ObjectToCharSequence(_obj.Get((Object)("name"))));
RDebugUtils.currentLine=7929865;
mostCurrent._pncodehelper_ma._settextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lblname.getObject())),mostCurrent._lblname.getTextSize());
RDebugUtils.currentLine=7929866;
mostCurrent._lblname.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
RDebugUtils.currentLine=7929867;
mostCurrent._lblname.setEllipsize("END");
RDebugUtils.currentLine=7929870;
mostCurrent._lblcat.setText(BA.ObjectToCharSequence(_obj.Get((Object)("subject"))));
RDebugUtils.currentLine=7929871;
mostCurrent._pncodehelper_ma._settextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lblcat.getObject())),mostCurrent._lblcat.getTextSize());
RDebugUtils.currentLine=7929872;
mostCurrent._lblcat.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
RDebugUtils.currentLine=7929873;
_textsize = (int) (mostCurrent._lblcat.getTextSize());
RDebugUtils.currentLine=7929874;
// The category label gets its measured text width, which already includes 10 dip from
// _measuretext, plus 4 dip. It is then right-aligned 4%x from the panel's right edge. Example: 120
// px of text at density 2 gives 148 px; with a 1000 px panel and 4%x = 40, left = 812.
mostCurrent._lblcat.setWidth((int) (Double.parseDouble(_measuretext(BA.ObjectToString(_obj.Get((Object)("subject"))),_textsize,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), mostCurrent._lblcat.getTypeface())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
RDebugUtils.currentLine=7929875;
mostCurrent._lblcat.setLeft((int) (mostCurrent._panelcontent.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)-mostCurrent._lblcat.getWidth()));
RDebugUtils.currentLine=7929878;
mostCurrent._lblprofile.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
RDebugUtils.currentLine=7929879;
// A placeholder bitmap from assets is set first. The image loader then fetches the picture named
// by the item's id with a .jpg suffix, center-cropped with rounded corners. Any error is stored
// and logged, and the row is still built.
mostCurrent._lblprofile.setTag(anywheresoftware.b4a.keywords.Common.Null);
RDebugUtils.currentLine=7929880;
try {RDebugUtils.currentLine=7929881;
mostCurrent._lblprofile.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"noimg.png",mostCurrent._lblprofile.getWidth(),mostCurrent._lblprofile.getHeight()).getObject()));
RDebugUtils.currentLine=7929882;
_gl = new ir.aghajari.retrofitglide.Amir_Glide();
RDebugUtils.currentLine=7929883;
_gl.Initializer(processBA).Default();
RDebugUtils.currentLine=7929884;
_gl.Load("http://media.example/WhatsappLink/image/"+BA.ObjectToString(_obj.Get((Object)("id")))+".jpg").Apply(_gl.getRO().Transform(_gl.getRO().TR.CenterCrop().RoundedCorners((int) (360),(int) (0)))).Into(mostCurrent._lblprofile.getObject());
RDebugUtils.currentLine=7929885;
_gl.getGlide().ClearMemory();
 } 
       catch (Exception e38) {
			processBA.setLastException(e38);RDebugUtils.currentLine=7929887;
anywheresoftware.b4a.keywords.Common.LogImpl("17929887",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
RDebugUtils.currentLine=7929890;
_tf = BA.ObjectToString(_obj.Get((Object)("tf")));
RDebugUtils.currentLine=7929891;
// The extra label is shown only when the item's tf value is the string "2".
mostCurrent._viplbl.setVisible(_tf.equals("2"));
RDebugUtils.currentLine=7929893;
// The tags carry data to the click handlers: the report button gets the whole map, the share
// button gets name, CRLF and link, and both the open label and the content panel get the link.
mostCurrent._reportbtn.setTag((Object)(_obj.getObject()));
RDebugUtils.currentLine=7929894;
mostCurrent._sharebtn.setTag((Object)(BA.ObjectToString(_obj.Get((Object)("name")))+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(_obj.Get((Object)("link")))));
RDebugUtils.currentLine=7929895;
mostCurrent._lblozviat.setTag(_obj.Get((Object)("link")));
RDebugUtils.currentLine=7929896;
mostCurrent._panelcontent.setTag(_obj.Get((Object)("link")));
RDebugUtils.currentLine=7929898;
_strutil = new anywheresoftware.b4a.objects.StringUtils();
RDebugUtils.currentLine=7929899;
_h = mostCurrent._lbltext.getHeight();
RDebugUtils.currentLine=7929900;
_h2 = (int) (_strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltext.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltext.getText())));
RDebugUtils.currentLine=7929901;
// If the measured text is taller than the label, the label and panel grow by the difference, and
// the divider, share and report buttons with their captions, and the category label move to the
// new bottom. Example: 200 px label, 260 px text: the panel grows 60 and _lastheight becomes 60.
if (_h2>_h) { 
RDebugUtils.currentLine=7929902;
mostCurrent._lbltext.setHeight((int) (_strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltext.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltext.getText()))));
RDebugUtils.currentLine=7929903;
mostCurrent._panelcontent.setHeight((int) (mostCurrent._panelcontent.getHeight()+mostCurrent._lbltext.getHeight()-_h));
RDebugUtils.currentLine=7929904;
_lastheight = (int) (mostCurrent._lbltext.getHeight()-_h);
RDebugUtils.currentLine=7929906;
mostCurrent._line2.setTop((int) (mostCurrent._lbltext.getHeight()+mostCurrent._lbltext.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
RDebugUtils.currentLine=7929907;
mostCurrent._sharebtn.setTop((int) (mostCurrent._panelcontent.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)-mostCurrent._sharebtn.getHeight()));
RDebugUtils.currentLine=7929908;
mostCurrent._sharetext.setTop((int) (mostCurrent._sharebtn.getHeight()+mostCurrent._sharebtn.getTop()));
RDebugUtils.currentLine=7929909;
mostCurrent._reportbtn.setTop((int) (mostCurrent._panelcontent.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)-mostCurrent._reportbtn.getHeight()));
RDebugUtils.currentLine=7929910;
mostCurrent._reporttext.setTop((int) (mostCurrent._reportbtn.getHeight()+mostCurrent._reportbtn.getTop()));
RDebugUtils.currentLine=7929911;
mostCurrent._lblcat.setTop((int) (mostCurrent._panelcontent.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)-mostCurrent._lblcat.getHeight()));
 }else {
RDebugUtils.currentLine=7929916;
_lastheight = (int) (0);
 };
RDebugUtils.currentLine=7929919;
// The extra height is kept in the label's tag, because _lastheight is overwritten by the next row;
// _lv_su1_onbindviewholder reads it back from the tag.
mostCurrent._lbltext.setTag((Object)(_lastheight));
RDebugUtils.currentLine=7929920;
return "";
}
/**
 * Measures text on a canvas over the activity view and returns the width plus 10 dip as a string.
 * The caller parses that string back into a number.
 */
public static String  _measuretext(String _text,int _size,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typ) throws Exception{
RDebugUtils.currentModule="searchac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "measuretext", false))
	return (String) Debug.delegate(mostCurrent.activityBA, "measuretext", new Object[] {_text,_size,_typ});
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
float[] _width = null;
RDebugUtils.currentLine=7995392;
RDebugUtils.currentLine=7995393;
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
RDebugUtils.currentLine=7995394;
_cvs.Initialize(mostCurrent._activity.getObject());
RDebugUtils.currentLine=7995395;
_width = new float[(int) (2)];
;
RDebugUtils.currentLine=7995396;
_width[(int) (0)] = _cvs.MeasureStringWidth(_text,(android.graphics.Typeface)(_typ.getObject()),_size);
RDebugUtils.currentLine=7995397;
_width[(int) (1)] = _cvs.MeasureStringHeight(_text,(android.graphics.Typeface)(_typ.getObject()),(int) (_size+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
RDebugUtils.currentLine=7995398;
return BA.NumberToString(_width[(int) (0)]+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
/**
 * Asks for the next page when the position reported by GetVisibleItemPosition is the last index,
 * no page is pending, and the list holds more than 11 items. Example: with 20 items, index 19
 * triggers; with 11 items, 10 > 10 fails and nothing is sent.
 */
public static String  _lv_su1_onscrolled(int _dx,int _dy) throws Exception{
RDebugUtils.currentModule="searchac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "lv_su1_onscrolled", false))
	return (String) Debug.delegate(mostCurrent.activityBA, "lv_su1_onscrolled", new Object[] {_dx,_dy});
RDebugUtils.currentLine=7864320;
RDebugUtils.currentLine=7864321;
if (mostCurrent._lv_su1.GetVisibleItemPosition(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True)==mostCurrent._item_su1.getSize()-1 && _islast==mostCurrent.__c.False && mostCurrent._item_su1.getSize()-1>10) { 
RDebugUtils.currentLine=7864322;
_islast = mostCurrent.__c.True;
RDebugUtils.currentLine=7864323;
// _limit is not raised here: _getposts already left it at the next page. Example: after the
// first page _limit is 20, the request asks for 20..40, and _limit ends at 40.
RDebugUtils.currentLine=7864324;
_isreqlimit = mostCurrent.__c.True;
RDebugUtils.currentLine=7864325;
// Both flags are false, so the list is kept and the repeat check is skipped; the same word can
// fetch its next window.
_getposts(mostCurrent._edittextsearch.getText(),mostCurrent.__c.False,mostCurrent.__c.False);
RDebugUtils.currentLine=7864326;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc..."),anywheresoftware.b4a.keywords.Common.True);
 };
RDebugUtils.currentLine=7864328;
return "";
}
/**
 * Opens the link stored in the tapped content panel's tag with a VIEW intent.
 */
public static String  _panelcontent_click() throws Exception{
RDebugUtils.currentModule="searchac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "panelcontent_click", false))
	return (String) Debug.delegate(mostCurrent.activityBA, "panelcontent_click", null);
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
RDebugUtils.currentLine=8323072;
RDebugUtils.currentLine=8323073;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
RDebugUtils.currentLine=8323074;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
RDebugUtils.currentLine=8323075;
_i.Initialize("android.intent.action.VIEW",BA.ObjectToString(_pnl.getTag()));
RDebugUtils.currentLine=8323076;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
RDebugUtils.currentLine=8323077;
return "";
}
public static String  _panelreport_click() throws Exception{
RDebugUtils.currentModule="searchac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "panelreport_click", false))
	return (String) Debug.delegate(mostCurrent.activityBA, "panelreport_click", null);
RDebugUtils.currentLine=8716288;
RDebugUtils.currentLine=8716289;
// Tapping the report panel's background hides it with a 250 ms animation, the same as BACK does.
mostCurrent._panelreport.SetVisibleAnimated((int) (250),mostCurrent.__c.False);
RDebugUtils.currentLine=8716290;
return "";
}
public static String  _panelreport2_click() throws Exception{
RDebugUtils.currentModule="searchac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "panelreport2_click", false))
	return (String) Debug.delegate(mostCurrent.activityBA, "panelreport2_click", null);
RDebugUtils.currentLine=8781824;
RDebugUtils.currentLine=8781826;
return "";
}
public static String  _refresh_onrefreshcomplete() throws Exception{
RDebugUtils.currentModule="searchac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "refresh_onrefreshcomplete", false))
	return (String) Debug.delegate(mostCurrent.activityBA, "refresh_onrefreshcomplete", null);
RDebugUtils.currentLine=7405568;
RDebugUtils.currentLine=7405569;
// Rebuilds the refresh view with the same colour once a refresh finishes.
mostCurrent._refresh.UpdateView().MaterialRefreshView().Color((int) (0xff11d361)).Build();
RDebugUtils.currentLine=7405570;
return "";
}
/**
 * Pull-to-refresh resets paging and forgets the last word, so the current text is searched again
 * from offset 0 with the list cleared.
 */
public static String  _refresh_onrefreshstart() throws Exception{
RDebugUtils.currentModule="searchac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "refresh_onrefreshstart", false))
	return (String) Debug.delegate(mostCurrent.activityBA, "refresh_onrefreshstart", null);
RDebugUtils.currentLine=7340032;
RDebugUtils.currentLine=7340033;
_limit = (int) (0);
RDebugUtils.currentLine=7340034;
mostCurrent._oldkalameh = "";
RDebugUtils.currentLine=7340035;
_isreqlimit = mostCurrent.__c.False;
RDebugUtils.currentLine=7340036;
mostCurrent._lblnoitem.setVisible(mostCurrent.__c.False);
RDebugUtils.currentLine=7340037;
_getposts(mostCurrent._edittextsearch.getText(),mostCurrent.__c.True,mostCurrent.__c.True);
RDebugUtils.currentLine=7340038;
return "";
}
/**
 * Opens the report form for the tapped row, using the map stored in its tag. It puts the item's
 * name in the title, clears the three text fields, sets the spinner back to the placeholder,
 * stores the item id on the send button and shows the panel.
 */
public static String  _reportbtn_click() throws Exception{
RDebugUtils.currentModule="searchac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "reportbtn_click", false))
	return (String) Debug.delegate(mostCurrent.activityBA, "reportbtn_click", null);
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
RDebugUtils.currentLine=8388608;
RDebugUtils.currentLine=8388609;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
RDebugUtils.currentLine=8388610;
mostCurrent._pncodehelper_ma._shakeani(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject())));
RDebugUtils.currentLine=8388611;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lbl.getTag()));
RDebugUtils.currentLine=8388612;
mostCurrent._labelreporttitle.setText(BA.ObjectToCharSequence("\u06af\u0632\u0627\u0631\u0634 \u0644\u06cc\u0646\u06a9: "+BA.ObjectToString(_m.Get((Object)("name")))));
RDebugUtils.currentLine=8388613;
mostCurrent._edittextemail.setText(BA.ObjectToCharSequence(""));
RDebugUtils.currentLine=8388614;
mostCurrent._edittextname.setText(BA.ObjectToCharSequence(""));
RDebugUtils.currentLine=8388615;
mostCurrent._edittexttozihat.setText(BA.ObjectToCharSequence(""));
RDebugUtils.currentLine=8388616;
mostCurrent._spinnerdalil.setSelectedIndex((int) (0));
RDebugUtils.currentLine=8388617;
mostCurrent._sendreport.setTag(_m.Get((Object)("id")));
RDebugUtils.currentLine=8388618;
mostCurrent._panelreport.SetVisibleAnimated((int) (250),mostCurrent.__c.True);
RDebugUtils.currentLine=8388619;
return "";
}
/**
 * A failed report request hides the progress dialog and shows a failure toast; the form stays open
 * so the user can send again.
 */
public static String  _sendrep_onerror(String _message,int _statuscode) throws Exception{
RDebugUtils.currentModule="searchac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "sendrep_onerror", false))
	return (String) Debug.delegate(mostCurrent.activityBA, "sendrep_onerror", new Object[] {_message,_statuscode});
RDebugUtils.currentLine=8912896;
RDebugUtils.currentLine=8912897;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
RDebugUtils.currentLine=8912898;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0627\u0645\u0648\u0641\u0642"),anywheresoftware.b4a.keywords.Common.False);
RDebugUtils.currentLine=8912899;
return "";
}
public static String  _sendrep_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
RDebugUtils.currentModule="searchac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "sendrep_onnext", false))
	return (String) Debug.delegate(mostCurrent.activityBA, "sendrep_onnext", new Object[] {_response});
RDebugUtils.currentLine=8978432;
RDebugUtils.currentLine=8978433;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
RDebugUtils.currentLine=8978434;
// Only a body that is exactly "1" after trimming counts as success and closes the panel. Any other
// body shows the failure toast and keeps the panel open.
if (_response.getString().trim().equals("1")) { 
RDebugUtils.currentLine=8978435;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u06af\u0632\u0627\u0631\u0634 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
RDebugUtils.currentLine=8978436;
mostCurrent._panelreport.SetVisibleAnimated((int) (250),mostCurrent.__c.False);
 }else {
RDebugUtils.currentLine=8978438;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0627\u0645\u0648\u0641\u0642"),anywheresoftware.b4a.keywords.Common.False);
 };
RDebugUtils.currentLine=8978442;
return "";
}
/**
 * Sends nothing while the spinner is on the placeholder or any of the three text fields is blank
 * after trimming. Otherwise it posts an ac 6 report and shows a progress dialog that the sendrep
 * handlers close.
 */
public static String  _sendreport_click() throws Exception{
RDebugUtils.currentModule="searchac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "sendreport_click", false))
	return (String) Debug.delegate(mostCurrent.activityBA, "sendreport_click", null);
aghajari.retrofit.Retrofit _rt = null;
anywheresoftware.b4a.objects.collections.Map _params = null;
RDebugUtils.currentLine=8847360;
RDebugUtils.currentLine=8847361;
if (mostCurrent._spinnerdalil.getSelectedIndex()==0 || mostCurrent._edittexttozihat.getText().trim().equals("") || mostCurrent._edittextname.getText().trim().equals("") || mostCurrent._edittextemail.getText().trim().equals("")) { 
RDebugUtils.currentLine=8847362;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u062a\u0645\u0627\u0645\u06cc \u0645\u0648\u0627\u0631\u062f \u0628\u0627\u0644\u0627 \u0631\u0627 \u067e\u0631 \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);
 }else {
RDebugUtils.currentLine=8847364;
_rt = new aghajari.retrofit.Retrofit();
RDebugUtils.currentLine=8847365;
_rt.Initialize2(mostCurrent.processBA,mostCurrent._main._baseurl);
RDebugUtils.currentLine=8847366;
_params = new anywheresoftware.b4a.objects.collections.Map();
RDebugUtils.currentLine=8847367;
_params.Initialize();
RDebugUtils.currentLine=8847368;
_params.Put((Object)("ac"),(Object)("6"));
RDebugUtils.currentLine=8847369;
_params.Put((Object)("reason"),(Object)(mostCurrent._spinnerdalil.getSelectedItem()));
RDebugUtils.currentLine=8847370;
_params.Put((Object)("name"),(Object)(mostCurrent._edittextname.getText()));
RDebugUtils.currentLine=8847371;
_params.Put((Object)("email"),(Object)(mostCurrent._edittextemail.getText()));
RDebugUtils.currentLine=8847372;
_params.Put((Object)("massage"),(Object)(mostCurrent._edittexttozihat.getText()));
RDebugUtils.currentLine=8847373;
// The link id comes from the send button's tag, set in _reportbtn_click, and the user id comes
// from the helper module.
_params.Put((Object)("id_links"),(Object)(mostCurrent._sendreport.getTag()));
RDebugUtils.currentLine=8847374;
_params.Put((Object)("id_user"),(Object)(mostCurrent._pncodehelper_ma._getandroid_id(mostCurrent.activityBA)));
RDebugUtils.currentLine=8847376;
// "sendrep" is the event prefix, so the reply arrives in _sendrep_onnext or _sendrep_onerror.
_rt.Post("sendrep","/WhatsappLink/newwhatapplink.php",(java.util.Map)(_params.getObject()));
RDebugUtils.currentLine=8847377;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644 \u06af\u0632\u0627\u0631\u0634..."));
 };
RDebugUtils.currentLine=8847380;
return "";
}
public static String  _sharebtn_click() throws Exception{
RDebugUtils.currentModule="searchac";
if (Debug.shouldDelegate(mostCurrent.activityBA, "sharebtn_click", false))
	return (String) Debug.delegate(mostCurrent.activityBA, "sharebtn_click", null);
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
RDebugUtils.currentLine=8192000;
RDebugUtils.currentLine=8192001;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// The tapped label's tag holds name, CRLF and link, set when its row was built. That text is
// handed to the helper's share routine, and then the label shakes.
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
RDebugUtils.currentLine=8192002;
mostCurrent._pncodehelper_ma._sharetext(mostCurrent.activityBA,BA.ObjectToString(_lbl.getTag()));
RDebugUtils.currentLine=8192004;
mostCurrent._pncodehelper_ma._shakeani(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject())));
RDebugUtils.currentLine=8192005;
return "";
}

/**
 * Makes the view exactly the given number of lines tall and ends text that does not fit with an
 * ellipsis.
 */
public void limittext(TextView t, int lines) {
	t.setLines(lines);
	t.setEllipsize(android.text.TextUtils.TruncateAt.END);
}
}
