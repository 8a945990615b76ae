/*
 * Shows an Android screen where the user records whom an internal order or a return is for: an
 * order number, a montage team, an employee and free text. On creation the layout is loaded. The
 * team list and then the employee list are fetched from the server into their spinners, and the
 * current employee and their team are pre-selected. Typing a five-digit order number looks up that
 * order's name for a label. OK copies the form into the process-wide stock mutation and pick-list
 * header in modmain, saves the mutation when it names an article, then closes this screen and
 * opens frmpicklist. Lifecycle callbacks wait for the first measured layout before raising create
 * and resume, and the static handlers reach the views through mostCurrent.
 */
package melberix.hardeman.nl;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Activity that forwards every Android lifecycle, menu, key and permission callback to the BA
 * event dispatcher. The static methods further down are the screen's event handlers and reach the
 * views only through mostCurrent.
 */
public class frminternebestelling extends Activity implements B4AActivity{
	/**
	 * The instance currently shown. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set. The static handlers read all controls through it, so it is null
	 * while the screen is paused.
	 */
	public static frminternebestelling mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. onCreate resets it, so each new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as FirstTime and then cleared, so only the first creation in the
	 * process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide dispatcher, built on the first onCreate and reused by every later instance of
	 * this screen.
	 */
	public static BA processBA;
	/**
	 * Dispatcher bound to this instance's layout. It stays null until afterFirstLayout runs, and
	 * onResume uses that to tell a first start from a return to the screen.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu items collected by addMenuItem. Null means none were added, and onCreateOptionsMenu
     * then reports no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * False, so onCreate requests a window without a title bar; _initialisecontrols copies the
	 * title into the usrtitle view instead.
	 */
	public static final boolean includeTitle = false;
    /**
     * Weak reference to a paused instance that was not finishing, so that a new onCreate can
     * finish it and only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process as paused.
     */
    public static boolean dontPause;
    /**
     * Screen mode chosen before this screen starts. It is compared with the modmain mode constants
     * to pick the title, the buttons, the kind of stock mutation and the pick-list mode. Any other
     * value gives the single sluiten button.
     */
    public static int _mode = 0;
public static melberix.hardeman.nl.ctransport _transport = null;
/**
 * Shared stock mutation that _validateform rebuilds from the form and _saveform sends to the
 * server.
 */
public static melberix.hardeman.nl.cvoorraadmutatie _voorraadmutatie = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public melberix.hardeman.nl.ubuttons _usrbuttons = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtordernr = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbploeg = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbmedewerker = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtanders = null;
/**
 * Team list fetched from the server. It fills cmbploeg, and _validateform uses it to map a
 * selected description back to a team id.
 */
public melberix.hardeman.nl.cobjecten _mploegen = null;
/**
 * Employee list fetched from the server. It fills cmbmedewerker, and _validateform uses it to map
 * a selected full name back to an employee id.
 */
public melberix.hardeman.nl.cobjecten _mwerknemers = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblorderoms = null;
public melberix.hardeman.nl.utitlebar _usrtitle = null;
public melberix.hardeman.nl.main _main = null;
public melberix.hardeman.nl.frmartikel _frmartikel = null;
public melberix.hardeman.nl.frmartikelmonteurbestellen _frmartikelmonteurbestellen = null;
public melberix.hardeman.nl.frmbarcode _frmbarcode = null;
public melberix.hardeman.nl.frmfileviewer _frmfileviewer = null;
public melberix.hardeman.nl.frmfotoview _frmfotoview = null;
public melberix.hardeman.nl.frmhelp _frmhelp = null;
public melberix.hardeman.nl.frminstellingen _frminstellingen = null;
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


	@Override
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 mostCurrent = this; 
         // The dispatcher is built only once per process. A later creation reuses it and instead
         // finishes the earlier instance remembered in previousOne, unless that is this same
         // object.
         if (processBA == null) {
		     processBA = new BA(this.getApplicationContext(), null, null, "melberix.hardeman.nl", "melberix.hardeman.nl.frminternebestelling");
			 processBA.loadHtSubs(this.getClass());
			 // Screen density is stored so BALayout can scale dip sizes; for example, a 320 dpi
			 // device has density 2.0.
			 float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			 BALayout.setDeviceScale(deviceScale);
             
		 }
		 else if (previousOne != null) {		
			 Activity p = previousOne.get();
			 if (p != null && p != this) {
                 BA.LogInfo("Killing previous instance (frminternebestelling).");
				 p.finish();
			 }
		 }
         // The process counts as paused until afterFirstLayout has raised the create and resume
         // events.
         processBA.setActivityPaused(true);
         processBA.runHook("oncreate", this, null);
		 if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
         }
		// Drops the earlier instance's dispatcher reference; afterFirstLayout stores the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // WaitForLayout is handed to the starter-service helper, and when that call returns true
        // it is also polled from here after 5 ms.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then pins the layout params
	 * to the measured size and runs afterFirstLayout once per instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// If the screen was paused before its layout was measured, polling stops here.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so later layout passes
			// use these fixed sizes.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity dispatcher and the Activity wrapper and runs global initialisation.
	 * It then raises activity_create and activity_resume in that order. It returns early when a
	 * newer instance has meanwhile become mostCurrent.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "melberix.hardeman.nl", "melberix.hardeman.nl.frminternebestelling");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for each newly created layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised once per process and CREATE on each creation, and the
        // Activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melberix.hardeman.nl.frminternebestelling", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);			
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first so that _globals and activity_create can rely on them.
        // _globals then creates fresh wrappers for this instance's views.
        initializeProcessGlobals();		
        initializeGlobals();
		
        BA.LogInfo("** Activity (frminternebestelling) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is cleared only after the event, so the handler sees true on the first creation
        // in the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may have started another screen or finished this one, which changes
		// mostCurrent; then resume is not raised for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frminternebestelling) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is called by reflection, so menu items
        // added during create are shown; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	/**
	 * The list is created on first use, and items become menu entries in the order they were
	 * added.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	 /**
	  * Enables the action-bar home button when an activity_actionbarhomeclick handler exists. The
	  * oncreateoptionsmenu hook can take over by returning true; otherwise each collected item is
	  * added. A click on an item raises its event name in lower case plus _click; for example,
	  * "Refresh" raises "refresh_click".
	  */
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
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // The value 1 is SHOW_AS_ACTION_IF_ROOM, so the item appears on the action bar
                    // when there is room.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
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
    // The home button raises activity_actionbarhomeclick and is consumed. Other items fall through
    // to the platform, since their clicks already go through the listener set in
    // onCreateOptionsMenu.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
 /**
  * Always returns true, so the menu is shown; the hook can change the menu but cannot hide it.
  */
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
       // The focus event is raised only when a matching handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Holds the lower-cased event name of one menu item. A click raises name_click with the item
	 * title as sender and is always reported as consumed.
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
     * Class handle that other screens pass to StartActivity to open this screen, as _executeitem
     * does with frmpicklist.
     */
    public static Class<?> getObject() {
		return frminternebestelling.class;
	}
    /**
     * Cached answers to whether activity_keypress and activity_keyup handlers exist; null means
     * not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * The onkeydown hook goes first, then activity_keypress if it exists, then the platform
	 * default. On API 18 and higher a back press is posted to the handler and reported as consumed
	 * at once, so the handler runs after this callback returns. Other keys run synchronously and
	 * fall through when not consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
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
		 * Raises activity_keypress, and a null or true result consumes the key. A false result for
		 * the back key finishes the screen: KEYCODE_BACK with false gives finish() and true. Any
		 * other key with false returns false, so the platform handles it.
		 */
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
    /**
     * Works like onKeyDown but for activity_keyup and without special back handling; a null or
     * true result consumes the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
		// Stores the new intent, so later getIntent calls return it instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, and an older instance is no longer
        // mostCurrent; in neither case is activity_pause raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frminternebestelling) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frminternebestelling) Pause event (activity is not paused). **");
        // UserClosed is isFinishing. It is true when the screen is closing, as after Finish in
        // _executeitem, and false when another screen only covers it.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only a paused instance that is not finishing is remembered, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so that a destroyed instance is never finished again by a new onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised directly, so it runs after this onResume
        	// returns. ResumeMessage then checks that this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Delivers activity_resume later on the handler. It is dropped when the screen has paused
      * again or another instance has become current.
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
            BA.LogInfo("** Activity (frminternebestelling) Resume **");
	        if (mostCurrent != null)
	        	processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    	 
     }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      android.content.Intent data) {
		// The dispatcher receives the full result including the data intent; the hook gets only
		// the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises globals, which runs _globals and creates new view wrappers for the current instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once per permission with its name and whether it was
     * granted; a result of 0 is PERMISSION_GRANTED. For example, permissions [CAMERA] with results
     * [-1] raise one event with CAMERA and false.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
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
 * Runs the process globals of the package's main class by reflection. Any failure, including a
 * missing class or method, is rethrown as a RuntimeException and stops the creation.
 */
public static void initializeProcessGlobals() {
		try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
}
/**
 * Starts the create sequence with a null parent. parent.mostCurrent and parent._mode are static
 * fields, so Java allows reading them through the null reference.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
new ResumableSub_Activity_Create(null,_firsttime).resume(processBA, null);
}
/**
 * State 0 loads the layout, sets up the controls and starts the team download. State 2 resumes
 * with its result and starts the employee download. State 3 resumes with that result and refreshes
 * the form, and state 1 then -1 ends the sub. Teams must come first, because the employee step
 * selects the current employee's team in cmbploeg from _mploegen.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(melberix.hardeman.nl.frminternebestelling parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
melberix.hardeman.nl.frminternebestelling parent;
boolean _firsttime;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._activity.LoadLayout("frmInterneBestelling",mostCurrent.activityBA);
_initialisecontrols();
// WaitFor returns from resume. The sub continues in state 2 when the team download raises
// complete, with its Boolean in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _fillcombomontageploegen());
this.state = 2;
return;
case 2:
this.state = 1;
// The team result is stored in _bready, and the employee download starts whether it was true or
// false.
_bready = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _fillcombowerknemers());
this.state = 3;
return;
case 3:
this.state = 1;
_bready = (Boolean) result[0];
_refreshform();
if (true) break;

case 1:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Pause and resume need no work on this screen.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Runs the action for a button id coming from usrbuttons.
 */
public static void  _executeitem(String _xid) throws Exception{
new ResumableSub_ExecuteItem(null,_xid).resume(processBA, null);
}
/**
 * annuleer closes the screen; sluiten and OK both validate. An invalid form also closes the
 * screen. A valid form is saved, and only a successful save sets the pick-list mode and
 * shopping-cart flag, closes this screen and opens frmpicklist. A failed save leaves the screen
 * open.
 */
public static class ResumableSub_ExecuteItem extends BA.ResumableSub {
public ResumableSub_ExecuteItem(melberix.hardeman.nl.frminternebestelling parent,String _xid) {
this.parent = parent;
this._xid = _xid;
}
melberix.hardeman.nl.frminternebestelling parent;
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
this.state = 22;
// switchObjectToInt gives 0 for "annuleer", 1 for "sluiten" and 2 for "OK", and -1 for anything
// else. -1 matches no case and leaves state 22, which ends the sub.
switch (BA.switchObjectToInt(_xid,"annuleer","sluiten","OK")) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 5;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 22;
parent.mostCurrent._activity.Finish();
 if (true) break;

case 5:
this.state = 6;
if (true) break;

case 6:
this.state = 21;
// _validateform also fills the shared mutation and the pick-list header, so the save in state 8
// works on those values.
if (_validateform()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 8;
}else {
this.state = 20;
}if (true) break;

case 8:
this.state = 9;
// Resumes in state 23 with the save result. A false result skips the pick-list steps, passes
// through states 18 and 21 to 22, and ends with the screen still open.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _saveform());
this.state = 23;
return;
case 23:
this.state = 9;
_bready = (Boolean) result[0];
if (true) break;

case 9:
this.state = 18;
if (_bready==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 17;
// Retour mode opens the pick list in return mode, and new internal order mode opens it in
// internal-order mode. Any other mode leaves frmpicklist._mode as it was.
if (parent._mode==parent.mostCurrent._modmain._schermmodeinternebestellingretourc) {
this.state = 14;
}else if (parent._mode==parent.mostCurrent._modmain._schermmodeinternebestellinginternnieuwc) {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
parent.mostCurrent._frmpicklist._mode = parent.mostCurrent._modmain._schermmodepicklistretourc;
 if (true) break;

case 16:
this.state = 17;
parent.mostCurrent._frmpicklist._mode = parent.mostCurrent._modmain._schermmodepicklistinternebestellingc;
 if (true) break;

case 17:
this.state = 18;
// Finish is called before StartActivity, and frmpicklist is opened with its winkelwagen flag set
// to true.
parent.mostCurrent._frmpicklist._winkelwagen = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._frmpicklist.getObject()));
 if (true) break;

case 18:
this.state = 21;
 if (true) break;

case 20:
this.state = 21;
parent.mostCurrent._activity.Finish();
 if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Starts the team download and returns a wrapper the caller can WaitFor on. The sub runs up to its
 * first wait before this method returns.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _fillcombomontageploegen() throws Exception{
ResumableSub_FillComboMontagePloegen rsub = new ResumableSub_FillComboMontagePloegen(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Fetches the current montage teams into cmbploeg after a service check. The request asks for Id
 * and OmschrijvingMetNr with xPloegTypeId 2 and xActueel J. It returns false with a status text
 * when the service is unreachable or the list has errors, and true after filling the combo.
 */
public static class ResumableSub_FillComboMontagePloegen extends BA.ResumableSub {
public ResumableSub_FillComboMontagePloegen(melberix.hardeman.nl.frminternebestelling parent) {
this.parent = parent;
}
melberix.hardeman.nl.frminternebestelling parent;
String[] _oprops = null;
boolean _bready = false;
melberix.hardeman.nl.cservice _oserv = null;
BA.IterableList group8;
int index8;
int groupLen8;
melberix.hardeman.nl.cobject _oobject = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_oprops = new String[(int) (0)];
java.util.Arrays.fill(_oprops,"");
_oprops = new String[]{"Id","OmschrijvingMetNr"};
parent.mostCurrent._mploegen._initialize(processBA,"ploegen","ploeg");
parent.mostCurrent._mploegen._initialiseprops(_oprops);
parent.mostCurrent._mploegen._addparameter("xPloegTypeId","2");
parent.mostCurrent._mploegen._addparameter("xActueel","J");
_bready = anywheresoftware.b4a.keywords.Common.False;
_oserv = new melberix.hardeman.nl.cservice();
_oserv._initialize(processBA);
parent.mostCurrent._usrbuttons._showstatus("Verbinden met server");
// Resumes in state 17 with the result of the service check.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _oserv._checkserviceavailabe());
this.state = 17;
return;
case 17:
this.state = 1;
_bready = (Boolean) result[0];
if (true) break;

case 1:
this.state = 16;
// Without a service the status shows Geen verbinding and the result is false; the combo is left
// untouched.
if (anywheresoftware.b4a.keywords.Common.Not(_bready)) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 16;
parent.mostCurrent._usrbuttons._showstatus("Geen verbinding");
Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 5:
this.state = 6;
parent.mostCurrent._usrbuttons._showstatus("Bezig met ophalen ploegen");
// Resumes in state 18. The success flag is stored, but the branch below decides by the size of the
// error list.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._mploegen._executeget("RetrieveMontagePloegen"));
this.state = 18;
return;
case 18:
this.state = 6;
_bready = (Boolean) result[0];
if (true) break;

case 6:
this.state = 15;
// Even one error entry makes the result false, and the error text is shown after Server is niet
// bereikt.
if (parent.mostCurrent._mploegen._errors.getSize()>0) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
this.state = 15;
parent.mostCurrent._usrbuttons._showstatus("Server is niet bereikt "+parent.mostCurrent._moderrors._errortekst(mostCurrent.activityBA,parent.mostCurrent._mploegen._errors));
Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 10:
this.state = 11;
// The leading empty entry stands for no team; _validateform treats an empty selection as not
// filled.
parent.mostCurrent._cmbploeg.Add("");
if (true) break;

case 11:
this.state = 14;
group8 = parent.mostCurrent._mploegen._objecten;
index8 = 0;
groupLen8 = group8.getSize();
this.state = 19;
if (true) break;

case 13:
this.state = 20;
parent.mostCurrent._cmbploeg.Add(_oobject._getprop("OmschrijvingMetNr")._waarde);
 if (true) break;

case 14:
this.state = 15;
parent.mostCurrent._usrbuttons._showstatus("");
Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = -1;
 if (true) break;

// While index8 is below the count taken in state 11, state 13 adds one description and state 20
// moves to the next row. For example, three teams give four entries: the empty one plus three.
case 19:
this.state = 14;
if (index8 < groupLen8) {
this.state = 13;
_oobject = (melberix.hardeman.nl.cobject)(group8.Get(index8));}
if (true) break;

case 20:
this.state = 19;
index8++;
if (true) break;
}
}
}
}
/**
 * Same wrapper pattern as _fillcombomontageploegen, for the employee list.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _fillcombowerknemers() throws Exception{
ResumableSub_FillComboWerknemers rsub = new ResumableSub_FillComboWerknemers(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Fetches current employees with today as peildatum and fills cmbmedewerker. The current employee,
 * matched on werknemerid, is pre-selected together with their team, and txtanders gets a default
 * text. Returns false when there is no service or the list has errors, and true otherwise.
 */
public static class ResumableSub_FillComboWerknemers extends BA.ResumableSub {
public ResumableSub_FillComboWerknemers(melberix.hardeman.nl.frminternebestelling parent) {
this.parent = parent;
}
melberix.hardeman.nl.frminternebestelling parent;
String[] _oprops = null;
boolean _bready = false;
melberix.hardeman.nl.cservice _oserv = null;
long _iploegid = 0L;
String _sanders = "";
melberix.hardeman.nl.cobject _oobject = null;
BA.IterableList groupWerknemers;
int indexWerknemers;
int groupWerknemersLen;
BA.IterableList groupPloegen;
int indexPloegen;
int groupPloegenLen;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_oprops = new String[(int) (0)];
java.util.Arrays.fill(_oprops,"");
_oprops = new String[]{"Id","NaamVolledig","ploegid","typewerknemer"};
parent.mostCurrent._mwerknemers._initialize(processBA,"werknemers","werknemer");
parent.mostCurrent._mwerknemers._initialiseprops(_oprops);
parent.mostCurrent._mwerknemers._addparameter("xActueel","J");
parent.mostCurrent._mwerknemers._addparameter("xDbName","explorer");
// The date parameter is the current moment in the form that _convertdatetoparameter produces.
parent.mostCurrent._mwerknemers._addparameter("xPeilDatum",parent.mostCurrent._modsupport._convertdatetoparameter(mostCurrent.activityBA,DateTime.getNow()));
parent.mostCurrent._mwerknemers._addparameter("xBron","");
// The combo is cleared before the download, so a failed attempt leaves it empty.
parent.mostCurrent._cmbmedewerker.Clear();
_bready = anywheresoftware.b4a.keywords.Common.False;
_oserv = new melberix.hardeman.nl.cservice();
_oserv._initialize(processBA);
parent.mostCurrent._usrbuttons._showstatus("Verbinden met server");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _oserv._checkserviceavailabe());
this.state = 49;
return;
case 49:
this.state = 1;
_bready = (Boolean) result[0];
if (true) break;

case 1:
this.state = 48;
if (anywheresoftware.b4a.keywords.Common.Not(_bready)) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 48;
// Failures here use _showmelding, where the team download uses _showstatus.
parent.mostCurrent._usrbuttons._showmelding("Geen verbinding");
Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 5:
this.state = 6;
parent.mostCurrent._usrbuttons._showstatus("Bezig met ophalen werknemers");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._mwerknemers._executeget("RetrieveAlle"));
this.state = 50;
return;
case 50:
this.state = 6;
_bready = (Boolean) result[0];
if (true) break;

case 6:
this.state = 47;
if (parent.mostCurrent._mwerknemers._errors.getSize()>0) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
this.state = 47;
parent.mostCurrent._usrbuttons._showmelding("Server is niet bereikt "+parent.mostCurrent._moderrors._errortekst(mostCurrent.activityBA,parent.mostCurrent._mwerknemers._errors));
Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 10:
this.state = 11;
_iploegid = (long) (0);
_sanders = "";
// An empty first entry, as in the team combo. _iploegid and _sanders start at 0 and empty for the
// case that no row matches the current employee.
parent.mostCurrent._cmbmedewerker.Add("");
if (true) break;

case 11:
this.state = 32;
groupWerknemers = parent.mostCurrent._mwerknemers._objecten;
indexWerknemers = 0;
groupWerknemersLen = groupWerknemers.getSize();
this.state = 51;
if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 31;
// Rows without NaamVolledig are skipped entirely and not added to the combo.
if (_oobject._propexists("NaamVolledig")) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 30;
// Id is compared with werknemerid as text; for example, werknemerid 42 matches an Id of "42". The
// matching row's name is stored as werknemernaam for the selection below.
if ((_oobject._getpropwaarde("Id")).equals(BA.NumberToString(parent.mostCurrent._modsupport._gapp._werknemerid))) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
parent.mostCurrent._modsupport._gapp._werknemernaam = _oobject._getprop("NaamVolledig")._waarde;
if (true) break;

case 20:
this.state = 29;
// ploegid takes precedence, and typewerknemer is read only when the row has no ploegid. The
// ploegid text is parsed as a double and truncated, so "7" and "7.0" both give 7.
if (_oobject._propexists("ploegid")) { 
this.state = 22;
}else if (_oobject._propexists("typewerknemer")) {
this.state = 24;
}if (true) break;

case 22:
this.state = 29;
_iploegid = (long) (Double.parseDouble(_oobject._getpropwaarde("ploegid")));
if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
this.state = 28;
// A typewerknemer of "8" sets the default text for txtanders; other values leave it empty.
if ((_oobject._getpropwaarde("typewerknemer")).equals(BA.NumberToString(8))) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
_sanders = "kluisje 33";
if (true) break;

case 28:
this.state = 29;
if (true) break;

case 29:
this.state = 30;
if (true) break;

case 30:
this.state = 31;
parent.mostCurrent._cmbmedewerker.Add(_oobject._getprop("NaamVolledig")._waarde);
if (true) break;

case 31:
this.state = 52;
if (true) break;

case 32:
this.state = 35;
// Selects the employee by name when werknemernaam is not empty, whether it was set in this run or
// stored earlier.
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._modsupport._gapp._werknemernaam.equals(""))) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
parent.mostCurrent._moduisupport._zetcombobytext(mostCurrent.activityBA,parent.mostCurrent._cmbmedewerker,parent.mostCurrent._modsupport._gapp._werknemernaam);
 if (true) break;

case 35:
this.state = 46;
// The team is looked up only when the employee row carried a ploegid above 0. For example, 7
// selects the team whose id is "7".
if (_iploegid>0) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 45;
// _oobject is reused for the team rows, since the employee loop has finished by now.
groupPloegen = parent.mostCurrent._mploegen._objecten;
indexPloegen = 0;
groupPloegenLen = groupPloegen.getSize();
this.state = 53;
if (true) break;

case 40:
this.state = 41;
if (true) break;

case 41:
this.state = 44;
if ((_oobject._getpropwaarde("id")).equals(BA.NumberToString(_iploegid))) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
// select the team of the current employee in the team combo
parent.mostCurrent._moduisupport._zetcombobytext(mostCurrent.activityBA,parent.mostCurrent._cmbploeg,_oobject._getpropwaarde("OmschrijvingMetNr"));
if (true) break;

case 44:
this.state = 54;
if (true) break;

case 45:
this.state = 46;
if (true) break;

case 46:
this.state = 47;
// txtanders is overwritten on every successful load, with empty text when no default applied.
parent.mostCurrent._txtanders.setText(BA.ObjectToCharSequence(_sanders));
parent.mostCurrent._usrbuttons._showstatus("");
Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 47:
this.state = 48;
if (true) break;

case 48:
this.state = -1;
if (true) break;

case 51:
this.state = 32;
if (indexWerknemers < groupWerknemersLen) {
this.state = 13;
_oobject = (melberix.hardeman.nl.cobject)(groupWerknemers.Get(indexWerknemers));}
if (true) break;

case 52:
this.state = 51;
indexWerknemers++;
if (true) break;

case 53:
this.state = 45;
if (indexPloegen < groupPloegenLen) {
this.state = 40;
_oobject = (melberix.hardeman.nl.cobject)(groupPloegen.Get(indexPloegen));}
if (true) break;

case 54:
this.state = 53;
indexPloegen++;
if (true) break;
}
}
}
}
/**
 * Creates fresh wrappers for this instance's views and helper objects. It is raised through
 * initializeGlobals before activity_create, so LoadLayout fills these new wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._usrbuttons = new melberix.hardeman.nl.ubuttons();
mostCurrent._txtordernr = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._cmbploeg = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._cmbmedewerker = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._txtanders = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._mploegen = new melberix.hardeman.nl.cobjecten();
mostCurrent._mwerknemers = new melberix.hardeman.nl.cobjecten();
mostCurrent._lblorderoms = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._usrtitle = new melberix.hardeman.nl.utitlebar();
return "";
}
/**
 * Sets the title by mode and applies the UI settings to the root panel. It adds OK and annuleer in
 * the two order modes and a single sluiten in any other mode. Buttons are 30 percent of the screen
 * width, e.g. 216 pixels on a 720-pixel screen. The title bar copies the activity title, which is
 * not set here in other modes.
 */
public static String  _initialisecontrols() throws Exception{
if (_mode==mostCurrent._modmain._schermmodeinternebestellingretourc) {
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Retour voor/door"));
}else if (_mode==mostCurrent._modmain._schermmodeinternebestellinginternnieuwc) {
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Interne bestelling"));
}
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))));
mostCurrent._usrbuttons._initialiseer(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._usrbuttons._buttonbreedte = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
if (_mode!=mostCurrent._modmain._schermmodeinternebestellinginternnieuwc && _mode!=mostCurrent._modmain._schermmodeinternebestellingretourc) { 
mostCurrent._usrbuttons._addbutton("sluiten","sluiten");
 }else {
mostCurrent._usrbuttons._addbutton("OK","OK");
mostCurrent._usrbuttons._addbutton("annuleer","annuleer");
 };
mostCurrent._usrtitle._settitle(BA.ObjectToString(mostCurrent._activity.getTitle()));
return "";
}
/**
 * Resets the process-wide state: a new transport, a new mutation and mode 0.
 */
public static String  _process_globals() throws Exception{
_transport = new melberix.hardeman.nl.ctransport();
_voorraadmutatie = new melberix.hardeman.nl.cvoorraadmutatie();
_mode = 0;
return "";
}
/**
 * No refresh work is done; activity_create calls it after both lists are loaded.
 */
public static String  _refreshform() throws Exception{
return "";
}
public static void  _complete(boolean _bready) throws Exception{
}
/**
 * Starts the save and returns a wrapper for WaitFor, like the fill methods.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _saveform() throws Exception{
ResumableSub_SaveForm rsub = new ResumableSub_SaveForm(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Saves only when the shared mutation names an article, i.e. artikelhardemanid is above 0;
 * otherwise it returns true at once without contacting the server. After a successful save, an
 * article built from the mutation is added to the last pick list with the mutation's remark and
 * its quantity truncated to int. The result is the save result, so false leaves the pick list
 * unchanged.
 */
public static class ResumableSub_SaveForm extends BA.ResumableSub {
public ResumableSub_SaveForm(melberix.hardeman.nl.frminternebestelling parent) {
this.parent = parent;
}
melberix.hardeman.nl.frminternebestelling parent;
boolean _bready = false;
melberix.hardeman.nl.cartikel _oartikel = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
if (_voorraadmutatie._artikelhardemanid>0) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _voorraadmutatie._save());
this.state = 11;
return;
case 11:
this.state = 4;
_bready = (Boolean) result[0];
if (true) break;

case 4:
this.state = 7;
if (_bready==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_oartikel = new melberix.hardeman.nl.cartikel();
_oartikel._initialize(processBA);
_oartikel._copyfromvoorraadmutatie(_voorraadmutatie);
parent.mostCurrent._modmain._gappmagazijn._laatstepicklist._addregel(_oartikel,(int) (_voorraadmutatie._aantal),_voorraadmutatie._opmerking);
 if (true) break;

case 7:
this.state = 10;
Common.ReturnFromResumableSub(this,_bready);
return;

case 9:
this.state = 10;
Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 10:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Runs on every text change of the order-number field and starts a lookup of the order's name for
 * the label.
 */
public static void  _txtordernr_textchanged(String _old,String _new) throws Exception{
new ResumableSub_txtOrdernr_TextChanged(null,_old,_new).resume(processBA, null);
}
/**
 * Text that is not five digits, such as "1234" or "12a45", clears the label. Five digits such as
 * "12345" run the query with where ordernr= 12345. On success the label shows mnt_naam of the
 * first row; on failure it is cleared.
 */
public static class ResumableSub_txtOrdernr_TextChanged extends BA.ResumableSub {
public ResumableSub_txtOrdernr_TextChanged(melberix.hardeman.nl.frminternebestelling parent,String _old,String _new) {
this.parent = parent;
this._old = _old;
this._new = _new;
}
melberix.hardeman.nl.frminternebestelling parent;
String _old;
String _new;
melberix.hardeman.nl.cservice _oserv = null;
melberix.hardeman.nl.cobjecten _oobjecten = null;
boolean _bready = false;
BA.IterableList group5;
int index5;
int groupLen5;
melberix.hardeman.nl.cobject _oobject = null;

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
this.state = 16;
// only a five-digit order number is looked up; it is put directly into the query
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
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _oserv._fillobjectenwithquery(_oobjecten,"select mnt_naam from orders where ordernr= "+_new,"explorer"));
this.state = 17;
return;
case 17:
this.state = 4;
_bready = (Boolean) result[0];
if (true) break;

case 4:
this.state = 13;
if (_bready==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
group5 = _oobjecten._objecten;
index5 = 0;
groupLen5 = group5.getSize();
this.state = 18;
if (true) break;

case 9:
this.state = 19;
parent.mostCurrent._lblorderoms.setText(BA.ObjectToCharSequence(_oobject._getprop("mnt_naam")._waarde));
// Returning here, without a wait, ends the sub after the first row, so later rows are never shown.
// When the query succeeds without rows, the label keeps its earlier text.
return;

case 10:
this.state = 13;
 if (true) break;

case 12:
this.state = 13;
parent.mostCurrent._lblorderoms.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 13:
this.state = 16;
 if (true) break;

case 15:
this.state = 16;
parent.mostCurrent._lblorderoms.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 16:
this.state = -1;
if (true) break;

case 18:
this.state = 10;
if (index5 < groupLen5) {
this.state = 9;
_oobject = (melberix.hardeman.nl.cobject)(group5.Get(index5));}
if (true) break;

case 19:
this.state = 18;
index5++;
if (true) break;
}
}
}
}
/**
 * Called when a usrbuttons button is clicked; the selected item's id, such as OK, goes to
 * _executeitem.
 */
public static String  _usrbuttons_click() throws Exception{
_executeitem(mostCurrent._usrbuttons._selecteditem());
return "";
}
/**
 * Returns false only when order number, team and employee are all empty, so one filled field is
 * enough. It then rebuilds the shared mutation from the last mutation in gappmagazijn and the
 * form, copies it back, and fills the header of the last pick list.
 */
public static boolean  _validateform() throws Exception{
if (mostCurrent._txtordernr.getText().equals("") && mostCurrent._cmbploeg.getSelectedItem().equals("") && mostCurrent._cmbmedewerker.getSelectedItem().equals("")) { 
return anywheresoftware.b4a.keywords.Common.False;
 };
_voorraadmutatie._initialize(processBA);
_voorraadmutatie._artikelhardemanid = mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._artikelhardemanid;
_voorraadmutatie._opmerking = mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._opmerking;
_voorraadmutatie._artikelomschrijving = mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._artikelomschrijving;
_voorraadmutatie._artikelcode = mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._artikelcode;
_voorraadmutatie._levertafdelingid = mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._levertafdelingid;
// Retour mode books stock in for an order; every other mode books stock out for an order.
if (_mode==mostCurrent._modmain._schermmodeinternebestellingretourc) { 
_voorraadmutatie._voorraadmutatiesoort = mostCurrent._modmain._voorraadmutatiesoortbijboekenvoororderc;
 }else {
_voorraadmutatie._voorraadmutatiesoort = mostCurrent._modmain._voorraadmutatiesoortafboekenvoororderc;
 };
_voorraadmutatie._aantal = mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._aantal;
// The order number is parsed as a double and truncated, so "12345" gives 12345; text that is not a
// number throws NumberFormatException. The order type is set to "-" only when a number was given.
if (mostCurrent._txtordernr.getText().equals("") == false) { 
_voorraadmutatie._ordernr = (long) (Double.parseDouble(mostCurrent._txtordernr.getText()));
_voorraadmutatie._ordersoort = "-";
 };
_voorraadmutatie._volgnr = mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._volgnr;
melberix.hardeman.nl.cobject _oobject = new melberix.hardeman.nl.cobject();
// The team id comes from the selected description, and lnullc is used when no team object matches.
_oobject = mostCurrent._mploegen._getchildobjectbyprop("OmschrijvingMetNr",mostCurrent._cmbploeg.getSelectedItem());
if (mostCurrent._modsupport._isniets(mostCurrent.activityBA,_oobject)) { 
_voorraadmutatie._besteltploegid = (int) (mostCurrent._modsupport._lnullc);
 }else {
_voorraadmutatie._besteltploegid = (int) (Double.parseDouble(_oobject._getprop("id")._waarde));
 };
// The employee id comes from the selected full name in the same way, with lnullc when nothing
// matches.
_oobject = mostCurrent._mwerknemers._getchildobjectbyprop("NaamVolledig",mostCurrent._cmbmedewerker.getSelectedItem());
if (mostCurrent._modsupport._isniets(mostCurrent.activityBA,_oobject)) { 
_voorraadmutatie._besteltwerknemerid = (int) (mostCurrent._modsupport._lnullc);
 }else {
_voorraadmutatie._besteltwerknemerid = (int) (Double.parseDouble(_oobject._getprop("id")._waarde));
 };
// txtanders supplies both besteltomschrijving and, below, the pick-list remark.
_voorraadmutatie._besteltomschrijving = mostCurrent._txtanders.getText();
// Both the mutation date and the desired date are the current server time.
_voorraadmutatie._voorraadmutatiedatum = mostCurrent._moddate._getservertimenow(mostCurrent.activityBA);
_voorraadmutatie._typelevering = mostCurrent._modhardeman._typeleveringviamonteurc;
_voorraadmutatie._datumgewenst = mostCurrent._moddate._getservertimenow(mostCurrent.activityBA);
_voorraadmutatie._bus = anywheresoftware.b4a.keywords.Common.False;
// Writes the finished mutation back as the last mutation, so later screens see the same values.
mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._copyfrom(_voorraadmutatie);
// The orderer text joins team and employee with a space; for example, team T and employee E give
// "T E", and with no team the text starts with the space.
mostCurrent._modmain._gappmagazijn._laatstepicklist._besteller = mostCurrent._cmbploeg.getSelectedItem()+" "+mostCurrent._cmbmedewerker.getSelectedItem();
mostCurrent._modmain._gappmagazijn._laatstepicklist._besteltploegid = _voorraadmutatie._besteltploegid;
mostCurrent._modmain._gappmagazijn._laatstepicklist._besteltwerknemerid = _voorraadmutatie._besteltwerknemerid;
mostCurrent._modmain._gappmagazijn._laatstepicklist._besteltomschrijving = _voorraadmutatie._besteltomschrijving;
mostCurrent._modmain._gappmagazijn._laatstepicklist._opmerking = _voorraadmutatie._besteltomschrijving;
mostCurrent._modmain._gappmagazijn._laatstepicklist._ordernr = _voorraadmutatie._ordernr;
mostCurrent._modmain._gappmagazijn._laatstepicklist._ordersoort = _voorraadmutatie._ordersoort;
return anywheresoftware.b4a.keywords.Common.True;
}
}
