/*
 * Drives an Android screen where a user enters a group name, category, description and invite
 * link, picks a picture, and submits them to a server in a chain of steps. The lifecycle methods
 * host the BA runtime: processBA is built once per process, a per-activity BA is created only
 * after the first layout pass, and events such as activity_create, activity_resume and clicks are
 * raised by name into the static underscore methods. Submission runs as a callback chain:
 * sendlinkbtn_click posts a check, check_onnext posts the data, sendl_onnext posts again,
 * getid_onnext resizes and uploads the picture, and the upload callback deletes the local copy and
 * closes the screen. The picture's file name lives in the image view's tag, which the click check,
 * the picker and the upload steps read, while the static _res holds the latest server reply or
 * resolved path.
 */
package ir.rendator.linkdoni;

import aghajari.retrofit.Amir_ResponseBody;
import aghajari.retrofit.Retrofit;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ShellBA;
import anywheresoftware.b4a.debug.Debug;
import anywheresoftware.b4a.debug.RDebugUtils;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can add menu items and route events; all event handlers
 * below are static and reach the live views through mostCurrent.
 */
public class sendlink extends Activity implements B4AActivity{
	/**
	 * Instance currently in front; set in onCreate and onResume, cleared in onPause. Static
	 * handlers dereference it, so they assume an instance is in front when they run.
	 */
	public static sendlink mostCurrent;
	/**
	 * False until WaitForLayout has seen a measured layout once for the current create; guards
	 * against running afterFirstLayout twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; passed as
	 * FirstTime and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance of this screen; created on the first onCreate and reused
	 * afterwards, so process globals survive activity recreation.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so that only one copy stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazily cached answers to whether activity_keypress and activity_keyup handlers exist, so
     * subExists is asked once per instance rather than on every key.
     */
    private Boolean onKeySubExist;
    private Boolean onKeyUpSubExist;
    	/**
    	 * Used only for its safe external directory, which is where picked, resized and uploaded
    	 * images are stored.
    	 */
    	public static RuntimePermissions _rp2 = null;
	/**
	 * Shared scratch value: getpathfromcontentresult leaves the resolved file path here and
	 * getid_onnext overwrites it with the trimmed server reply.
	 */
	public static String _res = "";
	/**
	 * Spinner index applied in activity_create; process_globals resets it to 0, which selects the
	 * placeholder entry.
	 */
	public static int _isp = 0;
public Common __c = null;
/**
 * Entry 0 is a placeholder; sendlinkbtn_click refuses to submit while it is selected.
 */
public SpinnerWrapper _spinner_dasteh = null;
/**
 * Its tag is the image file name inside the safe directory; the empty string means no picture has
 * been chosen yet.
 */
public ImageViewWrapper _imageview_profile = null;
public EditTextWrapper _et_groupname = null;
public EditTextWrapper _et_link = null;
public EditTextWrapper _et_tozihat = null;
public ButtonWrapper _sendlinkbtn = null;
public anywheresoftware.b4a.phone.Phone.ContentChooser _picchooser = null;
public com.pejmannikravan.uploadfile.PNUploadFile _pnupload = null;
public ir.rendator.linkdoni.main _main = null;
public ir.rendator.linkdoni.starter _starter = null;
public ir.rendator.linkdoni.main2 _main2 = null;
public ir.rendator.linkdoni.viewallac _viewallac = null;
public ir.rendator.linkdoni.pncodehelper_ma _pncodehelper_ma = null;
public ir.rendator.linkdoni.searchac _searchac = null;

/**
 * Lets the runtime look up the activity class without an instance.
 */
public static Class<?> getObject() {
		return sendlink.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        // First creation in the process builds the shared processBA, registers this class's subs
        // by name and records the screen density used for layout scaling.
        if (processBA == null) {
		    processBA = new ShellBA(this.getApplicationContext(), null, null, "ir.rendator.linkdoni", "ir.rendator.linkdoni.sendlink");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// A later creation finishes the instance left in previousOne unless it is this very
			// object, so a recreated screen does not leave a stale copy behind.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (sendlink).");
				p.finish();
			}
		}
        // Events are held back as paused until afterFirstLayout has built the activity BA and
        // raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to come before setContentView, otherwise Android throws, so the title
		// is removed here first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Drops the weak link to the previous activity BA; a new one is published only once the
        // layout has been measured.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true the layout wait is scheduled here with a 5 ms
        // delay.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then pins its size and hands
	 * over to afterFirstLayout. It stops silently if the flag is already set or no instance is
	 * current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the view yet, so the check is retried on
			// the next post.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured size so later layout loads see concrete
			// dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation: builds the activity BA, runs globals, raises activity_create and
	 * then the first activity_resume. Returns early if another instance became current while
	 * waiting for layout.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.rendator.linkdoni", "ir.rendator.linkdoni.sendlink");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each newly created activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell (debug) mode the shell is told about the new activity and the activity wrapper
        // is rebuilt against it before any user event runs.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.rendator.linkdoni.sendlink", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals first, then the "globals" event, which creates fresh view wrappers; both
        // must run before activity_create, whose LoadLayout fills those wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (sendlink) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished this screen or another instance may have replaced it,
		// in which case no resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (sendlink) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11; it is called by reflection, and any failure is
        // only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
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
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
					// Items flagged addToBar are shown in the action bar when room allows; the
					// call is made by reflection for API 11 and up.
					android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the selection; every other
    // item goes to the default handling.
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
    // Always returns true so the menu is shown, whatever the hook does.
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
     * The focus event is raised only when a handler for it exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Carries the lowercased event name of one menu item; a click raises that name plus "_click"
	 * with the item title as sender and always consumes the click.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null) {
			onKeySubExist = processBA.subExists("activity_keypress");
		}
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
	 * Runs the activity_keypress handler either later (run) or at once (runDirectly) and decides
	 * whether the key is consumed.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result counts as handled. When the handler returns false for Back, the screen
			// finishes itself, so Back still closes it; any other key with false is passed on.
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
		if (onKeyUpSubExist == null) {
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		}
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
		// Replaces the stored intent so later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (sendlink) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
		// Only an instance that is not finishing is remembered, so the next onCreate can finish
		// it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the remembered instance so no destroyed activity is finished again later.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current again before the resume event is posted, which ResumeMessage checks.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later message loop turn, but only if the activity it was created
     * for is still the current one. Holding a weak reference avoids keeping a replaced activity
     * alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			
			sendlink mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (sendlink) Resume **");
		    // The current instance is read again after the log call, so a pause in between cancels
		    // the event.
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results go to processBA first, which is how result callbacks such as the content
		// chooser's get their data; the hook then sees only the codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" sub, which here is _globals and creates new view wrappers for the
	 * current instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}
    /**
     * One event is raised per permission, with the name and a granted flag.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each grant result is read at the same index as its permission name.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Delegates to main's initializeProcessGlobals by reflection; any failure, such as a missing
     * class or method, is rethrown unchecked and aborts creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Under the debugger the call may be delegated and its result returned instead. Otherwise it loads
 * the "sendlink" layout into the wrappers from _globals, fills the spinner with a placeholder at
 * index 0 plus four categories, selects _isp, marks no picture by an empty tag and sets up the
 * uploader and chooser, whose event prefixes route results to pnupload_* and picchooser_result.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
RDebugUtils.currentModule="sendlink";
if (Debug.shouldDelegate(mostCurrent.activityBA, "activity_create", false))
	 {return ((String) Debug.delegate(mostCurrent.activityBA, "activity_create", new Object[] {_firsttime}));}
RDebugUtils.currentLine=9175040;
 //BA.debugLineNum = 9175040;BA.debugLine="Sub Activity_Create(FirstTime As Boolean)";
RDebugUtils.currentLine=9175041;
 //BA.debugLine="Activity.LoadLayout(\"sendlink\")";
mostCurrent._activity.LoadLayout("sendlink",mostCurrent.activityBA);
RDebugUtils.currentLine=9175043;
 //BA.debugLine="spinner_Dasteh.AddAll(anywheresoftware.b4a.keywor";
mostCurrent._spinner_dasteh.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"انتخاب دسته بندی","تفریح و سرگرمی","اخبار و اطلاعات","فرهنگی و مذهبی","متفرقه"}));
// With _isp at its reset value of 0 the placeholder is selected, which keeps the submit check from
// passing until the user picks a category.
mostCurrent._spinner_dasteh.setSelectedIndex(_isp);
RDebugUtils.currentLine=9175044;
 //BA.debugLine="PNUpload.Initialize(Me, \"PNUpload\")";
mostCurrent._pnupload.Initialize(processBA,"PNUpload");
RDebugUtils.currentLine=9175045;
 //BA.debugLine="imageview_profile.Tag = \"\"";
mostCurrent._imageview_profile.setTag((Object)(""));
RDebugUtils.currentLine=9175046;
 //BA.debugLine="picchooser.Initialize(\"PicChooser\")";
mostCurrent._picchooser.Initialize("PicChooser");
RDebugUtils.currentLine=9175047;
 //BA.debugLine="End Sub";
return "";
}
/**
 * No work is done on pause; entered form data is not saved here.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
RDebugUtils.currentModule="sendlink";
RDebugUtils.currentLine=9306112;
 //BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
RDebugUtils.currentLine=9306114;
 //BA.debugLine="End Sub";
return "";
}
public static String  _activity_resume() throws Exception{
RDebugUtils.currentModule="sendlink";
if (Debug.shouldDelegate(mostCurrent.activityBA, "activity_resume", false))
	 {return ((String) Debug.delegate(mostCurrent.activityBA, "activity_resume", null));}
RDebugUtils.currentLine=9240576;
 //BA.debugLine="Sub Activity_Resume";
RDebugUtils.currentLine=9240578;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Closing the screen leaves any posted request running; its callbacks still reach the static
 * handlers.
 */
public static String  _backbtn_click() throws Exception{
RDebugUtils.currentModule="sendlink";
if (Debug.shouldDelegate(mostCurrent.activityBA, "backbtn_click", false))
	 {return ((String) Debug.delegate(mostCurrent.activityBA, "backbtn_click", null));}
RDebugUtils.currentLine=9437184;
 //BA.debugLine="Sub backbtn_Click";
RDebugUtils.currentLine=9437185;
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
RDebugUtils.currentLine=9437186;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Network failure of the duplicate check: hides the progress dialog and shows a short toast,
 * leaving the form filled so the user can submit again.
 */
public static String  _check_onerror(String _errormessage,int _statuscode) throws Exception{
RDebugUtils.currentModule="sendlink";
if (Debug.shouldDelegate(mostCurrent.activityBA, "check_onerror", false))
	 {return ((String) Debug.delegate(mostCurrent.activityBA, "check_onerror", new Object[] {_errormessage,_statuscode}));}
RDebugUtils.currentLine=11010048;
 //BA.debugLine="Sub check_OnError(ErrorMessage As String, StatusC";
RDebugUtils.currentLine=11010049;
 //BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
RDebugUtils.currentLine=11010050;
 //BA.debugLine="ToastMessageShow(\"خطا در بررسی، دوباره تلاش کنید\"";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در بررسی، دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.False);
RDebugUtils.currentLine=11010051;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Second step of the chain. Only a trimmed reply of exactly "0" posts the full form under event
 * prefix "sendl"; any other reply shows a long toast and stops, with the progress dialog already
 * hidden.
 */
public static String  _check_onnext(Amir_ResponseBody _response) throws Exception{
RDebugUtils.currentModule="sendlink";
if (Debug.shouldDelegate(mostCurrent.activityBA, "check_onnext", false))
	 {return ((String) Debug.delegate(mostCurrent.activityBA, "check_onnext", new Object[] {_response}));}
Map _p = null;
Retrofit _r = null;
RDebugUtils.currentLine=11075584;
 //BA.debugLine="Sub check_OnNext(Response As Amir_ResponseBody)";
RDebugUtils.currentLine=11075585;
 //BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
RDebugUtils.currentLine=11075586;
 //BA.debugLine="If Response.GetString().Trim.Equals(\"0\") Then";
if (_response.getString().trim().equals("0")) { 
RDebugUtils.currentLine=11075587;
 //BA.debugLine="Dim r As Retrofit";
_r = new Retrofit();
RDebugUtils.currentLine=11075588;
// Each step builds its own Retrofit against main's base URL, so no client is shared between steps.
_r.Initialize2(processBA,mostCurrent._main._baseurl);
RDebugUtils.currentLine=11075589;
 //BA.debugLine="Dim p As Map";
_p = new Map();
RDebugUtils.currentLine=11075590;
 //BA.debugLine="p.Initialize";
_p.Initialize();
RDebugUtils.currentLine=11075591;
 //BA.debugLine="p.Put(\"ac\",\"9\")";
_p.Put((Object)("ac"),(Object)("9"));
RDebugUtils.currentLine=11075592;
 //BA.debugLine="p.Put(\"name\",et_groupname.Text.Trim)";
_p.Put((Object)("name"),(Object)(mostCurrent._et_groupname.getText().trim()));
RDebugUtils.currentLine=11075593;
 //BA.debugLine="p.Put(\"subject\",spinner_Dasteh.SelectedItem)";
_p.Put((Object)("subject"),(Object)(mostCurrent._spinner_dasteh.getSelectedItem()));
RDebugUtils.currentLine=11075594;
 //BA.debugLine="p.Put(\"description\",et_tozihat.Text.Trim)";
_p.Put((Object)("description"),(Object)(mostCurrent._et_tozihat.getText().trim()));
RDebugUtils.currentLine=11075595;
 //BA.debugLine="p.Put(\"link\",et_link.Text.Trim)";
_p.Put((Object)("link"),(Object)(mostCurrent._et_link.getText().trim()));
RDebugUtils.currentLine=11075596;
 //BA.debugLine="p.Put(\"id_user\",pncodehelper_ma.getandroid_id";
_p.Put((Object)("id_user"),(Object)(mostCurrent._pncodehelper_ma._getandroid_id(mostCurrent.activityBA)));
RDebugUtils.currentLine=11075598;
 //BA.debugLine="r.Post(\"sendl\", \"/WhatsappLink/newwhatapplink.ph";
_r.Post("sendl","/WhatsappLink/newwhatapplink.php", (java.util.Map) _p.getObject());
RDebugUtils.currentLine=11075599;
 //BA.debugLine="ProgressDialogShow2(Activity,\"درحال ارسال...\",";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("درحال ارسال..."),anywheresoftware.b4a.keywords.Common.False);
 }else {
RDebugUtils.currentLine=11075601;
 //BA.debugLine="ToastMessageShow(\"این لینک قبلاً ثبت شده است!\",";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این لینک قبلاً ثبت شده است!"),anywheresoftware.b4a.keywords.Common.True);
 };
RDebugUtils.currentLine=11075603;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs before activity_create through the "globals" event; the wrappers start empty and are bound
 * to real views only by LoadLayout.
 */
public static String  _globals() throws Exception{
mostCurrent._spinner_dasteh = new SpinnerWrapper();
mostCurrent._imageview_profile = new ImageViewWrapper();
mostCurrent._et_groupname = new EditTextWrapper();
mostCurrent._et_link = new EditTextWrapper();
mostCurrent._et_tozihat = new EditTextWrapper();
mostCurrent._sendlinkbtn = new ButtonWrapper();
mostCurrent._picchooser = new anywheresoftware.b4a.phone.Phone.ContentChooser();
mostCurrent._pnupload = new com.pejmannikravan.uploadfile.PNUploadFile();
return "";
}
/**
 * Failure of the final data post: hides the dialog shown by sendl_onnext and shows a short retry
 * toast.
 */
public static String  _getid_onerror(String _errormessage,int _statuscode) throws Exception{
RDebugUtils.currentModule="sendlink";
if (Debug.shouldDelegate(mostCurrent.activityBA, "getid_onerror", false))
	 {return ((String) Debug.delegate(mostCurrent.activityBA, "getid_onerror", new Object[] {_errormessage,_statuscode}));}
RDebugUtils.currentLine=11272192;
 //BA.debugLine="Sub getid_OnError(ErrorMessage As String, StatusCo";
RDebugUtils.currentLine=11272193;
 //BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
RDebugUtils.currentLine=11272194;
 //BA.debugLine="ToastMessageShow(\"خطا در ارسال، دوباره تلاش کنید\",";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در ارسال، دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.False);
RDebugUtils.currentLine=11272195;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Fourth step. The trimmed reply is stored in _res; a numeric reply names the uploaded file, so
 * the picked image is resized into the safe directory under that name and uploaded. A non-numeric
 * reply only shows a short toast.
 */
public static String  _getid_onnext(Amir_ResponseBody _response) throws Exception{
RDebugUtils.currentModule="sendlink";
if (Debug.shouldDelegate(mostCurrent.activityBA, "getid_onnext", false))
	 {return ((String) Debug.delegate(mostCurrent.activityBA, "getid_onnext", new Object[] {_response}));}
com.devil.app.ResizePicture _r = null;
RDebugUtils.currentLine=11337728;
 //BA.debugLine="Sub getid_OnNext(Response As Amir_ResponseBody)";
RDebugUtils.currentLine=11337729;
 //BA.debugLine="res = Response.GetString.Trim";
mostCurrent._res = _response.getString().trim();
RDebugUtils.currentLine=11337730;
 //BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
RDebugUtils.currentLine=11337732;
 //BA.debugLine="If IsNumber(res) Then";
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._res)) { 
RDebugUtils.currentLine=11337734;
 //BA.debugLine="Dim r As ResizePicture";
_r = new com.devil.app.ResizePicture();
RDebugUtils.currentLine=11337735;
 //BA.debugLine="r.resize(rp.GetSafeDirDefaultExternal(\"\"), im";
_r.resize(_rp2.GetSafeDirDefaultExternal(""),BA.ObjectToString(mostCurrent._imageview_profile.getTag()),400,400,_rp2.GetSafeDirDefaultExternal(""),mostCurrent._res,"jpg","yes");
RDebugUtils.currentLine=11337736;
 //BA.debugLine="imageview_profile.Tag = res & \".jpg\"";
mostCurrent._imageview_profile.setTag((Object)(mostCurrent._res+".jpg"));
RDebugUtils.currentLine=11337738;
 //BA.debugLine="PNUpload.StartUpload(\"POST\", \"\", File.Combine(r";
mostCurrent._pnupload.StartUpload("POST","",anywheresoftware.b4a.keywords.Common.File.Combine(_rp2.GetSafeDirDefaultExternal(""),BA.ObjectToString(mostCurrent._imageview_profile.getTag())),mostCurrent._main._baseurl+"/WhatsappLink/up.php","uploaded_file",(int) (1));
RDebugUtils.currentLine=11337740;
 //BA.debugLine="Log(imageview_profile.Tag)";
anywheresoftware.b4a.keywords.Common.LogImpl("111337740",BA.ObjectToString(mostCurrent._imageview_profile.getTag()),0);
RDebugUtils.currentLine=11337741;
 //BA.debugLine="ProgressDialogShow(\"درحال بارگذاری تصویر...\")";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("درحال بارگذاری تصویر..."));
 }else {
RDebugUtils.currentLine=11337745;
 //BA.debugLine="ToastMessageShow(\"خطا در ارسال، دوباره تلاش کنید\",";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در ارسال، دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
RDebugUtils.currentLine=11337747;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Turns a chooser result into a file system path and also leaves it in _res. Absolute paths return
 * unchanged; content URIs are queried for their "_data" column, and the first row is read.
 */
public static String  _getpathfromcontentresult(String _path) throws Exception{
RDebugUtils.currentModule="sendlink";
if (Debug.shouldDelegate(mostCurrent.activityBA, "getpathfromcontentresult", false))
	 {return ((String) Debug.delegate(mostCurrent.activityBA, "getpathfromcontentresult", new Object[] {_path}));}
anywheresoftware.b4a.sql.SQL.CursorWrapper _c2 = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _u2 = null;
String[] _projection = null;
anywheresoftware.b4a.objects.ContentResolverWrapper _cr = null;
String _id = "";
RDebugUtils.currentLine=9895936;
 //BA.debugLine="Sub GetPathFromContentResult(path As String) As St";
RDebugUtils.currentLine=9895937;
 //BA.debugLine="If path.StartsWith(\"/\") Then Return path";
if (_path.startsWith("/")) { 
return _path;};
RDebugUtils.currentLine=9895938;
 //BA.debugLine="Dim c2 As Cursor";
_c2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
RDebugUtils.currentLine=9895939;
 //BA.debugLine="Dim u2 As Uri";
_u2 = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
RDebugUtils.currentLine=9895940;
 //BA.debugLine="Dim projection(1) As String";
_projection = new String[(int) (1)];
// Filled with empty strings before the single column name is set.
java.util.Arrays.fill(_projection,"");
RDebugUtils.currentLine=9895941;
 //BA.debugLine="projection(0) = \"_data\"";
_projection[(int) (0)] = "_data";
RDebugUtils.currentLine=9895942;
 //BA.debugLine="Dim cr As ContentResolver";
_cr = new anywheresoftware.b4a.objects.ContentResolverWrapper();
RDebugUtils.currentLine=9895943;
 //BA.debugLine="cr.Initialize(\"\")";
_cr.Initialize("");
RDebugUtils.currentLine=9895944;
 //BA.debugLine="If path.StartsWith(\"content://com.android.provid";
if (_path.startsWith("content://com.android.providers.media.documents")) { 
RDebugUtils.currentLine=9895945;
 //BA.debugLine="Dim id As String = path.SubString(path.IndexOf(\"";
_id = _path.substring((int) (_path.indexOf("%3A")+3));
RDebugUtils.currentLine=9895946;
 //BA.debugLine="u2.Parse(\"content://media/external/images/media";
_u2.Parse("content://media/external/images/media");
RDebugUtils.currentLine=9895947;
 //BA.debugLine="c2 = cr.Query(u2, projection, \"_id = ?\", Array A";
_c2 = _cr.Query(_u2,_projection,"_id = ?",new String[]{_id},"");
 }else {
RDebugUtils.currentLine=9895949;
 //BA.debugLine="u2.Parse(path)";
_u2.Parse(_path);
RDebugUtils.currentLine=9895950;
 //BA.debugLine="c2 = cr.Query(u2, projection, \"\", Null, \"\")";
_c2 = _cr.Query(_u2,_projection,"",(String[])(anywheresoftware.b4a.keywords.Common.Null),"");
 };
RDebugUtils.currentLine=9895952;
 //BA.debugLine="c2.Position = 0";
try {
_c2.setPosition((int) (0));
RDebugUtils.currentLine=9895953;
 //BA.debugLine="res = \"\"";
mostCurrent._res = "";
RDebugUtils.currentLine=9895954;
 //BA.debugLine="res = c2.GetString(\"_data\")";
mostCurrent._res = _c2.GetString("_data");
 } finally {
RDebugUtils.currentLine=9895955;
 //BA.debugLine="c2.Close";
_c2.Close();
 }
RDebugUtils.currentLine=9895956;
 //BA.debugLine="Return res";
return mostCurrent._res;
}
/**
 * Starts the resumable sub that asks for storage permissions and, if granted, opens the picture
 * chooser.
 */
public static void  _imageview_profile_click() throws Exception{
RDebugUtils.currentModule="sendlink";
if (Debug.shouldDelegate(mostCurrent.activityBA, "imageview_profile_click", false))
	 {Debug.delegate(mostCurrent.activityBA, "imageview_profile_click", null); return;}
ResumableSub_ImageView_profile_Click rsub = new ResumableSub_ImageView_profile_Click(null);
rsub.resume(processBA, null);
}
/**
 * Runs a sub that waits for an event as a state machine: each call to resume continues from state,
 * and a return after WaitFor pauses until the event re-enters with its values in result.
 */
public static class ResumableSub_ImageView_profile_Click extends BA.ResumableSub {
public ResumableSub_ImageView_profile_Click(ir.rendator.linkdoni.sendlink parent) {
this.parent = parent;
}
ir.rendator.linkdoni.sendlink parent;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{
RDebugUtils.currentModule="sendlink";

    while (true) {
        // State -1 means finished; 0 asks for permissions; 5 receives the permission result; 1
        // branches; 3 opens the chooser; 4 ends.
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
RDebugUtils.currentLine=9568258;
 //BA.debugLine="Dim rp As RuntimePermissions";
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
RDebugUtils.currentLine=9568259;
 //BA.debugLine="rp.CheckAndRequest(rp.PERMISSION_READ_EXTERNAL";
_rp.CheckAndRequest(processBA,"android.permission.READ_EXTERNAL_STORAGE");
RDebugUtils.currentLine=9568260;
 //BA.debugLine="rp.CheckAndRequest(rp.PERMISSION_WRITE_EXTERNA";
_rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
RDebugUtils.currentLine=9568261;
 //BA.debugLine="Wait For Activity_PermissionResult (Permission";
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, new anywheresoftware.b4a.shell.DebugResumableSub.DelegatableResumableSub(this,"sendlink","imageview_profile_click"), null);
this.state = 5;
return;
case 5:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
;
RDebugUtils.currentLine=9568262;
 //BA.debugLine="If Result Then";
if (true) break;

case 1:
//if
this.state = 4;
// A denied permission skips straight to the end state, so the chooser is not shown.
if (_result) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
RDebugUtils.currentLine=9568263;
 //BA.debugLine="picchooser.Show(\"image/*\", \"یک عکس انتخاب کنی";
parent.mostCurrent._picchooser.Show(processBA,"image/*","یک عکس انتخاب کنید");
 if (true) break;

case 4:
this.state = -1;
;
RDebugUtils.currentLine=9568266;
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
/**
 * A long press only shows a short toast with a label.
 */
public static String  _managemylinksbtn_longclick() throws Exception{
RDebugUtils.currentModule="sendlink";
if (Debug.shouldDelegate(mostCurrent.activityBA, "managemylinksbtn_longclick", false))
	 {return ((String) Debug.delegate(mostCurrent.activityBA, "managemylinksbtn_longclick", null));}
RDebugUtils.currentLine=9371648;
 //BA.debugLine="Sub managemylinksbtn_LongClick";
RDebugUtils.currentLine=9371649;
 //BA.debugLine="ToastMessageShow(\"لینک های من\",False)";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لینک های من"),anywheresoftware.b4a.keywords.Common.False);
RDebugUtils.currentLine=9371650;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs the picker result as a resumable sub, because the file copy is awaited.
 */
public static void  _picchooser_result(boolean _success,String _dir,String _filename) throws Exception{
RDebugUtils.currentModule="sendlink";
if (Debug.shouldDelegate(mostCurrent.activityBA, "picchooser_result", false))
	 {Debug.delegate(mostCurrent.activityBA, "picchooser_result", new Object[] {_success,_dir,_filename}); return;}
ResumableSub_PicChooser_Result rsub = new ResumableSub_PicChooser_Result(null,_success,_dir,_filename);
rsub.resume(processBA, null);
}
/**
 * States: 0 and 1 test the chooser's success, 3 renames the tag and starts the copy, 5 handles the
 * copy result, 4 ends.
 */
public static class ResumableSub_PicChooser_Result extends BA.ResumableSub {
public ResumableSub_PicChooser_Result(ir.rendator.linkdoni.sendlink parent,boolean _success,String _dir,String _filename) {
this.parent = parent;
this._success = _success;
this._dir = _dir;
this._filename = _filename;
}
ir.rendator.linkdoni.sendlink parent;
boolean _success;
String _dir;
String _filename;
/**
 * Tag before this pick, put back if the copy fails so an earlier good picture stays referenced.
 */
Object _earliertag;

@Override
public void resume(BA ba, Object[] result) throws Exception{
RDebugUtils.currentModule="sendlink";

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
RDebugUtils.currentLine=9699329;
 //BA.debugLine="If Success Then";
if (true) break;

case 1:
//if
this.state = 4;
// A cancelled or failed pick jumps to the end with the tag untouched.
if (_success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
RDebugUtils.currentLine=9699331;
 //BA.debugLine="imageview_profile.Tag = DateTime.now & \".jpg\"";
_earliertag = parent.mostCurrent._imageview_profile.getTag();
// The new name is the current time in milliseconds plus ".jpg", so a clock value of 1234 gives
// "1234.jpg"; each pick gets its own file name.
parent.mostCurrent._imageview_profile.setTag((Object)(BA.NumberToString(DateTime.getNow())+".jpg"));
RDebugUtils.currentLine=9699332;
 //BA.debugLine="Log(imageview_profile.Tag)";
anywheresoftware.b4a.keywords.Common.LogImpl("19699332",BA.ObjectToString(parent.mostCurrent._imageview_profile.getTag()),0);
RDebugUtils.currentLine=9699333;
 //BA.debugLine="Wait For (File.Copy(getpathfromcontentresult(Fi";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, new anywheresoftware.b4a.shell.DebugResumableSub.DelegatableResumableSub(this,"sendlink","picchooser_result"), anywheresoftware.b4a.keywords.Common.File.CopyAsync(processBA,_getpathfromcontentresult(_filename),"",_rp2.GetSafeDirDefaultExternal(""),BA.ObjectToString(parent.mostCurrent._imageview_profile.getTag())));
this.state = 5;
return;
case 5:
this.state = 4;
// result[0] is the copy outcome, and it replaces the success flag from the chooser. The bitmap is
// loaded only from a copy that succeeded; else the tag keeps its earlier value.
_success = (Boolean) result[0];
;
RDebugUtils.currentLine=9699334;
// Logs the copy outcome that decides the branch below.
anywheresoftware.b4a.keywords.Common.LogImpl("19699334","Success: "+BA.ObjectToString(_success),0);
RDebugUtils.currentLine=9699335;
 //BA.debugLine="imageview_profile.Bitmap = LoadBitmap(rp.GetSa";
if (_success) {
parent.mostCurrent._imageview_profile.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(_rp2.GetSafeDirDefaultExternal(""),BA.ObjectToString(parent.mostCurrent._imageview_profile.getTag())).getObject()));
 }else {
parent.mostCurrent._imageview_profile.setTag(_earliertag);
 };
 if (true) break;

case 4:
this.state = -1;
;
RDebugUtils.currentLine=9699340;
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
/**
 * Upload failure: hides the dialog and shows a long retry toast. The form data has already been
 * posted by then.
 */
public static String  _pnupload_onerror(String _servermessage,Object _tag) throws Exception{
RDebugUtils.currentModule="sendlink";
if (Debug.shouldDelegate(mostCurrent.activityBA, "pnupload_onerror", false))
	 {return ((String) Debug.delegate(mostCurrent.activityBA, "pnupload_onerror", new Object[] {_servermessage,_tag}));}
RDebugUtils.currentLine=9830400;
 //BA.debugLine="Sub PNUpload_OnError(ServerMessage As String, Ta";
RDebugUtils.currentLine=9830401;
 //BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
RDebugUtils.currentLine=9830402;
 //BA.debugLine="ToastMessageShow(\"تصویر بارگذاری نشد، دوباره تلاش";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تصویر بارگذاری نشد، دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.True);
RDebugUtils.currentLine=9830403;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs the upload result as a resumable sub, because it waits for the message box before closing
 * the screen.
 */
public static void  _pnupload_onfileuploaded(String _servermessage,Object _tag) throws Exception{
RDebugUtils.currentModule="sendlink";
if (Debug.shouldDelegate(mostCurrent.activityBA, "pnupload_onfileuploaded", false))
	 {Debug.delegate(mostCurrent.activityBA, "pnupload_onfileuploaded", new Object[] {_servermessage,_tag}); return;}
ResumableSub_PNUpload_OnFileUploaded rsub = new ResumableSub_PNUpload_OnFileUploaded(null,_servermessage,_tag);
rsub.resume(processBA, null);
}
/**
 * Adds a try/catch to the state machine: catchState names the state to jump to when an exception
 * is thrown, and 0 means rethrow.
 */
public static class ResumableSub_PNUpload_OnFileUploaded extends BA.ResumableSub {
public ResumableSub_PNUpload_OnFileUploaded(ir.rendator.linkdoni.sendlink parent,String _servermessage,Object _tag) {
this.parent = parent;
this._servermessage = _servermessage;
this._tag = _tag;
}
ir.rendator.linkdoni.sendlink parent;
String _servermessage;
Object _tag;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
RDebugUtils.currentModule="sendlink";

    while (true) {
try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
RDebugUtils.currentLine=9764865;
 //BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
RDebugUtils.currentLine=9764866;
 //BA.debugLine="Log(ServerMessage)";
anywheresoftware.b4a.keywords.Common.LogImpl("19764866",_servermessage,0);
RDebugUtils.currentLine=9764867;
 //BA.debugLine="If ServerMessage.Contains(\"uploaded\") Then";
if (true) break;

case 1:
//if
this.state = 12;
// Success is judged only by the reply containing "uploaded"; otherwise state 11 shows a long
// failure toast.
if (_servermessage.contains("uploaded")) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
RDebugUtils.currentLine=9764868;
 //BA.debugLine="Try";
if (true) break;

case 4:
//try
this.state = 9;
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
RDebugUtils.currentLine=9764869;
 //BA.debugLine="File.Delete(rp.GetSafeDirDefaultExternal(\"\"), i";
anywheresoftware.b4a.keywords.Common.File.Delete(parent._rp2.GetSafeDirDefaultExternal(""),BA.ObjectToString(parent.mostCurrent._imageview_profile.getTag()));
 if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
RDebugUtils.currentLine=9764871;
 //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("19764871",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 9:
// Both the normal and the caught path meet here, with the try region closed.
this.state = 12;
this.catchState = 0;
;
RDebugUtils.currentLine=9764873;
 //BA.debugLine="Msgbox2Async(\"لینک با موفقیت ارسال شد، بعد از تا";
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("لینک با موفقیت ارسال شد، بعد از تایید مدیر نمایش داده می\u200cشود."),BA.ObjectToCharSequence("موفق"),"باشه","","",anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"success_ic.png",(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),parent.mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),parent.mostCurrent.activityBA))),processBA,anywheresoftware.b4a.keywords.Common.True);
RDebugUtils.currentLine=9764874;
 //BA.debugLine="Wait For msgbox_result (Result As Int)";
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, new anywheresoftware.b4a.shell.DebugResumableSub.DelegatableResumableSub(this,"sendlink","pnupload_onfileuploaded"), null);
this.state = 13;
return;
case 13:
this.state = 12;
_result = (Integer) result[0];
;
RDebugUtils.currentLine=9764875;
 //BA.debugLine="Activity.Finish";
parent.mostCurrent._activity.Finish();
 if (true) break;

// Reached when the reply lacks "uploaded"; the local copy is kept.
case 11:
this.state = 12;
RDebugUtils.currentLine=9764877;
 //BA.debugLine="ToastMessageShow(\"تصویر بارگذاری نشد، دوباره تلا";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تصویر بارگذاری نشد، دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 12:
this.state = -1;
;
RDebugUtils.currentLine=9764882;
 //BA.debugLine="End Sub";
if (true) break;

            }
}
catch (Exception e0) {
// With catchState 0 the exception escapes; otherwise the sub continues at the catch state with the
// exception stored for LastException.
if (this.catchState == 0)
    throw e0;
this.state = this.catchState;
processBA.setLastException(e0);
}
        }
    }
}
/**
 * Renames dir/fromName to toName/newFileName through java.io.File; toName is used as the target
 * directory.
 */
public static boolean  _renameto(String _dir,String _fromname,String _toname,String _newfilename) throws Exception{
RDebugUtils.currentModule="sendlink";
if (Debug.shouldDelegate(mostCurrent.activityBA, "renameto", false))
	 {return ((Boolean) Debug.delegate(mostCurrent.activityBA, "renameto", new Object[] {_dir,_fromname,_toname,_newfilename}));}
JavaObject _fromfile = null;
JavaObject _tofile = null;
RDebugUtils.currentLine=11403264;
 //BA.debugLine="Sub RenameTo(dir As String, FromName As String, toN";
RDebugUtils.currentLine=11403265;
 //BA.debugLine="Dim fromFile As JavaObject, toFile As JavaObject";
_fromfile = new JavaObject();
_tofile = new JavaObject();
RDebugUtils.currentLine=11403266;
 //BA.debugLine="fromFile.InitializeNewInstance(\"java.io.File\", Arr";
_fromfile.InitializeNewInstance("java.io.File",new Object[]{(Object)(_dir),(Object)(_fromname)});
RDebugUtils.currentLine=11403267;
 //BA.debugLine="toFile.InitializeNewInstance(\"java.io.File\", Array";
_tofile.InitializeNewInstance("java.io.File",new Object[]{(Object)(_toname),(Object)(_newfilename)});
RDebugUtils.currentLine=11403268;
 //BA.debugLine="Return fromFile.RunMethod(\"renameTo\", Array( toFil";
return BA.ObjectToBoolean(_fromfile.RunMethod("renameTo",new Object[]{(_tofile.getObject())}));
}
/**
 * Resets the process-wide values; runs when the process globals are initialized, not on each
 * activity creation.
 */
public static String  _process_globals() throws Exception{
_rp2 = new RuntimePermissions();
_res = "";
_isp = 0;
return "";
}
/**
 * Failure of the form post: hides the dialog and shows a short retry toast.
 */
public static String  _sendl_onerror(String _errormessage,int _statuscode) throws Exception{
RDebugUtils.currentModule="sendlink";
if (Debug.shouldDelegate(mostCurrent.activityBA, "sendl_onerror", false))
	 {return ((String) Debug.delegate(mostCurrent.activityBA, "sendl_onerror", new Object[] {_errormessage,_statuscode}));}
RDebugUtils.currentLine=11141120;
 //BA.debugLine="Sub sendl_OnError(ErrorMessage As String, StatusC";
RDebugUtils.currentLine=11141121;
 //BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
RDebugUtils.currentLine=11141122;
 //BA.debugLine="ToastMessageShow(\"خطا در ارسال، دوباره تلاش کنید\",";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در ارسال، دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.False);
RDebugUtils.currentLine=11141123;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Third step. A trimmed reply of exactly "1" posts the same form fields again with ac 10 under
 * event prefix "getid"; any other reply hides the dialog and shows a short toast.
 */
public static String  _sendl_onnext(Amir_ResponseBody _response) throws Exception{
RDebugUtils.currentModule="sendlink";
if (Debug.shouldDelegate(mostCurrent.activityBA, "sendl_onnext", false))
	 {return ((String) Debug.delegate(mostCurrent.activityBA, "sendl_onnext", new Object[] {_response}));}
Map _p = null;
Retrofit _r = null;
RDebugUtils.currentLine=11206656;
 //BA.debugLine="Sub sendl_OnNext(Response As Amir_ResponseBody)";
RDebugUtils.currentLine=11206657;
 //BA.debugLine="If Response.GetString.Trim.Equals(\"1\") Then";
if (_response.getString().trim().equals("1")) { 
RDebugUtils.currentLine=11206658;
 //BA.debugLine="Dim r As Retrofit";
_r = new Retrofit();
RDebugUtils.currentLine=11206659;
// The form is read again from the views, so edits made while waiting are what this request sends.
_r.Initialize2(processBA,mostCurrent._main._baseurl);
RDebugUtils.currentLine=11206660;
 //BA.debugLine="Dim p As Map";
_p = new Map();
RDebugUtils.currentLine=11206661;
 //BA.debugLine="p.Initialize";
_p.Initialize();
RDebugUtils.currentLine=11206662;
 //BA.debugLine="p.Put(\"ac\",\"10\")";
_p.Put((Object)("ac"),(Object)("10"));
RDebugUtils.currentLine=11206663;
 //BA.debugLine="p.Put(\"name\",et_groupname.Text.Trim)";
_p.Put((Object)("name"),(Object)(mostCurrent._et_groupname.getText().trim()));
RDebugUtils.currentLine=11206664;
 //BA.debugLine="p.Put(\"subject\",spinner_Dasteh.SelectedItem)";
_p.Put((Object)("subject"),(Object)(mostCurrent._spinner_dasteh.getSelectedItem()));
RDebugUtils.currentLine=11206665;
 //BA.debugLine="p.Put(\"description\",et_tozihat.Text.Trim)";
_p.Put((Object)("description"),(Object)(mostCurrent._et_tozihat.getText().trim()));
RDebugUtils.currentLine=11206666;
 //BA.debugLine="p.Put(\"link\",et_link.Text.Trim)";
_p.Put((Object)("link"),(Object)(mostCurrent._et_link.getText().trim()));
RDebugUtils.currentLine=11206667;
 //BA.debugLine="p.Put(\"id_user\",pncodehelper_ma.getandroid_id(A";
_p.Put((Object)("id_user"),(Object)(mostCurrent._pncodehelper_ma._getandroid_id(mostCurrent.activityBA)));
RDebugUtils.currentLine=11206669;
 //BA.debugLine="r.Post(\"getid\", \"/WhatsappLink/newwhatapplink.ph";
_r.Post("getid","/WhatsappLink/newwhatapplink.php", (java.util.Map) _p.getObject());
RDebugUtils.currentLine=11206670;
 //BA.debugLine="ProgressDialogShow2(Activity,\"درحال ارسال...\",";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("درحال ارسال..."),anywheresoftware.b4a.keywords.Common.False);
 }else {
RDebugUtils.currentLine=11206672;
 //BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
RDebugUtils.currentLine=11206673;
 //BA.debugLine="ToastMessageShow(\"خطا در ارسال، دوباره تلاش کنید";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در ارسال، دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
RDebugUtils.currentLine=11206675;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Validates the form, then starts the chain by posting only the trimmed link with ac 8 under event
 * prefix "check". Checks run in order and only the first failure is reported: blank field or
 * placeholder category, then no picture, then a bad link.
 */
public static String  _sendlinkbtn_click() throws Exception{
RDebugUtils.currentModule="sendlink";
if (Debug.shouldDelegate(mostCurrent.activityBA, "sendlinkbtn_click", false))
	 {return ((String) Debug.delegate(mostCurrent.activityBA, "sendlinkbtn_click", null));}
Map _p = null;
Retrofit _r = null;
RDebugUtils.currentLine=10092544;
 //BA.debugLine="Sub sendlinkbtn_Click";
RDebugUtils.currentLine=10092546;
 //BA.debugLine="If (et_groupname.Text.Trim.Equals(\"\") Or et_link";
if ((mostCurrent._et_groupname.getText().trim().equals("") || mostCurrent._et_link.getText().trim().equals("") || mostCurrent._et_tozihat.getText().trim().equals("")) || mostCurrent._spinner_dasteh.getSelectedIndex()==0) { 
RDebugUtils.currentLine=10092547;
 //BA.debugLine="ToastMessageShow(\"لطفاً تمامی موارد بالا را پر ک";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفاً تمامی موارد بالا را پر کنید"),anywheresoftware.b4a.keywords.Common.False);
 }else 
{RDebugUtils.currentLine=10092551;
 //BA.debugLine="Else If imageview_profile.Tag.Equals(\"\") Then";
if (mostCurrent._imageview_profile.getTag().equals((Object)(""))) { 
RDebugUtils.currentLine=10092552;
 //BA.debugLine="ToastMessageShow(\"لطفاً تصویر گروه را انتخاب ک";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفاً تصویر گروه را انتخاب کنید"),anywheresoftware.b4a.keywords.Common.False);
 }else 
{RDebugUtils.currentLine=10092556;
 //BA.debugLine="Else If et_link.Text.Length > 60 Or Not(et_link";
if (mostCurrent._et_link.getText().length()>60 || anywheresoftware.b4a.keywords.Common.Not(mostCurrent._et_link.getText().toLowerCase().startsWith("https://chat.whatsapp.com/"))) { 
RDebugUtils.currentLine=10092557;
 //BA.debugLine="ToastMessageShow(\"لینک وارد شده صحیح نمی‌باشد";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لینک وارد شده صحیح نمی\u200cباشد!"),anywheresoftware.b4a.keywords.Common.False);
 }else {
RDebugUtils.currentLine=10092561;
 //BA.debugLine="Dim r As Retrofit";
_r = new Retrofit();
RDebugUtils.currentLine=10092562;
_r.Initialize2(processBA,mostCurrent._main._baseurl);
RDebugUtils.currentLine=10092563;
 //BA.debugLine="Dim p As Map";
_p = new Map();
RDebugUtils.currentLine=10092564;
 //BA.debugLine="p.Initialize";
_p.Initialize();
RDebugUtils.currentLine=10092565;
 //BA.debugLine="p.Put(\"ac\",\"8\")";
_p.Put((Object)("ac"),(Object)("8"));
RDebugUtils.currentLine=10092566;
 //BA.debugLine="p.Put(\"link\",et_link.Text.Trim)";
_p.Put((Object)("link"),(Object)(mostCurrent._et_link.getText().trim()));
RDebugUtils.currentLine=10092567;
 //BA.debugLine="r.Post(\"check\", \"/WhatsappLink/newwhatapplink.p";
_r.Post("check","/WhatsappLink/newwhatapplink.php", (java.util.Map) _p.getObject());
RDebugUtils.currentLine=10092568;
 //BA.debugLine="ProgressDialogShow2(Activity, \"درحال بررسی...\",";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("درحال بررسی..."),anywheresoftware.b4a.keywords.Common.False);
 }}}
;
RDebugUtils.currentLine=10092570;
 //BA.debugLine="End Sub";
return "";
}
}
