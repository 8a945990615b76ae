/*
 * Shows one article order line: it loads the stock mutation (in edit or read-only mode) and the
 * article from the server through cobject requests, fills the form, lets the user enter quantity,
 * remark and type-specific dimensions (live-drawn as a schematic for _artikeltypeidafvoerbuis
 * articles), then validates and saves the line and updates modmain._gappmagazijn._laatstepicklist.
 * The Activity part hosts the BA runtime: it creates one process-wide BA, waits for the first
 * layout pass, then raises activity_create and activity_resume and forwards menu, key, pause,
 * resume, result and permission callbacks as named events. Form state sits in static fields
 * (_mode, _artikelid, _voorraadmutatieid, _mvoorraadmutatie, _martikel) that every method reads,
 * while the view wrappers belong to mostCurrent. Slow work runs as resumable subs: each WaitFor
 * records the next state, returns, and the sub resumes when the awaited "complete" or
 * "msgbox_result" event delivers its result.
 */
package melberix.hardeman.nl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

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
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class frmartikelmonteurbestellen extends Activity implements B4AActivity{
	/**
	 * The instance whose events are live; set in onCreate and onResume, cleared in onPause unless
	 * dontPause is set, and checked by WaitForLayout, afterFirstLayout and ResumeMessage so that
	 * callbacks aimed at a replaced instance do nothing.
	 */
	public static frmartikelmonteurbestellen mostCurrent;
	/**
	 * Static so the delayed WaitForLayout poll can see it; reset to false in every onCreate so
	 * each new instance runs afterFirstLayout exactly once.
	 */
	static boolean afterFirstLayout;
    /**
     * True only until the first activity_create has been raised in this process; passed as the
     * _firsttime argument, which decides whether _imagefolder is read.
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
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so two copies of this screen are never live together, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but keeps the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Lazily cached result of subExists("activity_keypress"); null means not looked up yet, so the
     * lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * Article whose data is loaded; in edit and read-only modes it is overwritten with the article id
 * stored on the loaded stock mutation.
 */
public static int _artikelid = 0;
/**
 * Id of the stock mutation to retrieve; only used when _mode is edit or read-only.
 */
public static int _voorraadmutatieid = 0;
public static boolean _changed = false;
/**
 * Compared with modsupport._modeinsertc, _modeeditc and _modereadonlyc; any other value gets the
 * single close button in _initialisecontrols and the new-line path in _refreshform.
 */
public static int _mode = 0;
 //formmodes
public static String _imagefolder = "";
/**
 * Model object the form edits; _validateform copies the form into it and _saveform saves it.
 */
public static cvoorraadmutatie _mvoorraadmutatie = null;
public static cartikel _martikel = null;
/**
 * Button ids and captions; _executeitem compares the clicked button's id against these strings, so
 * renaming one changes both the caption and the dispatch.
 */
public static String _cmdbestelc = "";
public static String _cmdterugc = "";
public static String _cmdsluitenc = "";
/**
 * False while activity_create is still loading; _activity_resume skips its title-bar update until
 * this turns true at the end of loading.
 */
public static boolean _mbinitialized = false;
public ubuttons _usrbuttons = null;
public EditTextWrapper _txtcode = null;
public EditTextWrapper _txtomschrijving = null;
public EditTextWrapper _txtvoorraadactueel = null;
public LabelWrapper _lblstatus = null;
public EditTextWrapper _txtstatus = null;
public ImageViewWrapper _imageview1 = null;
public ImageViewWrapper _imageview2 = null;
public EditTextWrapper _txtaantal = null;
public EditTextWrapper _txtopmerking = null;
public LabelWrapper _lblaantal = null;
public LabelWrapper _lblopmerking = null;
public LabelWrapper _lblorder = null;
public CompoundButtonWrapper.RadioButtonWrapper _optbus = null;
public CompoundButtonWrapper.RadioButtonWrapper _optorder = null;
public LabelWrapper _lbltoelichting = null;
public LabelWrapper _lbldatum = null;
public LabelWrapper _txtdatum = null;
public utitlebar _usrtitle = null;
public EditTextWrapper _txtlengte = null;
public EditTextWrapper _txtbreedte = null;
public LabelWrapper _lbllengte = null;
public LabelWrapper _lblbreedte = null;
public LabelWrapper _lblveld2 = null;
public LabelWrapper _lblveld4 = null;
public LabelWrapper _lbltoelichting2 = null;
public EditTextWrapper _txtveld1 = null;
public EditTextWrapper _txtveld2 = null;
public EditTextWrapper _txtveld3 = null;
public EditTextWrapper _txtveld4 = null;
public CompoundButtonWrapper.CheckBoxWrapper _chkoptie5 = null;
public main _main = null;
public frmartikel _frmartikel = null;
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
     * Runs before any view exists: the real setup waits in afterFirstLayout until the layout has a
     * size, because the loaded layout is sized from the BALayout's measured width and height.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The process BA is created only once per process and kept in a static; later instances
        // reuse it and instead close any earlier instance remembered by onPause.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "melberix.hardeman.nl",
                    "melberix.hardeman.nl.frmartikelmonteurbestellen");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmartikelmonteurbestellen).");
                p.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout has raised activity_create, so
        // events queued before that point are not delivered as if the screen were running.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // 1 = Window.FEATURE_NO_TITLE
        getWindow().requestFeature(1);
        // Clears the published activity BA until afterFirstLayout sets a new weak reference to
        // this instance's BA.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is scheduled here only when startFromActivity returns true; it then runs
        // after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the BALayout has a nonzero width, then pins its layout params to the
     * measured size so later layout loads see a fixed area, and calls afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            // mostCurrent is null after onPause, so a poll that fires while the screen is paused
            // stops quietly.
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
     * Builds the activity-bound BA and raises the lifecycle events in a fixed order: shell events
     * if any, process globals, the "globals" event that creates the view wrappers,
     * activity_create, then activity_resume; activity_create must see the wrappers, so _globals
     * has to run first.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "melberix.hardeman.nl",
                "melberix.hardeman.nl.frmartikelmonteurbestellen");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so ids given to views loaded by this instance start again
        // from zero.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "melberix.hardeman.nl.frmartikelmonteurbestellen",
                    processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Calls main.initializeProcessGlobals by reflection; any failure is rethrown as a
        // RuntimeException, which stops the activity start.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (frmartikelmonteurbestellen) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create can finish the activity or let another instance become current; resume
        // is raised only if this instance is still mostCurrent.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmartikelmonteurbestellen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks the system to rebuild the options menu, through reflection so the call is only made
        // where the method exists; a failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu", (Class<?>[]) null).invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects menu items added during activity_create; onCreateOptionsMenu turns them into real
     * menu entries.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new java.util.ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; onOptionsItemSelected then raises that event for android.R.id.home.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar", (Class<?>[]) null).invoke(this, (Object[]) null), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over menu creation entirely and the collected items are
        // skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false when nothing was added means no menu is shown.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // The value 1 passed to setShowAsAction requests that items flagged
                        // addToBar appear in the action bar when room allows.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lower-cased with BA.cul because the runtime looks handlers up by
            // lower-case name; clicking raises eventName + "_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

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
        // The focus event is raised only when a handler exists, and it is raised synchronously.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        /**
         * Raises the click event with the item title as sender and always reports the click as
         * handled.
         */
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

/**
 * Process globals live in the main module; this forwards to its initializeProcessGlobals so they
 * are set up before this screen's own events run.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", (Class<?>[]) null).invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
public static Class<?> getObject() {
		return frmartikelmonteurbestellen.class;
	}
@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook that consumes the key skips both the keypress handler and the default handling.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later Back is handled on the next message-loop pass instead of inside
            // onKeyDown; the key is always reported as consumed, and runDirectly later decides
            // whether to finish.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys go to the handler now; only a true result consumes them, otherwise
                // the default onKeyDown runs.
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
		 * A null or true result from activity_keypress means the key was handled; a false result
		 * for Back finishes the activity, and any other key with false returns false to the
		 * caller.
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
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		// Cached after the first lookup, like onKeySubExist; without a handler key-up always falls
		// through to the default.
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
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised before afterFirstLayout has built _activity, or for an instance that
        // is no longer current.
        if (_activity == null || this != mostCurrent)
            return;
		// Open message boxes are dismissed before activity_pause runs.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frmartikelmonteurbestellen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmartikelmonteurbestellen) Pause event (activity is not paused). **");
        // UserClosed passed to activity_pause is isFinishing, so it is true when the activity is
        // ending and false when it is only being backgrounded.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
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
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
		// While create is still waiting for layout, activityBA is null and afterFirstLayout raises
		// resume itself; posting here would raise it twice.
		if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
            processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on the next message-loop pass, but only if the instance it was
     * created for is still mostCurrent both before and after the activity is marked running.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			frmartikelmonteurbestellen mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmartikelmonteurbestellen) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The result goes to the BA first, which routes it to whatever started the request; the
		// hook receives only the codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which reaches _globals and creates fresh view wrappers for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // One activity_permissionresult event is raised per requested permission; the flag is true
    // when the grant result equals 0, the platform's granted value, and permissions and
    // grantResults are read pairwise by index.
    for (int i = 0;i < permissions.length;i++) {
      Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
      processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
      
}
public Common __c = null;
/**
 * Clicking the activity background hides the soft keyboard.
 */
public static String  _activity_click() throws Exception{
IME _hk = null;
_hk = new IME();
_hk.Initialize("X");
_hk.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Starts the load sequence as a resumable sub; the call returns at the first WaitFor, and the rest
 * runs when _initialiseobjects completes.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Flow: load the layout, read _imagefolder on first create, set up buttons and theme colours, wait
 * for _initialiseobjects, shrink the buttons to close-only when the line cannot be edited, then
 * fill the form and mark it initialized.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(frmartikelmonteurbestellen parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
frmartikelmonteurbestellen parent;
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
// Cleared before loading so _activity_resume does not touch the title bar while data is still
// being fetched.
_mbinitialized = false;
parent.mostCurrent._activity.LoadLayout("frmArtikelMonteurBestellen",mostCurrent.activityBA);
continue;

case 1:
this.state = 4;
if (_firsttime) {
this.state = 3;
}
continue;

case 3:
this.state = 4;
_imagefolder = parent.mostCurrent._starter._provider._sharedfolder;
continue;

case 4:
this.state = 5;
_initialisecontrols();
moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(parent.mostCurrent._activity.getObject()))));
continue;

case 5:
this.state = 10;
// Labels get black on the dark theme and white otherwise; _refreshform uses the same rule for
// _lblbreedte.
if (parent.mostCurrent._modsupport._gapp._darktheme) { 
this.state = 7;
}else {
this.state = 9;
}
continue;

case 7:
this.state = 10;
parent.mostCurrent._lbltoelichting.setColor(Colors.Black);
parent.mostCurrent._lbltoelichting2.setColor(Colors.Black);
parent.mostCurrent._lblveld2.setColor(Colors.Black);
parent.mostCurrent._lblveld4.setColor(Colors.Black);
continue;

case 9:
this.state = 10;
parent.mostCurrent._lbltoelichting.setColor(Colors.White);
parent.mostCurrent._lbltoelichting2.setColor(Colors.White);
parent.mostCurrent._lblveld2.setColor(Colors.White);
parent.mostCurrent._lblveld4.setColor(Colors.White);
continue;

case 10:
this.state = 11;
parent.mostCurrent._lbltoelichting.setTextSize(moduisupport._textsizelabelc);
parent.mostCurrent._lbltoelichting2.setTextSize(moduisupport._textsizelabelc);
parent.mostCurrent._lblveld2.setTextSize(moduisupport._textsizelabelc);
parent.mostCurrent._lblveld4.setTextSize(moduisupport._textsizelabelc);
parent.mostCurrent._usrbuttons._showstatus("Bezig met ophalen artikel");
// Waits on the "complete" event of _initialiseobjects; resume continues at state 15, which stores
// the result and goes to state 11.
Common.WaitFor("complete", processBA, this, parent._initialiseobjects());
this.state = 15;
return;

case 11:
this.state = 14;
// _magwijzigen needs the loaded stock mutation, so this check only makes sense after
// _initialiseobjects has finished.
if (Common.Not(parent._magwijzigen())) { 
this.state = 13;
}
continue;

case 13:
this.state = 14;
// Replaces any buttons from _initialisecontrols with a single close button.
parent.mostCurrent._usrbuttons._clear();
parent.mostCurrent._usrbuttons._initialiseer(true);
parent.mostCurrent._usrbuttons._addbutton(parent._cmdsluitenc,parent._cmdsluitenc);
continue;

case 14:
this.state = -1;
_refreshform();
parent.mostCurrent._usrbuttons._showstatus("");
// _changed is reset after _refreshform has filled the controls, so filling the form is not counted
// as a user change.
_mbinitialized = true;
_changed = false;
continue;

case 15:
this.state = 11;
_bready = (Boolean) result[0];
continue;

default:
continue;
            }
        }
    }
}
/**
 * Nothing is stored on pause; the form state lives in the static fields.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
if (Common.Not(_mbinitialized)) { 
return "";}
// Refreshes the cart indicator in the title bar each time the screen returns, only after loading
// has finished.
modmain._bijwerkenwinkelwagen(mostCurrent.activityBA,mostCurrent._usrtitle);
return "";
}
/**
 * Sets the date field to one working day after now when checked and two working days when
 * unchecked, formatted with the date format set in _initialisecontrols.
 */
public static String  _chkophalen_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._txtdatum.setText(BA.ObjectToCharSequence(DateTime.Date(moddate._addworkingdays(mostCurrent.activityBA,DateTime.getNow(),1))));
 }else {
mostCurrent._txtdatum.setText(BA.ObjectToCharSequence(DateTime.Date(moddate._addworkingdays(mostCurrent.activityBA,DateTime.getNow(),2))));
 }
return "";
}
/**
 * Draws a filled triangle whose tip is at (_x,_y) and which points along _angle: the base lies
 * _headsize back from the tip and spreads _headwidth to each side; for tip (100,50), angle 0, size
 * 8 and width 4 the other corners are (92,46) and (92,54).
 */
public static String  _drawarrow(CanvasWrapper _canvas,int _x,int _y,double _angle,int _headsize,int _headwidth,int _clr) throws Exception{
CanvasWrapper.PathWrapper _p = null;
_p = new CanvasWrapper.PathWrapper();
_p.Initialize((float) (_x),(float) (_y));
_p.LineTo((float) (_x-_headsize*Common.Cos(_angle)+_headwidth*Common.Sin(_angle)),(float) (_y-_headsize*Common.Sin(_angle)-_headwidth*Common.Cos(_angle)));
_p.LineTo((float) (_x-_headsize*Common.Cos(_angle)-_headwidth*Common.Sin(_angle)),(float) (_y-_headsize*Common.Sin(_angle)+_headwidth*Common.Cos(_angle)));
_canvas.DrawPath(_p.getObject(),_clr,true,Common.DipToCurrent(3));
return "";
}
/**
 * Draws a 1 dip line and optional arrowheads at either end; each head's angle comes from ATan2 of
 * the vector pointing from the other end toward that end, so the tips point outward, and the end
 * coordinates are truncated to int for _drawarrow.
 */
public static String  _drawlinewitharrows(CanvasWrapper _canvas,float _x1,float _y1,float _x2,float _y2,int _headsize,int _headwidth,int _clr,boolean _isfirst,boolean _islast) throws Exception{
_canvas.DrawLine(_x1,_y1,_x2,_y2,_clr,Common.DipToCurrent(1));
if (_isfirst) { 
_drawarrow(_canvas,(int) (_x1),(int) (_y1),Common.ATan2((double) (_y1-_y2),(double) (_x1-_x2)),_headsize,_headwidth,_clr);
 }
if (_islast) { 
_drawarrow(_canvas,(int) (_x2),(int) (_y2),Common.ATan2((double) (_y2-_y1),(double) (_x2-_x1)),_headsize,_headwidth,_clr);
 }
return "";
}
/**
 * The four display fields are always read-only; quantity, remark, dimensions, fields 3 and 4, the
 * date and both radio buttons follow _magwijzigen.
 */
public static String  _enablecontrols() throws Exception{
boolean _bedit = false;
moduisupport._enabletextbox(mostCurrent.activityBA,mostCurrent._txtomschrijving,false);
moduisupport._enabletextbox(mostCurrent.activityBA,mostCurrent._txtcode,false);
moduisupport._enabletextbox(mostCurrent.activityBA,mostCurrent._txtvoorraadactueel,false);
moduisupport._enabletextbox(mostCurrent.activityBA,mostCurrent._txtstatus,false);
_bedit = _magwijzigen();
moduisupport._enabletextbox(mostCurrent.activityBA,mostCurrent._txtaantal,_bedit);
moduisupport._enabletextbox(mostCurrent.activityBA,mostCurrent._txtopmerking,_bedit);
moduisupport._enabletextbox(mostCurrent.activityBA,mostCurrent._txtlengte,_bedit);
moduisupport._enabletextbox(mostCurrent.activityBA,mostCurrent._txtbreedte,_bedit);
moduisupport._enabletextbox(mostCurrent.activityBA,mostCurrent._txtveld3,_bedit);
moduisupport._enabletextbox(mostCurrent.activityBA,mostCurrent._txtveld4,_bedit);
moduisupport._enablelabel(mostCurrent.activityBA,mostCurrent._txtdatum,_bedit);
mostCurrent._optorder.setEnabled(_bedit);
mostCurrent._optbus.setEnabled(_bedit);
return "";
}
/**
 * Starts the button handler; buttons are disabled until the chosen action finishes at state 48,
 * which guards against a second click while a save is running.
 */
public static void  _executeitem(String _xid) throws Exception{
ResumableSub_ExecuteItem rsub = new ResumableSub_ExecuteItem(null,_xid);
rsub.resume(processBA, null);
}
/**
 * Dispatches on the clicked id: bestel, opslaan and "in winkelwagen" validate, save, copy the
 * mutation into _laatstepicklist and close; verwijder marks the mutation deleted and saves it
 * before removing it from that list; terug and sluiten just close; nieuw saves a copy as a new
 * record.
 */
public static class ResumableSub_ExecuteItem extends BA.ResumableSub {
public ResumableSub_ExecuteItem(frmartikelmonteurbestellen parent,String _xid) {
this.parent = parent;
this._xid = _xid;
}
frmartikelmonteurbestellen parent;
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
parent.mostCurrent._usrbuttons._setenabled(false);
continue;

case 1:
this.state = 48;
// switchObjectToInt returns the index of _xid in the list (bestel 0, opslaan 1, "in winkelwagen"
// 2, verwijder 3, terug 4, sluiten 5, nieuw 6), so "verwijder" leads to state 23; an unknown id
// matches no case and falls through to state 48.
switch (BA.switchObjectToInt(_xid,parent._cmdbestelc,"opslaan","in winkelwagen","verwijder",parent._cmdterugc,parent._cmdsluitenc,"nieuw")) {
case 0: 
case 1: 
this.state = 3;
break;
case 2: 
this.state = 13;
break;
case 3: 
this.state = 23;
break;
case 4: 
case 5: 
this.state = 37;
break;
case 6: 
this.state = 39;
break;
}
continue;

case 3:
this.state = 4;
// Each WaitFor returns to the message loop; states 49 to 56 receive the Boolean result into
// _bready and jump back to the check that follows the call.
Common.WaitFor("complete", processBA, this, parent._validateform());
this.state = 49;
return;

case 4:
this.state = 11;
if (_bready) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
Common.WaitFor("complete", processBA, this, parent._saveform());
this.state = 50;
return;

case 7:
this.state = 10;
if (_bready) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
// The saved line is mirrored in _laatstepicklist before the screen closes.
modmain._gappmagazijn._laatstepicklist._copyfromvoorraadmutatie(parent._mvoorraadmutatie);
parent.mostCurrent._activity.Finish();
continue;

case 10:
this.state = 11;
continue;

case 11:
this.state = 48;
continue;

case 13:
this.state = 14;
Common.WaitFor("complete", processBA, this, parent._validateform());
this.state = 51;
return;

case 14:
this.state = 21;
if (_bready) { 
this.state = 16;
}
continue;

case 16:
this.state = 17;
Common.WaitFor("complete", processBA, this, parent._saveform());
this.state = 52;
return;

case 17:
this.state = 20;
if (_bready) { 
this.state = 19;
}
continue;

case 19:
this.state = 20;
modmain._gappmagazijn._laatstepicklist._copyfromvoorraadmutatie(parent._mvoorraadmutatie);
parent.mostCurrent._activity.Finish();
continue;

case 20:
this.state = 21;
continue;

case 21:
this.state = 48;
continue;

case 23:
this.state = 24;
continue;

case 24:
this.state = 27;
// A line that can no longer be edited cannot be deleted; the toast ends the handler at this point.
if (Common.Not(parent._magwijzigen())) { 
this.state = 26;
}
continue;

case 26:
this.state = 27;
Common.ToastMessageShow(BA.ObjectToCharSequence("Deze magazijnbon is al in behandeling en kan daarom niet verwijderd worden."),false);
return;

case 27:
this.state = 28;
// Setting the deleted status before validation matters: _validateform skips its duplicate-in-list
// check for deleted lines.
parent._mvoorraadmutatie._status = (int) modsupport._deletedc;
Common.WaitFor("complete", processBA, this, parent._validateform());
this.state = 53;
return;

case 28:
this.state = 35;
if (_bready) { 
this.state = 30;
}
continue;

case 30:
this.state = 31;
Common.WaitFor("complete", processBA, this, parent._saveform());
this.state = 54;
return;

case 31:
this.state = 34;
if (_bready) { 
this.state = 33;
}
continue;

case 33:
this.state = 34;
// After a successful save the line is removed from _laatstepicklist by id.
modmain._gappmagazijn._laatstepicklist._removebyid(parent._mvoorraadmutatie._id);
parent.mostCurrent._activity.Finish();
continue;

case 34:
this.state = 35;
continue;

case 35:
this.state = 48;
continue;

case 37:
this.state = 48;
parent.mostCurrent._activity.Finish();
continue;

case 39:
this.state = 40;
// Clearing the id, status and sequence number makes _saveform store the form as a new record
// instead of updating the loaded one.
parent._mvoorraadmutatie._id = modsupport._lnullc;
parent._mvoorraadmutatie._status = (int) modsupport._newc;
parent._mvoorraadmutatie._volgnr = (int) (modsupport._lnullc);
Common.WaitFor("complete", processBA, this, parent._validateform());
this.state = 55;
return;

case 40:
this.state = 47;
if (_bready) { 
this.state = 42;
}
continue;

case 42:
this.state = 43;
Common.WaitFor("complete", processBA, this, parent._saveform());
this.state = 56;
return;

case 43:
this.state = 46;
if (_bready) { 
this.state = 45;
}
continue;

case 45:
this.state = 46;
parent.mostCurrent._activity.Finish();
continue;

case 46:
this.state = 47;
continue;

case 47:
this.state = 48;
continue;

case 48:
this.state = -1;
parent.mostCurrent._usrbuttons._setenabled(true);
continue;

case 49:
this.state = 4;
_bready = (Boolean) result[0];
continue;

case 50:
this.state = 7;
_bready = (Boolean) result[0];
continue;

case 51:
this.state = 14;
_bready = (Boolean) result[0];
continue;

case 52:
this.state = 17;
_bready = (Boolean) result[0];
continue;

case 53:
this.state = 28;
_bready = (Boolean) result[0];
continue;

case 54:
this.state = 31;
_bready = (Boolean) result[0];
continue;

case 55:
this.state = 40;
_bready = (Boolean) result[0];
continue;

case 56:
this.state = 43;
_bready = (Boolean) result[0];
continue;

default:
continue;
            }
        }
    }
}
/**
 * Creates the view wrappers for the current instance; LoadLayout later binds them to the views of
 * the same name, so it must run before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._usrbuttons = new ubuttons();
mostCurrent._txtcode = new EditTextWrapper();
mostCurrent._txtomschrijving = new EditTextWrapper();
mostCurrent._txtvoorraadactueel = new EditTextWrapper();
mostCurrent._lblstatus = new LabelWrapper();
mostCurrent._txtstatus = new EditTextWrapper();
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._imageview2 = new ImageViewWrapper();
mostCurrent._txtaantal = new EditTextWrapper();
mostCurrent._txtopmerking = new EditTextWrapper();
mostCurrent._lblaantal = new LabelWrapper();
mostCurrent._lblopmerking = new LabelWrapper();
mostCurrent._lblorder = new LabelWrapper();
mostCurrent._optbus = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._optorder = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._lbltoelichting = new LabelWrapper();
mostCurrent._lbldatum = new LabelWrapper();
mostCurrent._txtdatum = new LabelWrapper();
mostCurrent._usrtitle = new utitlebar();
mostCurrent._txtlengte = new EditTextWrapper();
mostCurrent._txtbreedte = new EditTextWrapper();
mostCurrent._lbllengte = new LabelWrapper();
mostCurrent._lblbreedte = new LabelWrapper();
mostCurrent._lblveld2 = new LabelWrapper();
mostCurrent._lblveld4 = new LabelWrapper();
mostCurrent._lbltoelichting2 = new LabelWrapper();
mostCurrent._txtveld1 = new EditTextWrapper();
mostCurrent._txtveld2 = new EditTextWrapper();
mostCurrent._txtveld3 = new EditTextWrapper();
mostCurrent._txtveld4 = new EditTextWrapper();
mostCurrent._chkoptie5 = new CompoundButtonWrapper.CheckBoxWrapper();
_mbinitialized = false;
return "";
}
/**
 * Fetches the large pictures: returns true straight away when both large files already exist in
 * _imagefolder, otherwise requests both as base64 from the server and saves each one received; it
 * returns false on server errors or an exception.
 */
public static Common.ResumableSubWrapper  _haalfotos() throws Exception{
ResumableSub_HaalFotos rsub = new ResumableSub_HaalFotos(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_HaalFotos extends BA.ResumableSub {
public ResumableSub_HaalFotos(frmartikelmonteurbestellen parent) {
this.parent = parent;
}
frmartikelmonteurbestellen parent;
boolean _bfound = false;
CanvasWrapper.BitmapWrapper _oimage = null;
String[] _oprops = null;
cobject _oobject = null;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_bfound = false;
_oimage = new CanvasWrapper.BitmapWrapper();
continue;

// Setting catchState to 32 before the body makes any exception thrown in the following states jump
// to state 32, which logs it and returns false.
case 1:
this.state = 33;
this.catchState = 32;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 32;
// _bfound starts true and either missing large file clears it, so the server is asked only when at
// least one picture is absent.
_bfound = true;
continue;

case 4:
this.state = 9;
if (File.Exists(parent._imagefolder,"large"+parent._martikel._lokalenaamplaatje1)) { 
this.state = 6;
}else {
this.state = 8;
}
continue;

case 6:
this.state = 9;
_oimage = Common.LoadBitmap(parent._imagefolder,"large"+parent._martikel._lokalenaamplaatje1);
modimage._fitscalebitmap(mostCurrent.activityBA,parent.mostCurrent._imageview1,_oimage);
continue;

case 8:
this.state = 9;
_bfound = false;
continue;

case 9:
this.state = 14;
if (File.Exists(parent._imagefolder,"large"+parent._martikel._lokalenaamplaatje2)) { 
this.state = 11;
}else {
this.state = 13;
}
continue;

case 11:
this.state = 14;
_oimage = Common.LoadBitmap(parent._imagefolder,"large"+parent._martikel._lokalenaamplaatje2);
modimage._fitscalebitmap(mostCurrent.activityBA,parent.mostCurrent._imageview2,_oimage);
continue;

case 13:
this.state = 14;
_bfound = false;
continue;

case 14:
this.state = 17;
if (_bfound) { 
this.state = 16;
}
continue;

case 16:
this.state = 17;
// Both files are already on disk and shown, so no request is made.
Common.ReturnFromResumableSub(this,true);
return;

case 17:
this.state = 18;
_oprops = new String[(int) (0)];
Arrays.fill(_oprops,"");
_oprops = new String[]{"Picture1Base64EncodedLarge", "Picture2Base64EncodedLarge"};
_oobject = new cobject();
_oobject._initialize(processBA,"artikelhardeman");
_oobject._initialiseprops(_oprops);
_oobject._addparameter("xId",BA.NumberToString(parent._artikelid));
parent.mostCurrent._usrbuttons._showstatus("bezig met fotos");
Common.WaitFor("complete", processBA, this, _oobject._executeget("retrieve"));
this.state = 34;
return;

case 18:
this.state = 30;
// A request with errors returns false and leaves the image views as they were.
if (_oobject._errors.getSize()==0) { 
this.state = 20;
}else {
this.state = 29;
}
continue;

case 20:
this.state = 21;
continue;

case 21:
this.state = 24;
// Each picture is loaded only when its property came back; _laadfoto also writes it to disk for
// the next call.
if (_oobject._propexists("Picture1Base64EncodedLarge")) { 
this.state = 23;
}
continue;

case 23:
this.state = 24;
parent._laadfoto(1,_oobject._getprop("Picture1Base64EncodedLarge")._waarde);
continue;

case 24:
this.state = 27;
if (_oobject._propexists("Picture2Base64EncodedLarge")) { 
this.state = 26;
}
continue;

case 26:
this.state = 27;
parent._laadfoto(2,_oobject._getprop("Picture2Base64EncodedLarge")._waarde);
continue;

case 27:
this.state = 30;
parent.mostCurrent._usrbuttons._showstatus("");
Common.ReturnFromResumableSub(this,true);
return;

case 29:
this.state = 30;
parent.mostCurrent._usrbuttons._showstatus("");
Common.ReturnFromResumableSub(this,false);
return;

case 30:
this.state = 33;
continue;

case 32:
this.state = 33;
this.catchState = 0;
Common.LogImpl("024051756",Common.LastException(mostCurrent.activityBA).getMessage(),0);
Common.ReturnFromResumableSub(this,false);
return;

case 33:
this.state = -1;
this.catchState = 0;
continue;

case 34:
this.state = 18;
_bready = (Boolean) result[0];
continue;

default:
continue;
                }
            }
        }
        catch (Exception e) {
            // An exception outside a guarded region (catchState 0) propagates; inside one, the sub
            // resumes at the catch state with the exception stored for LastException.
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Opens picture 1 from disk; when the large file is not there yet it first waits for _haalfotos
 * and opens the file only if that returned true.
 */
public static void  _imageview1_click() throws Exception{
ResumableSub_ImageView1_Click rsub = new ResumableSub_ImageView1_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_ImageView1_Click extends BA.ResumableSub {
public ResumableSub_ImageView1_Click(frmartikelmonteurbestellen parent) {
this.parent = parent;
}
frmartikelmonteurbestellen parent;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
this.state = 10;
if (File.Exists(parent._imagefolder,"large"+parent._martikel._lokalenaamplaatje1)) { 
this.state = 3;
}else {
this.state = 5;
}
continue;

case 3:
this.state = 10;
moduisupport._openfotobestand(mostCurrent.activityBA,parent._imagefolder,"large"+parent._martikel._lokalenaamplaatje1);
continue;

case 5:
this.state = 6;
Common.ToastMessageShow(BA.ObjectToCharSequence("Even geduld a.u.b. foto wordt opgehaald"),false);
Common.WaitFor("complete", processBA, this, parent._haalfotos());
this.state = 11;
return;

case 6:
this.state = 9;
if (_bready) { 
this.state = 8;
}
continue;

case 8:
this.state = 9;
moduisupport._openfotobestand(mostCurrent.activityBA,parent._imagefolder,"large"+parent._martikel._lokalenaamplaatje1);
continue;

case 9:
this.state = 10;
continue;

case 10:
this.state = -1;
continue;

case 11:
this.state = 6;
_bready = (Boolean) result[0];
continue;

default:
continue;
            }
        }
    }
}
/**
 * Same flow as _imageview1_click but for picture 2.
 */
public static void  _imageview2_click() throws Exception{
ResumableSub_ImageView2_Click rsub = new ResumableSub_ImageView2_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_ImageView2_Click extends BA.ResumableSub {
public ResumableSub_ImageView2_Click(frmartikelmonteurbestellen parent) {
this.parent = parent;
}
frmartikelmonteurbestellen parent;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
this.state = 10;
if (File.Exists(parent._imagefolder,"large"+parent._martikel._lokalenaamplaatje2)) { 
this.state = 3;
}else {
this.state = 5;
}
continue;

case 3:
this.state = 10;
moduisupport._openfotobestand(mostCurrent.activityBA,parent._imagefolder,"large"+parent._martikel._lokalenaamplaatje2);
continue;

case 5:
this.state = 6;
Common.ToastMessageShow(BA.ObjectToCharSequence("Even geduld a.u.b. foto wordt opgehaald"),false);
Common.WaitFor("complete", processBA, this, parent._haalfotos());
this.state = 11;
return;

case 6:
this.state = 9;
if (_bready) { 
this.state = 8;
}
continue;

case 8:
this.state = 9;
moduisupport._openfotobestand(mostCurrent.activityBA,parent._imagefolder,"large"+parent._martikel._lokalenaamplaatje2);
continue;

case 9:
this.state = 10;
continue;

case 10:
this.state = -1;
continue;

case 11:
this.state = 6;
_bready = (Boolean) result[0];
continue;

default:
continue;
            }
        }
    }
}
/**
 * Builds the button bar from the user and _mode: no employee id gives a close button only, insert
 * mode gives the cart button (when the user has the right) and back, edit mode gives save and
 * delete, any other mode gives close; widths are a percentage of the activity width, so 40 on a
 * 1080 px wide screen is 432 px.
 */
public static String  _initialisecontrols() throws Exception{
mostCurrent._imageview1.setVisible(false);
mostCurrent._imageview2.setVisible(false);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Artikel bestelregel"));
mostCurrent._usrtitle._settitle(BA.ObjectToString(mostCurrent._activity.getTitle()));
mostCurrent._usrbuttons._initialiseer(true);
if (modsupport._isniets(mostCurrent.activityBA,modsupport._gapp._werknemerid)) { 
mostCurrent._usrbuttons._buttonbreedte = Common.PerXToCurrent((float) (30),mostCurrent.activityBA);
mostCurrent._usrbuttons._addbutton(_cmdsluitenc,_cmdsluitenc);
 }else if(_mode==modsupport._modeinsertc) { 
mostCurrent._usrbuttons._buttonbreedte = Common.PerXToCurrent((float) (40),mostCurrent.activityBA);
mostCurrent._usrbuttons._buttonhoogte = moduisupport._standaardbuttonhoogtec;
if (modsupport._gapp._gebruikerheeftrecht(modmain._rechtinternbestellenartikelenc)) { 
mostCurrent._usrbuttons._addbutton("in winkelwagen","in winkelwagen");
 }
mostCurrent._usrbuttons._addbutton(_cmdterugc,_cmdterugc);
mostCurrent._usrbuttons._geeficoon(_cmdterugc,"");
 }else if(_mode==modsupport._modeeditc) { 
mostCurrent._usrbuttons._buttonbreedte = Common.PerXToCurrent((float) (30),mostCurrent.activityBA);
mostCurrent._usrbuttons._addbutton("opslaan","opslaan");
mostCurrent._usrbuttons._addbutton("verwijder","verwijder");
mostCurrent._usrbuttons._geeficoon("opslaan","");
mostCurrent._usrbuttons._geeficoon("verwijder","");
 }else {
mostCurrent._usrbuttons._addbutton(_cmdsluitenc,_cmdsluitenc);
 }
// The tag marks the field as a date control; the format set next is process-wide and also used by
// _chkophalen_checkedchange.
mostCurrent._txtdatum.setTag(modsupport._controltypedatumc);
DateTime.setDateFormat("dd-MM-yyyy");
mostCurrent._txtdatum.setText(BA.ObjectToCharSequence(DateTime.Date(moddate._addworkingdays(mostCurrent.activityBA,DateTime.getNow(),1))));
mostCurrent._txtdatum.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL));
mostCurrent._usrbuttons._geeficoon(_cmdsluitenc,"");
mostCurrent._usrbuttons._postinitialiseer();
// The date row is filled with a default here but then hidden, so it is not shown on this screen.
mostCurrent._txtdatum.setVisible(false);
mostCurrent._lbldatum.setVisible(false);
// Remark and status are lined up with the quantity label, taking its left edge and width.
mostCurrent._lblopmerking.setLeft(mostCurrent._lblaantal.getLeft());
mostCurrent._lblopmerking.setWidth(mostCurrent._lblaantal.getWidth());
mostCurrent._txtopmerking.setLeft(mostCurrent._lblaantal.getLeft());
mostCurrent._txtopmerking.setWidth(mostCurrent._lblaantal.getWidth());
mostCurrent._lblstatus.setLeft(mostCurrent._lblaantal.getLeft());
mostCurrent._lblstatus.setWidth(mostCurrent._lblaantal.getWidth());
mostCurrent._txtstatus.setLeft(mostCurrent._lblaantal.getLeft());
mostCurrent._txtstatus.setWidth(mostCurrent._lblaantal.getWidth());
mostCurrent._usrbuttons._geeficoon(_cmdbestelc,"");
return "";
}
/**
 * Loads the data behind the form: in edit or read-only mode the stock mutation first, then the
 * article and its small thumbnails; it reports true whenever it reaches its end, even when the
 * article request returned errors.
 */
public static Common.ResumableSubWrapper  _initialiseobjects() throws Exception{
ResumableSub_InitialiseObjects rsub = new ResumableSub_InitialiseObjects(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_InitialiseObjects extends BA.ResumableSub {
public ResumableSub_InitialiseObjects(frmartikelmonteurbestellen parent) {
this.parent = parent;
}
frmartikelmonteurbestellen parent;
String[] _oprops = null;
cobject _oobject = null;
boolean _bready = false;
CanvasWrapper.BitmapWrapper _oimage = null;
cobject _oartikel = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// Both models are reinitialized so data left from an earlier screen never shows through.
parent._mvoorraadmutatie._initialize(processBA);
parent._martikel._initialize(processBA);
continue;

case 1:
this.state = 8;
// Insert mode skips this request and uses _artikelid as it stands.
if (parent._mode==modsupport._modeeditc || parent._mode==modsupport._modereadonlyc) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
_oprops = new String[(int) (0)];
Arrays.fill(_oprops,"");
_oprops = new String[]{"Id", "Omschrijving", "Aantal", "Ordersoort", "Ordernr",
        "volgnr", "ArtikelHardemanId", "nietinorder", "klaarzetdatum",
        "geprintdatum", "mutatiebrontype", "transportid", "locatie", "typelevering",
        "datumgewenst", "breedte", "lengte", "optie1waarde", "optie2waarde",
        "optie3waarde", "optie4waarde", "optie5waarde"};
_oobject = new cobject();
_oobject._initialize(processBA,"voorraadmutatie");
_oobject._initialiseprops(_oprops);
_oobject._addparameter("xId",BA.NumberToString(parent._voorraadmutatieid));
Common.WaitFor("complete", processBA, this, _oobject._executeget("retrieve"));
this.state = 40;
return;

case 4:
this.state = 7;
if (_bready) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
parent._mvoorraadmutatie._copyfromobject(_oobject);
// The article to load is taken from the mutation, so it must be read before the article request
// below.
parent._artikelid = (int) (parent._mvoorraadmutatie._artikelhardemanid);
continue;

case 7:
this.state = 8;
continue;

case 8:
this.state = 9;
_oprops = new String[(int) (0)];
Arrays.fill(_oprops,"");
_oprops = new String[]{"Id", "Code", "Omschrijving", "categorieid",
        "ToelichtingOpEenheidAantal", "verpakkingoms", "Picture1Datum",
        "Picture2Datum", "voorraadactueel", "voorraadminimaal", "MelberixLocatieId",
        "voorraadtypeid", "afdelingid", "lengte", "breedte", "typeid", "pereenheid"};
_oobject = new cobject();
_oobject._initialize(processBA,"artikelhardeman");
_oobject._initialiseprops(_oprops);
_oobject._addparameter("xId",BA.NumberToString(parent._artikelid));
Common.WaitFor("complete", processBA, this, _oobject._executeget("retrieve"));
this.state = 41;
return;

case 9:
this.state = 39;
// On errors the article model keeps its freshly initialized values and the thumbnails are skipped.
if (_oobject._errors.getSize()==0) { 
this.state = 11;
}
continue;

case 11:
this.state = 12;
parent._martikel._copyfromobject(_oobject);
continue;

case 12:
this.state = 38;
// The thumbnail part is guarded: an exception here is logged at state 37 and loading still returns
// true.
this.catchState = 37;
this.state = 14;
continue;

case 14:
this.state = 15;
this.catchState = 37;
continue;

case 15:
this.state = 22;
// Picture 1 is shown only from the "small" file in the internal folder; when that file is missing,
// image view 1 stays hidden.
if ((parent._martikel._lokalenaamplaatje1).equals("") == false) { 
this.state = 17;
}
continue;

case 17:
this.state = 18;
_oimage = new CanvasWrapper.BitmapWrapper();
continue;

case 18:
this.state = 21;
if (File.Exists(File.getDirInternal(),"small"+parent._martikel._lokalenaamplaatje1)) { 
this.state = 20;
}
continue;

case 20:
this.state = 21;
_oimage = Common.LoadBitmap(File.getDirInternal(),"small"+parent._martikel._lokalenaamplaatje1);
parent.mostCurrent._imageview1.setBitmap(_oimage.getObject());
parent.mostCurrent._imageview1.setVisible(true);
continue;

case 21:
this.state = 22;
continue;

case 22:
this.state = 35;
if ((parent._martikel._lokalenaamplaatje2).equals("") == false) { 
this.state = 24;
}
continue;

case 24:
this.state = 25;
_oimage = new CanvasWrapper.BitmapWrapper();
continue;

case 25:
this.state = 34;
if (File.Exists(File.getDirInternal(),"small"+parent._martikel._lokalenaamplaatje2)) { 
this.state = 27;
}else {
this.state = 29;
}
continue;

case 27:
this.state = 34;
_oimage = Common.LoadBitmap(File.getDirInternal(),"small"+parent._martikel._lokalenaamplaatje2);
parent.mostCurrent._imageview2.setBitmap(_oimage.getObject());
parent.mostCurrent._imageview2.setVisible(true);
continue;

case 29:
// small picture 2 is not cached locally: fetch it from the server
this.state = 30;
_oprops = new String[(int) (0)];
Arrays.fill(_oprops,"");
_oprops = new String[]{"Picture2Base64EncodedSmall"};
_oartikel = new cobject();
_oartikel._initialize(processBA,"artikelhardeman");
_oartikel._initialiseprops(_oprops);
_oartikel._addparameter("xId",BA.NumberToString(parent._artikelid));
Common.WaitFor("complete", processBA, this, _oartikel._executeget("retrieve"));
this.state = 42;
return;

case 30:
this.state = 33;
if (_oartikel._errors.getSize()==0) { 
this.state = 32;
}
continue;

case 32:
this.state = 33;
_oimage = modimage._base64stringtoimage(mostCurrent.activityBA,_oartikel._getprop("Picture2Base64EncodedSmall")._waarde);
parent.mostCurrent._imageview2.setBitmap(_oimage.getObject());
parent.mostCurrent._imageview2.setVisible(true);
// The decoded thumbnail is cached under the "small" name so the next open finds it on disk.
modimage._savebitmap(mostCurrent.activityBA,_oimage,File.getDirInternal(),"small"+parent._martikel._lokalenaamplaatje2);
continue;

case 33:
this.state = 34;
// The request object is cleared whether or not the thumbnail was received.
_oartikel._clear();
continue;

case 34:
this.state = 35;
continue;

case 35:
this.state = 38;
continue;

case 37:
this.state = 38;
this.catchState = 0;
Common.LogImpl("023986242",Common.LastException(mostCurrent.activityBA).getMessage(),0);
continue;

case 38:
this.state = 39;
this.catchState = 0;
continue;

case 39:
this.state = -1;
Common.ReturnFromResumableSub(this,true);
return;

case 40:
this.state = 4;
_bready = (Boolean) result[0];
continue;

case 41:
this.state = 9;
_bready = (Boolean) result[0];
continue;

case 42:
this.state = 30;
_bready = (Boolean) result[0];
continue;

default:
continue;
                }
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
 * Decodes a base64 picture, saves it in _imagefolder as "large" plus the article's local picture
 * name and fits it into the view; 1 selects picture 1 and any other number picture 2, and an empty
 * string changes nothing.
 */
public static String  _laadfoto(int _fotonummer,String _base64imagestring) throws Exception{
CanvasWrapper.BitmapWrapper _oimage = null;
_oimage = new CanvasWrapper.BitmapWrapper();
if (Common.Not(modsupport._isniets(mostCurrent.activityBA,_base64imagestring))) { 
_oimage = new CanvasWrapper.BitmapWrapper();
_oimage = modimage._base64stringtoimage(mostCurrent.activityBA,_base64imagestring);
if (_fotonummer==1) { 
modimage._savebitmap(mostCurrent.activityBA,_oimage,_imagefolder,"large"+_martikel._lokalenaamplaatje1);
modimage._fitscalebitmap(mostCurrent.activityBA,mostCurrent._imageview1,_oimage);
 }else {
modimage._savebitmap(mostCurrent.activityBA,_oimage,_imagefolder,"large"+_martikel._lokalenaamplaatje2);
modimage._fitscalebitmap(mostCurrent.activityBA,mostCurrent._imageview2,_oimage);
 }
 }
return "";
}
/**
 * The line is editable only when its handling status is "niet behandeld" or empty, the user has
 * _rechtinternbestellenartikelenc, an employee id is set and no transport id is set; read-only
 * mode always gives false.
 */
public static boolean  _magwijzigen() throws Exception{
boolean _bwijzigen = false;
_bwijzigen = (_mvoorraadmutatie._statusafhandeling().equals("niet behandeld") || _mvoorraadmutatie._statusafhandeling().equals(""));
if (Common.Not(modsupport._gapp._gebruikerheeftrecht(modmain._rechtinternbestellenartikelenc))) { 
_bwijzigen = false;
 }
if (modsupport._isniets(mostCurrent.activityBA,modsupport._gapp._werknemerid)) { 
_bwijzigen = false;
 }
if (Common.Not(modsupport._isniets(mostCurrent.activityBA,_mvoorraadmutatie._transportid))) { 
_bwijzigen = false;
 }
if (_mode==modsupport._modereadonlyc) { 
return false;}
return _bwijzigen;
}
/**
 * Resets the process-wide state; _mode, _artikelid and _voorraadmutatieid are only reset to 0
 * here, and every other read uses whatever value they hold when the screen is created.
 */
public static String  _process_globals() throws Exception{
_artikelid = 0;
_voorraadmutatieid = 0;
_changed = false;
_mode = 0;
_imagefolder = "";
_mvoorraadmutatie = new cvoorraadmutatie();
_martikel = new cartikel();
_cmdbestelc = "bestel";
_cmdterugc = "terug";
_cmdsluitenc = "sluiten";
return "";
}
/**
 * Fills the form from _martikel and _mvoorraadmutatie and adapts the layout to the article kind;
 * both branches end in _enablecontrols, so enabled states always match _magwijzigen.
 */
public static String  _refreshform() throws Exception{
mostCurrent._txtomschrijving.setText(BA.ObjectToCharSequence(_martikel._omschrijving+_martikel._categorieoms()));
mostCurrent._txtcode.setText(BA.ObjectToCharSequence(_martikel._code));
// An article whose _isvoorraad is "Bestellen" shows that word instead of a stock count.
if (_martikel._isvoorraad.equals("Bestellen")) { 
mostCurrent._txtvoorraadactueel.setText(BA.ObjectToCharSequence("Bestellen"));
 }else {
mostCurrent._txtvoorraadactueel.setText(BA.ObjectToCharSequence(moduisupport._proptocontrol(mostCurrent.activityBA,_martikel._voorraadactueel,modsupport._datatypeinteger)));
 }
// This article type reuses the width label as "Krimp" next to the checkbox and shows the four
// numeric fields with labels positioned relative to them.
if (_martikel._typeid==modsupport._artikeltypeidafvoerbuis) { 
mostCurrent._txtlengte.setVisible(true);
mostCurrent._chkoptie5.setVisible(true);
mostCurrent._lblbreedte.setVisible(true);
mostCurrent._lblbreedte.setText(BA.ObjectToCharSequence("Krimp"));
mostCurrent._txtbreedte.setVisible(false);
if (modsupport._gapp._darktheme) { 
mostCurrent._lblbreedte.setColor(Colors.Black);
 }else {
mostCurrent._lblbreedte.setColor(Colors.White);
 }
mostCurrent._lbltoelichting.setText(BA.ObjectToCharSequence("lengte boven"));
mostCurrent._lbltoelichting.setTop(mostCurrent._txtveld1.getTop());
mostCurrent._lbltoelichting.setLeft(mostCurrent._txtaantal.getLeft());
// The explanation label spans from the quantity column to field 1; with the quantity field at left
// 20 and field 1 at left 200 it gets width 180, and the second label copies that width.
mostCurrent._lbltoelichting.setWidth((int) (mostCurrent._txtveld1.getLeft()-mostCurrent._lbltoelichting.getLeft()));
mostCurrent._lbltoelichting2.setText(BA.ObjectToCharSequence("lengte onder"));
mostCurrent._lbltoelichting2.setTop(mostCurrent._txtveld3.getTop());
mostCurrent._lbltoelichting2.setLeft(mostCurrent._txtaantal.getLeft());
mostCurrent._lbltoelichting2.setWidth(mostCurrent._lbltoelichting.getWidth());
mostCurrent._lbltoelichting2.setVisible(true);
mostCurrent._lblveld2.setText(BA.ObjectToCharSequence("sprong boven"));
mostCurrent._lblveld2.setVisible(true);
mostCurrent._lblveld2.setTop(mostCurrent._lbltoelichting.getTop());
mostCurrent._lblveld2.setLeft((int) (mostCurrent._txtveld1.getLeft()+mostCurrent._txtveld1.getWidth()+Common.DipToCurrent(2)));
mostCurrent._lblveld4.setText(BA.ObjectToCharSequence("sprong onder"));
mostCurrent._lblveld4.setVisible(true);
mostCurrent._lblveld4.setTop(mostCurrent._lbltoelichting2.getTop());
mostCurrent._lblveld4.setLeft((int) (mostCurrent._txtveld3.getLeft()+mostCurrent._txtveld3.getWidth()+Common.DipToCurrent(2)));
mostCurrent._lblopmerking.setTop((int) (mostCurrent._txtveld3.getTop()+mostCurrent._txtveld3.getHeight()));
mostCurrent._txtopmerking.setTop((int) (mostCurrent._lblopmerking.getTop()+mostCurrent._lblopmerking.getHeight()));
// The remark field stretches down to 3 dip above the status label.
mostCurrent._txtopmerking.setHeight((int) (mostCurrent._lblstatus.getTop()-mostCurrent._lblopmerking.getTop()-Common.DipToCurrent(3)));
mostCurrent._txtveld1.setVisible(true);
mostCurrent._txtveld2.setVisible(true);
mostCurrent._txtveld3.setVisible(true);
mostCurrent._txtveld4.setVisible(true);
// The five dimension fields are set to numeric input, which _tekenafvoerbuis relies on when it
// parses their text.
moduisupport._zetveldnumeriek(mostCurrent.activityBA,mostCurrent._txtlengte);
moduisupport._zetveldnumeriek(mostCurrent.activityBA,mostCurrent._txtveld1);
moduisupport._zetveldnumeriek(mostCurrent.activityBA,mostCurrent._txtveld2);
moduisupport._zetveldnumeriek(mostCurrent.activityBA,mostCurrent._txtveld3);
moduisupport._zetveldnumeriek(mostCurrent.activityBA,mostCurrent._txtveld4);
 }else if(_martikel._levertafdelingid==modsupport._afdelingidhoutc) { 
mostCurrent._txtlengte.setVisible(true);
mostCurrent._txtbreedte.setVisible(true);
mostCurrent._txtlengte.setText(BA.ObjectToCharSequence(moduisupport._proptocontrol(mostCurrent.activityBA,_martikel._lengte,modsupport._datatypeinteger)));
mostCurrent._txtbreedte.setText(BA.ObjectToCharSequence(moduisupport._proptocontrol(mostCurrent.activityBA,_martikel._breedte,modsupport._datatypeinteger)));
mostCurrent._lbltoelichting.setText(BA.ObjectToCharSequence("betreft:"));
mostCurrent._lbllengte.setVisible(true);
mostCurrent._lblbreedte.setVisible(true);
 }else {
mostCurrent._txtlengte.setVisible(false);
mostCurrent._txtbreedte.setVisible(false);
mostCurrent._lbltoelichting.setText(BA.ObjectToCharSequence(_martikel._toelichtingopeenheidaantal));
mostCurrent._lbllengte.setVisible(false);
mostCurrent._lblbreedte.setVisible(false);
 }
// new order line: tools and personal protection go in the van by default
if (_mode!=modsupport._modeeditc && _mode!=modsupport._modereadonlyc) { 
if (_martikel._typeid==modsupport._artikeltypeidkleingereedschap || _martikel._typeid==modsupport._artikeltypeidgrootgereedschap || _martikel._typeid==modsupport._artikeltypeidpersoonlijkebescherming) { 
mostCurrent._optbus.setChecked(true);
 }else {
mostCurrent._optorder.setChecked(true);
 }
mostCurrent._txtstatus.setVisible(false);
mostCurrent._lblstatus.setVisible(false);
mostCurrent._txtaantal.setText(BA.ObjectToCharSequence(""));
_enablecontrols();
return "";
 }
// With an order number and an order type other than "M" one of the two radio buttons is always
// checked from _bus; otherwise only the bus button is set, to _bus.
if (_mvoorraadmutatie._ordernr>0L && Common.Not(_mvoorraadmutatie._ordersoort.equals("M"))) { 
if (_mvoorraadmutatie._bus) { 
mostCurrent._optbus.setChecked(true);
 }else {
mostCurrent._optorder.setChecked(true);
 }
 }else {
mostCurrent._optbus.setChecked(_mvoorraadmutatie._bus);
 }
mostCurrent._txtopmerking.setText(BA.ObjectToCharSequence(_mvoorraadmutatie._opmerking));
mostCurrent._txtaantal.setText(BA.ObjectToCharSequence(moduisupport._proptocontrol(mostCurrent.activityBA,_mvoorraadmutatie._aantal,modsupport._datatypeinteger)));
mostCurrent._txtstatus.setText(BA.ObjectToCharSequence(_mvoorraadmutatie._statusafhandeling()));
mostCurrent._txtdatum.setText(BA.ObjectToCharSequence(moduisupport._proptocontrol(mostCurrent.activityBA,_mvoorraadmutatie._datumgewenst,modsupport._datatypedatelong)));
if (_martikel._typeid==modsupport._artikeltypeidafvoerbuis) { 
mostCurrent._txtlengte.setText(BA.ObjectToCharSequence(moduisupport._proptocontrol(mostCurrent.activityBA,_mvoorraadmutatie._lengte,modsupport._datatypeinteger)));
mostCurrent._txtveld1.setText(BA.ObjectToCharSequence(_mvoorraadmutatie._optie1waarde));
mostCurrent._txtveld2.setText(BA.ObjectToCharSequence(_mvoorraadmutatie._optie2waarde));
mostCurrent._txtveld3.setText(BA.ObjectToCharSequence(_mvoorraadmutatie._optie3waarde));
mostCurrent._txtveld4.setText(BA.ObjectToCharSequence(_mvoorraadmutatie._optie4waarde));
// Only the exact value "KRIMP" checks the box; any other value leaves it as it is.
if (_mvoorraadmutatie._optie5waarde.equals("KRIMP")) { 
mostCurrent._chkoptie5.setChecked(true);
 }
 }else {
mostCurrent._txtlengte.setText(BA.ObjectToCharSequence(moduisupport._proptocontrol(mostCurrent.activityBA,_mvoorraadmutatie._lengte,modsupport._datatypeinteger)));
mostCurrent._txtbreedte.setText(BA.ObjectToCharSequence(moduisupport._proptocontrol(mostCurrent.activityBA,_mvoorraadmutatie._breedte,modsupport._datatypeinteger)));
 }
_enablecontrols();
return "";
}
/**
 * Saves the model and returns the save result; _changed is set to true after every save attempt,
 * successful or not.
 */
public static Common.ResumableSubWrapper  _saveform() throws Exception{
ResumableSub_SaveForm rsub = new ResumableSub_SaveForm(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SaveForm extends BA.ResumableSub {
public ResumableSub_SaveForm(frmartikelmonteurbestellen parent) {
this.parent = parent;
}
frmartikelmonteurbestellen parent;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
Common.WaitFor("complete", processBA, this, parent._mvoorraadmutatie._save());
this.state = 1;
return;

case 1:
this.state = -1;
_bready = (Boolean) result[0];
parent._changed = true;
Common.ReturnFromResumableSub(this,_bready);
return;

default:
continue;
            }
        }
    }
}
/**
 * Draws a scaled side view of the pipe into a bitmap the size of image view 2 and shows it there;
 * the vertical scale is view height divided by the entered length, the slope drop is 10% and the
 * side offset 20% of that length, each truncated to int.
 */
public static String  _tekenafvoerbuis() throws Exception{
CanvasWrapper _canvas = null;
CanvasWrapper.BitmapWrapper _bitmap = null;
int _cx = 0;
int _afvoerbuislengte = 0;
double _schaal = 0;
int _aflup = 0;
int _demxpos = 0;
int _bedraaid = 0;
int _sprongboven = 0;
int _achterbord = 0;
int _sprongonder = 0;
float _y1 = 0f;
float _y2 = 0f;
_canvas = new CanvasWrapper();
_bitmap = new CanvasWrapper.BitmapWrapper();
_bitmap.InitializeMutable(mostCurrent._imageview2.getWidth(),mostCurrent._imageview2.getHeight());
_canvas.Initialize2(_bitmap.getObject());
_canvas.DrawColor(Colors.White);
_cx = (int) (mostCurrent._imageview2.getWidth()/(double)2);
if ((mostCurrent._txtlengte.getText()).equals("") == false) { 
// Text that does not parse as a number makes Double.parseDouble throw; with view height 400 and
// length 1000 the scale is 0.4, the drop 100 and the offset 200, so on screen they become 40 and
// 80 px.
_afvoerbuislengte = (int) (Double.parseDouble(mostCurrent._txtlengte.getText()));
_schaal = mostCurrent._imageview2.getHeight()/(double)_afvoerbuislengte;
_aflup = (int) (_afvoerbuislengte*.1);
_demxpos = (int) (_afvoerbuislengte*.2);
 }
// Both top values must be filled before either is used; the same rule holds for the bottom pair,
// and unfilled values stay 0, which skips that section.
if ((mostCurrent._txtveld2.getText()).equals("") == false && (mostCurrent._txtveld1.getText()).equals("") == false) { 
_sprongboven = (int) (Double.parseDouble(mostCurrent._txtveld2.getText()));
_bedraaid = (int) (Double.parseDouble(mostCurrent._txtveld1.getText()));
 }
if ((mostCurrent._txtveld4.getText()).equals("") == false && (mostCurrent._txtveld3.getText()).equals("") == false) { 
_sprongonder = (int) (Double.parseDouble(mostCurrent._txtveld4.getText()));
_achterbord = (int) (Double.parseDouble(mostCurrent._txtveld3.getText()));
 }
// upper section: vertical part, then the slanted jump to the offset position
if (_bedraaid>0 && _afvoerbuislengte>0) { 
// With view width 200, scale 0.4 and top length 300: the centre is 100, the jump ends at x 180 and
// the straight part ends at y 120, so the slanted part runs from (100,120) to (180,160).
double _xsprong = _cx+_demxpos*_schaal;
float _ybedraaid = (float) (_bedraaid*_schaal);
_canvas.DrawLine((float) (_cx),5f,(float) (_cx),_ybedraaid,Colors.Black,3f);
_tekenmaatvoering(_canvas,_xsprong,5,false,_bedraaid*_schaal);
_canvas.DrawText(mostCurrent.activityBA,BA.NumberToString(_bedraaid),(float) (_cx),_ybedraaid,TypefaceWrapper.DEFAULT,10f,Colors.Red,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_y1 = (float) ((_bedraaid+_aflup)*_schaal);
_canvas.DrawLine((float) (_cx),_ybedraaid,(float) (_xsprong),_y1,Colors.Black,3f);
_tekenmaatvoering(_canvas,(double) (_cx),_y1,true,_demxpos*_schaal);
// The rest of the drawing continues from the offset position; the entered jump values only appear
// as text, the geometry always uses _demxpos.
_cx = (int) (_xsprong);
_canvas.DrawText(mostCurrent.activityBA,BA.NumberToString(_sprongboven),(float) (_cx),_y1,TypefaceWrapper.DEFAULT,10f,Colors.Red,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 }else {
_y1 = 5f;
 }
// lower section: vertical part from the bottom, then the slanted jump back to the centre line
if (_achterbord>0 && _afvoerbuislengte>0) { 
// With height 400 the bottom is at y 395; a bottom length of 300 ends at y 275, and the slope back
// rises 40 px to y 235.
float _ybodem = (float) (mostCurrent._imageview2.getHeight()-5);
double _xonder = _cx-_demxpos*_schaal;
float _x1 = (float) (_xonder);
double _yonder = _ybodem-_achterbord*_schaal;
float _ysprong = (float) (_yonder);
_canvas.DrawLine(_x1,_ybodem,_x1,_ysprong,Colors.Black,3f);
_tekenmaatvoering(_canvas,(double) (_cx),_yonder,false,_achterbord*_schaal);
_canvas.DrawText(mostCurrent.activityBA,BA.NumberToString(_achterbord),_x1,_ybodem,TypefaceWrapper.DEFAULT,10f,Colors.Red,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
float _x2 = (float) (_cx);
_y2 = (float) (_ysprong-_aflup*_schaal);
_canvas.DrawLine(_x1,_ysprong,_x2,_y2,Colors.Black,3f);
_tekenmaatvoering(_canvas,_xonder,_y2,true,_demxpos*_schaal);
_canvas.DrawText(mostCurrent.activityBA,BA.NumberToString(_sprongonder),_x2,_y2,TypefaceWrapper.DEFAULT,10f,Colors.Red,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 }else {
_y2 = (float) (mostCurrent._imageview2.getHeight()-5);
 }
// Joins the two sections along the current centre line; when both are skipped it runs the full
// height between 5 px from the top and 5 px from the bottom.
_canvas.DrawLine((float) (_cx),_y1,(float) (_cx),_y2,Colors.Black,3f);
if (_afvoerbuislengte>0) { 
_canvas.DrawText(mostCurrent.activityBA,BA.NumberToString(_afvoerbuislengte),5f,(float) (mostCurrent._imageview2.getHeight()/(double)2),TypefaceWrapper.DEFAULT,10f,Colors.Red,BA.getEnumFromString(Paint.Align.class,"LEFT"));
// The overall dimension line at the left edge spans 90% of the view height, not the exact drawn
// length.
_tekenmaatvoering(_canvas,(double) (5),(double) (5),false,(double) (mostCurrent._imageview2.getHeight()*0.9));
 }
mostCurrent._imageview2.setBitmap(_bitmap.getObject());
return "";
}
/**
 * Draws a dimension line with arrowheads 8 long and 4 wide at both ends; when _vertikaal is true
 * the line runs in x from _startx to _startx + _lengte, otherwise it runs down in y from _starty.
 */
public static String  _tekenmaatvoering(CanvasWrapper _canvas,double _startx,double _starty,boolean _vertikaal,double _lengte) throws Exception{
if (_vertikaal) { 
_drawlinewitharrows(_canvas,(float) (_startx),(float) (_starty),(float) (_startx+_lengte),(float) (_starty),(int) (8),(int) (4),Colors.Black,true,true);
 }else {
_drawlinewitharrows(_canvas,(float) (_startx),(float) (_starty),(float) (_startx),(float) (_starty+_lengte),(int) (8),(int) (4),Colors.Black,true,true);
 }
return "";
}
public static String  _txtdatum_click() throws Exception{
// A disabled date field ignores clicks; otherwise the text is replaced with the date the picker
// returns.
if (mostCurrent._txtdatum.getEnabled()) { 
mostCurrent._txtdatum.setText(BA.ObjectToCharSequence(moduisupport._selecteerdatum(mostCurrent.activityBA)));
 }
return "";
}
/**
 * Every edit of the length or any of the four fields redraws the schematic at once.
 */
public static String  _txtlengte_textchanged(String _old,String _new) throws Exception{
_tekenafvoerbuis();
return "";
}
public static String  _txtopmerking_textchanged(String _old,String _new) throws Exception{
// The remark is checked against a limit of 500 characters on each change.
moduisupport._maximumlengtecheck(mostCurrent.activityBA,mostCurrent._txtopmerking,_new,(int) (500));
return "";
}
public static String  _txtveld1_textchanged(String _old,String _new) throws Exception{
_tekenafvoerbuis();
return "";
}
public static String  _txtveld2_textchanged(String _old,String _new) throws Exception{
_tekenafvoerbuis();
return "";
}
public static String  _txtveld3_textchanged(String _old,String _new) throws Exception{
_tekenafvoerbuis();
return "";
}
public static String  _txtveld4_textchanged(String _old,String _new) throws Exception{
_tekenafvoerbuis();
return "";
}
/**
 * The button bar reports the clicked button id, which _executeitem dispatches on.
 */
public static String  _usrbuttons_click() throws Exception{
_executeitem(mostCurrent._usrbuttons._selecteditem());
return "";
}
/**
 * Checks the form and, when it passes, copies the form into _mvoorraadmutatie; it resolves to
 * false on the first failed rule, after the user has closed its message box, and true otherwise.
 */
public static Common.ResumableSubWrapper  _validateform() throws Exception{
ResumableSub_Validateform rsub = new ResumableSub_Validateform(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Rule order: a duplicate article in insert mode, tools ordered for an order, quantity missing or
 * above 9999, then type-specific dimension rules; only after all pass are the model fields
 * written.
 */
public static class ResumableSub_Validateform extends BA.ResumableSub {
public ResumableSub_Validateform(frmartikelmonteurbestellen parent) {
this.parent = parent;
}
frmartikelmonteurbestellen parent;
int _iresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
continue;

case 1:
this.state = 16;
if (parent._mode==modsupport._modeinsertc) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
continue;

case 4:
this.state = 15;
if (parent._mvoorraadmutatie._status!=modsupport._deletedc) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
continue;

case 7:
this.state = 14;
// The duplicate check runs only in insert mode, for lines not marked deleted, and only for
// articles without dimensions, since those can be ordered more than once with different sizes.
if (parent._martikel._typeid!=modsupport._artikeltypeidafvoerbuis && parent._martikel._levertafdelingid!=modsupport._afdelingidhoutc) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
continue;

case 10:
this.state = 13;
if (modmain._gappmagazijn._laatstepicklist._bevatartikel(parent._artikelid)) { 
this.state = 12;
}
continue;

case 12:
this.state = 13;
Common.MsgboxAsync(BA.ObjectToCharSequence("Dit artikel zit al in de winkelwagen."),BA.ObjectToCharSequence("Al toegevoegd"),processBA);
// MsgboxAsync returns at once; the sub waits for msgbox_result and states 110 to 123 store the
// button pressed, move focus to the offending field where there is one, and return false.
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 110;
return;

case 13:
this.state = 14;
continue;

case 14:
this.state = 15;
continue;

case 15:
this.state = 16;
continue;

case 16:
this.state = 23;
if (parent.mostCurrent._optorder.getChecked()) { 
this.state = 18;
}
continue;

case 18:
this.state = 19;
continue;

case 19:
this.state = 22;
if (parent._martikel._typeid==modsupport._artikeltypeidkleingereedschap || parent._martikel._typeid==modsupport._artikeltypeidgrootgereedschap || parent._martikel._typeid==modsupport._artikeltypeidpersoonlijkebescherming) { 
this.state = 21;
}
continue;

case 21:
this.state = 22;
Common.MsgboxAsync(BA.ObjectToCharSequence("Gereedschap kan alleen voor de bus worden besteld."),BA.ObjectToCharSequence("Gereedschap"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 111;
return;

case 22:
this.state = 23;
continue;

case 23:
this.state = 32;
if ((parent.mostCurrent._txtaantal.getText()).equals("")) { 
this.state = 25;
}else {
this.state = 27;
}
continue;

case 25:
this.state = 32;
Common.MsgboxAsync(BA.ObjectToCharSequence("U dient aantal in te vullen."),BA.ObjectToCharSequence("Invullen"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 112;
return;

case 27:
this.state = 28;
continue;

case 28:
this.state = 31;
// The quantity is converted with _controltodecimal; 10000 fails with the 9999 message while 9999
// passes.
if (modsupport._controltodecimal(mostCurrent.activityBA,parent.mostCurrent._txtaantal.getText())>9999.0F) { 
this.state = 30;
}
continue;

case 30:
this.state = 31;
Common.MsgboxAsync(BA.ObjectToCharSequence("Het aantal kan maximaal 9999 stuks zijn."),BA.ObjectToCharSequence("Invullen"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 113;
return;

case 31:
this.state = 32;
continue;

case 32:
this.state = 97;
if (parent._martikel._typeid==modsupport._artikeltypeidafvoerbuis) { 
this.state = 34;
}else if(parent._martikel._levertafdelingid==modsupport._afdelingidhoutc) { 
this.state = 92;
}
continue;

case 34:
this.state = 35;
continue;

case 35:
this.state = 38;
if ((parent.mostCurrent._txtlengte.getText()).equals("")) { 
this.state = 37;
}
continue;

case 37:
this.state = 38;
Common.MsgboxAsync(BA.ObjectToCharSequence("Lengte moet worden ingevuld."),BA.ObjectToCharSequence("Invullen"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 114;
return;

case 38:
this.state = 51;
// Each top or bottom pair is required together: filling either field of a pair demands the other,
// with lengths of at least 150 mm and jumps of at least 110 mm; for example length 120 and jump
// 130 stop at the 150 mm message.
if ((parent.mostCurrent._txtveld2.getText()).equals("") == false) { 
this.state = 40;
}
continue;

case 40:
this.state = 41;
continue;

case 41:
this.state = 50;
if ((parent.mostCurrent._txtveld1.getText()).equals("")) { 
this.state = 43;
}else {
this.state = 45;
}
continue;

case 43:
this.state = 50;
Common.MsgboxAsync(BA.ObjectToCharSequence("Lengte boven moet worden ingevuld."),BA.ObjectToCharSequence("Invullen"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 115;
return;

case 45:
this.state = 46;
continue;

case 46:
this.state = 49;
if (modsupport._controltodecimal(mostCurrent.activityBA,parent.mostCurrent._txtveld1.getText())<150.0F) { 
this.state = 48;
}
continue;

case 48:
this.state = 49;
Common.MsgboxAsync(BA.ObjectToCharSequence("Lengte boven moet minimaal 150mm zijn."),BA.ObjectToCharSequence("Invullen"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 116;
return;

case 49:
this.state = 50;
continue;

case 50:
this.state = 51;
continue;

case 51:
this.state = 64;
if ((parent.mostCurrent._txtveld1.getText()).equals("") == false) { 
this.state = 53;
}
continue;

case 53:
this.state = 54;
continue;

case 54:
this.state = 63;
if ((parent.mostCurrent._txtveld2.getText()).equals("")) { 
this.state = 56;
}else {
this.state = 58;
}
continue;

case 56:
this.state = 63;
Common.MsgboxAsync(BA.ObjectToCharSequence("Sprong boven moet worden ingevuld."),BA.ObjectToCharSequence("Invullen"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 117;
return;

case 58:
this.state = 59;
continue;

case 59:
this.state = 62;
if (modsupport._controltodecimal(mostCurrent.activityBA,parent.mostCurrent._txtveld2.getText())<110.0F) { 
this.state = 61;
}
continue;

case 61:
this.state = 62;
Common.MsgboxAsync(BA.ObjectToCharSequence("Sprong boven moet minimaal 110mm zijn."),BA.ObjectToCharSequence("Invullen"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 118;
return;

case 62:
this.state = 63;
continue;

case 63:
this.state = 64;
continue;

case 64:
this.state = 77;
if ((parent.mostCurrent._txtveld4.getText()).equals("") == false) { 
this.state = 66;
}
continue;

case 66:
this.state = 67;
continue;

case 67:
this.state = 76;
if ((parent.mostCurrent._txtveld3.getText()).equals("")) { 
this.state = 69;
}else {
this.state = 71;
}
continue;

case 69:
this.state = 76;
Common.MsgboxAsync(BA.ObjectToCharSequence("Lengte onder moet worden ingevuld."),BA.ObjectToCharSequence("Invullen"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 119;
return;

case 71:
this.state = 72;
continue;

case 72:
this.state = 75;
if (modsupport._controltodecimal(mostCurrent.activityBA,parent.mostCurrent._txtveld3.getText())<150.0F) { 
this.state = 74;
}
continue;

case 74:
this.state = 75;
Common.MsgboxAsync(BA.ObjectToCharSequence("Lengte onder moet minimaal 150mm zijn."),BA.ObjectToCharSequence("Invullen"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 120;
return;

case 75:
this.state = 76;
continue;

case 76:
this.state = 77;
continue;

case 77:
this.state = 90;
if ((parent.mostCurrent._txtveld3.getText()).equals("") == false) { 
this.state = 79;
}
continue;

case 79:
this.state = 80;
continue;

case 80:
this.state = 89;
if ((parent.mostCurrent._txtveld4.getText()).equals("")) { 
this.state = 82;
}else {
this.state = 84;
}
continue;

case 82:
this.state = 89;
Common.MsgboxAsync(BA.ObjectToCharSequence("Sprong onder moet worden ingevuld."),BA.ObjectToCharSequence("Invullen"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 121;
return;

case 84:
this.state = 85;
continue;

case 85:
this.state = 88;
if (modsupport._controltodecimal(mostCurrent.activityBA,parent.mostCurrent._txtveld4.getText())<110.0F) { 
this.state = 87;
}
continue;

case 87:
this.state = 88;
Common.MsgboxAsync(BA.ObjectToCharSequence("Sprong onder moet minimaal 110mm zijn."),BA.ObjectToCharSequence("Invullen"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 122;
return;

case 88:
this.state = 89;
continue;

case 89:
this.state = 90;
continue;

case 90:
this.state = 97;
continue;

case 92:
this.state = 93;
continue;

case 93:
this.state = 96;
if ((parent.mostCurrent._txtlengte.getText()).equals("")) { 
this.state = 95;
}
continue;

case 95:
this.state = 96;
Common.MsgboxAsync(BA.ObjectToCharSequence("Lengte moet worden ingevuld."),BA.ObjectToCharSequence("Invullen"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 123;
return;

case 96:
this.state = 97;
continue;

case 97:
this.state = 98;
parent._mvoorraadmutatie._opmerking = parent.mostCurrent._txtopmerking.getText();
parent._mvoorraadmutatie._artikelomschrijving = parent.mostCurrent._txtomschrijving.getText();
// The quantity is read from the text again here; the validation above only compared it and never
// stored it.
parent._mvoorraadmutatie._aantal = modsupport._controltodecimal(mostCurrent.activityBA,parent.mostCurrent._txtaantal.getText());
parent._mvoorraadmutatie._artikelhardemanid = parent._artikelid;
parent._mvoorraadmutatie._artikelcode = parent.mostCurrent._txtcode.getText();
parent._mvoorraadmutatie._besteltwerknemerid = (int) (modsupport._gapp._werknemerid);
parent._mvoorraadmutatie._besteltploegid = (int) (modsupport._gapp._ploegid);
parent._mvoorraadmutatie._mutatiegebruikerid = (int) (modsupport._gapp._gebruikerid);
// The mutation date comes from server time, not the device clock.
parent._mvoorraadmutatie._voorraadmutatiedatum = moddate._getservertimenow(mostCurrent.activityBA);
parent._mvoorraadmutatie._voorraadmutatiesoort = modmain._voorraadmutatiesoortafboekenvoororderc;
parent._mvoorraadmutatie._bus = parent.mostCurrent._optbus.getChecked();
parent._mvoorraadmutatie._levertafdelingid = parent._martikel._levertafdelingid;
parent._mvoorraadmutatie._pereenheid = parent._martikel._pereenheid;
continue;

case 98:
this.state = 109;
if (parent._martikel._typeid==modsupport._artikeltypeidafvoerbuis) { 
this.state = 100;
}else if(parent._martikel._levertafdelingid==modsupport._afdelingidhoutc) { 
this.state = 106;
}else {
this.state = 108;
}
continue;

case 100:
this.state = 101;
parent._mvoorraadmutatie._lengte = modsupport._controltolong(mostCurrent.activityBA,parent.mostCurrent._txtlengte.getText());
parent._mvoorraadmutatie._optie1waarde = parent.mostCurrent._txtveld1.getText();
parent._mvoorraadmutatie._optie2waarde = parent.mostCurrent._txtveld2.getText();
parent._mvoorraadmutatie._optie3waarde = parent.mostCurrent._txtveld3.getText();
parent._mvoorraadmutatie._optie4waarde = parent.mostCurrent._txtveld4.getText();
// Cleared first so unchecking the box removes an earlier "KRIMP" value.
parent._mvoorraadmutatie._optie5waarde = "";
continue;

case 101:
this.state = 104;
if (parent.mostCurrent._chkoptie5.getChecked()) { 
this.state = 103;
}
continue;

case 103:
this.state = 104;
parent._mvoorraadmutatie._optie5waarde = "KRIMP";
continue;

case 104:
this.state = 109;
continue;

case 106:
this.state = 109;
parent._mvoorraadmutatie._lengte = modsupport._controltolong(mostCurrent.activityBA,parent.mostCurrent._txtlengte.getText());
parent._mvoorraadmutatie._breedte = modsupport._controltolong(mostCurrent.activityBA,parent.mostCurrent._txtbreedte.getText());
continue;

case 108:
this.state = 109;
// Articles without dimensions always store the zero value for length and width, whatever the
// fields show.
parent._mvoorraadmutatie._lengte = (int) (modsupport._lnullc);
parent._mvoorraadmutatie._breedte = (int) (modsupport._lnullc);
continue;

case 109:
this.state = -1;
// Every saved line is detached from any order and set to the shopping-list status
// _mutatiestatuswinkelwagenc.
parent._mvoorraadmutatie._ordernr = modsupport._lnullc;
parent._mvoorraadmutatie._ordersoort = "";
parent._mvoorraadmutatie._mutatiestatus = modmagazijn._mutatiestatuswinkelwagenc;
Common.ReturnFromResumableSub(this,true);
return;

case 110:
this.state = 13;
_iresult = (Integer) result[0];
Common.ReturnFromResumableSub(this,false);
return;

case 111:
this.state = 22;
_iresult = (Integer) result[0];
Common.ReturnFromResumableSub(this,false);
return;

case 112:
this.state = 32;
_iresult = (Integer) result[0];
parent.mostCurrent._txtaantal.RequestFocus();
Common.ReturnFromResumableSub(this,false);
return;

case 113:
this.state = 31;
_iresult = (Integer) result[0];
parent.mostCurrent._txtaantal.RequestFocus();
Common.ReturnFromResumableSub(this,false);
return;

case 114:
this.state = 38;
_iresult = (Integer) result[0];
parent.mostCurrent._txtlengte.RequestFocus();
Common.ReturnFromResumableSub(this,false);
return;

case 115:
this.state = 50;
_iresult = (Integer) result[0];
parent.mostCurrent._txtveld1.RequestFocus();
Common.ReturnFromResumableSub(this,false);
return;

case 116:
this.state = 49;
_iresult = (Integer) result[0];
parent.mostCurrent._txtveld1.RequestFocus();
Common.ReturnFromResumableSub(this,false);
return;

case 117:
this.state = 63;
_iresult = (Integer) result[0];
parent.mostCurrent._txtveld2.RequestFocus();
Common.ReturnFromResumableSub(this,false);
return;

case 118:
this.state = 62;
_iresult = (Integer) result[0];
parent.mostCurrent._txtveld2.RequestFocus();
Common.ReturnFromResumableSub(this,false);
return;

case 119:
this.state = 76;
_iresult = (Integer) result[0];
parent.mostCurrent._txtveld3.RequestFocus();
Common.ReturnFromResumableSub(this,false);
return;

case 120:
this.state = 75;
_iresult = (Integer) result[0];
parent.mostCurrent._txtveld3.RequestFocus();
Common.ReturnFromResumableSub(this,false);
return;

case 121:
this.state = 89;
_iresult = (Integer) result[0];
parent.mostCurrent._txtveld4.RequestFocus();
Common.ReturnFromResumableSub(this,false);
return;

case 122:
this.state = 88;
_iresult = (Integer) result[0];
parent.mostCurrent._txtveld4.RequestFocus();
Common.ReturnFromResumableSub(this,false);
return;

case 123:
this.state = 96;
_iresult = (Integer) result[0];
parent.mostCurrent._txtlengte.RequestFocus();
Common.ReturnFromResumableSub(this,false);
return;

default:
continue;
            }
        }
    }
}
/**
 * Empty; the resumable subs above wait on events named "complete" and "msgbox_result", and their
 * results arrive through resume.
 */
public static void  _complete(boolean _bready) throws Exception{
}
public static void  _msgbox_result(int _iresult) throws Exception{
}
}
