/*
 * Runs the picklist screen: it loads the shared static `_picklist` from the server, draws one row
 * of views per picklist line, and saves, prints or leaves through the buttons in `_usrbuttons`.
 * The static `_mode`, compared against `modmain` constants, picks the title, the buttons, the
 * server lookup, the row actions and the save call, so callers set `_mode` (and `_winkelwagen`)
 * before they start this activity. The Android lifecycle methods pass into B4A events: `onCreate`
 * waits for the first layout, `afterFirstLayout` raises `activity_create` and `activity_resume`,
 * and these start the `ResumableSub_*` state machines. Each state machine keeps its locals as
 * fields and a `state` number; at a `Common.WaitFor` it sets the state to resume at and returns,
 * and it is resumed later with the awaited result. Static subs reach the views through
 * `mostCurrent`, so they only work while an instance is current.
 */
package melberix.hardeman.nl;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class frmpicklist extends Activity implements B4AActivity{
	/**
	 * The instance that static subs draw on; set in `onCreate` and `onResume`, cleared in
	 * `onPause` unless `dontPause` is set.
	 */
	public static frmpicklist mostCurrent;
	/**
	 * Set once `WaitForLayout` has seen a real size, so `afterFirstLayout` runs once per
	 * `onCreate`; `onCreate` resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first `activity_create` has been raised in this process; it is passed to that
	 * event as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to the instance paused without finishing; a later `onCreate` finishes it when
     * another instance has taken over.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Set by "zoek art." just before the search screen opens, so the pause that follows returns
     * early in `_activity_pause` and is consumed once.
     */
    public static boolean _mbskippause = false;
    /**
     * The picklist every sub reads and edits. When `_winkelwagen` is true it is the same object as
     * `modmain._gappmagazijn._laatstepicklist`, because only the reference is assigned.
     */
    public static cpicklist _picklist = null;
/**
 * Compared against the `modmain._schermmodepicklist...` constants throughout; a value that matches
 * none of a switch's constants skips that switch.
 */
public static int _mode = 0;
/**
 * When true during create, `_picklist` is replaced by the app's `_laatstepicklist`;
 * `_process_globals` starts it as true.
 */
public static boolean _winkelwagen = false;
public Common __c = null;
public ubuttons _usrbuttons = null;
public EditTextWrapper _txtordernr = null;
public EditTextWrapper _txtklant = null;
public EditTextWrapper _txtopmerking = null;
public LabelWrapper _lblcode = null;
public LabelWrapper _lbloms = null;
public LabelWrapper _lblaantal = null;
public LabelWrapper _lblstatus = null;
public ScrollViewWrapper _scrollview1 = null;
/**
 * Set true by the create state machine; the resume state machine clears it in the interne
 * bestelling, retour and verkoop modes instead of reloading, so the server load done during create
 * is not repeated by the resume that follows.
 */
public static boolean _mbactivitycreating = false;
public LabelWrapper _txtdatum = null;
public LabelWrapper _txtdatumklaarzetten = null;
public LabelWrapper _lblklaarzetten = null;
public utitlebar _usrtitle = null;
public CompoundButtonWrapper.RadioButtonWrapper _optafhalen = null;
public CompoundButtonWrapper.RadioButtonWrapper _optbezorgen = null;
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
     * Creates the process-wide `processBA` only on the first create, and finishes a stale paused
     * instance on later ones. The real setup waits for the first layout pass, because the view
     * sizes are needed to position rows.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "melberix.hardeman.nl", "melberix.hardeman.nl.frmpicklist");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (frmpicklist).");
                previous.finish();
            }
        }
        // Keeps the activity marked paused until `afterFirstLayout` or a `ResumeMessage` clears
        // it, so events are not delivered to a half-built screen.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // `requestFeature` has to be called before `setContentView`, or Android throws.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only when `startFromActivity` returns true is the layout poll posted here, with a 5 ms
        // delay to let Android lay out the `BALayout` first.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

/**
 * Polls every 5 ms until the layout has a width, then pins its layout params to the measured size
 * and runs `afterFirstLayout`. It stops when no instance is current any more, or when the setup
 * has already happened.
 */
static class WaitForLayout implements Runnable {
    public void run() {
        if (afterFirstLayout)
            return;
        if (mostCurrent == null)
            return;

            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
            } else {
                mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
    			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
    			afterFirstLayout = true;
    			mostCurrent.afterFirstLayout();
            }
    }
    }
    /**
     * Builds the activity-level BA bound to the layout, resets view ids, initialises the process
     * and activity globals, and then raises `activity_create` and `activity_resume` in that order.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "melberix.hardeman.nl", "melberix.hardeman.nl.frmpicklist");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in B4A shell mode are the SHELL and CREATE events raised and the activity wrapper
        // reinitialised for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melberix.hardeman.nl.frmpicklist", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (frmpicklist) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler can start another activity. If this instance stopped being current
		// meanwhile, it is left paused and no resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmpicklist) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is rebuilt through reflection, so menu items added
        // during `activity_create` appear.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items added by the B4A code; `onCreateOptionsMenu` turns them into real
	 * Android items.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action-bar home button when an `activity_actionbarhomeclick` sub exists. It lets
	 * the hook take over the menu, and otherwise adds each collected item with its icon, its
	 * action-bar flag and a click listener.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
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
		// Returning false with no collected items tells Android to show no options menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
                }
            }
			// The event name is lowercased with `BA.cul`, so a click raises `<eventname>_click`
			// regardless of the case used when the item was added.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}
	 /**
	  * The home button raises `activity_actionbarhomeclick` and is consumed; every other item goes
	  * to the base class.
	  */
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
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
	/**
	 * Raises `<eventName>_click` for one menu item, with the item's title as sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return frmpicklist.class;
	}
	/**
	 * Caches whether `activity_keypress` and `activity_keyup` exist; each is looked up on the
	 * first key event only.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * Without an `activity_keypress` sub, keys go to the base class. With one, BACK on API 18+ is
	 * posted to the handler and consumed at once, and the key handler runs on the next loop pass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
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
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from `activity_keypress` consumes the key. A false result for BACK
		 * finishes the activity, and a false result for any other key lets the base class handle
		 * it.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(frmpicklist.this._activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	/**
	 * Same pattern as key down: a null or true result from `activity_keyup` consumes the key, and
	 * false passes it to the base class.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent makes `getIntent` return it for later code.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Only the current, fully created instance raises `activity_pause`. The pause event receives
     * `isFinishing` as the user-closed flag.
     */
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed first, so none outlives the paused screen.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frmpicklist) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmpicklist) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // With `dontPause` set, the pause event is still raised, but the activity stays marked
        // active and `mostCurrent` is kept.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered, so a new instance can finish it in
        // `onCreate`.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current. The resume event is posted only when `activityBA` exists; on
     * the first resume it is null, and `afterFirstLayout` raises the resume itself.
     */
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted resume that runs later on the main thread. It does nothing if another instance became
     * current, or this one was paused, before it ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmpicklist) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Passes results from started activities to `processBA`, which routes them to the waiting B4A
	 * code, and then runs the hook.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising "globals" runs `_globals`, which gives each view field a fresh wrapper before the
	 * layout is loaded.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one `activity_permissionresult` per permission; a grant result of 0 is Android's
     * granted value and becomes true.
     */
    @Override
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
 * Process globals live in `main`, found by reflection from the package name; any failure is
 * rethrown unchecked and stops the create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Starts the create state machine at state 0; it runs until its first WaitFor and continues when
 * the awaited sub completes.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Create sequence: load the "frmPickList" layout, set the activity title by mode, copy it into
 * `_usrtitle`, swap in the shared picklist when `_winkelwagen` is set, build the buttons, load the
 * picklist from the server by mode, then refresh the rows and enable the fields.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(frmpicklist parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
frmpicklist parent;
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
_mbactivitycreating = Common.True;
mostCurrent._activity.LoadLayout("frmPickList",mostCurrent.activityBA);
break;

case 1:
this.state = 12;
// `switchObjectToInt` gives the position of the first constant equal to `_mode`; for example, the
// retour constant is second, so the result is 1 and state 5 sets "Retour". If none matches, no
// case runs and the title from the layout stays.
switch (BA.switchObjectToInt(_mode,modmain._schermmodepicklistinternebestellingc,modmain._schermmodepicklistretourc,modmain._schermmodepicklistwinkelwagenc,modmain._schermmodepicklistverkoopc,modmain._schermmodepicklisttransportc)) {
case 0:
this.state = 3;
break;
case 1:
this.state = 5;
break;
case 2:
this.state = 7;
break;
case 3:
this.state = 9;
break;
case 4:
this.state = 11;
break;
}
break;

case 3:
this.state = 12;
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Interne bestelling"));
break;

case 5:
this.state = 12;
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Retour"));
break;

case 7:
this.state = 12;
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Winkelwagen"));
break;

case 9:
this.state = 12;
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Handelsorder"));
break;

case 11:
this.state = 12;
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Klaarzetten"));
break;

case 12:
this.state = 13;
// The title bar gets the title set above. `_initialisecontrols` later resets the activity title
// for the winkelwagen and transport modes, but the title bar keeps this value; for transport it
// shows "Klaarzetten".
mostCurrent._usrtitle._settitle(BA.ObjectToString(mostCurrent._activity.getTitle()));
break;

case 13:
this.state = 16;
if (_winkelwagen) {
this.state = 15;
}
break;

case 15:
this.state = 16;
// A reference assignment, so edits to `_picklist` from now on change `_laatstepicklist` as well.
_picklist = mostCurrent._modmain._gappmagazijn._laatstepicklist;
break;

case 16:
this.state = 17;
_initialisecontrols();
break;

case 17:
this.state = 30;
// Each listed mode awaits its own lookup, and retour and interne bestelling both use
// `_zoekinternebestelling`. Any other mode, such as the scanlist mode, only gets the "wordt niet
// ondersteund" message and then goes on to refresh.
switch (BA.switchObjectToInt(_mode,modmain._schermmodepicklisttransportc,modmain._schermmodepicklistverkoopc,modmain._schermmodepicklistwinkelwagenc,modmain._schermmodepicklistretourc,modmain._schermmodepicklistinternebestellingc)) {
case 0:
this.state = 19;
break;
case 1:
this.state = 21;
break;
case 2:
this.state = 23;
break;
case 3:
this.state = 25;
break;
case 4:
this.state = 27;
break;
default:
this.state = 29;
break;
}
break;

case 19:
this.state = 30;
// The state 30 set just above is replaced before returning; the completed lookup resumes at 31,
// which stores its result and then moves to 30.
Common.WaitFor("complete", processBA, this, _zoektransport());
this.state = 31;
return;

case 21:
this.state = 30;
Common.WaitFor("complete", processBA, this, _zoekverkoop());
this.state = 32;
return;

case 23:
this.state = 30;
Common.WaitFor("complete", processBA, this, _zoekwinkelwagen());
this.state = 33;
return;

case 25:
this.state = 30;
Common.WaitFor("complete", processBA, this, _zoekinternebestelling());
this.state = 34;
return;

case 27:
this.state = 30;
Common.WaitFor("complete", processBA, this, _zoekinternebestelling());
this.state = 35;
return;

case 29:
this.state = 30;
Common.MsgboxAsync(BA.ObjectToCharSequence("Mode "+BA.NumberToString(_mode)+" wordt niet ondersteund"),BA.ObjectToCharSequence("x"), processBA);
break;

case 30:
this.state = -1;
_refreshform();
_enablecontrols();
break;

// The lookup result is kept in `_bready`, and state 30 refreshes and enables the form whatever its
// value.
case 31:
case 32:
case 33:
case 34:
case 35:
this.state = 30;
_bready = (Boolean) result[0];
break;
            }
        }
    }
}
/**
 * When `_mbskippause` is set, this pause only clears the flag. Otherwise, in scanlist mode with
 * the interne bestelling selection mode, leaving the screen starts `frmscanbarcode` again.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_mbskippause) {
_mbskippause = Common.False;
if (true) return "";
 };
if (_mode==mostCurrent._modmain._schermmodepicklistscanlistc && mostCurrent._modmain._gappmagazijn._artikelselectiemode.equals(modmain._scanmodeinternebestellingc)) {
Common.StartActivity(processBA,(Object)(frmscanbarcode.getObject()));
 };
return "";
}
public static void  _activity_resume() throws Exception{
// a barcode scanned for the selection mode ("scan art.") opens its article
if (modsupport._gapp._laatstgescandebarcode.equals("") == false && mostCurrent._modmain._gappmagazijn._artikelselectiemode.equals("") == false) {
_openscanartikel(modsupport._gapp._laatstgescandebarcode);
// The barcode is cleared right after it is handed on, so the next resume does not open the same
// article again.
modsupport._gapp._laatstgescandebarcode = "";
}
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * Looks up a scanned article and opens it in frmpickitem in the current selection mode, as an
 * article picked through "zoek art." opens. A code without an article shows the lookup's error.
 */
public static void  _openscanartikel(String _xcode) throws Exception{
ResumableSub_OpenScanArtikel rsub = new ResumableSub_OpenScanArtikel(null,_xcode);
rsub.resume(processBA, null);
}
/**
 * Waits for `_getbyscancode` on the trimmed code; the article's `_errorstring` decides between
 * opening `frmpickitem` and showing a toast.
 */
public static class ResumableSub_OpenScanArtikel extends BA.ResumableSub {
public ResumableSub_OpenScanArtikel(frmpicklist parent,String _xcode) {
this.parent = parent;
this._xcode = _xcode;
}
frmpicklist parent;
String _xcode;
cartikel _oartikel = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_oartikel = new cartikel();
_oartikel._initialize(processBA);
Common.WaitFor("complete", processBA, this, _oartikel._getbyscancode(_xcode.trim()));
return;

case 1:
this.state = -1;
if ((_oartikel._errorstring).equals("")) {
// The article and the mode reach `frmpickitem` through its static fields, which must be set before
// `StartActivity`.
frmpickitem._artikel = _oartikel;
frmpickitem._mode = modmain._schermmodepickitemnaselartikelc;
Common.StartActivity(processBA,(Object)(frmpickitem.getObject()));
}else {
Common.ToastMessageShow(BA.ObjectToCharSequence(_oartikel._errorstring),Common.False);
}
break;
            }
        }
    }
}
/**
 * Resume work by mode. Transport does nothing; winkelwagen only redraws. Interne bestelling,
 * retour and verkoop reload from the server, except on the resume right after create. Scanlist
 * marks picklist lines that match scanned articles. Every path ends at state 42, which updates the
 * cart info in the title bar.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(frmpicklist parent) {
this.parent = parent;
}
frmpicklist parent;
boolean _bready = false;
List _olist = null;
cartikel _oscannedartikel = null;
cartikel _oartikel = null;
BA.IterableList group25;
int index25;
int groupLen25;
BA.IterableList group26;
int index26;
int groupLen26;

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
this.state = 42;
// Positions 2 and 3, interne bestelling and retour, share state 7, so both take the same
// create-skip check.
switch (BA.switchObjectToInt(_mode,modmain._schermmodepicklisttransportc,modmain._schermmodepicklistwinkelwagenc,modmain._schermmodepicklistinternebestellingc,modmain._schermmodepicklistretourc,modmain._schermmodepicklistverkoopc,modmain._schermmodepicklistscanlistc)) {
case 0:
this.state = 3;
break;
case 1:
this.state = 5;
break;
case 2:
case 3:
this.state = 7;
break;
case 4:
this.state = 21;
break;
case 5:
this.state = 29;
break;
}
break;

case 3:
this.state = 42;
break;

case 5:
this.state = 42;
_refreshform();
break;

case 7:
this.state = 8;
break;

case 8:
this.state = 19;
if (_mbactivitycreating) {
this.state = 10;
}else {
this.state = 12;
}
break;

case 10:
this.state = 19;
_mbactivitycreating = Common.False;
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 18;
// Retour and interne bestelling take separate states here, but both reload through
// `_zoekinternebestelling` before redrawing.
if (_mode==modmain._schermmodepicklistretourc) {
this.state = 15;
}else {
this.state = 17;
}
break;

case 15:
this.state = 18;
Common.WaitFor("complete", processBA, this, _zoekinternebestelling());
this.state = 43;
return;

case 17:
this.state = 18;
Common.WaitFor("complete", processBA, this, _zoekinternebestelling());
this.state = 44;
return;

case 18:
this.state = 19;
_refreshform();
break;

case 19:
this.state = 42;
break;

case 21:
this.state = 22;
break;

case 22:
this.state = 27;
if (_mbactivitycreating) {
this.state = 24;
}else {
this.state = 26;
}
break;

case 24:
this.state = 27;
_mbactivitycreating = Common.False;
break;

case 26:
this.state = 27;
Common.WaitFor("complete", processBA, this, _zoekverkoop());
this.state = 45;
return;

case 27:
this.state = 42;
break;

case 29:
this.state = 30;
_olist = new List();
_olist = frmscanbarcode._scannedlist;
break;

case 30:
this.state = 41;
// Nested loop that compares every scanned article with every picklist line by `_id`. For example,
// 3 scanned articles and 10 lines give 30 comparisons, and each line that matches any scanned
// article gets status 2.
group25 = _olist;
index25 = 0;
groupLen25 = group25.getSize();
this.state = 46;
break;

case 32:
this.state = 33;
break;

case 33:
this.state = 40;
group26 = _picklist._regels;
index26 = 0;
groupLen26 = group26.getSize();
this.state = 48;
break;

case 35:
this.state = 36;
break;

case 36:
this.state = 39;
// a scanned article marks the matching line as picked
if (_oscannedartikel._id==_oartikel._id) {
this.state = 38;
}
break;

case 38:
this.state = 39;
// In transport mode, `_addregel` shows any status other than 1 as the "Gescand" label instead of a
// Scan button.
_oartikel._status = 2;
break;

case 39:
this.state = 49;
break;

case 40:
this.state = 47;
break;

case 41:
this.state = 42;
_refreshform();
break;

case 42:
this.state = -1;
// Every branch of the mode switch comes through here, so the cart info in the title bar is updated
// on each resume.
modmain._bijwerkenwinkelwagen(mostCurrent.activityBA,mostCurrent._usrtitle);
break;

case 43:
case 44:
this.state = 18;
_bready = (Boolean) result[0];
break;

case 45:
this.state = 27;
_bready = (Boolean) result[0];
_refreshform();
break;

case 46:
this.state = 41;
if (index25 < groupLen25) {
this.state = 32;
_oscannedartikel = (cartikel)(group25.Get(index25));}
break;

case 47:
this.state = 46;
index25++;
break;

case 48:
this.state = 40;
if (index26 < groupLen26) {
this.state = 35;
_oartikel = (cartikel)(group26.Get(index26));}
break;

case 49:
this.state = 48;
index26++;
break;
            }
        }
    }
}
/**
 * Adds one row of views to the scroll panel at vertical offset `_top`. The header labels
 * `_lblcode`, `_lbloms`, `_lblaantal` and `_lblstatus` act as column templates: each view takes
 * its header's left edge minus the scroll view's left edge, because panel coordinates are relative
 * to the scroll view.
 */
public static String  _addregel(cartikel _oartikel,int _top) throws Exception{
LabelWrapper _loblcode = null;
LabelWrapper _loblomschrijving = null;
LabelWrapper _loblaantal = null;
LabelWrapper _lopmerking = null;
ButtonWrapper _obutremove = null;
ButtonWrapper _obtonen = null;
LabelWrapper _loblgereed = null;
float _titlefontsize = 0f;
String _opmerking = "";
_loblcode = new LabelWrapper();
_loblomschrijving = new LabelWrapper();
_loblaantal = new LabelWrapper();
_lopmerking = new LabelWrapper();
_obutremove = new ButtonWrapper();
_obtonen = new ButtonWrapper();
_loblgereed = new LabelWrapper();
_titlefontsize = moduisupport._textsizec;
_loblcode.Initialize(mostCurrent.activityBA,"x");
_loblcode.setText(BA.ObjectToCharSequence(_oartikel._code));
_loblcode.setTextSize(_titlefontsize);
_loblcode.setTextColor(Colors.Black);
_loblcode.setColor(moduisupport._kleurdisabledc);
mostCurrent._scrollview1.getPanel().AddView((View)(_loblcode.getObject()),(int) (mostCurrent._lblcode.getLeft()-mostCurrent._scrollview1.getLeft()),_top,mostCurrent._lblcode.getWidth(),mostCurrent._lblcode.getHeight());
_loblomschrijving.Initialize(mostCurrent.activityBA,"x");
_loblomschrijving.setText(BA.ObjectToCharSequence(_oartikel._omschrijving));
_loblomschrijving.setTextSize(_titlefontsize);
_loblomschrijving.setTextColor(Colors.Black);
_loblomschrijving.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_loblomschrijving.setColor(moduisupport._kleurdisabledc);
mostCurrent._scrollview1.getPanel().AddView((View)(_loblomschrijving.getObject()),(int) (mostCurrent._lbloms.getLeft()-mostCurrent._scrollview1.getLeft()),_top,mostCurrent._lbloms.getWidth(),mostCurrent._lblcode.getHeight());
_loblaantal.Initialize(mostCurrent.activityBA,"x");
// A quantity with no fraction, such as 3.0 or -3.0, is shown through `modsupport._clng` of its
// absolute value, so the sign is not shown. A value such as 2.5 is shown as is.
if (Common.Round(_oartikel._aantal)==_oartikel._aantal) {
_loblaantal.setText(BA.ObjectToCharSequence(modsupport._clng(mostCurrent.activityBA,(Object)(Common.Abs(_oartikel._aantal)))));
 }else {
_loblaantal.setText(BA.ObjectToCharSequence(_oartikel._aantal));
 };
_loblaantal.setTextSize(_titlefontsize);
_loblaantal.setTextColor(Colors.Black);
_loblaantal.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.RIGHT));
_loblaantal.setColor(moduisupport._kleurdisabledc);
mostCurrent._scrollview1.getPanel().AddView((View)(_loblaantal.getObject()),(int) (mostCurrent._lblaantal.getLeft()-mostCurrent._scrollview1.getLeft()),_top,mostCurrent._lblaantal.getWidth(),mostCurrent._lblcode.getHeight());
_opmerking = _oartikel._opmerking;
// The bus flag adds a prefix to the remark: remark "achter" with the flag set becomes "voor de
// bus, achter", and an empty remark with the flag set becomes "voor de bus".
if (_oartikel._bus) {
if ((_opmerking).equals("") == false) {
_opmerking = "voor de bus, "+_opmerking;
 }else {
_opmerking = "voor de bus";
 };
 };
// The remark label is created only for a non-empty remark. It spans from the code column to the
// status column and is 2 dip shorter than a row, which `_refreshform` allows for when it steps to
// the next row.
if ((_opmerking).equals("") == false) {
_lopmerking.Initialize(mostCurrent.activityBA,"x");
_lopmerking.setText(BA.ObjectToCharSequence(_opmerking));
_lopmerking.setTextSize(_titlefontsize);
_lopmerking.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.LEFT));
_lopmerking.setColor(Colors.White);
moduisupport._pasuiinstellinglabelachtergrond(mostCurrent.activityBA,_lopmerking);
// the remark goes on an extra line below the row
mostCurrent._scrollview1.getPanel().AddView((View)(_lopmerking.getObject()),_loblcode.getLeft(),(int) (_top+mostCurrent._lblcode.getHeight()),(int) (mostCurrent._lblstatus.getLeft()-_loblcode.getLeft()),(int) (mostCurrent._lblcode.getHeight()-Common.DipToCurrent((int) (2))));
 };
// Picks the row's action by mode. Transport gets a Scan button or a "Gescand" label, winkelwagen
// gets "wijzig" (plus "toon" for the afvoerbuis type), and every other mode gets "verwijder". Each
// button's tag holds the row's article, which its click handler reads back through the sender.
switch (BA.switchObjectToInt(_mode,modmain._schermmodepicklisttransportc,modmain._schermmodepicklistwinkelwagenc)) {
case 0: {
if (_oartikel._status==1) {
_obutremove.Initialize(mostCurrent.activityBA,"cmdScan");
_obutremove.setText(BA.ObjectToCharSequence("Scan"));
_obutremove.setTextSize(_titlefontsize);
_obutremove.setTextColor(Colors.Black);
_obutremove.setTag((Object)(_oartikel));
// The Scan button takes 90% of the status column's width and 90% of the row height.
mostCurrent._scrollview1.getPanel().AddView((View)(_obutremove.getObject()),(int) (mostCurrent._lblstatus.getLeft()-mostCurrent._scrollview1.getLeft()),_top,(int) (mostCurrent._lblstatus.getWidth()*0.9),(int) (mostCurrent._lblcode.getHeight()*0.9));
moduisupport._pasuiinstellingtoe(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_obutremove.getObject()))));
 }else {
_loblgereed.Initialize(mostCurrent.activityBA,"x");
_loblgereed.setText(BA.ObjectToCharSequence("Gescand"));
_loblgereed.setTextSize(_titlefontsize);
moduisupport._pasuiinstellinglabelachtergrond(mostCurrent.activityBA,_loblgereed);
mostCurrent._scrollview1.getPanel().AddView((View)(_loblgereed.getObject()),(int) (mostCurrent._lblstatus.getLeft()-mostCurrent._scrollview1.getLeft()),_top,mostCurrent._lblstatus.getWidth(),mostCurrent._lblcode.getHeight());
 };
 break; }
case 1: {
if (_oartikel._typeid==modsupport._artikeltypeidafvoerbuis) {
_obtonen.Initialize(mostCurrent.activityBA,"cmdTonen");
_obtonen.setText(BA.ObjectToCharSequence("toon"));
_obtonen.setTextSize(_titlefontsize);
_obtonen.setTextColor(Colors.Black);
_obtonen.setTag((Object)(_oartikel));
// Placed just left of the quantity column, at half the status width. For example, with the
// quantity left edge at 400, a status width of 120 and 2 dip equal to 2 px, the button starts at
// 400 - 60 - 2 = 338 and is 60 wide.
mostCurrent._scrollview1.getPanel().AddView((View)(_obtonen.getObject()),(int) (mostCurrent._lblaantal.getLeft()-mostCurrent._lblstatus.getWidth()*0.5-Common.DipToCurrent((int) (2))),_top,(int) (mostCurrent._lblstatus.getWidth()*0.5),mostCurrent._lblcode.getHeight());
moduisupport._pasuiinstellingtoe(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_obtonen.getObject()))));
 };
_obutremove.Initialize(mostCurrent.activityBA,"cmdWijzig");
_obutremove.setText(BA.ObjectToCharSequence("wijzig"));
_obutremove.setTextSize(_titlefontsize);
_obutremove.setTextColor(Colors.Black);
_obutremove.setTag((Object)(_oartikel));
mostCurrent._scrollview1.getPanel().AddView((View)(_obutremove.getObject()),(int) (mostCurrent._lblstatus.getLeft()-mostCurrent._scrollview1.getLeft()),_top,mostCurrent._lblstatus.getWidth(),mostCurrent._lblcode.getHeight());
moduisupport._pasuiinstellingtoe(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_obutremove.getObject()))));
 break; }
default: {
// In every other mode, each row drawn overwrites the shared `_laatstevoorraadmutatie` with its
// article and the picklist's order data. After a refresh it holds the last row's values, and these
// are what the "print" command reads for its order and sequence numbers.
mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._copyfromartikel(_oartikel);
mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._ordernr = _picklist._ordernr;
mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._ordersoort = _picklist._ordersoort;
mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._volgnr = _picklist._ordervolgnr;
_obutremove.Initialize(mostCurrent.activityBA,"cmdRemove");
_obutremove.setText(BA.ObjectToCharSequence("verwijder"));
_obutremove.setTextSize(_titlefontsize);
_obutremove.setTextColor(Colors.Black);
_obutremove.setTag((Object)(_oartikel));
mostCurrent._scrollview1.getPanel().AddView((View)(_obutremove.getObject()),(int) (mostCurrent._lblstatus.getLeft()-mostCurrent._scrollview1.getLeft()),_top,mostCurrent._lblstatus.getWidth(),mostCurrent._lblcode.getHeight());
moduisupport._pasuiinstellingtoe(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_obutremove.getObject()))));
 break; }
}
;
return "";
}
/**
 * Only shows a message box; no scan is done.
 */
public static String  _cmdscan_click() throws Exception{
Common.MsgboxAsync(BA.ObjectToCharSequence("Het afscannen van een transport is nog niet ingebouwd"),BA.ObjectToCharSequence("scan"), processBA);
return "";
}
public static void  _cmdtonen_click() throws Exception{
ResumableSub_cmdTonen_Click rsub = new ResumableSub_cmdTonen_Click(null);
rsub.resume(processBA, null);
}
/**
 * Works only for the afvoerbuis type. It downloads the "stalenafvoerbuisopdracht" report for the
 * row's `_voorraadmutatieid`, saves it in the shared folder as "b<id>.pdf" (for example
 * "b1234.pdf" for id 1234) and opens it, or reports that the file could not be found.
 */
public static class ResumableSub_cmdTonen_Click extends BA.ResumableSub {
public ResumableSub_cmdTonen_Click(frmpicklist parent) {
this.parent = parent;
}
frmpicklist parent;
ButtonWrapper _obut = null;
cartikel _oartikel = null;
httpjob _j = null;
String[] _oarray = null;
boolean _bfound = false;
File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_obut = new ButtonWrapper();
_oartikel = new cartikel();
_obut = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
_oartikel = (cartikel)(_obut.getTag());
break;

case 1:
this.state = 14;
// Other article types end at once, without a download.
if (_oartikel._typeid==modsupport._artikeltypeidafvoerbuis) {
this.state = 3;
}
break;

case 3:
this.state = 4;
_j = new httpjob();
_oarray = new String[(int) (2)];
Arrays.fill(_oarray,"");
_bfound = false;
_oarray[(int) (0)] = "id";
_oarray[(int) (1)] = BA.NumberToString(_oartikel._voorraadmutatieid);
modnet._initialiseerhttpjob(mostCurrent.activityBA,_j,frmpicklist.getObject());
modnet._downloadreport(mostCurrent.activityBA,_j,"stalenafvoerbuisopdracht",_oarray);
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 15;
return;

case 4:
this.state = 7;
if (_j._success==Common.True) {
this.state = 6;
}
break;

case 6:
this.state = 7;
_out = new File.OutputStreamWrapper();
// The output file is opened with append false, so an earlier download of the same id is
// overwritten.
_out = File.OpenOutput(starter._provider._sharedfolder,"b"+BA.NumberToString(_oartikel._voorraadmutatieid)+".pdf",Common.False);
File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
_bfound = Common.True;
break;

case 7:
this.state = 8;
// Reached after both a successful and a failed job, so the job is released and the status line
// cleared on both paths.
_j._release();
mostCurrent._usrbuttons._showstatus("");
break;

case 8:
this.state = 13;
if (_bfound) {
this.state = 10;
}else {
this.state = 12;
}
break;

case 10:
this.state = 13;
moduisupport._openpdf(mostCurrent.activityBA,starter._provider._sharedfolder,"b"+BA.NumberToString(_oartikel._voorraadmutatieid)+".pdf");
break;

case 12:
this.state = 13;
Common.MsgboxAsync(BA.ObjectToCharSequence("bestand kon niet worden gevonden."),BA.ObjectToCharSequence(""), processBA);
break;

case 13:
this.state = 14;
break;

case 14:
this.state = -1;
break;

case 15:
this.state = 4;
_j = (httpjob) result[0];
break;
            }
        }
    }
}
/**
 * Deletes the row on the server and then removes it from `_picklist` and redraws. Verkoop mode
 * deletes the `verkoopregel` by its id, and other modes delete the `voorraadmutatie`. A row whose
 * id is 0 or less is removed only locally.
 */
public static String  _cmdremove_click() throws Exception{
ButtonWrapper _obut = null;
cartikel _oartikel = null;
cobject _oobject = null;
_obut = new ButtonWrapper();
_oartikel = new cartikel();
_obut = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
_oartikel = (cartikel)(_obut.getTag());
switch (BA.switchObjectToInt(_mode,modmain._schermmodepicklistverkoopc)) {
case 0: {
if (_oartikel._verkoopregelid>0) {
_oobject = new cobject();
_oobject._initialize(processBA,"verkoopregel");
_oobject._addpropifnotexists("id",BA.NumberToString(_oartikel._verkoopregelid));
_oobject._status = modsupport._deletedc;
// `_savetoserver` is not waited on; the local removal and redraw follow straight after.
_oobject._savetoserver();
 };
 break; }
default: {
if (_oartikel._voorraadmutatieid>0) {
_oobject = new cobject();
_oobject._initialize(processBA,"voorraadmutatie");
_oobject._addpropifnotexists("id",BA.NumberToString(_oartikel._voorraadmutatieid));
_oobject._status = modsupport._deletedc;
_oobject._savetoserver();
 };
 break; }
}
;
_picklist._removeregel(_oartikel);
_refreshform();
return "";
}
/**
 * Opens the monteur-ordering screen in edit mode for a row with a stored `voorraadmutatieid`; rows
 * without one only get the redraw.
 */
public static String  _cmdwijzig_click() throws Exception{
ButtonWrapper _obut = null;
cartikel _oartikel = null;
_obut = new ButtonWrapper();
_oartikel = new cartikel();
_obut = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
_oartikel = (cartikel)(_obut.getTag());
if (_oartikel._voorraadmutatieid>0) {
frmartikelmonteurbestellen._voorraadmutatieid = (int) (_oartikel._voorraadmutatieid);
frmartikelmonteurbestellen._mode = modsupport._modeeditc;
Common.StartActivity(processBA,(Object)(frmartikelmonteurbestellen.getObject()));
 };
// The redraw runs as soon as the other screen has been started, not after it returns.
_refreshform();
return "";
}
/**
 * The customer field is never editable. The remark is always editable in transport mode, and
 * everything else follows `_magwijzigen`.
 */
public static String  _enablecontrols() throws Exception{
boolean _benablewijzig = false;
moduisupport._enabletextbox(mostCurrent.activityBA,mostCurrent._txtklant,Common.False);
_benablewijzig = _magwijzigen();
if (_mode==modmain._schermmodepicklisttransportc) {
moduisupport._enabletextbox(mostCurrent.activityBA,mostCurrent._txtopmerking,Common.True);
 }else {
moduisupport._enabletextbox(mostCurrent.activityBA,mostCurrent._txtopmerking,_benablewijzig);
 };
mostCurrent._optafhalen.setEnabled(_benablewijzig);
mostCurrent._optbezorgen.setEnabled(_benablewijzig);
moduisupport._enablelabel(mostCurrent.activityBA,mostCurrent._txtdatum,_benablewijzig);
moduisupport._enabletextbox(mostCurrent.activityBA,mostCurrent._txtordernr,_benablewijzig);
return "";
}
/**
 * Runs the command named by a toolbar button's id. The buttons are disabled while it runs and
 * enabled again at state 51.
 */
public static void  _executeitem(String _xid) throws Exception{
ResumableSub_ExecuteItem rsub = new ResumableSub_ExecuteItem(null,_xid);
rsub.resume(processBA, null);
}
public static class ResumableSub_ExecuteItem extends BA.ResumableSub {
public ResumableSub_ExecuteItem(frmpicklist parent,String _xid) {
this.parent = parent;
this._xid = _xid;
}
frmpicklist parent;
String _xid;
boolean _bready = false;
cservice _oservice = null;
String _sorder = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._usrbuttons._setenabled(Common.False);
break;

case 1:
this.state = 51;
// "opslaan", "bestel" and "afronden" share one validate, save and close path. An id not in this
// list goes straight to state 51, which only enables the buttons again.
switch (BA.switchObjectToInt(_xid,"opslaan","bestel","afronden","klaargezet","annuleer","sluiten","scan art.","zoek art.","print")) {
case 0:
case 1:
case 2:
this.state = 3;
break;
case 3:
this.state = 13;
break;
case 4:
this.state = 15;
break;
case 5:
this.state = 17;
break;
case 6:
this.state = 19;
break;
case 7:
this.state = 27;
break;
case 8:
this.state = 44;
break;
}
break;

case 3:
this.state = 4;
Common.WaitFor("complete", processBA, this, _validateform());
this.state = 52;
return;

case 4:
this.state = 11;
// When validation fails, the form stays open, and state 51 enables the buttons again so the user
// can correct the input.
if (_bready) {
this.state = 6;
}
break;

case 6:
this.state = 7;
Common.WaitFor("complete", processBA, this, _saveform());
this.state = 53;
return;

case 7:
this.state = 10;
if (_bready) {
this.state = 9;
}
break;

case 9:
this.state = 10;
// After a successful save, the shared last mutation, the shared last picklist and `_picklist` are
// cleared before the activity finishes. In winkelwagen mode the last two are the same object.
mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._clear();
mostCurrent._modmain._gappmagazijn._laatstepicklist._clear();
_picklist._clear();
mostCurrent._usrbuttons._setenabled(Common.True);
mostCurrent._activity.Finish();
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 51;
break;

case 13:
this.state = 51;
// Stamps the current time as the date set ready and shows it, then saves by running this sub again
// with "opslaan".
_picklist._datumklaargezet = DateTime.getNow();
mostCurrent._txtdatumklaarzetten.setText(BA.ObjectToCharSequence(moddate._formatdatum(mostCurrent.activityBA,_picklist._datumklaargezet)));
// The nested run disables the buttons and stops at its first wait, after which this run reaches
// state 51 and enables them again while the save is still in progress.
_executeitem("opslaan");
break;

case 15:
this.state = 51;
// "annuleer" clears the article selection mode so no later screen continues selecting, and closes
// without saving.
mostCurrent._modmain._gappmagazijn._artikelselectiemode = "";
mostCurrent._usrbuttons._setenabled(Common.True);
mostCurrent._activity.Finish();
break;

case 17:
this.state = 51;
// "sluiten" also clears the shared last mutation before closing.
mostCurrent._modmain._gappmagazijn._artikelselectiemode = "";
mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._clear();
mostCurrent._activity.Finish();
break;

case 19:
this.state = 20;
break;

case 20:
this.state = 25;
// Retour scans in the retour selection mode; every other mode scans in the mode chosen below.
if (_mode==modmain._schermmodepicklistretourc) {
this.state = 22;
}else {
this.state = 24;
}
break;

case 22:
this.state = 25;
mostCurrent._modmain._gappmagazijn._artikelselectiemode = modmain._scanmoderetourc;
break;

case 24:
this.state = 25;
// A sale picklist selects for the sale, as "zoek art." does.
mostCurrent._modmain._gappmagazijn._artikelselectiemode = (_mode==modmain._schermmodepicklistverkoopc) ? modmain._scanmodeverkoopc : modmain._scanmodeinternebestellingc;
break;

case 25:
this.state = 51;
mostCurrent._usrbuttons._setenabled(Common.True);
// The scanner comes back to this screen, whose resume opens the scanned article.
frmscanbarcode._returntoactivity = "frmPickList";
// Both the scanner's return target and the app's last activity are set to this screen before the
// scanner starts.
modsupport._gapp._lastactivity = "frmPickList";
Common.StartActivity(processBA,(Object)("frmScanBarCode"));
break;

case 27:
this.state = 28;
// Set before validation, so the pause caused by opening the search screen skips its own restart of
// the scanner. When validation fails, the flag stays set for the next pause.
_mbskippause = Common.True;
Common.WaitFor("complete", processBA, this, _validateform());
this.state = 54;
return;

case 28:
this.state = 33;
// Only a valid form passes its order number and wish date to the shared mutation and the last
// order number before the search opens.
if (_bready) {
this.state = 30;
}else {
this.state = 32;
}
break;

case 30:
this.state = 33;
mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._ordernr = _picklist._ordernr;
mostCurrent._modmain._gappmagazijn._laatsteordernr = _picklist._ordernr;
mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._datumgewenst = _picklist._datumgewenst;
break;

case 32:
this.state = 33;
// An invalid form enables the buttons again and ends here, without the search screen.
mostCurrent._usrbuttons._setenabled(Common.True);
return;

case 33:
this.state = 42;
// Transport and scanlist modes match nothing here and start the search with
// `frmzoekartikelen._mode` left as it was.
switch (BA.switchObjectToInt(_mode,modmain._schermmodepicklistretourc,modmain._schermmodepicklistwinkelwagenc,modmain._schermmodepicklistinternebestellingc,modmain._schermmodepicklistverkoopc)) {
case 0:
this.state = 35;
break;
case 1:
this.state = 37;
break;
case 2:
this.state = 39;
break;
case 3:
this.state = 41;
break;
}
break;

case 35:
this.state = 42;
mostCurrent._modmain._gappmagazijn._artikelselectiemode = modmain._scanmoderetourc;
frmzoekartikelen._mode = modmain._schermmodezoekartikelenselectc;
break;

case 37:
this.state = 42;
mostCurrent._modmain._gappmagazijn._navigatiegestartmet = modmain._schermmodezoekartikelenmonteursc;
frmzoekartikelen._mode = modmain._schermmodezoekartikelenmonteursc;
break;

case 39:
this.state = 42;
mostCurrent._modmain._gappmagazijn._artikelselectiemode = modmain._scanmodeinternebestellingc;
frmzoekartikelen._mode = modmain._schermmodezoekartikelenselectc;
break;

case 41:
this.state = 42;
mostCurrent._modmain._gappmagazijn._artikelselectiemode = modmain._scanmodeverkoopc;
frmzoekartikelen._mode = modmain._schermmodezoekartikelenselectc;
break;

case 42:
this.state = 51;
mostCurrent._usrbuttons._setenabled(Common.True);
Common.StartActivity(processBA,(Object)(frmzoekartikelen.getObject()));
break;

case 44:
this.state = 45;
_oservice = new cservice();
_sorder = "";
break;

case 45:
this.state = 50;
// Builds the print arguments from the shared last mutation. For example, order number 12345 with
// sequence number 2 gives "/ordernr=12345 /ordervolgnr=2", and an order number of 0 gives
// "/ordernr= /ordervolgnr=2".
if (mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._ordernr>0) {
this.state = 47;
}else {
this.state = 49;
}
break;

case 47:
this.state = 50;
_sorder = "/ordernr="+BA.NumberToString(mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._ordernr);
break;

case 49:
this.state = 50;
_sorder = "/ordernr=";
break;

case 50:
this.state = 51;
_sorder = _sorder+" /ordervolgnr="+BA.NumberToString(mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._volgnr);
_oservice._initialize(processBA);
// The request passed is " /afdrukvoorbeeld=N" directly followed by the order part, for example "
// /afdrukvoorbeeld=N/ordernr=12345 /ordervolgnr=2", for the "MAGAZIJNBON" print.
Common.WaitFor("complete", processBA, this, _oservice._afdrukken("MAGAZIJNBON"," /afdrukvoorbeeld=N"+_sorder));
this.state = 55;
return;

case 51:
this.state = -1;
mostCurrent._usrbuttons._setenabled(Common.True);
break;

case 52:
this.state = 4;
_bready = (Boolean) result[0];
break;

case 53:
this.state = 7;
_bready = (Boolean) result[0];
break;

case 54:
this.state = 28;
_bready = (Boolean) result[0];
break;

case 55:
this.state = 51;
_bready = (Boolean) result[0];
break;
            }
        }
    }
}
/**
 * Earliest allowed date, used for collection or delivery: `moddate._addworkingdays` with 0 days
 * for true or 1 day for false, starting from now, then passed through `moddate._truncdate`.
 */
public static long  _getgereeddatum(boolean _transportdatumvandaag) throws Exception{
if (_transportdatumvandaag) {
if (true) return moddate._truncdate(mostCurrent.activityBA,moddate._addworkingdays(mostCurrent.activityBA,DateTime.getNow(),(int) (0)));
 }else {
if (true) return moddate._truncdate(mostCurrent.activityBA,moddate._addworkingdays(mostCurrent.activityBA,DateTime.getNow(),(int) (1)));
 };
return 0L;
}
/**
 * Runs on each activity create, through the "globals" event. It gives every view field a new
 * wrapper and resets the create and skip-pause flags.
 */
public static String  _globals() throws Exception{
mostCurrent._usrbuttons = new ubuttons();
mostCurrent._txtordernr = new EditTextWrapper();
mostCurrent._txtklant = new EditTextWrapper();
mostCurrent._txtopmerking = new EditTextWrapper();
mostCurrent._lblcode = new LabelWrapper();
mostCurrent._lbloms = new LabelWrapper();
mostCurrent._lblaantal = new LabelWrapper();
mostCurrent._lblstatus = new LabelWrapper();
mostCurrent._scrollview1 = new ScrollViewWrapper();
_mbactivitycreating = false;
_mbskippause = false;
mostCurrent._txtdatum = new LabelWrapper();
mostCurrent._txtdatumklaarzetten = new LabelWrapper();
mostCurrent._lblklaarzetten = new LabelWrapper();
mostCurrent._usrtitle = new utitlebar();
mostCurrent._optafhalen = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._optbezorgen = new CompoundButtonWrapper.RadioButtonWrapper();
return "";
}
/**
 * Builds the toolbar buttons for the mode, then sets the default wish date to one working day
 * ahead and shows the date set ready only in transport mode. Scanlist mode matches no case and
 * gets no mode buttons.
 */
public static String  _initialisecontrols() throws Exception{
mostCurrent._usrbuttons._initialiseer(Common.True);
switch (BA.switchObjectToInt(_mode,modmain._schermmodepicklistwinkelwagenc,modmain._schermmodepicklisttransportc,modmain._schermmodepicklistinternebestellingc,modmain._schermmodepicklistretourc,modmain._schermmodepicklistverkoopc)) {
case 0: {
mostCurrent._usrbuttons._addbutton("zoek art.","zoek art.");
mostCurrent._usrbuttons._geeficoon("zoek art.","nieuw");
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Winkelwagen"));
mostCurrent._usrbuttons._addbutton("bestel","bestel");
 break; }
case 1: {
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Transport"));
mostCurrent._usrbuttons._addbutton("klaargezet","klaargezet");
mostCurrent._usrbuttons._addbutton("annuleer","Annuleer");
 break; }
case 2:
case 3: {
// Interne bestelling and retour get four buttons of 23% of the screen width each, which is 92% in
// total.
mostCurrent._usrbuttons._buttonbreedte = Common.PerXToCurrent((float) (23),mostCurrent.activityBA);
mostCurrent._usrbuttons._addbutton("scan art.","scan art.");
mostCurrent._usrbuttons._addbutton("zoek art.","zoek art.");
mostCurrent._usrbuttons._addbutton("print","print");
mostCurrent._usrbuttons._geeficoon("print","print");
mostCurrent._usrbuttons._addbutton("afronden","afronden");
 break; }
case 4: {
mostCurrent._usrbuttons._addbutton("scan art.","scan art.");
mostCurrent._usrbuttons._addbutton("zoek art.","zoek art.");
mostCurrent._usrbuttons._addbutton("afronden","afronden");
 break; }
}
;
mostCurrent._txtdatum.setTag((Object)(modsupport._controltypedatumc));
mostCurrent._txtdatum.setText(BA.ObjectToCharSequence(moddate._formatdatum(mostCurrent.activityBA,moddate._addworkingdays(mostCurrent.activityBA,DateTime.getNow(),(int) (1)))));
mostCurrent._txtdatum.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL));
// Outside transport mode, the date set ready and its caption are hidden.
if (_mode==modmain._schermmodepicklisttransportc) {
mostCurrent._txtdatumklaarzetten.setTag((Object)(modsupport._controltypedatumc));
mostCurrent._txtdatumklaarzetten.setText(BA.ObjectToCharSequence(moddate._formatdatum(mostCurrent.activityBA,DateTime.getNow())));
mostCurrent._txtdatumklaarzetten.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL));
 }else {
mostCurrent._txtdatumklaarzetten.setVisible(Common.False);
mostCurrent._lblklaarzetten.setVisible(Common.False);
 };
// Applies the UI settings to the whole activity view tree, after all buttons are added, so the new
// buttons are included.
moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))));
return "";
}
/**
 * Transport mode never allows edits. `Not(x) == False` is the same as x being true, so every other
 * mode needs both the ordering right and a `_werknemerid` that `modsupport._isniets` does not
 * flag.
 */
public static boolean  _magwijzigen() throws Exception{
switch (BA.switchObjectToInt(_mode,modmain._schermmodepicklisttransportc)) {
case 0: {
if (true) return Common.False;
 break; }
default: {
// allowed only with the ordering right and a known employee
if (true) return Common.Not(modsupport._gapp._gebruikerheeftrecht(modmain._rechtinternbestellenartikelenc))==Common.False && modsupport._isniets(mostCurrent.activityBA,modsupport._gapp._werknemerid)==Common.False;
 break; }
}
;
return false;
}
/**
 * Checking "afhalen" sets the default date to `_getgereeddatum(True)`, the earlier of the two
 * defaults.
 */
public static String  _optafhalen_checkedchange(boolean _checked) throws Exception{
_zetdefaultdatum(_checked);
return "";
}
/**
 * Checking "bezorgen" passes false, so a delivery defaults to `_getgereeddatum(False)`, one
 * working day ahead.
 */
public static String  _optbezorgen_checkedchange(boolean _checked) throws Exception{
_zetdefaultdatum(Common.Not(_checked));
return "";
}
/**
 * `_winkelwagen` starts as true, so the create sequence uses the shared last picklist unless a
 * caller sets it to false first.
 */
public static String  _process_globals() throws Exception{
_picklist = new cpicklist();
_mode = 0;
_winkelwagen = true;
return "";
}
/**
 * Copies the picklist header into the fields and then rebuilds every row from scratch. The
 * displayed fields depend on the mode: transport shows the customer name and, when a trip is
 * planned, the transport date; other modes show the orderer.
 */
public static String  _refreshform() throws Exception{
long _ldatumgewenst = 0L;
int _itop = 0;
cartikel _oartikel = null;
mostCurrent._txtordernr.setText(BA.ObjectToCharSequence(_picklist._ordernrdisplay()));
switch (BA.switchObjectToInt(_mode,modmain._schermmodepicklisttransportc)) {
case 0: {
mostCurrent._txtklant.setText(BA.ObjectToCharSequence(_picklist._klantnaam));
 break; }
default: {
mostCurrent._txtklant.setText(BA.ObjectToCharSequence(_picklist._besteller));
 break; }
}
;
_ldatumgewenst = _picklist._datumgewenst;
// A wish date before today's truncated date, including an unset 0, is moved to now.
if (_ldatumgewenst<moddate._truncdate(mostCurrent.activityBA,DateTime.getNow())) {
_picklist._datumgewenst = DateTime.getNow();
 };
mostCurrent._txtdatum.setText(BA.ObjectToCharSequence(moddate._formatdatummeteeuw(mostCurrent.activityBA,_picklist._datumgewenst)));
mostCurrent._txtdatumklaarzetten.setText(BA.ObjectToCharSequence(moddate._formatdatum(mostCurrent.activityBA,_picklist._datumklaargezet)));
// Both the "via monteur" and the "afhalen klant" delivery types check "afhalen"; only "bezorgen
// klant" checks "bezorgen".
mostCurrent._optafhalen.setChecked((_picklist._typelevering==modhardeman._typeleveringviamonteurc) || (_picklist._typelevering==modhardeman._typeleveringafhalenklantc));
mostCurrent._optbezorgen.setChecked(_picklist._typelevering==modhardeman._typeleveringbezorgenklantc);
// The order number is shown only when it is positive and its kind is handel or gewoon. In
// transport mode the sequence number is appended after a dash, so order 12345 with sequence 3
// shows `_proptocontrol`'s text for 12345 followed by "-3".
if (_picklist._ordernr>0 && (_picklist._ordersoort.equals(modmain._ordersoorthandelc) || _picklist._ordersoort.equals(modmain._ordersoortgewoonc))) {
mostCurrent._txtordernr.setText(BA.ObjectToCharSequence(moduisupport._proptocontrol(mostCurrent.activityBA,(Object)(_picklist._ordernr),modsupport._datatypeinteger)+(((_mode==modmain._schermmodepicklisttransportc)) ? ("-"+BA.NumberToString(_picklist._ordervolgnr)) : (""))));
 }else {
mostCurrent._txtordernr.setText(BA.ObjectToCharSequence(""));
 };
// The remark field shows the picklist remark in winkelwagen and interne bestelling modes, and the
// status text in the other non-transport modes.
if (_mode==modmain._schermmodepicklisttransportc) {
if (_picklist._ritnr>0) {
mostCurrent._txtdatum.setText(BA.ObjectToCharSequence(moddate._formatdatum(mostCurrent.activityBA,_picklist._datumtransport)));};
 }else if(_mode==modmain._schermmodepicklistwinkelwagenc) {
mostCurrent._txtopmerking.setText(BA.ObjectToCharSequence(_picklist._opmerking));
 }else if(_mode==modmain._schermmodepicklistinternebestellingc) {
mostCurrent._txtopmerking.setText(BA.ObjectToCharSequence(_picklist._opmerking));
 }else {
mostCurrent._txtopmerking.setText(BA.ObjectToCharSequence(_picklist._statusoms));
 };
// All old row views are removed first, so no row is drawn twice.
mostCurrent._scrollview1.getPanel().RemoveAllViews();
_itop = (int) (0);
{
final BA.IterableList group27 = _picklist._regels;
final int groupLen27 = group27.getSize()
;int index27 = 0;
;
for (; index27 < groupLen27;index27++){
_oartikel = (cartikel)(group27.Get(index27));
_addregel(_oartikel,_itop);
// Each row advances by its height plus 2 dip, and a row with a remark (or the bus flag) adds its
// height minus 2 dip. For example, with a height of 40 and 2 dip equal to 2 px, a plain row
// advances 42 and a row with a remark advances 80.
_itop = (int) (_itop+mostCurrent._lblcode.getHeight()+Common.DipToCurrent((int) (2)));
// rows with a remark take an extra line
if ((_oartikel._opmerking).equals("") == false || _oartikel._bus==Common.True) {
_itop = (int) (_itop+mostCurrent._lblcode.getHeight()-Common.DipToCurrent((int) (2)));
 };
 }
};
return "";
}
/**
 * These subs have empty bodies. They carry the event names (jobdone, complete, msgbox_result) that
 * the `Common.WaitFor` calls in this class wait on.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
public static void  _complete(boolean _bready) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Returned as a `ResumableSubWrapper`, so callers can wait for its "complete" event and receive
 * the boolean success value.
 */
public static Common.ResumableSubWrapper  _saveform() throws Exception{
ResumableSub_SaveForm rsub = new ResumableSub_SaveForm(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Outside transport mode, it refuses an empty cart and remembers a changed order number. It then
 * saves a copy of `_picklist`, tagged with `_mode`, through the save call for verkoop, for
 * transport, or for interne bestelling (all other modes). Failures show the copy's error string,
 * and the result is the save's success flag.
 */
public static class ResumableSub_SaveForm extends BA.ResumableSub {
public ResumableSub_SaveForm(frmpicklist parent) {
this.parent = parent;
}
frmpicklist parent;
int _iresult = 0;
cpicklist _opicklist = null;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
break;

case 1:
this.state = 15;
if (_mode!=modmain._schermmodepicklisttransportc) {
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 7;
// An empty line list shows a message and completes with false, and nothing is sent to the server.
if (_picklist._regels.getSize()==0) {
this.state = 6;
}
break;

case 6:
this.state = 7;
Common.MsgboxAsync(BA.ObjectToCharSequence("U dient de winkelwagen te vullen alvorens te bestellen"),BA.ObjectToCharSequence("Invullen"), processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 29;
return;

case 7:
this.state = 14;
if ((mostCurrent._txtordernr.getText()).equals("") == false) {
this.state = 9;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 13;
// The setting LAATSTEORDERNR is written and saved only when the text differs from it, so an
// unchanged number causes no write.
if ((modsupport._gapp._getinstelling("LAATSTEORDERNR").equals(mostCurrent._txtordernr.getText())) == false) {
this.state = 12;
}
break;

case 12:
this.state = 13;
modsupport._gapp._setinstellingbylabel("LAATSTEORDERNR",mostCurrent._txtordernr.getText());
modsupport._gapp._saveinstelling("LAATSTEORDERNR");
// `_validateform` has already required this text to be numeric or has emptied it, so it parses
// here. It is parsed as a double and cast to long, so "00123" becomes 123.
mostCurrent._modmain._gappmagazijn._laatsteordernr = (long)(Double.parseDouble(mostCurrent._txtordernr.getText()));
break;

case 13:
this.state = 14;
break;

case 14:
this.state = 15;
break;

case 15:
this.state = 16;
mostCurrent._usrbuttons._showstatus("bezig met opslaan...");
_opicklist = new cpicklist();
_opicklist._initialize(processBA);
// The save runs on `_opicklist`, a new object filled by `_copyfrompicklist`, and not on
// `_picklist` itself.
_opicklist._copyfrompicklist(_picklist);
_opicklist._modepicklist = _mode;
break;

case 16:
this.state = 23;
switch (BA.switchObjectToInt(_mode,modmain._schermmodepicklistverkoopc,modmain._schermmodepicklisttransportc)) {
case 0:
this.state = 18;
break;
case 1:
this.state = 20;
break;
default:
this.state = 22;
break;
}
break;

case 18:
this.state = 23;
Common.WaitFor("complete", processBA, this, _opicklist._saveasverkooptoserver());
this.state = 30;
return;

case 20:
this.state = 23;
Common.WaitFor("complete", processBA, this, _opicklist._saveastransporttoserver());
this.state = 31;
return;

case 22:
this.state = 23;
Common.WaitFor("complete", processBA, this, _opicklist._saveasinternebestellingtoserver());
this.state = 32;
return;

case 23:
this.state = 28;
if (_bready) {
this.state = 25;
}else {
this.state = 27;
}
break;

case 25:
this.state = 28;
mostCurrent._usrbuttons._showstatus("");
break;

case 27:
this.state = 28;
// The status line shows the copy's `_errorstring` on failure and is cleared on success.
mostCurrent._usrbuttons._showstatus(_opicklist._errorstring);
break;

case 28:
this.state = -1;
Common.ReturnFromResumableSub(this,_bready);return;

case 29:
this.state = 7;
_iresult = (Integer) result[0];
// The message result is read but not used; the save completes with false after the user closes the
// box.
Common.ReturnFromResumableSub(this,Common.False);return;

case 30:
case 31:
case 32:
this.state = 23;
_bready = (Boolean) result[0];
break;
            }
        }
    }
}
/**
 * A tap opens a date picker only when the label is enabled, and the label shows
 * `moduisupport._selecteerdatum`'s result.
 */
public static String  _txtdatum_click() throws Exception{
if (mostCurrent._txtdatum.getEnabled()) {
mostCurrent._txtdatum.setText(BA.ObjectToCharSequence(moduisupport._selecteerdatum(mostCurrent.activityBA)));
 };
return "";
}
public static String  _txtdatumklaarzetten_click() throws Exception{
if (mostCurrent._txtdatumklaarzetten.getEnabled()) {
mostCurrent._txtdatumklaarzetten.setText(BA.ObjectToCharSequence(moduisupport._selecteerdatum(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Looks up the customer for a typed order number. Verkoop and transport modes skip it. A
 * 5-character all-digit number queries the orders table, an empty field clears the customer, and
 * any other text sets it to "Onbekend", which `_validateform` later rejects.
 */
public static void  _txtordernr_textchanged(String _old,String _new) throws Exception{
ResumableSub_txtOrdernr_TextChanged rsub = new ResumableSub_txtOrdernr_TextChanged(null,_old,_new);
rsub.resume(processBA, null);
}
public static class ResumableSub_txtOrdernr_TextChanged extends BA.ResumableSub {
public ResumableSub_txtOrdernr_TextChanged(frmpicklist parent,String _old,String _new) {
this.parent = parent;
this._old = _old;
this._new = _new;
}
frmpicklist parent;
String _old;
String _new;
cservice _oserv = null;
cobjecten _oobjecten = null;
boolean _bready = false;
cobject _oobject = null;
BA.IterableList group9;
int index9;
int groupLen9;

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
this.state = 28;
// Verkoop and transport are the first two constants, so either of them goes straight to the end
// without a lookup.
switch (BA.switchObjectToInt(_mode,modmain._schermmodepicklistverkoopc,modmain._schermmodepicklisttransportc)) {
case 0:
case 1:
this.state = 3;
break;
default:
this.state = 5;
break;
}
break;

case 3:
this.state = 28;
break;

case 5:
this.state = 6;
break;

case 6:
this.state = 27;
// only an all-digit order number goes into the query text
if (_new.length()==5 && _new.matches("[0-9]+")) {
this.state = 8;
}else {
this.state = 20;
}
break;

case 8:
this.state = 9;
_oserv = new cservice();
_oobjecten = new cobjecten();
_oserv._initialize(processBA);
// For example, "12345" queries with that number through "explorer", while "1234" or "12a45" skip
// the query and show "Onbekend".
Common.WaitFor("complete", processBA, this, _oserv._fillobjectenwithquery(_oobjecten,"select mnt_naam from orders where ordernr= "+_new,"explorer"));
this.state = 29;
return;

case 9:
this.state = 18;
if (_bready) {
this.state = 11;
}else {
this.state = 17;
}
break;

case 11:
this.state = 12;
break;

case 12:
this.state = 15;
group9 = _oobjecten._objecten;
index9 = 0;
groupLen9 = group9.getSize();
this.state = 30;
break;

case 14:
this.state = 31;
// Sets the customer from the first returned row and returns without waiting on anything, so this
// run ends here and later rows are not read. When the query returns no rows, the customer field is
// left unchanged.
mostCurrent._txtklant.setText(BA.ObjectToCharSequence(_oobject._getprop("mnt_naam")._waarde));
return;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
// A failed query shows "Onbekend", which makes validation refuse the order number.
mostCurrent._txtklant.setText(BA.ObjectToCharSequence("Onbekend"));
break;

case 18:
this.state = 27;
break;

case 20:
this.state = 21;
break;

case 21:
this.state = 26;
// Clearing the field also clears the customer, so an empty order number passes the "Onbekend"
// check.
if (_new.length()==0) {
this.state = 23;
}else {
this.state = 25;
}
break;

case 23:
this.state = 26;
mostCurrent._txtklant.setText(BA.ObjectToCharSequence(""));
break;

case 25:
this.state = 26;
mostCurrent._txtklant.setText(BA.ObjectToCharSequence("Onbekend"));
break;

case 26:
this.state = 27;
break;

case 27:
this.state = 28;
break;

case 28:
this.state = -1;
break;

case 29:
this.state = 9;
_bready = (Boolean) result[0];
break;

case 30:
this.state = 15;
if (index9 < groupLen9) {
this.state = 14;
_oobject = (cobject)(group9.Get(index9));}
break;

case 31:
this.state = 30;
index9++;
break;
            }
        }
    }
}
/**
 * The selected button's id is the command name that `_executeitem` switches on.
 */
public static String  _usrbuttons_click() throws Exception{
_executeitem(mostCurrent._usrbuttons._selecteditem());
return "";
}
/**
 * Returned as a wrapper, so callers can wait for "complete" and get true for a valid form or false
 * after a shown message.
 */
public static Common.ResumableSubWrapper  _validateform() throws Exception{
ResumableSub_Validateform rsub = new ResumableSub_Validateform(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Decides whether an order number is required, checks it, then requires a delivery choice and a
 * wish date no earlier than `_getgereeddatum`. On success it writes the wish date, the remark, the
 * delivery type and (outside transport) the order number into `_picklist`. Each failure shows a
 * message, waits for it to close and completes with false; order-number failures also move focus
 * to that field.
 */
public static class ResumableSub_Validateform extends BA.ResumableSub {
public ResumableSub_Validateform(frmpicklist parent) {
this.parent = parent;
}
frmpicklist parent;
boolean _border = false;
cartikel _oartikel = null;
int _iresult = 0;
BA.IterableList group9;
int index9;
int groupLen9;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
_border = Common.False;
// The order kind is set to articles on every run, before any check, so it is set even when
// validation fails.
_picklist._soortbestelling = modsupport._picklistsoortbestellingartikelenc;
break;

case 1:
this.state = 18;
// With no lines, an order number is required only when one has been typed. With lines, it is
// required as soon as any line lacks the bus flag.
if (_picklist._regels.getSize()==0) {
this.state = 3;
}else {
this.state = 9;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 7;
// Typed text alone makes the number required, so it is then validated like any other order number.
if ((mostCurrent._txtordernr.getText()).equals("") == false) {
this.state = 6;
}
break;

case 6:
this.state = 7;
_border = Common.True;
break;

case 7:
this.state = 18;
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 17;
group9 = _picklist._regels;
index9 = 0;
groupLen9 = group9.getSize();
this.state = 90;
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 16;
// an order number is required as soon as one line is not for the van
if (Common.Not(_oartikel._bus)) {
this.state = 15;
}
break;

case 15:
this.state = 16;
_border = Common.True;
break;

case 16:
this.state = 91;
break;

case 17:
this.state = 18;
break;

case 18:
this.state = 52;
// When no order number is required, the field is emptied at state 51 instead of validated, so
// `_saveform` later finds empty text.
if (_border) {
this.state = 20;
}else {
this.state = 51;
}
break;

case 20:
this.state = 21;
break;

case 21:
this.state = 46;
if ((mostCurrent._txtordernr.getText()).equals("")) {
this.state = 23;
}else {
this.state = 25;
}
break;

case 23:
this.state = 46;
Common.MsgboxAsync(BA.ObjectToCharSequence("U dient het ordernummer in te vullen."),BA.ObjectToCharSequence("Invullen"), processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 92;
return;

case 25:
this.state = 26;
break;

case 26:
this.state = 45;
// Non-numeric text fails before any length check, and the length checks count characters.
if (Common.IsNumber(mostCurrent._txtordernr.getText())) {
this.state = 28;
}else {
this.state = 44;
}
break;

case 28:
this.state = 29;
break;

case 29:
this.state = 42;
if (_mode==modmain._schermmodepicklistverkoopc) {
this.state = 31;
}else {
this.state = 37;
}
break;

case 31:
this.state = 32;
break;

case 32:
this.state = 35;
// Verkoop needs exactly 9 characters and every other mode exactly 5, so "12345" passes in interne
// bestelling but fails in verkoop.
if (mostCurrent._txtordernr.getText().length()!=9) {
this.state = 34;
}
break;

case 34:
this.state = 35;
Common.MsgboxAsync(BA.ObjectToCharSequence("U dient 9 cijfers voor ordernummer in te vullen."),BA.ObjectToCharSequence("Invullen"), processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 93;
return;

case 35:
this.state = 42;
break;

case 37:
this.state = 38;
break;

case 38:
this.state = 41;
if (mostCurrent._txtordernr.getText().length()!=5) {
this.state = 40;
}
break;

case 40:
this.state = 41;
Common.MsgboxAsync(BA.ObjectToCharSequence("U dient 5 cijfers voor het ordernummer in te vullen."),BA.ObjectToCharSequence("Invullen"), processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 94;
return;

case 41:
this.state = 42;
break;

case 42:
this.state = 45;
break;

case 44:
this.state = 45;
Common.MsgboxAsync(BA.ObjectToCharSequence("U dient een numeriek ordernummer in te vullen."),BA.ObjectToCharSequence("Invullen"), processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 95;
return;

case 45:
this.state = 46;
break;

case 46:
this.state = 49;
// "Onbekend" in the customer field comes from the order-number lookup and marks the number as not
// found.
if ((mostCurrent._txtklant.getText()).equals("Onbekend")) {
this.state = 48;
}
break;

case 48:
this.state = 49;
Common.MsgboxAsync(BA.ObjectToCharSequence("Dit ordernummer is onbekend."),BA.ObjectToCharSequence("Invullen"), processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 96;
return;

case 49:
this.state = 52;
break;

case 51:
this.state = 52;
mostCurrent._txtordernr.setText(BA.ObjectToCharSequence(""));
break;

case 52:
this.state = 63;
// At least one of the two radio buttons must be checked; with both unchecked, the form stops here.
if (!mostCurrent._optafhalen.getChecked() && !mostCurrent._optbezorgen.getChecked()) {
this.state = 62;
}else {
this.state = 54;
}
break;

case 54:
this.state = 55;
break;

case 55:
this.state = 60;
if (mostCurrent._optafhalen.getChecked()) {
this.state = 57;
}else {
this.state = 59;
}
break;

case 57:
this.state = 60;
// "afhalen" is stored as the via-monteur delivery type, which `_refreshform` shows as "afhalen"
// again.
_picklist._typelevering = modhardeman._typeleveringviamonteurc;
break;

case 59:
this.state = 60;
_picklist._typelevering = modhardeman._typeleveringbezorgenklantc;
break;

case 60:
this.state = 63;
break;

case 62:
this.state = 63;
Common.MsgboxAsync(BA.ObjectToCharSequence("U dient Vervoer (afhalen of bezorgen) aan te geven."),BA.ObjectToCharSequence("Invullen"), processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 97;
return;

case 63:
this.state = 66;
if ((mostCurrent._txtdatum.getText()).equals("")) {
this.state = 65;
}
break;

case 65:
this.state = 66;
Common.MsgboxAsync(BA.ObjectToCharSequence("U dient de gewenst datum aan te geven."),BA.ObjectToCharSequence("Invullen"), processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 98;
return;

case 66:
this.state = 79;
if (mostCurrent._optbezorgen.getChecked()) {
this.state = 68;
}else {
this.state = 74;
}
break;

case 68:
this.state = 69;
break;

case 69:
this.state = 72;
// Delivery must not be earlier than `_getgereeddatum(False)`, and collection (state 75) not
// earlier than `_getgereeddatum(True)`. A date equal to the limit passes, because only "<" fails.
if (modsupport._controltodate(mostCurrent.activityBA,mostCurrent._txtdatum.getText())<_getgereeddatum(Common.False)) {
this.state = 71;
}
break;

case 71:
this.state = 72;
Common.MsgboxAsync(BA.ObjectToCharSequence("De bezorgdatum moet op of na "+DateTime.Date(_getgereeddatum(Common.False))+" liggen."),BA.ObjectToCharSequence("Bezorgdatum"), processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 99;
return;

case 72:
this.state = 79;
break;

case 74:
this.state = 75;
break;

case 75:
this.state = 78;
if (modsupport._controltodate(mostCurrent.activityBA,mostCurrent._txtdatum.getText())<_getgereeddatum(Common.True)) {
this.state = 77;
}
break;

case 77:
this.state = 78;
Common.MsgboxAsync(BA.ObjectToCharSequence("De afhaaldatum moet op of na "+DateTime.Date(_getgereeddatum(Common.True))+" liggen."),BA.ObjectToCharSequence("Afhaaldatum"), processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 100;
return;

case 78:
this.state = 79;
break;

case 79:
this.state = 80;
// Written only after every check has passed, so a rejected form leaves the picklist's date and
// remark unchanged.
_picklist._datumgewenst = modsupport._controltodate(mostCurrent.activityBA,mostCurrent._txtdatum.getText());
_picklist._opmerking = mostCurrent._txtopmerking.getText();
break;

case 80:
this.state = 89;
// Transport keeps its order data. Other modes with a typed number get order kind "-" and the
// parsed number.
if (_mode==modmain._schermmodepicklisttransportc) {
this.state = 82;
}else {
this.state = 84;
}
break;

case 82:
this.state = 89;
break;

case 84:
this.state = 85;
break;

case 85:
this.state = 88;
if ((mostCurrent._txtordernr.getText()).equals("") == false) {
this.state = 87;
}
break;

case 87:
this.state = 88;
_picklist._ordersoort = "-";
_picklist._ordernr = (long)(Double.parseDouble(mostCurrent._txtordernr.getText()));
break;

case 88:
this.state = 89;
break;

case 89:
this.state = -1;
Common.ReturnFromResumableSub(this,Common.True);return;

case 90:
this.state = 17;
if (index9 < groupLen9) {
this.state = 12;
_oartikel = (cartikel)(group9.Get(index9));}
break;

case 91:
this.state = 90;
index9++;
break;

// States 92 to 100 handle the closed messages: each one completes with false, and the ones for
// order-number messages also move focus to the order-number field.
case 92:
this.state = 46;
_iresult = (Integer) result[0];
mostCurrent._txtordernr.RequestFocus();
Common.ReturnFromResumableSub(this,Common.False);return;

case 93:
this.state = 35;
_iresult = (Integer) result[0];
mostCurrent._txtordernr.RequestFocus();
Common.ReturnFromResumableSub(this,Common.False);return;

case 94:
this.state = 41;
_iresult = (Integer) result[0];
mostCurrent._txtordernr.RequestFocus();
Common.ReturnFromResumableSub(this,Common.False);return;

case 95:
this.state = 45;
_iresult = (Integer) result[0];
mostCurrent._txtordernr.RequestFocus();
Common.ReturnFromResumableSub(this,Common.False);return;

case 96:
this.state = 49;
_iresult = (Integer) result[0];
mostCurrent._txtordernr.RequestFocus();
Common.ReturnFromResumableSub(this,Common.False);return;

case 97:
this.state = 63;
_iresult = (Integer) result[0];
Common.ReturnFromResumableSub(this,Common.False);return;

case 98:
this.state = 66;
_iresult = (Integer) result[0];
Common.ReturnFromResumableSub(this,Common.False);return;

case 99:
this.state = 72;
_iresult = (Integer) result[0];
Common.ReturnFromResumableSub(this,Common.False);return;

case 100:
this.state = 78;
_iresult = (Integer) result[0];
Common.ReturnFromResumableSub(this,Common.False);return;
            }
        }
    }
}
/**
 * Formats the date from `_getgereeddatum` into `_txtdatum`; the radio-button handlers call it with
 * true for collection and false for delivery.
 */
public static String  _zetdefaultdatum(boolean _transportdatumvandaag) throws Exception{
mostCurrent._txtdatum.setText(BA.ObjectToCharSequence(moddate._formatdatum(mostCurrent.activityBA,_getgereeddatum(_transportdatumvandaag))));
return "";
}
/**
 * Returned as a wrapper, so the create and resume state machines can wait for "complete".
 */
public static Common.ResumableSubWrapper  _zoekinternebestelling() throws Exception{
ResumableSub_ZoekInterneBestelling rsub = new ResumableSub_ZoekInterneBestelling(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Fetches an interne bestelling with the picklist's order kind, order number and sequence number,
 * the department `modsupport._afdelingidboutenc`, and the transport id when positive or
 * `modsupport._lnullc` otherwise. A result without errors is copied into `_picklist`. It always
 * completes with true, so callers cannot tell a failure from a success.
 */
public static class ResumableSub_ZoekInterneBestelling extends BA.ResumableSub {
public ResumableSub_ZoekInterneBestelling(frmpicklist parent) {
this.parent = parent;
}
frmpicklist parent;
String[] _oprops = null;
cobject _oobject = null;
String _sordersoort = "";
long _iordernr = 0L;
long _iordervolgnr = 0L;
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
Arrays.fill(_oprops,"");
_oobject = new cobject();
_sordersoort = "";
_iordernr = 0L;
_iordervolgnr = 0L;
_sordersoort = _picklist._ordersoort;
_iordernr = _picklist._ordernr;
_iordervolgnr = _picklist._ordervolgnr;
// The property names are the fields requested for each returned row; the server call is
// "retrievebytransportvolgnr".
_oprops = new String[]{"id","naam","adres","plaats","besteller","voorraadmutatieid","voorraadmutatiedatum","besteltploegid","besteltwerknemerid","artikelhardemanid","code","omschrijving","status","aantal","transportdatumgewenst","ritdatum","ritnr","transportstatusoms","breedte","lengte","afdelingid"};
_oobject._initialize(processBA,"internebestelling");
_oobject._initialiseprops(_oprops);
_oobject._addparameter("xOrdersoort",_sordersoort);
_oobject._addparameter("xOrdernr",BA.NumberToString(_iordernr));
_oobject._addparameter("xvolgnr",BA.NumberToString(_iordervolgnr));
_oobject._addparameter("xAfdelingId",BA.NumberToString(modsupport._afdelingidboutenc));
break;

case 1:
this.state = 6;
if (_picklist._transportid>0) {
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_oobject._addparameter("xTransportid",BA.NumberToString(_picklist._transportid));
break;

case 5:
this.state = 6;
_oobject._addparameter("xTransportid",BA.NumberToString(modsupport._lnullc));
break;

case 6:
this.state = 7;
mostCurrent._usrbuttons._showstatus("Bezig met ophalen van server");
Common.WaitFor("complete", processBA, this, _oobject._executeget("retrievebytransportvolgnr"));
this.state = 17;
return;

case 7:
this.state = 16;
// A "notfound" error as the first error is passed over in silence, leaving `_picklist` as it was.
// Any other first error shows the full error string in the status line.
if (_oobject._errors.getSize()>0) {
this.state = 9;
}else {
this.state = 15;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 13;
if ((_oobject._errors.Get((int) (0))).equals((Object)("notfound")) == false) {
this.state = 12;
}
break;

case 12:
this.state = 13;
mostCurrent._usrbuttons._showstatus(_oobject._errorstring());
break;

case 13:
this.state = 16;
break;

case 15:
this.state = 16;
// Only a result without errors is copied; on error `_picklist` keeps its old contents.
_picklist._copyfrom(_oobject);
break;

case 16:
this.state = -1;
Common.ReturnFromResumableSub(this,Common.True);return;

case 17:
this.state = 7;
_bready = (Boolean) result[0];
mostCurrent._usrbuttons._showstatus("");
break;
            }
        }
    }
}
public static Common.ResumableSubWrapper  _zoektransport() throws Exception{
ResumableSub_ZoekTransport rsub = new ResumableSub_ZoekTransport(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Fetches a transport with its stock mutations by order kind, order number and transport sequence
 * number. It shows only errors other than "notfound", copies the result into `_picklist` on every
 * outcome, error or not, and always completes with true.
 */
public static class ResumableSub_ZoekTransport extends BA.ResumableSub {
public ResumableSub_ZoekTransport(frmpicklist parent) {
this.parent = parent;
}
frmpicklist parent;
String[] _oprops = null;
cobject _oobject = null;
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
Arrays.fill(_oprops,"");
_oobject = new cobject();
_oprops = new String[]{"id","naam","adres","plaats","voorraadmutatieid","voorraadmutatiedatum","BesteltPloegId","BesteltWerknemerId","artikelhardemanid","code","omschrijving","nietinorder","status","aantal","transportdatumgewenst","ritdatum","ritnr","transportstatusoms"};
_oobject._initialize(processBA,"transport");
_oobject._initialiseprops(_oprops);
_oobject._addparameter("xOrdersoort",_picklist._ordersoort);
_oobject._addparameter("xOrdernr",BA.NumberToString(_picklist._ordernr));
_oobject._addparameter("xTransportvolgnr",BA.NumberToString(_picklist._ordervolgnr));
mostCurrent._usrbuttons._showstatus("Bezig met ophalen van server");
Common.WaitFor("complete", processBA, this, _oobject._executeget("retrievemetvoorraadmutaties"));
this.state = 9;
return;

case 1:
this.state = 8;
// Success and "notfound" both just clear the status line, while other errors show their text.
if (_oobject._errors.getSize()==0) {
this.state = 3;
}else if ((_oobject._errors.Get((int) (0))).equals((Object)("notfound"))) {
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
mostCurrent._usrbuttons._showstatus(_oobject._errorstring());
break;

case 8:
this.state = -1;
// Unlike the interne bestelling lookup, the copy runs on every outcome, including errors.
_picklist._copyfrom(_oobject);
Common.ReturnFromResumableSub(this,Common.True);return;

case 9:
this.state = 1;
_bready = (Boolean) result[0];
break;
            }
        }
    }
}
public static Common.ResumableSubWrapper  _zoekverkoop() throws Exception{
ResumableSub_ZoekVerkoop rsub = new ResumableSub_ZoekVerkoop(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Fetches a sale with its sale lines. When the picklist has no positive order number, it completes
 * with true at once and makes no server call. Otherwise it copies the result into `_picklist` on
 * every outcome, showing errors other than "notfound".
 */
public static class ResumableSub_ZoekVerkoop extends BA.ResumableSub {
public ResumableSub_ZoekVerkoop(frmpicklist parent) {
this.parent = parent;
}
frmpicklist parent;
String[] _oprops = null;
cobject _oobject = null;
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
Arrays.fill(_oprops,"");
_oobject = new cobject();
break;

case 1:
this.state = 4;
if (_picklist._ordernr<=0) {
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.ReturnFromResumableSub(this,Common.True);return;

case 4:
this.state = 5;
_oprops = new String[]{"id","naam","adres","plaats","verkoperwerknemerid","verkoopregelid","mutatiedatumorder","artikelhardemanid","code","omschrijving","status","aantal","levdatumstart"};
_oobject._initialize(processBA,"verkoop");
_oobject._initialiseprops(_oprops);
_oobject._addparameter("xOrdersoort",_picklist._ordersoort);
_oobject._addparameter("xOrdernr",BA.NumberToString(_picklist._ordernr));
mostCurrent._usrbuttons._showstatus("Bezig met ophalen van server");
Common.WaitFor("complete", processBA, this, _oobject._executeget("RetrieveMetVerkoopRegels"));
this.state = 13;
return;

case 5:
this.state = 12;
if (_oobject._errors.getSize()>0) {
this.state = 7;
}
break;

case 7:
this.state = 8;
break;

case 8:
this.state = 11;
// The status line is cleared when the server call returns, before this check, so only a
// non-"notfound" error leaves text in it.
if ((_oobject._errors.Get((int) (0))).equals((Object)("notfound")) == false) {
this.state = 10;
}
break;

case 10:
this.state = 11;
mostCurrent._usrbuttons._showstatus(_oobject._errorstring());
break;

case 11:
this.state = 12;
break;

case 12:
this.state = -1;
_picklist._copyfrom(_oobject);
Common.ReturnFromResumableSub(this,Common.True);return;

case 13:
this.state = 5;
_bready = (Boolean) result[0];
mostCurrent._usrbuttons._showstatus("");
break;
            }
        }
    }
}
public static Common.ResumableSubWrapper  _zoekwinkelwagen() throws Exception{
ResumableSub_ZoekWinkelwagen rsub = new ResumableSub_ZoekWinkelwagen(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Fetches the logged-in employee's cart. Each returned order gets its stock mutations parsed from
 * the "voorraadmutatiesxml" property, as noted below. The first order is then copied into
 * `_picklist`, which is first pointed at the shared last picklist. An error other than "notfound"
 * completes with false; every other outcome completes with true.
 */
public static class ResumableSub_ZoekWinkelwagen extends BA.ResumableSub {
public ResumableSub_ZoekWinkelwagen(frmpicklist parent) {
this.parent = parent;
}
frmpicklist parent;
cobjecten _oobjecten = null;
String[] _oprops = null;
boolean _bready = false;
cobject _oobject = null;
cobjecten _ovoorraadmutaties = null;
BA.IterableList group18;
int index18;
int groupLen18;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
_oobjecten = new cobjecten();
_oprops = new String[(int) (0)];
Arrays.fill(_oprops,"");
_oprops = new String[]{"id","besteller","voororder","voorraadmutatiedatum","voorraadmutatieid","voorraadmutatiesxml","ordersoort","ordernr","ordervolgnr","besteltploegid","besteltwerknemerid","geprintdatum","mutatiebrontype","klaarzetlocatiea","artikelhardemanid","artikelhardemanoms","code","omschrijving","status","aantal","lengte","optie1waarde","optie2waarde","optie3waarde","optie4waarde","optie5waarde","afdelingid","breedte","nietinorder","transportdatumgewenst","ritdatum","ritnr","transportstatusoms","typelevering","per","typeid"};
// Points `_picklist` at the shared last picklist before loading, so the copy below fills that
// shared object.
_picklist = mostCurrent._modmain._gappmagazijn._laatstepicklist;
_oobjecten._initialize(processBA,"internebestellingen","internebestelling");
_oobjecten._initialiseprops(_oprops);
// A single request with Batchsize 1000 and NrRetrieved 0; no further batches are fetched here.
_oobjecten._addparameter("Batchsize","1000");
_oobjecten._addparameter("NrRetrieved","0");
_oobjecten._addparameter("xWerknemerId",modsupport._convertintegertoparameter(mostCurrent.activityBA,(int) (modsupport._gapp._werknemerid)));
mostCurrent._usrbuttons._showstatus("Bezig met ophalen van server");
Common.WaitFor("complete", processBA, this, _oobjecten._executeget("retrievewinkelwagen"));
this.state = 18;
return;

case 1:
this.state = 14;
// With a "notfound" error only the status is cleared, no rows are processed, and the empty list
// leaves `_picklist` unchanged.
if (_oobjecten._errors.getSize()>0) {
this.state = 3;
}else {
this.state = 9;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 7;
if ((_oobjecten._errors.Get((int) (0))).equals((Object)("notfound")) == false) {
this.state = 6;
}
break;

case 6:
this.state = 7;
mostCurrent._usrbuttons._showstatus(_oobjecten._errorstring());
Common.ReturnFromResumableSub(this,Common.False);return;

case 7:
this.state = 14;
mostCurrent._usrbuttons._showstatus("");
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 13;
group18 = _oobjecten._objecten;
index18 = 0;
groupLen18 = group18.getSize();
this.state = 19;
break;

case 12:
this.state = 20;
// each order carries its stock mutations as JSON
_ovoorraadmutaties = new cobjecten();
_ovoorraadmutaties._initialize(processBA,"voorraadmutaties","voorraadmutatie");
_ovoorraadmutaties._retrievefromjson(_oobject._getprop("voorraadmutatiesxml")._waarde);
_oobject._childobjecten = _ovoorraadmutaties;
break;

case 13:
this.state = 14;
mostCurrent._usrbuttons._showstatus("");
break;

case 14:
this.state = 17;
if (_oobjecten._objecten.getSize()>0) {
this.state = 16;
}
break;

case 16:
this.state = 17;
// Only the first returned order is used; later ones are parsed but not copied. With no orders,
// `_picklist` keeps its earlier contents.
_picklist._copyfrom((cobject)(_oobjecten._objecten.Get((int) (0))));
break;

case 17:
this.state = -1;
Common.ReturnFromResumableSub(this,Common.True);return;

case 18:
this.state = 1;
_bready = (Boolean) result[0];
break;

case 19:
this.state = 13;
if (index18 < groupLen18) {
this.state = 12;
_oobject = (cobject)(group18.Get(index18));}
break;

case 20:
this.state = 19;
index18++;
break;
            }
        }
    }
}
}
