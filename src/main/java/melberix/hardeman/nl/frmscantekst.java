/*
 * Runs a camera text-scanning screen. Once the camera permission is held, it starts a text
 * recognizer and lists the recognized lines when the view reports them. A tap on a line stores it
 * in modsupport._gapp._laatstgescandebarcode and closes the screen. The Android callbacks hand
 * everything to the static processBA, which raises the lowercase subs further down. onCreate waits
 * through WaitForLayout until the layout has a size, and only then does afterFirstLayout build
 * activityBA and raise globals, activity_create and activity_resume, in that order. The static
 * subs reach the views and modules through the static mostCurrent, so they need it to point at the
 * live instance.
 */
package melberix.hardeman.nl;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Every Android callback here either forwards to processBA.runHook or raises one of the event subs
 * below by its lowercase name.
 */
public class frmscantekst extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and set to null in onPause unless dontPause is set; the static
	 * subs below read every view through it.
	 */
	public static frmscantekst mostCurrent;
	/**
	 * False from onCreate until WaitForLayout first sees a non-zero width; once true, any further
	 * posted polls return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by all instances and by the static subs; it is created by the first onCreate of the
	 * process and never replaced.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Null until addMenuItem is first called; onCreateOptionsMenu then returns false and no menu
	 * is shown.
	 */
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Written in onPause for an instance that is not finishing and cleared in onDestroy of any
     * instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and processBA
     * unpaused.
     */
    public static boolean dontPause;
    /**
     * Null means activity_keypress has not been looked up yet; onKeyUpSubExist plays the same part
     * for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

@Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is created once per process and kept. Later instances reuse it and finish an
		// older instance that is still alive.
		if (processBA == null) {
			// The process-level BA gets the application context and no layout; the per-activity BA
			// with the layout is built later in afterFirstLayout.
			processBA = new BA(this.getApplicationContext(), null, null, "melberix.hardeman.nl", "melberix.hardeman.nl.frmscantekst");
			// Reads this class's subs into processBA, so that the later subExists and raiseEvent
			// calls can find them by name.
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        // The display density is stored once per process for BALayout scaling.
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// get() returns null once the old instance has been collected, and then nothing is
			// finished.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmscantekst).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout clears it, once the layout and activityBA exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must run before setContentView, or Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // Cleared so nothing points at an older instance's activityBA until afterFirstLayout sets
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // One runnable per create; it reads the static mostCurrent, not this instance, so a newer
        // create takes over the polling.
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to StarterHelper. The 5 ms poll starts here only when that call returns
        // true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // Width stays 0 until the first layout pass, so this polls every 5 ms. After that the
            // params are pinned to the measured size.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// The measured height and width are written into the layout params so the size seen on
			// the first pass stays fixed.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced mostCurrent during the wait. In that case this one
        // does nothing.
        if (this != mostCurrent)
			return;
		// The per-activity BA ties this activity and its layout to processBA; the static subs pass
		// it as mostCurrent.activityBA.
		activityBA = new BA(this, layout, processBA, "melberix.hardeman.nl", "melberix.hardeman.nl.frmscantekst");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The shared view id counter is reset before this instance creates any views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        // _activity becomes non-null only here, which onPause and onResume use to tell whether
        // create has finished.
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised once per process and CREATE hands both BAs and the
        // wrapper over, after which the wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melberix.hardeman.nl.frmscantekst", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Runs on every create; it delegates to main and rethrows any failure unchecked.
        initializeProcessGlobals();		
        // globals creates the view wrappers that LoadLayout in activity_create fills, so it must
        // run first.
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmscantekst) Create " + (isFirst ? "(first time)" : "") + " **");
        // The flag is passed as the firsttime argument of _activity_create.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// After the first create in this process, later creates report firsttime as false.
		isFirst = false;
		// activity_create may have led to another instance becoming current. The resume steps are
		// then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmscantekst) Resume **");
        // This resume comes straight after create; later resumes go through ResumeMessage instead.
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is called by reflection so the menu is
        // rebuilt after create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
	}
	/**
	 * Items are kept in the order added and become menu entries in that order.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
 		try {
            // The action bar home button is enabled by reflection only when the screen has an
            // activity_actionbarhomeclick sub; any reflection failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
	            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	            		getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true replaces the whole item-building step below.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false means no menu is shown when no items were added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			// menu.add(title) gives the item no id, so clicks reach the per-item listener rather
			// than onOptionsItemSelected.
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				java.lang.reflect.Method m = android.view.MenuItem.class.getMethod("setShowAsAction", int.class);
				// The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
				m.invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lowercased with BA.cul, and "_click" is appended when raised.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // android.R.id.home is the action bar home button, enabled in onCreateOptionsMenu.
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
    // The hook result is ignored, and true is always returned so the menu is shown.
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
       // The event is raised only when the sub exists, with the new focus state as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Other screens pass this class to StartActivity to open this screen.
     */
    public static Class<?> getObject() {
		return frmscantekst.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any event runs.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Looked up on the first key and cached for this instance.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, back is consumed at once and the keypress event runs later from
			// the handler. Its result can then only finish the activity, not fall back to default
			// handling.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// For keys other than back, or before API 18, the event runs at once and its
				// result decides whether default handling follows.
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
		public boolean runDirectly(int keyCode) {
			// The event's return value is cast to Boolean; a sub that returns nothing gives null.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the event consumed the key. False on back finishes the
			// activity, and other keys go to default handling.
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Key-up follows the same rule as key-down: null or true consumes the key, and false
			// passes it on.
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
        // The hook receives the new intent after it has been stored.
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout, so a pause during the layout wait raises no
        // event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frmscantekst) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmscantekst) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause the pause event is raised, but the activity stays current and unpaused.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept weakly so the next onCreate can finish this instance. A finishing instance is not
        // kept.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// This clears the reference even when a different instance is being destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // mostCurrent is set before the check so the posted ResumeMessage sees this instance.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised directly, so it runs after onResume returns.
        	// ResumeMessage drops it if another instance became current meanwhile.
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
            // mostCurrent is read into mc once, so the checks and the event use the same instance.
            frmscantekst mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmscantekst) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // processBA receives the full result. The hook gets only the two codes, not the data
         // intent.
         processBA.onActivityResult(requestCode, resultCode, data);
         // Hooks run after processBA has handled the result.
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises the globals sub, which creates fresh view wrappers for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // The arrays from Android are walked in parallel, so grantResults[i] belongs to
        // permissions[i].
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // 0 is PackageManager.PERMISSION_GRANTED, and any other value is reported as false.
            // One event is raised per permission.
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // Each event carries the permission name and a granted flag; these arrive as result[0]
            // and result[1] in a WaitFor on activity_permissionresult.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The button bar; _usrbuttons_click routes its taps to _executeitem.
 */
public melberix.hardeman.nl.ubuttons _usrbuttons = null;
public melberix.hardeman.nl.utitlebar _usrtitle = null;
/**
 * The camera text recognizer; its scannerActive flag guards every start and stop below.
 */
public textrecognition.TextRecognitionView _recognizer = null;
/**
 * Lists the recognized lines of the last scan; a tap on an item raises _lvtekst_itemclick.
 */
public anywheresoftware.b4a.objects.ListViewWrapper _lvtekst = null;
/**
 * These module references are never assigned in this class; they only qualify accesses such as
 * mostCurrent._starter._rp.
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
public melberix.hardeman.nl.frmscanbarcode _frmscanbarcode = null;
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
 * Runs main's initializeProcessGlobals by reflection. Any failure there becomes a
 * RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

/**
 * parent is null here; parent.mostCurrent still resolves because mostCurrent is a static field.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
// resume runs synchronously until the first WaitFor, or to the end when the permission is already
// held.
rsub.resume(processBA, null);
}
/**
 * A state machine: state picks the next step, and a return after WaitFor suspends until the
 * awaited event calls resume again.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(melberix.hardeman.nl.frmscantekst parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
melberix.hardeman.nl.frmscantekst parent;
boolean _firsttime;
String _permission = "";
/**
 * Starts true, so the scan starts without a permission request when the camera permission is
 * already held.
 */
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
// The layout fills the wrappers that _globals created.
parent.mostCurrent._activity.LoadLayout("frmScanTekst",mostCurrent.activityBA);
_initialisecontrols();
_result = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 1:
this.state = 4;
// State 3, the request, is entered only when the check fails; otherwise execution goes straight to
// state 4 with _result still true.
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._starter._rp.Check("android.permission.CAMERA"))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._starter._rp.CheckAndRequest(processBA,"android.permission.CAMERA");
// State 7 is set before returning, so the activity_permissionresult event resumes the sub at the
// result step.
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 4;
_permission = (String) result[0];
// The values come from the array built in onRequestPermissionsResult: the permission name, then
// the granted flag.
_result = (Boolean) result[1];
if (true) break;

case 4:
this.state = -1;
if (_result) { 
_startscannen();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Permission not granted"),anywheresoftware.b4a.keywords.Common.True);
// Without the permission the screen closes after the toast.
parent.mostCurrent._activity.Finish();
 };
if (true) break;

            }
        }
        
    }
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The scanner is stopped only when it is running, so pausing before any start does nothing.
if (mostCurrent._recognizer.scannerActive) { 
mostCurrent._recognizer.stopScanning();};
return "";
}
public static String  _activity_resume() throws Exception{
// The first resume comes before the permission answer; activity_create starts the camera then.
if (mostCurrent._starter._rp.Check("android.permission.CAMERA")) { 
// This start is skipped while the permission is missing, and _startscannen ignores a second start.
_startscannen();};
return "";
}
public static String  _executeitem(String _xid) throws Exception{
// switchObjectToInt gives 0 for "sluiten" and -1 for any other id, which matches no case and does
// nothing.
switch (BA.switchObjectToInt(_xid,"sluiten")) {
case 0: {
mostCurrent._activity.Finish();
 break; }
}
;
return "";
}
public static String  _globals() throws Exception{
// Each create gets new wrappers, which LoadLayout then binds to the views of frmScanTekst.
mostCurrent._usrbuttons = new melberix.hardeman.nl.ubuttons();
mostCurrent._usrtitle = new melberix.hardeman.nl.utitlebar();
mostCurrent._recognizer = new textrecognition.TextRecognitionView();
mostCurrent._lvtekst = new anywheresoftware.b4a.objects.ListViewWrapper();
return "";
}
public static String  _initialisecontrols() throws Exception{
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Scan tekst"));
// The activity's root view is wrapped as a panel so the shared UI settings apply to the whole
// screen.
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))));
mostCurrent._usrbuttons._initialiseer(anywheresoftware.b4a.keywords.Common.True);
// The id "sluiten" is the string that _executeitem switches on.
mostCurrent._usrbuttons._addbutton("sluiten","sluiten");
mostCurrent._usrbuttons._geeficoon("sluiten","");
mostCurrent._usrbuttons._showmelding("Tik op het beeld om de tekst te lezen");
// The title bar copies the activity title, so setTitle above must run first.
mostCurrent._usrtitle._settitle(BA.ObjectToString(mostCurrent._activity.getTitle()));
return "";
}
public static String  _lvtekst_itemclick(int _position,Object _value) throws Exception{
// frmstapelafmelden takes the chosen text over from here on its resume.
mostCurrent._modsupport._gapp._laatstgescandebarcode = BA.ObjectToString(_value);
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _recognizer_text_scanned_lines(Object _lines) throws Exception{
anywheresoftware.b4a.objects.collections.List _lijst = null;
int _i = 0;
_lijst = new anywheresoftware.b4a.objects.collections.List();
// Raised by a touch on the camera view with the lines of the last frame; Null before the first.
_lijst = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_lines));
// A null _lines leaves the wrapper uninitialized, so the list keeps its previous contents.
if (anywheresoftware.b4a.keywords.Common.Not(_lijst.IsInitialized())) { 
return "";};
// The list is cleared before it is filled, so it shows only the latest scan.
mostCurrent._lvtekst.Clear();
{
final int step1 = 1;
// The bound is size-1 and inclusive: three lines run i from 0 to 2, and an empty list gives -1 so
// the loop does not run.
final int limit1 = (int) (_lijst.getSize()-1);
for (_i = (int) (0) ; _i <= limit1 ;_i = _i + step1 ) {
// "NIL" stands for no text while the camera is off.
if ((BA.ObjectToString(_lijst.Get(_i))).equals("NIL") == false) { 
// Each line is added with an empty second row.
mostCurrent._lvtekst.AddTwoLines(BA.ObjectToCharSequence(_lijst.Get(_i)),BA.ObjectToCharSequence(""));};
 }
};
return "";
}
public static String  _startscannen() throws Exception{
// The scanner is started only when it is not already active.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._recognizer.scannerActive)) { 
mostCurrent._recognizer.startScanning();};
return "";
}
public static String  _usrbuttons_click() throws Exception{
// The id of the tapped button selects the action.
_executeitem(mostCurrent._usrbuttons._selecteditem());
return "";
}
}
