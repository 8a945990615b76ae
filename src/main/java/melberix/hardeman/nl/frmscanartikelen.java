/*
 * Shows the stock lines of one transport in a scrolling list and lets the user confirm, edit or
 * scan each picked quantity, posting every change to a server. The Activity lifecycle methods
 * create one process-wide BA and wait for the first real layout. They then raise activity_create
 * and activity_resume, which the static underscore methods handle. Activity_Create loads the
 * transport into the shared _mobject through ZoekTransport and builds one row per child item with
 * _vullijst and _additem. Activity_Resume then processes any barcode left in
 * _gapp._laatstgescandebarcode through VerwerkScan. Each asynchronous step is a resumable state
 * machine that returns at every WaitFor and is re-entered with the awaited result in result[0].
 */
package melberix.hardeman.nl;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;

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
 * Implements B4AActivity so the BA runtime can add menu items and raise events on it; the static
 * handlers below act on whichever instance mostCurrent holds.
 */
public class frmscanartikelen extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; every static
	 * handler reaches controls through it, so they need a live, laid-out instance.
	 */
	public static frmscanartikelen mostCurrent;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate from the application context and kept for the life of the
	 * process; every event of this screen is raised through it.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout builds it, which is how onResume tells a first start from
	 * a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so that a later onCreate can
     * finish it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause only logs and leaves both the paused flag and mostCurrent untouched.
     */
    public static boolean dontPause;
    /**
     * Null until the first key press, then caches whether an activity_keypress handler exists, so
     * the lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * True only until the first activity_create of this process has been raised; it is passed on
     * as the first-time flag.
     */
    static boolean isFirst = true;
    /**
     * Stops WaitForLayout from calling afterFirstLayout more than once per onCreate.
     */
    static boolean afterFirstLayout;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {		
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in a process builds the BA, loads the event subs and stores the
		// screen density used for dip conversions.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "melberix.hardeman.nl", "melberix.hardeman.nl.frmscanartikelen");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmscanartikelen).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout raises create and resume, so events are not
        // delivered to a screen without views.
        processBA.setActivityPaused(true);

        processBA.runHook("oncreate", this, null);
		// The no-title feature must be requested before setContentView, because Android rejects
		// feature requests made after the content is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // Drops the old activity BA so nothing is resolved against the previous instance before
        // afterFirstLayout builds a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The same runnable goes to the starter helper, and it is posted here after 5 ms only when
        // startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a measured width. It then pins the layout parameters
	 * to that size and runs afterFirstLayout on the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the view has not been measured yet, so the check is posted again
            // rather than building views at size zero.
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
	 * Does nothing if another instance has become current while the layout was being waited for.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "melberix.hardeman.nl", "melberix.hardeman.nl.frmscanartikelen");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so that views created for this instance are numbered from
        // zero again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode SHELL is raised only on the first creation, then CREATE hands over the
        // runtime objects and the activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "melberix.hardeman.nl.frmscanartikelen", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before this screen's globals, because _globals and activity_create
        // rely on what they set up.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmscanartikelen) Create " + (isFirst ? "(first time)" : "") + " **");
            // activity_create starts a resumable sub that returns at its first WaitFor, so the
            // code below runs before the transport has been loaded.
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may run code that makes another instance current; the resume steps are
		// then skipped for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmscanartikelen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt by reflection so items added during
        // create appear; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Creates the list lazily; the items are only turned into Android menu entries in
	 * onCreateOptionsMenu.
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
            // The action bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick handler exists; reflection errors are printed and
            // ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added means no menu is shown.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with BA.cul, so a click raises "<name>_click" through
			// the listener below.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button's item id is compared with this fixed value; a match raises
    // activity_actionbarhomeclick and consumes the selection.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true so the menu is shown whatever the hook does.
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
       // The focus change is forwarded only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the stored event name with "_click" appended and passes the item's title as sender;
	 * it always reports the click as handled.
	 */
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
		return frmscanartikelen.class;
	}
    /**
     * Raises activity_keypress for one key code. A null or true result consumes the key, and a
     * false result for Back finishes the activity.
     */
    private class HandleKeyDelayed implements Runnable {
    	int keyCode;
    	public void run() {
    		runDirectly(keyCode);
    	}
    	public boolean runDirectly(int keyCode) {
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
	/**
	 * Hooks run first. A Back press on API 18 and later is posted and reported as handled at once,
	 * so activity_keypress runs after this method returns and may then finish the activity. Other
	 * keys are checked synchronously and fall through to Android when the handler returns false.
	 */
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event)  {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
    		if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
    			HandleKeyDelayed hk = new HandleKeyDelayed();
    			hk.keyCode = keyCode;
    			BA.handler.post(hk);
    			return true;
    		}
    		else {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				if (hk.runDirectly(keyCode))
					return true;
    		}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)  {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same pattern as onKeyDown: the handler lookup is cached, and a null or true result
		// consumes the key.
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
		// Replaces the stored intent so later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Returns early before the first layout (_activity still null) or when this instance is no
     * longer current, so a stale instance raises no pause event.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frmscanartikelen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmscanartikelen) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent here makes the static handlers stop addressing this instance while
        // it is paused.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered so that a fresh onCreate can
        // finish it.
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised through a posted message rather than directly, and that message
        	// checks again whether this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, and raises activity_resume only if that instance is still
     * mostCurrent when the message runs.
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
            BA.LogInfo("** Activity (frmscanartikelen) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			android.content.Intent data) {
		// Results go to the BA first; the hook then receives only the request and result codes,
		// not the returned intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission: a grant result of 0
        // becomes true and any other value false. For two permissions with results {0, other}, the
        // events are (first, true) and (second, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

    /**
     * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
     * rethrown unchecked, which stops the activity creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static, so it survives between instances. Its ordersoort, ordernr/Ordernr and OrderVolgnr
 * properties must be set before this screen starts, because _initialisecontrols and ZoekTransport
 * read them.
 */
public static cobject _internebestelling = null;
public b4a.example3.customlistview _customlistview1 = null;
public melberix.hardeman.nl.ubuttons _usrbuttons = null;
public melberix.hardeman.nl.utitlebar _usrtitle = null;
/**
 * Filled by ZoekTransport; its _childobjecten are the items shown as list rows and searched when a
 * barcode is scanned.
 */
public melberix.hardeman.nl.cobject _mobject = null;
/**
 * _additem sets these row views right after loading each row layout, so they refer to the views of
 * the row being built.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lbllocatie = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblartikeloms = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblartikelcode = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblaantal = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtaantal = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdscan = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdklaar = null;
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
 * Created in _process_globals and used to create each row panel.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * False while Activity_Create is still loading. Activity_Resume does nothing until it is true, so
 * a scanned barcode is not processed against an empty list.
 */
public static boolean _mbinitialized = false;

/**
 * Starts the create sub and returns as soon as it reaches its first WaitFor.
 */
public static void  _activity_create(boolean _bfirsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_bfirsttime);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(melberix.hardeman.nl.frmscanartikelen parent,boolean _bfirsttime) {
this.parent = parent;
this._bfirsttime = _bfirsttime;
}
melberix.hardeman.nl.frmscanartikelen parent;
boolean _bfirsttime;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_mbinitialized = Common.False;
// The layout is loaded and UI settings applied before anything else, because the status text and
// later steps use the loaded views.
mostCurrent._activity.LoadLayout("frmScanArtikelen",mostCurrent.activityBA);
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))));
mostCurrent._usrbuttons._showstatus("Even geduld aub");
// Suspends until InitialiseObjects completes; on re-entry in state 7 result[0] holds its boolean.
Common.WaitFor("complete", processBA, this, _initialiseobjects());
this.state = 7;
return;
case 7:
this.state = 1;
_bready = (Boolean) result[0];
break;

case 1:
this.state = 6;
// Status is cleared when loading reported true, otherwise "Offline" is shown.
if (_bready) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
mostCurrent._usrbuttons._showstatus("");
break;

case 5:
this.state = 6;
mostCurrent._usrbuttons._showmelding("Offline");
break;

// Controls and list are built in both cases. _activity_resume is then called directly: the
// framework's resume came while this sub was suspended and found _mbinitialized false, so a
// pending barcode is only handled here.
case 6:
this.state = -1;
_initialisecontrols();
_refreshform();
mostCurrent._modsupport._gapp._lastactivity = "frmScanArtikelen";
_mbinitialized = Common.True;
_activity_resume();
break;

            }
        }
    }
}
/**
 * Does nothing on pause and returns an empty string.
 */
public static String  _activity_pause(boolean _buserclosed) throws Exception{
return "";
}
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * Processes a barcode that the scan screen left behind, then clears it and rebuilds the list.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(melberix.hardeman.nl.frmscanartikelen parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmscanartikelen parent;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// Before Activity_Create has finished, the sub returns without further work.
if (Common.Not(_mbinitialized)) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
return;

case 4:
this.state = 11;
// An empty string means no scan is pending; anything else is handed to VerwerkScan.
if (mostCurrent._modsupport._gapp._laatstgescandebarcode.equals("") == false) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
Common.WaitFor("complete", processBA, this, _verwerkscan(mostCurrent._modsupport._gapp._laatstgescandebarcode));
this.state = 12;
return;
case 12:
this.state = 7;
_bready = (Boolean) result[0];
break;

case 7:
this.state = 10;
if (_bready) { 
this.state = 9;
}
break;

// The barcode is cleared only after VerwerkScan reports true, so it is not processed again on the
// next resume. The list is cleared before _vullijst because _vullijst only appends rows.
case 9:
this.state = 10;
mostCurrent._modsupport._gapp._laatstgescandebarcode = "";
mostCurrent._customlistview1._clear();
_vullijst();
break;

case 10:
this.state = 11;
break;

case 11:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Builds one list row for an item. It creates a panel 165 dip high and as wide as the list, loads
 * the row layout into it and fills the labels and buttons. It then shrinks the panel and appends
 * it, with the item as its value.
 */
public static String  _additem(melberix.hardeman.nl.cobject _mobj) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
int _top = 0;
int _h = 0;
int _w = 0;
int _maxh = 0;
_h = Common.DipToCurrent((int) (165));
_w = mostCurrent._customlistview1._asview().getWidth();
_pnl = _xui.CreatePanel(processBA,"");
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_w,_h);
_pnl.LoadLayout("lvScanArtikelItem",mostCurrent.activityBA);
// Each row starts in the disabled colour from moduisupport.
_pnl.setColor(mostCurrent._moduisupport._kleurdisabledc);
_pnl.setTag((Object)(_mobj));
_top = mostCurrent._lblartikeloms.getTop();
mostCurrent._lblartikeloms.setText(BA.ObjectToCharSequence(_mobj._getpropwaarde("omschrijving")));
mostCurrent._lblartikelcode.setText(BA.ObjectToCharSequence(_mobj._getpropwaarde("code")));
// The quantity is shown as the absolute value of the converted decimal and formatted as an
// integer, so an aantal of "-3" shows as 3.
mostCurrent._lblaantal.setText(BA.ObjectToCharSequence(mostCurrent._moduisupport._proptocontrol(mostCurrent.activityBA,Common.Abs(mostCurrent._modsupport._convertstringtodecimal(mostCurrent.activityBA,_mobj._getpropwaarde("aantal"))),mostCurrent._modsupport._datatypeinteger)));
// These tags are how cmdKlaar_Click and _nogbewaarknopopen find the quantity label and edit field
// inside a row.
mostCurrent._lblaantal.setTag((Object)("lblaantal"));
_pasuiinstellingtoeoplabel(mostCurrent._lblartikeloms);
_pasuiinstellingtoeoplabel(mostCurrent._lbllocatie);
_pasuiinstellingtoeoplabel(mostCurrent._lblartikelcode);
_pasuiinstellingtoeoplabel(mostCurrent._lblaantal);
mostCurrent._moduisupport._pasuiinstellingtoe(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._txtaantal.getObject()))));
// The edit field stays hidden until the user presses "wijzig".
mostCurrent._txtaantal.setVisible(Common.False);
mostCurrent._txtaantal.setTag((Object)("txtaantal"));
// The location is checked with contains, so "Kast" wins over "Rek". A "Kast" row hides both
// buttons. Otherwise the label shows "Rek" or the first five characters of the location (for
// example "A12-03-B" shows "A12-0"), and the scan and klaar buttons are shown.
if (_mobj._getpropwaarde("locatie").contains("Kast")) { 
mostCurrent._lbllocatie.setText(BA.ObjectToCharSequence("Kast"));
mostCurrent._cmdscan.setVisible(Common.False);
mostCurrent._cmdklaar.setVisible(Common.False);
 }else {
if (_mobj._getpropwaarde("locatie").contains("Rek")) { 
mostCurrent._lbllocatie.setText(BA.ObjectToCharSequence("Rek"));
 }else {
mostCurrent._lbllocatie.setText(BA.ObjectToCharSequence(mostCurrent._modsupport._left(mostCurrent.activityBA,_mobj._getpropwaarde("locatie"),(int) (5))));
 };
mostCurrent._cmdscan.setVisible(Common.True);
mostCurrent._cmdscan.setText(BA.ObjectToCharSequence("scan"));
mostCurrent._cmdklaar.setVisible(Common.True);
mostCurrent._cmdklaar.setText(BA.ObjectToCharSequence("klaar"));
 };
// A non-empty aantalgepicked overrides the branch above, even for a "Kast" row: the row shows
// "wijzig", hides scan, and shows the picked amount in green.
if (_mobj._getpropwaarde("aantalgepicked").equals("") == false) { 
mostCurrent._cmdklaar.setVisible(Common.True);
mostCurrent._cmdklaar.setText(BA.ObjectToCharSequence("wijzig"));
mostCurrent._cmdscan.setVisible(Common.False);
mostCurrent._lblaantal.setColor(Common.Colors.Green);
mostCurrent._lblaantal.setText(BA.ObjectToCharSequence(mostCurrent._moduisupport._proptocontrol(mostCurrent.activityBA,Common.Abs(mostCurrent._modsupport._convertstringtodecimal(mostCurrent.activityBA,_mobj._getpropwaarde("aantalgepicked"))),mostCurrent._modsupport._datatypeinteger)));
 };
mostCurrent._moduisupport._pasuiinstellingtoe(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._cmdscan.getObject()))));
mostCurrent._moduisupport._pasuiinstellingtoe(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._cmdklaar.getObject()))));
// Both buttons carry the item so that their click handlers can get it back from the sender's tag.
mostCurrent._cmdscan.setTag((Object)(_mobj));
mostCurrent._cmdklaar.setTag((Object)(_mobj));
// The row height follows the description label. For example, a label top of 20 dip and a height of
// 40 dip give 20+40+5 = 65 dip and a panel of 66 dip. The value is capped at 500 dip.
_top = (int) (_top+mostCurrent._lblartikeloms.getHeight()+Common.DipToCurrent((int) (5)));
_maxh = Common.DipToCurrent((int) (500));
if (_top>_maxh) { 
_top = _maxh;
 };
// The row is added only when _isniets reports false for the panel.
if (Common.Not(mostCurrent._modsupport._isniets(mostCurrent.activityBA,_pnl.getObject()))) { 
_pnl.setHeight((int) (_top+Common.DipToCurrent((int) (1))));
mostCurrent._customlistview1._add(_pnl,(Object)(_mobj));
 };
return "";
}
/**
 * Starts the klaar button handler, which returns at its first WaitFor.
 */
public static void  _cmdklaar_click() throws Exception{
ResumableSub_cmdKlaar_Click rsub = new ResumableSub_cmdKlaar_Click(null);
rsub.resume(processBA, null);
}
/**
 * The same button cycles on its text. "klaar" saves the row and reloads the list. "wijzig" opens
 * the edit field and shows "bewaar". "bewaar" stores the typed amount and switches back to
 * "wijzig". Any other text does nothing.
 */
public static class ResumableSub_cmdKlaar_Click extends BA.ResumableSub {
public ResumableSub_cmdKlaar_Click(melberix.hardeman.nl.frmscanartikelen parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmscanartikelen parent;
anywheresoftware.b4a.objects.ButtonWrapper _obut = null;
melberix.hardeman.nl.cobject _oobj = null;
anywheresoftware.b4a.objects.EditTextWrapper _txtaantalpanel = null;
anywheresoftware.b4a.objects.B4XViewWrapper _oview = null;
anywheresoftware.b4a.objects.LabelWrapper _lblaantalpanel = null;
int _index = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
BA.IterableList group4;
int index4;
int groupLen4;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_obut = new anywheresoftware.b4a.objects.ButtonWrapper();
_oobj = new melberix.hardeman.nl.cobject();
_obut.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
_oobj = (melberix.hardeman.nl.cobject)(_obut.getTag());
_txtaantalpanel = new anywheresoftware.b4a.objects.EditTextWrapper();
_lblaantalpanel = new anywheresoftware.b4a.objects.LabelWrapper();
// The row index is taken from the clicked view, and the panel of that row is searched for its
// quantity views.
_index = mostCurrent._customlistview1._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), Common.Sender(mostCurrent.activityBA))));
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = mostCurrent._customlistview1._getpanel(_index);
break;

case 1:
this.state = 10;
_oview = new anywheresoftware.b4a.objects.B4XViewWrapper();
// Every view in the row is visited through states 26, 3–9 and 27, and the views tagged txtaantal
// and lblaantal are bound to the two wrappers.
group4 = _pnl.GetAllViewsRecursive();
index4 = 0;
groupLen4 = group4.getSize();
this.state = 26;
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 9;
if ((_oview.getTag()).equals((Object)("txtaantal"))) { 
this.state = 6;
}else if(_oview.getTag().equals((Object)("lblaantal"))) { 
this.state = 8;
}
break;

case 6:
this.state = 9;
_txtaantalpanel.setObject((android.widget.EditText)(_oview.getObject()));
break;

case 8:
this.state = 9;
_lblaantalpanel.setObject((android.widget.TextView)(_oview.getObject()));
break;

case 9:
this.state = 27;
break;

case 10:
this.state = 25;
if ((_obut.getText()).equals("klaar")) { 
this.state = 12;
}else if(_obut.getText().equals((Object)("wijzig"))) { 
this.state = 22;
}else if(_obut.getText().equals((Object)("bewaar"))) { 
this.state = 24;
}
break;

case 12:
this.state = 13;
// The second argument is the negation of _gapp._ontwikkeling, so the second post in SaveGepakt is
// skipped when that flag is set.
Common.WaitFor("complete", processBA, this, _savegepakt(_oobj,Common.Not(mostCurrent._modsupport._gapp._ontwikkeling)));
this.state = 28;
return;
case 28:
this.state = 13;
_bready = (Boolean) result[0];
break;

case 13:
this.state = 20;
if (_bready) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
Common.WaitFor("complete", processBA, this, _zoektransport());
this.state = 29;
return;
case 29:
this.state = 16;
_bready = (Boolean) result[0];
break;

case 16:
this.state = 19;
if (_bready) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
mostCurrent._customlistview1._clear();
_vullijst();
break;

case 19:
this.state = 20;
break;

case 20:
this.state = 25;
break;

case 22:
this.state = 25;
// The edit field starts with the label's current text so the user edits the shown amount.
_txtaantalpanel.setVisible(Common.True);
_txtaantalpanel.setText(BA.ObjectToCharSequence(_lblaantalpanel.getText()));
_lblaantalpanel.setVisible(Common.False);
_obut.setText(BA.ObjectToCharSequence("bewaar"));
break;

case 24:
this.state = 25;
// The typed text becomes both the label and the item's aantal. It is then saved with the second
// post skipped.
_lblaantalpanel.setText(BA.ObjectToCharSequence(_txtaantalpanel.getText()));
_oobj._zetprop("aantal",_txtaantalpanel.getText());
Common.WaitFor("complete", processBA, this, _savegepakt(_oobj,Common.False));
this.state = 30;
return;
case 30:
this.state = 25;
_bready = (Boolean) result[0];
// The button and views return to the "wijzig" state whatever the save returned.
_obut.setText(BA.ObjectToCharSequence("wijzig"));
_txtaantalpanel.setVisible(Common.False);
_lblaantalpanel.setVisible(Common.True);
break;

case 25:
this.state = -1;
break;

case 26:
this.state = 10;
if (index4 < groupLen4) {
this.state = 3;
_oview = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), group4.Get(index4)));
}
break;

case 27:
this.state = 26;
index4++;
break;

            }
        }
    }
}
/**
 * Puts the scan screen in return-only mode with this screen as its return target; Activity_Resume
 * then processes whatever barcode is left in _gapp._laatstgescandebarcode.
 */
public static String  _cmdscan_click() throws Exception{
mostCurrent._frmscanbarcode._mode = mostCurrent._modmain._schermscanbarcodereturnonlyc;
mostCurrent._frmscanbarcode._returntoactivity = "frmScanArtikelen";
Common.StartActivity(processBA,(Object)(mostCurrent._frmscanbarcode.getObject()));
return "";
}
/**
 * Gives each new instance fresh control wrappers and list objects and resets _mbinitialized, so
 * resume waits for create again.
 */
public static String  _globals() throws Exception{
mostCurrent._customlistview1 = new b4a.example3.customlistview();
mostCurrent._usrbuttons = new melberix.hardeman.nl.ubuttons();
mostCurrent._usrtitle = new melberix.hardeman.nl.utitlebar();
mostCurrent._mobject = new melberix.hardeman.nl.cobject();
mostCurrent._lbllocatie = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblartikeloms = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblartikelcode = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblaantal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtaantal = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._cmdscan = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmdklaar = new anywheresoftware.b4a.objects.ButtonWrapper();
_mbinitialized = Common.False;
return "";
}
/**
 * Builds the title from the formatted order number, the order sequence number and " scan artikelen
 * ". ordernr goes through Double.parseDouble and is cut to an int, so "1234.0" gives 1234 and a
 * non-numeric value throws. The button bar gets one "sluiten" button at 30% of the width.
 */
public static String  _initialisecontrols() throws Exception{
String _s = "";
_s = mostCurrent._modhardeman._formatordernr(mostCurrent.activityBA,_internebestelling._getpropwaarde("ordersoort"),(int)(Double.parseDouble(_internebestelling._getpropwaarde("ordernr")))) + "-" + _internebestelling._getpropwaarde("OrderVolgnr") + ": scan artikelen ";
mostCurrent._usrtitle._settitle(_s);
mostCurrent._usrbuttons._initialiseer(Common.True);
mostCurrent._usrbuttons._buttonbreedte = Common.PerXToCurrent((float) (30),mostCurrent.activityBA);
mostCurrent._usrbuttons._addbutton("sluiten","sluiten");
mostCurrent._usrbuttons._geeficoon("sluiten","");
mostCurrent._usrbuttons._postinitialiseer();
mostCurrent._moduisupport._pasuiinstellingtoeopcustomlistview(mostCurrent.activityBA,mostCurrent._customlistview1);
return "";
}
/**
 * Runs ZoekTransport and passes its boolean result on to the waiting caller.
 */
public static Common.ResumableSubWrapper  _initialiseobjects() throws Exception{
ResumableSub_InitialiseObjects rsub = new ResumableSub_InitialiseObjects(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_InitialiseObjects extends BA.ResumableSub {
public ResumableSub_InitialiseObjects(melberix.hardeman.nl.frmscanartikelen parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmscanartikelen parent;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;
        
            case 0:
this.state = -1;
Common.WaitFor("complete", processBA, this, _zoektransport());
this.state = 1;
return;
case 1:
this.state = -1;
_bready = (Boolean) result[0];
Common.ReturnFromResumableSub(this,_bready);
return;

            }
        }
    }
}
/**
 * Reports whether any row still has its quantity edit field visible, meaning "bewaar" has not been
 * pressed yet; _usrbuttons_click uses this to block closing.
 */
public static boolean  _nogbewaarknopopen() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
BA.IterableList group6;
int index6;
int groupLen6;
anywheresoftware.b4a.objects.B4XViewWrapper _oview = null;
boolean _bnogbewaarknopopen = false;
_bnogbewaarknopopen = false;
{
final int step1 = 1;
// With an empty list the limit is -1, so the loop body never runs and the result is false.
final int limit1 = (int) (mostCurrent._customlistview1._getsize()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = mostCurrent._customlistview1._getpanel(_i);
_oview = new anywheresoftware.b4a.objects.B4XViewWrapper();
group6 = _pnl.GetAllViewsRecursive();
index6 = 0;
groupLen6 = group6.getSize();
for (; index6 < groupLen6;index6++){
_oview.setObject((android.view.View)(group6.Get(index6)));
if ((_oview.getTag()).equals((Object)("txtaantal"))) { 
if (_oview.getVisible()) { 
_bnogbewaarknopopen = Common.True;
break;
 };
 };
 }
// stop the outer loop as soon as an open edit field is found
if (_bnogbewaarknopopen) { 
_i = (int) (mostCurrent._customlistview1._getsize()-1);
 };
 }
};
return _bnogbewaarknopopen;
}
/**
 * Gives a row label black text at the label text size from moduisupport.
 */
public static String  _pasuiinstellingtoeoplabel(anywheresoftware.b4a.objects.LabelWrapper _xlabel) throws Exception{
_xlabel.setTextColor(Common.Colors.Black);
_xlabel.setTextSize(mostCurrent._moduisupport._textsizelabelc);
return "";
}
/**
 * Runs once per process: it creates the shared order object and the XUI used for row panels.
 */
public static String  _process_globals() throws Exception{
_internebestelling = new melberix.hardeman.nl.cobject();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
public static String  _refreshform() throws Exception{
_vullijst();
return "";
}
/**
 * Starts the save sub and returns a wrapper that the caller awaits with WaitFor.
 */
public static Common.ResumableSubWrapper  _savegepakt(melberix.hardeman.nl.cobject _xobject,boolean _xookinvanas) throws Exception{
ResumableSub_SaveGepakt rsub = new ResumableSub_SaveGepakt(null,_xobject,_xookinvanas);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Saves a picked amount in up to two posts. The first post must succeed, or the sub shows an error
 * and returns false. The second post runs only when _xookinvanas is true, and the final result
 * also requires it to succeed.
 */
public static class ResumableSub_SaveGepakt extends BA.ResumableSub {
public ResumableSub_SaveGepakt(melberix.hardeman.nl.frmscanartikelen parent,melberix.hardeman.nl.cobject _xobject,boolean _xookinvanas) {
this.parent = parent;
this._xobject = _xobject;
this._xookinvanas = _xookinvanas;
}
melberix.hardeman.nl.frmscanartikelen parent;
melberix.hardeman.nl.cobject _xobject;
boolean _xookinvanas;
melberix.hardeman.nl.cobject _oobject = null;
boolean _bcontinue = false;
String _spost = "";
boolean _bready = false;
melberix.hardeman.nl.cobject _oobjectgepakt = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
_oobject = new melberix.hardeman.nl.cobject();
_bcontinue = false;
_oobject._initialize(processBA,"voorraadmutatie");
// The stock movement is identified by the item's voorraadmutatieid.
_oobject._addprop("id",_xobject._getpropwaarde("voorraadmutatieid"));
break;

case 1:
this.state = 4;
// aantalgepicked is only sent when the item has an aantal, and then as its absolute value, so -4
// is sent as 4.
if (_xobject._getpropwaarde("aantal").equals("") == false) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_oobject._addprop("aantalgepicked",BA.NumberToString(Common.Abs(mostCurrent._modsupport._convertstringtodecimal(mostCurrent.activityBA,_xobject._getpropwaarde("aantal")))));
break;

case 4:
this.state = 5;
_oobject._addprop("mutatiebrontype",_xobject._getpropwaarde("mutatiebrontype"));
// The first post always runs and saves one field of the stock movement named by the query string.
_spost = "voorraadmutatie/saveveld?xveld=productiedatummetaantalgepicked&xdbname=explorer";
Common.WaitFor("complete", processBA, this, _oobject._executepost(_spost));
this.state = 20;
return;
case 20:
this.state = 5;
_bready = (Boolean) result[0];
break;

case 5:
this.state = 10;
// Success requires both a true completion and an empty error list; otherwise the errors are shown
// in a "Fout" message box and false is returned at once.
if (_bready && _oobject._errors.getSize()==0) { 
this.state = 7;
}else {
this.state = 9;
}
break;

case 7:
this.state = 10;
_bcontinue = Common.True;
break;

case 9:
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence(_oobject._errorstring()),BA.ObjectToCharSequence("Fout"),processBA);
_bcontinue = Common.False;
Common.ReturnFromResumableSub(this,Common.False);
return;

case 10:
this.state = 19;
if (_bcontinue && _xookinvanas) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
_spost = "voorraadmutatie/savegepaktgigasoft";
_oobjectgepakt = new melberix.hardeman.nl.cobject();
_oobjectgepakt._initialize(processBA,"voorraadmutatie");
// The second post ties the transport id from _mobject to the item's article id and its aantal,
// which here is sent without taking the absolute value.
_oobjectgepakt._addprop("transportid",mostCurrent._mobject._getpropwaarde("id"));
_oobjectgepakt._addprop("artikelhardemanid",_xobject._getpropwaarde("artikelhardemanid"));
_oobjectgepakt._addprop("aantalvoorraadeenheid",_xobject._getpropwaarde("aantal"));
Common.WaitFor("complete", processBA, this, _oobjectgepakt._executepost(_spost));
this.state = 21;
return;
case 21:
this.state = 13;
_bready = (Boolean) result[0];
break;

case 13:
this.state = 18;
if (_bready && _oobjectgepakt._errors.getSize()==0) { 
this.state = 15;
}else {
this.state = 17;
}
break;

case 15:
this.state = 18;
_bcontinue = Common.True;
break;

case 17:
this.state = 18;
_bcontinue = Common.False;
break;

case 18:
this.state = 19;
break;

case 19:
this.state = -1;
// Returns true only if the first post succeeded and the second was either skipped or succeeded.
Common.ReturnFromResumableSub(this,_bcontinue);
return;

            }
        }
    }
}
/**
 * Both "sluiten" and "annuleren" close the screen, but only while no row has an unsaved edit;
 * otherwise a toast asks the user to press save first.
 */
public static String  _usrbuttons_click() throws Exception{
switch (BA.switchObjectToInt(mostCurrent._usrbuttons._selecteditem(),"sluiten","annuleren")) {
case 0: 
case 1: {
if (_nogbewaarknopopen()) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Er moet nog op Bewaren worden gedrukt."),Common.True);
return "";
 };
mostCurrent._activity.Finish();
 break; }
}
return "";
}
/**
 * Starts the scan sub and returns a wrapper for the caller's WaitFor.
 */
public static Common.ResumableSubWrapper  _verwerkscan(String _xbarcode) throws Exception{
ResumableSub_VerwerkScan rsub = new ResumableSub_VerwerkScan(null,_xbarcode);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Makes sure _mobject is loaded, fetching it if needed, and then looks for the scanned article
 * among its child items. The first item whose save succeeds ends the sub with true. If no item
 * matches, or every save fails, the loop runs to the end and the sub also returns true.
 */
public static class ResumableSub_VerwerkScan extends BA.ResumableSub {
public ResumableSub_VerwerkScan(melberix.hardeman.nl.frmscanartikelen parent,String _xbarcode) {
this.parent = parent;
this._xbarcode = _xbarcode;
}
melberix.hardeman.nl.frmscanartikelen parent;
String _xbarcode;
boolean _bobjectinit = false;
boolean _bready = false;
melberix.hardeman.nl.cobjecten _oobjecten = null;
melberix.hardeman.nl.cobject _oobject = null;
BA.IterableList group6;
int index6;
int groupLen6;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
_bobjectinit = Common.False;
break;

case 1:
this.state = 10;
// An already initialized transport is used as it is; otherwise ZoekTransport loads it first.
if (mostCurrent._mobject.IsInitialized()) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 10;
_bobjectinit = Common.True;
break;

case 5:
this.state = 6;
Common.WaitFor("complete", processBA, this, _zoektransport());
this.state = 34;
return;
case 34:
this.state = 6;
_bready = (Boolean) result[0];
break;

case 6:
this.state = 9;
if (_bready) { 
this.state = 8;
}
break;

case 8:
this.state = 9;
_bobjectinit = Common.True;
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 33;
if (_bobjectinit) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
_oobjecten = new melberix.hardeman.nl.cobjecten();
_oobjecten = mostCurrent._mobject._childobjecten;
break;

case 13:
this.state = 32;
// Items are only searched when the child collection exists and its list is not empty.
if (_oobjecten.IsInitialized()) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 31;
if (Common.Not(mostCurrent._modsupport._isniets(mostCurrent.activityBA,_oobjecten._objecten.getObject()))) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 30;
group6 = _oobjecten._objecten;
index6 = 0;
groupLen6 = group6.getSize();
this.state = 35;
break;

case 21:
this.state = 22;
break;

case 22:
this.state = 29;
// Every "N" is removed from the barcode before comparing, so "N12345" matches artikelhardemanid
// "12345".
if (_oobject._getpropwaarde("artikelhardemanid").equals(_xbarcode.replace("N",""))) { 
this.state = 24;
}
break;

case 24:
this.state = 25;
// The full aantal is recorded as picked only when no picked amount exists yet; the save then
// includes the second post.
_oobject._addpropifnotexists("aantalgepicked",_oobject._getpropwaarde("aantal"));
Common.WaitFor("complete", processBA, this, _savegepakt(_oobject,Common.True));
this.state = 37;
return;
case 37:
this.state = 25;
_bready = (Boolean) result[0];
break;

case 25:
this.state = 28;
if (_bready) { 
this.state = 27;
}
break;

case 27:
this.state = 28;
Common.ReturnFromResumableSub(this,Common.True);
return;

case 28:
this.state = 29;
break;

case 29:
this.state = 36;
break;

case 30:
this.state = 31;
break;

case 31:
this.state = 32;
break;

case 32:
this.state = 33;
break;

case 33:
this.state = -1;
Common.ReturnFromResumableSub(this,Common.True);
return;

case 35:
this.state = 30;
if (index6 < groupLen6) {
this.state = 21;
_oobject = (melberix.hardeman.nl.cobject)(group6.Get(index6));}
break;

case 36:
this.state = 35;
index6++;
break;

            }
        }
    }
}
/**
 * Appends one row per child item of _mobject and never clears the list first, so callers that
 * rebuild it call _clear beforehand.
 */
public static String  _vullijst() throws Exception{
melberix.hardeman.nl.cobjecten _oobjecten = null;
BA.IterableList group3;
int groupLen3;
_oobjecten = new melberix.hardeman.nl.cobjecten();
_oobjecten = mostCurrent._mobject._childobjecten;
if (_oobjecten.IsInitialized()) { 
if (Common.Not(mostCurrent._modsupport._isniets(mostCurrent.activityBA,_oobjecten._objecten.getObject()))) { 
group3 = _oobjecten._objecten;
groupLen3 = group3.getSize();
for (int _i = 0;_i < groupLen3 ;_i++ ) {
_additem((melberix.hardeman.nl.cobject)(group3.Get(_i)));
 }
 };
 };
return "";
}
/**
 * Starts the fetch sub and returns a wrapper for the caller's WaitFor.
 */
public static Common.ResumableSubWrapper  _zoektransport() throws Exception{
ResumableSub_ZoekTransport rsub = new ResumableSub_ZoekTransport(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Reinitializes _mobject as a transport with a fixed property list, filters it by the order kind,
 * number and sequence number of _internebestelling, and runs a GET. It returns true in every case;
 * only the status text shows the outcome.
 */
public static class ResumableSub_ZoekTransport extends BA.ResumableSub {
public ResumableSub_ZoekTransport(melberix.hardeman.nl.frmscanartikelen parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmscanartikelen parent;
String[] _oprops = null;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
_oprops = new String[(int) (0)];
java.util.Arrays.fill(_oprops,"");
// These names set which properties the fetched transport and its child items carry, including
// those read by _additem and SaveGepakt.
_oprops = new String[]{"id","naam","adres","plaats","voorraadmutatieid","voorraadmutatiedatum","BesteltPloegId","BesteltWerknemerId","artikelhardemanid","code","locatie","omschrijving","nietinorder","status","aantal","transportdatumgewenst","ritdatum","ritnr","transportstatusoms","aantalgepicked","mutatiebrontype"};
mostCurrent._mobject._initialize(processBA,"transport");
mostCurrent._mobject._initialiseprops(_oprops);
mostCurrent._mobject._addparameter("xOrdersoort",_internebestelling._getpropwaarde("ordersoort"));
mostCurrent._mobject._addparameter("xOrdernr",_internebestelling._getpropwaarde("Ordernr"));
mostCurrent._mobject._addparameter("xTransportvolgnr",_internebestelling._getpropwaarde("OrderVolgnr"));
mostCurrent._usrbuttons._showstatus("Bezig met ophalen van server");
Common.WaitFor("complete", processBA, this, mostCurrent._mobject._executeget("retrievemetvoorraadmutaties"));
this.state = 9;
return;
case 9:
this.state = 1;
_bready = (Boolean) result[0];
break;

case 1:
this.state = 8;
// No errors or a first error of "notfound" clears the status; any other error puts the error
// string in the status bar.
if (mostCurrent._mobject._errors.getSize() == 0) { 
this.state = 3;
}else if (mostCurrent._mobject._errors.Get(0).equals("notfound")) { 
this.state = 5;
}else {
this.state = 7;
}
break;

case 3:
this.state = 8;
mostCurrent._usrbuttons._showstatus("");
break;

case 5:
this.state = 8;
mostCurrent._usrbuttons._showstatus("");
break;

case 7:
this.state = 8;
mostCurrent._usrbuttons._showstatus(mostCurrent._mobject._errorstring());
break;

case 8:
this.state = -1;
Common.ReturnFromResumableSub(this,Common.True);
return;

            }
        }
    }
}
public static void  _complete(boolean _bready) throws Exception{
}
}
