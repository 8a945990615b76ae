/*
 * Runs one Android screen that shows and edits a single article record. It loads the record, or
 * saves a new one first in insert mode, fills four cascading location spinners from a process-wide
 * location list, shows up to two photos, and saves, deletes, prints or takes photos when a button
 * id arrives through _usrbuttons_click. The lifecycle overrides pass Android callbacks to the BA
 * runtime in processBA, which raises named events such as activity_create, activity_resume and the
 * click handlers that land in the static underscore subs. Asynchronous steps live in ResumableSub
 * classes whose resume method is a state machine: it returns at each WaitFor or Sleep and is
 * re-entered later with the awaited result. _mode and _inputartikel are read as inputs, _artikel
 * holds the working copy, and the photo flow links _fotomaken, _startactivityforresult, _ion_event
 * and _verwerkfoto through _imagefolder and _fotobestandsnaam.
 */
package melberix.hardeman.nl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class frmartikel extends Activity implements B4AActivity{
	/**
	 * The live instance. onCreate and onResume set it, and onPause clears it unless dontPause is
	 * set. Every static sub reaches its views and activityBA through it, so those subs need a
	 * current instance.
	 */
	public static frmartikel mostCurrent;
	/**
	 * Becomes true once WaitForLayout has run afterFirstLayout. Each onCreate resets it, so every
	 * new instance runs the setup again after its own first layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its firsttime argument. It starts true and afterFirstLayout
	 * clears it right after raising activity_create, so only the first create in this process sees
	 * true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object. The first onCreate builds it, later instances reuse it, and
	 * every event, hook and pause flag below goes through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weakly holds an instance that paused without finishing, so the next onCreate can finish that
     * instance. onDestroy sets it back to null.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the runtime unpaused and keeps
     * mostCurrent pointing at this instance.
     */
    public static boolean dontPause;

	/**
	 * Builds the process runtime on first use, or else finishes an older instance left in
	 * previousOne. It then installs an empty BALayout and starts polling for the first layout
	 * pass. Events stay paused until afterFirstLayout runs.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// A null processBA means this is the first instance in the process. The runtime is
		// created, the event subs of this class are registered with loadHtSubs, and the display
		// density is stored for layout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "melberix.hardeman.nl", "melberix.hardeman.nl.frmartikel");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			// The weak reference may already be cleared. The check against this stops a recreated
			// instance from finishing itself.
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (frmartikel).");
				p.finish();
			}
		}
		// Marked paused until afterFirstLayout raises activity_create and activity_resume.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Android requires requestFeature before content is added, so this must stay ahead of
		// setContentView below.
		this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		// Clears the shared activity link until afterFirstLayout sets a weak reference to the new
		// activityBA.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The layout wait is posted here only when startFromActivity returns true.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}

/**
 * Returns the static processBA field, read through reflection on the class named by getObject.
 * _startactivityforresult calls startActivityForResult on the returned object.
 */
public static Object _getba()throws Exception{
        JavaObject jo = new JavaObject();
        // getObject().toString() yields "class melberix.hardeman.nl.frmartikel". substring(6)
        // strips the "class " prefix to get the bare class name.
        jo.InitializeStatic(getObject().toString().substring(6));
        return jo.GetField("processBA");
    }

/**
 * Polls every 5 ms until the root layout has a width, then fixes the layout to its measured size
 * and runs the one-time setup on mostCurrent.
 */
static class WaitForLayout implements Runnable {
     public void run() {
		// Stops when setup already ran or no instance is current, such as after onPause cleared
		// mostCurrent.
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
		
		// A width of 0 means Android has not measured the view yet, so the check is posted again
		// instead of building the screen against a zero size.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Pins the LayoutParams to the measured pixel size so later child layouts work against
		// fixed bounds.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
		
	}
}
/**
 * Sets up one activity instance after its first layout: it creates the activity-level BA and
 * wrapper, runs the process and activity globals, raises activity_create, then marks the runtime
 * resumed and raises activity_resume.
 */
private void afterFirstLayout() {
    // An instance that is no longer current skips setup, because a newer instance has taken over.
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "melberix.hardeman.nl", "melberix.hardeman.nl.frmartikel");
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
	// Resets the view id counter so each new layout numbers its views from zero.
	anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
	_activity = new ActivityWrapper(activityBA, "activity");
	anywheresoftware.b4a.Msgbox.isDismissing = false;
	// In shell mode the runtime first receives SHELL (first create only) and CREATE events, then
	// the activity wrapper is rebuilt for the shell.
	if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "melberix.hardeman.nl.frmartikel", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
	// Order matters: process globals, then the globals event (_globals creates new view wrappers),
	// then activity_create, which loads the layout into those wrappers.
	initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (frmartikel) Create " + (isFirst ? "(first time)" : "") + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have ended or replaced this instance. In that case the resume step
		// is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmartikel) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11. It is called through reflection and makes
        // Android call onCreateOptionsMenu again, now that items may have been added during
        // activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    
}
	/**
	 * Collects menu items created lazily. onCreateOptionsMenu reads them when Android builds the
	 * menu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if(menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the options menu from menuItems. It returns false when there are none, which shows no
	 * menu, and true once items are added.
	 */
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. onOptionsItemSelected then turns the home click into that event.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation, and the item list is not used.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
            final android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. It is called through
				        // reflection because setShowAsAction exists only from API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Each item raises its event name, lowercased with the runtime culture, plus "_click".
            // For example, an event name of "Save" raises save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 /**
  * Only the home item is handled here, as activity_actionbarhomeclick. All other items go to their
  * own click listeners or to the base class.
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
 * Always returns true so the menu is shown, after the onprepareoptionsmenu hook has had a chance
 * to change it.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only forward to the runtime hooks of the same names.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The event is raised only when a matching sub exists, passing the new focus state.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the menu item title as the sender. It returns true so
	 * Android treats the click as handled.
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
	 * The class object used for reflection in _getba and as the target passed to
	 * _initialiseerhttpjob.
	 */
	public static Class<?> getObject() {
		return frmartikel.class;
	}
	/**
	 * Lazily cached results of subExists, so the lookup runs once per instance instead of on every
	 * key event.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * Hooks get the key first. When an activity_keypress sub exists, the key goes to it;
	 * otherwise, or when it declines a key other than back, the base class handles the key.
	 */
	@Override
	public boolean onKeyDown(final int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up, the back key is handled by posting to the handler. The event then
			// runs after onKeyDown has already returned true.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Other keys run at once, so the sub's answer can decide whether the base class
				// still sees the key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code, either posted (run) or direct (runDirectly).
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true answer means the sub consumed the key. A false answer for the back
			// key finishes the activity. Any other declined key returns false.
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
    /**
     * Same flow as onKeyDown, but with activity_keyup, and without the back-key special case.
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
	 * setIntent makes later getIntent calls return this newest intent rather than the one that
	 * first started the activity.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises activity_pause with whether the activity is finishing, then marks the runtime paused
     * and clears mostCurrent unless dontPause is set.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is done before afterFirstLayout has built _activity, or for an instance that is
        // no longer current.
        if (_activity == null || this != mostCurrent)
            return;
		// Open message boxes are dismissed before the pause event runs.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frmartikel) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmartikel) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is kept in previousOne, so a later onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clears previousOne, so a later onCreate finds no earlier instance to finish.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Sets this as current. The resume event is posted only for an instance whose afterFirstLayout
     * has already run; on first create afterFirstLayout raises activity_resume itself.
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
     * Posted by onResume. It raises activity_resume only if the same instance is still current
     * when the message runs, so a pause in between cancels it.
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
            BA.LogInfo("** Activity (frmartikel) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The runtime receives the full result, including data. The onactivityresult hook receives
	 * only the request and result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which _globals handles.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, carrying its name and whether it
     * was granted. _fotomaken waits on this event.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // A grant value of 0 is PackageManager.PERMISSION_GRANTED. For example, a result of
            // {CAMERA: 0} raises ("android.permission.CAMERA", true).
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls the static initializeProcessGlobals of the class named "<package>.main" through
     * reflection. Any failure is rethrown as an unchecked RuntimeException.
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
 * Working copy of the article shown and edited here. _initialiseobjects fills it, and
 * _validateform copies form values into it.
 */
public static cartikel _artikel = null;
/**
 * File name of the photo being taken, "<id>large<nr>.jpg". _fotomaken sets it, and _ion_event and
 * _verwerkfoto read it.
 */
public static String _fotobestandsnaam = "";
/**
 * Folder that holds cached and newly taken photos. It is set from the starter provider only when
 * activity_create sees firsttime.
 */
public static String _imagefolder = "";
/**
 * Source of the record. In insert mode its fields are copied into _artikel; otherwise only its id
 * is used to fetch the record.
 */
public static cartikel _inputartikel = null;
/**
 * Holds the activity-result callback proxy created in _startactivityforresult.
 */
public static Object _ion = null;
/**
 * Screen mode, compared with the _modeinsertc, _modeeditc and _modereadonlyc values of
 * _modsupport. It selects which buttons exist, whether a new record is saved at once, and whether
 * controls are editable.
 */
public static int _mode = 0;
/**
 * Bitmap taken from the "data" extra when the camera returned no file, written to disk by
 * _ion_event.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _lastpicture = null;
/**
 * Marks a pending action across another screen. "scan" is set before the barcode scanner starts
 * and cleared when activity_resume reads the scan.
 */
public static String _msaction = "";
/**
 * Button bar. Its clicks come back through _usrbuttons_click as an item id such as "opslaan" or
 * "sluiten".
 */
public melberix.hardeman.nl.ubuttons _usrbuttons = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcode = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtomschrijving = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtvoorraadactueel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtvoorraadminimaal = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtvoorraadmaximaal = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttellingaantal = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttellingopmerking = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblruimte = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstelling = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrij = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblplank = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbruimte = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbstelling = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbrij = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbplank = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdbarcode = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtbarcodeleverancier = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkkast = null;
public melberix.hardeman.nl.main _main = null;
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
 * A tap on the activity background hides the soft keyboard.
 */
public static String  _activity_click() throws Exception{
mostCurrent._moduisupport._verbergkeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Starts the create state machine. The parent argument is null, which works because every member
 * reached through parent is static.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Loads the layout, prepares controls, then waits for _initialiseobjects to fetch or create the
 * record, and fills the form only when that succeeds.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(melberix.hardeman.nl.frmartikel parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
melberix.hardeman.nl.frmartikel parent;
boolean _firsttime;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs the step for the current state, then sets the next one. A return with state
    // set to 9 leaves the sub until WaitFor delivers "complete" and resume runs again with the
    // result.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Loading the layout binds the view wrappers created in _globals, so every step after this can use
// them.
parent.mostCurrent._activity.LoadLayout("frmArtikel",mostCurrent.activityBA);
 if (true) break;

case 1:
this.state = 4;
if (_firsttime) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The photo folder is read from the starter's provider only on the first create in the process,
// and later creates keep the stored value.
_imagefolder = parent.mostCurrent._starter._provider._sharedfolder;
 if (true) break;

case 4:
this.state = 5;
_initialisecontrols();
// Applies the UI settings of _moduisupport to the root view, wrapped as a panel.
parent.mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent.mostCurrent._activity.getObject()))));
 if (true) break;

case 5:
this.state = 8;
// In insert mode the room spinner is passed False to _setspinnerselected before any record data is
// shown.
if (_mode==parent.mostCurrent._modsupport._modeinsertc) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
parent.mostCurrent._moduisupport._setspinnerselected(mostCurrent.activityBA,parent.mostCurrent._cmbruimte,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 8:
this.state = -1;
// Redraws the barcode button with its current text and color plus the "scan" argument, on the base
// of the button bar.
parent.mostCurrent._usrbuttons._buttondraw(parent.mostCurrent._usrbuttons._getbase(),parent.mostCurrent._cmdbarcode,parent.mostCurrent._cmdbarcode.getText(),parent.mostCurrent._cmdbarcode.getTextColor(),BA.ObjectToString("scan"));
parent.mostCurrent._usrbuttons._showstatus("Bezig met ophalen artikel");
// Shows a status text while _initialiseobjects runs. Its boolean completion value comes back in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._initialiseobjects());
this.state = 9;
return;
case 9:
this.state = -1;
_bready = (Boolean) result[0];
// A false result, from a server retrieve that reported errors, shows a toast and finishes the
// screen without filling it.
if (!_bready) {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Artikel kon niet worden opgehaald."),anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._activity.Finish();
return;
}
// Photo views are sized from the activity width. For example, a width of 1000 px gives imageview1
// a width of 400, and imageview2 a left of 500 and a width of 400, leaving a 100 px gap.
parent.mostCurrent._imageview1.setWidth((int) (parent.mostCurrent._activity.getWidth()*0.4));
parent.mostCurrent._imageview2.setLeft((int) (parent.mostCurrent._activity.getWidth()*0.5));
parent.mostCurrent._imageview2.setWidth((int) (parent.mostCurrent._activity.getWidth()*0.4));
_refreshform();
parent.mostCurrent._usrbuttons._showstatus("");
// Clears any pending action, so a stale "scan" does not carry into this screen.
parent._msaction = "";
 if (true) break;
            }
        }
    }
}
/**
 * Pause needs no work here. The empty sub returns at once.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs when the screen shows again. After a scan started by _cmdbarcode_click, the first scanned
 * value, if any, becomes the supplier barcode text.
 */
public static String  _activity_resume() throws Exception{
if ((_msaction).equals("scan")) { 
// With an empty scan list the text field keeps its old value, but the pending action is still
// cleared.
if (mostCurrent._frmscanbarcode._scannedlist.getSize()>0) { 
mostCurrent._txtbarcodeleverancier.setText(BA.ObjectToCharSequence(mostCurrent._frmscanbarcode._scannedlist.Get((int) (0))));
 };
_msaction = "";
 };
return "";
}
/**
 * Toggling the checkbox shows or hides the four location rows through _zetruimtevelden.
 */
public static String  _chkkast_checkedchange(boolean _checked) throws Exception{
_zetruimtevelden();
return "";
}
/**
 * A chosen row rebuilds the shelf spinner for the currently selected room and rack.
 */
public static String  _cmbrij_itemclick(int _position,Object _value) throws Exception{
_fillcomboplanken(mostCurrent._cmbruimte.getSelectedItem(),mostCurrent._cmbstelling.getSelectedItem(),BA.ObjectToString(_value));
return "";
}
/**
 * A chosen room rebuilds the rack spinner and marks the room spinner as selected. Row and shelf
 * spinners are rebuilt only by later picks.
 */
public static String  _cmbruimte_itemclick(int _position,Object _value) throws Exception{
mostCurrent._modmagazijn._fillcombostellingen(mostCurrent.activityBA,mostCurrent._cmbstelling,BA.ObjectToString(_value),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._moduisupport._setspinnerselected(mostCurrent.activityBA,mostCurrent._cmbruimte,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * A chosen rack rebuilds only the row spinner for the current room. The shelf spinner is rebuilt
 * when a row is picked.
 */
public static String  _cmbstelling_itemclick(int _position,Object _value) throws Exception{
_fillcomborijen(mostCurrent._cmbruimte.getSelectedItem(),BA.ObjectToString(_value));
return "";
}
/**
 * Sets up the scanner screen: single-barcode selection mode, sequence number reset to 0, and this
 * screen as the return target. It then starts it. _activity_resume picks up the result because
 * _msaction is "scan".
 */
public static String  _cmdbarcode_click() throws Exception{
mostCurrent._msaction = "scan";
mostCurrent._modmain._gappmagazijn._artikelselectiemode = mostCurrent._modmain._scanmodeeenbarcodec;
mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._volgnr = (int) (0);
mostCurrent._frmscanbarcode._returntoactivity = "frmArtikel";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmscanbarcode.getObject()));
return "";
}
/**
 * Turns editing on or off as a group. The code field and the three stock fields are always
 * disabled, whatever the flag.
 */
public static String  _enablecontrols(boolean _enable) throws Exception{
mostCurrent._moduisupport._enabletextbox(mostCurrent.activityBA,mostCurrent._txtomschrijving,_enable);
mostCurrent._moduisupport._enabletextbox(mostCurrent.activityBA,mostCurrent._txtcode,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._moduisupport._enablecombo(mostCurrent.activityBA,mostCurrent._cmbruimte,_enable);
mostCurrent._moduisupport._enablecombo(mostCurrent.activityBA,mostCurrent._cmbstelling,_enable);
mostCurrent._moduisupport._enablecombo(mostCurrent.activityBA,mostCurrent._cmbrij,_enable);
mostCurrent._moduisupport._enablecombo(mostCurrent.activityBA,mostCurrent._cmbplank,_enable);
mostCurrent._moduisupport._enabletextbox(mostCurrent.activityBA,mostCurrent._txtbarcodeleverancier,_enable);
mostCurrent._chkkast.setEnabled(_enable);
mostCurrent._moduisupport._enabletextbox(mostCurrent.activityBA,mostCurrent._txttellingaantal,_enable);
mostCurrent._moduisupport._enabletextbox(mostCurrent.activityBA,mostCurrent._txttellingopmerking,_enable);
mostCurrent._moduisupport._enabletextbox(mostCurrent.activityBA,mostCurrent._txtvoorraadactueel,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._moduisupport._enabletextbox(mostCurrent.activityBA,mostCurrent._txtvoorraadminimaal,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._moduisupport._enabletextbox(mostCurrent.activityBA,mostCurrent._txtvoorraadmaximaal,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Runs the action for a button id in a resumable sub, so saving, deleting, printing and permission
 * prompts can wait without blocking the UI thread.
 */
public static void  _executeitem(String _xid) throws Exception{
ResumableSub_ExecuteItem rsub = new ResumableSub_ExecuteItem(null,_xid);
rsub.resume(processBA, null);
}
public static class ResumableSub_ExecuteItem extends BA.ResumableSub {
public ResumableSub_ExecuteItem(melberix.hardeman.nl.frmartikel parent,String _xid) {
this.parent = parent;
this._xid = _xid;
}
melberix.hardeman.nl.frmartikel parent;
String _xid;
boolean _bready = false;
melberix.hardeman.nl.cservice _oservice = null;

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
this.state = 26;
// switchObjectToInt returns the index of the first matching string, so "opslaan" gives 0 and
// "print" gives 5. An id outside the list matches none of the cases and leaves state 26, which
// ends the sub.
switch (BA.switchObjectToInt(_xid,BA.ObjectToString("opslaan"),BA.ObjectToString("sluiten"),BA.ObjectToString("annuleer"),BA.ObjectToString("artikel"),BA.ObjectToString("doos"),BA.ObjectToString("print"))) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 13;
if (true) break;
}
case 2: {
this.state = 15;
if (true) break;
}
case 3: {
this.state = 21;
if (true) break;
}
case 4: {
this.state = 23;
if (true) break;
}
case 5: {
this.state = 25;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 11;
// Saving starts only when _validateform returns true. A failed validation leaves the screen open
// and does nothing more.
if (_validateform()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Waits for _saveform. The screen is finished only when it reports true; otherwise its error text
// stays in the status bar.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._saveform());
this.state = 27;
return;
case 27:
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
parent.mostCurrent._activity.Finish();
 if (true) break;

case 10:
this.state = 11;
 if (true) break;

case 11:
this.state = 26;
 if (true) break;

case 13:
this.state = 26;
// Closes without saving.
parent.mostCurrent._activity.Finish();
 if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 19;
// In insert mode _initialiseobjects has already stored the new record with _savenew, so it is
// deleted before closing. In other modes the screen just closes.
if (_mode==parent.mostCurrent._modsupport._modeinsertc) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
parent.mostCurrent._usrbuttons._showstatus("Even geduld aub");
// The delete result is read into _bready but not checked: the screen finishes whether the delete
// succeeded or not.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._artikel._delete());
this.state = 28;
return;
case 28:
this.state = 19;
_bready = (Boolean) result[0];
parent.mostCurrent._usrbuttons._showstatus("");
if (true) break;

case 19:
this.state = 26;
parent.mostCurrent._activity.Finish();
 if (true) break;

case 21:
this.state = 26;
// The two photo buttons differ only in the photo slot, 1 or 2, which picks the file name and image
// view.
_fotomaken((int) (1));
 if (true) break;

case 23:
this.state = 26;
_fotomaken((int) (2));
 if (true) break;

case 25:
this.state = 26;
// Print builds a new service object and waits for _afdrukken with these fixed arguments. The
// returned flag is not used.
_oservice = new melberix.hardeman.nl.cservice();
_oservice._initialize(processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _oservice._afdrukken("MAGAZIJNBON"," /afdrukvoorbeeld=N"));
this.state = 29;
return;
case 29:
this.state = 26;
_bready = (Boolean) result[0];
 if (true) break;

case 26:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Fills the shelf spinner with each distinct Plank of locations that match room, rack and row, in
 * first-seen order. For example, matches with shelves "1","2","1" give the items "1","2".
 */
public static String  _fillcomboplanken(String _ruimte,String _stelling,String _rij) throws Exception{
anywheresoftware.b4a.objects.collections.List _olist = null;
int _i = 0;
melberix.hardeman.nl.modmagazijn._tmagazijnlocatie _l = null;
String _s = "";
_olist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._cmbplank.Clear();
_olist.Initialize();
{
final int step4 = 1;
// With an empty location list the limit is -1, so the loop does not run and the spinner stays
// empty.
final int limit4 = (int) (mostCurrent._starter._magazijnlocaties.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
// The new instance is at once replaced by the list entry, so _l always refers to the stored
// location object.
_l = new melberix.hardeman.nl.modmagazijn._tmagazijnlocatie();
_l = (melberix.hardeman.nl.modmagazijn._tmagazijnlocatie)(mostCurrent._starter._magazijnlocaties.Get(_i));
if ((_l.Ruimte).equals(_ruimte) && (_l.Rij).equals(_rij) && (_l.Stelling).equals(_stelling)) { 
_s = "";
_s = _l.Plank;
// _olist tracks values already added, because the spinner itself is not searched. Each check is a
// linear IndexOf.
if (_olist.IndexOf((Object)(_s))<0) { 
mostCurrent._cmbplank.Add(_s);
_olist.Add((Object)(_s));
 };
 };
 }
};
return "";
}
/**
 * Fills the row spinner with each distinct Rij of locations in the given room and rack, in
 * first-seen order, deduplicated the same way as _fillcomboplanken.
 */
public static String  _fillcomborijen(String _ruimte,String _stelling) throws Exception{
anywheresoftware.b4a.objects.collections.List _olist = null;
int _i = 0;
melberix.hardeman.nl.modmagazijn._tmagazijnlocatie _l = null;
String _s = "";
_olist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._cmbrij.Clear();
_olist.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._starter._magazijnlocaties.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_l = new melberix.hardeman.nl.modmagazijn._tmagazijnlocatie();
_l = (melberix.hardeman.nl.modmagazijn._tmagazijnlocatie)(mostCurrent._starter._magazijnlocaties.Get(_i));
if ((_l.Ruimte).equals(_ruimte) && (_l.Stelling).equals(_stelling)) { 
_s = "";
_s = _l.Rij;
if (_olist.IndexOf((Object)(_s))<0) { 
mostCurrent._cmbrij.Add(_s);
_olist.Add((Object)(_s));
 };
 };
 }
};
return "";
}
/**
 * Asks for permissions and then opens the camera for photo slot nr in a resumable sub, because
 * each permission answer arrives as an event.
 */
public static void  _fotomaken(int _nr) throws Exception{
ResumableSub_FotoMaken rsub = new ResumableSub_FotoMaken(null,_nr);
rsub.resume(processBA, null);
}
public static class ResumableSub_FotoMaken extends BA.ResumableSub {
public ResumableSub_FotoMaken(melberix.hardeman.nl.frmartikel parent,int _nr) {
this.parent = parent;
this._nr = _nr;
}
melberix.hardeman.nl.frmartikel parent;
int _nr;
String _permission = "";
boolean _result = false;
anywheresoftware.b4a.objects.IntentWrapper _ointent = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// CheckAndRequest is followed by WaitFor on activity_permissionresult. Its result array holds the
// permission name and the grant flag raised by onRequestPermissionsResult.
parent.mostCurrent._starter._rp.CheckAndRequest(processBA,"android.permission.CAMERA");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
// _result is combined with this second answer. The camera is started only when both
// CAMERA and WRITE_EXTERNAL_STORAGE are granted.
parent.mostCurrent._starter._rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 12;
return;
case 12:
this.state = 1;
_permission = (String) result[0];
_result = _result && (Boolean) result[1];
 if (true) break;

case 1:
this.state = 10;
// If either permission was refused, the sub ends quietly without a message.
if (_result) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_ointent = new anywheresoftware.b4a.objects.IntentWrapper();
// Example: an article id of 57 with nr 2 gives "57large2.jpg". _verwerkfoto relies on this same
// pattern to choose the view and upload field.
parent._fotobestandsnaam = BA.NumberToString(parent._artikel._id)+"large"+BA.NumberToString(_nr)+".jpg";
_ointent = parent.mostCurrent._modcamera._takepicture(mostCurrent.activityBA,parent._imagefolder,parent._fotobestandsnaam);
if (true) break;

case 4:
this.state = 9;
// When _takepicture gives no usable intent, a toast is shown and no activity starts.
if (parent.mostCurrent._modsupport._isniets(mostCurrent.activityBA,_ointent.getObject())) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Camera is not available."),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 8:
this.state = 9;
// The camera result comes back through the ion proxy to _ion_event, not through a WaitFor here.
parent._startactivityforresult(_ointent);
 if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Runs on every create, before the layout loads. It gives the instance new view wrappers and
 * clears _msaction, so a pending scan does not survive a recreated screen.
 */
public static String  _globals() throws Exception{
mostCurrent._usrbuttons = new melberix.hardeman.nl.ubuttons();
mostCurrent._txtcode = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtomschrijving = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtvoorraadactueel = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtvoorraadminimaal = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtvoorraadmaximaal = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txttellingaantal = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txttellingopmerking = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblruimte = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblstelling = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblrij = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblplank = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._cmbruimte = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._cmbstelling = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._cmbrij = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._cmbplank = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._cmdbarcode = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._txtbarcodeleverancier = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._chkkast = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_msaction = "";
return "";
}
/**
 * Loads the large photos of an existing article. Local files win; only when neither file exists
 * are both large pictures requested from the server.
 */
public static void  _haalfotos() throws Exception{
ResumableSub_HaalFotos rsub = new ResumableSub_HaalFotos(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_HaalFotos extends BA.ResumableSub {
public ResumableSub_HaalFotos(melberix.hardeman.nl.frmartikel parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmartikel parent;
boolean _bfound = false;
String[] _oprops = null;
melberix.hardeman.nl.cobject _oobject = null;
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
this.state = 25;
// In insert mode there are no stored photos, so the sub ends at once.
if (_mode!=parent.mostCurrent._modsupport._modeinsertc) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_bfound = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 4:
this.state = 7;
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._imagefolder,BA.NumberToString(parent._artikel._id)+"large1.jpg")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// "x" is only a non-empty placeholder: it passes the empty check in _laadfoto, which then loads
// the existing file and never decodes it.
_laadfoto((int) (1),"x");
_bfound = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 7:
this.state = 10;
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._imagefolder,BA.NumberToString(parent._artikel._id)+"large2.jpg")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_laadfoto((int) (2),"x");
_bfound = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 10:
this.state = 13;
if (_bfound) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// When at least one local file was found, the server is not asked, even if the other slot has no
// file.
if (true) return ;
if (true) break;

case 13:
this.state = 14;
_oprops = new String[(int) (0)];
java.util.Arrays.fill(_oprops,"");
// Only the two large picture properties are requested for this id.
_oprops = new String[]{"Picture1Base64EncodedLarge","Picture2Base64EncodedLarge"};
_oobject = new melberix.hardeman.nl.cobject();
_oobject._initialize(processBA,"artikelhardeman");
_oobject._initialiseprops(_oprops);
_oobject._addparameter("xId",BA.NumberToString(parent._artikel._id));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _oobject._executeget("retrieve"));
this.state = 26;
return;
case 26:
this.state = 14;
_bready = (Boolean) result[0];
 if (true) break;

case 14:
this.state = 24;
// A retrieve that reported errors skips loading, and the photo views stay as they were.
if (_oobject._errors.getSize()==0) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 20;
if (_oobject._propexists("Picture1Base64EncodedLarge")) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
// Each returned picture goes to _laadfoto, which saves it as the local file for that slot before
// showing it, so the next open finds the file.
_laadfoto((int) (1),_oobject._getprop("Picture1Base64EncodedLarge")._waarde);
 if (true) break;

case 20:
this.state = 23;
if (_oobject._propexists("Picture2Base64EncodedLarge")) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
_laadfoto((int) (2),_oobject._getprop("Picture2Base64EncodedLarge")._waarde);
 if (true) break;

case 23:
this.state = 24;
 if (true) break;

case 24:
this.state = 25;
 if (true) break;

case 25:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Opens the stored large file for slot 1 through _moduisupport. The name follows the same
 * "<id>large<nr>.jpg" pattern.
 */
public static String  _imageview1_click() throws Exception{
mostCurrent._moduisupport._openfotobestand(mostCurrent.activityBA,_imagefolder,BA.NumberToString(_artikel._id)+"large1.jpg");
return "";
}
public static String  _imageview2_click() throws Exception{
mostCurrent._moduisupport._openfotobestand(mostCurrent.activityBA,_imagefolder,BA.NumberToString(_artikel._id)+"large2.jpg");
return "";
}
/**
 * Builds the button bar for the current mode. Edit and insert get the four buttons "artikel",
 * "doos", "opslaan" and "annuleer"; every other mode gets only "sluiten".
 */
public static String  _initialisecontrols() throws Exception{
mostCurrent._usrbuttons._initialiseer(anywheresoftware.b4a.keywords.Common.True);
// Each button gets 22 percent of the screen width. For example, a 1080 px wide screen gives about
// 238 px per button.
mostCurrent._usrbuttons._buttonbreedte = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA);
if (_mode==mostCurrent._modsupport._modeeditc || _mode==mostCurrent._modsupport._modeinsertc) { 
mostCurrent._usrbuttons._addbutton("artikel","artikel");
mostCurrent._usrbuttons._addbutton("doos","doos");
mostCurrent._usrbuttons._addbutton("opslaan","opslaan");
mostCurrent._usrbuttons._addbutton("annuleer","annuleer");
 }else {
mostCurrent._usrbuttons._addbutton("sluiten","sluiten");
 };
// _postinitialiseer runs after all buttons are added and before icons are set on them.
mostCurrent._usrbuttons._postinitialiseer();
mostCurrent._usrbuttons._geeficoon("artikel","foto");
mostCurrent._usrbuttons._geeficoon("doos","foto");
mostCurrent._usrbuttons._geeficoon("opslaan","opslaan");
return "";
}
/**
 * Starts the sub and returns it wrapped, so activity_create can WaitFor its "complete" event. It
 * completes with True or False.
 */
public static Common.ResumableSubWrapper  _initialiseobjects() throws Exception{
ResumableSub_InitialiseObjects rsub = new ResumableSub_InitialiseObjects(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_InitialiseObjects extends BA.ResumableSub {
public ResumableSub_InitialiseObjects(melberix.hardeman.nl.frmartikel parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmartikel parent;
boolean _bready = false;
String[] _oprops = null;
melberix.hardeman.nl.cobject _oobject = null;
boolean _bhaalfotos = false;
melberix.hardeman.nl.cobjecten _oobjecten = null;
melberix.hardeman.nl.modmagazijn._tmagazijnlocatie _oloc = null;
BA.IterableList group42;
int index42;
int groupLen42;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 28;
// Insert mode saves a new record built from _inputartikel. Other modes fetch the record by the id
// of _inputartikel.
if (_mode==parent.mostCurrent._modsupport._modeinsertc) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 28;
parent._artikel._initialize(processBA);
// The copy must come before _savenew, which stores what _artikel holds at that moment.
parent._artikel._copyfromartikel(parent._inputartikel);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._artikel._savenew());
this.state = 44;
return;
case 44:
this.state = 28;
_bready = (Boolean) result[0];
 // The _savenew result is kept in _bready, but the flow goes on to the location step and still
 // completes with True.
 if (true) break;

case 5:
this.state = 6;
_oprops = new String[(int) (0)];
java.util.Arrays.fill(_oprops,"");
// Fields requested for the article. The small picture fields are only checked for content and
// decide whether large photos are fetched.
_oprops = new String[]{"Id","Code","scancode1","gigasoftafwikkeling","Omschrijving","Picture1Base64EncodedSmall","Picture2Base64EncodedSmall","voorraadactueel","voorraadminimaal","voorraadmaximaal","MelberixLocatieId"};
_oobject = new melberix.hardeman.nl.cobject();
_oobject._initialize(processBA,"artikelhardeman");
_oobject._initialiseprops(_oprops);
_oobject._addparameter("xId",BA.NumberToString(parent._inputartikel._id));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _oobject._executeget("retrieve"));
this.state = 45;
return;
case 45:
this.state = 6;
_bready = (Boolean) result[0];
 if (true) break;

case 6:
this.state = 27;
// Any error from the retrieve ends the sub with False. activity_create then shows a toast and
// closes the screen.
if (_oobject._errors.getSize()==0) { 
this.state = 8;
}else {
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;
}if (true) break;

case 8:
this.state = 9;
parent._artikel._initialize(processBA);
// _artikel is re-initialised before copying, so no value from an earlier record remains.
parent._artikel._copyfromobject(_oobject);
_bhaalfotos = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 9:
this.state = 16;
if (_oobject._propexists("Picture1Base64EncodedSmall")) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 15;
// An empty small picture means that slot has no photo. Either slot with data is enough to fetch
// the large ones.
if (anywheresoftware.b4a.keywords.Common.Not(_oobject._getprop("Picture1Base64EncodedSmall")._waarde.equals(""))) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
_bhaalfotos = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 15:
this.state = 16;
 if (true) break;

case 16:
this.state = 23;
if (_oobject._propexists("Picture2Base64EncodedSmall")) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 22;
if (anywheresoftware.b4a.keywords.Common.Not(_oobject._getprop("Picture2Base64EncodedSmall")._waarde.equals(""))) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
_bhaalfotos = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 22:
this.state = 23;
 if (true) break;

case 23:
this.state = 26;
if (_bhaalfotos) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
// _haalfotos is started without WaitFor. It runs until its first wait, and this sub carries on
// with the locations meanwhile.
_haalfotos();
 if (true) break;

case 26:
this.state = 27;
 if (true) break;

case 27:
this.state = 28;
 if (true) break;

case 28:
this.state = 43;
// Locations are cached in the starter's list for the whole process. They are fetched only while
// the list is empty, so later screens reuse them.
if (parent.mostCurrent._starter._magazijnlocaties.getSize()==0) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
if (true) break;

case 31:
this.state = 42;
// Only a user with one of the two edit rights fetches locations. Without them the list stays empty
// and the location spinners have nothing to offer.
if (parent.mostCurrent._modsupport._gapp._gebruikerheeftrecht(parent.mostCurrent._modmain._rechtartikelhandelmuterenc) || parent.mostCurrent._modsupport._gapp._gebruikerheeftrecht(parent.mostCurrent._modmain._rechtartikelinkoopmuterenc)) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
_oobjecten = new melberix.hardeman.nl.cobjecten();
_oprops = new String[(int) (0)];
java.util.Arrays.fill(_oprops,"");
_oprops = new String[]{"ruimte","id","stelling","rij","plank"};
parent.mostCurrent._usrbuttons._showstatus("Haal magazijnlocaties op.");
_oobjecten._initialize(processBA,"MelberixLocaties","MelberixLocatie");
_oobjecten._initialiseprops(_oprops);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _oobjecten._executeget("RetrieveStellingLocaties"));
this.state = 46;
return;
case 46:
this.state = 34;
_bready = (Boolean) result[0];
if (true) break;

case 34:
this.state = 41;
// Iterates over the returned objects with an index. States 47 and 48 form the loop test and the
// increment.
group42 = _oobjecten._objecten;
index42 = 0;
groupLen42 = group42.getSize();
this.state = 47;
if (true) break;

case 47:
this.state = 41;
if (index42 < groupLen42) {
this.state = 36;
_oobject = (melberix.hardeman.nl.cobject)(group42.Get(index42));}
if (true) break;

case 48:
this.state = 47;
index42++ ;
if (true) break;

case 36:
this.state = 37;
_oloc = new melberix.hardeman.nl.modmagazijn._tmagazijnlocatie();
_oloc.Initialize();
if (true) break;

case 37:
this.state = 40;
// Objects without a "ruimte" property are skipped, and nothing is added for them.
if (_oobject._propexists("ruimte")) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
// The id is parsed as a double and then cast to long, so a value such as "12.0" still gives 12.
// Any fraction is dropped.
_oloc.Id = (long)(Double.parseDouble(_oobject._getprop("id")._waarde));
_oloc.Ruimte = _oobject._getprop("ruimte")._waarde;
_oloc.Stelling = _oobject._getprop("stelling")._waarde;
_oloc.Rij = _oobject._getprop("rij")._waarde;
_oloc.Plank = _oobject._getprop("plank")._waarde;
parent.mostCurrent._starter._magazijnlocaties.Add((Object)(_oloc));
 if (true) break;

case 40:
this.state = 48;
 if (true) break;

case 41:
this.state = 42;
 if (true) break;

case 42:
this.state = 43;
// Clears the status text set before the fetch. When no fetch was needed this still runs and blanks
// the status bar.
parent.mostCurrent._usrbuttons._showstatus("");
 if (true) break;

case 43:
this.state = -1;
// This completes with True here. A retrieve that reported errors completes with False in state 6.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;
            }
        }
    }
}
/**
 * Receives the camera result through the IOnActivityResult proxy, with args[0] as the result code
 * and args[1] as the intent. Only -1, Activity.RESULT_OK, is handled.
 */
public static Object  _ion_event(String _methodname,Object[] _args) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _iw = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
if (mostCurrent._modsupport._cint(mostCurrent.activityBA,_args[(int) (0)])==-1) { 
try {
_iw = new anywheresoftware.b4a.objects.IntentWrapper();
_iw = (anywheresoftware.b4a.objects.IntentWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (android.content.Intent)(_args[(int) (1)]));
// When the camera wrote the full-size file at the requested path, it is processed at once.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_imagefolder,_fotobestandsnaam)) { 
_verwerkfoto();
 }else if (_iw.HasExtra("data")) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_iw.getObject()));
_lastpicture = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_jo.RunMethodJO("getExtras",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("get",new Object[]{(Object)("data")})));
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_imagefolder,_fotobestandsnaam,anywheresoftware.b4a.keywords.Common.False);
_lastpicture.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
if (anywheresoftware.b4a.keywords.Common.File.Exists(_imagefolder,_fotobestandsnaam)) { 
_verwerkfoto();
 };
 };
 } 
       catch (Exception e21) {
			// Any failure while reading or writing the picture is stored and logged. The event
			// still returns Null, and no photo is processed.
			processBA.setLastException(e21);
anywheresoftware.b4a.keywords.Common.LogImpl("022806547",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
 };
return anywheresoftware.b4a.keywords.Common.Null;
}
/**
 * Shows the photo for slot xnr and caches it as a local file. Nothing happens when base64string is
 * empty. Slot 1 goes to imageview1, and any other number to imageview2.
 */
public static String  _laadfoto(int _xnr,String _base64string) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _o = null;
_o = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._modsupport._isniets(mostCurrent.activityBA,(Object)(_base64string)))) { 
// An existing local file is used instead of decoding the string. Otherwise the decoded bitmap is
// saved under "<id>large<nr>.jpg", so the next load reads the file.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_imagefolder,BA.NumberToString(_artikel._id)+"large"+BA.NumberToString(_xnr)+".jpg")) { 
_o = anywheresoftware.b4a.keywords.Common.LoadBitmap(_imagefolder,BA.NumberToString(_artikel._id)+"large"+BA.NumberToString(_xnr)+".jpg");
 }else {
_o = mostCurrent._modimage._base64stringtoimage(mostCurrent.activityBA,_base64string);
mostCurrent._modimage._savebitmap(mostCurrent.activityBA,_o,_imagefolder,BA.NumberToString(_artikel._id)+"large"+BA.NumberToString(_xnr)+".jpg");
 };
if (_xnr==1) { 
mostCurrent._modimage._fitscalebitmap(mostCurrent.activityBA,mostCurrent._imageview1,_o);
 }else {
mostCurrent._modimage._fitscalebitmap(mostCurrent.activityBA,mostCurrent._imageview2,_o);
 };
 };
return "";
}
/**
 * Resets the process-level fields: new empty article objects, mode 0, a plain Object for _ion,
 * empty folder and file names, and an empty bitmap wrapper.
 */
public static String  _process_globals() throws Exception{
_artikel = new melberix.hardeman.nl.cartikel();
_inputartikel = new melberix.hardeman.nl.cartikel();
_mode = 0;
_ion = new Object();
_imagefolder = "";
_fotobestandsnaam = "";
_lastpicture = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
return "";
}
/**
 * Copies _artikel into the form, selects its stored location across the four spinners, and sets
 * editability from _mode.
 */
public static String  _refreshform() throws Exception{
melberix.hardeman.nl.modmagazijn._tmagazijnlocatie _oloc = null;
// The room spinner is filled with True when gigasoftafwikkeling is empty and with False otherwise.
if (_artikel._gigasoftafwikkeling.equals("")) { 
mostCurrent._modmagazijn._fillcomboruimtes(mostCurrent.activityBA,mostCurrent._cmbruimte,anywheresoftware.b4a.keywords.Common.True);}
else {
mostCurrent._modmagazijn._fillcomboruimtes(mostCurrent.activityBA,mostCurrent._cmbruimte,anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._txtomschrijving.setText(BA.ObjectToCharSequence(_artikel._omschrijving));
mostCurrent._txtcode.setText(BA.ObjectToCharSequence(_artikel._code));
// The stock numbers are converted to display text through _proptocontrol as integer data.
mostCurrent._txtvoorraadactueel.setText(BA.ObjectToCharSequence(mostCurrent._moduisupport._proptocontrol(mostCurrent.activityBA,(Object)(_artikel._voorraadactueel),mostCurrent._modsupport._datatypeinteger)));
mostCurrent._txtvoorraadminimaal.setText(BA.ObjectToCharSequence(mostCurrent._moduisupport._proptocontrol(mostCurrent.activityBA,(Object)(_artikel._voorraadminimaal),mostCurrent._modsupport._datatypeinteger)));
mostCurrent._txtvoorraadmaximaal.setText(BA.ObjectToCharSequence(mostCurrent._moduisupport._proptocontrol(mostCurrent.activityBA,(Object)(_artikel._voorraadmaximaal),mostCurrent._modsupport._datatypeinteger)));
mostCurrent._txtbarcodeleverancier.setText(BA.ObjectToCharSequence(_artikel._barcodeleverancier));
// The checkbox is checked whenever gigasoftafwikkeling has any value. _zetruimtevelden then hides
// the location rows in that case.
mostCurrent._chkkast.setChecked(_artikel._gigasoftafwikkeling.equals("") == false);
_zetruimtevelden();
_oloc = new melberix.hardeman.nl.modmagazijn._tmagazijnlocatie();
// The location is looked up by the article's location id. Nothing is selected when the lookup
// gives nothing.
_oloc = mostCurrent._modmagazijn._getlocatiebyid(mostCurrent.activityBA,BA.NumberToString(_artikel._magazijnlocatieid));
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._modsupport._isniets(mostCurrent.activityBA,(Object)(_oloc)))) { 
// The order matters: each spinner is selected before the next one is filled, because each fill
// filters on the values chosen above it (room, then rack, then row, then shelf).
mostCurrent._moduisupport._zetcombobytext(mostCurrent.activityBA,mostCurrent._cmbruimte,_oloc.Ruimte);
mostCurrent._modmagazijn._fillcombostellingen(mostCurrent.activityBA,mostCurrent._cmbstelling,_oloc.Ruimte,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._moduisupport._zetcombobytext(mostCurrent.activityBA,mostCurrent._cmbstelling,_oloc.Stelling);
_fillcomborijen(_oloc.Ruimte,_oloc.Stelling);
mostCurrent._moduisupport._zetcombobytext(mostCurrent.activityBA,mostCurrent._cmbrij,_oloc.Rij);
_fillcomboplanken(_oloc.Ruimte,_oloc.Stelling,_oloc.Rij);
mostCurrent._moduisupport._zetcombobytext(mostCurrent.activityBA,mostCurrent._cmbplank,_oloc.Plank);
 };
// Only read-only mode disables the form. Edit and insert modes enable it, apart from the fields
// _enablecontrols always locks.
if (_mode==mostCurrent._modsupport._modereadonlyc) { 
_enablecontrols(anywheresoftware.b4a.keywords.Common.False);
 }else {
_enablecontrols(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Saves _artikel and returns the running sub wrapped, so _executeitem can WaitFor its boolean
 * "complete" result.
 */
public static Common.ResumableSubWrapper  _saveform() throws Exception{
ResumableSub_SaveForm rsub = new ResumableSub_SaveForm(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SaveForm extends BA.ResumableSub {
public ResumableSub_SaveForm(melberix.hardeman.nl.frmartikel parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmartikel parent;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
parent.mostCurrent._usrbuttons._showstatus("Even geduld aub");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._artikel._save());
this.state = 7;
return;
case 7:
this.state = 1;
_bready = (Boolean) result[0];
if (true) break;

case 1:
this.state = 6;
// On failure, the article's _errorstring replaces the status text so the user sees why.
if (_bready) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent.mostCurrent._usrbuttons._showstatus("");
 if (true) break;

case 5:
this.state = 6;
parent.mostCurrent._usrbuttons._showstatus(parent._artikel._errorstring);
 if (true) break;

case 6:
this.state = -1;
// Completes with the _save result, which decides whether the screen closes.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_bready);
return;
            }
        }
    }
}
/**
 * Starts the camera intent through processBA, so the result is delivered to _ion_event by name.
 */
public static String  _startactivityforresult(anywheresoftware.b4a.objects.IntentWrapper _ointent) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_getba()));
// CreateEvent builds an IOnActivityResult proxy with the prefix "ion", stores it in _ion, and
// passes it with the intent to startActivityForResult.
_jo.RunMethod("startActivityForResult",new Object[]{_ion = _jo.CreateEvent(processBA, "anywheresoftware.b4a.IOnActivityResult", "ion",anywheresoftware.b4a.keywords.Common.Null),(Object)(_ointent.getObject())});
return "";
}
/**
 * Every button-bar click is passed to _executeitem as the id of the selected item.
 */
public static String  _usrbuttons_click() throws Exception{
_executeitem(mostCurrent._usrbuttons._selecteditem());
return "";
}
/**
 * Copies form values into _artikel and returns whether saving may go on. The only check is a
 * non-empty description.
 */
public static boolean  _validateform() throws Exception{
long _olocatieid = 0L;
// An empty description shows a message box without waiting for it and returns false before any
// field is copied.
if ((mostCurrent._txtomschrijving.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("U dient een omschrijving in te vullen."),BA.ObjectToCharSequence(""),processBA);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
_artikel._omschrijving = mostCurrent._txtomschrijving.getText();
 };
_artikel._code = mostCurrent._txtcode.getText();
_artikel._barcodeleverancier = mostCurrent._txtbarcodeleverancier.getText();
// A checked box keeps an existing gigasoftafwikkeling value or sets "N" when it was empty, and
// leaves the location id unchanged.
if (mostCurrent._chkkast.getChecked()) { 
if (_artikel._gigasoftafwikkeling.equals("")) { 
_artikel._gigasoftafwikkeling = "N";};
 }else {
_artikel._gigasoftafwikkeling = "";
_olocatieid = 0L;
// An unchecked box clears gigasoftafwikkeling and looks up a location id from the four selected
// spinner texts. Any result of 0 or less stores _lnullc instead.
_olocatieid = mostCurrent._modmagazijn._getidbylocatie(mostCurrent.activityBA,mostCurrent._cmbruimte.getSelectedItem(),mostCurrent._cmbstelling.getSelectedItem(),mostCurrent._cmbrij.getSelectedItem(),mostCurrent._cmbplank.getSelectedItem());
if (_olocatieid>0) { 
_artikel._magazijnlocatieid = _olocatieid;
 }else {
_artikel._magazijnlocatieid = mostCurrent._modsupport._lnullc;
 };
 };
// The count text is converted by _longnullindiennodig and then cast to int.
_artikel._tellingaantal = (int) (mostCurrent._modsupport._longnullindiennodig(mostCurrent.activityBA,(Object)(mostCurrent._txttellingaantal.getText())));
_artikel._tellingopmerking = mostCurrent._txttellingopmerking.getText();
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Shows and uploads the new photo in a resumable sub, because it may wait for the file and for the
 * upload.
 */
public static void  _verwerkfoto() throws Exception{
ResumableSub_VerwerkFoto rsub = new ResumableSub_VerwerkFoto(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_VerwerkFoto extends BA.ResumableSub {
public ResumableSub_VerwerkFoto(melberix.hardeman.nl.frmartikel parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmartikel parent;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _oimage = null;
melberix.hardeman.nl.httpjob _j = null;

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
this.state = 23;
// An empty file name means no photo is in progress, so nothing is shown or uploaded.
if ((_fotobestandsnaam).equals("") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
// wait until the camera has written the photo file
this.state = 7;
// The check repeats through state 6 with a 1000 ms sleep each time, with no upper limit, for as
// long as the file is absent.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_imagefolder,_fotobestandsnaam))) {
this.state = 6;
}
if (true) break;

case 6:
this.state = 4;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 24;
return;
case 24:
this.state = 4;
 if (true) break;

case 7:
this.state = 16;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_imagefolder,_fotobestandsnaam)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_oimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_oimage = anywheresoftware.b4a.keywords.Common.LoadBitmap(_imagefolder,_fotobestandsnaam);
 if (true) break;

case 10:
this.state = 15;
// A name that equals "<id>large1.jpg" goes to slot 1. Any other name goes to slot 2, both for the
// view and for the upload field.
if (_fotobestandsnaam.equals(BA.NumberToString(_artikel._id)+"large1.jpg")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
mostCurrent._modimage._fitscalebitmap(mostCurrent.activityBA,mostCurrent._imageview1,_oimage);
 if (true) break;

case 14:
this.state = 15;
mostCurrent._modimage._fitscalebitmap(mostCurrent.activityBA,mostCurrent._imageview2,_oimage);
 if (true) break;

case 15:
this.state = 16;
 if (true) break;

case 16:
this.state = 17;
_j = new melberix.hardeman.nl.httpjob();
// The HTTP job is set up with this class as its target, so its completion is delivered as
// "jobdone".
mostCurrent._modnet._initialiseerhttpjob(mostCurrent.activityBA,_j,(Object)(frmartikel.getObject()));
 if (true) break;

case 17:
this.state = 22;
// The upload field name follows the slot: "artikelhardemanbestand1" for slot 1,
// "artikelhardemanbestand2" otherwise, with the article id sent along.
if (_fotobestandsnaam.equals(BA.NumberToString(_artikel._id)+"large1.jpg")) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
mostCurrent._modnet._uploadfile(mostCurrent.activityBA,_j,_imagefolder,_fotobestandsnaam,"artikelhardemanbestand1",BA.NumberToString(_artikel._id),mostCurrent._modsupport._inullc,"");
 if (true) break;

case 21:
this.state = 22;
mostCurrent._modnet._uploadfile(mostCurrent.activityBA,_j,_imagefolder,_fotobestandsnaam,"artikelhardemanbestand2",BA.NumberToString(_artikel._id),mostCurrent._modsupport._inullc,"");
 if (true) break;

case 22:
this.state = 23;
// Waits for the upload job. The returned job is stored, but its outcome is not checked.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 25;
return;
case 25:
this.state = 23;
_j = (melberix.hardeman.nl.httpjob) result[0];
 if (true) break;

case 23:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Shows the four location labels and spinners only when the checkbox is unchecked. Each visibility
 * is read afresh from the checkbox.
 */
public static String  _zetruimtevelden() throws Exception{
mostCurrent._lblruimte.setVisible(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._chkkast.getChecked()));
mostCurrent._lblstelling.setVisible(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._chkkast.getChecked()));
mostCurrent._lblrij.setVisible(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._chkkast.getChecked()));
mostCurrent._lblplank.setVisible(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._chkkast.getChecked()));
mostCurrent._cmbruimte.setVisible(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._chkkast.getChecked()));
mostCurrent._cmbstelling.setVisible(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._chkkast.getChecked()));
mostCurrent._cmbrij.setVisible(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._chkkast.getChecked()));
mostCurrent._cmbplank.setVisible(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._chkkast.getChecked()));
// With the box unchecked, a room spinner holding fewer than 2 items (0 or 1) is refilled. For
// example, after it was hidden while empty, the rooms are filled when it shows again.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._chkkast.getChecked()) && mostCurrent._cmbruimte.getSize()<2) { 
mostCurrent._modmagazijn._fillcomboruimtes(mostCurrent.activityBA,mostCurrent._cmbruimte,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Empty handlers that carry the same names as the events awaited by WaitFor above:
 * activity_permissionresult, jobdone and complete.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static void  _jobdone(melberix.hardeman.nl.httpjob _j) throws Exception{
}
public static void  _complete(boolean result) throws Exception{
}
}
