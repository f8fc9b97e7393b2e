/*
 * Shows the current device's submitted links as cards in a scrolling list and lets the user reload
 * the list, open a link, deactivate one after confirming, or go to the screen for sending a new
 * link. The Android lifecycle methods create one process-wide BA on the first onCreate and install
 * a BALayout. WaitForLayout then polls until that layout has a real size, and afterFirstLayout
 * builds the activity BA and raises globals, activity_create and activity_resume. The static
 * underscore methods handle those events and share state through mostCurrent and the static flags.
 * Network requests are posted with the event names "getPosts" and "dellink", and the methods whose
 * names begin with those names handle the replies.
 */
package ir.rendator.linkdoni;

import aghajari.retrofit.Amir_ResponseBody;
import aghajari.retrofit.Retrofit;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class managelinks extends Activity implements B4AActivity{
	public static final boolean fullScreen = false;
	/**
	 * Because this is false, onCreate requests FEATURE_NO_TITLE before it calls setContentView.
	 */
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that paused without finishing, so the next onCreate can finish it. It is
     * weak so it never keeps that instance alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Set by onCreate and onResume and cleared by onPause. The static handlers reach views through
     * it, and the posted Runnables compare against it to drop callbacks meant for an older
     * instance.
     */
    public static managelinks mostCurrent;
	/**
	 * Created once per process by the first onCreate. Later instances reuse it, so its sub table
	 * and settings outlive any one activity.
	 */
	public static BA processBA;
    /**
     * Cleared by each onCreate and set by WaitForLayout, so the post-layout setup runs at most
     * once for each created instance.
     */
    static boolean afterFirstLayout;
    /**
     * True only until the first activity_create in the process has been raised. afterFirstLayout
     * clears it right after raising that event.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    ActivityWrapper _activity;
    BALayout layout;
    BA activityBA;
    /**
     * Filled through addMenuItem and turned into real menu entries only when onCreateOptionsMenu
     * runs.
     */
    ArrayList<B4AMenuItem> menuItems;

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first add, so a null list means no items were added and the
		// menu shows nothing.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler for that event exists. The reflective
            // call means a missing ActionBar only prints a stack trace and does not stop menu
            // creation.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over menu building completely, and none of the stored
		// items are added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false here tells Android not to show the menu at all.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction is called through reflection on API 11 and later, and only for items
            // marked addToBar. A failure is printed and the item stays in the overflow.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul. The listener then raises "<name>_click"
			// and passes the item title as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home item is handled here. Every other id goes on to the default handling.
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
       // The window-focus event is raised only when a handler for it exists, which avoids a
       // needless dispatch on every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
    public static Class<?> getObject() {
		return managelinks.class;
	}
	/**
	 * A null value means not checked yet. Each one is looked up once per instance on the first key
	 * event and then cached.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and the keypress event runs later from
			// the handler. Every other key is dispatched in place, so its result can decide
			// whether default handling runs.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode)) 
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result means the handler consumed the key. A false result on Back
			// finishes the activity, and a false result on any other key returns false so
			// onKeyDown falls through to super.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as keypress: a null or true result consumes the key-up, and only a false
			// result lets default handling run.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run. A pause before then raises no
        // activity_pause, because the handlers were never set up.
        if (_activity == null)
            return;
        // An instance that is no longer current has already been replaced, so its pause must not
        // clear mostCurrent or raise events.
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (managelinks) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // previousOne is recorded only when the activity is not finishing, so a later onCreate can
        // finish this leftover instance.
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
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, so it runs after onResume
        	// returns. ResumeMessage drops it if another instance has become current in the
        	// meantime.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Checks that the instance captured at posting time is still mostCurrent. A pause or a
			// new instance in between cancels the resume event.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
	        processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (managelinks) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first, so a pending wait on an activity result is completed
		// before the hook sees it.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises the "globals" sub, which is _globals, and so gives mostCurrent fresh, empty
		// wrappers before activity_create loads the layout into them.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one permissionresult event for each permission, paired by index with
        // grantResults. It expects both arrays to have the same length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    public static void initializeProcessGlobals() {
        try {
            // Finds the main class of the application package by name and calls its
            // initializeProcessGlobals. Any failure, such as a missing class or method, is
            // rethrown as a RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA and sets the device scale. A
		// later creation instead finishes any older instance that is still alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.rendator.linkdoni", "ir.rendator.linkdoni.managelinks");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (managelinks).");
				p.finish();
			}
		}
        // Events stay marked as paused until afterFirstLayout has built the activity BA and
        // un-paused them.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// requestFeature has to come before setContentView, or Android throws.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
		// Clears the shared reference to an older activity BA. afterFirstLayout replaces it with
		// the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The same WaitForLayout is handed to the starter helper. When the helper returns true,
        // the first layout poll is posted here after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of zero means the layout has not been measured yet, so the check is posted
			// again every 5 ms until it has a size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured size, so later layout loads see stable
			// dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll was waiting. Only mostCurrent
        // may build the activity BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.rendator.linkdoni", "ir.rendator.linkdoni.managelinks");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.rendator.linkdoni.managelinks", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then the per-activity globals, and only then
        // activity_create. This order is needed because activity_create uses the wrappers that
        // _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (managelinks) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create finished this activity or another instance became current, the resume
		// step below is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (managelinks) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection on API 11 and later, so menu items
        // added during activity_create are shown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
/**
 * Limits the view to maxLine lines and ends any cut-off text with an ellipsis.
 */
public void limittext(TextView txtview, int maxLine)
{
txtview.setLines(maxLine);
txtview.setEllipsize(TextUtils.TruncateAt.END);
}

public main _main = null;
public starter _starter = null;
public main2 _main2 = null;
public viewallac _viewallac = null;
public pncodehelper_ma _pncodehelper_ma = null;
public sendlink _sendlink = null;
public searchac _searchac = null;
public firebasemessaging _firebasemessaging = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The list control. It is built in _activity_create and its rows are supplied by the LV_Su1
 * handlers below.
 */
public com.aghajari.rv.Amir_RecyclerView _lv_su1 = null;
/**
 * One map per link, as parsed from the server reply. Its size is the item count, and each position
 * indexes into it.
 */
public anywheresoftware.b4a.objects.collections.List _item_su1 = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcontent = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrefresh = null;
public anywheresoftware.b4a.objects.PanelWrapper _homecontent = null;
public com.aghajari.rvplugins.Amir_RVRefreshLayout _refresh = null;
public static int _limit = 0;
public anywheresoftware.b4a.objects.LabelWrapper _viplbl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _lblprofile = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvaziat = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltext = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcat = null;
public anywheresoftware.b4a.objects.LabelWrapper _deletebtn = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
/**
 * Extra height of the description in the card created most recently. It is copied into that
 * label's tag so the bind step can size the holder.
 */
public static int _lastheight = 0;
public anywheresoftware.b4a.objects.LabelWrapper _line2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _line1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _sharetext = null;
public anywheresoftware.b4a.objects.LabelWrapper _reporttext = null;
public static boolean _islast = false;
/**
 * False for a fresh load. It decides whether reply handlers toggle the progress bar and retry
 * button, and whether they create a new adapter or just notify the existing one.
 */
public static boolean _isreqlimit = false;
/**
 * Loads the layout, builds the list and the pull-to-refresh view, resets the flags, and adjusts
 * the text size and text of tagged labels and buttons. It then requests the first load without
 * clearing.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
ConcreteViewWrapper _v = null;
BA.IterableList views = null;
int size = 0;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.ButtonWrapper _bt = null;
mostCurrent._activity.LoadLayout("managelinks",mostCurrent.activityBA);
mostCurrent._lv_su1.Initializer(mostCurrent.activityBA,"LV_Su1").ListView().Build();
// The list fills the full width, and its height runs down to the bottom of homecontent minus
// panel1. Example: top 100, height 1000 and panel1 height 150 give 950.
mostCurrent._homecontent.AddView((android.view.View)(mostCurrent._lv_su1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (mostCurrent._homecontent.getHeight()+mostCurrent._homecontent.getTop()-mostCurrent._panel1.getHeight()));
mostCurrent._refresh.Initializer(processBA,"Refresh",mostCurrent._lv_su1.getObject()).MaterialRefreshView().BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250))).Color((int) (0xff11d361)).ViewHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))).ViewWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))).ShadowElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))).Build();
mostCurrent._refresh.setStyle((int) (1));
mostCurrent._progressbar1.BringToFront();
_limit = (int) (0);
mostCurrent._item_su1.Initialize();
_isreqlimit = anywheresoftware.b4a.keywords.Common.False;
_v = new ConcreteViewWrapper();
views = mostCurrent._activity.GetAllViewsRecursive();
size = views.getSize();
for (int n = 0;n < size;n++) {
_v.setObject((android.view.View)(views.Get(n)));
// Each view has its own try block. A view whose tag is null throws on equals, so it is skipped by
// the catch and the loop goes on to the next view.
try {
// Views tagged with the text "null" are left untouched.
if ((_v.getTag()).equals("null") == false) { 
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(_v.getObject()));
pncodehelper_ma._settextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb.getObject()))),(float) (_lb.getTextSize()));
_lb.setText(BA.ObjectToCharSequence(pncodehelper_ma._convertenglishtofarsi(mostCurrent.activityBA,_lb.getText())));
 }else if (_v.getObjectOrNull() instanceof android.widget.Button) { 
_bt = new anywheresoftware.b4a.objects.ButtonWrapper();
_bt.setObject((android.widget.Button)(_v.getObject()));
pncodehelper_ma._settextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_bt.getObject()))),(float) (_bt.getTextSize()));
_bt.setText(BA.ObjectToCharSequence(pncodehelper_ma._convertenglishtofarsi(mostCurrent.activityBA,_bt.getText())));
 };
 };
 } 
       catch (Exception e40) {
			processBA.setLastException(e40);
 };
 }
;
_getposts("",anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _backbtn_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Resets the paging flags and reloads with clearOld true, so the old rows are removed before the
 * new reply arrives.
 */
public static String  _btnrefresh_click() throws Exception{
_limit = (int) (0);
_isreqlimit = anywheresoftware.b4a.keywords.Common.False;
_getposts("",anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static void  _deletebtn_click() throws Exception{
ResumableSub_deleteBtn_click rsub = new ResumableSub_deleteBtn_click(null);
rsub.resume(processBA, null);
}
/**
 * States run in the order 0, 5, 1, then 3 or 4, then -1. State 0 shows the dialog and returns. The
 * message box result calls resume again at 5, state 1 branches on the answer, 3 sends the request
 * and 4 ends.
 */
public static class ResumableSub_deleteBtn_click extends BA.ResumableSub {
public ResumableSub_deleteBtn_click(ir.rendator.linkdoni.managelinks parent) {
this.parent = parent;
}
ir.rendator.linkdoni.managelinks parent;
anywheresoftware.b4a.objects.LabelWrapper _cb = null;
int _result = 0;
Retrofit _ret = null;
anywheresoftware.b4a.objects.collections.Map _map = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_cb = new anywheresoftware.b4a.objects.LabelWrapper();
// The sender is the tapped delete label. Its tag holds the link id that _lv_su1_oncreateviewholder
// stored.
_cb.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
pncodehelper_ma._shakeani(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_cb.getObject()))));
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("بعد از تایید این پیغام لینک شما از حالت نمایش خارج شده و دیگر هیچوقت قادر به فعالسازی آن نمی\u200cباشید، آیا ادامه می دهید؟"), BA.ObjectToCharSequence("غیرفعالسازی"), "بله", "لغو", "", (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),ir.rendator.linkdoni.managelinks.processBA, true);
// WaitFor registers this object to be resumed on msgbox_result. Setting state 5 and returning
// makes the next resume start by reading the answer.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ir.rendator.linkdoni.managelinks.processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
// result[0] is the dialog response code.
_result = (int) result[0];
;
if (true) break;

case 1:
this.state = 4;
// Only a positive answer reaches state 3. Cancel or any other response goes straight to state 4
// and sends nothing.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_ret = new Retrofit();
_ret.Initialize2(ir.rendator.linkdoni.managelinks.processBA,main._baseurl);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("ac"),(Object)("12"));
_map.Put((Object)("id_user"),(Object)(pncodehelper_ma._getandroid_id(mostCurrent.activityBA)));
_map.Put((Object)("id"),_cb.getTag());
_ret.Post("dellink","/WhatsappLink/newwhatapplink.php",(java.util.Map)(_map.getObject()));
// The dialog cannot be cancelled by the user. It stays up until _dellink_onnext or
// _dellink_onerror hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("درحال غیرفعالسازی..."),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;
}
}
}
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _dellink_onerror(String _errormessage,int _statuscode) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطا، دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _dellink_onnext(Amir_ResponseBody _response) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Only a reply of exactly "1" after trimming counts as success, and then the list is reloaded from
// scratch. Any other body shows the error toast.
if ((_response.getString()).trim().equals("1")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لینک غیرفعال شد"),anywheresoftware.b4a.keywords.Common.True);
_getposts("",anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطا، دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Sends the request for this device's links, keyed by its Android id. The reply is handled by
 * _getposts_onnext or _getposts_onerror.
 */
public static String  _getposts(String _cat,boolean _clearold) throws Exception{
Retrofit _ret = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
// Clearing empties the backing list and notifies the adapter right away, so no row refers to a
// removed position. A failure here is only logged.
if (_clearold) { 
try {
mostCurrent._item_su1.Clear();
mostCurrent._lv_su1.getAdapter2().NotifyDataSetChanged();
mostCurrent._progressbar1.BringToFront();
 } 
       catch (Exception e32) {
			processBA.setLastException(e32);
anywheresoftware.b4a.keywords.Common.LogImpl("410747912",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
// The progress bar is shown and the retry button hidden only for a fresh load.
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_ret = new Retrofit();
_ret.Initialize2(ir.rendator.linkdoni.managelinks.processBA,main._baseurl);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("ac"),(Object)("11"));
_map.Put((Object)("id_user"),(Object)(pncodehelper_ma._getandroid_id(mostCurrent.activityBA)));
_ret.Post("getPosts","/WhatsappLink/newwhatapplink.php",(java.util.Map)(_map.getObject()));
return "";
}
public static String  _getposts_onerror(String _errormessage,int _statuscode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("410813441",_errormessage,0);
// On a fresh load the indicators are reset and the retry button comes back. Otherwise only a toast
// is shown and _islast is cleared.
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._refresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطا"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ناموفق!"),anywheresoftware.b4a.keywords.Common.False);
_islast = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Stops both loading indicators, parses the reply as a JSON array of maps, appends each map to
 * _item_su1, and attaches or refreshes the adapter. A short reply or a parse failure shows the
 * empty-list message instead.
 */
public static String  _getposts_onnext(Amir_ResponseBody _response) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
BA.IterableList _ll = null;
anywheresoftware.b4a.objects.collections.Map _m1 = null;
com.aghajari.rv.Amir_RVAdapter _a = null;
BA.IterableList _items = null;
int _index = 0;
int _count = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("410878977",_response.getString(),0);
mostCurrent._refresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// A body of five characters or fewer is treated as having no links. For example, "[]" has length 2
// and goes to the else branch.
if (_response.getString().length()>5) { 
try {
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_response.getString());
_ll = new anywheresoftware.b4a.objects.collections.List();
_ll = _parser.NextArray();
_m1 = new anywheresoftware.b4a.objects.collections.Map();
_items = _ll;
_index = 0;
_count = _items.getSize();
while (_index < _count) {
// The one wrapper is reused, but each Add stores the underlying map object, so every entry stays a
// separate item.
_m1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_items.Get(_index)));
mostCurrent._item_su1.Add(_m1.getObject());
_index++;
}
;
// A fresh load builds a new adapter whose events carry the LV_Su1 prefix, so count, type, create
// and bind go to the handlers below. Otherwise the existing adapter is only notified.
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lv_su1.setColor(((int)0xfff9f9f9));
_a = new com.aghajari.rv.Amir_RVAdapter();
_a.Initialize(processBA,"LV_Su1",_a.LOOP_NEVER);
mostCurrent._lv_su1.setAdapter((RecyclerView.Adapter)(_a.getObject()));
 }else {
mostCurrent._lv_su1.getAdapter2().NotifyDataSetChanged();
 };
_islast = anywheresoftware.b4a.keywords.Common.False;
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
anywheresoftware.b4a.keywords.Common.LogImpl("410879002",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
// Malformed JSON is handled like an empty reply, with the same messages for a fresh load and for a
// later request.
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("شما هیچ گروه ثبت شده ای ندارید"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_islast = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("گروه جدیدی وجود ندارد"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 }else {
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("شما هیچ گروه ثبت شده ای ندارید"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_islast = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("گروه جدیدی وجود ندارد"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Gives mostCurrent a new, empty wrapper for each view and list, and resets the static counters
 * and flags to their starting values.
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
mostCurrent._lblvaziat = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcat = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._deletebtn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_lastheight = 0;
mostCurrent._line2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._line1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sharetext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._reporttext = new anywheresoftware.b4a.objects.LabelWrapper();
_islast = false;
_isreqlimit = false;
return "";
}
/**
 * The adapter asks for this count. It follows _item_su1 directly, so the adapter has to be
 * notified after every change to that list.
 */
public static int  _lv_su1_getitemcount() throws Exception{
return mostCurrent._item_su1.getSize();
}
public static int  _lv_su1_getitemviewtype(int _pos) throws Exception{
// each position gets its own view type, so OnCreateViewHolder receives the item position
return _pos;
}
/**
 * Sets the holder height from the stored extra height plus 34% and 3% of the screen width, then
 * slides the card in from the left over 400 ms. Example: with a width of 1080 and no extra height,
 * the result is 367 + 32 = 399 pixels.
 */
public static String  _lv_su1_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _hpnl = null;
anywheresoftware.b4a.objects.LabelWrapper _pref = null;
anywheresoftware.b4a.objects.AnimationWrapper _ani = null;
_hpnl = new anywheresoftware.b4a.objects.PanelWrapper();
// The holder's first child is the card panel from lyrec2, and its third child is the description
// label.
_hpnl.setObject((android.view.ViewGroup)(_holder.GetView((int) (0)).getObject()));
_pref = new anywheresoftware.b4a.objects.LabelWrapper();
_pref.setObject((android.widget.TextView)(_hpnl.GetView((int) (2)).getObject()));
// the label's tag holds the extra text height computed when the holder was created
_holder.setHeight((int) (BA.ObjectToNumber(_pref.getTag()))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
_ani = new anywheresoftware.b4a.objects.AnimationWrapper();
// The slide moves the card from one full screen width left of its place back to its position, with
// no vertical movement.
_ani.InitializeTranslate(mostCurrent.activityBA,"ani",(float) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(float) (0),(float) (0),(float) (0));
_ani.setDuration((long) (400));
_ani.Start((android.view.View)(_holder.getObject()));
return "";
}
/**
 * Loads lyrec2 into the holder, which rebinds the mostCurrent view fields to this new card, and
 * fills them from the map at _pos. Those fields therefore always point at the card created most
 * recently.
 */
public static String  _lv_su1_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _pos) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mm = null;
String _viptype = "";
int _maxlbl = 0;
ir.aghajari.retrofitglide.Amir_Glide _g = null;
StringUtils _su = null;
_mm = new anywheresoftware.b4a.objects.collections.Map();
_mm.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._item_su1.Get(_pos)));
anywheresoftware.b4a.keywords.Common.LogImpl("411141122",BA.NumberToString(_pos),0);
_holder.LoadLayout("lyrec2",mostCurrent.activityBA);
pncodehelper_ma._settextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lbltext.getObject()))),(float) (mostCurrent._lbltext.getTextSize()));
mostCurrent._lbltext.setText(BA.ObjectToCharSequence(_mm.Get((Object)("description"))));
mostCurrent._lblname.setText(BA.ObjectToCharSequence(_mm.Get((Object)("name"))));
pncodehelper_ma._settextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lblname.getObject()))),(float) (mostCurrent._lblname.getTextSize()));
mostCurrent._lblname.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblname.setEllipsize("END");
mostCurrent._lblcat.setText(BA.ObjectToCharSequence(_mm.Get((Object)("subject"))));
pncodehelper_ma._settextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lblcat.getObject()))),(float) (mostCurrent._lblcat.getTextSize()));
mostCurrent._lblcat.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
// The category label is as wide as its measured text plus 10 dip from _measuretext plus 4 dip
// more. It is then right-aligned with a margin of 4% of the screen width.
mostCurrent._lblcat.setWidth((int) (((double)(Double.parseDouble(_measuretext(BA.ObjectToString(_mm.Get((Object)("subject"))),(int) (mostCurrent._lblcat.getTextSize()),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), mostCurrent._lblcat.getTypeface()))))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))))));
// Example: with a panel width of 1000, 4% of 1080 being 43, and a label width of 200, the left
// edge is 757.
mostCurrent._lblcat.setLeft((int) (mostCurrent._panelcontent.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)-mostCurrent._lblcat.getWidth()));
mostCurrent._lblprofile.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._lblprofile.setTag(anywheresoftware.b4a.keywords.Common.Null);
try {
// A placeholder from the assets is drawn first, then the remote image is loaded over it with
// rounded corners. Any failure is only logged and the placeholder stays.
mostCurrent._lblprofile.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"noimg.png",mostCurrent._lblprofile.getWidth(),mostCurrent._lblprofile.getHeight()).getObject());
_g = new ir.aghajari.retrofitglide.Amir_Glide();
_g.Initializer(processBA).Default();
_g.Load("http://links.example/WhatsappLink/image/"+BA.ObjectToString(_mm.Get((Object)("id")))+".jpg").Apply(_g.getRO().Transform(_g.getRO().TR.CenterCrop().RoundedCorners((int) (360),(int) (0)))).Into((android.widget.ImageView)(mostCurrent._lblprofile.getObject()));
_g.getGlide().ClearMemory();
 } 
       catch (Exception e34) {
			processBA.setLastException(e34);
anywheresoftware.b4a.keywords.Common.LogImpl("411141152",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
_viptype = BA.ObjectToString(_mm.Get((Object)("tf")));
// The tf value decides whether the extra label shows, and the branches below choose the status
// text and color. Values other than those tested keep the layout's own status text.
mostCurrent._viplbl.setVisible((_viptype.equals("2")));
// The link id is kept on the delete label so the delete request can read it back from the sender.
mostCurrent._deletebtn.setTag(_mm.Get((Object)("id")));
if ((_viptype).equals("0")) { 
mostCurrent._lblvaziat.setText(BA.ObjectToCharSequence("در انتظار تایید"));
mostCurrent._lblvaziat.setColor(((int)0xff039be5));
 }else if((_viptype).equals("-1") || (_viptype).equals("-2")) { 
mostCurrent._lblvaziat.setText(BA.ObjectToCharSequence("رد شده"));
mostCurrent._lblvaziat.setColor(((int)0xffe53935));
 }else if((_viptype).equals("1") || (_viptype).equals("2")) { 
mostCurrent._lblvaziat.setText(BA.ObjectToCharSequence("تایید شده"));
mostCurrent._lblvaziat.setColor(((int)0xff43a047));
 };
pncodehelper_ma._settextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lblvaziat.getObject()))),(float) (mostCurrent._lblvaziat.getTextSize()));
// The link is kept on the card panel, which _panelcontent_click opens.
mostCurrent._panelcontent.setTag(_mm.Get((Object)("link")));
_su = new StringUtils();
// The label's designed height is the baseline. Text that fits within it leaves the card at its
// layout size.
_maxlbl = mostCurrent._lbltext.getHeight();
if (_su.MeasureMultilineTextHeight((TextView)(mostCurrent._lbltext.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltext.getText()))>_maxlbl) { 
// grow the card to fit the full description and move the bottom row down
mostCurrent._lbltext.setHeight(_su.MeasureMultilineTextHeight((TextView)(mostCurrent._lbltext.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltext.getText())));
// The panel grows by exactly the overflow. Example: a designed height of 100, a measured height of
// 160 and a panel of 300 make the panel 360, and _lastheight becomes 60.
mostCurrent._panelcontent.setHeight((int) (mostCurrent._panelcontent.getHeight()+mostCurrent._lbltext.getHeight()-_maxlbl));
_lastheight = (int) (mostCurrent._lbltext.getHeight()-_maxlbl);
mostCurrent._line2.setTop((int) (mostCurrent._lbltext.getHeight()+mostCurrent._lbltext.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
// The delete label, the share label below it and the category label are pinned to the new bottom
// edge, with a margin of 3% of the screen width.
mostCurrent._deletebtn.setTop((int) (mostCurrent._panelcontent.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)-mostCurrent._deletebtn.getHeight()));
mostCurrent._sharetext.setTop((int) (mostCurrent._deletebtn.getHeight()+mostCurrent._deletebtn.getTop()));
mostCurrent._lblcat.setTop((int) (mostCurrent._panelcontent.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)-mostCurrent._lblcat.getHeight()));
 }else {
_lastheight = (int) (0);
 };
// The tag carries this card's extra height to the bind step, because _lastheight is overwritten by
// the next card that is created.
mostCurrent._lbltext.setTag((Object)(_lastheight));
return "";
}
/**
 * Measures the text with a canvas on the activity view and returns the width plus 10 dip as a
 * string, which the caller parses back into a double.
 */
public static String  _measuretext(String _text,int _textsize,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cw = null;
float[] _result = null;
_cw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_result = new float[(int) (2)];
;
_cw.Initialize((android.view.View)(mostCurrent._activity.getObject()));
_result[(int) (0)] = (float) (_cw.MeasureStringWidth(_text,(android.graphics.Typeface)(_font.getObject()),_textsize));
_result[(int) (1)] = (float) (_cw.MeasureStringHeight(_text,(android.graphics.Typeface)(_font.getObject()),(int) (_textsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)))));
return BA.NumberToString((_result[(int) (0)]+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
}
public static String  _newlinklbl_click() throws Exception{
// Sets sendlink._isp to 0 before starting sendlink, so that screen opens with that value.
sendlink._isp = (int) (0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(sendlink.getObject()));
return "";
}
public static String  _newlinklbl_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ارسال لینک جدید"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The tapped card's tag holds its link, and an ACTION_VIEW intent with that text is sent to
 * whatever app handles it.
 */
public static String  _panelcontent_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _cb = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_cb = new anywheresoftware.b4a.objects.PanelWrapper();
_cb.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,BA.ObjectToString(_cb.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _refresh_onrefreshcomplete() throws Exception{
// Reapplies the refresh view's color once the refresh has finished.
mostCurrent._refresh.UpdateView().MaterialRefreshView().Color((int) (0xff11d361)).Build();
return "";
}
public static String  _refresh_onrefreshstart() throws Exception{
// A pull-to-refresh resets the flags and reloads with clearing, the same as the refresh button.
_limit = (int) (0);
_isreqlimit = anywheresoftware.b4a.keywords.Common.False;
_getposts("",anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
