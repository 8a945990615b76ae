/*
 * Implements an Android search screen that lists either sales records or transports, depending on
 * whether the static _mode equals _modmain._schermmodezoekordersc written out as a number.
 * Creation runs in a fixed order. onCreate prepares processBA and an empty layout, and
 * WaitForLayout polls until that layout has a width. afterFirstLayout then builds activityBA, runs
 * the globals and raises activity_create, which loads the layout file and arranges the controls.
 * The search buttons start resumable state machines that wait on _zoeken. _zoeken builds a where
 * clause, fetches batches of 50 into the shared _mobjecten and fills _listview1. A list tap
 * downloads a PDF through an httpjob into the provider's shared folder and opens it. All static
 * handlers reach controls through mostCurrent.
 */
package melberix.hardeman.nl;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

public class frmzoektransporten extends Activity implements B4AActivity{
    /**
     * Holds the instance that is in front. onCreate and onResume set it, and onPause clears it
     * unless dontPause is set. Every static handler below dereferences it, so they assume a live,
     * unpaused activity.
     */
    public static frmzoektransporten mostCurrent;
    /**
     * Stays false from onCreate until WaitForLayout has seen a non-zero width. WaitForLayout
     * checks it so that afterFirstLayout runs at most once per created instance.
     */
    static boolean afterFirstLayout;
    /**
     * Passed to activity_create as FirstTime and cleared right after, so only the first creation
     * in the process reports true and gets the SHELL event.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Process-wide BA, built on the first onCreate with no layout and kept for later instances of
     * this activity. Menu, key, pause and resume handling all raise their events through it.
     */
    public static BA processBA;
    /**
     * Per-instance BA bound to the layout. It stays null until afterFirstLayout runs, and onResume
     * relies on that null to skip its resume message during creation.
     */
    BA activityBA;
        ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * Because this is false, onCreate requests FEATURE_NO_TITLE before setContentView.
	 */
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it so
     * only one copy stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark
     * processBA as paused.
     */
    public static boolean dontPause;
    public static boolean _alleeneigentransporten = false;
/**
 * Only the value equal to _schermmodezoekordersc selects sales-record mode. Any other value,
 * including the "" that _process_globals sets, selects transport mode.
 */
public static String _mode = "";
/**
 * Copied into _txtklantcode when the controls are initialised, so a value set before the screen is
 * created pre-fills the customer field.
 */
public static String _klantcode = "";
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else so that WaitForLayout and afterFirstLayout see this instance as
        // the current one.
        mostCurrent = this;
		// Only the first creation in the process builds processBA, loads its table of subs and
		// records the display density that BALayout uses for scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "melberix.hardeman.nl", "melberix.hardeman.nl.frmzoektransporten");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// An older instance that is still reachable, and is not this one, is finished so its
			// pause and destroy do not overlap with this one.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmzoektransporten).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout or a ResumeMessage clears the flag, which covers
        // the gap before the layout is ready.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android requires requestFeature before setContentView, which is why this comes
        	// before the layout is attached.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // Drops the link to the previous activity BA. afterFirstLayout installs a new one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset per instance so the posted WaitForLayout does its work again for this new layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted with a 5 ms delay only when startFromActivity returns true; this
        // method does not post it otherwise.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms while the layout width is 0. When a width appears, it pins the
	 * layout params to the measured size and calls afterFirstLayout once. It stops early if that
	 * already happened or if no instance is current, for example after onPause cleared
	 * mostCurrent.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured pixel height and width into the layout params, so the layout
			// keeps the size measured at this point.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs the creation steps in a fixed order: activity BA, view id reset, activity wrapper,
	 * optional shell events, process globals, activity globals, activity_create, then the first
	 * resume. Both the globals and the create event need activityBA, so it must come first.
	 */
	private void afterFirstLayout() {
        // The instance may have been replaced while WaitForLayout was polling. A stale one does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "melberix.hardeman.nl", "melberix.hardeman.nl.frmzoektransporten");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering at 0 for the views this activity's layout will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first creation. CREATE then hands over both
        // BAs, the wrapper and the density, and the wrapper is reinitialised for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melberix.hardeman.nl.frmzoektransporten", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up through the main class before this activity's own globals, so
        // both exist before activity_create runs.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmzoektransporten) Create " + (isFirst ? "(first time)" : "") + " **");
        // Dispatches to _activity_create with the FirstTime flag taken from isFirst.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may pause or replace this instance. In that case the resume steps
		// below are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmzoektransporten) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called through reflection so the menu is
        // rebuilt from items added during creation. Any exception is printed and creation carries
        // on.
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
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Reflection failures are printed, not rethrown.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true has built the menu itself, so the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no stored items tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon((android.graphics.drawable.Drawable)bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA.cul, so a click raises "<name>_click" in lower
			// case, for example "Zoek" becomes "zoek_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home or up button is reported as activity_actionbarhomeclick and consumed. Every other
    // item goes to the default handling, because stored items use their own click listeners.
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
    // Always returns true, so the menu is shown whenever it has items.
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
       // The focus event is raised only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Used as the target class by StartActivity and by _initialiseerhttpjob for the downloads
     * below.
     */
    public static Class<?> getObject() {
		return frmzoektransporten.class;
	}
	/**
	 * null means not looked up yet, so subExists runs at most once per instance for key presses.
	 * The next field does the same for key-up.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before the activity_keypress logic runs.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later, the back key is consumed at once and its event is raised on the
            // next handler turn. HandleKeyDelayed may then finish the activity.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				// Other keys, and back on older APIs, are handled synchronously, and the handler's
				// result decides whether the key is consumed.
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
		/**
		 * Raises activity_keypress. A true or null result consumes the key. A false result for the
		 * back key finishes the activity; for any other key it lets default handling run. For
		 * example, back answered with False finishes the screen.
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
        // Mirrors onKeyDown, but for activity_keyup and without special treatment of the back key.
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
		// Stored so that later getIntent calls return the newest intent rather than the one that
		// created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // The first check skips an instance whose creation never reached afterFirstLayout; the
        // second skips one that has already been replaced.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frmzoektransporten) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmzoektransporten) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // A real pause clears mostCurrent, which stops pending WaitForLayout and ResumeMessage
        // runnables from acting on this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is paused but not finishing is remembered, so the next onCreate can
        // finish it if a new instance is created.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing this stops a later onCreate from trying to finish a destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // The instance is set as current again before the resume message is posted, because
        // ResumeMessage compares against it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised directly. It runs only if this
        	// instance is still current when the handler gets to it.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a pending message does not keep a closed activity alive. It
     * checks twice that the activity is still current, because logging or clearing the paused flag
     * may let the current instance change.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            final frmzoektransporten mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmzoektransporten) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA first. The hook receives only the request and result codes, not
		// the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and replaces all control wrappers with new
		// instances.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // Raises one event per permission. A grant result of 0 equals
            // PackageManager.PERMISSION_GRANTED, so, for example, {CAMERA, 0} is reported as
            // (CAMERA, true).
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals on the package's main class through reflection. Any
            // failure is wrapped in a RuntimeException, which aborts creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Button bar that holds the close item and shows status text during downloads and searches. Its
 * click goes to _usrbuttons_click.
 */
public ubuttons _usrbuttons = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdzoeken = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdzoekmeer = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtordernr = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtfaknum = null;
/**
 * Holds every result shown in _listview1. _listview1_itemclick reads it by row position, so its
 * entries must stay in the same order as the list rows.
 */
public cobjecten _mobjecten = null;
/**
 * False for a new search, true when the next batch is asked for. _zoeken reads it to decide
 * between clearing the results and appending to them.
 */
public static boolean _mbzoekmeer = false;
public anywheresoftware.b4a.objects.LabelWrapper _lblresultaten = null;
public utitlebar _usrtitle = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbordersoort = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtklantcode = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtvolgnr = null;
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
public frmzoekorders _frmzoekorders = null;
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
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout file must be loaded first, because _initialisecontrols reads positions and texts of
// the views it binds.
mostCurrent._activity.LoadLayout("frmZoekTransporten",mostCurrent.activityBA);
_initialisecontrols();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static void  _cmdzoeken_click() throws Exception{
// The sub runs synchronously up to its first WaitFor, so the button is already disabled when this
// click handler returns.
ResumableSub_cmdZoeken_Click rsub = new ResumableSub_cmdZoeken_Click(null);
rsub.resume(processBA, null);
}
/**
 * Disables the search button, starts a new search and waits for _zoeken to complete. It then hides
 * the keyboard and enables the button again. Any exception while starting the search leads to
 * state 5, which only enables the button again.
 */
public static class ResumableSub_cmdZoeken_Click extends BA.ResumableSub {
public ResumableSub_cmdZoeken_Click(melberix.hardeman.nl.frmzoektransporten parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmzoektransporten parent;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
// A new search, so _zoeken clears the previous results instead of appending.
_mbzoekmeer = anywheresoftware.b4a.keywords.Common.False;
// Disabled while waiting, so a second tap cannot start an overlapping search.
mostCurrent._cmdzoeken.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Resumes in state 7 when _zoeken reports completion, with its return value in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _zoeken());
this.state = 7;
return;

case 5:
// search failed: make the button usable again
this.state = 6;
this.catchState = 0;
mostCurrent._cmdzoeken.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
if (true) break;

case 7:
this.state = 6;
_bready = (Boolean) result[0];
mostCurrent._moduisupport._verbergkeyboard(mostCurrent.activityBA);
mostCurrent._cmdzoeken.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;
        }
        } catch (Exception e) {
            if (catchState == 0)
                throw e;
            this.state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Unlike the search button, this does not disable anything and has no catch state. It marks the
 * search as a request for the next batch and waits for _zoeken.
 */
public static void  _cmdzoekmeer_click() throws Exception{
ResumableSub_cmdZoekMeer_Click rsub = new ResumableSub_cmdZoekMeer_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_cmdZoekMeer_Click extends BA.ResumableSub {
public ResumableSub_cmdZoekMeer_Click(melberix.hardeman.nl.frmzoektransporten parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmzoektransporten parent;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_mbzoekmeer = anywheresoftware.b4a.keywords.Common.True;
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
public static String  _executeitem(String _itemname) throws Exception{
// switchObjectToInt returns the index of the matching text, or -1 when nothing matches, in which
// case nothing happens. For example, "sluiten" gives 0 and finishes the screen, and "Scan
// picklist" gives 1 and opens frmpicklist.
switch (BA.switchObjectToInt(_itemname,"sluiten","Scan picklist")) {
case 0:
mostCurrent._activity.Finish();
 break;
case 1:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(frmpicklist.getObject()));
 break;
}
return "";
}
public static String  _globals() throws Exception{
// Creates new wrappers for all controls and resets the batch flag. Any previous results and list
// contents are lost here.
mostCurrent._usrbuttons = new ubuttons();
mostCurrent._cmdzoeken = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmdzoekmeer = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._txtordernr = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtfaknum = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._mobjecten = new cobjecten();
_mbzoekmeer = false;
mostCurrent._lblresultaten = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._usrtitle = new utitlebar();
mostCurrent._cmbordersoort = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._txtklantcode = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtvolgnr = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
public static String  _initialisecontrols() throws Exception{
// The search button starts at the left edge of the invoice field and takes 30% of the activity
// width. The second button sits 5 dip to its right. For example, with a 1000 px wide activity,
// density 2 and a left edge of 40, the second button starts at 40 + 300 + 10 = 350.
mostCurrent._cmdzoeken.setLeft(mostCurrent._txtfaknum.getLeft());
mostCurrent._cmdzoeken.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._cmdzoekmeer.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._cmdzoekmeer.setLeft((int) (mostCurrent._cmdzoeken.getLeft()+mostCurrent._cmdzoeken.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._usrbuttons._initialiseer(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._usrbuttons._addbutton("sluiten","sluiten");
// Hidden until a search returns with more results still on the server.
mostCurrent._cmdzoekmeer.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Applies the UI settings to the whole activity panel, and below to the list view separately.
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject())));
mostCurrent._usrbuttons._buttondraw(mostCurrent._usrbuttons._getbase(),mostCurrent._cmdzoeken,mostCurrent._cmdzoeken.getText(),mostCurrent._cmdzoeken.getTextColor(),"zoek");
if (mostCurrent._modsupport._gapp._ontwikkeling) { 
mostCurrent._txtordernr.setText(BA.ObjectToCharSequence(""));};
// Sales-record mode gets its own title and header and hides the sequence-number field. Any other
// mode shows it for transports.
if ((_mode).equals(BA.NumberToString(mostCurrent._modmain._schermmodezoekordersc))) { 
mostCurrent._usrtitle._settitle("Zoek orders");
mostCurrent._lblresultaten.setText(BA.ObjectToCharSequence("Ordernummer, afleveradres"));
mostCurrent._txtvolgnr.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._usrtitle._settitle("Zoek transporten");
mostCurrent._lblresultaten.setText(BA.ObjectToCharSequence("Ordernummer, status, bezorging"));
mostCurrent._txtvolgnr.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._txtklantcode.setText(BA.ObjectToCharSequence(_klantcode));
// The order-type spinner is filled from the order-type domain, then an empty entry is added and
// selected, so no type is chosen at first.
mostCurrent._moduisupport._fillcombowithdomein(mostCurrent.activityBA,mostCurrent._cmbordersoort,mostCurrent._modhardeman._getdomeinordersoorten(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cmbordersoort.Add("");
mostCurrent._cmbordersoort.setSelectedIndex(mostCurrent._cmbordersoort.IndexOf(""));
mostCurrent._moduisupport._pasuiinstellingtoe(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._listview1.getObject())));
// The first label is 40 dip tall and the second starts 2 dip below it. The item height is the sum
// of both labels plus 4 dip. At density 2 with a second label of h px, that is 80 + h + 8 px.
mostCurrent._listview1.getTwoLinesLayout().Label.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._listview1.getTwoLinesLayout().SecondLabel.setTop((int) (mostCurrent._listview1.getTwoLinesLayout().Label.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._listview1.getTwoLinesLayout().setItemHeight((int) (mostCurrent._listview1.getTwoLinesLayout().Label.getHeight()+mostCurrent._listview1.getTwoLinesLayout().SecondLabel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// Hidden until _zoeken has added at least one row.
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
cobject _oobject = null;
_oobject = new cobject();
// The tapped row position indexes _mobjecten directly. This relies on rows and stored objects
// being in the same order.
_oobject = (cobject) (mostCurrent._mobjecten._objecten.Get(_position));
if ((_mode).equals(BA.NumberToString(mostCurrent._modmain._schermmodezoekordersc))) { 
// In sales-record mode, an invoice number wins over an order number. A record with neither does
// nothing on tap.
if ((_oobject._getpropwaarde("faknum")).equals("") == false) { 
_openfactuur(_oobject._getpropwaarde("faknum"),_oobject._getpropwaarde("klcode"));
 }else if ((_oobject._getpropwaarde("ordernr")).equals("") == false) { 
// The order number is parsed as a double and then truncated to int, so "123" becomes 123. Text
// that is not a number throws NumberFormatException.
_openorder(_oobject._getpropwaarde("ordersoort"),(int)(Double.parseDouble(_oobject._getpropwaarde("ordernr"))),_oobject._getpropwaarde("klcode"));
 };
 }else {
// A transport whose typelevering matches the return-loading constant only shows a toast and opens
// nothing.
if ((_oobject._getpropwaarde("typelevering")).equals(BA.NumberToString(mostCurrent._modhardeman._typeleveringterugladenklantc))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Teruglaad opdracht kan niet bekeken worden."),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
_opentransport((int)(Double.parseDouble(_oobject._getpropwaarde("id"))));
 };
return "";
}
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _openfactuur(String _xfactuurnr,String _xklantcode) throws Exception{
// Runs the download until its first wait and returns a wrapper that a caller could wait on. The
// list-tap handler ignores it.
ResumableSub_OpenFactuur rsub = new ResumableSub_OpenFactuur(null,_xfactuurnr,_xklantcode);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Requests the "sqlfactuur" report and waits for jobdone. On success it writes the stream to
 * f<number>.pdf in the provider's shared folder. The job is released and the status cleared on
 * both paths. It then opens the file and returns True, or shows a message and returns False.
 */
public static class ResumableSub_OpenFactuur extends BA.ResumableSub {
public ResumableSub_OpenFactuur(melberix.hardeman.nl.frmzoektransporten parent,String _xfactuurnr,String _xklantcode) {
this.parent = parent;
this._xfactuurnr = _xfactuurnr;
this._xklantcode = _xklantcode;
}
melberix.hardeman.nl.frmzoektransporten parent;
String _xfactuurnr;
String _xklantcode;
httpjob _j = null;
boolean _bfound = false;
String[] _oarray = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_j = new httpjob();
_bfound = false;
// Parameters are passed as alternating name and value entries: [name, value, name, value].
_oarray = new String[(int) (4)];
java.util.Arrays.fill(_oarray,"");
_oarray[(int) (0)] = "factuurnummer";
_oarray[(int) (1)] = _xfactuurnr;
_oarray[(int) (2)] = "klantcode";
_oarray[(int) (3)] = _xklantcode;
mostCurrent._usrbuttons._showstatus("Even geduld aub");
_bfound = anywheresoftware.b4a.keywords.Common.False;
// The job is set up with this activity class as its target before the report request is sent.
mostCurrent._modnet._initialiseerhttpjob(mostCurrent.activityBA,_j,frmzoektransporten.getObject());
mostCurrent._modnet._downloadreport(mostCurrent.activityBA,_j,"sqlfactuur",_oarray);
// Resumes in state 11, where result[0] holds the finished job.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 11;
return;
case 11:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 4;
// A failed job skips the file write, so _bfound stays false and the not-found message is shown.
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is false, so an existing file with the same name is overwritten. For example, invoice
// 1234 is written to "f1234.pdf".
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._starter._provider._sharedfolder,"f"+_xfactuurnr+".pdf",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
_bfound = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 4:
this.state = 5;
// State 4 is reached from both the success and the failure path, so the job is always released and
// the status text cleared.
_j._release();
mostCurrent._usrbuttons._showstatus("");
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
// Opens the same folder and file name that was just written.
mostCurrent._moduisupport._openpdf(mostCurrent.activityBA,mostCurrent._starter._provider._sharedfolder,"f"+_xfactuurnr+".pdf");
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("bestand kon niet worden gevonden."),BA.ObjectToCharSequence(""),processBA);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 10:
this.state = -1;
if (true) break;
        }
    }
}
}
/**
 * Works like _openfactuur, but with three parameter pairs and the "sqlbevestiging" report.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _openorder(String _xordersoort,int _xordernr,String _xklantcode) throws Exception{
ResumableSub_OpenOrder rsub = new ResumableSub_OpenOrder(null,_xordersoort,_xordernr,_xklantcode);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_OpenOrder extends BA.ResumableSub {
public ResumableSub_OpenOrder(melberix.hardeman.nl.frmzoektransporten parent,String _xordersoort,int _xordernr,String _xklantcode) {
this.parent = parent;
this._xordersoort = _xordersoort;
this._xordernr = _xordernr;
this._xklantcode = _xklantcode;
}
melberix.hardeman.nl.frmzoektransporten parent;
String _xordersoort;
int _xordernr;
String _xklantcode;
httpjob _j = null;
boolean _bfound = false;
String[] _oarray = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_j = new httpjob();
_bfound = false;
_oarray = new String[(int) (6)];
java.util.Arrays.fill(_oarray,"");
_oarray[(int) (0)] = "ordersoort";
_oarray[(int) (1)] = _xordersoort;
_oarray[(int) (2)] = "ordernr";
// The order number is written out with NumberToString for the request, while the file name below
// uses _modsupport._cstr.
_oarray[(int) (3)] = BA.NumberToString(_xordernr);
_oarray[(int) (4)] = "klantcode";
_oarray[(int) (5)] = _xklantcode;
mostCurrent._usrbuttons._showstatus("Even geduld aub");
_bfound = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._modnet._initialiseerhttpjob(mostCurrent.activityBA,_j,frmzoektransporten.getObject());
mostCurrent._modnet._downloadreport(mostCurrent.activityBA,_j,"sqlbevestiging",_oarray);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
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
// For example, order 5678 is saved as "o5678.pdf", overwriting any earlier copy.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._starter._provider._sharedfolder,"o"+mostCurrent._modsupport._cstr(mostCurrent.activityBA,_xordernr)+".pdf",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
_bfound = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 4:
this.state = 5;
_j._release();
mostCurrent._usrbuttons._showstatus("");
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
mostCurrent._moduisupport._openpdf(mostCurrent.activityBA,mostCurrent._starter._provider._sharedfolder,"o"+mostCurrent._modsupport._cstr(mostCurrent.activityBA,_xordernr)+".pdf");
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("bestand kon niet worden gevonden."),BA.ObjectToCharSequence(""),processBA);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 10:
this.state = -1;
if (true) break;
        }
    }
}
}
/**
 * Unlike the two report downloads, this fetches a stored file from the "transportbestanden"
 * archive and saves it under the same name, so transport 42 becomes "42_transportkaart.pdf".
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _opentransport(int _xtransportid) throws Exception{
ResumableSub_OpenTransport rsub = new ResumableSub_OpenTransport(null,_xtransportid);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_OpenTransport extends BA.ResumableSub {
public ResumableSub_OpenTransport(melberix.hardeman.nl.frmzoektransporten parent,int _xtransportid) {
this.parent = parent;
this._xtransportid = _xtransportid;
}
melberix.hardeman.nl.frmzoektransporten parent;
int _xtransportid;
httpjob _j = null;
boolean _bfound = false;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_j = new httpjob();
_bfound = false;
mostCurrent._usrbuttons._showstatus("Even geduld aub");
_bfound = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._modnet._initialiseerhttpjob(mostCurrent.activityBA,_j,frmzoektransporten.getObject());
// The requested archive name and the saved file name must match, because the PDF is opened under
// that name in state 7.
mostCurrent._modnet._downloadfilefromarchief(mostCurrent.activityBA,_j,"transportbestanden",BA.NumberToString(_xtransportid)+"_transportkaart.pdf");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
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
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._starter._provider._sharedfolder,BA.NumberToString(_xtransportid)+"_transportkaart.pdf",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
_bfound = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 4:
this.state = 5;
_j._release();
mostCurrent._usrbuttons._showstatus("");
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
mostCurrent._moduisupport._openpdf(mostCurrent.activityBA,mostCurrent._starter._provider._sharedfolder,BA.NumberToString(_xtransportid)+"_transportkaart.pdf");
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("bestand kon niet worden gevonden."),BA.ObjectToCharSequence(""),processBA);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 10:
this.state = -1;
if (true) break;
        }
    }
}
}
public static String  _process_globals() throws Exception{
// Resets the screen's static state. An empty _mode means transport mode until it is set again.
_alleeneigentransporten = anywheresoftware.b4a.keywords.Common.False;
_mode = "";
_klantcode = "";
return "";
}
public static String  _usrbuttons_click() throws Exception{
// Forwards the selected item's name from the button bar to _executeitem.
_executeitem(mostCurrent._usrbuttons._selecteditem());
return "";
}
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _zoeken() throws Exception{
ResumableSub_Zoeken rsub = new ResumableSub_Zoeken(null);
rsub.resume(processBA, null);
// Returns a wrapper so the button handlers can wait for "complete".
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
// Builds the where clause from the first filled-in search field, fetches a batch of 50
// results (or the next batch when searching for more) and fills the list.
public static class ResumableSub_Zoeken extends BA.ResumableSub {
public ResumableSub_Zoeken(melberix.hardeman.nl.frmzoektransporten parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmzoektransporten parent;
String[] _oprops = null;
String _ssql = "";
cobjecten _ogetobjecten = null;
cobjecten _omeerobjecten = null;
boolean _bready = false;
String _sline1 = "";
String _sline2 = "";
cobject _oobject = null;
BA.IterableList group114;
int index114;
int groupLen114;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// Starts empty. The property list is chosen per mode further down.
_oprops = new String[(int) (0)];
java.util.Arrays.fill(_oprops,"");
_ssql = "";
_ogetobjecten = new cobjecten();
if (true) break;

case 1:
this.state = 24;
// Only the first filled field is used, in this order: order number, then invoice number, then
// customer code. If all three are empty, the where clause stays "" and no field filter applies.
if ((mostCurrent._txtordernr.getText()).equals("") == false) { 
this.state = 3;
}else if ((mostCurrent._txtfaknum.getText()).equals("") == false) { 
this.state = 9;
}else if ((mostCurrent._txtklantcode.getText()).equals("") == false) { 
this.state = 17;
}
if (true) break;

case 3:
this.state = 4;
// only numeric input goes into the where clause
_ssql = " where ordersoort="+mostCurrent._modsupport._tovalidsqlstring(mostCurrent.activityBA,mostCurrent._moduisupport._getselectedkeyfromcombo(mostCurrent.activityBA,mostCurrent._cmbordersoort))+" and ordernr="+(anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._txtordernr.getText()) ? mostCurrent._txtordernr.getText() : "NULL");
if (true) break;

case 4:
this.state = 7;
// The sequence number narrows the search only in the order-number branch.
if ((mostCurrent._txtvolgnr.getText()).equals("") == false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_ssql = _ssql+" and ordervolgnr="+(anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._txtvolgnr.getText()) ? mostCurrent._txtvolgnr.getText() : "NULL");
if (true) break;

case 7:
this.state = 24;
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
// In sales-record mode, the invoice number filters the records directly. In transport mode, it
// matches transports through a sub-select on the verkopen ids.
if ((_mode).equals(BA.NumberToString(mostCurrent._modmain._schermmodezoekordersc))) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
_ssql = " where faknum="+mostCurrent._modsupport._tovalidsqlstring(mostCurrent.activityBA,mostCurrent._txtfaknum.getText());
if (true) break;

case 14:
this.state = 15;
_ssql = " where verkoopid in (select id from verkopen where faknum="+mostCurrent._modsupport._tovalidsqlstring(mostCurrent.activityBA,mostCurrent._txtfaknum.getText())+")";
if (true) break;

case 15:
this.state = 24;
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 23;
if ((_mode).equals(BA.NumberToString(mostCurrent._modmain._schermmodezoekordersc))) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

// The same split applies to the customer code: a direct filter for sales records, a sub-select for
// transports.
case 20:
this.state = 23;
_ssql = " where klcode="+mostCurrent._modsupport._tovalidsqlstring(mostCurrent.activityBA,mostCurrent._txtklantcode.getText());
if (true) break;

case 22:
this.state = 23;
_ssql = " where verkoopid in (select id from verkopen where klcode="+mostCurrent._modsupport._tovalidsqlstring(mostCurrent.activityBA,mostCurrent._txtklantcode.getText())+")";
if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 35;
if ((_mode).equals(BA.NumberToString(mostCurrent._modmain._schermmodezoekordersc))) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 35;
// The property list fixes which values each record carries. The list texts and
// _listview1_itemclick read these names.
_oprops = new String[]{"id","naam","adres","postcode","woonplaats","ordersoort","ordernr","klcode","faknum"};
if (true) break;

case 28:
this.state = 29;
_oprops = new String[]{"id","straatvolledig","plaats","ordernr","ordersoort","ordervolgnr","typelevering","ritnr","ritdatum","chauffeurnaam","transportdatumgewenst","transportstatusoms"};
if (true) break;

case 29:
this.state = 34;
// Users with this right get no extra filter. Everyone else goes through state 33.
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtklantraadplegenc)) { 
this.state = 31;
}else {
this.state = 33;
}if (true) break;

case 31:
this.state = 34;
if (true) break;

case 33:
this.state = 34;
// without the right to view customers, only own or team transports are shown
_ssql = _ssql+(_ssql.equals("") ? " where" : " and")+"  (besteltwerknemerid="+BA.NumberToString(mostCurrent._modsupport._gapp._werknemerid)+" or besteltploegid in       (select ploegid from hardcentral.dbo.ploegleden as ploegleden where ploegleden.werknemerid="+BA.NumberToString(mostCurrent._modsupport._gapp._werknemerid)+"       and ploegleden.datumvanaf <"+mostCurrent._modsupport._tovaliddatestringsqlserver(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"       and (ploegleden.datumtotmet is null or ploegleden.datumtotmet >="+mostCurrent._modsupport._tovaliddatestringsqlserver(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow())+")))";
if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 63;
if (_mbzoekmeer) { 
this.state = 37;
}else {
this.state = 49;
}if (true) break;

case 37:
this.state = 38;
// A fresh collection receives the next batch only. NrRetrieved is the count already loaded, so
// with 50 rows shown it asks from position 50 on, with xOpnieuw set to N.
_omeerobjecten = new cobjecten();
if (true) break;

case 38:
this.state = 43;
if ((_mode).equals(BA.NumberToString(mostCurrent._modmain._schermmodezoekordersc))) { 
this.state = 40;
}else {
this.state = 42;
}if (true) break;

case 40:
this.state = 43;
_omeerobjecten._initialize(processBA,"verkopen","verkoop");
if (true) break;

case 42:
this.state = 43;
_omeerobjecten._initialize(processBA,"transporten","transport");
if (true) break;

case 43:
this.state = 44;
_omeerobjecten._initialiseprops(_oprops);
_omeerobjecten._addparameter("xOpnieuw","N");
_omeerobjecten._addparameter("Batchsize","50");
_omeerobjecten._addparameter("NrRetrieved",BA.NumberToString(mostCurrent._mobjecten._objecten.getSize()));
if (true) break;

case 44:
this.state = 47;
if ((_mode).equals(BA.NumberToString(mostCurrent._modmain._schermmodezoekordersc))) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
// Sales-record mode additionally passes xInclusiefTransporten as N, both here and for a new
// search.
_omeerobjecten._addparameter("xInclusiefTransporten","N");
if (true) break;

case 47:
this.state = 63;
_ogetobjecten = _omeerobjecten;
if (true) break;

case 49:
this.state = 50;
if (true) break;

case 50:
this.state = 53;
// A new search empties the existing collection only if it was initialised, then sets it up again
// for the current mode's table.
if (mostCurrent._mobjecten.IsInitialized()) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 53;
mostCurrent._mobjecten._clear();
if (true) break;

case 53:
this.state = 58;
if ((_mode).equals(BA.NumberToString(mostCurrent._modmain._schermmodezoekordersc))) { 
this.state = 55;
}else {
this.state = 57;
}if (true) break;

case 55:
this.state = 58;
mostCurrent._mobjecten._initialize(processBA,"verkopen","verkoop");
if (true) break;

case 57:
this.state = 58;
mostCurrent._mobjecten._initialize(processBA,"transporten","transport");
if (true) break;

case 58:
this.state = 59;
mostCurrent._mobjecten._initialiseprops(_oprops);
mostCurrent._mobjecten._addparameter("xOpnieuw","J");
mostCurrent._mobjecten._addparameter("Batchsize","50");
// A new search starts at 0 with xOpnieuw set to J.
mostCurrent._mobjecten._addparameter("NrRetrieved","0");
if (true) break;

case 59:
this.state = 62;
if ((_mode).equals(BA.NumberToString(mostCurrent._modmain._schermmodezoekordersc))) { 
this.state = 61;
}if (true) break;

case 61:
this.state = 62;
mostCurrent._mobjecten._addparameter("xInclusiefTransporten","N");
if (true) break;

case 62:
this.state = 63;
_ogetobjecten = mostCurrent._mobjecten;
// The list is cleared only for a new search. For the next batch, the new rows are appended below
// the existing ones.
mostCurrent._listview1.Clear();
if (true) break;

case 63:
this.state = 64;
_ogetobjecten._addparameter("xWhereClause",_ssql);
// The where clause and the descending id order apply to both first and later batches.
_ogetobjecten._addparameter("xOrderBy"," order by id desc");
mostCurrent._usrbuttons._showstatus("Bezig met ophalen van server");
if (true) break;

case 64:
this.state = 69;
// Sales-record mode calls Retrieve, transport mode calls retrievebywhere. Both resume in state 123
// or 124 and continue at 69.
if ((_mode).equals(BA.NumberToString(mostCurrent._modmain._schermmodezoekordersc))) { 
this.state = 66;
}else {
this.state = 68;
}if (true) break;

case 66:
this.state = 69;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _ogetobjecten._executeget("Retrieve"));
this.state = 123;
return;

case 68:
this.state = 69;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _ogetobjecten._executeget("retrievebywhere"));
this.state = 124;
return;

case 69:
this.state = 70;
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 70:
this.state = 122;
// On errors, the status shows the error text, the list stays hidden and the rows are skipped. The
// sub still returns True.
if (_ogetobjecten._errors.getSize() > 0) { 
this.state = 72;
}else {
this.state = 74;
}if (true) break;

case 72:
this.state = 122;
mostCurrent._usrbuttons._showstatus(_ogetobjecten._errorstring());
if (true) break;

case 74:
this.state = 75;
_sline1 = "";
_sline2 = "";
if (true) break;

case 75:
this.state = 113;
// States 125, 77 to 112 and 126 form an index loop over the fetched objects. State 125 checks the
// bound and state 126 increments the index.
group114 = _ogetobjecten._objecten;
index114 = 0;
groupLen114 = group114.getSize();
this.state = 125;
if (true) break;

case 77:
this.state = 78;
// Setting this inside the loop means the list becomes visible only when at least one row exists.
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 78:
this.state = 112;
if ((_mode).equals(BA.NumberToString(mostCurrent._modmain._schermmodezoekordersc))) { 
this.state = 80;
}else {
this.state = 95;
}if (true) break;

case 80:
this.state = 81;
if (true) break;

case 81:
this.state = 86;
if ((_oobject._getpropwaarde("ordernr")).equals("") == false) { 
this.state = 83;
}else {
this.state = 85;
}if (true) break;

case 83:
this.state = 86;
_sline1 = _oobject._getpropwaarde("ordernr");
if (true) break;

case 85:
this.state = 86;
_sline1 = "";
if (true) break;

case 86:
this.state = 89;
if ((_sline1).equals("") == false) { 
this.state = 88;
}if (true) break;

case 88:
this.state = 89;
_sline1 = _sline1+" ";
if (true) break;

case 89:
this.state = 90;
_sline1 = _sline1+"("+_oobject._getpropwaarde("klcode")+")";
if (true) break;

case 90:
this.state = 93;
if ((_oobject._getpropwaarde("faknum")).equals("") == false) { 
this.state = 92;
}if (true) break;

case 92:
this.state = 93;
_sline1 = _sline1+" fact.nr. "+_oobject._getpropwaarde("faknum");
if (true) break;

case 93:
this.state = 112;
_sline2 = _oobject._getpropwaarde("naam")+" "+_oobject._getpropwaarde("adres")+" "+_oobject._getpropwaarde("postcode")+" "+_oobject._getpropwaarde("woonplaats");
if (true) break;

case 95:
this.state = 96;
if (true) break;

case 96:
this.state = 101;
// Searching by order number filters every row to that number, so only the sequence number is shown
// in that case. Otherwise the line starts with order-sequence, for example "100-2".
if ((mostCurrent._txtordernr.getText()).equals("")) { 
this.state = 98;
}else {
this.state = 100;
}if (true) break;

case 98:
this.state = 101;
// The trailing newline puts the trip or wished-date text on a second line of the first label.
_sline1 = _oobject._getprop("ordernr")._waarde+"-"+_oobject._getprop("ordervolgnr")._waarde+" "+_oobject._getprop("transportstatusoms")._waarde+"\n";
if (true) break;

case 100:
this.state = 101;
_sline1 = _oobject._getprop("ordervolgnr")._waarde+" "+_oobject._getprop("transportstatusoms")._waarde+"\n";
if (true) break;

case 101:
this.state = 106;
// The trip number is checked first. If neither property exists, nothing is added after the
// newline.
if (_oobject._propexists("ritnr")) { 
this.state = 103;
}else if (_oobject._propexists("transportdatumgewenst")) { 
this.state = 105;
}
if (true) break;

case 103:
this.state = 106;
_sline1 = _sline1+"rit "+_oobject._getprop("ritnr")._waarde+"/"+mostCurrent._modsupport._convertparametertodatestring(mostCurrent.activityBA,_oobject._getprop("ritdatum")._waarde)+" "+_oobject._getpropwaarde("chauffeurnaam");
if (true) break;

case 105:
this.state = 106;
_sline1 = _sline1+"gewenst "+mostCurrent._modsupport._convertparametertodatestring(mostCurrent.activityBA,_oobject._getprop("transportdatumgewenst")._waarde);
if (true) break;

case 106:
this.state = 111;
// Return-loading transports get a prefix, so they stand out in the list, where tapping them only
// shows a toast.
if ((_oobject._getpropwaarde("typelevering")).equals(BA.NumberToString(mostCurrent._modhardeman._typeleveringterugladenklantc))) { 
this.state = 108;
}else {
this.state = 110;
}if (true) break;

case 108:
this.state = 111;
_sline2 = "Terugladen: "+_oobject._getpropwaarde("straatvolledig")+" "+_oobject._getpropwaarde("plaats");
if (true) break;

case 110:
this.state = 111;
_sline2 = _oobject._getpropwaarde("straatvolledig")+" "+_oobject._getpropwaarde("plaats");
if (true) break;

case 111:
this.state = 112;
if (true) break;

case 112:
this.state = 126;
mostCurrent._listview1.AddTwoLines(BA.ObjectToCharSequence(_sline1),BA.ObjectToCharSequence(_sline2));
if (true) break;

case 113:
this.state = 116;
// For the next batch, the new objects are appended to _mobjecten so row positions keep matching.
// For a new search, the fetched collection already is _mobjecten.
if (_mbzoekmeer) { 
this.state = 115;
}if (true) break;

case 115:
this.state = 116;
mostCurrent._mobjecten._addrange(_ogetobjecten);
if (true) break;

case 116:
this.state = 121;
// The more-results button stays visible only while the server reports that not all rows have been
// fetched.
if (_ogetobjecten._allretrieved) { 
this.state = 118;
}else {
this.state = 120;
}if (true) break;

case 118:
this.state = 121;
mostCurrent._cmdzoekmeer.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 120:
this.state = 121;
mostCurrent._cmdzoekmeer.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 121:
this.state = 122;
mostCurrent._usrbuttons._showstatus("");
if (true) break;

case 122:
this.state = -1;
// Completes with True in every case, including the error path, so the waiting click handler always
// re-enables its button.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 123:
this.state = 69;
_bready = (Boolean) result[0];
if (true) break;

case 124:
this.state = 69;
_bready = (Boolean) result[0];
if (true) break;

case 125:
this.state = 113;
// With groupLen114 at 0, the loop body never runs, and control goes straight to the batch append
// and the button visibility.
if (index114 < groupLen114) {
this.state = 77;
_oobject = (cobject) (group114.Get(index114));}
if (true) break;

case 126:
this.state = 125;
index114++;
if (true) break;
        }
    }
}
}
public static void  _complete(boolean _bsuccess) throws Exception{
}
public static void  _jobdone(httpjob _j) throws Exception{
}
}
