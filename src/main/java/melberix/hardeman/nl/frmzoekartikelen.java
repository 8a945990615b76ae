/*
 * Runs an Android screen for searching articles: the user types a description, picks a group and
 * optionally a room and shelf, and matching articles are fetched from a server twenty at a time
 * into a scrolling list. Startup runs onCreate, then WaitForLayout, then afterFirstLayout, which
 * raises globals and activity_create; ResumableSub_Activity_Create builds the controls and fills
 * the group spinner. The search and more buttons go through ExecuteItem into Zoeken, which builds
 * a where clause and appends rows via AddItem. VisibleRangeChanged loads thumbnails for rows near
 * the screen, picFoto_Click fetches the large photo, and an item click hands the chosen article to
 * another screen chosen by the static _mode.
 */
package melberix.hardeman.nl;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.ref.WeakReference;

/**
 * Activity that ties the Android lifecycle to BA event dispatch; the statics below are shared by
 * every instance in the process, so a new instance takes over from the previous one.
 */
public class frmzoekartikelen extends Activity implements B4AActivity{
	/**
	 * Points at the instance currently in front; set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set. Handlers and runnables check it to ignore stale instances.
	 */
	public static frmzoekartikelen mostCurrent;
	/**
	 * False until WaitForLayout has seen a non-zero layout width for the current instance; reset
	 * at each onCreate so a recreated activity waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process, so the create event
	 * and log line can tell a first start from a recreation.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that was paused without finishing; onCreate finishes it when a
     * new instance starts, so at most one stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but keeps the activity counted as resumed and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * True while Zoeken should append the next batch to the current results; false makes it start
     * a fresh search and clear the list. ExecuteItem sets it before each Zoeken call.
     */
    public static  boolean _mbzoekmeer = false;
    /**
     * Screen mode set by the calling screen before start; compared with modmain constants to
     * choose which controls show and where a tapped article goes. Reset to 0 in _process_globals.
     */
    public static int _mode = 0;
    /**
     * Cross-platform UI helper, used here only to create the panel for each list row.
     */
    public static B4XViewWrapper.XUI _xui ;

	public static Class<?> getObject() {
		return frmzoekartikelen.class;
	}
    /**
     * Cached answer to whether the keypress and keyup event handlers exist; null means not asked
     * yet, so each is looked up once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Sets up the process-wide BA on first use, finishes a leftover paused instance, puts an empty
	 * BALayout on screen and starts WaitForLayout. Most of the setup has to wait because the real
	 * BA for the activity needs the measured layout.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this; 
		// processBA is static, so this branch runs once per process; it loads the event handler
		// table and stores the display density for dip conversions.
		if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "melberix.hardeman.nl", "melberix.hardeman.nl.frmzoekartikelen");
			 processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmzoekartikelen).");
				p.finish();
			}
		}
        // Marks the activity paused until afterFirstLayout or ResumeMessage clears it, so events
        // raised during creation are treated as arriving while paused.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// The window feature has to be requested before setContentView below, or Android
        	// throws.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        // Clears the shared handle to the old activity BA so nothing reaches views of a destroyed
        // instance before afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is only scheduled here when startFromActivity returns true; otherwise
        // StarterHelper is left to run it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then fixes the layout params to the
	 * measured size and runs afterFirstLayout once; it stops quietly when the layout was already
	 * handled or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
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
	 * Creates the activity BA now that the layout has a size, raises globals and activity_create,
	 * then raises activity_resume directly, because onResume skipped its ResumeMessage while
	 * activityBA was still null.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "melberix.hardeman.nl", "melberix.hardeman.nl.frmzoekartikelen");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for this new layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode sends the create data as SHELL and CREATE events and rebuilds the activity
        // wrapper before the normal flow goes on.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melberix.hardeman.nl.frmzoekartikelen", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);		
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before activity globals, which must exist before activity_create
        // uses the views they declare.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmzoekartikelen) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another screen and paused this one; in that case
		// mostCurrent no longer points here and the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmzoekartikelen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called through reflection so it also builds on old API levels; it makes Android
				// ask for the options menu again and pick up items added during create.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects menu items added by the event code; onCreateOptionsMenu turns them into Android
	 * menu items.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button only when a handler for that click exists, gives a hook
	 * the first chance to build the menu, then adds each stored item with icon, optional action
	 * bar placement and a click listener that raises eventname_click. Returns false when there are
	 * no items, so no menu is shown.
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
                    if (bmi.addToBar) {
				        // The 1 passed here is the flag Android uses to show an item in the action
				        // bar when there is room.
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
 /**
  * The action bar home button raises activity_actionbarhomeclick and counts as handled; every
  * other item goes to the default handling.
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
 * Lets a hook change the menu each time it opens; always returns true so the menu is shown.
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
    /**
     * The handler's existence is checked every time, so nothing is raised when none is defined.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's lower-cased event name plus _click with the item title as sender; the
	 * click always counts as handled.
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
     * A hook may consume the key first. When a keypress handler exists, the back key on API 18 and
     * up is handled later through the handler queue and reported as consumed right away; other
     * keys are handled in place and passed to Android only when the handler lets them through.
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
	/**
	 * Runs the keypress handler for one key code; kc holds the code for the posted case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from the handler consumes the key. A false result on the back key
		 * finishes the activity and still consumes it, and a false result on any other key returns
		 * false so Android handles it.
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
     * Same pattern as onKeyDown for key release: a hook first, then activity_keyup when it exists,
     * where a null or true result consumes the key.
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
	/**
	 * Stores the new intent so later getIntent calls see it rather than the one that started the
	 * activity.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before afterFirstLayout has made _activity, or for an instance that is no
     * longer current. Otherwise it closes open message boxes, raises activity_pause with whether
     * the activity is finishing, and, unless dontPause is set, marks the process paused and clears
     * mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) 
            BA.LogInfo("** Activity (frmzoekartikelen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmzoekartikelen) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered so the next onCreate can finish
        // it.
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
    /**
     * Makes this instance current again; the activity_resume event is posted instead of raised
     * here so it runs after the lifecycle call returns.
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
     * Posted from onResume; raises activity_resume only when the instance it was made for is still
     * the current one, so an instance that was paused or replaced before the post ran gets no
     * event.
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
            BA.LogInfo("** Activity (frmzoekartikelen) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Passes the result to BA, which delivers it to whatever started the other activity, then runs
	 * the hook with the request and result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once per requested permission with its name and whether it
     * was granted; a grant result of 0 is Android's granted value, anything else counts as denied.
     */
    public void onRequestPermissionsResult(int requestCode, final String[] permissions,
            final int[] grantResults) {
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
 * Fields holding this screen's views and helper objects; the _frm and _mod fields are only used
 * for their static members, so they can stay null.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example3.customlistview _customlistview1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtoms = null;
public melberix.hardeman.nl.ubuttons _usrbuttons = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbruimte = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbstelling = null;
public melberix.hardeman.nl.cobjecten _mobjecten = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _cmbgroep = null;
public melberix.hardeman.nl.cobjecten _mgroepen = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _picfoto = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblzoekomschrijving = null;
public melberix.hardeman.nl.utitlebar _usrtitle = null;
public melberix.hardeman.nl.ubuttons _usrbuttonszoeken = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstelling = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblomschrijving = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcode = null;
public melberix.hardeman.nl.main _main = null;
public melberix.hardeman.nl.frmbarcode _frmbarcode = null;
public melberix.hardeman.nl.frmfileviewer _frmfileviewer = null;
public melberix.hardeman.nl.frmfotoview _frmfotoview = null;
public melberix.hardeman.nl.frminstellingen _frminstellingen = null;
public melberix.hardeman.nl.frmregistreer _frmregistreer = null;
public melberix.hardeman.nl.frmscanbarcode _frmscanbarcode = null;
public melberix.hardeman.nl.frmscantekst _frmscantekst = null;
public melberix.hardeman.nl.frmstapelafmelden _frmstapelafmelden = null;
public melberix.hardeman.nl.frmtransportaanmelden _frmtransportaanmelden = null;
public melberix.hardeman.nl.frmzetwerkbestelling _frmzetwerkbestelling = null;
public melberix.hardeman.nl.frmzoekenalgemeen _frmzoekenalgemeen = null;
public melberix.hardeman.nl.frmzoekklanten _frmzoekklanten = null;
public melberix.hardeman.nl.frmzoekorders _frmzoekorders = null;
public melberix.hardeman.nl.frmzoektransporten _frmzoektransporten = null;
public melberix.hardeman.nl.frmartikel _frmartikel = null;
public melberix.hardeman.nl.frmartikelmonteurbestellen _frmartikelmonteurbestellen = null;
public melberix.hardeman.nl.frmzoekinternebestellingen _frmzoekinternebestellingen = null;
public melberix.hardeman.nl.frmpickitem _frmpickitem = null;
public melberix.hardeman.nl.frmvoorraadmutatie _frmvoorraadmutatie = null;
public melberix.hardeman.nl.frmscanartikelen _frmscanartikelen = null;
public melberix.hardeman.nl.frmverkoop _frmverkoop = null;
public melberix.hardeman.nl.frmpicklist _frmpicklist = null;
public melberix.hardeman.nl.frmhelp _frmhelp = null;
public melberix.hardeman.nl.frminternebestelling _frminternebestelling = null;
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
 * Runs main.initializeProcessGlobals through reflection so process globals are set up before this
 * screen uses them; any failure becomes a RuntimeException and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
     }
/**
 * Entry for activity_create; the work is in the resumable sub below so it can wait for the group
 * list without blocking the UI thread.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * A resumable sub runs as a state machine: state names the next block, a WaitFor registers this
 * object and returns, and the later resume call continues at the saved state with the awaited
 * value in result. parent is passed as null, and every parent access reaches static members, which
 * Java resolves through the declared type.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(melberix.hardeman.nl.frmzoekartikelen parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
melberix.hardeman.nl.frmzoekartikelen parent;
boolean _firsttime;
boolean _bready = false;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
return;

// Loads the layout, which binds the view fields, sets the title on the activity and the title bar,
// builds the buttons and spinners and applies UI settings to the whole activity and to the list
// before the group spinner is filled.
case 0:
this.state = 1;
mostCurrent._activity.LoadLayout("frmZoekArtikelen",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Zoek artikelen"));
mostCurrent._usrtitle._settitle(BA.ObjectToString(mostCurrent._activity.getTitle()));
_initialisecontrols();
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))));
mostCurrent._moduisupport._pasuiinstellingtoeopcustomlistview(mostCurrent.activityBA,mostCurrent._customlistview1);
_refreshform();
mostCurrent._usrbuttons._showstatus("Bezig met vullen van groepen");
// Suspends until FillComboGroepen finishes; the boolean it returns comes back as result[0] in
// state 7.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _fillcombogroepen());
this.state = 7;
return;
case 7:
this.state = 1;
_bready = (Boolean) result[0];
if (true) break;

// A failed group load shows the error text kept by _mgroepen on the status bar; success clears the
// status text.
case 1:
this.state = 6;
if (_bready) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
mostCurrent._usrbuttons._showstatus("");
 if (true) break;

case 5:
this.state = 6;
mostCurrent._usrbuttons._showerror(mostCurrent._mgroepen._errorstring());
 if (true) break;

case 6:
this.state = -1;
if (true) break;
            }
    }
}
}
/**
 * Nothing is saved on pause; the results stay in the static fields.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Refreshes the shopping cart indicator in the title bar each time the screen comes back, for
 * example after returning from the cart screen.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._modmain._bijwerkenwinkelwagen(mostCurrent.activityBA,mostCurrent._usrtitle);
return "";
}
/**
 * Builds a row panel for one article at the list's current width, with 100 as a starting height
 * that CreateListItem changes, and adds it with the article object as the item value, so that
 * later lookups by index return this article.
 */
public static String  _additem(melberix.hardeman.nl.cobject _oartikel) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
_p = _createlistitem(_oartikel,mostCurrent._customlistview1._asview().getWidth(),(int) (100));
mostCurrent._customlistview1._add(_p, _oartikel);
return "";
}
/**
 * Choosing a room refills the shelf spinner with that room's shelves.
 */
public static String  _cmbruimte_itemclick(int _position,Object _value) throws Exception{
mostCurrent._modmagazijn._fillcombostellingen(mostCurrent.activityBA,mostCurrent._cmbstelling,BA.ObjectToString(_value),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Loading lvArtikelItem into the new panel points _lblomschrijving, _lblcode and _picfoto at that
 * panel's views, so the setters below fill this row only. The height is the description's bottom
 * plus 2 dip, raised to at least 70 dip when a photo is shown; for example a label with top 4 dip
 * and height 40 dip gives 46 dip, or 70 dip with a photo.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper  _createlistitem(melberix.hardeman.nl.cobject _oartikel,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
melberix.hardeman.nl.cproperty _oprop = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(processBA,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_height);
_p.LoadLayout("lvArtikelItem",mostCurrent.activityBA);
_p.setColor(mostCurrent._moduisupport._kleurdisabledc);
mostCurrent._lblomschrijving.setText(BA.ObjectToCharSequence(_oartikel._getprop("Omschrijving")._formattedwaarde()));
mostCurrent._lblcode.setText(BA.ObjectToCharSequence(_oartikel._getprop("Code")._waarde));
// The code label turns red only when the article has a categorieid equal to modmain's
// _categorieiduitlopendc; otherwise it keeps the layout's colour.
if (_oartikel._propexists("categorieid")) { 
if ((_oartikel._getprop("categorieid")._waarde.equals(BA.NumberToString(mostCurrent._modmain._categorieiduitlopendc)))) { 
mostCurrent._lblcode.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
 };
_oprop = new melberix.hardeman.nl.cproperty();
_oprop = _oartikel._getprop("Picture1Datum");
// The photo shows only when Picture1Datum exists and is non-empty. The tag becomes Id, underscore,
// the first eight characters of that value, then 1.jpg, so the value needs at least eight
// characters. VisibleRangeChanged puts small in front of this name and picFoto_Click puts large in
// front of it.
if (mostCurrent._modsupport._isniets(mostCurrent.activityBA,_oprop)) { 
mostCurrent._picfoto.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if ((_oprop._waarde).equals("") == false) { 
mostCurrent._picfoto.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._picfoto.setTag((Object)(_oartikel._getprop("Id")._waarde+"_"+_oartikel._getprop("Picture1Datum")._waarde.substring((int) (0),(int) (8))+"1.jpg"));
 }else {
mostCurrent._picfoto.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The label is sized to its wrapped text first, because the panel height below is taken from its
// new top and height.
mostCurrent._sizetofit._sizetofitwidth(mostCurrent.activityBA,mostCurrent._lblomschrijving,(float) (0));
_p.setHeight((int) (mostCurrent._lblomschrijving.getTop()+mostCurrent._lblomschrijving.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
if (mostCurrent._picfoto.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_p.setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(_p.getHeight(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)))));
 };
return _p;
}
/**
 * Entry for a list row tap; the resumable sub catches failures and reports them in a message box.
 */
public static void  _customlistview1_itemclick(int _position,Object _value) throws Exception{
ResumableSub_CustomListView1_ItemClick rsub = new ResumableSub_CustomListView1_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
/**
 * Copies the tapped article out of _mobjecten by position, which only works because Zoeken keeps
 * _mobjecten in the same order as the list rows, then hands the copy to the screen chosen by
 * _mode.
 */
public static class ResumableSub_CustomListView1_ItemClick extends BA.ResumableSub {
public ResumableSub_CustomListView1_ItemClick(melberix.hardeman.nl.frmzoekartikelen parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
melberix.hardeman.nl.frmzoekartikelen parent;
int _position;
Object _value;
melberix.hardeman.nl.cartikel _oartikel = null;
int _iresult = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_oartikel = new melberix.hardeman.nl.cartikel();
_iresult = 0;
if (true) break;

case 1:
this.state = 16;
// catchState 15 sends any exception from the states below to the message box handler in state 15,
// the way a try block would.
this.catchState = 15;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 15;
_oartikel._initialize(processBA);
_oartikel._copyfromobject((melberix.hardeman.nl.cobject)(parent.mostCurrent._mobjecten._objecten.Get(_position)));
if (true) break;

case 4:
this.state = 13;
// Select mode returns the article to the pick item screen and closes this screen; stock mutation
// mode does the same for the stock mutation screen. Mechanics mode passes only the id to the
// ordering screen in insert mode and keeps this screen open, and any other mode opens the article
// screen in edit mode, also keeping this screen open.
if (parent._mode==parent.mostCurrent._modmain._schermmodezoekartikelenselectc) { 
this.state = 6;
}else if(parent._mode==parent.mostCurrent._modmain._schermmodezoekartikelenvoorraadmutatiec) { 
this.state = 8;
}else if(parent._mode==parent.mostCurrent._modmain._schermmodezoekartikelenmonteursc) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 13;
parent.mostCurrent._frmpickitem._artikel = _oartikel;
parent.mostCurrent._frmpickitem._mode = parent.mostCurrent._modmain._schermmodepickitemnaselartikelc;
parent.mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._frmpickitem.getObject()));
 if (true) break;

case 8:
this.state = 13;
parent.mostCurrent._frmvoorraadmutatie._inputartikel = _oartikel;
parent.mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._frmvoorraadmutatie.getObject()));
 if (true) break;

case 10:
this.state = 13;
parent.mostCurrent._frmartikelmonteurbestellen._artikelid = _oartikel._id;
parent.mostCurrent._frmartikelmonteurbestellen._mode = parent.mostCurrent._modsupport._modeinsertc;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._frmartikelmonteurbestellen.getObject()));
 if (true) break;

case 12:
this.state = 13;
parent.mostCurrent._frmartikel._inputartikel = _oartikel;
parent.mostCurrent._frmartikel._mode = parent.mostCurrent._modsupport._modeeditc;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._frmartikel.getObject()));
 if (true) break;

case 13:
this.state = 16;
 if (true) break;

// Shows the message of the stored exception in a box titled Fout and waits for it to close; the
// button result is kept but not used.
case 15:
this.state = 16;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Fout"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 17;
return;
case 17:
this.state = 16;
_iresult = (Integer) result[0];
 if (true) break;

case 16:
this.state = -1;
this.catchState = 0;
if (true) break;
}
} 
       catch (Exception e) {
			if (catchState == 0) throw e;
			this.state = catchState;
			processBA.setLastException(e);}
    }
}
}
/**
 * Loads the next batch automatically when the list is scrolled to the end, but only while the more
 * button is visible, which Zoeken only allows while the server has rows left.
 */
public static String  _customlistview1_reachend() throws Exception{
if (mostCurrent._usrbuttonszoeken._getbutton("meer").getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_executeitem("meer");
 };
return "";
}
/**
 * Entry for list scrolling; thumbnails are loaded for rows near the visible range.
 */
public static void  _customlistview1_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
ResumableSub_CustomListView1_VisibleRangeChanged rsub = new ResumableSub_CustomListView1_VisibleRangeChanged(null,_firstindex,_lastindex);
rsub.resume(processBA, null);
}
/**
 * Fills the thumbnail of each row within ten rows of the visible range. Each photo comes from a
 * cached small file in the internal folder or, when that file is missing, from the server, and is
 * then saved as that file. Any failure clears the global service busy flag and is logged.
 */
public static class ResumableSub_CustomListView1_VisibleRangeChanged extends BA.ResumableSub {
public ResumableSub_CustomListView1_VisibleRangeChanged(melberix.hardeman.nl.frmzoekartikelen parent,int _firstindex,int _lastindex) {
this.parent = parent;
this._firstindex = _firstindex;
this._lastindex = _lastindex;
}
melberix.hardeman.nl.frmzoekartikelen parent;
int _firstindex;
int _lastindex;
int _iextra = 0;
int _i = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.ImageViewWrapper _oimageview = null;
int _j = 0;
melberix.hardeman.nl.cobject _oobject = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _oimage = null;
String _sfilename = "";
String[] _oprops = null;
melberix.hardeman.nl.cobject _oartikel = null;
boolean _bready = false;
int step3;
int limit3;
int step6;
int limit6;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_iextra = (int) (10);
if (true) break;

case 1:
this.state = 35;
this.catchState = 34;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 34;
if (true) break;

case 4:
this.state = 32;
this.step3 = 1;
// The range is clamped to the list bounds: with first 5, last 12 and 30 rows it covers rows 0 to
// 22; with first 15, last 20 and 25 rows it covers rows 5 to 24.
this.limit3 = (int) (anywheresoftware.b4a.keywords.Common.Min((_lastindex+_iextra),parent.mostCurrent._customlistview1._getsize()-1));
_i = (int) (anywheresoftware.b4a.keywords.Common.Max(0,_firstindex-_iextra));
this.state = 36;
if (true) break;

case 36:
this.state = 32;
if ((this.step3 > 0 && _i <= this.limit3) || (this.step3 < 0 && _i >= this.limit3)) this.state = 6;
if (true) break;

case 5:
this.state = 36;
_i = ((int)(0 + _i + step3)) ;
if (true) break;

case 6:
this.state = 7;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent.mostCurrent._customlistview1._getpanel(_i);
_oimageview = new anywheresoftware.b4a.objects.ImageViewWrapper();
 if (true) break;

// Looks through the row panel's child views for an ImageView; when there are several, the last one
// found is used.
case 7:
this.state = 14;
this.step6 = 1;
this.limit6 = (int) (_p.getNumberOfViews()-1);
_j = 0;
this.state = 38;
if (true) break;

case 38:
this.state = 14;
if ((this.step6 > 0 && _j <= this.limit6) || (this.step6 < 0 && _j >= this.limit6)) this.state = 9;
if (true) break;

case 8:
this.state = 38;
_j = ((int)(0 + _j + step6)) ;
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
if (_p.GetView(_j).getObjectOrNull() instanceof android.widget.ImageView) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_oimageview.setObject((android.widget.ImageView)(_p.GetView(_j).getObjectOrNull()));
 if (true) break;

case 13:
this.state = 8;
 if (true) break;

case 14:
this.state = 31;
// Rows whose photo view CreateListItem hid are skipped, so no request is made for articles without
// a picture.
if (_oimageview.getVisible()) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
_oobject = new melberix.hardeman.nl.cobject();
_oobject = (melberix.hardeman.nl.cobject)(parent.mostCurrent._customlistview1._getvalue(_i));
 if (true) break;

case 17:
this.state = 30;
if (_oobject._propexists("Picture1Datum")) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
_oimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_sfilename = "";
// Same name as the photo tag set in CreateListItem with small in front; the first eight characters
// of Picture1Datum are part of it.
_sfilename = "small"+_oobject._getprop("Id")._waarde+"_"+_oobject._getprop("Picture1Datum")._waarde.substring((int) (0),(int) (8))+"1.jpg";
if (true) break;

case 20:
this.state = 29;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sfilename)) { 
this.state = 22;
}else {
this.state = 24;
}if (true) break;

case 22:
this.state = 29;
_oimage = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sfilename);
 if (true) break;

// Asks the server for just the small base64 picture of this article id and waits for the request
// to finish.
case 24:
this.state = 25;
_oprops = new String[]{"Picture1Base64EncodedSmall"};
_oartikel = new melberix.hardeman.nl.cobject();
_oartikel._initialize(processBA,"artikelhardeman");
_oartikel._initialiseprops(_oprops);
_oartikel._addparameter("xId",_oobject._getprop("Id")._waarde);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _oartikel._executeget("retrieve"));
this.state = 40;
return;
case 40:
this.state = 25;
_bready = (Boolean) result[0];
if (true) break;

case 25:
this.state = 28;
// The image is only decoded and cached when the request reported no errors; the request object is
// cleared afterwards in either case.
if (_oartikel._errors.getSize()==0) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
_oimage = mostCurrent._modimage._base64stringtoimage(mostCurrent.activityBA,_oartikel._getprop("Picture1Base64EncodedSmall")._waarde);
mostCurrent._modimage._savebitmap(mostCurrent.activityBA,_oimage,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sfilename);
 if (true) break;

case 28:
this.state = 29;
_oartikel._clear();
 if (true) break;

case 29:
this.state = 30;
// When the request failed, the bitmap wrapper made in state 19 is set unfilled.
_oimageview.setBitmap((android.graphics.Bitmap)(_oimage.getObject()));
 if (true) break;

case 30:
this.state = 31;
 if (true) break;

case 31:
this.state = 5;
 if (true) break;

case 32:
this.state = 35;
 if (true) break;

// Handler for any failure in the loop: the global service busy flag is cleared and the message is
// logged, and the remaining rows are skipped.
case 34:
this.state = 35;
this.catchState = 0;
parent.mostCurrent._modsupport._gapp._servicecallbezig = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("044367913",anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 35:
this.state = -1;
this.catchState = 0;
if (true) break;
}
} 
       catch (Exception e) {
			if (catchState == 0) throw e;
			this.state = catchState;
			processBA.setLastException(e);}
    }
}
}
/**
 * Entry for every button action; the id is the button name passed on by the two click handlers or
 * by ReachEnd.
 */
public static void  _executeitem(String _xid) throws Exception{
ResumableSub_ExecuteItem rsub = new ResumableSub_ExecuteItem(null,_xid);
rsub.resume(processBA, null);
}
/**
 * Dispatches on the button id: sluiten closes the screen, besteld and winkelwagen close it and
 * open the orders or cart screen, zoek starts a new search and meer fetches the next batch. An
 * unknown id does nothing.
 */
public static class ResumableSub_ExecuteItem extends BA.ResumableSub {
public ResumableSub_ExecuteItem(melberix.hardeman.nl.frmzoekartikelen parent,String _xid) {
this.parent = parent;
this._xid = _xid;
}
melberix.hardeman.nl.frmzoekartikelen parent;
String _xid;
boolean _bready = false;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 20;
switch (BA.switchObjectToInt(_xid,"sluiten","besteld","winkelwagen","zoek","meer")) {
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
this.state = 17;
if (true) break;
}
case 4: {
this.state = 19;
if (true) break;
}
}
if (true) break;

// In select mode, closing this screen also completes the internal order of the last stock mutation
// when it has an order number above zero.
case 3:
this.state = 4;
parent.mostCurrent._activity.Finish();
if (true) break;

case 4:
this.state = 11;
if (parent._mode==parent.mostCurrent._modmain._schermmodezoekartikelenselectc) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (parent.mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._ordernr>0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._modmain._afrondeninternebestelling(parent.mostCurrent.activityBA);
 if (true) break;

case 10:
this.state = 11;
 if (true) break;

case 11:
this.state = 20;
 if (true) break;

case 13:
this.state = 20;
parent.mostCurrent._activity.Finish();
parent.mostCurrent._frmzoekinternebestellingen._mode = parent.mostCurrent._modmain._schermmodezoekbestellingenmonteursc;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._frmzoekinternebestellingen.getObject()));
 if (true) break;

case 15:
this.state = 20;
parent.mostCurrent._activity.Finish();
parent.mostCurrent._frmpicklist._mode = parent.mostCurrent._modmain._schermmodepicklistwinkelwagenc;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._frmpicklist.getObject()));
 if (true) break;

// The search buttons stay disabled while Zoeken runs so a second search cannot start; afterwards
// they are enabled again and the keyboard is hidden.
case 17:
this.state = 20;
parent._mbzoekmeer = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._usrbuttonszoeken._setenabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _zoeken());
this.state = 21;
return;
case 21:
this.state = 20;
_bready = (Boolean) result[0];
parent.mostCurrent._usrbuttonszoeken._setenabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._moduisupport._verbergkeyboard(parent.mostCurrent.activityBA);
 if (true) break;

// Same as zoek except that _mbzoekmeer is set, so Zoeken appends instead of starting over.
case 19:
this.state = 20;
parent._mbzoekmeer = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._usrbuttonszoeken._setenabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _zoeken());
this.state = 22;
return;
case 22:
this.state = 20;
_bready = (Boolean) result[0];
parent.mostCurrent._usrbuttonszoeken._setenabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._moduisupport._verbergkeyboard(parent.mostCurrent.activityBA);
 if (true) break;

case 20:
this.state = -1;
if (true) break;
}
    }
}
}
/**
 * Starts filling the group spinner and returns a wrapper that the caller waits on for the finished
 * result.
 */
public static Common.ResumableSubWrapper  _fillcombogroepen() throws Exception{
ResumableSub_FillComboGroepen rsub = new ResumableSub_FillComboGroepen(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Adds ALLE first, which Zoeken and TextChanged treat as no group filter, then loads groups that
 * have a sorting number, ordered by description, into _mgroepen and adds each description. The
 * HOUT group is only added for users with the right to order it. Completes with the query's
 * success flag.
 */
public static class ResumableSub_FillComboGroepen extends BA.ResumableSub {
public ResumableSub_FillComboGroepen(melberix.hardeman.nl.frmzoekartikelen parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmzoekartikelen parent;
melberix.hardeman.nl.cservice _oservice = null;
boolean _bready = false;
melberix.hardeman.nl.cobject _oobject = null;
BA.IterableList group5;
int index5;
int groupLen5;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_oservice = new melberix.hardeman.nl.cservice();
_bready = false;
_oservice._initialize(processBA);
parent.mostCurrent._cmbgroep.Add("ALLE");
_oobject = new melberix.hardeman.nl.cobject();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _oservice._fillobjectenwithquery(parent.mostCurrent._mgroepen,"select code, omschrijving from artikelgroepen where sorteervolgnr is not null order by omschrijving","handel"));
this.state = 15;
return;
case 15:
this.state = 1;
_bready = (Boolean) result[0];
if (true) break;

case 1:
this.state = 14;
group5 = parent.mostCurrent._mgroepen._objecten;
index5 = 0;
groupLen5 = group5.getSize();
this.state = 16;
if (true) break;

case 16:
this.state = 14;
if (index5 < groupLen5) {
this.state = 3;
_oobject = (melberix.hardeman.nl.cobject)(group5.Get(index5));}
if (true) break;

case 17:
this.state = 16;
index5++;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 13;
// Group codes are compared exactly, case included.
if ((_oobject._getprop("code")._waarde.equals("HOUT"))) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (parent.mostCurrent._modsupport._gapp._gebruikerheeftrecht(parent.mostCurrent._modmain._rechthoutbestellenc)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._cmbgroep.Add(_oobject._getprop("omschrijving")._waarde);
 if (true) break;

case 10:
this.state = 13;
 if (true) break;

case 12:
this.state = 13;
parent.mostCurrent._cmbgroep.Add(_oobject._getprop("omschrijving")._waarde);
 if (true) break;

case 13:
this.state = 17;
 if (true) break;

case 14:
this.state = -1;
// The success flag of the query is returned even when it is false; the spinner then holds only
// ALLE.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_bready);
return;
            }
    }
}
}
/**
 * Recreates the per-activity objects each time the activity is created, so results and views from
 * a previous instance are dropped.
 */
public static String  _globals() throws Exception{
mostCurrent._mobjecten = new melberix.hardeman.nl.cobjecten();
mostCurrent._usrbuttonszoeken = new melberix.hardeman.nl.ubuttons();
mostCurrent._customlistview1 = new b4a.example3.customlistview();
mostCurrent._txtoms = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._usrbuttons = new melberix.hardeman.nl.ubuttons();
_mbzoekmeer = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._cmbruimte = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._cmbstelling = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._cmbgroep = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._mgroepen = new melberix.hardeman.nl.cobjecten();
mostCurrent._lblstelling = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblomschrijving = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcode = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._picfoto = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblzoekomschrijving = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._usrtitle = new melberix.hardeman.nl.utitlebar();
return "";
}
/**
 * Starts fetching the large photo for a file name and returns a wrapper whose result tells whether
 * a photo was fetched.
 */
public static Common.ResumableSubWrapper  _haalfoto(String _ximagefolder,String _xbestandsnaam) throws Exception{
ResumableSub_HaalFoto rsub = new ResumableSub_HaalFoto(null,_ximagefolder,_xbestandsnaam);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Takes the article id from the file name up to the first underscore, requests the large base64
 * picture and saves it in the given folder as large plus the file name. It completes false on a
 * name without a usable underscore, on request errors or on an exception, and completes true after
 * a response with no errors even when no picture came back.
 */
public static class ResumableSub_HaalFoto extends BA.ResumableSub {
public ResumableSub_HaalFoto(melberix.hardeman.nl.frmzoekartikelen parent,String _ximagefolder,String _xbestandsnaam) {
this.parent = parent;
this._ximagefolder = _ximagefolder;
this._xbestandsnaam = _xbestandsnaam;
}
melberix.hardeman.nl.frmzoekartikelen parent;
String _ximagefolder;
String _xbestandsnaam;
String[] _oprops = null;
long _iid = 0L;
melberix.hardeman.nl.cobject _oobject = null;
boolean _bready = false;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _oimage = null;
String _spic = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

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
this.state = 26;
this.catchState = 25;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 25;
_oprops = new String[]{};
_iid = (long) (0);
_oprops = new String[]{"Picture1Base64EncodedLarge"};
if (true) break;

case 4:
this.state = 9;
// indexOf returning 0 or less covers a missing underscore and one at the very start, since neither
// leaves an id in front.
if (_xbestandsnaam.indexOf("_")<=0) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 8:
this.state = 9;
// For a name such as 42_xxxxxxxx1.jpg the id is 42; the text is parsed as a double and then cut to
// a long.
_iid = (long)(Double.parseDouble(_xbestandsnaam.substring((int) (0),_xbestandsnaam.indexOf("_"))));
 if (true) break;

case 9:
this.state = 10;
_oobject = new melberix.hardeman.nl.cobject();
_oobject._initialize(processBA,"artikelhardeman");
_oobject._initialiseprops(_oprops);
_oobject._addparameter("xId",BA.NumberToString(_iid));
parent.mostCurrent._usrbuttons._showstatus("bezig met foto");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _oobject._executeget("retrieve"));
this.state = 27;
return;
case 27:
this.state = 10;
_bready = (Boolean) result[0];
if (true) break;

case 10:
this.state = 23;
if (_oobject._errors.getSize()==0) { 
this.state = 12;
}else {
this.state = 22;
}if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 20;
if (_oobject._propexists("Picture1Base64EncodedLarge")) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_oimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_spic = "";
_spic = _oobject._getprop("Picture1Base64EncodedLarge")._waarde;
 if (true) break;

case 16:
this.state = 19;
// Only a picture string that isniets does not reject is decoded and saved.
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._modsupport._isniets(parent.mostCurrent.activityBA,_spic))) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
_oimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_oimage = parent.mostCurrent._modimage._base64stringtoimage(parent.mostCurrent.activityBA,_spic);
parent.mostCurrent._modimage._savebitmap(parent.mostCurrent.activityBA,_oimage,_ximagefolder,"large"+_xbestandsnaam);
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = 23;
parent.mostCurrent._usrbuttons._showstatus("");
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 22:
this.state = 23;
parent.mostCurrent._usrbuttons._showstatus("");
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 23:
this.state = 26;
 if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("044236836",anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA).getMessage(),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 26:
this.state = -1;
this.catchState = 0;
if (true) break;
}
} 
       catch (Exception e) {
			if (catchState == 0) throw e;
			this.state = catchState;
			processBA.setLastException(e);}
    }
}
}
/**
 * Sets up both button bars with buttons at 30 percent of the screen width. The cart button appears
 * only with the internal ordering right. The more button starts hidden until Zoeken finds more
 * rows, and mechanics mode hides the room and shelf controls instead of filling the rooms.
 */
public static String  _initialisecontrols() throws Exception{
mostCurrent._usrbuttons._initialiseer(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._usrbuttons._buttonbreedte = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA);
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtinternbestellenartikelenc)) { 
mostCurrent._usrbuttons._addbutton("winkelwagen","winkelwagen");
 };
mostCurrent._usrbuttons._addbutton("sluiten","sluiten");
mostCurrent._usrbuttons._geeficoon("sluiten","");
mostCurrent._usrbuttonszoeken._initialiseer(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._usrbuttonszoeken._buttonbreedte = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA);
mostCurrent._usrbuttonszoeken._addbutton("zoek","zoek");
mostCurrent._usrbuttonszoeken._addbutton("meer","meer");
mostCurrent._usrbuttonszoeken._getbutton("meer").setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._usrbuttonszoeken._geeficoon("zoek","");
if (_mode==mostCurrent._modmain._schermmodezoekartikelenmonteursc) { 
mostCurrent._lblstelling.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cmbstelling.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cmbruimte.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._modmagazijn._fillcomboruimtes(mostCurrent.activityBA,mostCurrent._cmbruimte,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Entry for a tap on a row photo; the tapped view is taken from Sender because all rows share this
 * handler.
 */
public static void  _picfoto_click() throws Exception{
ResumableSub_picFoto_Click rsub = new ResumableSub_picFoto_Click(null);
rsub.resume(processBA, null);
}
/**
 * Opens the large photo from the shared folder when it is already there; otherwise it shows a wait
 * message, fetches it with HaalFoto and opens it only when the fetch returned true. The file name
 * is large plus the view tag set in CreateListItem.
 */
public static class ResumableSub_picFoto_Click extends BA.ResumableSub {
public ResumableSub_picFoto_Click(melberix.hardeman.nl.frmzoekartikelen parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmzoekartikelen parent;
String _imagefolder = "";
anywheresoftware.b4a.objects.ImageViewWrapper _opic = null;
boolean _bready = false;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_imagefolder = "";
_opic = new anywheresoftware.b4a.objects.ImageViewWrapper();
_opic.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(parent.mostCurrent.activityBA)));
_imagefolder = parent.mostCurrent._starter._provider._sharedfolder;
if (true) break;

case 1:
this.state = 10;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_imagefolder,"large"+BA.ObjectToString(_opic.getTag()))) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 10;
parent.mostCurrent._moduisupport._openfotobestand(parent.mostCurrent.activityBA,_imagefolder,"large"+BA.ObjectToString(_opic.getTag()));
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Even geduld a.u.b. foto wordt opgehaald"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _haalfoto(_imagefolder,BA.ObjectToString(_opic.getTag())));
this.state = 11;
return;
case 11:
this.state = 6;
_bready = (Boolean) result[0];
if (true) break;

case 6:
this.state = 9;
if (_bready==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
parent.mostCurrent._moduisupport._openfotobestand(parent.mostCurrent.activityBA,_imagefolder,"large"+BA.ObjectToString(_opic.getTag()));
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
 * Runs once per process; clears _mode and makes the XUI helper.
 */
public static String  _process_globals() throws Exception{
_mode = (int) (0);
_xui = new B4XViewWrapper.XUI();
return "";
}
public static String  _refreshform() throws Exception{
return "";
}
/**
 * Typing a description resets the group filter to ALLE, so a text search covers all groups unless
 * a group is picked again afterwards.
 */
public static String  _txtoms_textchanged(String _oldtext,String _newtext) throws Exception{
if ((mostCurrent._txtoms.getText()).equals("") == false) { 
if ((mostCurrent._cmbgroep.getSelectedItem()).equals("ALLE") == false) { 
mostCurrent._moduisupport._zetcombobytext(mostCurrent.activityBA,mostCurrent._cmbgroep,"ALLE");
 };
 };
return "";
}
public static String  _usrbuttons_click() throws Exception{
_executeitem(mostCurrent._usrbuttons._selecteditem());
return "";
}
public static String  _usrbuttonszoeken_click() throws Exception{
_executeitem(mostCurrent._usrbuttonszoeken._selecteditem());
return "";
}
/**
 * Starts a search and returns a wrapper that ExecuteItem waits on; it always completes true, even
 * when nothing was found or the server failed.
 */
public static Common.ResumableSubWrapper  _zoeken() throws Exception{
ResumableSub_Zoeken rsub = new ResumableSub_Zoeken(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Builds the where clause from the user's right, the text, the group and the departments, fetches
 * a batch of twenty with the given columns, adds each row to the list and shows the more button
 * while the server reports rows left. The global busy flag is set for the whole run.
 */
public static class ResumableSub_Zoeken extends BA.ResumableSub {
public ResumableSub_Zoeken(melberix.hardeman.nl.frmzoekartikelen parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmzoekartikelen parent;
melberix.hardeman.nl.cobjecten _ogetobjecten = null;
String[] _oprops = null;
String _ssqlgroep = "";
String _stekst = "";
String _sgroep = "";
melberix.hardeman.nl.cobject _oobj = null;
String _singroepen = "";
melberix.hardeman.nl.cobjecten _omeerobjecten = null;
boolean _bready = false;
melberix.hardeman.nl.cservice _oserv = null;
melberix.hardeman.nl.cobject _oobject = null;
BA.IterableList group13;
int index13;
int groupLen13;
BA.IterableList group23;
int index23;
int groupLen23;
BA.IterableList group81;
int index81;
int groupLen81;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_ogetobjecten = new melberix.hardeman.nl.cobjecten();
_oprops = new String[]{};
_ssqlgroep = "";
parent.mostCurrent._modsupport._gapp._bezig = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 1:
this.state = 6;
// Users with the construction order mutation right get the narrower base clause without the
// categorieid exclusion; all others have categories 5 and 7 left out.
if (parent.mostCurrent._modsupport._gapp._gebruikerheeftrecht(parent.mostCurrent._modmain._rechtmuterenbouwbestellingc)) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_ssqlgroep = "where status=0 and ( voorraadtypeid=1 or isnull(categorieid,0) = 4 ) ";
 if (true) break;

case 5:
this.state = 6;
_ssqlgroep = "where status=0 and isnull(categorieid,0) not in (5,7) and ( voorraadtypeid=1 or isnull(categorieid,0) = 4 ) ";
 if (true) break;

case 6:
this.state = 21;
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._txtoms.getText().equals(""))) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 20;
// A space after the first character splits the text into words that must all appear in the
// description, for example rode bout gives two like conditions. Otherwise one term matches the
// description in part or code or scancode1 exactly; a leading space lands in that branch.
if (parent.mostCurrent._txtoms.getText().indexOf(" ")>0) { 
this.state = 13;
}else {
this.state = 19;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 17;
group13 = parent.mostCurrent._modsupport._stringsplit(parent.mostCurrent.activityBA,parent.mostCurrent._txtoms.getText()," ");
index13 = 0;
groupLen13 = group13.getSize();
this.state = 86;
if (true) break;

case 86:
this.state = 17;
if (index13 < groupLen13) {
this.state = 16;
_stekst = BA.ObjectToString(group13.Get(index13));}
if (true) break;

case 87:
this.state = 86;
index13++;
if (true) break;

case 16:
this.state = 87;
// Each word is wrapped in percent signs and passed through tovalidsqlstring before it joins the
// clause.
_ssqlgroep = _ssqlgroep+" and omschrijving like "+parent.mostCurrent._modsupport._tovalidsqlstring(parent.mostCurrent.activityBA,"%"+_stekst+"%");
 if (true) break;

case 17:
this.state = 20;
 if (true) break;

case 19:
this.state = 20;
_ssqlgroep = _ssqlgroep+" and ( omschrijving like "+parent.mostCurrent._modsupport._tovalidsqlstring(parent.mostCurrent.activityBA,"%"+parent.mostCurrent._txtoms.getText()+"%")+" or code="+parent.mostCurrent._modsupport._tovalidsqlstring(parent.mostCurrent.activityBA,parent.mostCurrent._txtoms.getText())+" or scancode1="+parent.mostCurrent._modsupport._tovalidsqlstring(parent.mostCurrent.activityBA,parent.mostCurrent._txtoms.getText())+") ";
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 40;
// When a group is picked, its code is looked up by matching the spinner text against the group
// descriptions; when several match, the last one wins.
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._cmbgroep.getSelectedItem().equals("ALLE"))) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
_sgroep = "";
if (true) break;

case 26:
this.state = 33;
group23 = parent.mostCurrent._mgroepen._objecten;
index23 = 0;
groupLen23 = group23.getSize();
this.state = 88;
if (true) break;

case 88:
this.state = 33;
if (index23 < groupLen23) {
this.state = 28;
_oobj = (melberix.hardeman.nl.cobject)(group23.Get(index23));}
if (true) break;

case 89:
this.state = 88;
index23++;
if (true) break;

case 28:
this.state = 29;
if (true) break;

case 29:
this.state = 32;
if ( _oobj._getprop("omschrijving")._waarde.equals(parent.mostCurrent._cmbgroep.getSelectedItem())) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
_sgroep = _oobj._getprop("code")._waarde;
 if (true) break;

case 32:
this.state = 89;
 if (true) break;

case 33:
this.state = 34;
_singroepen = "";
if (true) break;

case 34:
this.state = 39;
// HOUT widens the filter to two group codes; any other code is used alone.
if (_sgroep.equals("HOUT")) { 
this.state = 36;
}else {
this.state = 38;
}if (true) break;

case 36:
this.state = 39;
_singroepen = "'KEURHOUT','HOUT'";
 if (true) break;

case 38:
this.state = 39;
_singroepen = parent.mostCurrent._modsupport._tovalidsqlstring(parent.mostCurrent.activityBA,_sgroep);
 if (true) break;

case 39:
this.state = 40;
_ssqlgroep = _ssqlgroep+" and exists (select 1 from hardemanhandel.dbo.artikelen as a where a.artikelhardemanid=artikelenhardeman.id and a.groep in ("+_singroepen+"))";
 if (true) break;

case 40:
this.state = 41;
// Opens the department list with fixed department ids from modsupport; the wood department is
// added for users with that right and the bracket is closed in state 44.
_ssqlgroep = _ssqlgroep+" and afdelingid in ("+BA.NumberToString(parent.mostCurrent._modsupport._afdelingidboutenc)+","+BA.NumberToString(parent.mostCurrent._modsupport._afdelingidpeterc)+","+BA.NumberToString(parent.mostCurrent._modsupport._afdelingidpeter1c)+","+BA.NumberToString(parent.mostCurrent._modsupport._afdelingidpeter2c)+","+BA.NumberToString(parent.mostCurrent._modsupport._afdelingidpeter3c)+","+BA.NumberToString(parent.mostCurrent._modsupport._afdelingidpeter4c);
if (true) break;

case 41:
this.state = 44;
if (parent.mostCurrent._modsupport._gapp._gebruikerheeftrecht(parent.mostCurrent._modmain._rechthoutbestellenc)) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
_ssqlgroep = _ssqlgroep+","+BA.NumberToString(parent.mostCurrent._modsupport._afdelingidhoutc);
 if (true) break;

case 44:
this.state = 45;
_ssqlgroep = _ssqlgroep+") ";
_ssqlgroep = _ssqlgroep+" order by omschrijving asc";
_oprops = new String[]{"Id","Code","Omschrijving","categorieid","AfdelingId","Picture1Datum","ToelichtingOpEenheidAantal","voorraadactueel"};
if (true) break;

case 45:
this.state = 56;
// A more request uses a new collection that asks the server for rows after the ones already held,
// with NrRetrieved set to the current count; for example after one batch it sends 20. A new search
// reuses _mobjecten, clears it and the list, and starts at 0.
if (parent._mbzoekmeer==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 47;
}else {
this.state = 49;
}if (true) break;

case 47:
this.state = 56;
_omeerobjecten = new melberix.hardeman.nl.cobjecten();
_omeerobjecten._initialize(processBA,"artikelenhardeman","artikelhardeman");
_omeerobjecten._initialiseprops(_oprops);
_omeerobjecten._addparameter("xWhereClause",_ssqlgroep);
_omeerobjecten._addparameter("xOpnieuw","N");
_omeerobjecten._addparameter("xDbName","explorer");
_omeerobjecten._addparameter("Batchsize","20");
_omeerobjecten._addparameter("NrRetrieved",BA.NumberToString(parent.mostCurrent._mobjecten._objecten.getSize()));
_ogetobjecten = _omeerobjecten;
 if (true) break;

case 49:
this.state = 50;
if (true) break;

case 50:
this.state = 55;
if (parent.mostCurrent._mobjecten.IsInitialized()) { 
this.state = 52;
}else {
this.state = 54;
}if (true) break;

case 52:
this.state = 55;
parent.mostCurrent._mobjecten._clear();
 if (true) break;

case 54:
this.state = 55;
parent.mostCurrent._mobjecten._initialize(processBA,"artikelenhardeman","artikelhardeman");
 if (true) break;

case 55:
this.state = 56;
parent.mostCurrent._mobjecten._initialiseprops(_oprops);
parent.mostCurrent._mobjecten._addparameter("xWhereClause",_ssqlgroep);
parent.mostCurrent._mobjecten._addparameter("xOpnieuw","J");
parent.mostCurrent._mobjecten._addparameter("xDbName","explorer");
parent.mostCurrent._mobjecten._addparameter("Batchsize","20");
parent.mostCurrent._mobjecten._addparameter("NrRetrieved","0");
_ogetobjecten = parent.mostCurrent._mobjecten;
parent.mostCurrent._customlistview1._clear();
 if (true) break;

case 56:
this.state = 57;
_bready = anywheresoftware.b4a.keywords.Common.False;
_oserv = new melberix.hardeman.nl.cservice();
_oserv._initialize(processBA);
parent.mostCurrent._usrbuttonszoeken._showstatus("Verbinden met server");
// Checks that the service can be reached before requesting data; when it cannot, only the message
// is shown and the list is left as it is.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _oserv._checkserviceavailabe());
this.state = 90;
return;
case 90:
this.state = 57;
_bready = (Boolean) result[0];
if (true) break;

case 57:
this.state = 85;
if (anywheresoftware.b4a.keywords.Common.Not(_bready)) { 
this.state = 59;
}else {
this.state = 61;
}if (true) break;

case 59:
this.state = 85;
parent.mostCurrent._usrbuttonszoeken._showmelding("Geen verbinding");
 if (true) break;

case 61:
this.state = 62;
parent.mostCurrent._usrbuttonszoeken._showstatus("Bezig met ophalen van server");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _ogetobjecten._executeget("retrieve"));
this.state = 91;
return;
case 91:
this.state = 62;
_bready = (Boolean) result[0];
if (true) break;

case 62:
this.state = 84;
// On errors nothing is added and the error text is shown; the more button keeps its previous
// state.
if (_ogetobjecten._errors.getSize()>0) { 
this.state = 64;
}else {
this.state = 66;
}if (true) break;

case 64:
this.state = 84;
parent.mostCurrent._usrbuttonszoeken._showmelding("Server is niet bereikt "+parent.mostCurrent._moderrors._errortekst(parent.mostCurrent.activityBA,_ogetobjecten._errors));
 if (true) break;

case 66:
this.state = 67;
if (true) break;

case 67:
this.state = 70;
group81 = _ogetobjecten._objecten;
index81 = 0;
groupLen81 = group81.getSize();
this.state = 92;
if (true) break;

case 92:
this.state = 70;
if (index81 < groupLen81) {
this.state = 69;
_oobject = (melberix.hardeman.nl.cobject)(group81.Get(index81));}
if (true) break;

case 93:
this.state = 92;
index81++;
if (true) break;

case 69:
this.state = 93;
// New rows are appended to the list in server order; for a more request they are also appended to
// _mobjecten in state 72, so list index and _mobjecten index keep pointing at the same article.
_additem(_oobject);
 if (true) break;

case 70:
this.state = 73;
if (parent._mbzoekmeer==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 72;
}if (true) break;

case 72:
this.state = 73;
parent.mostCurrent._mobjecten._addrange(_ogetobjecten);
 if (true) break;

case 73:
this.state = 78;
// Counts all results held, so a more request that returns nothing still shows the earlier results
// without the nothing found message.
if (parent.mostCurrent._mobjecten._objecten.getSize()==0) { 
this.state = 75;
}else {
this.state = 77;
}if (true) break;

case 75:
this.state = 78;
parent.mostCurrent._usrbuttonszoeken._showmelding("Niets gevonden");
 if (true) break;

case 77:
this.state = 78;
parent.mostCurrent._usrbuttonszoeken._showstatus("");
 if (true) break;

case 78:
this.state = 83;
// _allretrieved comes from the fetched batch; only while it is false does the more button show and
// ReachEnd load the next batch.
if (_ogetobjecten._allretrieved) { 
this.state = 80;
}else {
this.state = 82;
}if (true) break;

case 80:
this.state = 83;
parent.mostCurrent._usrbuttonszoeken._getbutton("meer").setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 82:
this.state = 83;
parent.mostCurrent._usrbuttonszoeken._getbutton("meer").setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 83:
this.state = 84;
 if (true) break;

case 84:
this.state = 85;
 if (true) break;

// Reached on every path, so the busy flag is always cleared and the list's default text background
// is set before the result is returned.
case 85:
this.state = -1;
parent.mostCurrent._customlistview1._defaulttextbackgroundcolor = parent.mostCurrent._moduisupport._kleurdisabledc;
parent.mostCurrent._modsupport._gapp._bezig = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;
}
    }
}
}
public static void  _complete(boolean _firsttime) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
}
