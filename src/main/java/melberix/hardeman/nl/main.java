/*
 * Runs the app's start screen as an Android activity on top of the B4A runtime. onCreate creates
 * the process-wide BA context once, then WaitForLayout polls until the root layout has a size;
 * afterFirstLayout then raises the globals, activity_create and activity_resume events into the
 * handlers further down. The Activity_Create state machine loads the layout, migrates and reads
 * the local settings database, and checks the server, app version, device registration and rights
 * before it builds the button menu. Button clicks go through _usrbuttons_click to _executeitem,
 * which maps the caption text to a screen or a submenu. The static mostCurrent and processBA are
 * shared by every handler, and mostCurrent is null while the activity is paused.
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
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	/**
	 * Live instance that the static handlers reach through mostCurrent._activity and
	 * mostCurrent.activityBA. onCreate and onResume set it, and onPause clears it unless dontPause
	 * is set, so a null value means this screen is not in the foreground.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has been measured, and reset to false in each onCreate.
	 * It stops later posts of the poll from running afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as FirstTime to activity_create and cleared right after the first raise.
	 * Activity_Create uses it to do the database check and migration only once per process.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals, so the process globals of every module are reset only once
     * per process and not on each recreate of the activity.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA context, created by the first onCreate and reused by later instances. Every
	 * static handler here raises events and awaits resumable subs through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes that
     * instance, so at most one live main is kept. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause only raises activity_pause and leaves the activity marked as running with
     * mostCurrent intact.
     */
    public static boolean dontPause;
    /**
     * Lazily cached result of subExists for the key handlers, looked up on the first key event and
     * reused after that. A null value means it has not been looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
	
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is null only for the first instance in the process. Event subs are loaded and
        // the display density is stored only then, because the context outlives single activities.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "melberix.hardeman.nl", "melberix.hardeman.nl.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// A recreated instance closes the old one that onPause left in previousOne, unless
			// that reference was collected or is this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity stays marked as paused until afterFirstLayout clears the flag, so nothing
        // treats it as running while its layout is not measured yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Must come before setContentView, because Android rejects requestFeature once the content
        // has been set.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Drops the previous instance's activity context. afterFirstLayout puts the new one in
		// place.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
	    WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here, 5 ms later, only when the starter helper returns true.
        // wl is also handed to the helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout reports a width, then fixes the layout size
	 * and calls afterFirstLayout. It does nothing once afterFirstLayout is set or while no
	 * instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the layout yet, so building views now
			// would make every percentage-based size zero.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured pixel size, so the percentage sizes computed
			// later stay fixed.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation. It builds the activity-level BA, runs the process and activity
	 * globals, raises activity_create and then activity_resume, and finally asks for the options
	 * menu to be rebuilt.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become mostCurrent during the layout wait. This older one then
        // builds nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "melberix.hardeman.nl", "melberix.hardeman.nl.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views that the new layout and the menu buttons
        // create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity first, and the activity wrapper
        // is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melberix.hardeman.nl.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist before _globals and activity_create run, because the create
        // handler reads module fields such as _modsupport and _modmain.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Activity_Create may start another activity, for example the registration screen, which
		// can replace mostCurrent. The resume part is then skipped for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Options menu rebuild, called through reflection on API 11 and later, so items added
        // during activity_create appear. Failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects the menu items that onCreateOptionsMenu turns into Android menu entries. The list
	 * is created on the first add.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. onOptionsItemSelected then routes android.R.id.home to it.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
		// A hook that returns true takes over the menu completely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Without any added items this returns false, and Android then shows no options menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // The action bar call is made through reflection on API 11 and later, and only for
            // items flagged addToBar.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul. A click then raises "<name>_click" with
			// the item title as the sender.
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
	/**
	 * Binds one menu item to its lowercased event name and reports every click as handled.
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
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Runs the activity_keypress handler for one key code. It reports true when the handler
     * returned true or nothing. A false result for the back key finishes the activity itself.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
    	public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result means the handler returned nothing, and that is treated as consuming
			// the key.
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
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed at once and handled in a post, so the
			// handler runs after the key dispatch ends. Other keys run synchronously and fall back
			// to Android when the handler returns false.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Looked up only on the first key-up, then reused. A true or missing result from
		// activity_keyup consumes the key.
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
		// Stores the new intent so that GetStartingIntent, used by _gedeeldebestandenverwerkt on
		// resume, sees the latest shared content.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause during the layout wait
        // raises nothing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) 
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks the context as paused and clears mostCurrent. static handlers
        // then see that no instance is live.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is paused but not finishing is remembered, so a later onCreate can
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
        // Resume is posted rather than raised here, so it runs after onResume returns.
        // ResumeMessage checks again that this is still the current instance.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted by onResume. It holds only a weak reference and raises activity_resume only if that
     * activity is still mostCurrent when the post runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // setActivityPaused or the log may lead to a switch of instance, so mostCurrent is
            // checked again before the event is raised.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result first goes to processBA, which delivers it to whatever waits on it. The hook
		// then gets only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        
	}
    /**
     * Raises the "globals" sub, which runs _globals below and recreates the per-activity objects.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, with a boolean that is true when
        // that grant result is 0. The events are raised from a different thread.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    /**
     * True when this screen or any of the listed screens currently has a mostCurrent instance. It
     * evaluates every operand.
     */
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null | frmartikel.mostCurrent != null | frmartikelmonteurbestellen.mostCurrent != null
                | frmbarcode.mostCurrent != null | frmfileviewer.mostCurrent != null | frmfotoview.mostCurrent != null
                | frmhelp.mostCurrent != null | frminstellingen.mostCurrent != null
                | frminternebestelling.mostCurrent != null | frmpickitem.mostCurrent != null
                | frmpicklist.mostCurrent != null | frmregistreer.mostCurrent != null
                | frmscanartikelen.mostCurrent != null | frmscanbarcode.mostCurrent != null
                | frmscantekst.mostCurrent != null | frmstapelafmelden.mostCurrent != null
                | frmtransportaanmelden.mostCurrent != null | frmverkoop.mostCurrent != null
                | frmvoorraadmutatie.mostCurrent != null | frmzetwerkbestelling.mostCurrent != null
                | frmzoekartikelen.mostCurrent != null | frmzoekenalgemeen.mostCurrent != null
                | frmzoekinternebestellingen.mostCurrent != null | frmzoekklanten.mostCurrent != null
                | frmzoekorders.mostCurrent != null | frmzoektransporten.mostCurrent != null;
    }


public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Button panel that shows the menu captions. Its clicks arrive as _usrbuttons_click, and _globals
 * recreates it on each create.
 */
public ubuttons _usrbuttons = null;
public utitlebar _usrtitle = null;
public static anywheresoftware.b4a.phone.Phone _phone = null;
/**
 * Set while the "no rights" label from _maakhoofdmenu is on screen, so a later rebuild can remove
 * that label again.
 */
public static boolean _mbgeenrechten = false;
/**
 * Becomes true only at the end of a complete Activity_Create. Until then Activity_Resume returns
 * at once.
 */
public static boolean _mbinitialized = false;
/**
 * Captions that _maakhoofdmenu moves out of an overfull main menu. _maakoverigmenu shows them.
 */
public anywheresoftware.b4a.objects.collections.List _msoverigopties = null;
/**
 * The last starting intent whose shared URIs were read, so the same share is not imported twice.
 */
public static anywheresoftware.b4a.objects.IntentWrapper _oldintent = null;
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
/**
 * Starts the Activity_Create state machine. It runs synchronously up to the first WaitFor and then
 * continues on each "complete" callback.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Coroutine for Activity_Create. Each case sets the next state and breaks to loop. A WaitFor saves
 * the state and returns, and resume is called again with the awaited value, which cases 112 to 120
 * store before they jump back. Exceptions go to catchState, and a catchState of 0 rethrows.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
/**
 * The start method passes null, so every step reaches the activity through the static mostCurrent
 * instead.
 */
main parent;
boolean _firsttime;
boolean _bsaveinstellingen = false;
String _sdbversie = "";
csql _osql = null;
boolean _bready = false;
cservice _oserv = null;
boolean _result = false;
boolean _bcheckandroidid = false;
String _smelding = "";
creturnvalue _oreturn = null;
boolean _bcomplete = false;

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
// State 110 is the catch for the whole body and 111 is the normal end. Inner try blocks change
// catchState and restore 110 when they close.
this.state = 111;
this.catchState = 110;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 110;
_bsaveinstellingen = false;
// Keeps Activity_Resume inert while this setup runs. It turns true only at state 104.
_mbinitialized = false;
mostCurrent._modsupport._gapp._showinstellingenviatoolbar /*boolean*/  = true;
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
mostCurrent._usrbuttons._initialiseer /*String*/ (false);
// UI settings are applied to the whole activity panel right after the layout loads, and again at
// state 96 after the menu buttons exist.
mostCurrent._moduisupport._pasuiinstellingentoe /*String*/ (mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Melberix"));
mostCurrent._usrtitle._settitle /*String*/ ("Melberix");
if (true) break;

case 4:
this.state = 21;
// The database name, version check and migration run only on the first create in the process.
// Later creates jump straight to state 21.
if (_firsttime) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
mostCurrent._modsupport._gapp._databasenaam /*String*/  = "melberix.db";
mostCurrent._modsupport._gapp._checkdatabaseversie /*String*/ ();
_sdbversie = "";
_sdbversie = mostCurrent._modsupport._gapp._getdbversie /*String*/ ();
if (true) break;

case 7:
this.state = 16;
// Only version "1.0" is migrated. It gets the SysteemBerichten table and the stored version
// becomes "1.1". Any other version skips ahead to state 16.
if ((_sdbversie).equals("1.0")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
// A failing migration step goes to state 14, which only logs the message and continues. The
// startup is not aborted.
this.catchState = 14;
this.state = 12;
if (true) break;

case 12:
this.state = 15;
this.catchState = 14;
_osql = new csql();
_osql._initialize /*String*/ (processBA);
_osql._executesql /*String*/ ("CREATE TABLE SysteemBerichten (Id INTEGER NOT NULL, MutatieDatum INTEGER NOT NULL, MutatieOmschrijving TEXT NOT NULL, MutatieSoort INTEGER NOT NULL, PRIMARY KEY(Id AUTOINCREMENT))");
_osql._executesql /*String*/ ("update systeeminstellingen set waarde = '1.1' where label='DBVERSIE'");
_sdbversie = "1.1";
if (true) break;

case 14:
this.state = 15;
this.catchState = 110;
anywheresoftware.b4a.keywords.Common.LogImpl("0131097",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
if (true) break;

case 15:
this.state = 16;
this.catchState = 110;
if (true) break;

case 16:
this.state = 17;
// The database is opened just for reading the settings and for the development override, and it is
// closed again at state 20.
mostCurrent._modsupport._gapp._opendatabase /*String*/ ();
mostCurrent._modsupport._gapp._retrieveinstellingen /*String*/ ();
if (true) break;

case 17:
this.state = 20;
// In a development build the SERVICE setting is overwritten with a fixed service address each
// time.
if (mostCurrent._modsupport._gapp._ontwikkeling /*boolean*/ ) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
mostCurrent._modsupport._gapp._setinstellingbylabel /*String*/ ("SERVICE","http://203.0.113.8:9000");
if (true) break;

case 20:
this.state = 21;
mostCurrent._modsupport._gapp._closedatabase /*String*/ ();
if (true) break;

case 21:
this.state = 22;
_bsaveinstellingen = false;
// Runs on every create. It adds the listed settings with their default values when they are
// missing, so later getinstelling calls find them.
mostCurrent._modsupport._gapp._createinstellingifnotexists /*String*/ (mostCurrent._modsupport._instellingrechtenc /*String*/ ,"");
mostCurrent._modsupport._gapp._createinstellingifnotexists /*String*/ ("LAATSTGEBRUIKTEVERSIE","0");
mostCurrent._modsupport._gapp._createinstellingifnotexists /*String*/ ("android.permission.READ_EXTERNAL_STORAGE","N");
mostCurrent._modsupport._gapp._createinstellingifnotexists /*String*/ ("android.permission.CAMERA","N");
if (true) break;

case 22:
this.state = 37;
this.catchState = 36;
this.state = 24;
if (true) break;

case 24:
this.state = 25;
this.catchState = 36;
if (true) break;

case 25:
this.state = 34;
// An empty LAATSTEORDERNR is created as an empty setting. A numeric one is parsed through Double
// and stored as a long, so "1234" becomes 1234. Any other text leaves the stored order number
// unchanged.
if (mostCurrent._modsupport._isniets /*boolean*/ (mostCurrent.activityBA,mostCurrent._modsupport._gapp._getinstelling /*String*/ ("LAATSTEORDERNR"))) { 
this.state = 27;
}else {
this.state = 29;
}
if (true) break;

case 27:
this.state = 34;
mostCurrent._modsupport._gapp._createinstellingifnotexists /*String*/ ("LAATSTEORDERNR","");
if (true) break;

case 29:
this.state = 30;
if (true) break;

case 30:
this.state = 33;
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._modsupport._gapp._getinstelling /*String*/ ("LAATSTEORDERNR"))) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
mostCurrent._modmain._gappmagazijn /*cappmagazijn*/ ._laatsteordernr /*long*/  = (long)(Double.parseDouble(mostCurrent._modsupport._gapp._getinstelling /*String*/ ("LAATSTEORDERNR")));
if (true) break;

case 33:
this.state = 34;
if (true) break;

case 34:
this.state = 37;
if (true) break;

// Failures in the order-number block are only logged, and the catch returns to the outer state
// 110.
case 36:
this.state = 37;
this.catchState = 110;
anywheresoftware.b4a.keywords.Common.LogImpl("0131124",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
if (true) break;

case 37:
this.state = 38;
this.catchState = 110;
_bready = false;
_oserv = new cservice();
_oserv._initialize /*String*/ (processBA);
// Sets the timeout the service uses for its availability check, before it is started.
_oserv._timeoutcheckavailable /*long*/  = 20000;
// Awaits the availability check. State 112 puts the Boolean result in _bready and continues at
// state 38.
Common.WaitFor("complete", processBA, this, (_oserv._checkserviceavailabe /*anywheresoftware.b4j.object.JavaObject*/ ()));
this.state = 112;
return;

case 38:
this.state = 79;
// Without a connection the status shows "Geen verbinding" and the sub ends. _mbinitialized stays
// false, so Activity_Resume also does nothing.
if (Common.Not(_bready)) { 
this.state = 40;
}else {
this.state = 42;
}
if (true) break;

case 40:
this.state = 79;
mostCurrent._usrbuttons._showmelding /*String*/ ("Geen verbinding");
if (true) return ;
 if (true) break;

case 42:
this.state = 43;
mostCurrent._usrbuttons._showstatus /*String*/ ("Zoek nieuwe versie");
if (true) break;

case 43:
this.state = 60;
// Store-installed and development builds only block an outdated version with a message and a store
// link. Other installs go to state 51, which can start the APK install itself.
if (mostCurrent._modsupport._gapp._isappfromgoogleplay /*boolean*/ ("") || mostCurrent._modsupport._gapp._ontwikkeling /*boolean*/ ) { 
this.state = 45;
}else {
this.state = 51;
}
if (true) break;

case 45:
this.state = 46;
_oserv._installeernieuweversie /*boolean*/  = false;
Common.WaitFor("complete", processBA, this, (_oserv._checkversionapk /*anywheresoftware.b4j.object.JavaObject*/ ()));
this.state = 113;
return;

case 46:
this.state = 49;
// When the version check succeeded and a newer version is flagged, the no-rights screen explains
// the update and the startup stops.
if (_bready && _oserv._installeernieuweversie /*boolean*/ ) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
_initializecontrolsgeenrechten("U gebruikt een verouderde versie van de App; update de App of verwijder deze en installeer opnieuw. Dat is mogelijk via klik op https://play.google.com/store/apps/details?id="+mostCurrent._modsupport._gapp._getpackagename /*String*/ ());
if (true) return ;
 if (true) break;

case 49:
this.state = 60;
if (true) break;

case 51:
this.state = 52;
_oserv._installeernieuweversie /*boolean*/  = false;
Common.WaitFor("complete", processBA, this, (_oserv._checkversionapk /*anywheresoftware.b4j.object.JavaObject*/ ()));
this.state = 114;
return;

case 52:
this.state = 59;
// For a sideloaded install a newer version first needs storage and install permission from
// _checkinstallationrequirements. Only if it returns true is the install intent sent. The startup
// then goes on at state 60.
if (_bready && _oserv._installeernieuweversie /*boolean*/ ) { 
this.state = 54;
}if (true) break;

case 54:
this.state = 55;
Common.WaitFor("complete", processBA, this, (_checkinstallationrequirements()));
this.state = 115;
return;

case 55:
this.state = 58;
if (_result) { 
this.state = 57;
}if (true) break;

case 57:
this.state = 58;
mostCurrent._modsupport._sendinstallintent /*String*/ (mostCurrent.activityBA);
if (true) break;

case 58:
this.state = 59;
if (true) break;

case 59:
this.state = 60;
if (true) break;

case 60:
this.state = 61;
anywheresoftware.b4a.keywords.Common.LogImpl("0131159","Android Id: "+mostCurrent._modsupport._gapp._androidid /*String*/ ,0);
// Always true, so the device registration check at state 63 always runs.
_bcheckandroidid = true;
if (true) break;

case 61:
this.state = 74;
if (_bcheckandroidid) { 
this.state = 63;
}if (true) break;

case 63:
this.state = 64;
Common.WaitFor("complete", processBA, this, (_oserv._getinstellingenbyandroidid /*anywheresoftware.b4j.object.JavaObject*/ ()));
this.state = 116;
return;

case 64:
this.state = 69;
// An empty message means the device is known and the settings are marked for saving. Any message
// closes this screen and opens the registration screen with that text, and this sub stops.
if ((_smelding).equals("")) { 
this.state = 66;
}else {
this.state = 68;
}
if (true) break;

case 66:
this.state = 69;
_bsaveinstellingen = true;
if (true) break;

case 68:
this.state = 69;
mostCurrent._activity.Finish();
mostCurrent._frmregistreer._melding /*String*/  = _smelding;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmregistreer.getObject()));
if (true) return;

case 69:
this.state = 70;
// Reports the device id, the app label and the user id to the server as an XML action. State 117
// stores the returned creturnvalue.
Common.WaitFor("complete", processBA, this, (_oserv._saveactie /*anywheresoftware.b4j.object.JavaObject*/ ("systeem","execute","<systeem><androidid>"+mostCurrent._modsupport._gapp._androidid /*String*/ +"</androidid><app>"+mostCurrent._modsupport._gapp._getapplicationlabel /*String*/ ()+"</app><gebruikerid>"+BA.NumberToString(mostCurrent._modsupport._gapp._gebruikerid /*long*/ )+"</gebruikerid></systeem>")));
this.state = 117;
return;

case 70:
this.state = 73;
// A server error during that report shows its error text on the no-rights screen and stops the
// startup.
if (_oreturn._error /*boolean*/ ) { 
this.state = 72;
}if (true) break;

case 72:
this.state = 73;
_initializecontrolsgeenrechten(_oreturn._errortekst /*String*/ );
if (true) return ;
 if (true) break;

case 73:
this.state = 74;
if (true) break;

case 74:
this.state = 75;
// Loads the user's rights from the server. _bready now holds this result, and the rights checks
// and the menu below depend on it.
Common.WaitFor("complete", processBA, this, (_oserv._retrieverechten /*anywheresoftware.b4j.object.JavaObject*/ ()));
this.state = 118;
return;

case 75:
this.state = 78;
if (Common.Not(_bready)) { 
this.state = 77;
}if (true) break;

case 77:
this.state = 78;
_initializecontrolsgeenrechten("Geen verbinding met server, probeer het later nog eens");
if (true) return ;
 if (true) break;

case 78:
this.state = 79;
if (true) break;

case 79:
this.state = 90;
// Only with the rights loaded and the zetwerk ordering right is the last used version compared.
// For example, a stored "0" against version code 5 stores "5" and marks the settings for saving.
if (_bready) { 
this.state = 81;
}if (true) break;

case 81:
this.state = 82;
if (true) break;

case 82:
this.state = 89;
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtzetwerkbestellenc /*String*/ )) { 
this.state = 84;
}if (true) break;

case 84:
this.state = 85;
if (true) break;

case 85:
this.state = 88;
if (Double.parseDouble(mostCurrent._modsupport._gapp._getinstelling /*String*/ ("LAATSTGEBRUIKTEVERSIE"))<mostCurrent._modsupport._gapp._getversioncode /*int*/ ()) { 
this.state = 87;
}if (true) break;

case 87:
this.state = 88;
_bsaveinstellingen = true;
mostCurrent._modsupport._gapp._setinstellingbylabel /*String*/ ("LAATSTGEBRUIKTEVERSIE",BA.NumberToString(mostCurrent._modsupport._gapp._getversioncode /*int*/ ()));
if (true) break;

case 88:
this.state = 89;
if (true) break;

case 89:
this.state = 90;
if (true) break;

case 90:
this.state = 93;
// All changes flagged in the steps above are saved in a single call.
if (_bsaveinstellingen) { 
this.state = 92;
}if (true) break;

case 92:
this.state = 93;
mostCurrent._modsupport._gapp._saveinstellingen /*String*/ ();
if (true) break;

case 93:
this.state = 96;
if (_bready) { 
this.state = 95;
}if (true) break;

case 95:
this.state = 96;
// Loads the objects the menu needs, for now the cart for users with the internal ordering right.
// State 119 puts the result back into _bready.
Common.WaitFor("complete", processBA, this, (_initialiseobjects()));
this.state = 119;
return;

case 96:
this.state = 97;
// Builds the main menu from the rights. It runs even when _bready is false, and then the rights
// checks decide what is shown.
_initialisecontrols();
mostCurrent._moduisupport._pasuiinstellingentoe /*String*/ (mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))));
if (true) break;

case 97:
this.state = 100;
if (_bready) { 
this.state = 99;
}if (true) break;

case 99:
this.state = 100;
// Buttons are disabled during the message sync and enabled again at state 120 once it completes.
mostCurrent._usrbuttons._setenabled /*String*/ (false);
Common.WaitFor("complete", processBA, this, (mostCurrent._modsupport._gapp._synchroniseersysteemberichten /*anywheresoftware.b4j.object.JavaObject*/ (mostCurrent._usrbuttons)));
this.state = 120;
return;

case 100:
this.state = 101;
mostCurrent._usrbuttons._showstatus /*String*/ ("");
if (true) break;

case 101:
this.state = 104;
// Starts the barcode scan service unless its broadcast receiver is already active.
if (Common.Not(mostCurrent._modmain._gappmagazijn /*cappmagazijn*/ ._broadcastreceiveractive /*boolean*/ )) { 
this.state = 103;
}if (true) break;

case 103:
this.state = 104;
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._scanbarcode.getObject()));
if (true) break;

case 104:
this.state = 105;
// From here on Activity_Resume does its refresh work.
_mbinitialized = true;
if (true) break;

case 105:
this.state = 108;
// Imports any images shared through the starting intent. When some were imported it has already
// opened the order screen with them.
if (Common.Not(_gedeeldebestandenverwerkt())) { 
this.state = 107;
}if (true) break;

case 107:
this.state = 108;
if (true) break;

case 108:
this.state = 111;
if (true) break;

// Any exception not caught by an inner block ends the startup here and is shown to the user
// through handleerror with the display flag.
case 110:
this.state = 111;
this.catchState = 0;
mostCurrent._moderrors._handleerror /*String*/ (mostCurrent.activityBA,"Activity_create"+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),mostCurrent._moderrors._displayerrorc /*String*/ );
if (true) break;

case 111:
this.state = -1;
this.catchState = 0;
if (true) break;

case 112:
this.state = 38;
_bready = (Boolean) result[0];
if (true) break;

case 113:
this.state = 46;
_bready = (Boolean) result[0];
if (true) break;

case 114:
this.state = 52;
_bready = (Boolean) result[0];
if (true) break;

case 115:
this.state = 55;
_result = (Boolean) result[0];
if (true) break;

case 116:
this.state = 64;
_smelding = (String) result[0];
if (true) break;

case 117:
this.state = 70;
_oreturn = (creturnvalue) result[0];
if (true) break;

case 118:
this.state = 75;
_bready = (Boolean) result[0];
if (true) break;

case 119:
this.state = 96;
_bready = (Boolean) result[0];
if (true) break;

case 120:
this.state = 100;
_bcomplete = (Boolean) result[0];
mostCurrent._usrbuttons._setenabled /*String*/ (true);
if (true) break;

            }
        }
        catch (Exception e) {
            // A catchState of 0 means no try block is active, so the exception goes to the caller.
            // Otherwise the state machine jumps to the handler state with the exception stored for
            // LastException.
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Nothing needs to be kept or released when this activity pauses.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Starts the Activity_Resume coroutine, which runs until its message sync awaits.
 */
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * Refreshes shared state each time the main screen returns to the front. It does nothing until
 * Activity_Create has finished. Errors are handled with the flag that does not display them.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(main parent) {
this.parent = parent;
}
main parent;
boolean _bcomplete = false;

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
this.state = 13;
this.catchState = 12;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 12;
if (true) break;

case 4:
this.state = 7;
// While the first create is still running, or after it stopped early, _mbinitialized is false and
// the resume does nothing.
if (Common.Not(_mbinitialized)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) return ;
 if (true) break;

case 7:
this.state = 10;
if (Common.Not(mostCurrent._modmain._gappmagazijn /*cappmagazijn*/ ._broadcastreceiveractive /*boolean*/ )) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._scanbarcode.getObject()));
if (true) break;

case 10:
this.state = 13;
// Returning to the main screen ends any article selection and forgets the last stock mutation and
// customer, so the next screen starts clean.
mostCurrent._modmain._gappmagazijn /*cappmagazijn*/ ._artikelselectiemode /*String*/  = "";
mostCurrent._modmain._gappmagazijn /*cappmagazijn*/ ._laatstevoorraadmutatie /*cvoorraadmutatie*/ ._clear /*String*/ ();
mostCurrent._modmain._gappmagazijn /*cappmagazijn*/ ._laatsteklant /*cklant*/ ._clear /*String*/ ();
// Refreshes the cart indicator in the title bar.
mostCurrent._modmain._bijwerkenwinkelwagen /*String*/ (mostCurrent.activityBA,mostCurrent._usrtitle);
// Shares that arrive while the app is already open are picked up here. _geturisfromstartingintent
// skips an intent it has already handled.
_gedeeldebestandenverwerkt();
// State 14 stores the sync result and ends the sub.
Common.WaitFor("complete", processBA, this, (mostCurrent._modsupport._gapp._synchroniseersysteemberichten /*anywheresoftware.b4j.object.JavaObject*/ (mostCurrent._usrbuttons)));
this.state = 14;
return;

case 12:
this.state = 13;
this.catchState = 0;
mostCurrent._moderrors._handleerror /*String*/ (mostCurrent.activityBA,"Activity_Resume"+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),mostCurrent._moderrors._notdisplayerrorc /*String*/ );
if (true) break;

case 13:
this.state = -1;
this.catchState = 0;
if (true) break;

case 14:
this.state = 13;
_bcomplete = (Boolean) result[0];
if (true) break;
			}
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
    }
}
/**
 * Awaitable check of what a sideloaded APK install needs. It returns a wrapper that callers
 * WaitFor, and it completes with true or false.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _checkinstallationrequirements() throws Exception{
ResumableSub_CheckInstallationRequirements rsub = new ResumableSub_CheckInstallationRequirements(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Checks the conditions in order: writable external storage, then on API 26 and later the
 * permission to install packages, then the older non-market setting. The first failing condition
 * decides the result.
 */
public static class ResumableSub_CheckInstallationRequirements extends BA.ResumableSub {
public ResumableSub_CheckInstallationRequirements(main parent) {
this.parent = parent;
}
main parent;
anywheresoftware.b4a.objects.IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
 if (true) break;

case 1:
this.state = 10;
// Missing storage shows a message and completes with false.
if (File.getExternalWritable()==false) { 
this.state = 3;
}else if (Phone.getSdkVersion()>=26 && mostCurrent._modsupport._canrequestpackageinstalls /*boolean*/ (mostCurrent.activityBA)==false) { 
this.state = 5;
}else if (Common.Not(mostCurrent._modsupport._checknonmarketappsenabled /*boolean*/ (mostCurrent.activityBA,_phone))) { 
this.state = 7;
}else {
this.state = 9;
}
if (true) break;

case 3:
this.state = 10;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Storage card not available. Make sure that your device is not connected in USB storage mode."),BA.ObjectToCharSequence(""),processBA);
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,false);return;}
 if (true) break;

case 5:
this.state = 10;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Geef toestemming om apps te installeren."),BA.ObjectToCharSequence(""),processBA);
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// The data URI "package:<name>" makes the settings screen open for this app's own install
// permission.
_in.Initialize("android.settings.MANAGE_UNKNOWN_APP_SOURCES","package:"+anywheresoftware.b4a.keywords.Common.Application.getPackageName());
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
// wait until the user returns from the settings screen
anywheresoftware.b4a.keywords.Common.WaitFor("activity_resume", processBA, this, null);
this.state = 11;
return;

case 7:
this.state = 10;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Please enable installation of non-market applications."+"\n"+"Under Settings - Security - Unknown sources"+"\n"+"Or Settings - Applications - Unknown sources"),BA.ObjectToCharSequence(""),processBA);
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,false);return;}
 if (true) break;

case 9:
this.state = 10;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,true);return;}
 if (true) break;

case 10:
this.state = -1;
if (true) break;

// Back from the settings screen. The result is whatever permission the user has now given.
case 11:
this.state = 10;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,mostCurrent._modsupport._canrequestpackageinstalls /*boolean*/ (mostCurrent.activityBA));return;}
 if (true) break;

            }
        }
    }

}
/**
 * Entry point for every menu button. It starts the ExecuteItem coroutine with the clicked caption.
 */
public static void  _executeitem(String _xid) throws Exception{
ResumableSub_ExecuteItem rsub = new ResumableSub_ExecuteItem(null,_xid);
rsub.resume(processBA, null);
}
/**
 * Maps a button caption to its action, such as starting a screen after setting its mode fields or
 * rebuilding the button panel as a submenu. Only the two tool lists await a server call first.
 */
public static class ResumableSub_ExecuteItem extends BA.ResumableSub {
public ResumableSub_ExecuteItem(main parent,String _xid) {
this.parent = parent;
this._xid = _xid;
}
main parent;
String _xid;
cobjecten _oobjecten = null;
String[] _oprops = null;
boolean _bready = false;
anywheresoftware.b4a.objects.collections.Map _olist = null;
cproperty _oinstelling = null;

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
this.state = 70;
// switchObjectToInt returns the index of _xid in the list. For example "Zoek artikelen" is index
// 19, which shares state 47 with "Bestel artikelen". A caption that is not listed leaves state at
// 70 and ends without an action.
switch (BA.switchObjectToInt(_xid,"Aanmelden transport","Artikelen pakken buiten kast","Klaarzetten pakket","Afmelden","Gereedschap","Alle gereedschap","Geleend gereedschap","Zoeken","terug","Melberix Intern","Uitgaand, afboeken","Pakket meenemen","Winkelwagen","Verkoop Handelsorder","Zetwerk bestellen","Hout bestellen","Klanten","Artikelen","Bestel artikelen","Zoek artikelen","Instellingen","Leveren Intern","Scannen","Nieuw artikel","Transporten","Zoek transporten","Zoek aangemelde transporten","Interne bestellingen","Laatste bestellingen","Los artikel (retour)","Inkooporder","Help","Overig")) {
case 0: {
this.state = 3;
break;
}
case 1: {
this.state = 5;
break;
}
case 2: {
this.state = 7;
break;
}
case 3: {
this.state = 9;
break;
}
case 4: {
this.state = 11;
break;
}
case 5: {
this.state = 13;
break;
}
case 6: {
this.state = 19;
break;
}
case 7: {
this.state = 25;
break;
}
case 8: {
this.state = 27;
break;
}
case 9: {
this.state = 29;
break;
}
case 10: {
this.state = 31;
break;
}
case 11: {
this.state = 33;
break;
}
case 12: {
this.state = 35;
break;
}
case 13: {
this.state = 37;
break;
}
case 14: {
this.state = 39;
break;
}
case 15: {
this.state = 41;
break;
}
case 16: {
this.state = 43;
break;
}
case 17: {
this.state = 45;
break;
}
case 18:
case 19: {
this.state = 47;
break;
}
case 20: {
this.state = 49;
break;
}
case 21: {
this.state = 51;
break;
}
case 22: {
this.state = 53;
break;
}
case 23: {
this.state = 55;
break;
}
case 24:
case 25:
case 26: {
this.state = 57;
break;
}
case 27: {
this.state = 59;
break;
}
case 28: {
this.state = 61;
break;
}
case 29: {
this.state = 63;
break;
}
case 30: {
this.state = 65;
break;
}
case 31: {
this.state = 67;
break;
}
case 32: {
this.state = 69;
break;
}
}
if (true) break;

case 3:
this.state = 70;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmtransportaanmelden.getObject()));
 if (true) break;

case 5:
this.state = 70;
// Screens are started after their static mode field is set, so the started screen reads which
// order flow it serves.
mostCurrent._frmzoekorders._mode /*String*/  = mostCurrent._modmain._schermmodezoekordersvoorklaarzettenbuitenkastc /*String*/ ;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmzoekorders.getObject()));
 if (true) break;

case 7:
this.state = 70;
mostCurrent._frmzoekorders._mode /*String*/  = mostCurrent._modmain._schermmodezoekordersvoorklaarzettenc /*String*/ ;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmzoekorders.getObject()));
 if (true) break;

case 9:
this.state = 70;
mostCurrent._frmzoekorders._mode /*String*/  = mostCurrent._modmain._schermmodezoekordersvoorafmeldenc /*String*/ ;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmzoekorders.getObject()));
 if (true) break;

case 11:
this.state = 70;
_maaklenenmenu();
 if (true) break;

case 13:
this.state = 14;
_oobjecten = new cobjecten();
_oprops = new String[(int) (0)];
java.util.Arrays.fill(_oprops,"");
_oprops = new String[]{"machinenr","merk","uitgeleendoms"};
// Builds a query for machines with three display columns and captions, filtered by the parameters
// below. State 71 stores the result and continues at state 14.
_oobjecten._initialize /*String*/ (processBA,"machines","machine");
_oobjecten._initialiseprops /*String*/ (_oprops);
_oobjecten._getprop /*cproperty*/ ("machinenr")._omschrijving /*String*/  = "Nr";
_oobjecten._getprop /*cproperty*/ ("merk")._omschrijving /*String*/  = "merk";
_oobjecten._getprop /*cproperty*/ ("uitgeleendoms")._omschrijving /*String*/  = "uitgeleend";
// The filter is sent to the server as a where-clause fragment that contains the department id
// constant.
_oobjecten._addparameter /*String*/ ("xWhere","and machinegroepid=21 and afdelingid="+BA.NumberToString(mostCurrent._modsupport._afdelingidboutenc /*int*/ )+" and isnull(status,0)=0");
_oobjecten._addparameter /*String*/ ("xOrderBy","");
_oobjecten._addparameter /*String*/ ("xInclusiefGehuurd","J");
_oobjecten._addparameter /*String*/ ("xClear","J");
Common.WaitFor("complete", processBA, this, (_oobjecten._executeget /*anywheresoftware.b4j.object.JavaObject*/ ("retrievebywhereclause")));
this.state = 71;
return;

case 14:
this.state = 17;
// The generic search screen opens only when the query reported no errors, with the clicked caption
// as its title and the loaded objects.
if (_oobjecten._errors.getSize()==0) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
mostCurrent._frmzoekenalgemeen._caption /*String*/  = _xid;
mostCurrent._frmzoekenalgemeen._objecten /*cobjecten*/  = _oobjecten;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmzoekenalgemeen.getObject()));
 if (true) break;

case 17:
this.state = 70;
 if (true) break;

case 19:
this.state = 20;
_oobjecten = new cobjecten();
_oprops = new String[(int) (0)];
java.util.Arrays.fill(_oprops,"");
_oprops = new String[]{"datumuitgeleend","uitgeleendbetreftoms","uitgeleendaanoms"};
// Query for lent tools, filtered by the user's team id and employee id. State 72 continues at
// state 20.
_oobjecten._initialize /*String*/ (processBA,"machineuitleningen","machineuitlening");
_oobjecten._initialiseprops /*String*/ (_oprops);
_oobjecten._getprop /*cproperty*/ ("uitgeleendbetreftoms")._omschrijving /*String*/  = "betreft";
_oobjecten._getprop /*cproperty*/ ("uitgeleendaanoms")._omschrijving /*String*/  = "aan";
_oobjecten._getprop /*cproperty*/ ("datumuitgeleend")._omschrijving /*String*/  = "datum";
_oobjecten._addparameter /*String*/ ("xPloegId",BA.NumberToString(mostCurrent._modsupport._gapp._ploegid /*long*/ ));
_oobjecten._addparameter /*String*/ ("xWerknemerId",BA.NumberToString(mostCurrent._modsupport._gapp._werknemerid /*long*/ ));
Common.WaitFor("complete", processBA, this, (_oobjecten._executeget /*anywheresoftware.b4j.object.JavaObject*/ ("retrieveuitgeleendbyploegidofwerknemerid")));
this.state = 72;
return;

case 20:
this.state = 23;
if (_oobjecten._errors.getSize()==0) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
mostCurrent._frmzoekenalgemeen._caption /*String*/  = _xid;
mostCurrent._frmzoekenalgemeen._objecten /*cobjecten*/  = _oobjecten;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmzoekenalgemeen.getObject()));
 if (true) break;

case 23:
this.state = 70;
 if (true) break;

case 25:
this.state = 70;
_maakzoekmenu();
 if (true) break;

case 27:
this.state = 70;
_maakhoofdmenu();
 if (true) break;

case 29:
this.state = 70;
_maakmagazijninternmenu();
 if (true) break;

case 31:
this.state = 70;
_maakuitgaandmenu();
 if (true) break;

case 33:
this.state = 70;
// Remembered as the last activity before the barcode screen starts.
mostCurrent._modsupport._gapp._lastactivity /*String*/  = "frmBarcode";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmbarcode.getObject()));
 if (true) break;

case 35:
this.state = 70;
mostCurrent._frmpicklist._mode /*String*/  = mostCurrent._modmain._schermmodepicklistwinkelwagenc /*String*/ ;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmpicklist.getObject()));
 if (true) break;

case 37:
this.state = 70;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmverkoop.getObject()));
 if (true) break;

case 39:
this.state = 70;
mostCurrent._frmzetwerkbestelling._soortbestelling /*String*/  = mostCurrent._modsupport._picklistsoortbestellingzetwerkc /*String*/ ;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmzetwerkbestelling.getObject()));
 if (true) break;

case 41:
this.state = 70;
mostCurrent._frmzetwerkbestelling._soortbestelling /*String*/  = mostCurrent._modsupport._picklistsoortbestellinghoutc /*String*/ ;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmzetwerkbestelling.getObject()));
 if (true) break;

case 43:
this.state = 70;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmzoekklanten.getObject()));
 if (true) break;

case 45:
this.state = 70;
mostCurrent._frmzoekartikelen._mode /*String*/  = mostCurrent._modmain._schermmodezoekartikelenselectc /*String*/ ;
// Article search in select mode marks the next scan as an unknown item.
mostCurrent._modmain._gappmagazijn /*cappmagazijn*/ ._artikelselectiemode /*String*/  = mostCurrent._modmain._scanmodeunknownitemc /*String*/ ;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmzoekartikelen.getObject()));
 if (true) break;

case 47:
this.state = 70;
// The monteur search mode is stored both as the navigation start and as the search screen's mode.
mostCurrent._modmain._gappmagazijn /*cappmagazijn*/ ._navigatiegestartmet /*String*/  = mostCurrent._modmain._schermmodezoekartikelenmonteursc /*String*/ ;
mostCurrent._frmzoekartikelen._mode /*String*/  = mostCurrent._modmain._schermmodezoekartikelenmonteursc /*String*/ ;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmzoekartikelen.getObject()));
 if (true) break;

case 49:
this.state = 70;
_olist = new Map();
_olist.Initialize();
_oinstelling = new cproperty();
// The settings screen gets a map with only the rights setting, relabelled and read-only, so other
// settings are not shown there.
_oinstelling = (cproperty)(mostCurrent._modsupport._gapp._instellingen /*anywheresoftware.b4a.objects.collections.Map*/ .Get(mostCurrent._modsupport._instellingrechtenc /*String*/ ));
_oinstelling._omschrijving /*String*/  = "Rechten";
_oinstelling._readonly /*boolean*/  = true;
_olist.Put(_oinstelling._naam /*String*/ ,(Object)(_oinstelling));
mostCurrent._frminstellingen._instellingen /*anywheresoftware.b4a.objects.collections.Map*/  = _olist;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frminstellingen.getObject()));
 if (true) break;

case 51:
this.state = 70;
mostCurrent._frminternebestelling._mode /*String*/  = mostCurrent._modmain._schermmodeinternebestellinginternnieuwc /*String*/ ;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frminternebestelling.getObject()));
 if (true) break;

case 53:
this.state = 70;
mostCurrent._modmain._gappmagazijn /*cappmagazijn*/ ._artikelselectiemode /*String*/  = mostCurrent._modmain._scanmodeunknownitemc /*String*/ ;
// Resetting the sequence number starts a fresh stock mutation for the scan screen.
mostCurrent._modmain._gappmagazijn /*cappmagazijn*/ ._laatstevoorraadmutatie /*cvoorraadmutatie*/ ._volgnr /*int*/  = (int) (0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmscanbarcode.getObject()));
 if (true) break;

case 55:
this.state = 70;
mostCurrent._frmartikel._mode /*String*/  = mostCurrent._modsupport._modeinsertc /*String*/ ;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmartikel.getObject()));
 if (true) break;

case 57:
this.state = 70;
// The transport screen's mode is a string, so the int constant is converted.
mostCurrent._frmzoektransporten._mode /*String*/  = BA.NumberToString(mostCurrent._modmain._schermmodezoektransportenc /*int*/ );
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmzoektransporten.getObject()));
 if (true) break;

case 59:
this.state = 70;
mostCurrent._modmain._gappmagazijn /*cappmagazijn*/ ._navigatiegestartmet /*String*/  = mostCurrent._modmain._schermmodezoekbestellingenallesc /*String*/ ;
mostCurrent._frmzoekinternebestellingen._mode /*String*/  = mostCurrent._modmain._schermmodezoekbestellingenallesc /*String*/ ;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmzoekinternebestellingen.getObject()));
 if (true) break;

case 61:
this.state = 70;
mostCurrent._frmzoekinternebestellingen._mode /*String*/  = mostCurrent._modmain._schermmodezoekbestellingenmonteursc /*String*/ ;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmzoekinternebestellingen.getObject()));
 if (true) break;

case 63:
this.state = 70;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmvoorraadmutatie.getObject()));
 if (true) break;

case 65:
this.state = 70;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Deze functie is nog niet gebouwd."),BA.ObjectToCharSequence(""),processBA);
 if (true) break;

case 67:
this.state = 70;
mostCurrent._frmhelp._afdeling /*String*/  = "Melberix";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmhelp.getObject()));
 if (true) break;

case 69:
this.state = 70;
// Shows the captions that _maakhoofdmenu moved out of an overfull main menu.
_maakoverigmenu();
 if (true) break;

case 70:
this.state = -1;
if (true) break;
			case 71:
this.state = 14;
_bready = (Boolean) result[0];
 if (true) break;
			case 72:
this.state = 20;
_bready = (Boolean) result[0];
 if (true) break;

            }
        }
    }

}
/**
 * Copies images from the starting share intent into internal storage under new GUID file names and
 * adds them to the static file list of the zetwerk order screen. It returns true only after it has
 * started that screen with at least one newly copied file. Any exception is handled without
 * display and gives false.
 */
public static boolean  _gedeeldebestandenverwerkt() throws Exception{
List _luris = null;
try {
_luris = _geturisfromstartingintent(mostCurrent._activity.GetStartingIntent());
if (_luris.IsInitialized()) { 
 // The file list belongs to the other screen and is only appended to here, so earlier entries stay
 // in it.
 if (Common.Not(frmzetwerkbestelling._lijstbestanden.IsInitialized())) { 
 frmzetwerkbestelling._lijstbestanden.Initialize();
 };
 boolean _bverwerkt = false;
 final int limit = _luris.getSize();
 for (int _i = 0; _i < limit; _i++) {
 String _suri = BA.ObjectToString(_luris.Get(_i));
 if (_suri.startsWith("content://com.whatsapp.provider.media/item")) { 
 // only jpeg images shared from this provider are accepted
 IntentWrapper _intent = mostCurrent._activity.GetStartingIntent();
 JavaObject _jintent = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _intent.getObject());
 // For this provider the MIME type of the whole intent must be image/jpeg, otherwise the URI is
 // skipped.
 if (!BA.ObjectToString(_jintent.RunMethod("getType", (Object[]) Common.Null)).startsWith("image/jpeg")) { 
 continue;
 };
 String _sbestand = mostCurrent._modsupport._getguid(mostCurrent.activityBA) + ".jpg";
 // Loaded as a sample bounded by the full screen size before it is copied at reduced size.
 CanvasWrapper.BitmapWrapper _bitmap = Common.LoadBitmapSample("ContentDir", _suri, Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
 mostCurrent._modimage._kopieerbitmapverkleindnaardirinternal(mostCurrent.activityBA, _bitmap, _sbestand);
 frmzetwerkbestelling._lijstbestanden.Add(_sbestand);
 }else { 
 // Other URIs are resolved to a file path. URIs whose path does not exist are skipped without an
 // error.
 String _spad = mostCurrent._moduisupport._getpathfromcontentresult(mostCurrent.activityBA, _suri);
 if (!File.Exists("", _spad)) { 
 continue;
 };
 String _sbestand = mostCurrent._modsupport._getguid(mostCurrent.activityBA) + ".jpg";
 mostCurrent._modimage._kopieerverkleindnaardirinternal(mostCurrent.activityBA, "", _spad, _sbestand, modimage._imagesizelargec);
 frmzetwerkbestelling._lijstbestanden.Add(_sbestand);
 };
 _bverwerkt = true;
 }
 // Both checks are needed: the list may still hold files from before, but the screen opens only
 // when this call copied something.
 if (frmzetwerkbestelling._lijstbestanden.getSize() > 0 && _bverwerkt) { 
 Common.StartActivity(processBA, frmzetwerkbestelling.getObject());
 return true;
 };
 };
return false;
} 
catch (Exception e) {
processBA.setLastException(e);
mostCurrent._moderrors._handleerror(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA).getMessage(), moderrors._notdisplayerrorc);
return false;
}
}
/**
 * Logs the intent and returns an initialized list. It holds the image URIs of a SEND or
 * SEND_MULTIPLE intent seen for the first time, and is empty otherwise.
 */
public static List  _geturisfromstartingintent(IntentWrapper _in) throws Exception{
List _luris = null;
Common.LogImpl("01048577", _in.getAction(), 0);
if (Common.Not(mostCurrent._modsupport._isniets(mostCurrent.activityBA, _in.GetData()))) { 
 Common.LogImpl("01048579", _in.GetData(), 0);
 Common.LogImpl("01048580", _in.ExtrasToString(), 0);
 };
_luris = new List();
_luris.Initialize();
// each starting intent is handled only once
if (_in.IsInitialized() && !_in.equals(_oldintent)) { 
 if (_in.getAction().equals("android.intent.action.SEND") || _in.getAction().equals("android.intent.action.SEND_MULTIPLE")) { 
 _luris = mostCurrent._modsupport._getimageurisfromextras(mostCurrent.activityBA, _in);
 };
 // Any new intent is remembered even when it carries no share, so a later call with that intent
 // returns an empty list.
 _oldintent = _in;
 };
return _luris;
}
/**
 * Per-activity state recreated on every create, through the "globals" event that afterFirstLayout
 * raises.
 */
public static String  _globals() throws Exception{
mostCurrent._usrbuttons = new ubuttons();
mostCurrent._usrtitle = new utitlebar();
_mbgeenrechten = false;
mostCurrent._msoverigopties = new List();
return "";
}
public static String  _initialisecontrols() throws Exception{
_maakhoofdmenu();
return "";
}
/**
 * Awaitable wrapper around the InitialiseObjects coroutine. It completes with true.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _initialiseobjects() throws Exception{
ResumableSub_InitialiseObjects rsub = new ResumableSub_InitialiseObjects(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_InitialiseObjects extends BA.ResumableSub {
public ResumableSub_InitialiseObjects(main parent) {
this.parent = parent;
}
main parent;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
 if (true) break;

case 1:
this.state = 4;
// The cart is fetched only for users with the right to order articles internally. Other users go
// straight to state 4.
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtinternbestellenartikelenc /*String*/ )) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (_zoekwinkelwagen()));
this.state = 5;
return;
case 5:
this.state = 4;
_bready = (Boolean) result[0];
 if (true) break;

case 4:
this.state = -1;
mostCurrent._usrbuttons._showstatus /*String*/ ("");
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,true);return;}
if (true) break;

            }
        }
    }

}
/**
 * Replaces the menu with a message that starts with a fixed prefix and then gives the reason. The
 * label takes 80% x 50% of the screen at a 10% offset, the buttons are hidden, and maaklink is
 * applied to the label.
 */
public static String  _initializecontrolsgeenrechten(String _reden) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"x");
_l.setText(BA.ObjectToCharSequence("De App is niet te gebruiken vanwege: "+"\n"+_reden));
_l.setColor(Common.Colors.Black);
mostCurrent._usrbuttons._asview /*anywheresoftware.b4a.objects.PanelWrapper*/ ().setVisible(false);
mostCurrent._activity.AddView((android.view.View)(_l.getObject()),Common.PerXToCurrent(10,mostCurrent.activityBA),Common.PerYToCurrent(10,mostCurrent.activityBA),Common.PerXToCurrent(80,mostCurrent.activityBA),Common.PerYToCurrent(50,mostCurrent.activityBA));
mostCurrent._moduisupport._maaklink /*String*/ (mostCurrent.activityBA,_l);
mostCurrent._moduisupport._pasuiinstellingentoe /*String*/ (mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))));
return "";
}
/**
 * Builds the main menu captions from the user's rights in a fixed order and shows them as buttons.
 * When there is only one option it runs that option at once, and when there are too many it moves
 * the extra ones to an "Overig" submenu.
 */
public static String  _maakhoofdmenu() throws Exception{
anywheresoftware.b4a.objects.collections.List _lpages = null;
_lpages = new anywheresoftware.b4a.objects.collections.List();
_lpages.Initialize();
// Emptied on every rebuild, so the submenu holds only this build's surplus captions.
mostCurrent._msoverigopties.Initialize();
// "Zoeken" is shown to users with either article mutate right, and to users without both of them
// who may view customers.
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtartikelhandelmuterenc /*String*/ )==false && mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtartikelinkoopmuterenc /*String*/ )==false && mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtklantraadplegenc /*String*/ )) { 
_lpages.Add((Object)("Zoeken"));
 }else if(mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtartikelhandelmuterenc /*String*/ ) || mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtartikelinkoopmuterenc /*String*/ )) { 
_lpages.Add((Object)("Zoeken"));
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtvoorraadmutatiesc /*String*/ )) { 
_lpages.Add((Object)("Melberix Intern"));
 };
// Users with the article or wood right get "Zoek artikelen" when they have no article mutate
// rights and no customer right, and "Bestel artikelen" otherwise.
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtartikelraadplegenc /*String*/ ) || mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechthoutbestellenc /*String*/ )) { 
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtartikelhandelmuterenc /*String*/ )==false && mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtartikelinkoopmuterenc /*String*/ )==false && mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtklantraadplegenc /*String*/ )==false) { 
_lpages.Add((Object)("Zoek artikelen"));
 }else {
_lpages.Add((Object)("Bestel artikelen"));
 };
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtinternbestellenartikelenc /*String*/ )) { 
_lpages.Add((Object)("Winkelwagen"));
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtzetwerkbestellenc /*String*/ )) { 
_lpages.Add((Object)("Zetwerk bestellen"));
 };
if (mostCurrent._modmain._gebruikerheeftrechtopafmelden /*boolean*/ (mostCurrent.activityBA)) { 
_lpages.Add((Object)("Afmelden"));
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtklaarzettensubafdelingc /*String*/ )) { 
_lpages.Add((Object)("Klaarzetten pakket"));
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtzetwerkbestellenc /*String*/ )) { 
_lpages.Add((Object)("Pakket meenemen"));
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechttransportmuterenc /*String*/ )) { 
_lpages.Add((Object)("Aanmelden transport"));
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechttransportraadplegenc /*String*/ )) { 
_lpages.Add((Object)("Zoek aangemelde transporten"));
 }else if(mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechttransportmuterenc /*String*/ )) { 
_lpages.Add((Object)("Zoek aangemelde transporten"));
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtinternbestellenartikelenc /*String*/ )) { 
// Also refreshes the cart indicator in the title for these users.
_lpages.Add((Object)("Laatste bestellingen"));
mostCurrent._modmain._bijwerkenwinkelwagen /*String*/ (mostCurrent.activityBA,mostCurrent._usrtitle);
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtartikeltoevoegenc /*String*/ )) { 
_lpages.Add((Object)("Nieuw artikel"));
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtmachinelijstc /*String*/ )) { 
_lpages.Add((Object)("Geleend gereedschap"));
 };
_lpages.Add((Object)("Help"));
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtartikelhandelmuterenc /*String*/ )==false && mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtartikelinkoopmuterenc /*String*/ )==false && mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtklantraadplegenc /*String*/ )==false) { 
_lpages.Add((Object)("Instellingen"));
 }else if(mostCurrent._modsupport._gapp._ontwikkeling /*boolean*/ ) { 
_lpages.Add((Object)("Instellingen"));
 };
// More than 7 options shrink the buttons to 7% of the screen height. More than 10 options keep the
// first 7 and move the rest. With 12 captions the loop runs for i = 8 to 12, so 5 captions move to
// the front of the submenu list in their original order, and "Overig" becomes the eighth button.
if (_lpages.getSize()>7) { 
mostCurrent._usrbuttons._buttonhoogte /*int*/  = Common.PerYToCurrent(7,mostCurrent.activityBA);
if (_lpages.getSize()>10) { 
// the surplus options are moved to the "Overig" submenu
{
final int step65 = 1;
final int limit65 = _lpages.getSize();
for (int _i = (int) (8) ; (step65 > 0 && _i <= limit65) || (step65 < 0 && _i >= limit65); _i = ((int)(0 + _i + step65)) ) {
mostCurrent._msoverigopties.InsertAt((int) (0),_lpages.Get((int) (_lpages.getSize()-1)));
_lpages.RemoveAt((int) (_lpages.getSize()-1));
 }
};
_lpages.Add((Object)("Overig"));
 };
 };
// With no options a fixed label replaces the menu, and _mbgeenrechten records it so that a later
// rebuild removes the label.
if (_lpages.getSize()==0) { 
anywheresoftware.b4a.objects.LabelWrapper _l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"menuItem");
_l.setText(BA.ObjectToCharSequence("U heeft geen rechten om deze app te gebruiken"));
mostCurrent._activity.AddView((android.view.View)(_l.getObject()),Common.PerXToCurrent(10,mostCurrent.activityBA),Common.PerYToCurrent(30,mostCurrent.activityBA),Common.PerXToCurrent(80,mostCurrent.activityBA),Common.PerXToCurrent(30,mostCurrent.activityBA));
_mbgeenrechten = true;
 }else if(_lpages.getSize()==1) { 
_executeitem(BA.ObjectToString(_lpages.Get((int) (0))));
mostCurrent._activity.Finish();
 }else {
mostCurrent._usrbuttons._clear /*String*/ ();
mostCurrent._usrbuttons._initialiseer /*String*/ (false);
mostCurrent._usrbuttons._fontgrootte /*float*/  = (float) (20);
{
final int step88 = 1;
final int limit88 = (int) (_lpages.getSize()-1);
for (int _i = (int) (0) ; (step88 > 0 && _i <= limit88) || (step88 < 0 && _i >= limit88); _i = ((int)(0 + _i + step88)) ) {
mostCurrent._usrbuttons._addbutton /*String*/ (BA.ObjectToString(_lpages.Get(_i)),BA.ObjectToString(_lpages.Get(_i)));
 }
};
mostCurrent._usrbuttons._postinitialiseer /*String*/ ();
// Icons are set by caption after postinitialiseer has laid out the buttons.
mostCurrent._usrbuttons._geeficoon /*String*/ ("Zoeken","volgend");
mostCurrent._usrbuttons._geeficoon /*String*/ ("Zoek artikelen","zoek");
mostCurrent._usrbuttons._geeficoon /*String*/ ("Zoek aangemelde transporten","zoek");
mostCurrent._usrbuttons._geeficoon /*String*/ ("Uitgaand, afboeken","volgend");
mostCurrent._usrbuttons._geeficoon /*String*/ ("Ingaand, bijboeken","volgend");
mostCurrent._usrbuttons._geeficoon /*String*/ ("Nieuw artikel","nieuw");
mostCurrent._usrbuttons._geeficoon /*String*/ ("Scannen","scan");
mostCurrent._usrbuttons._geeficoon /*String*/ ("Help","help");
mostCurrent._usrbuttons._geeficoon /*String*/ ("Winkelwagen","bestel");
mostCurrent._usrbuttons._geeficoon /*String*/ ("Laatste bestellingen","zoek");
mostCurrent._usrbuttons._geeficoon /*String*/ ("Aanmelden transport","vrachtwagen");
 };
// remove the "no rights" label once there are options to show
if (_lpages.getSize()>0 && _mbgeenrechten) { 
LabelWrapper _l = mostCurrent._moduisupport._getlabel(mostCurrent.activityBA,mostCurrent._activity,"U heeft geen rechten om deze app te gebruiken");
if (_l.IsInitialized()) { 
_l.RemoveView();
 };
_mbgeenrechten = false;
 };
return "";
}
/**
 * Replaces the buttons with the two tool lists and "terug", which _executeitem maps back to the
 * main menu.
 */
public static String  _maaklenenmenu() throws Exception{
mostCurrent._usrbuttons._clear /*String*/ ();
mostCurrent._usrbuttons._initialiseer /*String*/ (false);
mostCurrent._usrbuttons._fontgrootte /*float*/  = (float) (20);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Zoeken"));
mostCurrent._usrbuttons._addbutton /*String*/ ("Alle gereedschap","Alle gereedschap");
mostCurrent._usrbuttons._addbutton /*String*/ ("Geleend gereedschap","Geleend gereedschap");
mostCurrent._usrbuttons._addbutton /*String*/ ("terug","terug");
mostCurrent._usrbuttons._postinitialiseer /*String*/ ();
mostCurrent._usrbuttons._geeficoon /*String*/ ("terug","");
return "";
}
/**
 * Incoming submenu. Each entry depends on its right. "Leveren Intern" appears with either the
 * building right or the order entry right, and "terug" is always last.
 */
public static String  _maakmagazijninternmenu() throws Exception{
mostCurrent._usrbuttons._clear /*String*/ ();
mostCurrent._usrbuttons._initialiseer /*String*/ (false);
mostCurrent._usrbuttons._fontgrootte /*float*/  = (float) (20);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Inkomend"));
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtvoorraadmutatiesc /*String*/ )) { 
mostCurrent._usrbuttons._addbutton /*String*/ ("Artikelen pakken buiten kast","Artikelen pakken buiten kast");
mostCurrent._usrbuttons._addbutton /*String*/ ("Los artikel (retour)","Los artikel (retour)");
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtmuterenorderinvoerc /*String*/ )) { 
mostCurrent._usrbuttons._addbutton /*String*/ ("Verkoop Handelsorder","Verkoop Handelsorder");
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtbouwinternebestellingenmuteren /*String*/ )) { 
mostCurrent._usrbuttons._addbutton /*String*/ ("Leveren Intern","Leveren Intern");
 }else if(mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtmuterenorderinvoerc /*String*/ )) { 
mostCurrent._usrbuttons._addbutton /*String*/ ("Leveren Intern","Leveren Intern");
 };
mostCurrent._usrbuttons._addbutton /*String*/ ("terug","terug");
mostCurrent._usrbuttons._postinitialiseer /*String*/ ();
mostCurrent._usrbuttons._geeficoon /*String*/ ("terug","");
return "";
}
/**
 * Submenu built from the captions that _maakhoofdmenu moved into _msoverigopties. With an empty
 * list the loop adds nothing and only "terug" is shown.
 */
public static String  _maakoverigmenu() throws Exception{
String _s = "";
int _i = 0;
_s = "";
_i = 0;
mostCurrent._usrbuttons._clear /*String*/ ();
mostCurrent._usrbuttons._initialiseer /*String*/ (false);
mostCurrent._usrbuttons._fontgrootte /*float*/  = (float) (20);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Overig"));
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._msoverigopties.getSize()-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_s = BA.ObjectToString(mostCurrent._msoverigopties.Get(_i));
mostCurrent._usrbuttons._addbutton /*String*/ (_s,_s);
 }
};
mostCurrent._usrbuttons._addbutton /*String*/ ("terug","terug");
mostCurrent._usrbuttons._postinitialiseer /*String*/ ();
mostCurrent._usrbuttons._geeficoon /*String*/ ("terug","");
return "";
}
/**
 * Outgoing submenu, which offers only "terug".
 */
public static String  _maakuitgaandmenu() throws Exception{
mostCurrent._usrbuttons._clear /*String*/ ();
mostCurrent._usrbuttons._initialiseer /*String*/ (false);
mostCurrent._usrbuttons._fontgrootte /*float*/  = (float) (20);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Uitgaand"));
mostCurrent._usrbuttons._addbutton /*String*/ ("terug","terug");
mostCurrent._usrbuttons._postinitialiseer /*String*/ ();
mostCurrent._usrbuttons._geeficoon /*String*/ ("terug","");
return "";
}
/**
 * Search submenu. Articles, transports and customers each need their right, and internal orders
 * are always shown.
 */
public static String  _maakzoekmenu() throws Exception{
mostCurrent._usrbuttons._clear /*String*/ ();
mostCurrent._usrbuttons._initialiseer /*String*/ (false);
mostCurrent._usrbuttons._fontgrootte /*float*/  = (float) (20);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Zoeken"));
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtartikelraadplegenc /*String*/ )) { 
mostCurrent._usrbuttons._addbutton /*String*/ ("Artikelen","Artikelen");
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechttransportraadplegenc /*String*/ )) { 
mostCurrent._usrbuttons._addbutton /*String*/ ("Transporten","Transporten");
 };
mostCurrent._usrbuttons._addbutton /*String*/ ("Interne bestellingen","Interne bestellingen");
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht /*boolean*/ (mostCurrent._modmain._rechtklantraadplegenc /*String*/ )) { 
mostCurrent._usrbuttons._addbutton /*String*/ ("Klanten","Klanten");
 };
mostCurrent._usrbuttons._addbutton /*String*/ ("terug","terug");
mostCurrent._usrbuttons._postinitialiseer /*String*/ ();
mostCurrent._usrbuttons._geeficoon /*String*/ ("terug","");
mostCurrent._usrbuttons._geeficoon /*String*/ ("Transporten","zoek");
return "";
}
/**
 * Resets the process globals of this module and of every listed module, once per process, before
 * the first activity_create.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
            frmartikel._process_globals();
            frmartikelmonteurbestellen._process_globals();
            frmbarcode._process_globals();
            frmfileviewer._process_globals();
            frmfotoview._process_globals();
            frmhelp._process_globals();
            frminstellingen._process_globals();
            frminternebestelling._process_globals();
            frmpickitem._process_globals();
            frmpicklist._process_globals();
            frmregistreer._process_globals();
            frmscanartikelen._process_globals();
            frmscanbarcode._process_globals();
            frmscantekst._process_globals();
            frmstapelafmelden._process_globals();
            frmtransportaanmelden._process_globals();
            frmverkoop._process_globals();
            frmvoorraadmutatie._process_globals();
            frmzetwerkbestelling._process_globals();
            frmzoekartikelen._process_globals();
            frmzoekenalgemeen._process_globals();
            frmzoekinternebestellingen._process_globals();
            frmzoekklanten._process_globals();
            frmzoekorders._process_globals();
            frmzoektransporten._process_globals();
            modcamera._process_globals();
            moddate._process_globals();
            moderrors._process_globals();
            modhardeman._process_globals();
            modimage._process_globals();
            modmagazijn._process_globals();
            modmain._process_globals();
            modnet._process_globals();
            modsupport._process_globals();
            moduisupport._process_globals();
            scanbarcode._process_globals();
            sizetofit._process_globals();
            starter._process_globals();
            httputils2service._process_globals();
        } catch (Exception e) {
            // _process_globals may throw checked exceptions, and they are rethrown unchecked here
            // because this method declares none.
            throw new RuntimeException(e);
        }
    }
}
public static String  _process_globals() throws Exception{
_phone = new anywheresoftware.b4a.phone.Phone();
_mbinitialized = false;
// An empty wrapper gives the duplicate check in _geturisfromstartingintent something to compare
// the first starting intent with.
_oldintent = new anywheresoftware.b4a.objects.IntentWrapper();
return "";
}
/**
 * Runs the action of the pressed button, taking the caption of the selected item as its key.
 */
public static String  _usrbuttons_click() throws Exception{
_executeitem(mostCurrent._usrbuttons._selecteditem /*String*/ ());
return "";
}
/**
 * Awaitable wrapper around the ZoekWinkelwagen coroutine. It completes with true, or with false on
 * a server error other than "notfound".
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _zoekwinkelwagen() throws Exception{
ResumableSub_ZoekWinkelwagen rsub = new ResumableSub_ZoekWinkelwagen(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Loads the user's internal-order cart from the server in batches of 1000 and attaches to each row
 * its stock mutations, parsed from a property. It then copies the first row into the app's last
 * picklist. An order number or delivery type that the picklist already had is kept.
 */
public static class ResumableSub_ZoekWinkelwagen extends BA.ResumableSub {
public ResumableSub_ZoekWinkelwagen(main parent) {
this.parent = parent;
}
main parent;
cobjecten _oobjecten = null;
String[] _oprops = null;
cpicklist _picklist = null;
boolean _bready = false;
cobject _oobject = null;
cobjecten _ovoorraadmutaties = null;
int _iordernr = 0;
int _itypelevering = 0;
anywheresoftware.b4a.BA.IterableList group19;
int index19;
int groupLen19;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_oobjecten = new cobjecten();
_oprops = new String[(int) (0)];
java.util.Arrays.fill(_oprops,"");
_picklist = new cpicklist();
_oprops = new String[]{"id","besteller","voororder","voorraadmutatiedatum","voorraadmutatieid","voorraadmutatiesxml","ordersoort","ordernr","ordervolgnr","besteltploegid","besteltwerknemerid","geprintdatum","mutatiebrontype","klaarzetlocatiea","artikelhardemanid","artikelhardemanoms","code","omschrijving","status","aantal","lengte","afdelingid","breedte","nietinorder","transportdatumgewenst","ritdatum","ritnr","transportstatusoms","typelevering"};
_picklist = mostCurrent._modmain._gappmagazijn /*cappmagazijn*/ ._laatstepicklist /*cpicklist*/ ;
_oobjecten._initialize /*String*/ (processBA,"internebestellingen","internebestelling");
_oobjecten._initialiseprops /*String*/ (_oprops);
_oobjecten._addparameter /*String*/ ("Batchsize","1000");
_oobjecten._addparameter /*String*/ ("NrRetrieved","0");
_oobjecten._addparameter /*String*/ ("xWerknemerId",mostCurrent._modsupport._convertintegertoparameter /*String*/ (mostCurrent.activityBA,(int) (mostCurrent._modsupport._gapp._werknemerid /*long*/ )));
mostCurrent._usrbuttons._showstatus /*String*/ ("Bezig met ophalen van server");
// State 25 stores the fetch result and continues at state 1.
Common.WaitFor("complete", processBA, this, (_oobjecten._executeget /*anywheresoftware.b4j.object.JavaObject*/ ("retrievewinkelwagen")));
this.state = 25;
return;

case 1:
this.state = 14;
if (_oobjecten._errors.getSize()>0) { 
this.state = 3;
}else {
this.state = 9;
}
if (true) break;

case 3:
this.state = 4;
 if (true) break;

case 4:
this.state = 7;
// A first error of "notfound" means an empty cart and is not reported. Any other error is shown in
// the status and the sub completes with false.
if (_oobjecten._errors.Get((int) (0)).equals((Object)("notfound"))==false) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
mostCurrent._usrbuttons._showstatus /*String*/ (_oobjecten._errorstring /*String*/ ());
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,false);return;}
 if (true) break;

case 7:
this.state = 14;
 if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = 13;
// Loops over the loaded rows through states 26 and 27, which hold the index in fields so the loop
// survives the state switch.
group19 = _oobjecten._objecten /*anywheresoftware.b4a.objects.collections.List*/ ;
index19 = 0;
groupLen19 = group19.getSize();
this.state = 26;
if (true) break;

case 12:
this.state = 27;
_ovoorraadmutaties = new cobjecten();
_ovoorraadmutaties._initialize /*String*/ (processBA,"voorraadmutaties","voorraadmutatie");
// Each row's child list is filled from the JSON text in its voorraadmutatiesxml property.
_ovoorraadmutaties._retrievefromjson /*String*/ (_oobject._getprop /*cproperty*/ ("voorraadmutatiesxml")._waarde /*String*/ );
_oobject._childobjecten /*cobjecten*/  = _ovoorraadmutaties;
 if (true) break;

case 13:
this.state = 14;
mostCurrent._usrbuttons._showstatus /*String*/ ("");
 if (true) break;

case 14:
this.state = 24;
if (_oobjecten._objecten /*anywheresoftware.b4a.objects.collections.List*/ .getSize()>0) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
// Saves the picklist's own values before copyfrom overwrites them. For example, an order number of
// 500 with a delivery type of 0 keeps 500 and takes the copied delivery type.
_iordernr = (int) (0);
_itypelevering = (int) (0);
_iordernr = (int) (_picklist._ordernr /*long*/ );
_itypelevering = _picklist._typelevering /*int*/ ;
_picklist._copyfrom /*String*/ ((cobject)(_oobjecten._objecten /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (0))));
if (true) break;

case 17:
this.state = 20;
if (_iordernr>0) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
_picklist._ordernr /*long*/  = (long) (_iordernr);
 if (true) break;

case 20:
this.state = 23;
if (_itypelevering>0) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
_picklist._typelevering /*int*/  = _itypelevering;
 if (true) break;

case 23:
this.state = 24;
 if (true) break;

case 24:
this.state = -1;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,true);return;}
if (true) break;

case 25:
this.state = 1;
_bready = (Boolean) result[0];
 if (true) break;

case 26:
this.state = 13;
if (index19 < groupLen19) {
this.state = 12;
_oobject = (cobject)(group19.Get(index19));}
if (true) break;

case 27:
this.state = 26;
index19++;
if (true) break;
			}
        }
    }

}
public static void  _complete(boolean _complete) throws Exception{
}
}
