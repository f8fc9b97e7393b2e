/*
 * Shows a list of posts for the subject in main2._subj, fetched from a server in pages of 20, and
 * lets the user open, share or report each one. The Android lifecycle methods create one
 * process-wide BA, wait for the first layout, then raise named subs such as activity_create and
 * activity_keypress, which the static underscore methods implement. _getposts sends a request, and
 * _getposts_onnext or _getposts_onerror append rows to _item_su1, which the recycler callbacks
 * read by position. The static fields _limit, _islast and _isreqlimit hold the paging state that
 * the scroll, refresh and reply handlers share. _isreqlimit tells every handler whether the
 * pending request is a first load or a further page.
 */
package ir.rendator.linkdoni;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.Map;

import com.aghajari.rv.Amir_RVAdapter;

import ir.aghajari.retrofitglide.Amir_Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class viewallac extends Activity implements B4AActivity{
	 /**
	  * The instance currently in front. onPause sets it to null and onResume sets it again, and
	  * the static event subs reach every view through it.
	  */
	 public static viewallac mostCurrent;
	    private static boolean processGlobalsRun = false;
	    ActivityWrapper _activity;
	    BALayout layout;
	    public static final boolean fullScreen = false;
	    public static final boolean includeTitle = false;
        /**
         * Set in onPause when the activity is not finishing, so that the next onCreate can finish
         * that leftover instance. onDestroy clears it.
         */
        public static WeakReference<Activity> previousOne;
        /**
         * Passed to activity_create as its first-time flag and set false after the first create,
         * so only the first create in a process sees true.
         */
        static boolean isFirst = true;

    /**
     * Created once per process by the first onCreate and kept in a static field, so later
     * instances reuse it instead of building a new one.
     */
    public static BA processBA;
    BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public com.aghajari.rv.Amir_RecyclerView _lv_su1 = null;
	public anywheresoftware.b4a.objects.collections.List _item_su1 = null;
	public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panelcontent = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnrefresh = null;
	public anywheresoftware.b4a.objects.PanelWrapper _homecontent = null;
	public com.aghajari.rvplugins.Amir_RVRefreshLayout _refresh = null;
	/**
	 * Row offset of the next page request. It is reset to 0 on refresh, raised by 20 in
	 * _lv_su1_onscrolled and lowered by 20 when a page request fails.
	 */
	public static int _limit = 0;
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
	/**
	 * Extra height of the last description label grown in _lv_su1_oncreateviewholder. It is stored
	 * in that label's tag so that binding can size the row.
	 */
	public static int _lastheight = 0;
	public anywheresoftware.b4a.objects.LabelWrapper _line2 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _line1 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _sharetext = null;
	public anywheresoftware.b4a.objects.LabelWrapper _reporttext = null;
	/**
	 * True while a page request started by scrolling is pending, so further scroll events do not
	 * send a second request for the same page.
	 */
	public static boolean _islast = false;
	/**
	 * False for a first load or refresh, which shows the progress bar and builds a new adapter.
	 * True for a scroll page, which only appends rows and notifies the adapter.
	 */
	public static boolean _isreqlimit = false;
	public anywheresoftware.b4a.objects.PanelWrapper _panelreport = null;
	public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerdalil = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _edittextname = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _edittextemail = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _edittexttozihat = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelreporttitle = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _sendreport = null;
	public b4a.garrevo.wrapper.GarrevoBannerAds _bannerad = null;
	public ir.rendator.linkdoni.main _main = null;
	public ir.rendator.linkdoni.starter _starter = null;
	public ir.rendator.linkdoni.main2 _main2 = null;
	public ir.rendator.linkdoni.pncodehelper_ma _pncodehelper_ma = null;
	public ir.rendator.linkdoni.sendlink _sendlink = null;
	public ir.rendator.linkdoni.managelinks _managelinks = null;
	public ir.rendator.linkdoni.searchac _searchac = null;
	public ir.rendator.linkdoni.firebasemessaging _firebasemessaging = null;
	
	  /**
	   * Cached answers to subExists, looked up on the first key event. A null value means the
	   * lookup has not run yet.
	   */
	  private Boolean onKeySubExist = null;
	  private Boolean onKeyUpSubExist = null;
	 /**
	  * Static, so WaitForLayout can read it. It stops the polling once the first layout has run.
	  */
	 static boolean afterFirstLayout;
	 
	 @Override
	 public void onCreate(android.os.Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    mostCurrent = this;
	    // The first creation in the process builds processBA and loads the subs. A later creation
	    // instead finishes the earlier instance saved in previousOne, if it is still alive and not
	    // this one.
	    if (processBA == null) {
			        processBA = new BA(this.getApplicationContext(), null, null, "ir.rendator.linkdoni", "ir.rendator.linkdoni.viewallac");
			        processBA.loadHtSubs(this.getClass());
			        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
	    }
	    else if (previousOne != null) {
					Activity previous = previousOne.get();
					if (previous != null && previous != this) {
						BA.LogInfo("Killing previous instance (viewallac).");
					    previous.finish();
					}
	    }
			// The activity stays marked as paused until afterFirstLayout has raised
			// activity_create, so events are not delivered to a half-built screen.
			processBA.setActivityPaused(true);
	        processBA.runHook("oncreate", this, null);
	       
	        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	    
	    // Clears the activity BA link until afterFirstLayout sets it, so nothing uses the previous
	    // instance's BA in the meantime.
	    processBA.sharedProcessBA.activityBA = null;
	    layout = new BALayout(this);
	    setContentView(layout);
	    afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // startFromActivity decides whether this activity starts the layout wait itself. When it
        // returns true, the first layout check runs 5 ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	 /**
	  * Polls every 5 ms until the layout has a non-zero width. It then fixes the layout params to
	  * the measured size and runs afterFirstLayout once.
	  */
	 static class WaitForLayout implements Runnable {
	    	public void run() {
		        if (afterFirstLayout)
	        		return;
	        	if (mostCurrent == null)
	            	return;
	            if (mostCurrent.layout.getWidth() == 0) {
	            	BA.handler.postDelayed(this, 5);
	            }
	            else {
	                // Pins the measured size into the layout params, so that later layout loads
	                // use these pixel sizes.
	                mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
	                mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
	                afterFirstLayout = true;
	            	mostCurrent.afterFirstLayout();
	            }
	    	}
	    }
	    private void afterFirstLayout() {
	        // A newer instance may have taken over during the wait. In that case this one skips
	        // its setup.
	        if (this != mostCurrent)
				return;
			activityBA = new BA(this, layout, processBA, "ir.rendator.linkdoni", "ir.rendator.linkdoni.viewallac");
			
	        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
	        // Resets the view id counter before the new BA creates any views.
	        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
	        _activity = new ActivityWrapper(activityBA, "activity");
	        anywheresoftware.b4a.Msgbox.isDismissing = false;
	        if (BA.isShellModeRuntimeCheck(processBA)) {
				if (isFirst)
					processBA.raiseEvent2(null, true, "SHELL", false);
				processBA.raiseEvent2(null, true, "CREATE", true, "ir.rendator.linkdoni.viewallac", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
				_activity.reinitializeForShell(activityBA, "activity");
			}
	        // Process globals must be set up before globals, and globals before activity_create.
	        // activity_create reads fields that _globals has just created.
	        initializeProcessGlobals();		
            initializeGlobals();
            
            BA.LogInfo("** Activity (viewallac) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		    isFirst = false;
		    // activity_create may have started another activity that replaced this one. In that
		    // case the resume event is skipped.
		    if (this != mostCurrent)
      			return;
	        processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (viewallac) Resume **");
	        processBA.raiseEvent(null, "activity_resume");
	        // The options menu is rebuilt after creation, because menu items added during
	        // activity_create did not exist when the menu was first built.
	        if (android.os.Build.VERSION.SDK_INT >= 11) {
	             try {
	                 android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
	             } catch (Exception e) {
	                 e.printStackTrace();
	             }
	        }
	    }
	    
	/**
	 * Collects the menu items added while the layout loads. onCreateOptionsMenu turns them into
	 * Android menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	  @Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		  super.onCreateOptionsMenu(menu);
	        try {
	            // Enables the action bar home button only when a sub exists to handle its click.
	            // Reflection keeps this from failing on platforms without an action bar.
	            if (processBA.subExists("activity_actionbarhomeclick")) {
	                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                    getClass().getMethod("getActionBar").invoke(this), true);
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	        // A hook returning true has built the menu itself, so the item list is not applied.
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
                        if (bmi.addToBar) {
			                android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);		                
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
	            // Each item raises an event named after its lower-cased event name plus "_click",
	            // with the item title as sender.
	            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	        }
        return true;
    }   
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
		 public boolean onPrepareOptionsMenu(Menu menu) {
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
       	 if (processBA.subExists("activity_windowfocuschanged"))
       	    processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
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
		return viewallac.class;
	}
	 /**
	  * Delivers a key to the activity_keypress sub. A null or true reply consumes the key. A false
	  * reply to the back key finishes the activity, and a false reply to any other key falls
	  * through to the default handling.
	  */
	 private class HandleKeyDelayed implements Runnable {
	    	int kc;
	    	public void run() {
	    		runDirectly(kc);
	    	}
	    	public boolean runDirectly(int keyCode) {
	    		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
	    		if (res == null || res == true) {
	                return true;
	            }
	            else if (keyCode == KeyEvent.KEYCODE_BACK) {
					finish();
					return true;
		        }
	            return false;
	    	}
	    	
	    }
		@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
			if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
				  return true;
			if (onKeySubExist == null)
				onKeySubExist = processBA.subExists("activity_keypress");
			// On SDK 18 and above the back key is handled in a posted runnable and reported as
			// consumed at once. Other keys get the sub's answer directly.
			if (onKeySubExist) {
				if (keyCode == KeyEvent.KEYCODE_BACK &&
						android.os.Build.VERSION.SDK_INT >= 18) {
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
	    @Override
		 public boolean onKeyUp(int keyCode, KeyEvent event) {
	    	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
	       		return true;
			// Same pattern as onKeyDown, for the activity_keyup sub. A null or true reply consumes
			// the key.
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
		public void onNewIntent(Intent intent) {
	        super.onNewIntent(intent);
		    // Stores the new intent, so later calls to getIntent see it rather than the one that
		    // first started the activity.
		    this.setIntent(intent);
	        processBA.runHook("onnewintent", this, new Object[] {intent});
		}
	    @Override 
	 	public void onPause() {
	        super.onPause();
	        // _activity is null until afterFirstLayout has run. A pause before then, or a pause of
	        // an instance that is no longer current, raises no event.
	        if (_activity == null)
	        	return;
		    	if (this != mostCurrent)
					return;
		    	anywheresoftware.b4a.Msgbox.dismiss(true);
	            BA.LogInfo("** Activity (viewallac) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
				 if (mostCurrent != null)
				     processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		        processBA.setActivityPaused(true);
	            mostCurrent = null;
	            // An instance that is only going to the background is remembered, so a fresh
	            // onCreate can finish it.
	            if (!activityBA.activity.isFinishing())
					previousOne = new WeakReference<Activity>(this);
                anywheresoftware.b4a.Msgbox.isDismissing = false;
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
                anywheresoftware.b4a.Msgbox.isDismissing = false;
	        // During creation activityBA is still null and afterFirstLayout raises the resume
	        // itself. Otherwise the resume is posted, so it runs after the lifecycle call returns.
	        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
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
				
		        // Drops the resume if another instance has become current, or if this one was
		        // paused, before the message ran.
		        if (mostCurrent == null || mostCurrent != activity.get())
					return;
		        processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (viewallac) Resume **");
                if (mostCurrent != null)
				    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
			}

        }
		@Override
		protected void onActivityResult(int requestCode, int resultCode,
			    Intent data) {
			processBA.onActivityResult(requestCode, resultCode, data);
            processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
		}
        private static void initializeGlobals() {
		    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		
        }
        @Override
		public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
			// Each permission raises its own event, true when it was granted.
			for (int i = 0;i < permissions.length;i++) {
				Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
				processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
			}
				
		}

/**
 * Calls initializeProcessGlobals on the package's main class through reflection. Any failure, such
 * as a missing class or method, is rethrown unchecked and aborts the create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
      
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
ConcreteViewWrapper _vv = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
// Loading "viewall" binds the layout's views to the fields of the same names that _globals
// created.
mostCurrent._activity.LoadLayout("viewall",mostCurrent.activityBA);
mostCurrent._title.setText(BA.ObjectToCharSequence(mostCurrent._main2._subj));
mostCurrent._lv_su1.Initializer(mostCurrent.activityBA,"LV_Su1").ListView().Build();
// The list fills the whole width. Its height is homecontent's height plus its top, minus panel1's
// height, so the list stops above panel1.
mostCurrent._homecontent.AddView((android.view.View)(mostCurrent._lv_su1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (mostCurrent._homecontent.getHeight()+mostCurrent._homecontent.getTop()-mostCurrent._panel1.getHeight()));
mostCurrent._refresh.Initializer(processBA,"Refresh",mostCurrent._lv_su1.getObject()).MaterialRefreshView().BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250))).Color((int) (-15608991)).ViewHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))).ViewWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))).ShadowElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))).Build();
mostCurrent._refresh.setStyle(1);
// The first spinner entry is a placeholder. _sendreport_click refuses index 0, so the user must
// pick one of the other four entries.
mostCurrent._spinnerdalil.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"به دلیل","خرابی لینک","محتوای نامرتبط","غیر اخلاقی","دیگر موارد"}));
mostCurrent._progressbar1.BringToFront();
_limit = (int) (0);
mostCurrent._item_su1.Initialize();
_isreqlimit = anywheresoftware.b4a.keywords.Common.False;

// scale the text size of every tagged label and button and convert its digits
_vv = new ConcreteViewWrapper();
BA.IterableList views = mostCurrent._activity.GetAllViewsRecursive();
int viewCount = views.getSize()
;int index = 0;
;
for (; index < viewCount;index++){
_vv.setObject((View)(views.Get(index)));
try { 
// A view without a tag makes getTag().equals throw. The catch below records the exception and
// moves on to the next view, so only views with a tag other than "null" are resized and converted.
if (_vv.getTag().equals("null")==false) { 
if (_vv.getObjectOrNull() instanceof TextView) { 
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((TextView)(_vv.getObject()));
mostCurrent._pncodehelper_ma._settextsize(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _l.getObject()),_l.getTextSize());
_l.setText(BA.ObjectToCharSequence(mostCurrent._pncodehelper_ma._convertenglishtofarsi(mostCurrent.activityBA,_l.getText())));
 }else if(_vv.getObjectOrNull() instanceof android.widget.Button) { 
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(_vv.getObject()));
mostCurrent._pncodehelper_ma._settextsize(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _b.getObject()),_b.getTextSize());
_b.setText(BA.ObjectToCharSequence(mostCurrent._pncodehelper_ma._convertenglishtofarsi(mostCurrent.activityBA,_b.getText())));
 };
 };
 } 
       catch (Exception e27) {
			processBA.setLastException(e27); };
 }
;
// The first load keeps the existing (empty) list and runs as a first load, because _isreqlimit was
// just set false.
_getposts(mostCurrent._main2._subj,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bannerad.Initialize(mostCurrent.activityBA);
// The banner is 50 dip tall, fills the width (-1) and has its top 50 dip above the bottom of the
// screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (-1),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back while the report panel is showing only hides the panel and consumes the key. Any other case
// returns false, so HandleKeyDelayed finishes the activity on back.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._panelreport.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelreport.SetVisibleAnimated((int) (250),anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _backbtn_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _btnrefresh_click() throws Exception{
// Resets paging to the first page and reloads with a cleared list, as a pull-to-refresh does.
_limit = (int) (0);
_isreqlimit = anywheresoftware.b4a.keywords.Common.False;
_getposts(mostCurrent._main2._subj,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Paging request: with "همه" as the subject it sends ac=5 and no subject, any other subject sends
 * ac=4 plus the subject. It asks for rows _limit.._limit+20; _lv_su1_onscrolled advances _limit by 20
 * before each further page, so starting from 0 the calls send 0..20, 20..40, 40..60.
 */
public static String  _getposts(String _sub,boolean _rmitems) throws Exception{
aghajari.retrofit.Retrofit _r = null;
anywheresoftware.b4a.objects.collections.Map _p = null;
try { 
// A refresh empties the list and notifies the adapter before the request is sent, so old rows do
// not stay mixed with the new ones.
if (_rmitems) { 
mostCurrent._item_su1.Clear();
mostCurrent._lv_su1.getAdapter2().NotifyDataSetChanged();
mostCurrent._progressbar1.BringToFront();
 };
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("46160392",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
// Only a first load swaps the refresh button for the progress bar. A page load leaves the screen
// as it is and shows a toast from _lv_su1_onscrolled instead.
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_r = new aghajari.retrofit.Retrofit();
_r.Initialize2(processBA,mostCurrent._main._baseurl);
_p = new anywheresoftware.b4a.objects.collections.Map();
_p.Initialize();
anywheresoftware.b4a.keywords.Common.LogImpl("46160405",_sub,(int) (0));
if ((_sub).equals("همه")) { 
_p.Put((Object)("ac"),(Object)("5"));}
else {
_p.Put((Object)("ac"),(Object)("4"));
_p.Put((Object)("subject"),(Object)(_sub));};
_p.Put((Object)("limitfrom"),(Object)(_limit));
_p.Put((Object)("limitto"),(Object)(_limit+20));
// The event name "getPosts" routes the reply to _getposts_onnext or _getposts_onerror.
_r.Post("getPosts","/WhatsappLink/newwhatapplink.php",(java.util.Map)(_p.getObject()));
return "";
}
/**
 * A failed first load restores the refresh button. A failed page load shows a toast, moves _limit
 * back to that page and clears _islast so scrolling can retry it.
 */
public static String  _getposts_onerror(String _error,int _code) throws Exception{
// In both branches the screen is left ready for another attempt.
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._refresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ناموفق!"),anywheresoftware.b4a.keywords.Common.False);
_limit = (int) (_limit-20);
_islast = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Parses the reply as a JSON array of objects and appends each object, as a map, to _item_su1. The
 * rows appear in the order the server returned them.
 */
public static String  _getposts_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.List _l1 = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
Amir_RVAdapter _adp = null;
// The refresh spinner and progress bar are stopped before anything else, so they also stop when
// parsing fails or no rows come back.
mostCurrent._refresh.setRefreshing(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// A reply of five characters or fewer is treated as "no rows". It takes the same path as a parse
// failure.
if (_response.getString().length()>5) { 
try { 
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_response.getString());
_l1 = new anywheresoftware.b4a.objects.collections.List();
_l1.setObject((java.util.List)(_json.NextArray().getObject()));
_m = new anywheresoftware.b4a.objects.collections.Map();
{
final anywheresoftware.b4a.BA.IterableList items = _l1;
final int itemCount = items.getSize()
;int index = 0;
;
for (; index < itemCount;index++){
_m.setObject((Map.MyMap)(items.Get(index)));
mostCurrent._item_su1.Add((Object)(_m.getObject()));
 }
};
// A first load sets a new adapter, which makes the list ask for its count and rows again from the
// start. A page load only notifies the existing adapter of the rows just appended.
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lv_su1.setColor((int) (-394759));
_adp = new Amir_RVAdapter();
_adp.Initialize(processBA,"LV_Su1",_adp.LOOP_NEVER);
mostCurrent._lv_su1.setAdapter((RecyclerView.Adapter)(_adp.getObject()));
 }else {
mostCurrent._lv_su1.getAdapter2().NotifyDataSetChanged();
 };
// Clears the in-flight flag, so the next scroll to the end can request the following page.
_islast = anywheresoftware.b4a.keywords.Common.False;
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
anywheresoftware.b4a.keywords.Common.LogImpl("46291483",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
// A failed first load brings back the refresh button with a long toast. A failed page load clears
// _islast and shows a short toast, but keeps _limit raised.
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("هیچ گروهی یافت نشد"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_islast = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("گروه جدیدی وجود ندارد"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 }else {
if (_isreqlimit==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("هیچ گروهی یافت نشد"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_islast = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("گروه جدیدی وجود ندارد"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Raised as the "globals" sub before activity_create. It creates fresh wrappers for every view
 * field and resets the paging state for each new instance.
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
mostCurrent._title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_lastheight = 0;
mostCurrent._line2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._line1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sharetext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._reporttext = new anywheresoftware.b4a.objects.LabelWrapper();
_islast = false;
_isreqlimit = false;
mostCurrent._panelreport = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._spinnerdalil = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._edittextname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittextemail = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittexttozihat = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._labelreporttitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sendreport = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bannerad = new b4a.garrevo.wrapper.GarrevoBannerAds();
return "";
}
/**
 * Shakes the tapped label, then opens the link that _lv_su1_oncreateviewholder put in its tag with
 * a VIEW intent.
 */
public static String  _lblozviat_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _mview = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_mview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_mview.setObject((android.view.View)(_lbl.getObject()));
mostCurrent._pncodehelper_ma._shakeani(mostCurrent.activityBA,_mview);
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,BA.ObjectToString(_lbl.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
public static int  _lv_su1_getitemcount() throws Exception{
if (true) return mostCurrent._item_su1.getSize();
return 0;
}
/**
 * Each position gets its own view type, so a holder built for one position is only reused for that
 * same position. This is why the row content is filled in when the holder is created rather than
 * when it is bound.
 */
public static int  _lv_su1_getitemviewtype(int _position) throws Exception{
if (true) return _position;
return 0;
}
public static String  _lv_su1_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _pos) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panelc = null;
anywheresoftware.b4a.objects.LabelWrapper _lblht = null;
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_panelc = new anywheresoftware.b4a.objects.PanelWrapper();
// Child 0 of the holder is the row panel, and child 2 of that panel is the description label whose
// tag holds the extra height.
_panelc.setObject((android.view.ViewGroup)(_holder.GetView((int) (0)).getObject()));
_lblht = new anywheresoftware.b4a.objects.LabelWrapper();
_lblht.setObject((android.widget.TextView)(_panelc.GetView((int) (2)).getObject()));
// the extra height of the description label is kept in its tag
_holder.setHeight((int) BA.ObjectToNumber(_lblht.getTag())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
// Each bound row slides in from one screen width to the left over 400 ms.
_a.InitializeTranslate(mostCurrent.activityBA,"ani",-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(float) (0),(float) (0),(float) (0));
_a.setDuration((long) (400));
_a.Start((android.view.View)(_holder.getObject()));
return "";
}
/**
 * Loads the "lyrec" layout into the holder and fills it from the map at _pos. After the load, the
 * shared fields such as _lbltext and _lblname refer to this holder's views, so each use of them
 * below applies to this row only.
 */
public static String  _lv_su1_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _pos) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mline = null;
Amir_Glide _gl = null;
String _tf = "";
StringUtils _su = null;
int _oldheight = 0;
_mline = new anywheresoftware.b4a.objects.collections.Map();
_mline.setObject((Map.MyMap)(mostCurrent._item_su1.Get(_pos)));
_holder.LoadLayout("lyrec",mostCurrent.activityBA);
mostCurrent._pncodehelper_ma._settextsize(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._lbltext.getObject()),mostCurrent._lbltext.getTextSize());
mostCurrent._lbltext.setText(BA.ObjectToCharSequence(_mline.Get((Object)("description"))));
mostCurrent._lblname.setText(BA.ObjectToCharSequence(_mline.Get((Object)("name"))));
mostCurrent._pncodehelper_ma._settextsize(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._lblname.getObject()),mostCurrent._lblname.getTextSize());
mostCurrent._lblname.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblname.setEllipsize("END");
mostCurrent._lblcat.setText(BA.ObjectToCharSequence(_mline.Get((Object)("subject"))));
mostCurrent._pncodehelper_ma._settextsize(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._lblcat.getObject()),mostCurrent._lblcat.getTextSize());
mostCurrent._lblcat.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
// The subject label is exactly as wide as its text, plus 4 dip. For example, a measured result of
// 140 px at density 2 gives a width of 148 px.
mostCurrent._lblcat.setWidth((int) (Double.parseDouble(_measuretext(BA.ObjectToString(_mline.Get((Object)("subject"))),(int) (mostCurrent._lblcat.getTextSize()),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), mostCurrent._lblcat.getTypeface())))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// Right-aligns the subject label inside panelcontent, with a 4%x margin.
mostCurrent._lblcat.setLeft((int) (mostCurrent._panelcontent.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)-mostCurrent._lblcat.getWidth()));
mostCurrent._lblprofile.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._lblprofile.setTag(anywheresoftware.b4a.keywords.Common.Null);
try { 
// The asset placeholder image is shown first and is replaced when the image for the row's id
// arrives. If any step throws, the error is logged and the placeholder stays.
mostCurrent._lblprofile.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"noimg.png",mostCurrent._lblprofile.getWidth(),mostCurrent._lblprofile.getHeight()).getObject()));
_gl = new Amir_Glide();
_gl.Initializer(processBA).Default();
_gl.Load("http://links.example/WhatsappLink/image/"+BA.ObjectToString(_mline.Get((Object)("id")))+".jpg").Apply(_gl.getRO().Transform(_gl.getRO().TR.CenterCrop().RoundedCorners((int) (360),(int) (0)))).Into(mostCurrent._lblprofile.getObject());
_gl.getGlide().ClearMemory();
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
anywheresoftware.b4a.keywords.Common.LogImpl("46619167",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
_tf = BA.ObjectToString(_mline.Get((Object)("tf")));
// The VIP label is shown only when the row's "tf" field is the string "2".
mostCurrent._viplbl.setVisible(_tf.equals("2"));
// The buttons carry their row's data in their tags: the report button holds the whole map, and
// share holds the name and link on two lines. The click handlers read these tags back.
mostCurrent._reportbtn.setTag(_mline.getObject());
mostCurrent._sharebtn.setTag((Object)(BA.ObjectToString(_mline.Get((Object)("name")))+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(_mline.Get((Object)("link")))));
mostCurrent._lblozviat.setTag(_mline.Get((Object)("link")));
mostCurrent._panelcontent.setTag(_mline.Get((Object)("link")));
// grow the description label to fit its text and move the footer views down by the same amount
_su = new StringUtils();
_oldheight = mostCurrent._lbltext.getHeight();
// For example, with an old height of 100 and a measured height of 160, the label becomes 160 tall,
// the panel grows by 60 and _lastheight is 60. line2 then moves to 15 dip below the label's
// bottom, and the buttons and subject sit 3%x above the panel's new bottom.
if (_su.MeasureMultilineTextHeight((TextView) mostCurrent._lbltext.getObject(),BA.ObjectToCharSequence(mostCurrent._lbltext.getText()))>_oldheight) { 
mostCurrent._lbltext.setHeight(_su.MeasureMultilineTextHeight((TextView) mostCurrent._lbltext.getObject(),BA.ObjectToCharSequence(mostCurrent._lbltext.getText())));
mostCurrent._panelcontent.setHeight((int) (mostCurrent._panelcontent.getHeight()+mostCurrent._lbltext.getHeight()-_oldheight));
_lastheight = (int) (mostCurrent._lbltext.getHeight()-_oldheight);
mostCurrent._line2.setTop((int) (mostCurrent._lbltext.getHeight()+mostCurrent._lbltext.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
mostCurrent._sharebtn.setTop((int) (mostCurrent._panelcontent.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)-mostCurrent._sharebtn.getHeight()));
mostCurrent._sharetext.setTop((int) (mostCurrent._sharebtn.getHeight()+mostCurrent._sharebtn.getTop()));
mostCurrent._reportbtn.setTop((int) (mostCurrent._panelcontent.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)-mostCurrent._reportbtn.getHeight()));
mostCurrent._reporttext.setTop((int) (mostCurrent._reportbtn.getHeight()+mostCurrent._reportbtn.getTop()));
mostCurrent._lblcat.setTop((int) (mostCurrent._panelcontent.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)-mostCurrent._lblcat.getHeight()));
 }else {
// A text that already fits stores 0, so the row keeps its base height when bound.
_lastheight = (int) (0);
 };
mostCurrent._lbltext.setTag((Object)(_lastheight));
return "";
}
public static String  _lv_su1_onscrolled(int _dx,int _dy) throws Exception{
// A new page is requested only when the last row is fully visible, no page request is pending, and
// the list holds at least 12 rows. A first page shorter than that never triggers paging.
if (mostCurrent._lv_su1.GetVisibleItemPosition(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True)==mostCurrent._item_su1.getSize()-1 && _islast==anywheresoftware.b4a.keywords.Common.False && mostCurrent._item_su1.getSize()-1>10) { 
_islast = anywheresoftware.b4a.keywords.Common.True;
// _limit is raised here only, so each scroll-triggered page starts where the last one ended:
// after the first page (0..20) this makes it 20, and the request asks for 20..40.
_limit = (int) (_limit+20);
_isreqlimit = anywheresoftware.b4a.keywords.Common.True;
_getposts(mostCurrent._main2._subj,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("بارگذاری..."),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Measures the width of the text in the given typeface and size on a canvas over the activity. It
 * returns that width plus 10 dip as a number string, which the caller parses back.
 */
public static String  _measuretext(String _text,int _fontsize,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
float[] _size = null;
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvas.Initialize((android.view.View)(mostCurrent._activity.getObject()));
_size = new float[(int) (2)];
;
_size[(int) (0)] = (float) (_canvas.MeasureStringWidth(_text,_tf.getObject(),_fontsize));
_size[(int) (1)] = (float) (_canvas.MeasureStringHeight(_text,_tf.getObject(),(float) (_fontsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)))));
if (true) return BA.NumberToString((_size[(int) (0)])+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
return "";
}
public static String  _panelcontent_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// Opens the row's link, stored in the panel's tag, with a VIEW intent.
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,BA.ObjectToString(_p.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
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
public static String  _refresh_onrefreshcomplete() throws Exception{
// After a refresh completes, the refresh indicator is rebuilt with the same colour that
// _activity_create used.
mostCurrent._refresh.UpdateView().MaterialRefreshView().Color((int) (-15608991)).Build();
return "";
}
public static String  _refresh_onrefreshstart() throws Exception{
_limit = (int) (0);
_isreqlimit = anywheresoftware.b4a.keywords.Common.False;
_getposts(mostCurrent._main2._subj,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Fills the report panel for the tapped row from the map in the button's tag. It clears the three
 * text fields, resets the spinner to its placeholder, and stores the row id on the send button
 * before showing the panel.
 */
public static String  _reportbtn_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _mview = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_mview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_mview.setObject((android.view.View)(_lbl.getObject()));
mostCurrent._pncodehelper_ma._shakeani(mostCurrent.activityBA,_mview);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((Map.MyMap)(_lbl.getTag()));
mostCurrent._labelreporttitle.setText(BA.ObjectToCharSequence("گزارش لینک: "+BA.ObjectToString(_m.Get((Object)("name")))));
mostCurrent._edittextemail.setText(BA.ObjectToCharSequence(""));
mostCurrent._edittextname.setText(BA.ObjectToCharSequence(""));
mostCurrent._edittexttozihat.setText(BA.ObjectToCharSequence(""));
mostCurrent._spinnerdalil.setSelectedIndex((int) (0));
mostCurrent._sendreport.setTag(_m.Get((Object)("id")));
mostCurrent._panelreport.SetVisibleAnimated((int) (250),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _searchbtn_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._searchac.getObject()));
return "";
}
public static String  _sendrep_onerror(String _error,int _code) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ناموفق"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _sendrep_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Only a reply of exactly "1", after trimming, counts as success and closes the panel. Any other
// reply keeps the panel open with its entries, so the user can send it again.
if ((_response.getString().trim()).equals("1")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("گزارش ارسال شد"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelreport.SetVisibleAnimated((int) (250),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ناموفق"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _sendreport_click() throws Exception{
aghajari.retrofit.Retrofit _r = null;
anywheresoftware.b4a.objects.collections.Map _p = null;
// A reason other than the placeholder must be chosen, and the message, name and email must each be
// non-blank after trimming. If any of these is missing, the user gets a toast and nothing is sent.
if (mostCurrent._spinnerdalil.getSelectedIndex()!=0 && mostCurrent._edittexttozihat.getText().trim().equals("")==anywheresoftware.b4a.keywords.Common.False && mostCurrent._edittextname.getText().trim().equals("")==anywheresoftware.b4a.keywords.Common.False && mostCurrent._edittextemail.getText().trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_r = new aghajari.retrofit.Retrofit();
_r.Initialize2(processBA,mostCurrent._main._baseurl);
_p = new anywheresoftware.b4a.objects.collections.Map();
_p.Initialize();
_p.Put((Object)("ac"),(Object)("6"));
_p.Put((Object)("reason"),(Object)(mostCurrent._spinnerdalil.getSelectedItem()));
_p.Put((Object)("name"),(Object)(mostCurrent._edittextname.getText()));
_p.Put((Object)("email"),(Object)(mostCurrent._edittextemail.getText()));
_p.Put((Object)("massage"),(Object)(mostCurrent._edittexttozihat.getText()));
// The post id comes from the tag that _reportbtn_click set, and the user id comes from
// pncodehelper_ma._getandroid_id.
_p.Put((Object)("id_links"),mostCurrent._sendreport.getTag());
_p.Put((Object)("id_user"),(Object)(mostCurrent._pncodehelper_ma._getandroid_id(mostCurrent.activityBA)));
_r.Post("sendrep","/WhatsappLink/newwhatapplink.php",(java.util.Map)(_p.getObject()));
// The progress dialog stays up until _sendrep_onnext or _sendrep_onerror hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("درحال ارسال گزارش..."));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفاً تمامی موارد بالا را پر کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _sharebtn_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _mview = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Shares the name and link text that _lv_su1_oncreateviewholder stored in the button's tag.
mostCurrent._pncodehelper_ma._sharetext(mostCurrent.activityBA,BA.ObjectToString(_lbl.getTag()));
_mview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_mview.setObject((android.view.View)(_lbl.getObject()));
mostCurrent._pncodehelper_ma._shakeani(mostCurrent.activityBA,_mview);
return "";
}
/**
 * Sets the view to a fixed number of lines and ends any text that does not fit with an ellipsis.
 */
public void limittext(TextView view, int lines) {
	view.setLines(lines);
	view.setEllipsize(TextUtils.TruncateAt.END);
}
}
