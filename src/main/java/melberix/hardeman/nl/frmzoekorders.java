/*
 * Shows a searchable list of orders (interne bestellingen) for the expeditiegroep chosen in a
 * spinner, optionally filtered by order number and sorted by date or order number, and opens
 * follow-up screens for a chosen order or stapel. The Android lifecycle callbacks forward into
 * processBA, which raises named events such as activity_create, activity_resume and click handlers
 * that land in the static underscore methods. Every search goes through _zoeken: it fetches from
 * the server into _mobjecten, marks which orders to show, and calls _additem once per marked order
 * to build a row panel. Static fields such as _mode, _veldnaam, _veldwaarde and
 * _mlastselectedbestelling outlive one activity instance and carry the search state out to other
 * screens and back. Activity_create must finish its first search and set _mbinitialized before
 * activity_resume does any refresh work.
 */
package melberix.hardeman.nl;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;

import b4a.example3.customlistview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so BA can register menu items on it; each Android callback either runs a
 * processBA hook or raises the matching event by name, and the static methods below act on the
 * instance held in mostCurrent.
 */
public class frmzoekorders extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static methods use. onCreate and onResume set it and onPause
	 * clears it unless dontPause is set, so any code that runs while it is null has no views to
	 * reach.
	 */
	public static frmzoekorders mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. Each onCreate resets it so a new
	 * instance waits again before raising its create and resume events.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag, then cleared, so it is true only for the
	 * first creation in this process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Process-wide BA that onCreate creates only while it is null. Later instances reuse it, which
	 * is why the static fields keep their values across recreations.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference that onPause stores when the activity is not finishing. The next onCreate
     * finishes that older instance, so at most one stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the activity paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;

    /**
     * Index of the highlighted list panel, or -1 for none; _selectitem keeps it in step with the
     * panel colours.
     */
    public static int _lastselecteditem;
    /**
     * False from _globals until activity_create's first search has completed. Activity_resume
     * returns early while it is false, so the resume raised straight after create does not run a
     * second search.
     */
    public static boolean _mbinitialized;
    /**
     * True while activity_resume copies a scanned order value into the text fields. The spinner
     * and enter-key handlers skip their search while it is set.
     */
    public static boolean _mbrefreshing;
    /**
     * Order that was last opened from this list; after a search, the first shown order with the
     * same VoorOrder is scrolled into view.
     */
    public static cobject _mlastselectedbestelling;
    /**
     * Screen mode, compared in _initialisecontrols and _zoeken with the schermmode constants of
     * modmain. A value that matches none of the three tested modes leaves the expeditiegroep
     * spinner empty.
     */
    public static int _mode;
    /**
     * Name of the field handed in through _veldwaarde. Only "OrderNr" is acted on, and it is
     * cleared once applied so it is not applied a second time.
     */
    public static String _veldnaam = "";
    public static String _veldwaarde = "";
    public static B4XViewWrapper.XUI _xui;
    public Common __c = null;
    /**
     * The view fields below are filled by LoadLayout through their names. _additem loads the item
     * layout once per order, so afterwards the item label and button fields point at the views of
     * the most recently added row.
     */
    public customlistview _customlistview1 = null;
    public ubuttons _usrbuttons = null;
    public utitlebar _usrtitle = null;
    /**
     * Result set of the latest server call. _zoeken reinitialises it on every search, and
     * activity_resume clears it before applying a scanned value.
     */
    public cobjecten _mobjecten = null;
    public SpinnerWrapper _cmbexpeditiegroep = null;
    public SpinnerWrapper _cmbsortering = null;
    public LabelWrapper _lblvoororder = null;
    public LabelWrapper _lblafhalenofbezorgen = null;
    public LabelWrapper _lblbestellermettelefoon = null;
    public LabelWrapper _lbldatumgewenst = null;
    public LabelWrapper _lblbestandenoms = null;
    public EditTextWrapper _txtordernr = null;
    public EditTextWrapper _txtordervolgnr = null;
    public ButtonWrapper _cmdwijzig = null;
    public ButtonWrapper _cmdaanmelden = null;
    public ButtonWrapper _cmdartikelen = null;
    public LabelWrapper _lblstapel = null;
    public main _main = null;
    public frmartikel _frmartikel = null;
    public frmartikelmonteurbestellen _frmartikelmonteurbestellen = null;
    public frmbarcode _frmbarcode = null;
    public frmfileviewer _frmfileviewer = null;
    public frmfotoview _frmfotoview = null;
    public frmhelp _frmhelp = null;
    public frminstellingen _frminstellingen = null;
    public frminternebestelling _frminternebestelling = null;
    public frmpickitem _frmpickitem = null;
    public frmpicklist _frmpicklist = null;
    public frmregistreer _frmregistreer = null;
    public frmscanartikelen _frmscanartikelen = null;
    public frmscanbarcode _frmscanbarcode = null;
    public frmscantekst _frmscantekst = null;
    public frmstapelafmelden _frmstapelafmelden = null;
    public frmtransportaanmelden _frmtransportaanmelden = null;
    public frmverkoop _frmverkoop = null;
    public frmvoorraadmutatie _frmvoorraadmutatie = null;
    public frmzetwerkbestelling _frmzetwerkbestelling = null;
    public frmzoekartikelen _frmzoekartikelen = null;
    public frmzoekenalgemeen _frmzoekenalgemeen = null;
    public frmzoekinternebestellingen _frmzoekinternebestellingen = null;
    public frmzoekklanten _frmzoekklanten = null;
    public frmzoektransporten _frmzoektransporten = null;
    public modcamera _modcamera = null;
    public moddate _moddate = null;
    public moderrors _moderrors = null;
    public modhardeman _modhardeman = null;
    public modimage _modimage = null;
    public modmagazijn _modmagazijn = null;
    public modmain _modmain = null;
    public modnet _modnet = null;
    public modsupport _modsupport = null;
    public moduisupport _moduisupport = null;
    public scanbarcode _scanbarcode = null;
    public sizetofit _sizetofit = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	mostCurrent = this;
	// The first instance in the process creates processBA and loads the event subs. A later
	// instance instead finishes the instance recorded in previousOne, unless that instance is this
	// one or has already been collected.
	if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "melberix.hardeman.nl", "melberix.hardeman.nl.frmzoekorders");
		processBA.loadHtSubs(this.getClass());
		BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
	}
	else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
			BA.LogInfo("Killing previous instance (frmzoekorders).");
			p.finish();
		}
	}
	// Stays marked as paused until afterFirstLayout has built the activity BA and raised the
	// create and resume events.
	processBA.setActivityPaused(true);
	processBA.runHook("oncreate", this, null);
	getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
	// Drops the shared link to the old activity BA; afterFirstLayout installs a new one.
	processBA.sharedProcessBA.activityBA = null;
	layout = new BALayout(this);
	setContentView(layout);
	afterFirstLayout = false;
	WaitForLayout wl = new WaitForLayout();
	// The wait runnable is handed to the starter helper; when the helper returns true, polling
	// also starts here, 5 ms later.
	if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		BA.handler.postDelayed(wl, 5);
}

/**
 * Polls every 5 ms until the root layout has a non-zero width, then fixes the layout params to the
 * measured size and runs afterFirstLayout. It stops without action if that already happened or if
 * no instance is current.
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
 * Builds the activity BA and the activity wrapper, then raises globals, activity_create(isFirst)
 * and activity_resume in that order. mostCurrent is checked again after create because a newer
 * instance may have replaced this one while create ran.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "melberix.hardeman.nl", "melberix.hardeman.nl.frmzoekorders");
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
	// View ids restart at 0 for the layout that is about to be loaded.
	anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
	_activity = new ActivityWrapper(activityBA, "activity");
	anywheresoftware.b4a.Msgbox.isDismissing = false;
	// In shell mode the SHELL and CREATE events are raised and the wrapper is reinitialised before
	// the normal create path runs.
	if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
	    processBA.raiseEvent2(null, true, "CREATE", true, "melberix.hardeman.nl.frmzoekorders", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
	// Process globals are initialised through main's static method, found by reflection; any
	// failure is rethrown unchecked and stops creation.
	initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (frmzoekorders) Create " + (isFirst ? "(first time)" : "") + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	if (this != mostCurrent)
		return;
	processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (frmzoekorders) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // On API 11 and later the options menu is invalidated by reflection, so items added during
    // activity_create get built.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
/**
 * Collects menu items, creating the list on first use; onCreateOptionsMenu turns them into Android
 * menu items.
 */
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
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; errors from the reflective calls are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	    // A hook that handles the menu replaces the item list completely; with no registered items
	    // the method returns false and no menu is shown.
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
				        // Value 1 is SHOW_AS_ACTION_IF_ROOM, so items flagged addToBar go into the
				        // action bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item raises "<eventname>_click" with the event name lower-cased using BA's
			// culture.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
	
	return true;
}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick; every other item goes to the default
    // handling.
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
 * Raises one activity_permissionresult event per permission; grant result 0 is PERMISSION_GRANTED,
 * so the boolean is true only for granted permissions. Both arrays are indexed together and must
 * have the same length.
 */
public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults) {
   for (int i = 0;i < permissions.length;i++) {
       Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
       processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
   }
        
}

private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(MenuItem item) {
		// The menu item's title is passed as the event sender.
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}

public static Class<?> getObject() {
	return frmzoekorders.class;
}

/**
 * Stay null until the first key event, so subExists is looked up once per instance and the answer
 * is then reused.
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
		if (keyCode == 4 && android.os.Build.VERSION.SDK_INT >= 18) {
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
private class HandleKeyDelayed implements Runnable {
	int kc;
	public void run() {
		runDirectly(kc);
	}
	/**
	 * A null or true result from activity_keypress consumes the key. A false result for the back
	 * key finishes the activity, and a false result for any other key is left to the default
	 * handling.
	 */
	public boolean runDirectly(int keyCode) {
		Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true) {
			return true;
		}
		else if (keyCode == 4) {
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
		// Same rule as key down: a null or true result from activity_keyup consumes the key.
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
            return true;
	}
    return super.onKeyUp(keyCode, event);
}
@Override
public void onNewIntent(android.content.Intent intent) {
    super.onNewIntent(intent);
    // Stores the new intent so that later getIntent calls see it rather than the launching intent.
    this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
@Override 
	public void onPause() {
		super.onPause();
        // Skips everything when create has not finished or a newer instance is current.
        if (_activity == null || this != mostCurrent)
            return;
		// Open message boxes are dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) 
            BA.LogInfo("** Activity (frmzoekorders) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmzoekorders) Pause event (activity is not paused). **");
        // activity_pause receives isFinishing as its UserClosed argument.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());      
		if (!dontPause) {
            processBA.setActivityPaused(true);
		    mostCurrent = null;
        }

        // Only a pause that does not end the activity records it, so the next onCreate finishes
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the reference so a later onCreate does not try to finish a destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During creation activityBA is still null and afterFirstLayout raises the resume itself,
        // so no message is posted then.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted resume that runs later on the handler. It does nothing if the activity it was made
     * for is no longer mostCurrent, so a replaced or paused instance never gets a late resume
     * event.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			frmzoekorders current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmzoekorders) Resume **");
		    if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results are forwarded to BA first, then to any onactivityresult hook, which gets only
		// the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// The "globals" event runs _globals, which recreates the view wrappers and resets both
		// flags.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static void initializeProcessGlobals() {
		try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
}
/**
 * Runs activity_create as a resumable sub so it can wait for the first search without blocking the
 * UI thread.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
new ResumableSub_Activity_Create(null,_firsttime).resume(processBA, null);
}
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(frmzoekorders parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
frmzoekorders parent;
boolean _firsttime;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into the loop; a return leaves the sub until
    // WaitFor resumes it with the awaited value in result[0].
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Cleared before the layout loads so a resume arriving during the first search returns early.
_mbinitialized = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.LoadLayout("frmZoekOrders",mostCurrent.activityBA);
_initialisecontrols();
if (true) break;

case 1:
this.state = 4;
// Example: _veldnaam "OrderNr" with _veldwaarde "1234" puts 1234 in txtordernr and clears
// _veldnaam, so activity_resume's OrderNr branch will not apply it again. An empty value leaves
// the field blank, and _veldwaarde itself is not cleared.
if (_veldnaam.equals("OrderNr") && _veldwaarde.equals("") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
mostCurrent._txtordernr.setText(BA.ObjectToCharSequence(_veldwaarde));
_veldnaam = "";
 if (true) break;

case 4:
this.state = -1;
// Waits for the "complete" event of _zoeken's wrapper; the sub continues in the next case with the
// Boolean that _zoeken returned.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _zoeken());
this.state = 5;
return;
case 5:
this.state = -1;
_bready = (Boolean) result[0];
// Set only after the first search has completed; from then on activity_resume does its refresh
// work.
_mbinitialized = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

            }
        }
    
    }
}
/**
 * Nothing is saved on pause; the static fields keep the search state.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static void  _activity_resume() throws Exception{
new ResumableSub_Activity_Resume(null).resume(processBA, null);
}
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(frmzoekorders parent) {
this.parent = parent;
}
frmzoekorders parent;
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
// Returns until activity_create's first search has finished.
if (anywheresoftware.b4a.keywords.Common.Not(_mbinitialized)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) return ;
 if (true) break;

case 4:
this.state = 31;
// _lastactivity names the screen the user came back from. After frmStapelAfmelden the search is
// rerun with the fields unchanged; the value frmZoekOrders, set by the scan button, means a
// scanned value is waiting in _veldwaarde. Any other value triggers no action.
if (mostCurrent._modsupport._gapp._lastactivity.equals("frmStapelAfmelden")) { 
this.state = 6;
}else if (mostCurrent._modsupport._gapp._lastactivity.equals("frmZoekOrders")) { 
this.state = 8;
}if (true) break;

case 6:
this.state = 31;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _zoeken());
this.state = 32;
return;
case 32:
this.state = 31;
_bready = (Boolean) result[0];
 if (true) break;

case 8:
this.state = 9;
// Cleared first so a later resume does not apply the same scan again.
mostCurrent._modsupport._gapp._lastactivity = "";
mostCurrent._mobjecten._clear();
mostCurrent._customlistview1._clear();
 if (true) break;

case 9:
this.state = 30;
// Only an OrderNr value leads to a new search; otherwise the list, emptied just above, stays
// empty.
if (_veldnaam.equals("OrderNr")) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
_mbrefreshing = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 12:
this.state = 21;
// Example: "1234-2" has the numeric prefix "1234", so txtordernr gets _clng("1234") and
// txtordervolgnr gets "2". For "AB-2" the prefix is not numeric and neither field changes. A value
// without a dash goes unchanged into txtordernr.
if (_veldwaarde.contains("-")) { 
this.state = 14;
}else {
this.state = 20;
}if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 18;
// The dash was found, so indexOf returns at least 0 and the substring is the text in front of the
// first dash.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_veldwaarde.substring((int) (0),_veldwaarde.indexOf("-")))) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
// "ordernr-volgnr" is split over both fields
mostCurrent._txtordernr.setText(BA.ObjectToCharSequence(mostCurrent._modsupport._clng(mostCurrent.activityBA,_veldwaarde.substring((int) (0),_veldwaarde.indexOf("-")))));
mostCurrent._txtordervolgnr.setText(BA.ObjectToCharSequence(_veldwaarde.substring((int) (_veldwaarde.indexOf("-")+1))));
 if (true) break;

case 18:
this.state = 21;
 if (true) break;

case 20:
this.state = 21;
mostCurrent._txtordernr.setText(BA.ObjectToCharSequence(_veldwaarde));
 if (true) break;

case 21:
this.state = 22;
// The last scanned barcode and _veldnaam are cleared, and _mbrefreshing is switched off before the
// search so the spinner and enter handlers work again.
mostCurrent._modsupport._gapp._laatstgescandebarcode = "";
_mbrefreshing = anywheresoftware.b4a.keywords.Common.False;
_veldnaam = "";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _zoeken());
this.state = 33;
return;
case 33:
this.state = 22;
_bready = (Boolean) result[0];
 if (true) break;

case 22:
this.state = 29;
// When the search finds nothing and a volgnr was filled in, the volgnr is cleared and the search
// is repeated once. Example: "1234-9" with no match becomes a search on 1234 alone; if that also
// finds nothing, no further step follows.
if (mostCurrent._mobjecten._objecten.getSize()==0) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
this.state = 28;
if (mostCurrent._txtordervolgnr.getText().equals("") == false) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
// nothing found with the volgnr: search again on the ordernr only
mostCurrent._txtordervolgnr.setText(BA.ObjectToCharSequence(""));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _zoeken());
this.state = 34;
return;
case 34:
this.state = 28;
_bready = (Boolean) result[0];
 if (true) break;

case 28:
this.state = 29;
 if (true) break;

case 29:
this.state = 30;
 if (true) break;

case 30:
this.state = 31;
 if (true) break;

case 31:
this.state = -1;
if (true) break;

            }
        }
    
    }
}
/**
 * Builds one list row for an order: a panel of the list's width loads the item layout, its labels
 * are filled from the order's properties, stapel rows or a files line are stacked downward from
 * the aanmelden button's position, and the panel gets its final height from that stacking before
 * it is added to the list with the order as its value.
 */
public static String  _additem(cobject _oobject) throws Exception{
B4XViewWrapper _opnl = null;
anywheresoftware.b4a.objects.LabelWrapper _olabel = null;
anywheresoftware.b4a.objects.ButtonWrapper _obut = null;
int _iheight = 0;
int _iwidth = 0;
int _iy = 0;
String _soms = "";
String _expeditiegroep = "";
String _saanmeldtekst = "";
cobject _ostapel = null;
boolean _bstapelsgevonden = false;
int _iindex = 0;
cobjecten _ovoorraadmutaties = null;
cobject _ovoorraadmutatie = null;
int _ifilebestandsid = 0;
String _sfiles = "";
cobjecten _ofiles = null;
cobject _ofile = null;
_olabel = new anywheresoftware.b4a.objects.LabelWrapper();
_obut = new anywheresoftware.b4a.objects.ButtonWrapper();
// 165 dip is only the height used while loading the layout; the final height is set from _iy at
// the end.
_iheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (165));
_iwidth = (int) (mostCurrent._customlistview1._asview().getWidth());
_opnl = B4XViewWrapper.XUI.CreatePanel(processBA,"");
_opnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_iwidth,_iheight);
_opnl.LoadLayout("lvOrderItem",mostCurrent.activityBA);
_opnl.setColor(mostCurrent._moduisupport._kleurdisabledc);
// _iy starts at the layout position of cmdaanmelden; every added row moves it down.
_iy = mostCurrent._cmdaanmelden.getTop();
mostCurrent._lblvoororder.setText(BA.ObjectToCharSequence(_oobject._getpropwaarde("VoorOrder")));
// Texts of 10 or more characters are shrunk to fit, but never drawn larger than lblstapel's text
// size.
if (mostCurrent._lblvoororder.getText().length()>=10) { 
mostCurrent._sizetofit._sizefonttofit(mostCurrent.activityBA,mostCurrent._lblvoororder,mostCurrent._lblvoororder.getText());
if (mostCurrent._lblvoororder.getTextSize()>mostCurrent._lblstapel.getTextSize()) { 
mostCurrent._lblvoororder.setTextSize(mostCurrent._lblstapel.getTextSize());
 };
 };
_soms = _oobject._getpropwaarde("typelevering");
// Afhalen klant and via monteur both show "Afhalen".
if (_soms.equals(BA.NumberToString(mostCurrent._modhardeman._typeleveringbezorgenklantc))) { 
if (_oobject._propexists("ritdatum")) { 
_soms = "Bezorging op "+mostCurrent._moddate._formatdatum(mostCurrent.activityBA,mostCurrent._modsupport._convertparametertodate(mostCurrent.activityBA,_oobject._getprop("ritdatum")._waarde));
 }else {
_soms = "Bezorging is nog niet gepland.";
 };
 }else if((_oobject._getpropwaarde("typelevering")).equals(BA.NumberToString(mostCurrent._modhardeman._typeleveringafhalenklantc)) || (_oobject._getpropwaarde("typelevering")).equals(BA.NumberToString(mostCurrent._modhardeman._typeleveringviamonteurc))) { 
_soms = "Afhalen";
 }else {
_soms = _oobject._getpropwaarde("typeleveringentransportoms");
 };
mostCurrent._lblafhalenofbezorgen.setText(BA.ObjectToCharSequence(_soms));
mostCurrent._lblbestellermettelefoon.setText(BA.ObjectToCharSequence(_oobject._getpropwaarde("Besteller")));
// A ProductieDatum overrides the DatumGewenst text and turns the label green; when both are empty
// the label keeps its layout text.
if ((_oobject._getpropwaarde("DatumGewenst")).equals("") == false) { 
mostCurrent._lbldatumgewenst.setText(BA.ObjectToCharSequence("Gewenst: "+mostCurrent._modsupport._convertparametertodatestring(mostCurrent.activityBA,_oobject._getpropwaarde("DatumGewenst"))));
 };
if ((_oobject._getpropwaarde("ProductieDatum")).equals("") == false) { 
mostCurrent._lbldatumgewenst.setText(BA.ObjectToCharSequence("Geprod.:"+mostCurrent._modsupport._convertparametertodatestring(mostCurrent.activityBA,_oobject._getpropwaarde("ProductieDatum"))));
mostCurrent._lbldatumgewenst.setColor(mostCurrent._moduisupport._kleurgroenc);
 };
// "J" shows "Pakket:"; otherwise levertafdelingid 30 to 35 maps to a department description, for
// example "32" gives "visgraat", and any other value gives an empty label.
if ((_oobject._getpropwaarde("StapelsAanwezig")).equals("J")) { 
mostCurrent._lblbestandenoms.setText(BA.ObjectToCharSequence("Pakket:"));
 }else {
switch (BA.switchObjectToInt(_oobject._getpropwaarde("levertafdelingid"),BA.NumberToString(30),BA.NumberToString(31),BA.NumberToString(32),BA.NumberToString(33),BA.NumberToString(34),BA.NumberToString(35))) {
case 0:
_soms = "vlakke plaat";
 break;
case 1:
_soms = "lichtcassettes";
 break;
case 2:
_soms = "visgraat";
 break;
case 3:
_soms = "geprofileerde nokken";
 break;
case 4:
_soms = "Werkplaats; kunststof mont.frames";
 break;
case 5:
_soms = "gootbodempanelen";
 break;
default:
_soms = "";
 break;
}
;
mostCurrent._lblbestandenoms.setText(BA.ObjectToCharSequence(_soms));
 };
// The order is stored in three tags: cmdaanmelden_click reads the button's tag, while
// cmdartikelen_click and cmdwijzig_click read the panel's tag through the button's parent.
mostCurrent._cmdaanmelden.setTag((Object)(_oobject));
mostCurrent._cmdartikelen.setTag((Object)(_oobject));
_opnl.setTag((Object)(_oobject));
_expeditiegroep = mostCurrent._moduisupport._getselectedkeyfromcombo(mostCurrent.activityBA,mostCurrent._cmbexpeditiegroep);
// The four production groups get "Afmelden" and all other groups "Klaarzetten", the same split
// cmdaanmelden_click uses to choose the screen mode.
switch (BA.switchObjectToInt(_expeditiegroep,BA.NumberToString(mostCurrent._modhardeman._expeditiegroepkozijnen),BA.NumberToString(mostCurrent._modhardeman._expeditiegroepzetterij),BA.NumberToString(mostCurrent._modhardeman._expeditiegroephoutenlichtcassettes),BA.NumberToString(mostCurrent._modhardeman._expeditiegroepc300overig))) {
case 0:
case 1:
case 2:
case 3:
_saanmeldtekst = "Afmelden";
 break;
default:
_saanmeldtekst = "Klaarzetten";
 break;
}
;
mostCurrent._cmdaanmelden.setText(BA.ObjectToCharSequence(_saanmeldtekst));
// cmdartikelen is shown only for one magazijn expeditiegroep; for that group it is positioned
// below the stapel rows further down.
if ((mostCurrent._moduisupport._getselectedkeyfromcombo(mostCurrent.activityBA,mostCurrent._cmbexpeditiegroep)).equals(BA.NumberToString(mostCurrent._modhardeman._expeditiegroepmagazijnrogier))) {
mostCurrent._cmdartikelen.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._cmdartikelen.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_pasuiinstellingtoeoplabel(mostCurrent._lblvoororder);
_pasuiinstellingtoeoplabel(mostCurrent._lblafhalenofbezorgen);
_pasuiinstellingtoeoplabel(mostCurrent._lblbestellermettelefoon);
_pasuiinstellingtoeoplabel(mostCurrent._lbldatumgewenst);
_pasuiinstellingtoeoplabel(mostCurrent._lblbestandenoms);
_pasuiinstellingtoeoplabel(mostCurrent._lblstapel);
mostCurrent._moduisupport._pasuiinstellingtoe(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._cmdaanmelden.getObject()))));
mostCurrent._moduisupport._pasuiinstellingtoe(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._cmdartikelen.getObject()))));
mostCurrent._moduisupport._pasuiinstellingtoe(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._cmdwijzig.getObject()))));
_bstapelsgevonden = anywheresoftware.b4a.keywords.Common.False;
_iindex = 0;
// _childobjecten is initialised only when _zoeken parsed a stapelsxml; without it the stapel label
// and wijzig button are hidden.
if (_oobject._childobjecten.IsInitialized()) { 
// An order with a production date hides cmdaanmelden; a status 99 stapel in first position shows
// it again.
if ((_oobject._getpropwaarde("ProductieDatum")).equals("") == false) { 
mostCurrent._cmdaanmelden.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
final anywheresoftware.b4a.BA.IterableList group51 = _oobject._childobjecten._objecten;
final int groupLen51 = group51.getSize();
for (int index51 = 0; index51 < groupLen51;index51++){
_ostapel = (cobject)(group51.Get(index51));
// Only stapels with status "99" or "0" get a row, and only those advance _iindex. Example:
// statuses 5, 0, 99 give the status 0 stapel the fixed label with a "wijzig pak" button, and the
// 99 stapel a new label below it without a button.
if ((_ostapel._getpropwaarde("stapelstatus")).equals("99") || (_ostapel._getpropwaarde("stapelstatus")).equals("0")) { 
if (_iindex==0) { 
// the first stapel uses the fixed label and button of the layout
mostCurrent._lblstapel.setText(BA.ObjectToCharSequence(_ostapel._getpropwaarde("betreft")+" "+_ostapel._getpropwaarde("stapel")+" "+_ostapel._getpropwaarde("OmschrijvingInhoud")));
mostCurrent._sizetofit._sizetofitwidth(mostCurrent.activityBA,mostCurrent._lblstapel,mostCurrent._lblstapel.getWidth());
mostCurrent._cmdwijzig.setTag((Object)(_ostapel));
if ((_ostapel._getpropwaarde("stapelstatus")).equals("0")) { 
mostCurrent._cmdwijzig.setText(BA.ObjectToCharSequence("wijzig pak "+_ostapel._getpropwaarde("stapel")));
 }else {
mostCurrent._cmdwijzig.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cmdaanmelden.setText(BA.ObjectToCharSequence(_saanmeldtekst));
mostCurrent._cmdaanmelden.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// The next row starts below the taller of the wijzig button and the label, plus 2 dip.
_iy = (int) (_iy+anywheresoftware.b4a.keywords.Common.Max(mostCurrent._cmdwijzig.getHeight(),mostCurrent._lblstapel.getHeight())+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }else {
// further stapels get their own label (and button) below the previous one
mostCurrent._cmdaanmelden.setText(BA.ObjectToCharSequence(_saanmeldtekst));
// The added label uses the lblStapel event name, so its clicks also reach _lblstapel_click.
_olabel.Initialize(mostCurrent.activityBA,"lblStapel");
_olabel.setText(BA.ObjectToCharSequence(_ostapel._getpropwaarde("betreft")+" "+_ostapel._getpropwaarde("stapel")+" "+_ostapel._getpropwaarde("OmschrijvingInhoud")));
_olabel.setGravity(mostCurrent._lblstapel.getGravity());
_pasuiinstellingtoeoplabel(_olabel);
_opnl.AddView((android.view.View)(_olabel.getObject()),mostCurrent._lblstapel.getLeft(),_iy,mostCurrent._lblstapel.getWidth(),mostCurrent._lblstapel.getHeight());
mostCurrent._sizetofit._sizetofitwidth(mostCurrent.activityBA,_olabel,mostCurrent._lblstapel.getWidth());
if ((_ostapel._getpropwaarde("stapelstatus")).equals("0")) { 
// The added button uses the cmdWijzig event name and carries its stapel in its tag, so
// _cmdwijzig_click handles it like the fixed button.
_obut.Initialize(mostCurrent.activityBA,"cmdWijzig");
_obut.setText(BA.ObjectToCharSequence("wijzig pak "+_ostapel._getpropwaarde("stapel")));
_obut.setTag((Object)(_ostapel));
_obut.setTextSize(mostCurrent._cmdwijzig.getTextSize());
_opnl.AddView((android.view.View)(_obut.getObject()),mostCurrent._cmdwijzig.getLeft(),_iy,mostCurrent._cmdwijzig.getWidth(),mostCurrent._cmdwijzig.getHeight());
_iy = (int) (_iy+anywheresoftware.b4a.keywords.Common.Max(mostCurrent._cmdwijzig.getHeight(),_olabel.getHeight())+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._moduisupport._pasuiinstellingtoe(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_obut.getObject()))));
 }else {
_iy = (int) (_iy+_olabel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 };
 };
_iindex = (int) (_iindex+1);
_bstapelsgevonden = anywheresoftware.b4a.keywords.Common.True;
 };
 }
;
// When no stapel qualified, the fixed stapel label and wijzig button are hidden.
if (anywheresoftware.b4a.keywords.Common.Not(_bstapelsgevonden)) { 
mostCurrent._lblstapel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cmdwijzig.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The aanmelden button moves below the last stapel row.
mostCurrent._cmdaanmelden.setTop(_iy);
 }else {
mostCurrent._lblstapel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cmdwijzig.setVisible(anywheresoftware.b4a.keywords.Common.False);
_bstapelsgevonden = anywheresoftware.b4a.keywords.Common.False;
 };
if (anywheresoftware.b4a.keywords.Common.Not(_bstapelsgevonden)) { 
if (_oobject._getpropwaarde("FilesXML").equals("") == false) { 
_ifilebestandsid = (int) (0);
_sfiles = "";
_ofiles = new cobjecten();
_ofiles._initialize(processBA,"files","file");
_ofiles._retrievefromjson(_oobject._getprop("filesxml")._waarde);
final anywheresoftware.b4a.BA.IterableList group75 = _ofiles._objecten;
final int groupLen75 = group75.getSize();
for (int index75 = 0; index75 < groupLen75;index75++){
_ofile = (cobject)(group75.Get(index75));
// the first numeric bestandsid is opened when the label is clicked
if (_ifilebestandsid==0 && anywheresoftware.b4a.keywords.Common.IsNumber(_ofile._getpropwaarde("bestandsid"))) { 
_ifilebestandsid = (int) (Double.parseDouble(_ofile._getpropwaarde("bestandsid")));
 };
if (_sfiles.equals("") == false) { 
_sfiles = _sfiles+", ";};
_sfiles = _sfiles+_ofile._getpropwaarde("bestandsnaam");
 }
;
mostCurrent._lblstapel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblstapel.setText(BA.ObjectToCharSequence(_sfiles));
mostCurrent._lblstapel.setTag((Object)(_ifilebestandsid));
mostCurrent._sizetofit._sizetofitwidth(mostCurrent.activityBA,mostCurrent._lblstapel,mostCurrent._lblstapel.getWidth());
_iy = (int) (_iy+mostCurrent._lblstapel.getHeight());
};
// Each stock mutation overwrites the panel colour, so the last one decides: green when it has a
// geprintdatum, otherwise the disabled colour.
if (anywheresoftware.b4a.keywords.Common.Not((_oobject._getpropwaarde("voorraadmutatiesxml")).equals(""))) { 
_ovoorraadmutaties = new cobjecten();
_ovoorraadmutaties._initialize(processBA,"voorraadmutaties","voorraadmutatie");
_ovoorraadmutaties._retrievefromjson(_oobject._getprop("voorraadmutatiesxml")._waarde);
final anywheresoftware.b4a.BA.IterableList group107 = _ovoorraadmutaties._objecten;
final int groupLen107 = group107.getSize();
for (int index107 = 0; index107 < groupLen107;index107++){
_ovoorraadmutatie = (cobject)(group107.Get(index107));
if (_ovoorraadmutatie._propexists("geprintdatum")) { 
_opnl.setColor(mostCurrent._moduisupport._kleurgroenc);
 }else {
_opnl.setColor(mostCurrent._moduisupport._kleurdisabledc);
 };
 }
;
 };
mostCurrent._cmdwijzig.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// For melberix rogier, cmdartikelen takes the current row position and cmdaanmelden moves 5 dip
// below it.
if ((mostCurrent._moduisupport._getselectedkeyfromcombo(mostCurrent.activityBA,mostCurrent._cmbexpeditiegroep)).equals(BA.NumberToString(mostCurrent._modhardeman._expeditiegroepmagazijnrogier))) { 
mostCurrent._cmdartikelen.setTop(_iy);
_iy = (int) (_iy+mostCurrent._cmdartikelen.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._cmdaanmelden.setTop(_iy);
 };
// Example: _iy at 120 dip with a 40 dip button gives 165 dip; any result above 1500 dip is capped
// at 1500 dip.
_iy = (int) (_iy+mostCurrent._cmdaanmelden.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
if (_iy>anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1500))) { 
_iy = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1500));
 };
// The panel is 1 dip taller than the stacked content and is added only when _isniets does not
// reject it.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._modsupport._isniets(mostCurrent.activityBA,(Object)(_opnl.getObject())))) { 
_opnl.setHeight((int) (_iy+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
mostCurrent._customlistview1._add(_opnl,(Object)(_oobject));
 };
return "";
}
/**
 * Rebuilds the button bar for the new group, then searches again; during activity_resume's refresh
 * the search is skipped.
 */
public static void  _cmbexpeditiegroep_itemclick(int _position,Object _value) throws Exception{
new ResumableSub_cmbExpeditieGroep_ItemClick(null,_position,_value).resume(processBA, null);
}
public static class ResumableSub_cmbExpeditieGroep_ItemClick extends BA.ResumableSub {
public ResumableSub_cmbExpeditieGroep_ItemClick(frmzoekorders parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
frmzoekorders parent;
int _position;
Object _value;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._usrbuttons._clear();
mostCurrent._usrbuttons._initialiseer(anywheresoftware.b4a.keywords.Common.True);
// Buttons are 30 percent of the activity width wide.
mostCurrent._usrbuttons._buttonbreedte = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA);
mostCurrent._usrbuttons._addbutton("sluiten","sluiten");
if (true) break;

case 1:
this.state = 4;
// The bar gets sluiten, plus scan for the kozijnen group only.
if ((mostCurrent._moduisupport._getselectedkeyfromcombo(mostCurrent.activityBA,mostCurrent._cmbexpeditiegroep)).equals(BA.NumberToString(mostCurrent._modhardeman._expeditiegroepkozijnen))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
mostCurrent._usrbuttons._addbutton("scan","scan");
 if (true) break;

case 4:
this.state = 5;
mostCurrent._usrbuttons._geeficoon("sluiten","");
mostCurrent._usrbuttons._postinitialiseer();
if (true) break;

case 5:
this.state = 10;
if (_mbrefreshing) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 10;
return;

case 10:
this.state = -1;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _zoeken());
this.state = 11;
return;
case 11:
this.state = -1;
_bready = (Boolean) result[0];
if (true) break;

            }
        }
    
    }
}
/**
 * A new sort order simply reruns the search, which reads the spinner itself.
 */
public static void  _cmbsortering_itemclick(int _position,Object _value) throws Exception{
new ResumableSub_cmbSortering_ItemClick(null,_position,_value).resume(processBA, null);
}
public static class ResumableSub_cmbSortering_ItemClick extends BA.ResumableSub {
public ResumableSub_cmbSortering_ItemClick(frmzoekorders parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
frmzoekorders parent;
int _position;
Object _value;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _zoeken());
this.state = 1;
return;
case 1:
this.state = -1;
_bready = (Boolean) result[0];
if (true) break;

            }
        }
    
    }
}
/**
 * Opens frmstapelafmelden for the order in the button's tag. The four production groups open it in
 * afmelden mode and all other groups in add-stapel mode, and the order gets the current
 * expeditiegroep if it has none.
 */
public static String  _cmdaanmelden_click() throws Exception{
cobject _ostapel = null;
anywheresoftware.b4a.objects.ButtonWrapper _sender = null;
_sender = new anywheresoftware.b4a.objects.ButtonWrapper();
_sender.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_ostapel = (cobject)(_sender.getTag());
anywheresoftware.b4a.keywords.Common.LogImpl("049610757",_ostapel._getpropwaarde("ArtikelenNietGepicked"),(int) (0));
_ostapel._addpropifnotexists("expeditiegroep",mostCurrent._moduisupport._getselectedkeyfromcombo(mostCurrent.activityBA,mostCurrent._cmbexpeditiegroep));
switch (BA.switchObjectToInt(mostCurrent._moduisupport._getselectedkeyfromcombo(mostCurrent.activityBA,mostCurrent._cmbexpeditiegroep),BA.NumberToString(mostCurrent._modhardeman._expeditiegroepkozijnen),BA.NumberToString(mostCurrent._modhardeman._expeditiegroepzetterij),BA.NumberToString(mostCurrent._modhardeman._expeditiegroephoutenlichtcassettes),BA.NumberToString(mostCurrent._modhardeman._expeditiegroepc300overig))) {
case 0:
case 1:
case 2:
case 3:
mostCurrent._frmstapelafmelden._mode = mostCurrent._modmain._schermmodestapelafmeldenproductiec;
 break;
default:
mostCurrent._frmstapelafmelden._mode = mostCurrent._modmain._schermmodestapeltoevoegenc;
 break;
}
;
mostCurrent._frmstapelafmelden._internebestelling = _ostapel;
// The order number is saved first so the search can be restored when this screen is created again.
_saveparameters(_ostapel);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmstapelafmelden.getObject()));
return "";
}
/**
 * The order comes from the tag of the button's parent, so the button must sit directly in the row
 * panel.
 */
public static String  _cmdartikelen_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _sender = null;
cobject _ostapel = null;
B4XViewWrapper _opnl = null;
_sender = new anywheresoftware.b4a.objects.ButtonWrapper();
_sender.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_opnl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _sender.getParent());
_ostapel = (cobject)(_opnl.getTag());
mostCurrent._frmscanartikelen._internebestelling = _ostapel;
_saveparameters(_ostapel);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmscanartikelen.getObject()));
return "";
}
/**
 * The button's tag holds the stapel and its parent panel's tag holds the order; both go to
 * frmstapelafmelden in wijzigen mode.
 */
public static String  _cmdwijzig_click() throws Exception{
cobject _ostapel = null;
anywheresoftware.b4a.objects.ButtonWrapper _sender = null;
cobject _ointernebestelling = null;
B4XViewWrapper _opnl = null;
_sender = new anywheresoftware.b4a.objects.ButtonWrapper();
_sender.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_ostapel = (cobject)(_sender.getTag());
_opnl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _sender.getParent());
_ointernebestelling = (cobject)(_opnl.getTag());
mostCurrent._frmstapelafmelden._mode = mostCurrent._modmain._schermmodestapelwijzigenc;
mostCurrent._frmstapelafmelden._internebestelling = _ointernebestelling;
mostCurrent._frmstapelafmelden._stapel = _ostapel;
_saveparameters(_ointernebestelling);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmstapelafmelden.getObject()));
return "";
}
public static void  _customlistview1_itemclick(int _index,Object _value) throws Exception{
new ResumableSub_CustomListView1_ItemClick(null,_index,_value).resume(processBA, null);
}
/**
 * A row tap always opens frmstapelafmelden in afmelden mode, whatever group is selected.
 */
public static class ResumableSub_CustomListView1_ItemClick extends BA.ResumableSub {
public ResumableSub_CustomListView1_ItemClick(frmzoekorders parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
frmzoekorders parent;
int _index;
Object _value;
cobject _oobject = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_oobject = new cobject();
_oobject = (cobject)(mostCurrent._customlistview1._getvalue(_index));
_oobject._addpropifnotexists("expeditiegroep",mostCurrent._moduisupport._getselectedkeyfromcombo(mostCurrent.activityBA,mostCurrent._cmbexpeditiegroep));
mostCurrent._frmstapelafmelden._mode = mostCurrent._modmain._schermmodestapelafmeldenproductiec;
mostCurrent._frmstapelafmelden._internebestelling = _oobject;
// The row is highlighted and the 250 ms sleep lets the highlight show before the next screen
// opens.
_selectitem(_index);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (250));
this.state = 1;
return;
case 1:
this.state = -1;
_saveparameters(_oobject);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmstapelafmelden.getObject()));
if (true) break;

            }
        }
    
    }
}
/**
 * Handles the ids of the bottom buttons; "zoeken" starts a search without waiting for it. "scan"
 * records frmZoekOrders as the last activity so that activity_resume applies the scanned value on
 * return.
 */
public static String  _executeitem(String _sitem) throws Exception{
switch (BA.switchObjectToInt(_sitem,"sluiten","zoeken","scan")) {
case 0:
mostCurrent._activity.Finish();
 break;
case 1:
_zoeken();
 break;
case 2:
mostCurrent._modsupport._gapp._lastactivity = "frmZoekOrders";
mostCurrent._frmscanbarcode._returntoactivity = "frmZoekOrders";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmscanbarcode.getObject()));
 break;
}
;
return "";
}
/**
 * Runs on each creation through the globals event; resetting both flags makes activity_create
 * start uninitialised.
 */
public static String  _globals() throws Exception{
mostCurrent._customlistview1 = new customlistview();
mostCurrent._usrbuttons = new ubuttons();
mostCurrent._usrtitle = new utitlebar();
mostCurrent._mobjecten = new cobjecten();
mostCurrent._cmbexpeditiegroep = new SpinnerWrapper();
mostCurrent._cmbsortering = new SpinnerWrapper();
mostCurrent._lblvoororder = new LabelWrapper();
mostCurrent._lblafhalenofbezorgen = new LabelWrapper();
mostCurrent._lblbestellermettelefoon = new LabelWrapper();
mostCurrent._lbldatumgewenst = new LabelWrapper();
mostCurrent._lblbestandenoms = new LabelWrapper();
mostCurrent._txtordernr = new EditTextWrapper();
mostCurrent._txtordervolgnr = new EditTextWrapper();
mostCurrent._cmdwijzig = new ButtonWrapper();
mostCurrent._cmdaanmelden = new ButtonWrapper();
mostCurrent._cmdartikelen = new ButtonWrapper();
mostCurrent._lblstapel = new LabelWrapper();
_mbrefreshing = Common.False;
_mbinitialized = Common.False;
return "";
}
/**
 * Sets up the button bar, fills the expeditiegroep spinner with only the groups that the mode and
 * the user's rights allow, fills the sort spinner, and hides the list until the first search
 * finishes.
 */
public static String  _initialisecontrols() throws Exception{
String _sexpeditiegroepen = "";
mostCurrent._usrbuttons._initialiseer(Common.True);
mostCurrent._usrbuttons._buttonbreedte = Common.PerXToCurrent((float) (30),mostCurrent.activityBA);
mostCurrent._usrbuttons._addbutton("sluiten","sluiten");
mostCurrent._usrbuttons._addbutton("zoeken","zoeken");
mostCurrent._usrbuttons._geeficoon("sluiten","");
mostCurrent._usrbuttons._geeficoon("zoeken","zoek");
// domain for the combo: "key|omschrijving" pairs separated by ";"
if (_mode == modmain._schermmodezoekordersvoorafmeldenc) {
if (modsupport._gapp._gebruikerheeftrecht(modmain._rechtafmeldenkozijnenc)) {
// Example: with rights for kozijnen and c300 only, the domain becomes
// "kozijnenkey|oms;c300key|oms", with a ";" inserted only when something is already present.
_sexpeditiegroepen = BA.NumberToString(modhardeman._expeditiegroepkozijnen)+"|"+modhardeman._getomsexpeditiegroep(mostCurrent.activityBA,modhardeman._expeditiegroepkozijnen);
} else {
_sexpeditiegroepen = "";
}
if (modsupport._gapp._gebruikerheeftrecht(modmain._rechtafmeldenzetterijc)) {
if (!_sexpeditiegroepen.equals("")) {
_sexpeditiegroepen = _sexpeditiegroepen+";";
}
_sexpeditiegroepen = _sexpeditiegroepen+BA.NumberToString(modhardeman._expeditiegroepzetterij)+"|"+modhardeman._getomsexpeditiegroep(mostCurrent.activityBA,modhardeman._expeditiegroepzetterij);
}
if (modsupport._gapp._gebruikerheeftrecht(modmain._rechtafmeldenhouthalc)) {
if (!_sexpeditiegroepen.equals("")) {
_sexpeditiegroepen = _sexpeditiegroepen+";";
}
_sexpeditiegroepen = _sexpeditiegroepen+BA.NumberToString(modhardeman._expeditiegroephoutenlichtcassettes)+"|"+modhardeman._getomsexpeditiegroep(mostCurrent.activityBA,modhardeman._expeditiegroephoutenlichtcassettes);
}
if (modsupport._gapp._gebruikerheeftrecht(modmain._rechtafmeldenc300c)) {
if (!_sexpeditiegroepen.equals("")) {
_sexpeditiegroepen = _sexpeditiegroepen+";";
}
_sexpeditiegroepen = _sexpeditiegroepen+BA.NumberToString(modhardeman._expeditiegroepc300overig)+"|"+modhardeman._getomsexpeditiegroep(mostCurrent.activityBA,modhardeman._expeditiegroepc300overig);
}
mostCurrent._usrtitle._settitle("zoek orders om af te melden");
} else if (_mode == modmain._schermmodezoekordersvoorklaarzettenc) {
if (modsupport._gapp._gebruikerheeftrecht(modmain._rechtklaarzettensubafdelingc)) {
_sexpeditiegroepen = BA.NumberToString(modhardeman._expeditiegroepmagazijnrogier)+"|"+modhardeman._getomsexpeditiegroep(mostCurrent.activityBA,modhardeman._expeditiegroepmagazijnrogier)
+";"+BA.NumberToString(modhardeman._expeditiegroepmagazijnpeter)+"|"+modhardeman._getomsexpeditiegroep(mostCurrent.activityBA,modhardeman._expeditiegroepmagazijnpeter)
+";"+BA.NumberToString(modhardeman._expeditiegroepmagazijnpeterg)+"|"+modhardeman._getomsexpeditiegroep(mostCurrent.activityBA,modhardeman._expeditiegroepmagazijnpeterg)
+";"+BA.NumberToString(modhardeman._expeditiegroepmagazijnpeterh)+"|"+modhardeman._getomsexpeditiegroep(mostCurrent.activityBA,modhardeman._expeditiegroepmagazijnpeterh)
+";"+BA.NumberToString(modhardeman._expeditiegroepmagazijnpeteri)+"|"+modhardeman._getomsexpeditiegroep(mostCurrent.activityBA,modhardeman._expeditiegroepmagazijnpeteri)
+";"+BA.NumberToString(modhardeman._expeditiegroepmagazijnpeterj)+"|"+modhardeman._getomsexpeditiegroep(mostCurrent.activityBA,modhardeman._expeditiegroepmagazijnpeterj);
} else {
_sexpeditiegroepen = "";
}
mostCurrent._usrtitle._settitle("zoek orders om klaar te zetten");
} else if (_mode == modmain._schermmodezoekordersvoorklaarzettenbuitenkastc) {
_sexpeditiegroepen = BA.NumberToString(modhardeman._expeditiegroepmagazijnrogier)+"|"+modhardeman._getomsexpeditiegroep(mostCurrent.activityBA,modhardeman._expeditiegroepmagazijnrogier);
mostCurrent._usrtitle._settitle("artikelen pakken buiten kast");
} else {
_sexpeditiegroepen = "";
}
moduisupport._fillcombowithdomein(mostCurrent.activityBA,mostCurrent._cmbexpeditiegroep,_sexpeditiegroepen,Common.False);
// Key 0 sorts by date and key 1 by order number; _zoeken switches on these keys.
moduisupport._fillcombowithdomein(mostCurrent.activityBA,mostCurrent._cmbsortering,"0|op datum gewenst;1|op ordernr",Common.False);
// The c300 group is preselected; the scan button is added only if the selection ends up on
// kozijnen.
moduisupport._zetcombobykey(mostCurrent.activityBA,mostCurrent._cmbexpeditiegroep,BA.NumberToString(modhardeman._expeditiegroepc300overig));
if (moduisupport._getselectedkeyfromcombo(mostCurrent.activityBA,mostCurrent._cmbexpeditiegroep).equals(BA.NumberToString(modhardeman._expeditiegroepkozijnen))) {
mostCurrent._usrbuttons._addbutton("scan","scan");
}
mostCurrent._customlistview1._asview().setVisible(Common.False);
moduisupport._pasuiinstellingtoeopcustomlistview(mostCurrent.activityBA,mostCurrent._customlistview1);
moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()));
return "";
}
/**
 * Left empty; _openpdf receives its finished job through WaitFor("jobdone").
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
/**
 * Runs once per process, so _mode, _veldnaam, _veldwaarde and the last selected order start empty.
 */
public static String  _process_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_lastselecteditem = (int) (-1);
_mode = 0;
_veldnaam = "";
_veldwaarde = "";
_mlastselectedbestelling = new cobject();
return "";
}
/**
 * Records the order being opened and, only when txtordernr is filled, the order number as an
 * OrderNr pair; txtordervolgnr is not saved.
 */
public static String  _saveparameters(cobject _ointernebestelling) throws Exception{
if ((mostCurrent._txtordernr.getText()).equals("") == false) { 
_veldnaam = "OrderNr";
_veldwaarde = mostCurrent._txtordernr.getText();
 };
_mlastselectedbestelling = _ointernebestelling;
return "";
}
/**
 * Opens the file whose bestandsid is in the clicked label's tag; a tag that is not a number does
 * nothing.
 */
public static void  _lblstapel_click() throws Exception{
new ResumableSub_lblStapel_Click(null).resume(processBA, null);
}
public static class ResumableSub_lblStapel_Click extends BA.ResumableSub {
public ResumableSub_lblStapel_Click(frmzoekorders parent) {
this.parent = parent;
}
frmzoekorders parent;
String _sbestandsid = "";
anywheresoftware.b4a.objects.LabelWrapper _olabel = null;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_sbestandsid = "";
_olabel = new anywheresoftware.b4a.objects.LabelWrapper();
_olabel.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_sbestandsid = BA.ObjectToString(_olabel.getTag());
if (true) break;

case 1:
this.state = 4;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_sbestandsid)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _openpdf((int) (Double.parseDouble(_sbestandsid))));
this.state = 5;
return;
case 5:
this.state = 4;
_bready = (Boolean) result[0];
 if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    
    }
}
/**
 * Starts the download and returns a wrapper at once; callers WaitFor its "complete" event and get
 * True when the PDF was opened, False when it was not found.
 */
public static Common.ResumableSubWrapper  _openpdf(int _xbestandsid) throws Exception{
ResumableSub_OpenPDF rsub = new ResumableSub_OpenPDF(null,_xbestandsid);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_OpenPDF extends BA.ResumableSub {
public ResumableSub_OpenPDF(frmzoekorders parent,int _xbestandsid) {
this.parent = parent;
this._xbestandsid = _xbestandsid;
}
frmzoekorders parent;
int _xbestandsid;
httpjob _j = null;
boolean _bfound = false;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_j = new httpjob();
_bfound = anywheresoftware.b4a.keywords.Common.False;
// The job is set up with this activity class, so its jobdone event resumes the WaitFor below.
mostCurrent._modnet._initialiseerhttpjob(mostCurrent.activityBA,_j,frmzoekorders.getObject());
mostCurrent._modnet._downloadfilefromarchief(mostCurrent.activityBA,_j,"bestelbestanden",BA.NumberToString(_xbestandsid));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 11;
return;
case 11:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Saves the file as "<id>.pdf" in the provider's shared folder, replacing any earlier copy; id 12
// gives "12.pdf".
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._starter._provider._sharedfolder,BA.NumberToString(_xbestandsid)+".pdf",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
_bfound = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 4:
this.state = 5;
// The job is released whether or not the download succeeded.
_j._release();
if (true) break;

case 5:
this.state = 10;
if (_bfound) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
mostCurrent._moduisupport._openpdf(mostCurrent.activityBA,mostCurrent._starter._provider._sharedfolder,BA.NumberToString(_xbestandsid)+".pdf");
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};
 if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("bestand kon niet worden gevonden."),BA.ObjectToCharSequence(""),processBA);
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

case 10:
this.state = -1;
if (true) break;

            }
        }
    
    }
}
/**
 * Gives a label black text at the standard label text size.
 */
public static String  _pasuiinstellingtoeoplabel(anywheresoftware.b4a.objects.LabelWrapper _olabel) throws Exception{
_olabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_olabel.setTextSize((float) (mostCurrent._moduisupport._textsizelabelc));
return "";
}
/**
 * Highlights one row and removes the highlight from the previous one. Example: last 2 and new 5
 * turn panel 2 transparent and panel 5 pressed, then store 5. A stored index that is no longer
 * below the list size is skipped, and selecting the same index only recolours it.
 */
public static String  _selectitem(int _iindex) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
if (_lastselecteditem>=0 && _lastselecteditem!=_iindex && _lastselecteditem<mostCurrent._customlistview1._getsize()) { 
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(mostCurrent._customlistview1._getpanel(_lastselecteditem).getObject()));
_pnl.setColor(mostCurrent._moduisupport._kleurtransparantc);
_lastselecteditem = (int) (-1);
 };
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(mostCurrent._customlistview1._getpanel(_iindex).getObject()));
_pnl.setColor(mostCurrent._moduisupport._kleurpressedc);
_lastselecteditem = _iindex;
return "";
}
/**
 * Shows the text in the button bar either as an error or as a plain status.
 */
public static String  _showstatus(String _sticker,boolean _berror) throws Exception{
if (_berror) { 
mostCurrent._usrbuttons._showerror(_sticker);}
else {
mostCurrent._usrbuttons._showstatus(_sticker);};
return "";
}
/**
 * Enter in the volgnr field searches, unless activity_resume is refreshing.
 */
public static void  _txtordervolgnr_enterpressed() throws Exception{
new ResumableSub_txtOrderVolgNr_EnterPressed(null).resume(processBA, null);
}
public static class ResumableSub_txtOrderVolgNr_EnterPressed extends BA.ResumableSub {
public ResumableSub_txtOrderVolgNr_EnterPressed(frmzoekorders parent) {
this.parent = parent;
}
frmzoekorders parent;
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
this.state = 6;
if (_mbrefreshing) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
if (true) return ;
 if (true) break;

case 6:
this.state = -1;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _zoeken());
this.state = 7;
return;
case 7:
this.state = -1;
_bready = (Boolean) result[0];
if (true) break;

            }
        }
    
    }
}
public static String  _usrbuttons_click() throws Exception{
_executeitem(mostCurrent._usrbuttons._selectedid());
return "";
}
public static void  _complete(boolean _berror) throws Exception{
}
/**
 * Starts the search and returns its wrapper at once; the search completes with True both on
 * success and when the server reported errors.
 */
public static Common.ResumableSubWrapper  _zoeken() throws Exception{
ResumableSub_Zoeken rsub = new ResumableSub_Zoeken(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Zoeken extends BA.ResumableSub {
public ResumableSub_Zoeken(frmzoekorders parent) {
this.parent = parent;
}
frmzoekorders parent;
String[] _oprops = null;
boolean _bready = false;
String _sorderby = "";
String _sorderbyextra = "";
cobject _oobject = null;
cobjecten _ostapels = null;
cobject _ostapel = null;
cobjecten _omuts = null;
cobject _omut = null;
int _iscrolltoindex = 0;
int _iindex = 0;
BA.IterableList group51;
int index51;
int groupLen51;
BA.IterableList group61;
int index61;
int groupLen61;
BA.IterableList group71;
int index71;
int groupLen71;
BA.IterableList group87;
int index87;
int groupLen87;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}

case 0:
this.state = 1;
// The list is emptied before the request, so it stays empty until the results are added.
mostCurrent._customlistview1._clear();
_showstatus("Even geduld aub",anywheresoftware.b4a.keywords.Common.False);
_oprops = new String[(int) (0)];
java.util.Arrays.fill(_oprops,"");
// Property names that the server returns for each order.
_oprops = new String[]{"id","VoorOrder","filterexpeditiegroep","ExpeditieGroep","ExpeditieGroepKey","typeleveringentransportoms","Besteller","MutatieBestelDatum","ProductieDatum","DatumGewenst","StapelsAanwezig","StapelsXML","voorraadmutatiesxml","FilesXML","ProductieVoorraadMutatieId","LevertAfdelingId","ordersoort","ordernr","ordervolgnr","ArtikelenNietGepicked"};
mostCurrent._mobjecten._initialize(processBA,"internebestellingen","internebestelling");
mostCurrent._mobjecten._initialiseprops(_oprops);
mostCurrent._mobjecten._addparameter("xExpeditiegroep",mostCurrent._moduisupport._getselectedkeyfromcombo(mostCurrent.activityBA,mostCurrent._cmbexpeditiegroep));
mostCurrent._usrbuttons._showstatus("Bezig met ophalen van server");
if (true) break;

case 1:
this.state = 29;
// The four production groups query RetrieveProductieAfmelden with status "Nog afmelden"; every
// other group queries a voorraad call.
switch (BA.switchObjectToInt(mostCurrent._moduisupport._getselectedkeyfromcombo(mostCurrent.activityBA,mostCurrent._cmbexpeditiegroep),BA.NumberToString(mostCurrent._modhardeman._expeditiegroepkozijnen),BA.NumberToString(mostCurrent._modhardeman._expeditiegroepzetterij),BA.NumberToString(mostCurrent._modhardeman._expeditiegroephoutenlichtcassettes),BA.NumberToString(mostCurrent._modhardeman._expeditiegroepc300overig))) {
case 0:
case 1:
case 2:
case 3:
this.state = 3;
break;
default:
this.state = 16;
break;
}
if (true) break;

case 3:
this.state = 4;
mostCurrent._mobjecten._addparameter("xStatus","Nog afmelden");
if (true) break;

case 4:
this.state = 9;
// An empty order number sends both number parameters empty; otherwise the volgnr is sent as typed,
// even when empty.
if ((mostCurrent._txtordernr.getText()).equals("")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
mostCurrent._mobjecten._addparameter("xOrderNr","");
mostCurrent._mobjecten._addparameter("xOrderVolgNr","");
 if (true) break;

case 8:
this.state = 9;
mostCurrent._mobjecten._addparameter("xOrderNr",mostCurrent._txtordernr.getText());
mostCurrent._mobjecten._addparameter("xOrderVolgNr",mostCurrent._txtordervolgnr.getText());
 if (true) break;

case 9:
this.state = 14;
// With no selected sort key no xOrderBy is added.
switch (BA.switchObjectToInt(mostCurrent._moduisupport._getselectedkeyfromcombo(mostCurrent.activityBA,mostCurrent._cmbsortering),BA.NumberToString(0),BA.NumberToString(1))) {
case 0:
this.state = 11;
break;
case 1:
this.state = 13;
break;
}
if (true) break;

case 11:
this.state = 14;
mostCurrent._mobjecten._addparameter("xOrderBy"," order by leverdatumstart asc");
 if (true) break;

case 13:
this.state = 14;
mostCurrent._mobjecten._addparameter("xOrderBy"," order by ordernr asc");
 if (true) break;

case 14:
this.state = 29;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, mostCurrent._mobjecten._executeget("RetrieveProductieAfmelden"));
this.state = 89;
return;
case 89:
this.state = 29;
_bready = (Boolean) result[0];
 if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 28;
// With an order number, RetrieveVoorraadByOrdernr is called with xAlle "J" and no extra filter;
// otherwise RetrieveVoorraadAfhandelen gets the filter and the ordering.
if ((mostCurrent._txtordernr.getText()).equals("") == false) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 28;
mostCurrent._mobjecten._addparameter("xOrderSoort","");
mostCurrent._mobjecten._addparameter("xOrderNr",mostCurrent._txtordernr.getText());
mostCurrent._mobjecten._addparameter("xOrderVolgNr",mostCurrent._txtordervolgnr.getText());
mostCurrent._mobjecten._addparameter("xQueryExtra","");
mostCurrent._mobjecten._addparameter("xAlle","J");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, mostCurrent._mobjecten._executeget("RetrieveVoorraadByOrdernr"));
this.state = 90;
return;
case 90:
this.state = 28;
_bready = (Boolean) result[0];
 if (true) break;

case 21:
this.state = 22;
// These filter clauses travel in the xOrderBy parameter ahead of the order by clause appended
// below, so the ordering text must stay last. The second part keeps only rows where
// MelberixInBehandelingBij is odd.
_sorderby = " and ( ritnr is not null or (typelevering in (2,21) and (lijsttype='A' or VerpakkingWijze in (1,2) or status=5)) or (typelevering not in (2,21) ) )  ";
_sorderbyextra = " and MelberixInBehandelingBij % 2 = 1  and isnull(typeattendering, 0) <> 5 ";
_sorderby = _sorderby+_sorderbyextra;
if (true) break;

case 22:
this.state = 27;
switch (BA.switchObjectToInt(mostCurrent._moduisupport._getselectedkeyfromcombo(mostCurrent.activityBA,mostCurrent._cmbsortering),BA.NumberToString(0),BA.NumberToString(1))) {
case 0:
this.state = 24;
break;
case 1:
this.state = 26;
break;
}
if (true) break;

case 24:
this.state = 27;
_sorderby = _sorderby+" order by isnull(transportdatumgewenst,mutatiedatum) asc";
 if (true) break;

case 26:
this.state = 27;
_sorderby = _sorderby+" order by ordernr asc";
 if (true) break;

case 27:
this.state = 28;
mostCurrent._mobjecten._addparameter("xOrderBy",_sorderby);
mostCurrent._mobjecten._addparameter("xKlaargezetVanafMorgen","N");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, mostCurrent._mobjecten._executeget("RetrieveVoorraadAfhandelen"));
this.state = 91;
return;
case 91:
this.state = 28;
_bready = (Boolean) result[0];
 if (true) break;

case 28:
this.state = 29;
 if (true) break;

case 29:
this.state = 58;
// First pass over the results: each order is marked for display, gets an expeditiegroep, has its
// stapelsxml parsed, and in the buitenkast mode may be unmarked again.
group51 = mostCurrent._mobjecten._objecten;
index51 = 0;
groupLen51 = group51.getSize();
this.state = 92;
if (true) break;

case 92:
this.state = 58;
if (index51 < groupLen51) {
this.state = 31;
_oobject = (cobject) group51.Get(index51);
}
if (true) break;

case 31:
this.state = 32;
_oobject._marked = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 32:
this.state = 35;
if (anywheresoftware.b4a.keywords.Common.Not(_oobject._propexists("expeditiegroep"))) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
_oobject._addpropifnotexists("expeditiegroep",mostCurrent._moduisupport._getselectedkeyfromcombo(mostCurrent.activityBA,mostCurrent._cmbexpeditiegroep));
 if (true) break;

case 35:
this.state = 42;
if ((_oobject._getpropwaarde("stapelsxml")).equals("") == false) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
_ostapels = new cobjecten();
_ostapels._initialize(processBA,"transportstapels","transportstapel");
_ostapels._retrievefromjson(_oobject._getprop("stapelsxml")._waarde);
// _additem reads the stapels from _childobjecten.
_oobject._childobjecten = _ostapels;
 if (true) break;

case 38:
this.state = 41;
group61 = _ostapels._objecten;
index61 = 0;
groupLen61 = group61.getSize();
this.state = 94;
if (true) break;

case 94:
this.state = 41;
if (index61 < groupLen61) {
this.state = 40;
_ostapel = (cobject) group61.Get(index61);
}
if (true) break;

case 40:
// only the first stapel supplies the expeditiegroep
_oobject._addpropifnotexists("expeditiegroep",_ostapel._getpropwaarde("expeditiegroep"));
this.state = 41;
if (true) break;

case 41:
this.state = 42;
 if (true) break;

case 42:
this.state = 57;
// The buitenkast check runs only in that screen mode.
if (_mode == mostCurrent._modmain._schermmodezoekordersvoorklaarzettenbuitenkastc) {
this.state = 44;
}
if (true) break;

case 44:
this.state = 45;
if (true) break;

case 45:
this.state = 56;
if ((_oobject._getpropwaarde("voorraadmutatiesxml")).equals("") == false) { 
this.state = 47;
}if (true) break;

case 47:
this.state = 48;
_omuts = new cobjecten();
_omuts._initialize(processBA,"voorraadmutaties","voorraadmutatie");
_omuts._retrievefromjson(_oobject._getprop("voorraadmutatiesxml")._waarde);
if (true) break;

case 48:
this.state = 55;
group71 = _omuts._objecten;
index71 = 0;
groupLen71 = group71.getSize();
this.state = 96;
if (true) break;

case 96:
this.state = 55;
if (index71 < groupLen71) {
this.state = 50;
_omut = (cobject) group71.Get(index71);
}
if (true) break;

case 50:
this.state = 51;
if (true) break;

case 51:
this.state = 54;
// The first mutation with "N" unmarks the order and ends this inner loop; mutations with any other
// value, including empty, leave it marked.
if (_omut._getpropwaarde("isbuitenkastartikel").equals("N")) {
this.state = 53;
}
if (true) break;

case 53:
// an order with an article from inside the cabinet is not shown
_oobject._marked = anywheresoftware.b4a.keywords.Common.False;
this.state = 55;
if (true) break;

case 54:
this.state = 97;
if (true) break;

case 97:
this.state = 96;
index71++;
if (true) break;

case 55:
this.state = 56;
 if (true) break;

case 56:
this.state = 57;
 if (true) break;

case 57:
this.state = 93;
 if (true) break;

case 93:
this.state = 92;
index51++;
if (true) break;

case 58:
this.state = 59;
_iscrolltoindex = (int) (0);
_iindex = (int) (0);
if (true) break;

case 59:
this.state = 84;
// On server errors the error status is shown and the sub returns without adding rows or making the
// list visible.
if (mostCurrent._mobjecten._errors.getSize()>0) { 
this.state = 61;
}else {
this.state = 63;
}if (true) break;

case 61:
this.state = 84;
_showstatus(mostCurrent._mobjecten._errorstring(),anywheresoftware.b4a.keywords.Common.True);
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};
 if (true) break;

case 63:
this.state = 64;
_iindex = (int) (0);
if (true) break;

case 64:
this.state = 83;
group87 = mostCurrent._mobjecten._objecten;
index87 = 0;
groupLen87 = group87.getSize();
this.state = 98;
if (true) break;

case 98:
this.state = 83;
if (index87 < groupLen87) {
this.state = 66;
_oobject = (cobject) group87.Get(index87);
}
if (true) break;

case 66:
this.state = 67;
if (true) break;

case 67:
this.state = 82;
// Second pass: only marked orders become rows.
if (_oobject._marked) { 
this.state = 69;
}if (true) break;

case 69:
this.state = 70;
_additem(_oobject);
_iindex = (int) (_iindex+1);
if (true) break;

case 70:
this.state = 81;
if (_iscrolltoindex==0) { 
this.state = 72;
}if (true) break;

case 72:
this.state = 73;
if (true) break;

case 73:
this.state = 80;
if (_mlastselectedbestelling.IsInitialized()) { 
this.state = 75;
}if (true) break;

case 75:
this.state = 76;
anywheresoftware.b4a.keywords.Common.LogImpl("049152099",_oobject._getpropwaarde("VoorOrder"),(int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("049152100",_mlastselectedbestelling._getpropwaarde("VoorOrder"),(int) (0));
if (true) break;

case 76:
this.state = 79;
// Orders are matched on VoorOrder with the last opened order.
if ((_oobject._getpropwaarde("VoorOrder")).equals(_mlastselectedbestelling._getpropwaarde("VoorOrder"))) { 
this.state = 78;
}if (true) break;

case 78:
this.state = 79;
// _iindex was already incremented, so this stores the item's position plus one: a match on the
// third shown order stores 3. Zero stays free to mean no match, and only the first match is kept;
// the scroll below takes the one off again.
_iscrolltoindex = _iindex;
 if (true) break;

case 79:
this.state = 80;
 if (true) break;

case 80:
this.state = 81;
 if (true) break;

case 81:
this.state = 82;
 if (true) break;

case 82:
this.state = 99;
 if (true) break;

case 99:
this.state = 98;
index87++;
if (true) break;

case 83:
this.state = 84;
 if (true) break;

case 84:
this.state = 85;
mostCurrent._customlistview1._asview().setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 85:
this.state = 88;
if (_iscrolltoindex>0) { 
this.state = 87;
}if (true) break;

case 87:
this.state = 88;
// Sleep(0) yields once so the list can lay out the new rows before it scrolls.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 100;
return;
case 100:
this.state = 88;
mostCurrent._customlistview1._scrolltoitem((int) (_iscrolltoindex-1));
 if (true) break;

case 88:
this.state = -1;
// The waiting text is cleared once the list is shown.
_showstatus("",anywheresoftware.b4a.keywords.Common.False);
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};
if (true) break;

            }
        }
    
    }
}
}
