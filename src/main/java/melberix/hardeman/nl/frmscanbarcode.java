/*
 * Runs a camera screen that scans linear barcodes and hands the result back to the screen that
 * opened it. The Android lifecycle methods at the top pass into the framework dispatcher
 * (processBA), which calls the underscore subs below. Activity_Create gets the camera permission,
 * builds the detector and starts the camera; every preview frame then goes through
 * _camera1_preview to the detector. A hit flows to FoundBarcode, which stops the camera and checks
 * the text in VerwerkBarcode, then either starts the return screen or shows a message. State lives
 * in static fields and modsupport's gapp object, so the subs rely on mostCurrent being the live
 * instance.
 */
package melberix.hardeman.nl;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;

public class frmscanbarcode extends Activity implements B4AActivity{
	/**
	 * The instance that lifecycle callbacks and the static subs act on. It is set in onCreate and
	 * onResume, and cleared in onPause unless dontPause is set.
	 */
	public static frmscanbarcode mostCurrent;
	/**
	 * Guards WaitForLayout so that afterFirstLayout runs once for each onCreate, which resets it
	 * to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create event of the process has been raised, and is
	 * passed to that event as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide dispatcher that the first onCreate creates and later instances reuse. Every
	 * event raised from this class goes through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static boolean dontPause;
    /**
     * Weak link to an instance that paused without finishing, so that a later onCreate can finish
     * it. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress handler exists. Null means it has not been looked up
     * yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA and loads the handler table.
		// Later instances reuse it and finish a stale predecessor instead.
		if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "melberix.hardeman.nl", "melberix.hardeman.nl.frmscanbarcode");
            processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmscanbarcode).");
				p.finish();
			}
		}
        // Stays marked as paused until afterFirstLayout clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Drops the old activity link. afterFirstLayout sets the new one once activityBA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Startup continues in WaitForLayout, which is posted here only when startFromActivity
		// returns true; the helper is also handed wl itself.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
        
    }
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while it waited for layout. Only the current
        // instance builds its context.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "melberix.hardeman.nl", "melberix.hardeman.nl.frmscanbarcode");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melberix.hardeman.nl.frmscanbarcode", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the activity globals. Then activity_create and
        // activity_resume are raised back to back. Activity_Create may still be waiting on the
        // permission or the camera when activity_resume arrives, which is what
        // _mbactivitycreateexecuting handles.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmscanbarcode) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If handling activity_create made another instance current, the resume steps are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmscanbarcode) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection, so it is only called on API 11 and up.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items are collected here and turned into real menu entries in onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists.
            // onOptionsItemSelected then routes android.R.id.home to that handler.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
            // A hook that returns true takes over the menu entirely.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
		// With no items added, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
                        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).
                            invoke(mi, 1);
                    }
                    
                } catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises <eventname>_click with its title as the sender. The event name is
			// lowercased using the framework's locale.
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
       if (processBA.subExists("activity_windowfocuschanged")) 
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
       
    }
	/**
	 * Bound to one menu item's event name. A click raises eventName_click and is always reported
	 * as handled.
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
     * Used in StartCamera when camex is initialized with the Camera1 event prefix.
     */
    public static Class<?> getObject() {
		return frmscanbarcode.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The handler lookup is done once per instance and then cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up the back key is handled in a later message rather than inside the
			// key callback. The key is reported as consumed right away, whatever the handler later
			// returns.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the handler immediately, so its result decides whether Android
				// also gets the key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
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
		/**
		 * Raises activity_keypress with the key code. A null or true result counts as handled. A
		 * false result on the back key finishes the activity; on any other key it returns false so
		 * Android handles the key.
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
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as keypress: a null or true result consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the new intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout runs, so a pause during startup raises no
        // event.
        if (_activity == null)
            return;
        // A stale instance does nothing here.
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frmscanbarcode) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmscanbarcode) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the pause event is still raised, but the process stays marked active
        // and mostCurrent is kept.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance left running in the background is remembered, so that the next onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the remembered predecessor, whichever instance it was.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Set before posting, so that ResumeMessage can check this instance is still current.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume one message later, and only if the instance it was made for is still
     * current. Holding it through a weak reference does not keep the activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            frmscanbarcode mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (frmscanbarcode) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
            
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes to the framework first. The hook receives only the request and result
		// codes, not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which resets this activity's per-instance fields in _globals.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		 // Each permission is raised as its own activity_permissionresult event with its name and
		 // a granted flag, which is true for a grant result of 0. The WaitFor in Activity_Create
		 // resumes on it.
		 for (int i = 0;i < permissions.length;i++) {
		     Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
		     processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		            
		 }
	}
    /**
     * Looks up the package's main class by name and runs its initializeProcessGlobals. Any
     * failure, including a missing class, is rethrown as an unchecked exception.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Process-wide list that VerwerkBarcode appends every processed scan to. Activity_Create clears it
 * on later visits or initializes it on first use.
 */
public static anywheresoftware.b4a.objects.collections.List _scannedlist = null;
public static int _mode = 0;
/**
 * Reflection wrapper used to call playTone and vibrateOnce on this class by name.
 */
public static anywheresoftware.b4j.object.JavaObject _nativeme = null;
public anywheresoftware.b4j.object.JavaObject _detector = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
/**
 * Name of the screen to start after an accepted scan. When it is empty, gapp._lastactivity is
 * started instead.
 */
public static String _returntoactivity = "";
public melberix.hardeman.nl.cameraexclass _camex = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpreview = null;
/**
 * Time of the last frame sent to the detector. Together with the 500 ms gap set in _globals, it
 * throttles decoding.
 */
public static long _lastpreview = 0L;
public static int _intervalbetweenpreviewsms = 0;
public melberix.hardeman.nl.ubuttons _usrbuttons = null;
/**
 * True from _startcamerashared until _stopcamera. It drives the retry button and the torch toggle.
 */
public static boolean _scanstarted = false;
/**
 * True while Activity_Create runs, so that Activity_Resume, raised right after it, does not start
 * the camera a second time.
 */
public static boolean _mbactivitycreateexecuting = false;
/**
 * Module references used by the subs below, mainly modsupport for app-wide state.
 */
public melberix.hardeman.nl.main _main = null;
public melberix.hardeman.nl.frmartikel _frmartikel = null;
public melberix.hardeman.nl.frmartikelmonteurbestellen _frmartikelmonteurbestellen = null;
public melberix.hardeman.nl.frmbarcode _frmbarcode = null;
public melberix.hardeman.nl.frmfileviewer _frmfileviewer = null;
public melberix.hardeman.nl.frmfotoview _frmfotoview = null;
public melberix.hardeman.nl.frmhelp _frmhelp = null;
public melberix.hardeman.nl.frminstellingen _frminstellingen = null;
public melberix.hardeman.nl.frminternebestelling _frminternebestelling = null;
public melberix.hardeman.nl.frmpickitem _frmpickitem = null;
public melberix.hardeman.nl.frmpicklist _frmpicklist = null;
public melberix.hardeman.nl.frmregistreer _frmregistreer = null;
public melberix.hardeman.nl.frmscanartikelen _frmscanartikelen = null;
public melberix.hardeman.nl.frmscantekst _frmscantekst = null;
public melberix.hardeman.nl.frmstapelafmelden _frmstapelafmelden = null;
public melberix.hardeman.nl.frmtransportaanmelden _frmtransportaanmelden = null;
public melberix.hardeman.nl.frmverkoop _frmverkoop = null;
public melberix.hardeman.nl.frmvoorraadmutatie _frmvoorraadmutatie = null;
public melberix.hardeman.nl.frmzetwerkbestelling _frmzetwerkbestelling = null;
public melberix.hardeman.nl.frmzoekartikelen _frmzoekartikelen = null;
public melberix.hardeman.nl.frmzoekenalgemeen _frmzoekenalgemeen = null;
public melberix.hardeman.nl.frmzoekinternebestellingen _frmzoekinternebestellingen = null;
public melberix.hardeman.nl.frmzoekklanten _frmzoekklanten = null;
public melberix.hardeman.nl.frmzoekorders _frmzoekorders = null;
public melberix.hardeman.nl.frmzoektransporten _frmzoektransporten = null;
public melberix.hardeman.nl.modcamera _modcamera = null;
public melberix.hardeman.nl.moddate _moddate = null;
public melberix.hardeman.nl.moderrors _moderrors = null;
public melberix.hardeman.nl.modhardeman _modhardeman = null;
public melberix.hardeman.nl.modimage _modimage = null;
public melberix.hardeman.nl.modmagazijn _modmagazijn = null;
public melberix.hardeman.nl.modmain _modmain = null;
public melberix.hardeman.nl.modnet _modnet = null;
public melberix.hardeman.nl.modsupport _modsupport = null;
public melberix.hardeman.nl.moduisupport _moduisupport = null;
public melberix.hardeman.nl.scanbarcode _scanbarcode = null;
public melberix.hardeman.nl.sizetofit _sizetofit = null;
public melberix.hardeman.nl.starter _starter = null;
public melberix.hardeman.nl.httputils2service _httputils2service = null;
/**
 * Starts the Activity_Create state machine. It runs up to its first wait, and the rest continues
 * when that event arrives.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Activity_Create as a state machine. The state field holds where to continue; each WaitFor saves
 * the next state and returns. resume is then called again with the event's arguments in result.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(melberix.hardeman.nl.frmscanbarcode parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
melberix.hardeman.nl.frmscanbarcode parent;
boolean _firsttime;
boolean _result = false;
String _permission = "";
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Set first so that an activity_resume arriving during the waits below returns early.
_mbactivitycreateexecuting = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.LoadLayout("frmScanBarcode",mostCurrent.activityBA);
if (true) break;

case 1:
this.state = 6;
if (mostCurrent._modsupport._gapp._darktheme) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 if (true) break;

case 5:
this.state = 6;
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 if (true) break;

case 6:
this.state = 7;
// Builds the button bar with close, retry and lamp buttons, each 20 percent of the screen width.
// ExecuteItem dispatches them by id. Retry stays hidden until scanning stops without a result.
mostCurrent._usrbuttons._initialiseer(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._usrbuttons._setlastleft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._usrbuttons._buttonbreedte = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA);
mostCurrent._usrbuttons._addbutton("sluiten","sluiten");
mostCurrent._usrbuttons._addbutton("opnieuw","opnieuw");
mostCurrent._usrbuttons._addbutton("lamp","lamp");
mostCurrent._usrbuttons._getbutton("opnieuw").setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._usrbuttons._progressbartop = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 7:
this.state = 12;
// The list is process-wide, so a second visit clears the earlier scans instead of making a new
// list.
if (_scannedlist.IsInitialized()) { 
this.state = 9;
;}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_scannedlist.Clear();
 if (true) break;

case 11:
this.state = 12;
_scannedlist.Initialize();
 if (true) break;

case 12:
this.state = 13;
// Defaults to granted, so the camera path runs when the permission is already held.
_result = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 13:
this.state = 16;
if (anywheresoftware.b4a.keywords.Common.Not(_rp.Check("android.permission.CAMERA"))) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
// Waits for the activity_permissionresult raised by onRequestPermissionsResult. result[0] is the
// permission name and result[1] is whether it was granted.
_rp.CheckAndRequest(processBA,"android.permission.CAMERA");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 26;
return;
case 26:
this.state = 16;
_permission = (String) result[0];
_result = (Boolean) result[1];
;
 if (true) break;

case 16:
this.state = 25;
if (_result) { 
this.state = 18;
}else {
this.state = 24;
}if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 22;
// _nativeme is a process global, so it is bound to a context only on the first create.
if (_firsttime) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
_nativeme.InitializeContext(processBA);
 if (true) break;

case 22:
this.state = 25;
// The detector looks only for these four formats. Each name must match a static field of the
// Barcode class, because _createdetector reads the fields by name.
_createdetector(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("CODE_128"),(Object)("CODE_39"),(Object)("CODE_93"),(Object)("ITF")}));
mostCurrent._pnlpreview.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Waits until StartCamera completes. result[0] is true only when the preview started.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _startcamera());
this.state = 27;
return;
case 27:
this.state = 25;
_bready = (Boolean) result[0];
;
 if (true) break;

case 24:
this.state = 25;
// On denial a toast is shown and the sub returns without reaching state 25, so
// _mbactivitycreateexecuting and the stored barcode keep their current values.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Permission not granted"),anywheresoftware.b4a.keywords.Common.True);
return;

case 25:
this.state = -1;
// Clears any earlier scan so that Activity_Resume does not close the screen at once. The flag
// reset then lets later resumes through.
mostCurrent._modsupport._gapp._laatstgescandebarcode = "";
_mbactivitycreateexecuting = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

            }
        }
    }
}
/**
 * Releases the camera whenever the screen leaves the foreground. _stopcamera has just set
 * _scanstarted to False, so the retry button is made visible on every pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._pnlpreview.setVisible(anywheresoftware.b4a.keywords.Common.False);
_stopcamera();
if ((anywheresoftware.b4a.keywords.Common.Not(_scanstarted))) { 
mostCurrent._usrbuttons._getbutton("opnieuw").setVisible(anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Empty body. The permission result is taken by the WaitFor in Activity_Create.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(melberix.hardeman.nl.frmscanbarcode parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmscanbarcode parent;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// Skipped while Activity_Create is still running, because that sub starts the camera itself.
if (_mbactivitycreateexecuting) { 
this.state = 3;
;}if (true) break;

case 3:
this.state = 4;
if (true) return ;
 if (true) break;

case 4:
this.state = 13;
// A stored barcode means the scan is done, so the screen closes.
if (_scannedlistbevatgenoeg()) { 
this.state = 6;
;}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 13;
mostCurrent._activity.Finish();
 if (true) break;

case 8:
this.state = 9;
if (true) break;

case 9:
this.state = 12;
// Restarts the camera on return, since _activity_pause released it.
if ((anywheresoftware.b4a.keywords.Common.Not(_scanstarted))) { 
this.state = 11;
;}if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _startcamera());
this.state = 14;
return;
case 14:
this.state = 12;
_bready = (Boolean) result[0];
;
 if (true) break;

case 12:
this.state = 13;
;
 if (true) break;

case 13:
this.state = -1;
;
 if (true) break;

            }
        }
    }
}
/**
 * Reads gapp._laatstgescandebarcode, not _scannedlist. Any non-empty value returns True, for
 * example right after VerwerkBarcode stores a scan.
 */
public static boolean  _scannedlistbevatgenoeg() throws Exception{
if ((mostCurrent._modsupport._gapp._laatstgescandebarcode.equals("") == false)) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Starts StartCamera and returns its wrapper. Callers pass the wrapper to WaitFor("complete") to
 * get the boolean the sub finishes with.
 */
public static Common.ResumableSubWrapper  _startcamera() throws Exception{
ResumableSub_StartCamera rsub = new ResumableSub_StartCamera(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Every path returns from state 3 or 5 with true or false, so waiters get a boolean.
 */
public static class ResumableSub_StartCamera extends BA.ResumableSub {
public ResumableSub_StartCamera(melberix.hardeman.nl.frmscanbarcode parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmscanbarcode parent;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// _scanstarted is set before the camera opens, so a failed open must go through _stopcamera to
// clear it again.
_startcamerashared();
mostCurrent._camex._initialize(mostCurrent.activityBA,mostCurrent._pnlpreview,anywheresoftware.b4a.keywords.Common.False,getObject(),"Camera1");
// camex raises Camera1-prefixed events. The wait ends on camera1_ready, with the open result in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("camera1_ready", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_success = (Boolean) result[0];
;
if (true) break;

case 1:
this.state = 6;
if (_success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// Parameters are set and committed before the preview starts. Frames then arrive in
// _camera1_preview.
mostCurrent._camex._setcontinuousautofocus();
mostCurrent._camex._commitparameters();
mostCurrent._camex._startpreview();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,true);
return;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error opening camera"),anywheresoftware.b4a.keywords.Common.True);
_stopcamera();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,false);
return;

case 6:
this.state = -1;
;
 if (true) break;

            }
        }
    }
}
public static String  _startcamerashared() throws Exception{
mostCurrent._pnlpreview.setVisible(anywheresoftware.b4a.keywords.Common.True);
_scanstarted = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Releases camex only if it was initialized, so this can run before any camera was opened, as in a
 * pause after a denied permission.
 */
public static String  _stopcamera() throws Exception{
_scanstarted = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pnlpreview.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._camex.IsInitialized()) { 
mostCurrent._camex._release();};
return "";
}
/**
 * Validates and records a scan for the screen named in gapp._lastactivity. The wrapper completes
 * with true to accept the scan, or false to reject it with the reason in
 * gapp._laatstgescandeerror.
 */
public static Common.ResumableSubWrapper  _verwerkbarcode(String _values) throws Exception{
ResumableSub_VerwerkBarcode rsub = new ResumableSub_VerwerkBarcode(null,_values);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_VerwerkBarcode extends BA.ResumableSub {
public ResumableSub_VerwerkBarcode(melberix.hardeman.nl.frmscanbarcode parent,String _values) {
this.parent = parent;
this._values = _values;
}
melberix.hardeman.nl.frmscanbarcode parent;
String _values;
String _sordernr = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 28;
// From here on, any exception jumps to state 27, which completes with false. A catchState of 0
// means exceptions are rethrown.
this.catchState = 27;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 27;
// Stored before any check. Even a rejected scan is therefore added to _scannedlist and makes
// _scannedlistbevatgenoeg return True.
mostCurrent._modsupport._gapp._laatstgescandeerror = "";
mostCurrent._modsupport._gapp._laatstgescandebarcode = _values;
_scannedlist.Add((Object)(_values));
if (true) break;

case 4:
this.state = 25;
// frmZoekOrders maps to 0, frmScanArtikelen to 1, and any other name to the default branch.
switch (BA.switchObjectToInt(mostCurrent._modsupport._gapp._lastactivity,"frmZoekOrders","frmScanArtikelen")) {
case 0: {
this.state = 6;
if (true) break;
}
case 1: {
this.state = 12;
if (true) break;
}
default: {
this.state = 14;
if (true) break;
}
}
if (true) break;

case 6:
this.state = 7;
_sordernr = "";
if (true) break;

case 7:
this.state = 10;
if (_values.length()>4) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// Strips 4 characters from each end, so a 12-character scan ABCD1234WXYZ gives order number 1234.
// For 5 to 7 characters the end index falls below the start, substring throws, and the catch path
// completes with false. Scans of 4 or fewer characters skip this step and complete with true with
// no order number set.
_sordernr = _values.substring((int) (4),(int) (_values.length()-4));
// The order number is passed to the order search screen through its fields. Only this branch sets
// them.
mostCurrent._frmzoekorders._veldnaam = "OrderNr";
mostCurrent._frmzoekorders._veldwaarde = _sordernr;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,true);
return;

case 10:
this.state = 25;
;
if (true) break;

case 12:
// frmScanArtikelen accepts any scan unchanged.
this.state = 25;
;
if (true) break;

case 14:
this.state = 15;
;
if (true) break;

case 15:
this.state = 24;
// Among the remaining screens, only frmStapelAfmelden checks the content; all others accept any
// scan.
if (mostCurrent._modsupport._gapp._lastactivity.equals("frmStapelAfmelden")) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 23;
// The scan must start with modhardeman._barcodeprefixmachinec. Otherwise the error text is set and
// the result is false.
if (_values.startsWith(mostCurrent._modhardeman._barcodeprefixmachinec)) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,true);
return;

case 22:
this.state = 23;
mostCurrent._modsupport._gapp._laatstgescandeerror = "Geen geldige bok barcode";
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,false);
return;

case 23:
this.state = 24;
;
 if (true) break;

case 24:
this.state = 25;
;
 if (true) break;

case 25:
this.state = 28;
;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,true);
return;

case 27:
this.state = 28;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,false);
return;

case 28:
this.state = -1;
this.catchState = 0;
;
 if (true) break;

            }
        }
        catch (Exception e) {
            // With no protected region active, the exception propagates. Otherwise it is stored as
            // the last exception and the loop resumes at catchState.
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Click event from the button bar. The id of the pressed button picks the action in ExecuteItem.
 */
public static String  _usrbuttons_click() throws Exception{
_executeitem(mostCurrent._usrbuttons._selectedid());
return "";
}
public static void  _executeitem(String _xid) throws Exception{
ResumableSub_ExecuteItem rsub = new ResumableSub_ExecuteItem(null,_xid);
rsub.resume(processBA, null);
}
public static class ResumableSub_ExecuteItem extends BA.ResumableSub {
public ResumableSub_ExecuteItem(melberix.hardeman.nl.frmscanbarcode parent,String _xid) {
this.parent = parent;
this._xid = _xid;
}
melberix.hardeman.nl.frmscanbarcode parent;
String _xid;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 8;
// Maps opnieuw to 0, sluiten to 1 and lamp to 2. Any other id matches no case, and the sub ends at
// state 8.
switch (BA.switchObjectToInt(_xid,"opnieuw","sluiten","lamp")) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 7;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 8;
// Restarts scanning and waits until the camera has opened.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _startcamera());
this.state = 9;
return;
case 9:
this.state = 8;
_bready = (Boolean) result[0];
;
 if (true) break;

case 5:
this.state = 8;
mostCurrent._activity.Finish();
 if (true) break;

case 7:
this.state = 8;
_togglelamp();
 if (true) break;

case 8:
this.state = -1;
;
 if (true) break;

            }
        }
    }
}
/**
 * Called from _camera1_preview when a frame contains a barcode.
 */
public static void  _foundbarcode(String _scantext) throws Exception{
ResumableSub_FoundBarcode rsub = new ResumableSub_FoundBarcode(null,_scantext);
rsub.resume(processBA, null);
}
public static class ResumableSub_FoundBarcode extends BA.ResumableSub {
public ResumableSub_FoundBarcode(melberix.hardeman.nl.frmscanbarcode parent,String _scantext) {
this.parent = parent;
this._scantext = _scantext;
}
melberix.hardeman.nl.frmscanbarcode parent;
String _scantext;
long _tim = 0L;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The camera is stopped first, so the scan is processed with the preview released.
_stopcamera();
anywheresoftware.b4a.keywords.Common.LogImpl("035651587","B4A scan text = "+_scantext,0);
// playTone and vibrateOnce are the public methods at the end of this class, called by name through
// _nativeme, so renaming them breaks these calls. The vibration lasts 100 ms.
_nativeme.RunMethod("playTone",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_tim = (long) (100);
_nativeme.RunMethod("vibrateOnce",new Object[]{(Object)(_tim)});
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _verwerkbarcode(_scantext));
this.state = 23;
return;
case 23:
this.state = 1;
_bready = (Boolean) result[0];
;
if (true) break;

case 1:
this.state = 22;
if (_bready) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
// Accepted: the screen closes and starts _returntoactivity, or gapp._lastactivity when that field
// is empty.
mostCurrent._activity.Finish();
if (true) break;

case 4:
this.state = 9;
if (_returntoactivity.equals("")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._modsupport._gapp._lastactivity);
 if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_returntoactivity);
 if (true) break;

case 9:
this.state = 22;
;
 if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 15;
if (mostCurrent._modsupport._gapp._laatstgescandeerror.equals("") == false) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
// The error text goes to the status line, not the error display, because iserror is False.
_toonboodschap(mostCurrent._modsupport._gapp._laatstgescandeerror,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 15:
this.state = 18;
// VerwerkBarcode stored this scan in gapp._laatstgescandebarcode, so for a non-empty scan this
// check fails and the camera stays stopped. _scanstarted is then False, and the retry button is
// shown.
if (anywheresoftware.b4a.keywords.Common.Not(_scannedlistbevatgenoeg())) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _startcamera());
this.state = 24;
return;
case 24:
this.state = 18;
_bready = (Boolean) result[0];
;
 if (true) break;

case 18:
this.state = 21;
if (anywheresoftware.b4a.keywords.Common.Not(_scanstarted)) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
mostCurrent._usrbuttons._getbutton("opnieuw").setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 21:
this.state = 22;
;
 if (true) break;

case 22:
this.state = -1;
;
 if (true) break;

            }
        }
    }
}
/**
 * Empty body. camera1_ready is taken by the WaitFor in StartCamera.
 */
public static void  _camera1_ready(boolean _success) throws Exception{
}
/**
 * Empty body. complete is taken by the WaitFor calls on resumable subs.
 */
public static void  _complete(boolean _bready) throws Exception{
}
/**
 * Decodes preview frames, but only when more than _intervalbetweenpreviewsms has passed since the
 * last decoded frame. With _lastpreview at 10000 and a 500 ms gap, a frame at 10400 is dropped and
 * one at 10501 is decoded.
 */
public static String  _camera1_preview(byte[] _values) throws Exception{
anywheresoftware.b4j.object.JavaObject _frame = null;
anywheresoftware.b4j.object.JavaObject _bbuild = null;
anywheresoftware.b4j.object.JavaObject _bbuild1 = null;
melberix.hardeman.nl.cameraexclass._camerasize _cursize = null;
anywheresoftware.b4j.object.JavaObject _barcodes = null;
anywheresoftware.b4j.object.JavaObject _thiscode = null;
Object _bb = null;
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>_lastpreview+_intervalbetweenpreviewsms && mostCurrent._camex.IsInitialized()) { 
_bbuild = new anywheresoftware.b4j.object.JavaObject();
_bbuild1 = new anywheresoftware.b4j.object.JavaObject();
// ByteBuffer.wrap gives the frame builder a buffer view of the preview bytes without copying them.
_bbuild1 = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _bbuild1.InitializeStatic("java.nio.ByteBuffer").RunMethod("wrap",new Object[]{(Object)(_values)}));
_bbuild.InitializeNewInstance("com.google.android.gms.vision.Frame.Builder",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_cursize = mostCurrent._camex._getpreviewsize();
// no preview size known yet, skip this frame
if (_cursize.Width==0) { 
return "";};
// 842094169 is the NV21 image format
_bbuild.RunMethod("setImageData",new Object[]{(Object)(_bbuild1.getObject()),(Object)(_cursize.Width),(Object)(_cursize.Height),(Object)(842094169)});
_frame = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _bbuild.RunMethod("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
// detect returns a SparseArray of Barcode results. Only the first entry's rawValue is used.
_barcodes = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._detector.RunMethod("detect",new Object[]{(Object)(_frame.getObject())}));
// The timer is reset only after a frame reaches the detector. A frame skipped for lacking a
// preview size leaves it unchanged, so the next frame is tried at once.
_lastpreview = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
if ((int) BA.ObjectToNumber(_barcodes.RunMethod("size",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))>0) { 
_thiscode = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _barcodes.RunMethod("valueAt",new Object[]{(Object)(0)}));
_bb = _thiscode.GetField("rawValue");
_foundbarcode(BA.ObjectToString(_bb));
};
 };
return "";
}
/**
 * Builds the barcode detector for the named formats and stores it in _detector. An empty list
 * passes a mask of 0.
 */
public static String  _createdetector(List _formats) throws Exception{
anywheresoftware.b4j.object.JavaObject _ctxt = null;
anywheresoftware.b4j.object.JavaObject _builder = null;
String _barcodeclass = "";
anywheresoftware.b4j.object.JavaObject _barcodestatic = null;
int _barcodeformats = 0;
String _format = "";
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(processBA);
_builder = new anywheresoftware.b4j.object.JavaObject();
_builder.InitializeNewInstance("com.google.android.gms.vision.barcode.BarcodeDetector.Builder",new Object[]{(Object)(_ctxt.getObject())});
_barcodeclass = "com.google.android.gms.vision.barcode.Barcode";
_barcodestatic = new anywheresoftware.b4j.object.JavaObject();
_barcodestatic.InitializeStatic(_barcodeclass);
// combine the requested formats into one bit mask
final int groupLen = _formats.getSize();
for (int index = 0; index < groupLen; index++) {
_format = BA.ObjectToString(_formats.Get(index));
// Each name is read as a static int field of the Barcode class and ORed in. For example, CODE_128
// and CODE_39 give one mask with both flags set.
_barcodeformats = Bit.Or(_barcodeformats,(int)(BA.ObjectToNumber(_barcodestatic.GetField(_format))));
}
_builder.RunMethod("setBarcodeFormats",new Object[]{(Object)(_barcodeformats)});
mostCurrent._detector = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _builder.RunMethod("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
// A non-operational detector is still stored; only a toast reports the problem.
if (!BA.ObjectToBoolean(mostCurrent._detector.RunMethod("isOperational",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to create detector"),anywheresoftware.b4a.keywords.Common.True);
};
return "";
}
/**
 * Per-instance reset, raised from afterFirstLayout each time the activity is created. It creates
 * fresh detector, camera, panel and button bar objects and sets the 500 ms frame gap. It also sets
 * the create-running flag to True until Activity_Create ends.
 */
public static String  _globals() throws Exception{
mostCurrent._detector = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._camex = new melberix.hardeman.nl.cameraexclass();
_lastpreview = 0L;
_intervalbetweenpreviewsms = (int) (500);
mostCurrent._pnlpreview = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._usrbuttons = new melberix.hardeman.nl.ubuttons();
_scanstarted = anywheresoftware.b4a.keywords.Common.False;
_mbactivitycreateexecuting = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Values for the process-wide fields. Unlike _globals, afterFirstLayout does not reset them.
 */
public static String  _process_globals() throws Exception{
_scannedlist = new anywheresoftware.b4a.objects.collections.List();
_mode = 0;
_nativeme = new anywheresoftware.b4j.object.JavaObject();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_returntoactivity = "";
return "";
}
/**
 * Does nothing while the camera is stopped. Any flash mode other than torch, including auto,
 * switches to torch; torch switches to off.
 */
public static String  _togglelamp() throws Exception{
if (_scanstarted) { 
if ((mostCurrent._camex._getflashmode().equals("torch") == false)) { 
mostCurrent._camex._setflashmode("torch");
mostCurrent._camex._commitparameters();
 }else {
mostCurrent._camex._setflashmode("off");
mostCurrent._camex._commitparameters();
 };
 };
return "";
}
/**
 * Shows text in the button bar: iserror selects its error display, otherwise its status line.
 */
public static String  _toonboodschap(String _txtboodschap,boolean _iserror) throws Exception{
if (_iserror) { 
mostCurrent._usrbuttons._showerror(_txtboodschap);
 }else {
mostCurrent._usrbuttons._showstatus(_txtboodschap);
 };
return "";
}
/**
 * Polls every 5 ms until the root layout has a width. It then pins the layout params to the
 * measured size and runs afterFirstLayout once. Polling stops if mostCurrent is null or the flag
 * is already set.
 */
static class WaitForLayout implements Runnable {
public void run()  {
    if (!afterFirstLayout && mostCurrent != null) {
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
}
/**
 * Public so it can be called by name. repeat follows Vibrator.vibrate, where -1 plays the pattern
 * once. Nothing happens on a device without a vibrator.
 */
public void  vibratePattern(long[] pattern, int repeat) {
    Context context = BA.applicationContext;
    Vibrator vb = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    if (vb.hasVibrator()) {
         vb.vibrate(pattern, repeat);
    }
 }

/**
 * Cancels any running vibration on devices that have a vibrator.
 */
public void  vibrateCancel(int i) {
    Context context = BA.applicationContext;
    Vibrator vb = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    if (vb.hasVibrator()) {
         vb.cancel();
    }
 }

/**
 * Vibrates for i milliseconds if the device has a vibrator. FoundBarcode calls it with 100.
 */
public void  vibrateOnce(long i) {
    Context context = BA.applicationContext;
    Vibrator vb = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    if (vb.hasVibrator()) {
         vb.vibrate(i);
    }
 }

/**
 * Plays a short beep on the notification stream at volume 100 when a barcode is found.
 */
public void  playTone() {
    final ToneGenerator tg = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
    tg.startTone(ToneGenerator.TONE_PROP_BEEP);

 }




}
