/*
 * Runs one Android screen for ordering work from a photo: the user enters an order number, picks
 * collection or delivery, picks a date, and attaches camera or gallery pictures that are sent to a
 * server. Lifecycle callbacks keep one live instance in mostCurrent and forward events into the
 * B4A runtime through processBA, which calls the underscore-prefixed handlers below. Long tasks
 * such as permission requests, validation, saving and order lookup are resumable state machines:
 * at each WaitFor, resume stores its next state and returns, and it is called again with the
 * awaited result. Process-wide statics hold the picklist, the list of photo file names and the
 * order kind, so they outlive the activity being recreated.
 */
package melberix.hardeman.nl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class frmzetwerkbestelling extends Activity implements B4AActivity{
	/**
	 * The instance that handles events. It is set in onCreate and onResume and cleared on a real
	 * pause; the layout and resume callbacks compare against it so a replaced instance does
	 * nothing.
	 */
	public static frmzetwerkbestelling mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout, so the create and resume events are
	 * raised only once per onCreate.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Created on the first onCreate of the process and reused afterwards; every event and hook of
	 * this screen is routed through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * A weak reference to an instance paused without finishing, so the next onCreate can finish it
     * and only one copy stays on screen.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises the pause event but leaves the activity marked as running
     * and keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress handler exists, so subExists runs only on the first key
     * press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public Common __c = null;
/**
 * Holds the event proxy built in _startactivityforresult; its events arrive in _ion_event.
 */
public static Object _ion = null;
/**
 * Target directory for camera and gallery pictures, read from the starter's provider when the
 * screen is created.
 */
public static String _imagefolder = "";
public static RuntimePermissions _rp = null;
/**
 * The order being built; _validatepicklist fills it from the controls and _saveform sends it to
 * the server.
 */
public static cpicklist _mpicklist = null;
/**
 * File names of the attached photos, in display order; _refreshlijst draws one row for each and
 * _saveform uploads them.
 */
public static List _lijstbestanden = null;
/**
 * Kind of order; the unknown value lets the user choose between the two kinds, any other value
 * fixes it and hides the choice.
 */
public static int _soortbestelling = 0;
/**
 * GUID-based .jpg name for the picture being taken or imported; the camera result handler looks
 * for this file after the camera returns.
 */
public static String _msfotobestandsnaam = "";
public EditTextWrapper _txtordernr = null;
public LabelWrapper _lblordernroms = null;
public LabelWrapper _lbldatum = null;
public LabelWrapper _txtdatum = null;
public LabelWrapper _lblophalen = null;
public CompoundButtonWrapper.RadioButtonWrapper _optafhalen = null;
public CompoundButtonWrapper.RadioButtonWrapper _optbezorgen = null;
public ScrollViewWrapper _scrollview1 = null;
public LabelWrapper _lblzetwerk = null;
/**
 * True while the gallery picker is open and false while the camera is; _ion_event uses it to
 * decide how to read the returned intent.
 */
public static boolean _mbselecteren = false;
public LabelWrapper _lblsoort = null;
public CompoundButtonWrapper.RadioButtonWrapper _optzetwerk = null;
public CompoundButtonWrapper.RadioButtonWrapper _opthout = null;
/**
 * Button captions double as command ids: _executeitem compares the selected caption against these
 * strings.
 */
public static String _cmdsluitenc = "";
public static String _cmdbestelc = "";
public ubuttons _usrbuttons = null;
public EditTextWrapper _txtopmerking = null;
public utitlebar _usrtitle = null;
public static String _cmdaddfotoc = "";
public static String _cmdselfotoc = "";
public ubuttons _usrbuttonsfoto = null;
/**
 * Stays false until the asynchronous create sequence has finished, so early resume events skip
 * refreshing controls that are not ready.
 */
public static boolean _mbinitialized = false;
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
public melberix.hardeman.nl.frmscantekst _frmscantekst = null;
public melberix.hardeman.nl.frmstapelafmelden _frmstapelafmelden = null;
public melberix.hardeman.nl.frmtransportaanmelden _frmtransportaanmelden = null;
public melberix.hardeman.nl.frmverkoop _frmverkoop = null;
public melberix.hardeman.nl.frmvoorraadmutatie _frmvoorraadmutatie = null;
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

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered before anything else so the layout poll and later callbacks can tell which
    // instance is current.
    mostCurrent = this;
    // The process-level BA is built once; later creations reuse it and instead finish a lingering
    // earlier instance.
    if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "melberix.hardeman.nl", "melberix.hardeman.nl.frmzetwerkbestelling");
		processBA.loadHtSubs(this.getClass());
		BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
	}
	else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (frmzetwerkbestelling).");
			p.finish();
		}
	}
    // Kept paused until afterFirstLayout finishes, so events do not reach handlers before the
    // layout exists.
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    // Must precede setContentView; requestFeature throws once content has been set.
    getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
    // Clears the shared activity context until a new one is built after layout.
    processBA.sharedProcessBA.activityBA = null;
    layout = new BALayout(this);
    setContentView(layout);
    // Reset for this instance so WaitForLayout waits for the new layout and not the previous one.
    afterFirstLayout = false;
    WaitForLayout wl = new WaitForLayout();
    // The layout poll is scheduled only when startFromActivity returns true; otherwise the runtime
    // starts it after the starter service is ready.
    if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
        BA.handler.postDelayed(wl, 5);
}
/**
 * Polls every 5 ms until the root layout has a width, then pins its measured size and continues
 * creation; it stops when the activity is gone or creation already ran.
 */
static class WaitForLayout implements Runnable {
    public void run() {
        if (afterFirstLayout || mostCurrent == null)
            return;
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Fixes the layout params to the measured size so later size queries in layout code return
		// real pixels.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
    }
}
/**
 * Builds the activity-level BA, runs the global initialisers, raises activity_create and then
 * activity_resume, and refreshes the options menu.
 */
private void afterFirstLayout() {
    // A newer instance may have become current while the poll was waiting; the stale one stops
    // here.
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "melberix.hardeman.nl", "melberix.hardeman.nl.frmzetwerkbestelling");
    
    // Shared through a weak reference so process-level code can reach the activity context without
    // keeping the activity alive.
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    // View ids restart from zero for each newly built layout.
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
	Msgbox.isDismissing = false;
    // In shell mode the runtime is told about the new activity before the globals are set up.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "melberix.hardeman.nl.frmzetwerkbestelling", processBA, activityBA, _activity, Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Process globals are initialised through the main class first, then this screen's own
    // globals, so the view wrappers exist before activity_create uses them.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (frmzetwerkbestelling) Create " + (isFirst ? "(first time)" : "") + " **");
    // The handler starts an asynchronous sequence; it may pause at its first WaitFor and continue
    // later, while activity_resume is raised below.
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// activity_create may have opened another screen, making this one no longer current; then the
	// resume event is not raised.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (frmzetwerkbestelling) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu exists only from API 11; reflection keeps the call from failing on
    // older devices.
    if (Build.VERSION.SDK_INT >= 11) {
		try {
            Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
/**
 * Menu items are collected here and only turned into real menu entries when the system asks for
 * the options menu.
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
        // The action bar home button is enabled only when a handler for its click exists.
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                getClass().getMethod("getActionBar").invoke(this), true);
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
    // A hook returning true has built the menu itself, so the collected items are skipped.
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;
    if (menuItems == null)
		return false;
	// Each collected item becomes a menu entry whose click raises "<eventName>_click" with its
	// title as sender.
	for (final B4AMenuItem bmi : menuItems) {
		MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
        if (Build.VERSION.SDK_INT >= 11) {
			try {
                if (bmi.addToBar) {
				    // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, requested only for items
				    // marked for the bar.
				    MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Event names are lower-cased because the runtime looks handlers up by lower-case name.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only the home button is handled here; other items use their own click listeners.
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
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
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
public static Class<?> getObject() {
	return frmzetwerkbestelling.class;
}
@Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
	// Looked up once and cached in onKeySubExist.
	if (onKeySubExist == null)
	    onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
        // On API 18 and later the back key is posted and always reported as handled, so the
        // handler runs after onKeyDown returns and the system does no default back action in the
        // meantime.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
            Build.VERSION.SDK_INT >= 18) {
	        HandleKeyDelayed hke = new HandleKeyDelayed();
	        hke.kc = keyCode;
	        BA.handler.post(hke);
	        return true;
	    }
        else {
			// Other keys run immediately; when the handler does not consume them the default key
			// handling runs.
			boolean res = new HandleKeyDelayed().runDirectly(keyCode);
			if (res)
	            return true;
	    }
	}
	return super.onKeyDown(keyCode, event);
}
/**
 * Runs activity_keypress for a key, either posted to the handler or called directly.
 */
private class HandleKeyDelayed implements Runnable {
    int kc;
    public void run() {
        runDirectly(kc);
    }
    public boolean runDirectly(int keyCode) {
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
        // A null or true result means the handler consumed the key; false for back finishes the
        // activity, since the default back action was suppressed.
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
	// Cached like onKeySubExist; a handler returning null or true consumes the key-up.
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
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
@Override 
 public void onPause() {
    super.onPause();
    // Pauses before layout finished, or of a replaced instance, raise no event.
    if (_activity == null)
        return;
    if (mostCurrent != this)
		return;
    // Open message boxes are closed so they are not left attached to a paused window.
    Msgbox.dismiss(true);
    if (!dontPause)
        BA.LogInfo("** Activity (frmzetwerkbestelling) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    else
        BA.LogInfo("** Activity (frmzetwerkbestelling) Pause event (activity is not paused). **");
    // mostCurrent is still this instance here, so activity_pause is raised with whether the user
    // closed the screen.
    if (mostCurrent != null)
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
    // Unless dontPause is set, the activity is marked paused and mostCurrent cleared, which makes
    // any pending ResumeMessage do nothing.
    if (!dontPause) {
        processBA.setActivityPaused(true);
        mostCurrent = null;
    }

    // A paused but unfinished instance is remembered so a later onCreate can finish it.
    if (!activityBA.activity.isFinishing())
        previousOne = new WeakReference<Activity>(this);
    Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
}

@Override
public void onDestroy() {
    super.onDestroy();
	// Cleared so the next creation does not try to finish a destroyed instance.
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
@Override 
 public void onResume() {
    super.onResume();
    // Restored here because onPause cleared it.
    mostCurrent = this;
    Msgbox.isDismissing = false;
    // activityBA is null on the first start; resume is then raised by afterFirstLayout instead of
    // here.
    if (activityBA != null) {
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }
    processBA.runHook("onresume", this, null);
}
/**
 * Raises activity_resume after onResume returns, holding the activity weakly so a queued message
 * does not keep it alive.
 */
private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
		// Skipped when another instance became current or the activity paused again before the
		// message ran.
		if (mostCurrent == null || mostCurrent != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmzetwerkbestelling) Resume **");
		if (mostCurrent != null)
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
	}
}
@Override
 protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
	// Lets the runtime deliver results of activities it started; the ion proxy depends on this for
	// camera and gallery results.
	processBA.onActivityResult(requestCode, resultCode, data);
    processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
}
/**
 * Raises the "globals" event, which runs _globals and creates fresh view wrappers for this
 * activity instance.
 */
private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
@Override
public void onRequestPermissionsResult(int requestCode, 
	String[] permissions, int[] grantResults) {
	for (int i = 0;i < permissions.length;i++) {
		// A grant result of 0 is PackageManager.PERMISSION_GRANTED, so each permission is reported
		// with a boolean; GetRechten waits for this event.
		Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	}
}

/**
 * Process globals live in the main class, reached by reflection; any failure is rethrown unchecked
 * because the screen cannot run without them.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Starts the create sequence, which continues asynchronously after each permission request.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Loads the layout, prepares the picklist and file list, sets up controls, asks for the camera
 * then the picture-reading permission, and finally fills the form.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(melberix.hardeman.nl.frmzetwerkbestelling parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
melberix.hardeman.nl.frmzetwerkbestelling parent;
boolean _firsttime;
String _srechtencamera = "";
Phone _ph = null;
String _srechtenopslag = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The state machine loops until a case returns: either WaitFor has stored the next state and
    // will resume later, or state -1 ends the sequence.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Reset first so resume events arriving during the permission prompts leave the controls alone.
parent._mbinitialized = Common.False;
parent.mostCurrent._activity.LoadLayout("frmZetwerkBestelling",mostCurrent.activityBA);
// Pictures from the camera are written to this shared folder so the camera app can reach the
// target file.
parent._imagefolder = parent.mostCurrent._starter._provider._sharedfolder;
 if (true) break;

case 1:
this.state = 4;
// The picklist and file list are process globals; they are initialised only once, so an order in
// progress survives the screen being recreated.
if (Common.Not(parent._mpicklist.IsInitialized())) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._mpicklist._initialize(processBA);
 if (true) break;

case 4:
this.state = 7;
if (Common.Not(parent._lijstbestanden.IsInitialized())) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._lijstbestanden.Initialize();
 if (true) break;

case 7:
this.state = 8;
// Controls are configured before any permission prompt, so the screen is usable behind the
// dialogs.
_initialisecontrols();
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject())));
// Waits for GetRechten to finish; its result is read at state 14.
Common.WaitFor("complete", processBA, this, _getrechten(_rp.PERMISSION_CAMERA,"De app heeft recht nodig om de camera te bedienen. Druk hierna op Toestaan."));
this.state = 14;
return;
case 14:
this.state = 8;
_srechtencamera = (String) result[0];
_ph = new Phone();
 if (true) break;

case 8:
this.state = 13;
// Android 13 (SDK 33) replaced read-external-storage with READ_MEDIA_IMAGES for reading pictures,
// so the permission to ask for depends on the device version.
if (_ph.getSdkVersion()>=33) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
this.state = 13;
Common.WaitFor("complete", processBA, this, _getrechten("android.permission.READ_MEDIA_IMAGES","De app heeft recht nodig om foto's te kunnen selecteren uit de galerij. Druk hierna op Toestaan."));
this.state = 15;
return;
case 15:
this.state = 13;
_srechtenopslag = (String) result[0];
 if (true) break;

case 12:
this.state = 13;
Common.WaitFor("complete", processBA, this, _getrechten(_rp.PERMISSION_READ_EXTERNAL_STORAGE,"De app heeft recht nodig om foto's te kunnen selecteren uit de galerij. Druk hierna op Toestaan."));
this.state = 16;
return;
case 16:
this.state = 13;
_srechtenopslag = (String) result[0];
 if (true) break;

case 13:
this.state = -1;
// The form is filled from the picklist and the thumbnails drawn only after both permission steps
// have finished.
_refreshform();
_refreshlijst();
// From here on, activity_resume refreshes the photo list.
parent._mbinitialized = Common.True;
if (true) break;

            }
        }
    }
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Resume is raised right after create starts, while create may still be waiting on a permission;
// until create sets the flag this does nothing.
if (Common.Not(_mbinitialized)) { 
if (true) return "";};
_refreshlijst();
return "";
}
/**
 * Appends the current photo name to the list and redraws the thumbnails.
 */
public static String  _addfoto(String _sbestand) throws Exception{
_lijstbestanden.Add((Object)(_msfotobestandsnaam));
mostCurrent._modsupport._gapp._lastactivity = "frmUploadBestanden";
_refreshlijst();
return "";
}
/**
 * When the capture succeeded, copies the result to a new GUID-named .jpg in the image folder,
 * shrinks it into internal storage at the large size, and adds it to the list.
 */
public static String  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
File.InputStreamWrapper _in = null;
File.OutputStreamWrapper _out = null;
int _iimageg = 0;
if (_success) { 
_msfotobestandsnaam = mostCurrent._modsupport._getguid(mostCurrent.activityBA)+".jpg";
_iimageg = mostCurrent._modimage._imagesizelargec;
_in = new File.InputStreamWrapper();
_in = File.OpenInput(_dir,_filename);
_out = new File.OutputStreamWrapper();
_out = File.OpenOutput(_imagefolder,_msfotobestandsnaam,Common.False);
File.Copy2(_in.getObject(),_out.getObject());
_out.Close();
mostCurrent._modimage._kopieerverkleindnaardirinternal(mostCurrent.activityBA,_imagefolder,_msfotobestandsnaam,_msfotobestandsnaam,_iimageg);
_addfoto(_msfotobestandsnaam);
 };
return "";
}
public static String  _cmdremove_click() throws Exception{
ButtonWrapper _oremove = null;
_oremove = new ButtonWrapper();
_oremove.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
// The button's tag holds its file name; IndexOf finds the first entry with that name, which is
// removed before the list is redrawn.
_lijstbestanden.RemoveAt(_lijstbestanden.IndexOf(_oremove.getTag()));
_refreshlijst();
return "";
}
/**
 * Starts the command for the pressed button caption, which may wait on validation and saving.
 */
public static void  _executeitem(String _xid) throws Exception{
ResumableSub_ExecuteItem rsub = new ResumableSub_ExecuteItem(null,_xid);
rsub.resume(processBA, null);
}
/**
 * Disables the order buttons, runs the chosen command (save, close, take photo or pick photo),
 * then always re-enables them at state 24.
 */
public static class ResumableSub_ExecuteItem extends BA.ResumableSub {
public ResumableSub_ExecuteItem(melberix.hardeman.nl.frmzetwerkbestelling parent,String _xid) {
this.parent = parent;
this._xid = _xid;
}
melberix.hardeman.nl.frmzetwerkbestelling parent;
String _xid;
boolean _bready = false;
IntentWrapper _ointent = null;
IntentWrapper _i = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Buttons stay disabled while dialogs or uploads are pending, so one press cannot start a second
// save.
mostCurrent._usrbuttons._setenabled(Common.False);
if (true) break;

case 1:
this.state = 24;
// Returns the index of the first matching caption: 0 or 1 validate and save, 2 closes, 3 takes a
// photo, 4 picks from the gallery; an unmatched id goes straight to re-enabling.
switch (BA.switchObjectToInt(_xid,_cmdbestelc,"opslaan",_cmdsluitenc,_cmdaddfotoc,_cmdselfotoc)) {
case 0: 
case 1: {
this.state = 3;
if (true) break;
}
case 2: {
this.state = 13;
if (true) break;
}
case 3: {
this.state = 15;
if (true) break;
}
case 4: {
this.state = 23;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 4;
// Validation must succeed before saving; either returning false leaves the screen open.
Common.WaitFor("complete", processBA, this, _validateform());
this.state = 25;
return;
case 25:
this.state = 4;
_bready = (Boolean) result[0];
if (true) break;

case 4:
this.state = 11;
if (_bready) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
Common.WaitFor("complete", processBA, this, _saveform());
this.state = 26;
return;
case 26:
this.state = 7;
_bready = (Boolean) result[0];
if (true) break;

case 7:
this.state = 10;
if (_bready) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// The screen closes only after a successful save.
parent.mostCurrent._activity.Finish();
 if (true) break;

case 10:
this.state = 11;
 if (true) break;

case 11:
this.state = 24;
 if (true) break;

case 13:
this.state = 24;
parent.mostCurrent._activity.Finish();
 if (true) break;

case 15:
this.state = 16;
// A new name for each shot, so earlier photos are not overwritten.
parent._msfotobestandsnaam = parent.mostCurrent._modsupport._getguid(mostCurrent.activityBA)+".jpg";
_ointent = new IntentWrapper();
_ointent = parent.mostCurrent._modcamera._takepicture(mostCurrent.activityBA,parent._imagefolder,parent._msfotobestandsnaam);
 if (true) break;

case 16:
this.state = 21;
// _takepicture gives back nothing when no camera intent can be made, and then only a message is
// shown.
if (parent.mostCurrent._modsupport._isniets(mostCurrent.activityBA,(java.lang.Object)(_ointent.getObject()))) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
Common.ToastMessageShow(BA.ObjectToCharSequence("Camera is niet beschikbaar."),Common.True);
 if (true) break;

case 20:
this.state = 21;
// Cleared before starting the camera so _ion_event treats the result as a camera result.
parent._mbselecteren = Common.False;
_startactivityforresult(_ointent);
 if (true) break;

case 21:
this.state = 24;
 if (true) break;

case 23:
this.state = 24;
// Opens a content picker for images with multiple selection allowed; _ion_event reads several
// picks from ClipData and a single pick from the intent data.
_i = new IntentWrapper();
_i.Initialize("android.intent.action.GET_CONTENT","");
_i.PutExtra("android.intent.extra.ALLOW_MULTIPLE",(Object)(Common.True));
_i.SetType("image/*");
parent._mbselecteren = Common.True;
_startactivityforresult(_i);
 if (true) break;

case 24:
this.state = -1;
// Reached by every branch, including after the camera or picker was launched, whose results arrive
// later through _ion_event.
mostCurrent._usrbuttons._setenabled(Common.True);
if (true) break;
            }
        }
    }
}
/**
 * Returns this screen's static processBA through reflection, so startActivityForResult can be
 * called on the BA object.
 */
public static Object  _getba() throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
// ObjectToString of a Class gives "class " plus the full name; dropping the first 6 characters
// leaves "melberix.hardeman.nl.frmzetwerkbestelling" for InitializeStatic.
_jo.InitializeStatic(BA.ObjectToString(getObject()).substring((int) (6)));
if (true) return _jo.GetField("processBA");
return null;
}
/**
 * Earliest allowed date: for collection (true), today before 11:00 and one working day on from
 * 11:00; for delivery (false), two working days before 12:30 and three from 12:30. The result is
 * truncated to the start of the day.
 */
public static long  _getgereeddatum(boolean _bafhalen) throws Exception{
if (_bafhalen) { 
// Example: at 10:59 the hour is 10, so 0 working days are added and today's date is returned.
if (DateTime.GetHour(DateTime.getNow())<11) { 
if (true) return mostCurrent._moddate._truncdate(mostCurrent.activityBA,mostCurrent._moddate._addworkingdays(mostCurrent.activityBA,DateTime.getNow(),(int) (0)));
 }else {
if (true) return mostCurrent._moddate._truncdate(mostCurrent.activityBA,mostCurrent._moddate._addworkingdays(mostCurrent.activityBA,DateTime.getNow(),(int) (1)));
 };
 }else {
// The second part exempts 12:00-12:29: at 12:15 the hour is 12 and the minute below 30, so two
// days are added; at 12:45 three are added.
if (DateTime.GetHour(DateTime.getNow())>=12 && !(DateTime.GetHour(DateTime.getNow())==12 && DateTime.GetMinute(DateTime.getNow())<30)) { 
if (true) return mostCurrent._moddate._truncdate(mostCurrent.activityBA,mostCurrent._moddate._addworkingdays(mostCurrent.activityBA,DateTime.getNow(),(int) (3)));
 }else {
if (true) return mostCurrent._moddate._truncdate(mostCurrent.activityBA,mostCurrent._moddate._addworkingdays(mostCurrent.activityBA,DateTime.getNow(),(int) (2)));
 };
 };
return 0L;
}
/**
 * Asks for one permission, after an optional explanation, and completes with "Camera" or "Opslag"
 * when the camera or external storage permission ends up granted; in any other case,
 * READ_MEDIA_IMAGES included, it completes with an empty string.
 */
public static Common.ResumableSubWrapper  _getrechten(String _xpermissie,String _xuitleg) throws Exception{
ResumableSub_GetRechten rsub = new ResumableSub_GetRechten(null,_xpermissie,_xuitleg);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Each run has its own state, so concurrent requests do not share fields.
 */
public static class ResumableSub_GetRechten extends BA.ResumableSub {
public ResumableSub_GetRechten(melberix.hardeman.nl.frmzetwerkbestelling parent,String _xpermissie,String _xuitleg) {
this.parent = parent;
this._xpermissie = _xpermissie;
this._xuitleg = _xuitleg;
}
melberix.hardeman.nl.frmzetwerkbestelling parent;
String _xpermissie;
String _xuitleg;
String _srechten = "";
int _result = 0;
String _permission = "";
boolean _succes = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;
case 0:
this.state = 1;
_srechten = "";
if (true) break;

case 1:
this.state = 33;
// Already granted goes to state 23, which only records "N" for this permission and sets the result
// name.
if (_rp.Check(_xpermissie) == false) { 
this.state = 3;
}else {
this.state = 23;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 21;
// With an empty explanation nothing is requested and the empty string is returned.
if ((_xuitleg).equals("") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// The explanation is shown when Android advises a rationale or when the stored setting for this
// permission is "N".
if (parent.mostCurrent._modsupport._shouldshowrequestpermissionrationale(mostCurrent.activityBA,_xpermissie) || parent.mostCurrent._modsupport._gapp._getinstelling(_xpermissie).equals("N")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence(_xuitleg),BA.ObjectToCharSequence(""),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 34;
return;
case 34:
this.state = 10;
_result = (Integer) result[0];
// After the explanation the setting becomes "J" and is saved, so the same condition does not show
// it again on that account.
parent.mostCurrent._modsupport._gapp._setinstellingbylabel(_xpermissie,"J");
parent.mostCurrent._modsupport._gapp._saveinstelling(_xpermissie);
 if (true) break;

case 10:
this.state = 11;
// CheckAndRequest shows the system dialog when needed; the answer comes through
// onRequestPermissionsResult as activity_permissionresult.
_rp.CheckAndRequest(processBA,_xpermissie);
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 35;
return;
case 35:
this.state = 11;
_permission = (String) result[0];
_succes = (Boolean) result[1];
if (true) break;

case 11:
this.state = 20;
// Only a granted answer sets a result name; a refusal completes with the empty string.
if (_succes) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 19;
if ((_xpermissie).equals(_rp.PERMISSION_READ_EXTERNAL_STORAGE)) { 
this.state = 16;
}else if((_xpermissie).equals(_rp.PERMISSION_CAMERA)) { 
this.state = 18;
}if (true) break;

case 16:
this.state = 19;
_srechten = "Opslag";
 if (true) break;

case 18:
this.state = 19;
_srechten = "Camera";
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 33;
 if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 27;
// Recording "N" when already granted means a later revocation shows the explanation again before
// re-asking.
if ((_xuitleg).equals("") == false) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
parent.mostCurrent._modsupport._gapp._setinstellingbylabel(_xpermissie,"N");
parent.mostCurrent._modsupport._gapp._saveinstelling(_xpermissie);
 if (true) break;

case 27:
this.state = 32;
if ((_xpermissie).equals(_rp.PERMISSION_READ_EXTERNAL_STORAGE)) { 
this.state = 29;
}else if((_xpermissie).equals(_rp.PERMISSION_CAMERA)) { 
this.state = 31;
}if (true) break;

case 29:
this.state = 32;
_srechten = "Opslag";
 if (true) break;

case 31:
this.state = 32;
_srechten = "Camera";
 if (true) break;

case 32:
this.state = 33;
 if (true) break;

case 33:
this.state = -1;
// Completes the wrapper returned by _getrechten, which resumes the waiting Activity_Create with
// this value.
Common.ReturnFromResumableSub(this,_srechten);return;

            }
        }
    }
}
/**
 * Runs for every new activity instance, creating fresh control wrappers for the layout to bind and
 * resetting per-instance flags.
 */
public static String  _globals() throws Exception{
mostCurrent._usrbuttons = new ubuttons();
mostCurrent._usrbuttonsfoto = new ubuttons();
mostCurrent._txtordernr = new EditTextWrapper();
mostCurrent._lblordernroms = new LabelWrapper();
mostCurrent._lbldatum = new LabelWrapper();
mostCurrent._txtdatum = new LabelWrapper();
mostCurrent._lblophalen = new LabelWrapper();
mostCurrent._optafhalen = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._optbezorgen = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._usrtitle = new utitlebar();
mostCurrent._scrollview1 = new ScrollViewWrapper();
_mbselecteren = Common.False;
mostCurrent._lblzetwerk = new LabelWrapper();
mostCurrent._txtopmerking = new EditTextWrapper();
mostCurrent._lblsoort = new LabelWrapper();
mostCurrent._optzetwerk = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._opthout = new CompoundButtonWrapper.RadioButtonWrapper();
// These captions are shown on the buttons and compared as command ids in _executeitem.
_cmdsluitenc = "sluiten";
_cmdbestelc = "bestel";
_cmdaddfotoc = "Maak foto";
_cmdselfotoc = "Kies foto";
_mbinitialized = Common.False;
return "";
}
/**
 * The tapped thumbnail's tag holds its file name, which is opened from the internal directory.
 */
public static String  _imgfoto_click() throws Exception{
ImageViewWrapper _oimageg = null;
String _sfoto = "";
_oimageg = new ImageViewWrapper();
_oimageg.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
_sfoto = BA.ObjectToString(_oimageg.getTag());
mostCurrent._moduisupport._openfotobestand(mostCurrent.activityBA,File.getDirInternal(),_sfoto);
return "";
}
/**
 * Configures the order-kind choice, titles, help text, both button bars and the date field; it
 * runs after the layout is loaded and before the form is filled.
 */
public static String  _initialisecontrols() throws Exception{
boolean _btel = false;
// A kind set before opening the screen fixes it: the choice is hidden and the help label and
// thumbnail area move up into its space.
if (_soortbestelling!=mostCurrent._modsupport._picklistsoortbestellingonbekendc) { 
mostCurrent._optzetwerk.setVisible(Common.False);
mostCurrent._opthout.setVisible(Common.False);
mostCurrent._lblsoort.setVisible(Common.False);
mostCurrent._lblzetwerk.setTop(mostCurrent._lblsoort.getTop());
mostCurrent._scrollview1.setTop(mostCurrent._lblsoort.getTop());
if (_soortbestelling==mostCurrent._modsupport._picklistsoortbestellingzetwerkc) {
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Zetwerk bestelling"));
 }else {
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Hout bestelling"));
 };
 }else {
// With no preset kind, this kind is checked and stored first, so _soortbestelling never stays
// unknown.
mostCurrent._optzetwerk.setChecked(Common.True);
_soortbestelling = mostCurrent._modsupport._picklistsoortbestellingzetwerkc;
// Only users with the right to order the other kind see the choice; the help label and thumbnails
// then grow downward by the choice's height instead of moving up.
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechthoutbestellenc)) { 
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Bestelling via foto"));
mostCurrent._lblzetwerk.setHeight((int) (mostCurrent._lblzetwerk.getHeight()+mostCurrent._lblsoort.getHeight()));
mostCurrent._scrollview1.setHeight((int) (mostCurrent._scrollview1.getHeight()+mostCurrent._lblsoort.getHeight()));
 }else {
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Zetwerk bestelling"));
mostCurrent._optzetwerk.setVisible(Common.False);
mostCurrent._opthout.setVisible(Common.False);
mostCurrent._lblsoort.setVisible(Common.False);
mostCurrent._lblzetwerk.setTop(mostCurrent._lblsoort.getTop());
mostCurrent._scrollview1.setTop(mostCurrent._lblsoort.getTop());
 };
 };
_btel = Common.False;
// The help text shown depends on whether this kind is selected.
_btel = (_soortbestelling==mostCurrent._modsupport._picklistsoortbestellingzetwerkc);
_zethelptekst(_btel);
mostCurrent._usrtitle._settitle(BA.ObjectToString(mostCurrent._activity.getTitle()));
mostCurrent._usrbuttons._initialiseer(Common.True);
// Each button is 40% of the screen width.
mostCurrent._usrbuttons._buttonbreedte = (int) (Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._usrbuttons._addbutton(_cmdbestelc,_cmdbestelc);
mostCurrent._usrbuttons._addbutton(_cmdsluitenc,_cmdsluitenc);
mostCurrent._usrbuttons._postinitialiseer();
mostCurrent._usrbuttons._geeficoon(_cmdsluitenc,"");
mostCurrent._usrbuttonsfoto._initialiseer(Common.True);
mostCurrent._usrbuttonsfoto._buttonbreedte = (int) (Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._usrbuttonsfoto._addbutton(_cmdaddfotoc,_cmdaddfotoc);
mostCurrent._usrbuttonsfoto._addbutton(_cmdselfotoc,_cmdselfotoc);
mostCurrent._usrbuttonsfoto._geeficoon(_cmdaddfotoc,"foto");
mostCurrent._usrbuttonsfoto._geeficoon(_cmdselfotoc,"nieuw");
mostCurrent._usrbuttonsfoto._postinitialiseer();
// The tag marks the label as a date control for the shared UI helpers.
mostCurrent._txtdatum.setTag((Object)(mostCurrent._modsupport._controltypedatumc));
// Sets the global date format, which later DateTime.Date calls and date parsing also use.
DateTime.setDateFormat("dd-MM-yyyy");
// Starts with the collection date; the radio handlers change it when transport changes.
_zetdefaultdatum(Common.True);
mostCurrent._txtdatum.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL));
return "";
}
/**
 * Receives the result of the camera or gallery activity: args[0] is the result code and args[1]
 * the returned intent. Gallery picks are copied and shrunk into internal storage; a camera result
 * uses the file the camera wrote or, failing that, a "data" bitmap from the intent.
 */
public static Object  _ion_event(String _methodname,Object[] _args) throws Exception{
CanvasWrapper.BitmapWrapper _bc = null;
IntentWrapper _inext = null;
JavaObject _jcontent = null;
List _ll = null;
JavaObject _jclip = null;
int _n = 0;
JavaObject _jclipitem = null;
String _s = "";
String _spad = "";
IntentWrapper _iwrapper = null;
JavaObject _jo = null;
File.OutputStreamWrapper _out = null;
_bc = new CanvasWrapper.BitmapWrapper();
// The flag set when the activity was started picks the handling; a gallery result never falls
// through to the camera branch.
if (_mbselecteren) { 
// A cancelled pick returns nothing and adds no photo.
if (mostCurrent._modsupport._cint(mostCurrent.activityBA,_args[(int) (0)])==Activity.RESULT_OK) { 
_iwrapper = new IntentWrapper();
_iwrapper = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent)(_args[(int) (1)]));
_jcontent = new JavaObject();
_jcontent = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _iwrapper.getObject());
_ll = new List();
_ll.Initialize();
_jclip = new JavaObject();
// With multiple selection the URIs arrive as ClipData; its absence (single pick) leaves the
// wrapper uninitialised and the intent data is used instead.
_jclip = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jcontent.RunMethod("getClipData",(Object[]) Common.Null));
if (_jclip.IsInitialized()) { 
{
final int limit23 = (int) (BA.ObjectToNumber(_jclip.RunMethod("getItemCount",(Object[]) Common.Null))-1);
for (_n = 0; _n <= limit23; _n++) {
_jclipitem = new JavaObject();
_jclipitem = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jclip.RunMethod("getItemAt",new Object[]{(Object)(_n)}));
_ll.Add(_jclipitem.RunMethod("getUri",(Object[]) Common.Null));
 }
};
 }else {
// Single pick: the intent's data string is the only entry.
_ll.Add((Object)(_iwrapper.GetData()));
 };
_s = "";
{
final BA.IterableList group26 = _ll;
final int groupLen26 = group26.getSize();
for (int index26 = 0; index26 < groupLen26;index26++){
_s = BA.ObjectToString(group26.Get(index26));
// Entries that are empty, or whose content URI resolves to no file path, are skipped.
if (Common.Not(mostCurrent._modsupport._isniets(mostCurrent.activityBA,(Object)(_s)))) { 
Common.LogImpl("042991640",mostCurrent._moduisupport._getpathfromcontentresult(mostCurrent.activityBA,_s),0);
_spad = mostCurrent._moduisupport._getpathfromcontentresult(mostCurrent.activityBA,_s);
if (Common.Not(mostCurrent._modsupport._isniets(mostCurrent.activityBA,(Object)(_spad)))) { 
// Each imported picture gets its own GUID name, so several picks do not overwrite each other.
_msfotobestandsnaam = mostCurrent._modsupport._getguid(mostCurrent.activityBA)+".jpg";
if (mostCurrent._modsupport._fileexists(mostCurrent.activityBA,"",_spad)) { 
// The source path is used as given, hence the empty directory argument; the shrunk copy is written
// under the new name.
mostCurrent._modimage._kopieerverkleindnaardirinternal(mostCurrent.activityBA,"",_spad,_msfotobestandsnaam,mostCurrent._modimage._imagesizelargec);
_addfoto(_msfotobestandsnaam);
 };
 };
 };
 }
};
 };
if (true) return Common.Null;
 };
// Camera branch: a non-OK result code adds nothing.
if (mostCurrent._modsupport._cint(mostCurrent.activityBA,_args[(int) (0)])==Activity.RESULT_OK) { 
try {
_inext = new IntentWrapper();
_inext = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent)(_args[(int) (1)]));
// The full-size picture is used when the camera wrote the requested file; otherwise some camera
// apps return only a small bitmap in the "data" extra.
if (mostCurrent._modsupport._fileexists(mostCurrent.activityBA,_imagefolder,_msfotobestandsnaam)) { 
_verwerkfoto();
 }else if(_inext.HasExtra("data")) { 
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _inext.getObject());
_bc = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_jo.RunMethodJO("getExtras",(Object[]) Common.Null).RunMethod("get",new Object[]{(Object)("data")})));
_out = new File.OutputStreamWrapper();
_out = File.OpenOutput(_imagefolder,_msfotobestandsnaam,Common.False);
// The bitmap is written as JPEG at quality 100 under the requested name, then processed like a
// full picture.
_bc.WriteToStream(_out.getObject(),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
if (mostCurrent._modsupport._fileexists(mostCurrent.activityBA,_imagefolder,_msfotobestandsnaam)) { 
_verwerkfoto();
 };
 };
 } 
       catch (Exception e55) {
			// Errors are logged without a dialog; the photo is then simply not added.
			processBA.setLastException(e55);
mostCurrent._moderrors._handleerror(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA).getMessage(),mostCurrent._moderrors._notdisplayerrorc);
 };
 };
return Common.Null;
}
/**
 * Checked collection means the collection date; unchecking it gives the delivery date.
 */
public static String  _optafhalen_checkedchange(boolean _bnieuw) throws Exception{
_zetdefaultdatum(_bnieuw);
return "";
}
/**
 * Inverted, so checked delivery gives the delivery date; both handlers then agree on the date
 * whichever fires last during a switch.
 */
public static String  _optbezorgen_checkedchange(boolean _bnieuw) throws Exception{
_zetdefaultdatum(Common.Not(_bnieuw));
return "";
}
/**
 * Only the newly checked button acts, so the help text and kind are not set twice during a switch.
 */
public static String  _opthout_checkedchange(boolean _bnieuw) throws Exception{
if (_bnieuw==Common.True) { 
_zethelptekst(Common.False);
_soortbestelling = mostCurrent._modsupport._picklistsoortbestellinghoutc;
 };
return "";
}
public static String  _optzetwerk_checkedchange(boolean _bnieuw) throws Exception{
if (_bnieuw==Common.True) { 
_zethelptekst(_bnieuw);
_soortbestelling = mostCurrent._modsupport._picklistsoortbestellingzetwerkc;
 };
return "";
}
/**
 * Runs once per process; the list is created uninitialised and Activity_Create initialises it.
 */
public static String  _process_globals() throws Exception{
_ion = new Object();
_imagefolder = "";
_rp = new RuntimePermissions();
_mpicklist = new melberix.hardeman.nl.cpicklist();
_lijstbestanden = new List();
_soortbestelling = 0;
_msfotobestandsnaam = "";
return "";
}
/**
 * Copies the picklist back into the controls, so an order kept from an earlier instance reappears.
 */
public static String  _refreshform() throws Exception{
long _ldatumgewenst = 0L;
// Transport types other than these two leave both radio buttons unchecked, which validation then
// rejects.
if (_mpicklist._typelevering==mostCurrent._modhardeman._typeleveringviamonteurc) { 
mostCurrent._optafhalen.setChecked(Common.True);
 }else if(_mpicklist._typelevering==mostCurrent._modhardeman._typeleveringbezorgenklantc) { 
mostCurrent._optbezorgen.setChecked(Common.True);
 };
_ldatumgewenst = _mpicklist._datumgewenst;
// 0 means no desired date, so the default date is kept.
if (_ldatumgewenst>0) { 
mostCurrent._txtdatum.setText(BA.ObjectToCharSequence(mostCurrent._moddate._formatdatum(mostCurrent.activityBA,_ldatumgewenst)));
 };
// An order number of 0 or less counts as missing and leaves the field unchanged.
if (_mpicklist._ordernr>0) { 
mostCurrent._txtordernr.setText(BA.ObjectToCharSequence(_mpicklist._ordernr));
 };
mostCurrent._txtopmerking.setText(BA.ObjectToCharSequence(_mpicklist._opmerking));
return "";
}
/**
 * Rebuilds the thumbnail list: one row per existing file, the image on the left, a remove button
 * next to it, rows stacked downward.
 */
public static String  _refreshlijst() throws Exception{
ImageViewWrapper _oimage = null;
CanvasWrapper.BitmapWrapper _bitmapg = null;
String _sfoto = "";
int _ithirty = 0;
int _ix = 0;
int _iimageheight = 0;
int _iimagewidth = 0;
int _ii = 0;
ButtonWrapper _cmdremove = null;
int _ibuttonleftpos = 0;
// the thumbnails are a third of the scrollview height
_ithirty = (int) (mostCurrent._scrollview1.getHeight()*0.3);
// All rows are removed first; the list is rebuilt from scratch each time.
mostCurrent._scrollview1.getPanel().RemoveAllViews();
// Also guards the window before Activity_Create has initialised the list.
if (Common.Not(_lijstbestanden.IsInitialized())) { 
if (true) return "";};
// The help text is shown only while no photo is attached.
if (_lijstbestanden.getSize()>0) { 
mostCurrent._lblzetwerk.setVisible(Common.False);
 }else {
mostCurrent._lblzetwerk.setVisible(Common.True);
 };
_bitmapg = new CanvasWrapper.BitmapWrapper();
{
final int limit26 = _lijstbestanden.getSize();
for (_ii = 0; _ii < limit26; _ii++) {
_sfoto = BA.ObjectToString(_lijstbestanden.Get(_ii));
// Names whose file is missing from internal storage get no row and leave no gap.
if (mostCurrent._modsupport._fileexists(mostCurrent.activityBA,File.getDirInternal(),_sfoto)) { 
try {
_oimage = new ImageViewWrapper();
_oimage.Initialize(mostCurrent.activityBA,"imgFoto");
// The bitmap is loaded at most half the scroll width wide and the thumbnail height high, keeping
// its aspect ratio.
_iimagewidth = (int) (mostCurrent._scrollview1.getWidth()*0.5);
_bitmapg = Common.LoadBitmapResize(File.getDirInternal(),_sfoto,_iimagewidth,_ithirty,Common.True);
_oimage.setBitmap(_bitmapg.getObject());
_oimage.setGravity(Gravity.FILL);
_oimage.setTag(_sfoto);
// width of the view that keeps the bitmap's aspect ratio at the thumbnail height
_iimageheight = (int) ((_bitmapg.getWidth()*_ithirty)/(double)_bitmapg.getHeight());
mostCurrent._scrollview1.getPanel().AddView((View)(_oimage.getObject()),0,_ix,_iimageheight,_ithirty);
// Example: with a 1000 px scroll height the height is 300; a 4000×3000 bitmap gives a 400 px wide
// image, and the button starts 10 dip to its right.
_ibuttonleftpos = _iimageheight+Common.DipToCurrent((int) (10));
_cmdremove = new ButtonWrapper();
_cmdremove.Initialize(mostCurrent.activityBA,"cmdRemove");
_cmdremove.setText(BA.ObjectToCharSequence("verwijder"));
_cmdremove.setTag(_sfoto);
mostCurrent._scrollview1.getPanel().AddView((View)(_cmdremove.getObject()),_ibuttonleftpos,_ix,Common.DipToCurrent((int) (100)),_ithirty);
mostCurrent._moduisupport._pasuiinstellingtoe(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_cmdremove.getObject())));
mostCurrent._usrbuttons._buttondraw(mostCurrent._usrbuttons._getbase(),_cmdremove,_cmdremove.getText(),_cmdremove.getTextColor(),"verwijder");
// The next row begins one thumbnail height plus 2 dip lower.
_ix = (int) (_ix+_ithirty+(Common.DipToCurrent((int) (2))));
 } 
       catch (Exception e64) {
			// A file that cannot be decoded is logged without a dialog and takes no space.
			processBA.setLastException(e64);
mostCurrent._moderrors._handleerror(mostCurrent.activityBA,"RefreshLijst: Resize"+Common.LastException(mostCurrent.activityBA).getMessage(),mostCurrent._moderrors._notdisplayerrorc);
 };
 };
 }
};
return "";
}
/**
 * Starts the save and returns a wrapper that completes with true or false.
 */
public static Common.ResumableSubWrapper  _saveform() throws Exception{
ResumableSub_SaveForm rsub = new ResumableSub_SaveForm(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Sends the picklist to the server as an internal order, then uploads all photos in one job and
 * checks which ones the server reports as received. It completes true on success or when the
 * server reports a duplicate, and false otherwise.
 */
public static class ResumableSub_SaveForm extends BA.ResumableSub {
public ResumableSub_SaveForm(melberix.hardeman.nl.frmzetwerkbestelling parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmzetwerkbestelling parent;
boolean _bready = false;
httpjob _j = null;
String _sbestanden = "";
int _ifunctie = 0;
String _sfoto = "";
boolean _bstarted = false;
melberix.hardeman.nl.cobject _oobject = null;
List _ouploaded = null;
boolean _bfound = false;
String _supload = "";
int _iresult = 0;
BA.IterableList group16;
int index16;
int groupLen16;
BA.IterableList group37;
int index37;
int groupLen37;
BA.IterableList group39;
int index39;
int groupLen39;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The try is inside the loop: an exception jumps to catchState (60) and the loop continues
    // from there, so errors after a WaitFor are also caught.
    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 61;
// From here on any exception goes to state 60, which shows the error and completes with false.
this.catchState = 60;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 60;
parent.mostCurrent._usrbuttons._showstatus("bezig met opslaan...");
// The order kind is copied last, because _validatepicklist clears the picklist and does not set
// it.
parent._mpicklist._soortbestelling = parent._soortbestelling;
// The order is created on the server first; its id is needed to tie the uploaded files to it.
Common.WaitFor("complete", processBA, this, parent._mpicklist._saveasinternebestellingtoserver());
this.state = 62;
return;
case 62:
this.state = 4;
_bready = (Boolean) result[0];
if (true) break;

case 4:
this.state = 58;
// A failed order save shows the picklist's error text and uploads nothing.
if (Common.Not(_bready)) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 58;
// Returning with a value completes the wrapper; the waiting ExecuteItem then leaves the screen
// open.
parent.mostCurrent._usrbuttons._showstatus("Upload mislukt. "+parent._mpicklist._errorstring);
Common.ReturnFromResumableSub(this,false);return;

case 8:
this.state = 9;
_j = new httpjob();
parent.mostCurrent._usrbuttons._showstatus("bezig met upload...");
if (true) break;

case 9:
this.state = 57;
// An order without photos is refused here as well as in validation.
if (parent._lijstbestanden.getSize()>0) { 
this.state = 11;
}else {
this.state = 56;
}if (true) break;

case 11:
this.state = 12;
_ifunctie = 72;
_sbestanden = "";
if (true) break;

case 12:
this.state = 19;
// This loop joins the file names with ";", e.g. "a.jpg;b.jpg", with no separator before the first.
group16 = parent._lijstbestanden;
index16 = 0;
groupLen16 = group16.getSize();
this.state = 63;
if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 18;
// A separator is added only when a name already exists, so the string never starts with ";".
if ((_sbestanden).equals("") == false) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_sbestanden = _sbestanden+";";
 if (true) break;

case 18:
this.state = 64;
_sbestanden = _sbestanden+_sfoto;
 if (true) break;

case 19:
this.state = 20;
// The job reports back to this class, whose jobdone event the WaitFor below listens for.
parent.mostCurrent._modnet._initialiseerhttpjob(mostCurrent.activityBA,_j,parent.getObject());
_bstarted = Common.False;
// All files in the joined list are uploaded from internal storage in one request tagged with the
// order id; false means the upload could not start, which is reported as unreachable photos.
_bstarted = parent.mostCurrent._modnet._uploadfile(mostCurrent.activityBA,_j,File.getDirInternal(),_sbestanden,"bestelbestanden",BA.NumberToString(parent._mpicklist._bestellingid),_ifunctie,"");
 if (true) break;

case 20:
this.state = 54;
if (_bstarted) { 
this.state = 22;
}else {
this.state = 53;
}if (true) break;

case 22:
this.state = 23;
// Waits for the job finished on this job object; result[0] is the completed job.
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 65;
return;
case 65:
this.state = 23;
_j = (httpjob) result[0];
if (true) break;

case 23:
this.state = 51;
// A failed job reports an upload error and completes with false.
if (_j._success) { 
this.state = 25;
}else {
this.state = 50;
}if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
this.state = 48;
// Only a response containing "top" after its first character is parsed as JSON; otherwise the
// upload is taken as done and the list is cleared.
if (_j._getstring().indexOf("top")>0) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
_oobject = new melberix.hardeman.nl.cobject();
_oobject._initialize(processBA,"error");
_oobject._retrievefromjson(_j._getstring());
 if (true) break;

case 29:
this.state = 47;
// Without an "uploadedfiles" property no check is made and the upload counts as complete.
if (_oobject._propexists("uploadedfiles")) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
_ouploaded = new List();
_ouploaded.Initialize();
// The property holds received file names separated by ";".
_ouploaded = parent.mostCurrent._modsupport._stringsplit(mostCurrent.activityBA,_oobject._getprop("uploadedfiles")._waarde,";");
_bfound = Common.False;
if (true) break;

case 32:
this.state = 46;
group37 = parent._lijstbestanden;
index37 = 0;
groupLen37 = group37.getSize();
this.state = 66;
if (true) break;

case 34:
this.state = 35;
_bfound = Common.False;
if (true) break;

case 35:
this.state = 42;
group39 = _ouploaded;
index39 = 0;
groupLen39 = group39.getSize();
this.state = 68;
if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 41;
// Each local name is compared with the short name of every uploaded entry, so server paths do not
// prevent a match.
if ((_sfoto).equals(parent.mostCurrent._modsupport._getshortfilename(mostCurrent.activityBA,_supload))) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
_bfound = Common.True;
 if (true) break;

case 41:
this.state = 69;
 if (true) break;

case 42:
this.state = 45;
// The first local photo missing from the server's list ends the save with a warning.
if (Common.Not(_bfound)) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
// The warning says the order probably reached the office twice and asks the user to phone and
// check.
Common.MsgboxAsync(BA.ObjectToCharSequence("Waarschijnlijk is de bestelling 2 keer op kantoor terechtgekomen. Bel voor de zekerheid even naar KeesM"),BA.ObjectToCharSequence("Controleren"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 70;
return;
case 70:
this.state = 45;
_iresult = (Integer) result[0];
parent.mostCurrent._usrbuttons._showerror("Upload dubbel.");
// Completes with true despite the error message, so the screen still closes and the order is not
// sent again.
Common.ReturnFromResumableSub(this,true);return;

case 45:
this.state = 67;
 if (true) break;

case 46:
this.state = 47;
 if (true) break;

case 47:
this.state = 48;
 if (true) break;

case 48:
this.state = 51;
// After a confirmed upload the photos are detached, so the same pictures are not sent with a next
// order.
parent._lijstbestanden.Clear();
parent.mostCurrent._scrollview1.getPanel().RemoveAllViews();
Common.ReturnFromResumableSub(this,true);return;

case 50:
this.state = 51;
parent.mostCurrent._usrbuttons._showerror("Upload mislukt.");
Common.ReturnFromResumableSub(this,false);return;

case 51:
this.state = 54;
 if (true) break;

case 53:
this.state = 54;
// Also reached when the upload job could not be started.
parent.mostCurrent._usrbuttons._showerror("Foto's onbereikbaar, maak ze opnieuw");
Common.ReturnFromResumableSub(this,false);return;

case 54:
this.state = 57;
 if (true) break;

case 56:
this.state = 57;
parent.mostCurrent._usrbuttons._showerror("Selecteer bestand.");
Common.ReturnFromResumableSub(this,false);return;

case 57:
this.state = 58;
 if (true) break;

case 58:
this.state = 61;
 if (true) break;

// Exception handler: clears the status, shows the error with its message and completes with false.
case 60:
this.state = 61;
this.catchState = 0;
parent.mostCurrent._usrbuttons._showstatus("");
parent.mostCurrent._moderrors._handleerror(mostCurrent.activityBA,"frmZetwerkBestelling: SaveForm "+Common.LastException(mostCurrent.activityBA).getMessage(),parent.mostCurrent._moderrors._displayerrorc);
Common.ReturnFromResumableSub(this,false);return;

case 61:
this.state = -1;
this.catchState = 0;
if (true) break;

// States 63/64, 66/67 and 68/69 drive the three foreach loops by hand, so their positions survive
// the awaits inside them.
case 63:
this.state = 19;
if (index16 < groupLen16) {
this.state = 14;
_sfoto = BA.ObjectToString(group16.Get(index16));}
if (true) break;

case 64:
this.state = 63;
index16++;
if (true) break;

case 66:
this.state = 46;
if (index37 < groupLen37) {
this.state = 34;
_sfoto = BA.ObjectToString(group37.Get(index37));}
if (true) break;

case 67:
this.state = 66;
index37++;
if (true) break;

case 68:
this.state = 42;
if (index39 < groupLen39) {
this.state = 37;
_supload = BA.ObjectToString(group39.Get(index39));}
if (true) break;

case 69:
this.state = 68;
index39++;
if (true) break;
        }
        }
        catch (Exception e0) {
            // With no catch target set, the exception propagates to the runtime.
            if (this.catchState == 0)
                throw e0;
            this.state = this.catchState;
            processBA.setLastException(e0);
        }
    }
}
}
/**
 * Starts an activity for result through the BA object, so the result arrives in _ion_event instead
 * of onActivityResult here.
 */
public static String  _startactivityforresult(IntentWrapper _oi) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (java.lang.Object)(_getba()));
// CreateEvent builds a proxy for IOnActivityResult whose calls raise "ion_event"; it is kept in
// _ion until the next start.
_jo.RunMethod("startActivityForResult",new Object[]{(Object)(_ion = _jo.CreateEvent(processBA,"anywheresoftware.b4a.IOnActivityResult","ion",Common.Null)),(Object)(_oi.getObject())});
return "";
}
/**
 * The date picker opens only when the date field is enabled.
 */
public static String  _txtdatum_click() throws Exception{
if (mostCurrent._txtdatum.getEnabled()==Common.True) { 
mostCurrent._txtdatum.setText(BA.ObjectToCharSequence(mostCurrent._moduisupport._selecteerdatum(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Looks up the order's mnt_naam for every text change of the order number.
 */
public static void  _txtordernr_textchanged(String _old,String _new) throws Exception{
ResumableSub_txtOrdernr_TextChanged rsub = new ResumableSub_txtOrdernr_TextChanged(null,_old,_new);
rsub.resume(processBA, null);
}
/**
 * Shows the looked-up name, "Onbekend" for a failed lookup or other non-empty text, and clears the
 * label for empty text; validation treats "Onbekend" as an unknown order.
 */
public static class ResumableSub_txtOrdernr_TextChanged extends BA.ResumableSub {
public ResumableSub_txtOrdernr_TextChanged(melberix.hardeman.nl.frmzetwerkbestelling parent,String _old,String _new) {
this.parent = parent;
this._old = _old;
this._new = _new;
}
melberix.hardeman.nl.frmzetwerkbestelling parent;
String _old;
String _new;
melberix.hardeman.nl.cservice _oserv = null;
melberix.hardeman.nl.cobjecten _oobjecten = null;
boolean _bready = false;
melberix.hardeman.nl.cobject _oobject = null;
BA.IterableList group7;
int index7;
int groupLen7;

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
this.state = 22;
// only digits may end up in the query text
if (_new.length()==5 && _new.matches("[0-9]+")) { 
this.state = 3;
}else {
this.state = 15;
}if (true) break;

case 3:
this.state = 4;
_oserv = new melberix.hardeman.nl.cservice();
_oobjecten = new melberix.hardeman.nl.cobjecten();
_oserv._initialize(processBA);
// The query runs on the server through the service object and fills the objecten collection;
// result[0] tells whether it succeeded.
Common.WaitFor("complete", processBA, this, _oserv._fillobjectenwithquery(_oobjecten,"select mnt_naam from orders where ordernr= "+_new,"explorer"));
this.state = 23;
return;
case 23:
this.state = 4;
_bready = (Boolean) result[0];
if (true) break;

case 4:
this.state = 13;
// A failed query marks the order as unknown.
if (_bready) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
group7 = _oobjecten._objecten;
index7 = 0;
groupLen7 = group7.getSize();
this.state = 24;
if (true) break;

case 9:
this.state = 25;
parent.mostCurrent._lblordernroms.setText(BA.ObjectToCharSequence(_oobject._getprop("mnt_naam")._waarde));
return;

case 10:
this.state = 13;
 if (true) break;

case 12:
this.state = 13;
parent.mostCurrent._lblordernroms.setText(BA.ObjectToCharSequence("Onbekend"));
 if (true) break;

case 13:
this.state = 22;
 if (true) break;

case 15:
this.state = 16;
 if (true) break;

case 16:
this.state = 21;
// Empty text clears the label, so the "ordernumber required" check runs before the unknown-order
// check.
if (_new.length()==0) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
parent.mostCurrent._lblordernroms.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 20:
this.state = 21;
parent.mostCurrent._lblordernroms.setText(BA.ObjectToCharSequence("Onbekend"));
 if (true) break;

case 21:
this.state = 22;
 if (true) break;

case 22:
this.state = -1;
if (true) break;

case 24:
this.state = 10;
if (index7 < groupLen7) {
this.state = 9;
_oobject = (melberix.hardeman.nl.cobject) group7.Get(index7);}
if (true) break;

case 25:
this.state = 24;
index7++;
if (true) break;
            }
        }
    }
}
/**
 * Runs the command for the pressed button of the order bar.
 */
public static String  _usrbuttons_click() throws Exception{
_executeitem(mostCurrent._usrbuttons._selecteditem());
return "";
}
public static String  _usrbuttonsfoto_click() throws Exception{
// The picklist is filled from the controls before the photo command runs.
_validatepicklist();
_executeitem(mostCurrent._usrbuttonsfoto._selecteditem());
return "";
}
/**
 * Starts validation and returns a wrapper that completes with true when the form may be saved.
 */
public static Common.ResumableSubWrapper  _validateform() throws Exception{
ResumableSub_Validateform rsub = new ResumableSub_Validateform(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Checks, in this order, photos present, order number filled in, order number known, transport
 * chosen, date not too early. The first failure shows a message, waits for it to close and
 * completes with false; success fills the picklist.
 */
public static class ResumableSub_Validateform extends BA.ResumableSub {
public ResumableSub_Validateform(melberix.hardeman.nl.frmzetwerkbestelling parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmzetwerkbestelling parent;
int _iresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// Without photos there is nothing to send, so this is checked first.
if (parent._lijstbestanden.getSize()==0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.MsgboxAsync(BA.ObjectToCharSequence("Neem een foto van getekend zetwerk ('maak foto') of selecteer een foto uit uw galerij ('Kies foto')"),BA.ObjectToCharSequence("Invullen"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 27;
return;
case 27:
this.state = 4;
_iresult = (Integer) result[0];
Common.ReturnFromResumableSub(this,false);return;

case 4:
this.state = 7;
if (parent.mostCurrent._txtordernr.getText().equals("")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
Common.MsgboxAsync(BA.ObjectToCharSequence("U dient het ordernummer in te vullen."),BA.ObjectToCharSequence("Invullen"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 28;
return;
case 28:
this.state = 7;
_iresult = (Integer) result[0];
parent.mostCurrent._txtordernr.RequestFocus();
Common.ReturnFromResumableSub(this,false);return;

case 7:
this.state = 10;
// Depends on the label text set by the order-number lookup.
if (parent.mostCurrent._lblordernroms.getText().equals("Onbekend")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence("Dit ordernummer is onbekend."),BA.ObjectToCharSequence("Invullen"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 29;
return;
case 29:
this.state = 10;
_iresult = (Integer) result[0];
parent.mostCurrent._txtordernr.RequestFocus();
Common.ReturnFromResumableSub(this,false);return;

case 10:
this.state = 13;
// Both unchecked happens when the picklist held neither transport type.
if (parent.mostCurrent._optafhalen.getChecked()==Common.False && parent.mostCurrent._optbezorgen.getChecked()==Common.False) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
Common.MsgboxAsync(BA.ObjectToCharSequence("U dient Vervoer (afhalen of bezorgen) aan te geven."),BA.ObjectToCharSequence("Invullen"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 30;
return;
case 30:
this.state = 13;
_iresult = (Integer) result[0];
parent.mostCurrent._optafhalen.RequestFocus();
Common.ReturnFromResumableSub(this,false);return;

case 13:
this.state = 26;
// Delivery and collection use different earliest dates from _getgereeddatum.
if (parent.mostCurrent._optbezorgen.getChecked()) { 
this.state = 15;
}else {
this.state = 21;
}if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 19;
// Example: a delivery date entered on a Monday at 13:00 must be at least three working days ahead.
if (parent.mostCurrent._modsupport._controltodate(mostCurrent.activityBA,parent.mostCurrent._txtdatum.getText())<parent._getgereeddatum(Common.False)) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
Common.MsgboxAsync(BA.ObjectToCharSequence("De bezorgdatum moet op of na "+DateTime.Date(parent._getgereeddatum(Common.False))+" liggen."),BA.ObjectToCharSequence("Bezorgdatum"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 31;
return;
case 31:
this.state = 19;
_iresult = (Integer) result[0];
Common.ReturnFromResumableSub(this,false);return;

case 19:
this.state = 26;
 if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 25;
if (parent.mostCurrent._modsupport._controltodate(mostCurrent.activityBA,parent.mostCurrent._txtdatum.getText())<parent._getgereeddatum(Common.True)) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
Common.MsgboxAsync(BA.ObjectToCharSequence("De afhaaldatum moet op of na "+DateTime.Date(parent._getgereeddatum(Common.True))+" liggen."),BA.ObjectToCharSequence("Afhaaldatum"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 32;
return;
case 32:
this.state = 25;
_iresult = (Integer) result[0];
Common.ReturnFromResumableSub(this,false);return;

case 25:
this.state = 26;
 if (true) break;

case 26:
this.state = -1;
// The picklist is filled only after every check passed.
_validatepicklist();
Common.ReturnFromResumableSub(this,true);return;
            }
        }
    }
}
/**
 * Rebuilds the picklist from the controls and the logged-in user; fields not set here are left as
 * _clear made them.
 */
public static String  _validatepicklist() throws Exception{
// Clearing also drops values such as the server-side order id, so a new save starts from a fresh
// picklist.
_mpicklist._clear();
_mpicklist._besteltwerknemerid = (int) (mostCurrent._modsupport._gapp._werknemerid);
_mpicklist._besteltploegid = (int) (mostCurrent._modsupport._gapp._ploegid);
if (mostCurrent._optafhalen.getChecked()) { 
_mpicklist._typelevering = mostCurrent._modhardeman._typeleveringviamonteurc;
 }else {
_mpicklist._typelevering = mostCurrent._modhardeman._typeleveringbezorgenklantc;
 };
// The date is taken from the label text as formatted with the dd-MM-yyyy format.
_mpicklist._datumgewenst = mostCurrent._modsupport._controltodate(mostCurrent.activityBA,mostCurrent._txtdatum.getText());
_mpicklist._ordersoort = "-";
if (mostCurrent._txtordernr.getText().equals("") == false) { 
// Parsed as a double then truncated, so "12345" gives 12345; a non-numeric text throws
// NumberFormatException.
_mpicklist._ordernr = (long) (Double.parseDouble(mostCurrent._txtordernr.getText()));
 };
_mpicklist._opmerking = mostCurrent._txtopmerking.getText();
return "";
}
/**
 * Shrinks the camera picture in place, keeping its name, into internal storage and adds it to the
 * list.
 */
public static String  _verwerkfoto() throws Exception{
mostCurrent._modimage._kopieerverkleindnaardirinternal(mostCurrent.activityBA,_imagefolder,_msfotobestandsnaam,_msfotobestandsnaam,mostCurrent._modimage._imagesizelargec);
_addfoto(_msfotobestandsnaam);
return "";
}
/**
 * True gives the earliest collection date, false the earliest delivery date, written to the date
 * label.
 */
public static String  _zetdefaultdatum(boolean _bnieuw) throws Exception{
mostCurrent._txtdatum.setText(BA.ObjectToCharSequence(mostCurrent._moddate._formatdatum(mostCurrent.activityBA,_getgereeddatum(_bnieuw))));
return "";
}
/**
 * True shows the help for the default order kind, false the help for the other kind.
 */
public static String  _zethelptekst(boolean _bnieuw) throws Exception{
if (_bnieuw==Common.True) { 
mostCurrent._lblzetwerk.setText(BA.ObjectToCharSequence("Alleen gebruiken voor zetwerk Voorbeeldbedrijf :\nSendzimir verzinkt: t/m 3 mm dik tot 3000mm\nRal 9002: t/m 1,5 mm dik tot 3000mm\nPrelaq kleuren: t/m 0,7 mm dik tot 3000mm\n(overig zetwerk dus op 'oude' manier bestellen)"));
 }else {
mostCurrent._lblzetwerk.setText(BA.ObjectToCharSequence("Alleen gebruiken voor speciale houtopdrachten (vanaf papier) :\nNiet gebruiken indien alleen aantal, lengte en breedte van belang is. \nIn dat geval kun je via 'Zoek artikelen' (groep Hout) het hout-artikel zoeken en deze met lengte en/of breedte aan winkelwagen toevoegen."));
 };
return "";
}
/**
 * These empty methods are event targets for WaitFor; the waiting resumable subs receive their
 * arguments.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static void  _complete(String _result) throws Exception{
}
public static void  _jobdone(httpjob _job) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
}
