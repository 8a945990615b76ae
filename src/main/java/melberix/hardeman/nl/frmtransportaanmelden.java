/*
 * Runs a screen where a user registers a transport request for an order. The user enters a
 * five-digit order number, which is looked up to show a name, along with a description, a delivery
 * type chosen by radio button and a date, and can attach photos taken with the camera or picked
 * from the gallery. Android lifecycle callbacks are bridged into the BA event runtime, which calls
 * the static underscore subs such as _activity_create and _usrbuttons_click. Button clicks go
 * through _executeitem, whose resumable state machine waits on _validateform and then on
 * _saveform, which saves the transport and uploads the photo files. Photo file names live in the
 * static list _lijstbestanden, shared by the photo result handler _ion_event, the remove handler
 * and _refreshlijst, which rebuilds the thumbnail rows.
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
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class frmtransportaanmelden extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set. Every static sub reaches the views through it, so they need a shown
	 * instance.
	 */
	public static frmtransportaanmelden mostCurrent;
	/**
	 * Set once WaitForLayout has seen a laid-out root, so further polls stop. It is reset in each
	 * onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, and passed to it as the
	 * first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Process-wide event runtime, created by the first onCreate and reused by later instances. All
	 * static subs raise events and wait on them through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to this layout, created in afterFirstLayout. It is null before
	 * that, which onResume uses to skip its posted resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * An instance that paused without finishing. The next onCreate finishes it, so only one copy
     * stays alive; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress sub exists; it is filled on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public ubuttons _usrbuttons = null;
public ubuttons _usrbuttonsfoto = null;
public EditTextWrapper _txtordernr = null;
public LabelWrapper _lblordernroms = null;
public LabelWrapper _txtdatum = null;
public utitlebar _usrtitle = null;
public ScrollViewWrapper _scrollview1 = null;
public EditTextWrapper _txtopmerking = null;
public CompoundButtonWrapper.RadioButtonWrapper _optnaarbouw = null;
public CompoundButtonWrapper.RadioButtonWrapper _optvanbouw = null;
/**
 * The four command strings below are set in _process_globals. They serve both as button captions
 * and as the ids _executeitem switches on.
 */
public static String _cmdsluitenc = "";
public static String _cmdbestelc = "";
public static String _cmdaddfotoc = "";
public static String _cmdselfotoc = "";
/**
 * File name (a GUID plus .jpg) of the photo being taken or copied. The camera result handler and
 * _addfoto read this field.
 */
public static String _msfotobestandsnaam = "";
/**
 * Chooses the branch in _ion_event: true after starting the gallery picker, false after starting
 * the camera.
 */
public static boolean _mbselecteren;
/**
 * Holds the activity-result listener proxy created in _startactivityforresult.
 */
public static Object _ion;
/**
 * Shared folder taken from the starter service's provider. The camera is told to write into it,
 * and _verwerkfoto copies from it.
 */
public static String _imagefolder = "";
public static RuntimePermissions _rp;
/**
 * Names of attached photo files in the internal directory, in display order. It is static, so it
 * outlives a recreated activity, and it is cleared only after a successful upload.
 */
public static List _lijstbestanden;
/**
 * False until activity_create has finished its permission requests; _activity_resume skips
 * refreshing before then.
 */
public static boolean _mbinitialized;
public starter _starter = null;
public httputils2service _httputils2service = null;
public main _main = null;
public modsupport _modsupport = null;
public moddate _moddate = null;
public modhardeman _modhardeman = null;
public modimage _modimage = null;
public frmzoekinternebestellingen _frmzoekinternebestellingen = null;
public frmhelp _frmhelp = null;
public frmfileviewer _frmfileviewer = null;
public scanbarcode _scanbarcode = null;
public modcamera _modcamera = null;
public frmvoorraadmutatie _frmvoorraadmutatie = null;
public frmregistreer _frmregistreer = null;
public moduisupport _moduisupport = null;
public frmstapelafmelden _frmstapelafmelden = null;
public frmartikel _frmartikel = null;
public frmzoekorders _frmzoekorders = null;
public frminstellingen _frminstellingen = null;
public frmzoektransporten _frmzoektransporten = null;
public modnet _modnet = null;
public frmartikelmonteurbestellen _frmartikelmonteurbestellen = null;
public frmpicklist _frmpicklist = null;
public frmscantekst _frmscantekst = null;
public frmzoekklanten _frmzoekklanten = null;
public modmagazijn _modmagazijn = null;
public frmpickitem _frmpickitem = null;
public frmverkoop _frmverkoop = null;
public frmscanbarcode _frmscanbarcode = null;
public frmzoekartikelen _frmzoekartikelen = null;
public sizetofit _sizetofit = null;
public moderrors _moderrors = null;
public frmzoekenalgemeen _frmzoekenalgemeen = null;
public frmzetwerkbestelling _frmzetwerkbestelling = null;
public frmfotoview _frmfotoview = null;
public modmain _modmain = null;
public frminternebestelling _frminternebestelling = null;
public frmbarcode _frmbarcode = null;
public frmscanartikelen _frmscanartikelen = null;

    /**
     * Creates processBA on the first launch in the process, or else finishes a lingering previous
     * instance. It then installs an empty BALayout and defers the real setup until that layout has
     * a size.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "melberix.hardeman.nl",
                    "melberix.hardeman.nl.frmtransportaanmelden");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (frmtransportaanmelden).");
                previous.finish();
            }
        }
        // Marked paused here; afterFirstLayout and ResumeMessage clear the flag once the screen is
        // ready.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Window.FEATURE_NO_TITLE
        getWindow().requestFeature(1);
        // Drops the reference to the old instance's activity runtime until afterFirstLayout sets
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The runnable is also handed to the starter helper, and the delayed post happens only
        // when the helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once the root layout has a size. It builds activityBA and the activity wrapper, runs
     * the process and activity globals, then raises activity_create followed by activity_resume.
     * The two mostCurrent checks stop a replaced instance, once before setup and once after
     * activity_create, which itself waits on other events.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "melberix.hardeman.nl",
                "melberix.hardeman.nl.frmtransportaanmelden");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "melberix.hardeman.nl.frmtransportaanmelden",
                    processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (frmtransportaanmelden) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmtransportaanmelden) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt by reflection, so items added during
        // activity_create reach onCreateOptionsMenu.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects menu items added from the subs; onCreateOptionsMenu turns them into Android items.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    /**
     * Enables the home button when an activity_actionbarhomeclick sub exists and lets a hook take
     * over. Otherwise it adds each collected item with its icon, optional bar placement and a
     * listener that raises <eventname>_click. It returns false when no items were ever added, so
     * no menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null) {
                mi.setIcon(bmi.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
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
     * The home item raises activity_actionbarhomeclick. Other items fall through, because
     * collected items report their clicks through their own listeners.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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
        // Raised only when a matching sub exists.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Returns this class. _getba turns its string form into a class name, and _saveform passes it
     * to _initialiseerhttpjob.
     */
    public static Class<?> getObject() {
        return frmtransportaanmelden.class;
    }

    /**
     * A hook may consume the key first. When activity_keypress exists, the back key on API 18 and
     * later is answered true at once and the sub runs from a posted HandleKeyDelayed. Other keys
     * run the sub directly and are consumed unless it returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // back key is handled delayed on newer Android versions
            if (keyCode == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Consumed when activity_keyup returns true or nothing (null); only an explicit false passes
     * the key on to the default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    /**
     * Only the front instance with a built wrapper continues. It closes any open message box and
     * raises activity_pause with whether the activity is finishing. Unless dontPause is set, it
     * then pauses processBA and clears mostCurrent. An instance that is not finishing is
     * remembered in previousOne.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null || this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (frmtransportaanmelden) Pause, UserClosed = " + activityBA.activity.isFinishing()
                    + " **");
        } else {
            BA.LogInfo("** Activity (frmtransportaanmelden) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forgets previousOne, so the next onCreate has no earlier instance to finish.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * Posts ResumeMessage only when activityBA already exists; on a first launch afterFirstLayout
     * raises activity_resume itself.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to processBA, where the listener registered by _startactivityforresult
        // picks them up.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raises the globals event, which runs _globals to create fresh view wrappers before the
     * layout is loaded.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult per permission, pairing its name with whether its
        // grant result equals 0, Android's granted value.
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    /**
     * Runs main's process-globals initializer by reflection. Any failure is rethrown unchecked,
     * which aborts afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Starts the resumable create sub. The sub runs until its first wait and then returns; the rest
 * continues when the permission results arrive.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * State machine for activity_create. It loads the layout, takes the image folder, makes sure the
 * photo list exists and sets up the controls. It then asks for the camera and storage permissions
 * one after the other, returning from resume each time until activity_permissionresult calls it
 * back, and only after both does it draw the list and set _mbinitialized.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(frmtransportaanmelden parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
frmtransportaanmelden parent;
boolean _firsttime;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_mbinitialized = false;
// Every later step uses views from this layout, so they must follow the load.
mostCurrent._activity.LoadLayout("frmTransportAanmelden",mostCurrent.activityBA);
_imagefolder = mostCurrent._starter._provider._sharedfolder;
continue;

case 1:
this.state = 4;
// The list is static and kept when the activity is recreated, so it is initialized only once and
// earlier photos stay attached.
if (Common.Not(_lijstbestanden.IsInitialized())) {
this.state = 3;
}
continue;

case 3:
this.state = 4;
_lijstbestanden.Initialize();
continue;

case 4:
this.state = -1;
_initialisecontrols();
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()));
_rp.CheckAndRequest(processBA,"android.permission.CAMERA");
// Wait For registers this sub for activity_permissionresult. Setting state 5 before returning
// makes the next resume continue with the storage request.
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 5;
return;

case 5:
this.state = -1;
_permission = (String) result[0];
_result = (Boolean) result[1];
_rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 6;
return;

case 6:
this.state = -1;
_permission = (String) result[0];
_result = (Boolean) result[1];
_refreshlijst();
_mbinitialized = true;
continue;

default:
continue;
            }
        }
    }
}
/**
 * Empty; permission results are taken by the Wait For in ResumableSub_Activity_Create.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static String  _activity_pause(boolean _userclosed) throws Exception{

return "";
}
/**
 * Redraws the photo rows on each resume once create has finished; before that, create draws them
 * itself.
 */
public static String  _activity_resume() throws Exception{
if (Common.Not(_mbinitialized)) {
return "";
}
_refreshlijst();
return "";
}
public static String  _addfoto(String _sfoto) throws Exception{
// the current photo name is added, not the argument
_lijstbestanden.Add(_msfotobestandsnaam);
_refreshlijst();
return "";
}
/**
 * Each remove button carries its photo's file name as tag. The first matching entry is removed
 * from the list and the rows are rebuilt, while the file itself is left on disk.
 */
public static String  _cmdremove_click() throws Exception{
ButtonWrapper _btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(mostCurrent.activityBA));
List _lijst = _lijstbestanden;
_lijst.RemoveAt(_lijst.IndexOf(_btn.getTag()));
_refreshlijst();
return "";
}
/**
 * Empty; complete events are received by the Wait For calls in the resumable subs.
 */
public static void  _complete(boolean _bready) throws Exception{
}
/**
 * Entry point for both button bars; starts ResumableSub_ExecuteItem for the selected caption.
 */
public static void  _executeitem(String _xid) throws Exception{
ResumableSub_ExecuteItem rsub = new ResumableSub_ExecuteItem(null,_xid);
rsub.resume(processBA, null);
}

/**
 * Disables the main buttons, runs the command named by _xid and re-enables them in state 24. Save
 * waits for validation and then for the save, and finishes the activity only if both report true.
 * Close finishes at once. The two photo commands start another activity and re-enable the buttons
 * right away, without waiting for its result.
 */
public static class ResumableSub_ExecuteItem extends BA.ResumableSub {
public ResumableSub_ExecuteItem(frmtransportaanmelden parent,String _xid) {
this.parent = parent;
this._xid = _xid;
}
frmtransportaanmelden parent;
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
mostCurrent._usrbuttons._setenabled(false);
continue;

case 1:
this.state = 24;
// switchObjectToInt returns the index of the first matching candidate: 'opslaan' gives 0,
// 'sluiten' 2, 'Maak foto' 3 and 'Kies foto' 4. Index 1 holds the same text as _cmdbestelc, so
// both indexes lead to the save path. An unmatched id leaves state 24, which only re-enables the
// buttons.
switch (BA.switchObjectToInt(_xid,_cmdbestelc,"opslaan",_cmdsluitenc,_cmdaddfotoc,_cmdselfotoc)) {
case 0:
case 1:
this.state = 3;
break;
case 2:
this.state = 13;
break;
case 3:
this.state = 15;
break;
case 4:
this.state = 23;
break;
}
continue;

case 3:
this.state = 4;
// The validation sub's wrapper is handed to Wait For, and its boolean arrives as result[0] in
// state 25.
Common.WaitFor("complete", processBA, this, _validateform());
this.state = 25;
return;

case 25:
this.state = 4;
_bready = (Boolean) result[0];
continue;

case 4:
this.state = 11;
if (_bready) {
this.state = 6;
}
continue;

case 6:
this.state = 7;
Common.WaitFor("complete", processBA, this, _saveform());
this.state = 26;
return;

case 26:
this.state = 7;
_bready = (Boolean) result[0];
continue;

case 7:
this.state = 10;
if (_bready) {
this.state = 9;
}
continue;

case 9:
this.state = 10;
mostCurrent._activity.Finish();
continue;

case 10:
this.state = 11;
continue;

case 11:
this.state = 24;
continue;

case 13:
this.state = 24;
mostCurrent._activity.Finish();
continue;

case 15:
this.state = 16;
// A fresh GUID name per photo keeps earlier files in the folder from being overwritten.
_msfotobestandsnaam = mostCurrent._modsupport._getguid(mostCurrent.activityBA)+".jpg";
_ointent = new IntentWrapper();
_ointent = mostCurrent._modcamera._takepicture(mostCurrent.activityBA,_imagefolder,_msfotobestandsnaam);
continue;

case 16:
this.state = 21;
// When _takepicture gives back no intent, only a toast is shown and nothing is started.
if (mostCurrent._modsupport._isniets(mostCurrent.activityBA,_ointent.getObject())) {
this.state = 18;
} else {
this.state = 20;
}
continue;

case 18:
this.state = 21;
Common.ToastMessageShow(BA.ObjectToCharSequence("Camera is niet beschikbaar."),true);
continue;

case 20:
this.state = 21;
_mbselecteren = false;
_startactivityforresult(_ointent);
continue;

case 21:
this.state = 24;
continue;

case 23:
this.state = 24;
_i = new IntentWrapper();
_i.Initialize("android.intent.action.GET_CONTENT","");
// Allows several images to be picked at once; _ion_event then reads them from the clip data.
_i.PutExtra("android.intent.extra.ALLOW_MULTIPLE",true);
_i.SetType("image/*");
_mbselecteren = true;
_startactivityforresult(_i);
continue;

case 24:
this.state = -1;
mostCurrent._usrbuttons._setenabled(true);
continue;

default:
continue;
            }
        }
    }
}
/**
 * Reads the static processBA field of this class by reflection, for use as the object that starts
 * the activity for result.
 */
public static Object  _getba() throws Exception{
JavaObject _jo = new JavaObject();
// strip the "class " prefix of the class name
_jo.InitializeStatic(BA.ObjectToString(getObject()).substring(6));
return _jo.GetField("processBA");
}
/**
 * At 12:29 the hour is 12 and the minute is below 30, so 0 working days are added; at 12:30 or
 * 13:05 one is added. Either result goes through _truncdate. It is both the default shown in
 * _txtdatum and the lower bound in _validateform.
 */
public static long  _getgereeddatum() throws Exception{
// from 12:30 on, the transport is ready one working day later
if (DateTime.GetHour(DateTime.getNow())>12 || (DateTime.GetHour(DateTime.getNow())==12 && DateTime.GetMinute(DateTime.getNow())>=30)) {
return mostCurrent._moddate._truncdate(mostCurrent.activityBA,mostCurrent._moddate._addworkingdays(mostCurrent.activityBA,DateTime.getNow(),1));
}else {
return mostCurrent._moddate._truncdate(mostCurrent.activityBA,mostCurrent._moddate._addworkingdays(mostCurrent.activityBA,DateTime.getNow(),0));
}
}
/**
 * Creates fresh wrappers for the views and resets the photo name and picker mode for each new
 * activity instance. The static file list is left alone.
 */
public static String  _globals() throws Exception{
mostCurrent._usrbuttons = new ubuttons();
mostCurrent._usrbuttonsfoto = new ubuttons();
mostCurrent._txtordernr = new EditTextWrapper();
mostCurrent._lblordernroms = new LabelWrapper();
mostCurrent._txtdatum = new LabelWrapper();
mostCurrent._usrtitle = new utitlebar();
mostCurrent._scrollview1 = new ScrollViewWrapper();
mostCurrent._txtopmerking = new EditTextWrapper();
_msfotobestandsnaam = "";
_mbselecteren = false;
mostCurrent._optnaarbouw = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._optvanbouw = new CompoundButtonWrapper.RadioButtonWrapper();
return "";
}
/**
 * Opens the tapped thumbnail's file, named by its tag, from the internal directory.
 */
public static String  _imgfoto_click() throws Exception{
ImageViewWrapper _ov = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) Common.Sender(mostCurrent.activityBA));
String _sfoto = BA.ObjectToString(_ov.getTag());
mostCurrent._moduisupport._openfotobestand(mostCurrent.activityBA,File.getDirInternal(),_sfoto);
return "";
}
/**
 * Sets the title and fills the main bar with save and close and the photo bar with take and
 * choose, each button 40% of the screen width. It then shows the ready date in the date label.
 */
public static String  _initialisecontrols() throws Exception{
mostCurrent._usrtitle._settitle(BA.ObjectToString(mostCurrent._activity.getTitle()));
mostCurrent._usrbuttons._initialiseer(true);
mostCurrent._usrbuttons._buttonbreedte = Common.PerXToCurrent(40.0F,mostCurrent.activityBA);
mostCurrent._usrbuttons._addbutton(_cmdbestelc,_cmdbestelc);
mostCurrent._usrbuttons._addbutton(_cmdsluitenc,_cmdsluitenc);
mostCurrent._usrbuttons._postinitialiseer();
mostCurrent._usrbuttons._geeficoon(_cmdsluitenc,"");
mostCurrent._usrbuttons._geeficoon(_cmdbestelc,"");
mostCurrent._usrbuttonsfoto._initialiseer(true);
mostCurrent._usrbuttonsfoto._buttonbreedte = Common.PerXToCurrent(40.0F,mostCurrent.activityBA);
mostCurrent._usrbuttonsfoto._addbutton(_cmdaddfotoc,_cmdaddfotoc);
mostCurrent._usrbuttonsfoto._addbutton(_cmdselfotoc,_cmdselfotoc);
mostCurrent._usrbuttonsfoto._geeficoon(_cmdaddfotoc,"foto");
mostCurrent._usrbuttonsfoto._geeficoon(_cmdselfotoc,"nieuw");
mostCurrent._usrbuttonsfoto._postinitialiseer();
mostCurrent._txtdatum.setTag(mostCurrent._modsupport._controltypedatumc);
// Sets the process-wide date format, which also shapes the date text in the validation message.
DateTime.setDateFormat("dd-MM-yyyy");
mostCurrent._txtdatum.setText(BA.ObjectToCharSequence(mostCurrent._moddate._formatdatum(mostCurrent.activityBA,_getgereeddatum())));
// CENTER_VERTICAL | CENTER_HORIZONTAL
mostCurrent._txtdatum.setGravity(Bit.Or(16,1));
return "";
}
/**
 * Receives the result of the activity started by _startactivityforresult, with args[0] as the
 * result code and args[1] as the returned intent; -1 is Android's OK result. _mbselecteren tells a
 * gallery pick from a camera shot, and any other result code does nothing.
 */
public static Object  _ion_event(String _methodname,Object[] _args) throws Exception{
IntentWrapper _oi = null;
List _lsresult = null;
int _islen = 0;
JavaObject _jo = null;
JavaObject _rcontent = null;
String _concept = "";
File.OutputStreamWrapper _stream = null;
CanvasWrapper.BitmapWrapper _ob = null;
if (_mbselecteren) {
// result of picking existing photos
if (mostCurrent._modsupport._cint(mostCurrent.activityBA,_args[0])==-1) {
_oi = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent) _args[1]);
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _oi.getObject());
_lsresult = new List();
_lsresult.Initialize();
_rcontent = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.RunMethod("getClipData",(Object[]) Common.Null));
if (_rcontent.IsInitialized()) {
// ClipData holds the picks when several were made, and _islen is the last index, so 3 items give 0
// to 2. Without ClipData, the single pick is the intent's data URI.
_islen = (int) BA.ObjectToNumber(_rcontent.RunMethod("getItemCount",(Object[]) Common.Null))-1;
for (int _i = 0;_i <= _islen;_i++) {
JavaObject _ruri = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _rcontent.RunMethod("getItemAt",new Object[]{_i}));
_lsresult.Add(_ruri.RunMethod("getUri",(Object[]) Common.Null));
}
}else {
_lsresult.Add(_oi.GetData());
}
final int _count = _lsresult.getSize();
for (int _i = 0;_i < _count;_i++) {
String _uri = BA.ObjectToString(_lsresult.Get(_i));
Common.LogImpl("039583768",mostCurrent._moduisupport._getpathfromcontentresult(mostCurrent.activityBA,_uri),0);
_concept = mostCurrent._moduisupport._getpathfromcontentresult(mostCurrent.activityBA,_uri);
_msfotobestandsnaam = mostCurrent._modsupport._getguid(mostCurrent.activityBA)+".jpg";
// Each picked image that resolves to an existing path is copied, reduced, into the internal
// directory under a new GUID name and then added. Paths that do not exist are skipped.
if (File.Exists("",_concept)) {
mostCurrent._modimage._kopieerverkleindnaardirinternal(mostCurrent.activityBA,"",_concept,_msfotobestandsnaam,mostCurrent._modimage._imagesizelargec);
_addfoto(_msfotobestandsnaam);
}
}
}
return Common.Null;
}
// result of taking a photo with the camera
if (mostCurrent._modsupport._cint(mostCurrent.activityBA,_args[0])==-1) {
try {
_oi = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent) _args[1]);
// When the requested file exists, it is processed directly. Otherwise a bitmap in the 'data' extra
// is saved there as JPEG at quality 100 and processed the same way.
if (File.Exists(_imagefolder,_msfotobestandsnaam)) {
_verwerkfoto();
}else if (_oi.HasExtra("data")) {
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _oi.getObject());
_ob = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) _jo.RunMethodJO("getExtras",(Object[]) Common.Null).RunMethod("get",new Object[]{"data"}));
_stream = File.OpenOutput(_imagefolder,_msfotobestandsnaam,false);
_ob.WriteToStream(_stream.getObject(),100,BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
_stream.Close();
if (File.Exists(_imagefolder,_msfotobestandsnaam)) {
_verwerkfoto();
}
}
}
       catch (Exception e) {
			// Errors are passed to _handleerror together with the not-display flag.
			processBA.setLastException(e);
mostCurrent._moderrors._handleerror(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA).getMessage(),mostCurrent._moderrors._notdisplayerrorc);
}
}
return Common.Null;
}
/**
 * Runs once per process. It sets the command captions and creates the permission helper and the
 * file list, which is not initialized yet.
 */
public static String  _process_globals() throws Exception{
_cmdsluitenc = "sluiten";
_cmdbestelc = "opslaan";
_cmdaddfotoc = "Maak foto";
_cmdselfotoc = "Kies foto";
_ion = new Object();
_imagefolder = "";
_rp = new RuntimePermissions();
_lijstbestanden = new List();
_mbinitialized = false;
return "";
}
/**
 * Rebuilds the scroll panel with one row per file: the thumbnail at the left and a remove button
 * 10dip to its right, with rows 2dip apart. With a 1000px-high scroll view the rows are 300px
 * high. A bitmap loaded as 400x300 gets width 400*300/300 = 400, so the button starts at 400 plus
 * 10dip and the next row at 300 plus 2dip.
 */
public static String  _refreshlijst() throws Exception{
int _imgheight = (int) (mostCurrent._scrollview1.getHeight()*0.3);
mostCurrent._scrollview1.getPanel().RemoveAllViews();
if (Common.Not(_lijstbestanden.IsInitialized())) {
return "";
}
int _yy = 0;
int _xx = 0;
final BA.IterableList group11 = _lijstbestanden;
final int groupLen11 = group11.getSize();
for (int index11 = 0;index11 < groupLen11 ;index11++){
String _fi = BA.ObjectToString(group11.Get(index11));
ImageViewWrapper _img = new ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"imgFoto");
// Loaded to fit within half the view's width and the row height, keeping the aspect ratio.
CanvasWrapper.BitmapWrapper _obmp = Common.LoadBitmapResize(File.getDirInternal(),_fi,(int) (mostCurrent._scrollview1.getWidth()*0.5),_imgheight,true);
_img.setBitmap(_obmp.getObject());
// Gravity.FILL
_img.setGravity(119);
// Tags carry the file name, so _imgfoto_click and _cmdremove_click know which entry a view belongs
// to.
_img.setTag(_fi);
_xx = (int) ((double) (_obmp.getWidth()*_imgheight)/(double) _obmp.getHeight());
mostCurrent._scrollview1.getPanel().AddView((View) _img.getObject(),0,_yy,_xx,_imgheight);
_xx = _xx+Common.DipToCurrent(10);
ButtonWrapper _btn = new ButtonWrapper();
_btn.Initialize(mostCurrent.activityBA,"cmdRemove");
_btn.setText(BA.ObjectToCharSequence("verwijder"));
_btn.setTag(_fi);
mostCurrent._scrollview1.getPanel().AddView((View) _btn.getObject(),_xx,_yy,Common.DipToCurrent(100),_imgheight);
mostCurrent._moduisupport._pasuiinstellingtoe(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _btn.getObject()));
// Gives the remove button the same drawing as the main button bar.
mostCurrent._usrbuttons._buttondraw(mostCurrent._usrbuttons._getbase(),_btn,_btn.getText(),_btn.getTextColor(),"verwijder");
_yy = _yy+_imgheight+Common.DipToCurrent(2);
}
return "";
}
/**
 * Starts the save sub and returns its wrapper, so _executeitem can wait for its boolean.
 */
public static Common.ResumableSubWrapper  _saveform() throws Exception{
ResumableSub_SaveForm rsub = new ResumableSub_SaveForm(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Builds a ctransport from the form and saves it. If photos are attached, it uploads them as one
 * job under the new transport id, then shows the order and sequence number. It returns false when
 * the save or the upload fails, and true otherwise.
 */
public static class ResumableSub_SaveForm extends BA.ResumableSub {
public ResumableSub_SaveForm(frmtransportaanmelden parent) {
this.parent = parent;
}
frmtransportaanmelden parent;
ctransport _otransport = null;
boolean _breturn = false;
boolean _bready = false;
httpjob _j = null;
String _sbestanden = "";
int _ifunctie = 0;
BA.IterableList group21;
int index21;
int groupLen21;
String _sfoto = "";
cobject _oobject = null;
List _ouploaded = null;
boolean _bfound = false;
BA.IterableList group48;
int index48;
int groupLen48;
BA.IterableList group50;
int index50;
int groupLen50;
String _supload = "";
int _iresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_otransport = new ctransport();
_breturn = true;
_otransport._initialize(processBA);
// Reached only after _validateform, which rejects an empty number and one that the lookup marked
// as unknown.
_otransport._ordernr = (long) Double.parseDouble(mostCurrent._txtordernr.getText());
_otransport._ordersoort = mostCurrent._modhardeman._ordersoortgewoonc;
_otransport._omschrijving = mostCurrent._txtopmerking.getText();
continue;

case 1:
this.state = 8;
// With photos attached, a note is appended, on a new line when text is already there; 'kapot'
// becomes 'kapot', a line break and 'Zie foto(s) in bijlage.'
if (_lijstbestanden.getSize()>0) {
this.state = 3;
}
continue;

case 3:
this.state = 4;
continue;

case 4:
this.state = 7;
if ((_otransport._omschrijving).equals("") == false) {
this.state = 6;
}
continue;

case 6:
this.state = 7;
_otransport._omschrijving = _otransport._omschrijving+"\n";
continue;

case 7:
this.state = 8;
_otransport._omschrijving = _otransport._omschrijving+"Zie foto(s) in bijlage.";
continue;

case 8:
this.state = 13;
if (mostCurrent._optnaarbouw.getChecked()) {
this.state = 10;
}else {
this.state = 12;
}
continue;

case 10:
this.state = 13;
_otransport._typelevering = mostCurrent._modhardeman._typeleveringbezorgenklantc;
continue;

case 12:
this.state = 13;
_otransport._typelevering = mostCurrent._modhardeman._typeleveringterugladenklantc;
continue;

case 13:
this.state = 14;
_otransport._datum = mostCurrent._modsupport._controltodate(mostCurrent.activityBA,mostCurrent._txtdatum.getText());
_otransport._besteltwerknemerid = (int) (mostCurrent._modsupport._gapp._werknemerid);
_otransport._besteltploegid = (int) (mostCurrent._modsupport._gapp._ploegid);
_otransport._mutatiegebruikerid = (int) (mostCurrent._modsupport._gapp._gebruikerid);
mostCurrent._usrbuttons._showstatus("bezig met opslaan...");
// Waits for the transport's own save; its boolean decides between the failure message and the
// upload.
Common.WaitFor("complete", processBA, this, _otransport._save());
this.state = 61;
return;

case 61:
this.state = 14;
_bready = (Boolean) result[0];
continue;

case 14:
this.state = 60;
if (Common.Not(_bready)) {
this.state = 16;
}else {
this.state = 18;
}
continue;

case 16:
this.state = 60;
mostCurrent._usrbuttons._showstatus("Upload mislukt. ");
Common.ReturnFromResumableSub(this, false);
return;

case 18:
this.state = 19;
_j = new httpjob();
mostCurrent._usrbuttons._showstatus("bezig met upload...");
continue;

case 19:
this.state = 59;
if (_lijstbestanden.getSize()>0) {
this.state = 21;
}
continue;

case 21:
this.state = 22;
_ifunctie = 72;
_sbestanden = "";
continue;

case 22:
this.state = 29;
// Joins the names with semicolons, so a.jpg and b.jpg give 'a.jpg;b.jpg'.
group21 = _lijstbestanden;
index21 = 0;
groupLen21 = group21.getSize();
this.state = 62;
continue;

case 62:
this.state = 29;
if (index21 < groupLen21) {
this.state = 24;
_sfoto = BA.ObjectToString(group21.Get(index21));
}
continue;

case 63:
this.state = 62;
index21++;
continue;

case 24:
this.state = 25;
continue;

case 25:
this.state = 28;
if ((_sbestanden).equals("") == false) {
this.state = 27;
}
continue;

case 27:
this.state = 28;
_sbestanden = _sbestanden+";";
continue;

case 28:
this.state = 63;
_sbestanden = _sbestanden+_sfoto;
continue;

case 29:
this.state = 30;
mostCurrent._modnet._initialiseerhttpjob(mostCurrent.activityBA,_j,getObject());
// All files go in one upload job from the internal directory, keyed by the id the save gave the
// transport.
mostCurrent._modnet._uploadfile(mostCurrent.activityBA,_j,File.getDirInternal(),_sbestanden,"transportbestanden",BA.NumberToString(_otransport._id),_ifunctie,"");
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 64;
return;

case 64:
this.state = 30;
_j = (httpjob) result[0];
continue;

case 30:
this.state = 58;
if (_j._success) {
this.state = 32;
}else {
this.state = 57;
}
continue;

case 32:
this.state = 33;
continue;

case 33:
this.state = 55;
// Only a response containing 'top' after its first character is parsed. Otherwise the list is
// cleared without a check.
if (_j._getstring().indexOf("top")>0) {
this.state = 35;
}
continue;

case 35:
this.state = 36;
_oobject = new cobject();
_oobject._initialize(processBA,"error");
_oobject._retrievefromjson(_j._getstring());
continue;

case 36:
this.state = 54;
// For each attached name, scans the server's uploadedfiles list (split on ';') for an entry whose
// short file name matches. A name with no match shows a message and an error status, but the
// result stays true.
if (_oobject._propexists("uploadedfiles")) {
this.state = 38;
}
continue;

case 38:
this.state = 39;
_ouploaded = new List();
_ouploaded.Initialize();
_ouploaded = mostCurrent._modsupport._stringsplit(mostCurrent.activityBA,_oobject._getprop("uploadedfiles")._waarde,";");
_bfound = false;
continue;

case 39:
this.state = 53;
group48 = _lijstbestanden;
index48 = 0;
groupLen48 = group48.getSize();
this.state = 65;
continue;

case 65:
this.state = 53;
if (index48 < groupLen48) {
this.state = 41;
_sfoto = BA.ObjectToString(group48.Get(index48));
}
continue;

case 66:
this.state = 65;
index48++;
continue;

case 41:
this.state = 42;
_bfound = false;
continue;

case 42:
this.state = 49;
group50 = _ouploaded;
index50 = 0;
groupLen50 = group50.getSize();
this.state = 67;
continue;

case 67:
this.state = 49;
if (index50 < groupLen50) {
this.state = 44;
_supload = BA.ObjectToString(group50.Get(index50));
}
continue;

case 68:
this.state = 67;
index50++;
continue;

case 44:
this.state = 45;
continue;

case 45:
this.state = 48;
if ((_sfoto).equals(mostCurrent._modsupport._getshortfilename(mostCurrent.activityBA,_supload))) {
this.state = 47;
}
continue;

case 47:
this.state = 48;
_bfound = true;
continue;

case 48:
this.state = 68;
continue;

case 49:
this.state = 52;
if (Common.Not(_bfound)) {
this.state = 51;
}
continue;

case 51:
this.state = 52;
Common.MsgboxAsync(BA.ObjectToCharSequence("Waarschijnlijk is de foto 2 keer op kantoor terechtgekomen. Bel voor de zekerheid even naar Pieter"),BA.ObjectToCharSequence("Controleren"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 69;
return;

case 69:
this.state = 52;
_iresult = (Integer) result[0];
mostCurrent._usrbuttons._showerror("Upload dubbel.");
_breturn = true;
continue;

case 52:
this.state = 66;
continue;

case 53:
this.state = 54;
continue;

case 54:
this.state = 55;
continue;

case 55:
this.state = 58;
// After a successful upload the list and the rows are emptied, so the photos are not sent again
// with the next transport.
_lijstbestanden.Clear();
mostCurrent._scrollview1.getPanel().RemoveAllViews();
_breturn = true;
continue;

case 57:
this.state = 58;
// On a failed upload the list is kept, and false is returned after the final message.
mostCurrent._usrbuttons._showerror("Upload mislukt.");
_breturn = false;
continue;

case 58:
this.state = 59;
continue;

case 59:
this.state = 60;
continue;

case 60:
this.state = -1;
// Shown on every path that reaches this state, including a failed upload.
Common.MsgboxAsync(BA.ObjectToCharSequence("Transportopdracht is bekend op kantoor onder order "+BA.NumberToString(_otransport._ordernr)+" en volgnr. "+BA.NumberToString(_otransport._volgnr)),BA.ObjectToCharSequence(""),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 70;
return;

case 70:
this.state = -1;
_iresult = (Integer) result[0];
Common.ReturnFromResumableSub(this, _breturn);
return;

default:
continue;
            }
        }
    }
}
/**
 * Creates an IOnActivityResult proxy whose calls arrive as ion_event and starts the intent through
 * processBA with it, so the result reaches _ion_event.
 */
public static String  _startactivityforresult(IntentWrapper _ointent1) throws Exception{
JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba());
_ion = _jo.CreateEvent(processBA,"anywheresoftware.b4a.IOnActivityResult","ion",Common.Null);
_jo.RunMethod("startActivityForResult",new Object[]{_ion,_ointent1.getObject()});
return "";
}
/**
 * Replaces the date with what _selecteerdatum returns, but only while the label is enabled.
 */
public static String  _txtdatum_click() throws Exception{
if (mostCurrent._txtdatum.getEnabled()) {
mostCurrent._txtdatum.setText(BA.ObjectToCharSequence(mostCurrent._moduisupport._selecteerdatum(mostCurrent.activityBA)));
}
return "";
}
/**
 * Fires on every edit of the order number and starts a lookup sub.
 */
public static void  _txtordernr_textchanged(String _old,String _new) throws Exception{
ResumableSub_txtOrdernr_TextChanged rsub = new ResumableSub_txtOrdernr_TextChanged(null,_old,_new);
rsub.resume(processBA, null);
}
/**
 * Shows the name found for the order in the label. For example, '12345' runs the query and shows
 * its mnt_naam, '1234' or '12a45' shows 'Onbekend', and an empty field clears the label. A failed
 * query also shows 'Onbekend', which _validateform then rejects.
 */
public static class ResumableSub_txtOrdernr_TextChanged extends BA.ResumableSub {
public ResumableSub_txtOrdernr_TextChanged(frmtransportaanmelden parent,String _old,String _new) {
this.parent = parent;
this._old = _old;
this._new = _new;
}
frmtransportaanmelden parent;
String _old;
String _new;
cservice _oserv = null;
cobjecten _oobjecten = null;
boolean _bready = false;
BA.IterableList group4;
int index4;
int groupLen4;
cobject _oobject = null;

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
this.state = 22;
// only complete, numeric order numbers are looked up
if (_new.length()==5 && _new.matches("[0-9]+")) {
this.state = 3;
}else {
this.state = 15;
}
continue;

case 3:
this.state = 4;
_oserv = new cservice();
_oobjecten = new cobjecten();
_oserv._initialize(processBA);
// The typed number reaches this point only after it matched five digits, so the query text holds
// digits only.
Common.WaitFor("complete", processBA, this, _oserv._fillobjectenwithquery(_oobjecten,"select mnt_naam from orders where ordernr= "+_new,"explorer"));
this.state = 23;
return;

case 23:
this.state = 4;
_bready = (Boolean) result[0];
continue;

case 4:
this.state = 13;
if (_bready) {
this.state = 6;
}else {
this.state = 12;
}
continue;

case 6:
this.state = 7;
continue;

case 7:
this.state = 10;
group4 = _oobjecten._objecten;
index4 = 0;
groupLen4 = group4.getSize();
this.state = 24;
continue;

case 24:
this.state = 10;
if (index4 < groupLen4) {
this.state = 9;
_oobject = (cobject) group4.Get(index4);
}
continue;

case 25:
this.state = 24;
index4++;
continue;

case 9:
this.state = 25;
mostCurrent._lblordernroms.setText(BA.ObjectToCharSequence(_oobject._getprop("mnt_naam")._waarde));
return;

case 10:
this.state = 13;
continue;

case 12:
this.state = 13;
mostCurrent._lblordernroms.setText(BA.ObjectToCharSequence("Onbekend"));
continue;

case 13:
this.state = 22;
continue;

case 15:
this.state = 16;
continue;

case 16:
this.state = 21;
if (_new.length()==0) {
this.state = 18;
}else {
this.state = 20;
}
continue;

case 18:
this.state = 21;
mostCurrent._lblordernroms.setText(BA.ObjectToCharSequence(""));
continue;

case 20:
this.state = 21;
mostCurrent._lblordernroms.setText(BA.ObjectToCharSequence("Onbekend"));
continue;

case 21:
this.state = 22;
continue;

case 22:
this.state = -1;
continue;

default:
continue;
            }
        }
    }
}
/**
 * Empty; job results are taken by the Wait For in ResumableSub_SaveForm.
 */
public static void  _jobdone(httpjob _j1) throws Exception{
}
/**
 * Empty; message box results are taken by the Wait For calls in the resumable subs.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Both bars pass their selected caption to _executeitem.
 */
public static String  _usrbuttons_click() throws Exception{
_executeitem(mostCurrent._usrbuttons._selecteditem());
return "";
}
public static String  _usrbuttonsfoto_click() throws Exception{
_executeitem(mostCurrent._usrbuttonsfoto._selecteditem());
return "";
}
/**
 * Starts validation and returns its wrapper for Wait For.
 */
public static Common.ResumableSubWrapper  _validateform() throws Exception{
ResumableSub_Validateform rsub = new ResumableSub_Validateform(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Checks, in order, that the order number is filled, that it is not marked 'Onbekend', that the
 * description has at least 5 characters and that the date is not before _getgereeddatum. The first
 * failure shows a message, waits for it to close, moves focus to the field (except for the date)
 * and returns false. Passing every check returns true.
 */
public static class ResumableSub_Validateform extends BA.ResumableSub {
public ResumableSub_Validateform(frmtransportaanmelden parent) {
this.parent = parent;
}
frmtransportaanmelden parent;
int _iresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
continue;

case 1:
this.state = 4;
if ((mostCurrent._txtordernr.getText()).equals("")) {
this.state = 3;
}
continue;

case 3:
this.state = 4;
Common.MsgboxAsync(BA.ObjectToCharSequence("U dient het ordernummer in te vullen."),BA.ObjectToCharSequence("Invullen"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 18;
return;

case 18:
this.state = 4;
_iresult = (Integer) result[0];
mostCurrent._txtordernr.RequestFocus();
Common.ReturnFromResumableSub(this, false);
return;

case 4:
this.state = 7;
if ((mostCurrent._lblordernroms.getText()).equals("Onbekend")) {
this.state = 6;
}
continue;

case 6:
this.state = 7;
Common.MsgboxAsync(BA.ObjectToCharSequence("Dit ordernummer is onbekend."),BA.ObjectToCharSequence("Invullen"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 19;
return;

case 19:
this.state = 7;
_iresult = (Integer) result[0];
mostCurrent._txtordernr.RequestFocus();
Common.ReturnFromResumableSub(this, false);
return;

case 7:
this.state = 9;
continue;

case 9:
this.state = 10;
continue;

case 10:
this.state = 13;
if (mostCurrent._txtopmerking.getText().length()<5) {
this.state = 12;
}
continue;

case 12:
this.state = 13;
Common.MsgboxAsync(BA.ObjectToCharSequence("U dient een beschrijving van minimaal 5 tekens in te vullen."),BA.ObjectToCharSequence("Invullen"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 20;
return;

case 20:
this.state = 13;
_iresult = (Integer) result[0];
mostCurrent._txtopmerking.RequestFocus();
Common.ReturnFromResumableSub(this, false);
return;

case 13:
this.state = 14;
continue;

case 14:
this.state = 17;
// Compares the chosen date with the earliest allowed one; an equal date is accepted.
if (mostCurrent._modsupport._controltodate(mostCurrent.activityBA,mostCurrent._txtdatum.getText())<_getgereeddatum()) {
this.state = 16;
}
continue;

case 16:
this.state = 17;
Common.MsgboxAsync(BA.ObjectToCharSequence("De datum moet op of na "+DateTime.Date(_getgereeddatum())+" liggen."),BA.ObjectToCharSequence("Transportdatum"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 21;
return;

case 21:
this.state = 17;
_iresult = (Integer) result[0];
Common.ReturnFromResumableSub(this, false);
return;

case 17:
this.state = -1;
Common.ReturnFromResumableSub(this, true);
return;

default:
continue;
            }
        }
    }
}
/**
 * Copies the camera photo from the shared folder into the internal directory under the same name,
 * reduced, then adds it to the list.
 */
public static String  _verwerkfoto() throws Exception{
mostCurrent._modimage._kopieerverkleindnaardirinternal(mostCurrent.activityBA,_imagefolder,_msfotobestandsnaam,_msfotobestandsnaam,mostCurrent._modimage._imagesizelargec);
_addfoto(_msfotobestandsnaam);
return "";
}

    /**
     * Polls every 5 ms until the root layout has a width, fixes its size in its layout params and
     * runs afterFirstLayout once. It stops when that has already happened or no instance is
     * current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout || mostCurrent == null) {
                return;
            }
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Raises <eventname>_click with the item's title as sender.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * runDirectly returns true (consumed) when the sub returns true or nothing. An explicit false
     * lets other keys through but finishes the activity on back.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (handled != null && !handled) {
                if (keyCode == 4) {
                    finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Posted from onResume. It raises activity_resume only if the instance it was made for is
     * still the current one, so a resume posted for a replaced instance does nothing.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            frmtransportaanmelden current = mostCurrent;
            if (current == null || current != activity.get()) {
                return;
            }
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmtransportaanmelden) Resume **");
            if (current == mostCurrent) {
                processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
            }
        }
    }
}
