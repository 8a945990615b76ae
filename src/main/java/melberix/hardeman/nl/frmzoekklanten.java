/*
 * Implements a customer search screen: the user types a term, results are fetched from a server in
 * batches of 20 and shown in a list, and each row offers orders and invoices buttons. The Android
 * lifecycle methods keep one live instance in the static mostCurrent and forward events to the BA
 * runtime, which dispatches them to the static underscore methods by name. _activity_create builds
 * the screen and _executeitem routes button clicks. The searches and the invoice download run as
 * resumable state machines that return to the main thread between server calls. The list rows and
 * _mobjecten are kept in the same order, so a clicked row index selects the matching object.
 */
package melberix.hardeman.nl;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example3.customlistview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class frmzoekklanten extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; every static handler reads the screen's
	 * views through it, so they assume a live, unpaused instance.
	 */
	public static frmzoekklanten mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout; it stops the polling runnable
	 * and is reset in every onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag and cleared right after that call, so only
	 * the first creation in the process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, created by the first onCreate and reused by every later
	 * instance and by the static handlers.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * The last instance that paused without finishing, held weakly; the next onCreate finishes it
     * so two copies of the screen are not left open.
     */
    public static WeakReference<Activity> previousOne;
	public static boolean dontPause;
    /**
     * Chooses between a new search (false) and fetching the next batch of the current result
     * (true); set by _executeitem before each _zoeken call.
     */
    public static boolean _mbzoekmeer = false;
    public static int _mode = 0;
    public static B4XViewWrapper.XUI _xui;
    /**
     * Caches whether an activity_keypress handler exists; null means not yet looked up, and the
     * first onKeyDown fills it.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * Holds every customer loaded for the current search, in the same order as the rows of
     * _customlistview1, so a row position indexes it directly.
     */
    public cobjecten _mobjecten = null;
    public ubuttons _usrbuttonszoeken = null;
    public customlistview _customlistview1 = null;
    public EditTextWrapper _txtoms = null;
    public ubuttons _usrbuttons = null;
    public SpinnerWrapper _cmbzoekop = null;
    public LabelWrapper _lblomschrijving = null;
    public LabelWrapper _lblcode = null;
    public LabelWrapper _lbladres = null;
    public LabelWrapper _lblzoekomschrijving = null;
    public utitlebar _usrtitle = null;
    public ButtonWrapper _cmdorders = null;
    public ButtonWrapper _cmdfacturen = null;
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

public static Class<?> getObject() {
		return frmzoekklanten.class;
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
		    // Only the first instance in the process gets here; it also registers the handler subs
		    // of this class and stores the screen density for layout scaling.
		    processBA = new BA(this.getApplicationContext(), null, null, "melberix.hardeman.nl", "melberix.hardeman.nl.frmzoekklanten");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmzoekklanten).");
				p.finish();
			}
		}
        // The screen counts as paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Clears the old activity-level runtime so nothing reaches views of a destroyed instance
        // before afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only when this call returns true is the layout poll posted from here; the first attempt
        // runs after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then freezes its size in the layout
	 * params and continues creation.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A zero width means Android has not measured the view yet, so the runnable reposts
			// itself and tries again.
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
	 * Runs once per instance after the first measurement: it builds the activity runtime, runs
	 * process globals and then activity globals, raises activity_create and then activity_resume,
	 * and refreshes the options menu.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll was waiting; only the current
        // one may continue.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "melberix.hardeman.nl", "melberix.hardeman.nl.frmzoekklanten");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime receives extra events, including this instance and its runtime
        // objects, before the normal create sequence.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melberix.hardeman.nl.frmzoekklanten", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must be ready before _globals and activity_create use them.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (frmzoekklanten) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler can finish this instance or start another screen, so the current
		// instance is checked again before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmzoekklanten) Resume **");
        processBA.raiseEvent(null, "activity_resume", (Object[])null);
        // Menu items added during activity_create only appear after the options menu is rebuilt;
        // the method is called by reflection and only on API 11 and later.
        if (Build.VERSION.SDK_INT >= 11) {
             try {
                 Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
             } catch (Exception e) {
                 e.printStackTrace();
             }
        }
    }
    @Override
	public void addMenuItem(B4AMenuItem despicableHack) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(despicableHack);
	}
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; reflection keeps the call off devices without an ActionBar.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook returning true takes over the menu completely and skips the items added here.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false when no items were added means no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes into the
				        // action bar when there is space.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime culture, so a click raises the
			// lowercase name followed by _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button raises activity_actionbarhomeclick; every other item falls through to the
    // default handling, because per-item clicks already go through B4AMenuItemsClickListener.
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
       // The event is raised only when the handler exists, so no empty event is dispatched on
       // every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the event sender, and the click is always reported as
			// handled.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later the back key is handled in a posted runnable and reported as
            // consumed at once, so the handler runs after onKeyDown has returned.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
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
		public boolean runDirectly(int keyCode) {
			// A null result (no value) or true means the handler consumed the key.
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
        // Null until afterFirstLayout has run, so a pause during the layout wait raises no event.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frmzoekklanten) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmzoekklanten) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the remembered instance so the next onCreate has nothing to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
        processBA.runHook("onresume", this, null);
	}
    /**
     * Runs activity_resume later on the main thread, but only if the instance it was made for is
     * still mostCurrent by then; the weak reference does not keep a closed instance alive.
     */
    private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			frmzoekklanten mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmzoekklanten) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The runtime receives the full result, including the data intent, while the hook gets
		// only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult event per permission, with a flag that is true when
        // the grant result is 0, which is PackageManager.PERMISSION_GRANTED.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

/**
 * Runs the process globals of the main class by reflection; any failure is rethrown unchecked and
 * stops the creation of this screen.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
       }
/**
 * Loads the layout, sets the title and buttons, applies the UI settings to the whole screen and
 * the list, and then calls _refreshform.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frmZoekKlanten",mostCurrent.activityBA);
mostCurrent._usrtitle._settitle("Zoek klanten");
_initialisecontrols();
moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))));
// the list stays hidden until a search has run
mostCurrent._customlistview1._asview().setVisible(false);
moduisupport._pasuiinstellingtoeopcustomlistview(mostCurrent.activityBA,mostCurrent._customlistview1);
_refreshform();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Appends a row for one customer; the object is stored as the row value, and 90 is only the
 * starting height because _createlistitem recomputes it.
 */
public static String  _additem(cobject _oobject) throws Exception{
B4XViewWrapper _xpanel = null;
_xpanel = _createlistitem(_oobject,mostCurrent._customlistview1._asview().getWidth(),(int) (90));
mostCurrent._customlistview1._add(_xpanel,(Object)(_oobject));
return "";
}
public static String  _cmdfacturen_click() throws Exception{
// The clicked button is found through the event sender, since every row has its own invoice button
// and its tag holds that row's customer code.
ButtonWrapper _cmd = null;
_cmd = new ButtonWrapper();
_cmd.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
_openfacturen(BA.ObjectToString(_cmd.getTag()));
return "";
}
public static String  _cmdorders_click() throws Exception{
ButtonWrapper _cmd = null;
_cmd = new ButtonWrapper();
_cmd.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
// The orders screen reads its mode and customer code from these static fields, so they are set
// before the screen is started; this screen then closes.
frmzoektransporten._mode = BA.NumberToString(modmain._schermmodezoekordersc);
frmzoektransporten._klantcode = BA.ObjectToString(_cmd.getTag());
Common.StartActivity(processBA,(Object)(frmzoektransporten.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Builds one list row: a panel of the given size gets the row layout, is filled from the object's
 * naam, klantcode, fakadres and fakpl properties, and then shrinks to fit its content.
 */
public static B4XViewWrapper  _createlistitem(cobject _oobject,int _width,int _height) throws Exception{
B4XViewWrapper _xpanel = null;
_xpanel = B4XViewWrapper.XUI.CreatePanel(processBA,"");
_xpanel.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_height);
_xpanel.LoadLayout("lvKlantItem",mostCurrent.activityBA);
_xpanel.setColor(moduisupport._kleurdisabledc);
// After LoadLayout the label and button fields point at the views of this row, so they are filled
// now, before the next row loads the layout again.
mostCurrent._lblomschrijving.setText(BA.ObjectToCharSequence(_oobject._getprop("naam")._formattedwaarde()));
mostCurrent._lblcode.setText(BA.ObjectToCharSequence(_oobject._getprop("klantcode")._waarde));
mostCurrent._lbladres.setText(BA.ObjectToCharSequence(_oobject._getprop("fakadres")._waarde+" "+_oobject._getprop("fakpl")._waarde));
// the buttons carry the customer code for their click handlers
mostCurrent._cmdorders.setTag((Object)(_oobject._getprop("klantcode")._waarde));
mostCurrent._cmdfacturen.setTag((Object)(_oobject._getprop("klantcode")._waarde));
// Fits the address label's width first, so that its height is known when the row height is
// computed below.
sizetofit._sizetofitwidth(mostCurrent.activityBA,mostCurrent._lbladres,(float) (0));
// Row height is the address label's top plus the taller of that label and the orders button, plus
// 2 dip; a label at 40 px that is 30 px high next to a 48 px button gives 40 + 48 + 2 dip.
_xpanel.setHeight((int) (mostCurrent._lbladres.getTop()+Common.Max(mostCurrent._lbladres.getHeight(),mostCurrent._cmdorders.getHeight())+Common.DipToCurrent((int) (2))));
return _xpanel;
}
/**
 * Starts the row-click state machine at once; it runs until it has to wait for a message box.
 */
public static void  _customlistview1_itemclick(int _position,Object _value) throws Exception{
ResumableSub_CustomListView1_ItemClick rsub = new ResumableSub_CustomListView1_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
/**
 * Copies the clicked customer into the app's last-customer object and closes the screen; if that
 * fails it shows the error and waits for the box to be closed.
 */
public static class ResumableSub_CustomListView1_ItemClick extends BA.ResumableSub {
public ResumableSub_CustomListView1_ItemClick(frmzoekklanten parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
frmzoekklanten parent;
int _position;
Object _value;
cklant _oklant = null;
int _iresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        try {
            switch (state) {
                // State -1 means finished; every further resume returns at once.
                case -1:
                    return;
                case 0:
                    this.state = 1;
                    _oklant = new cklant();
                    break;
                case 1:
                    // Sets catchState to 5 so that an exception in state 3 leads to the error box
                    // instead of leaving resume.
                    this.state = 6;
                    this.catchState = 5;
                    this.state = 3;
                    break;
                case 3:
                    // errors in this block continue in state 5
                    this.state = 6;
                    this.catchState = 5;
                    _oklant._initialize(processBA);
                    // The row position is used as an index into _mobjecten, which relies on the
                    // list and _mobjecten holding the same customers in the same order.
                    _oklant._copyfromobject((cobject)(mostCurrent._mobjecten._objecten.Get(_position)));
                    modmain._gappmagazijn._laatsteklant._copyfromklant(_oklant);
                    mostCurrent._activity.Finish();
                    break;
                // Shows the message of the last stored exception and suspends until the
                // msgbox_result event resumes this object in state 7.
                case 5:
                    this.state = 6;
                    this.catchState = 0;
                    Common.MsgboxAsync(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Fout"),processBA);
                    Common.WaitFor("msgbox_result", processBA, this, null);
                    this.state = 7;
                    return;
                case 6:
                    this.state = -1;
                    this.catchState = 0;
                    break;
                case 7:
                    this.state = 6;
                    // Keeps the button the user pressed; after that the state machine ends through
                    // state 6.
                    _iresult = (Integer) result[0];
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // With no catch state set the exception leaves resume; otherwise it is stored as the
            // last exception and the loop continues in the catch state.
            if (catchState == 0)
                throw e;
            this.state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Runs the action of a button id; searches suspend while the server is busy.
 */
public static void  _executeitem(String _xid) throws Exception{
ResumableSub_ExecuteItem rsub = new ResumableSub_ExecuteItem(null,_xid);
rsub.resume(processBA, null);
}
/**
 * Maps the button ids to actions: sluiten closes the screen, zoek starts a new search and meer
 * loads the next batch; any other id ends without an action.
 */
public static class ResumableSub_ExecuteItem extends BA.ResumableSub {
public ResumableSub_ExecuteItem(frmzoekklanten parent,String _xid) {
this.parent = parent;
this._xid = _xid;
}
frmzoekklanten parent;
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
                break;
            case 1:
                this.state = 8;
                // switchObjectToInt gives the position of _xid among the listed ids, so sluiten is
                // 0, zoek is 1 and meer is 2; for an unknown id no case matches and the state
                // stays 8, which ends the machine.
                switch (BA.switchObjectToInt(_xid,"sluiten","zoek","meer")) {
                    case 0:
                        this.state = 3;
                        break;
                    case 1:
                        this.state = 5;
                        break;
                    case 2:
                        this.state = 7;
                        break;
                }
                break;
            case 3:
                this.state = 8;
                mostCurrent._activity.Finish();
                break;
            case 5:
                // new search
                this.state = 8;
                _mbzoekmeer = false;
                // The search buttons stay disabled while _zoeken runs, so a second search cannot
                // start before the first completes.
                mostCurrent._usrbuttonszoeken._setenabled(false);
                Common.WaitFor("complete", processBA, this, _zoeken());
                this.state = 9;
                return;
            case 7:
                // fetch the next batch
                this.state = 8;
                _mbzoekmeer = true;
                mostCurrent._usrbuttonszoeken._setenabled(false);
                Common.WaitFor("complete", processBA, this, _zoeken());
                this.state = 10;
                return;
            case 8:
                this.state = -1;
                break;
            case 9:
                this.state = 8;
                // Resumed by the complete event of _zoeken in state 9; the buttons are enabled
                // again and the keyboard hidden, whatever the result was.
                _bready = (Boolean) result[0];
                mostCurrent._usrbuttonszoeken._setenabled(true);
                moduisupport._verbergkeyboard(mostCurrent.activityBA);
                break;
            case 10:
                this.state = 8;
                _bready = (Boolean) result[0];
                mostCurrent._usrbuttonszoeken._setenabled(true);
                moduisupport._verbergkeyboard(mostCurrent.activityBA);
                break;
            default:
                break;
        }
    }
}
}
/**
 * Starts the invoice download and returns a wrapper that callers can wait on; the wrapper
 * completes with true when the PDF was opened and false when no file came back.
 */
public static Common.ResumableSubWrapper  _openfacturen(String _xklantcode) throws Exception{
ResumableSub_OpenFacturen rsub = new ResumableSub_OpenFacturen(null,_xklantcode);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Requests the sqlfactuur report for one customer, saves it as k followed by the customer code and
 * .pdf in the shared folder, opens it, and shows a message when the download failed.
 */
public static class ResumableSub_OpenFacturen extends BA.ResumableSub {
public ResumableSub_OpenFacturen(frmzoekklanten parent,String _xklantcode) {
this.parent = parent;
this._xklantcode = _xklantcode;
}
frmzoekklanten parent;
String _xklantcode;
httpjob _j = null;
boolean _bfound = false;
String[] _oarray = null;
File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,null);
                return;
            case 0:
                this.state = 1;
                _j = new httpjob();
                _bfound = false;
                // Four entries holding two name and value pairs: factuurnummer left empty and
                // klantcode set to the requested code.
                _oarray = new String[(int) (4)];
                Arrays.fill(_oarray,"");
                // report parameters as name/value pairs
                _oarray[(int) (0)] = "factuurnummer";
                _oarray[(int) (1)] = "";
                _oarray[(int) (2)] = "klantcode";
                _oarray[(int) (3)] = _xklantcode;
                mostCurrent._usrbuttons._showstatus("Even geduld aub");
                _bfound = false;
                // The job is set up with this screen's class, and the wait on jobdone below
                // suspends the machine until that job finishes; state 11 then takes the finished
                // job from the result.
                modnet._initialiseerhttpjob(mostCurrent.activityBA,_j,frmzoekklanten.getObject());
                modnet._downloadreport(mostCurrent.activityBA,_j,"sqlfactuur",_oarray);
                Common.WaitFor("jobdone", processBA, this, (Object)(_j));
                this.state = 11;
                return;
            case 1:
                this.state = 4;
                // Only a successful job is written to disk; a failed job goes straight to state 4
                // with _bfound still false.
                if (_j._success) {
                    this.state = 3;
                }
                break;
            case 3:
                this.state = 4;
                _out = new File.OutputStreamWrapper();
                // Opened without append, so an earlier file for the same customer is overwritten;
                // for customer code 123 the file is k123.pdf.
                _out = Common.File.OpenOutput(starter._provider._sharedfolder,"k"+_xklantcode+".pdf",false);
                Common.File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
                _out.Close();
                _bfound = true;
                break;
            case 4:
                this.state = 5;
                // Runs on both the success and the failure path, so the job is always released and
                // the status text cleared.
                _j._release();
                mostCurrent._usrbuttons._showstatus("");
                break;
            case 5:
                this.state = 10;
                if (_bfound) {
                    this.state = 7;
                }
                else {
                    this.state = 9;
                }
                break;
            case 7:
                this.state = 10;
                moduisupport._openpdf(mostCurrent.activityBA,starter._provider._sharedfolder,"k"+_xklantcode+".pdf");
                // Completes the waiting caller with true; the return leaves resume before state 10
                // is reached.
                Common.ReturnFromResumableSub(this,true);
                return;
            case 9:
                this.state = 10;
                Common.MsgboxAsync(BA.ObjectToCharSequence("bestand kon niet worden gevonden."),BA.ObjectToCharSequence(""),processBA);
                // The message box is shown without waiting for it, and the caller gets false right
                // away.
                Common.ReturnFromResumableSub(this,false);
                return;
            case 10:
                this.state = -1;
                break;
            case 11:
                this.state = 1;
                _j = (httpjob) result[0];
                break;
            default:
                break;
        }
    }
}
}
/**
 * Creates fresh wrappers for this instance's controls and lists each time the activity is created,
 * before the layout binds them to views.
 */
public static String  _globals() throws Exception{
mostCurrent._mobjecten = new cobjecten();
mostCurrent._usrbuttonszoeken = new ubuttons();
mostCurrent._customlistview1 = new customlistview();
mostCurrent._txtoms = new EditTextWrapper();
mostCurrent._usrbuttons = new ubuttons();
_mbzoekmeer = false;
mostCurrent._cmbzoekop = new SpinnerWrapper();
mostCurrent._lblomschrijving = new LabelWrapper();
mostCurrent._lblcode = new LabelWrapper();
mostCurrent._lbladres = new LabelWrapper();
mostCurrent._lblzoekomschrijving = new LabelWrapper();
mostCurrent._usrtitle = new utitlebar();
mostCurrent._cmdorders = new ButtonWrapper();
mostCurrent._cmdfacturen = new ButtonWrapper();
return "";
}
/**
 * Both button bars get buttons 30 percent of the screen width wide; meer starts hidden and the
 * search fills the picker with Naam and Straatnaam, selecting Naam.
 */
public static String  _initialisecontrols() throws Exception{
mostCurrent._usrbuttons._initialiseer(true);
mostCurrent._usrbuttons._buttonbreedte = Common.PerXToCurrent((float) (30),mostCurrent.activityBA);
mostCurrent._usrbuttons._addbutton("sluiten","sluiten");
mostCurrent._usrbuttons._geeficoon("sluiten","");
mostCurrent._usrbuttonszoeken._initialiseer(true);
mostCurrent._usrbuttonszoeken._buttonbreedte = Common.PerXToCurrent((float) (30),mostCurrent.activityBA);
mostCurrent._usrbuttonszoeken._addbutton("zoek","zoek");
mostCurrent._usrbuttonszoeken._addbutton("meer","meer");
// Stays hidden until a search reports that the server has more rows.
mostCurrent._usrbuttonszoeken._getbutton("meer").setVisible(false);
mostCurrent._usrbuttonszoeken._geeficoon("zoek","");
mostCurrent._cmbzoekop.Add("Naam");
mostCurrent._cmbzoekop.Add("Straatnaam");
moduisupport._zetcombobytext(mostCurrent.activityBA,mostCurrent._cmbzoekop,"Naam");
return "";
}
public static String  _process_globals() throws Exception{
_mode = 0;
_xui = new B4XViewWrapper.XUI();
return "";
}
public static String  _refreshform() throws Exception{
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
 * Starts the search state machine and returns a wrapper whose complete event delivers the result
 * to _executeitem.
 */
public static Common.ResumableSubWrapper  _zoeken() throws Exception{
ResumableSub_Zoeken rsub = new ResumableSub_Zoeken(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Builds a where clause from the search text, checks that the service can be reached, fetches one
 * batch of 20 handelklanten rows, adds them to the list and shows or hides meer, depending on
 * whether all rows have been retrieved.
 */
public static class ResumableSub_Zoeken extends BA.ResumableSub {
public ResumableSub_Zoeken(frmzoekklanten parent) {
this.parent = parent;
}
frmzoekklanten parent;
cobjecten _ogetobjecten = null;
String[] _oprops = null;
String _ssqlgroep = "";
String _stekst = "";
cobjecten _omeerobjecten = null;
boolean _bready = false;
cservice _oserv = null;
cobject _oobject = null;
BA.IterableList group9;
int index9;
int groupLen9;
BA.IterableList group64;
int index64;
int groupLen64;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,null);
                return;
            case 0:
                this.state = 1;
                _ogetobjecten = new cobjecten();
                _oprops = new String[(int) (0)];
                Arrays.fill(_oprops,"");
                _ssqlgroep = "";
                // A busy flag shared through modsupport; it is set here and cleared in state 60,
                // which every path reaches.
                modsupport._gapp._bezig = true;
                // Every search starts from status=0; an empty search text adds nothing, so all
                // such customers are fetched in batches.
                _ssqlgroep = "where status=0 ";
                break;
            case 1:
                this.state = 16;
                if (mostCurrent._txtoms.getText().equals("")) {
                    this.state = 3;
                }
                else {
                    this.state = 5;
                }
                break;
            case 3:
                this.state = 16;
                break;
            case 5:
                this.state = 6;
                break;
            case 6:
                // several words: every word must occur in the name
                this.state = 15;
                // Only a space after the first character splits the text; a text that starts with
                // a space counts as one term in state 14.
                if (mostCurrent._txtoms.getText().indexOf(" ") > 0) {
                    this.state = 8;
                }
                else {
                    this.state = 14;
                }
                break;
            case 8:
                this.state = 9;
                break;
            case 9:
                this.state = 12;
                // Each word adds its own naam like condition; for jan bak the clause becomes where
                // status=0 with naam like %jan% and naam like %bak%, each value passed through
                // _tovalidsqlstring.
                group9 = modsupport._stringsplit(mostCurrent.activityBA,mostCurrent._txtoms.getText()," ");
                index9 = 0;
                groupLen9 = group9.getSize();
                this.state = 61;
                break;
            case 11:
                this.state = 62;
                _ssqlgroep = _ssqlgroep+" and naam like "+modsupport._tovalidsqlstring(mostCurrent.activityBA,"%"+_stekst+"%");
                break;
            case 12:
                this.state = 15;
                break;
            case 14:
                this.state = 15;
                // A single term matches either part of the name or the exact customer code, with
                // the two conditions joined by or inside brackets.
                _ssqlgroep = _ssqlgroep+" and ( naam like "+modsupport._tovalidsqlstring(mostCurrent.activityBA,"%"+mostCurrent._txtoms.getText()+"%")+" or klantcode="+modsupport._tovalidsqlstring(mostCurrent.activityBA,mostCurrent._txtoms.getText())+") ";
                break;
            case 15:
                this.state = 16;
                break;
            case 16:
                this.state = 19;
                if (mostCurrent._cmbzoekop.getSelectedItem().equals("ALLE")) {
                    this.state = 18;
                }
                break;
            case 18:
                this.state = 19;
                break;
            case 19:
                this.state = 20;
                _ssqlgroep = _ssqlgroep;
                // These four properties are requested for every row; _createlistitem reads them to
                // fill the row.
                _oprops = new String[]{"Klantcode","Naam","fakadres","fakpl"};
                break;
            case 20:
                this.state = 31;
                if (_mbzoekmeer) {
                    this.state = 22;
                }
                else {
                    this.state = 24;
                }
                break;
            case 22:
                // next batch, continuing after the rows already loaded
                this.state = 31;
                _omeerobjecten = new cobjecten();
                // A separate collection holds the next batch, and NrRetrieved passes how many rows
                // are already loaded, so with 40 rows loaded the server is asked for the 20 that
                // follow.
                _omeerobjecten._initialize(processBA,"handelklanten","handelklant");
                _omeerobjecten._initialiseprops(_oprops);
                _omeerobjecten._addparameter("xWhereClause",_ssqlgroep);
                _omeerobjecten._addparameter("xOpnieuw","N");
                _omeerobjecten._addparameter("xDbName","handel");
                _omeerobjecten._addparameter("Batchsize","20");
                _omeerobjecten._addparameter("NrRetrieved",BA.NumberToString(mostCurrent._mobjecten._objecten.getSize()));
                _ogetobjecten = _omeerobjecten;
                break;
            case 24:
                this.state = 25;
                break;
            case 25:
                this.state = 30;
                // A new search reuses _mobjecten: it is cleared when it already exists and set up
                // otherwise, so the list index and the object index start again from 0.
                if (mostCurrent._mobjecten.IsInitialized()) {
                    this.state = 27;
                }
                else {
                    this.state = 29;
                }
                break;
            case 27:
                this.state = 30;
                mostCurrent._mobjecten._clear();
                break;
            case 29:
                this.state = 30;
                mostCurrent._mobjecten._initialize(processBA,"handelklanten","handelklant");
                break;
            case 30:
                this.state = 31;
                mostCurrent._mobjecten._initialiseprops(_oprops);
                mostCurrent._mobjecten._addparameter("xWhereClause",_ssqlgroep);
                // J and NrRetrieved 0 start the result from the beginning; the list view is
                // cleared to match the emptied collection.
                mostCurrent._mobjecten._addparameter("xOpnieuw","J");
                mostCurrent._mobjecten._addparameter("xDbName","handel");
                mostCurrent._mobjecten._addparameter("Batchsize","20");
                mostCurrent._mobjecten._addparameter("NrRetrieved","0");
                _ogetobjecten = mostCurrent._mobjecten;
                mostCurrent._customlistview1._clear();
                break;
            case 31:
                this.state = 32;
                _bready = false;
                _oserv = new cservice();
                _oserv._initialize(processBA);
                mostCurrent._usrbuttonszoeken._showstatus("Verbinden met server");
                // Suspends until the availability check sends its complete event; state 63 stores
                // the answer in _bready.
                Common.WaitFor("complete", processBA, this, _oserv._checkserviceavailabe());
                this.state = 63;
                return;
            case 32:
                this.state = 60;
                if (Common.Not(_bready)) {
                    this.state = 34;
                }
                else {
                    this.state = 36;
                }
                break;
            case 34:
                this.state = 60;
                mostCurrent._usrbuttonszoeken._showstatus("Geen verbinding");
                // Without a connection no fetch is done and the list is hidden; the machine still
                // ends through state 60 and returns true.
                mostCurrent._customlistview1._asview().setVisible(false);
                break;
            case 36:
                this.state = 37;
                mostCurrent._usrbuttonszoeken._showstatus("Bezig met ophalen van server");
                // Suspends until the fetch completes; state 64 continues with the errors and rows
                // that _ogetobjecten now holds.
                Common.WaitFor("complete", processBA, this, _ogetobjecten._executeget("retrieve"));
                this.state = 64;
                return;
            case 37:
                this.state = 59;
                // Any error from the fetch is shown and no rows are added; the list is still made
                // visible in state 59.
                if (_ogetobjecten._errors.getSize() > 0) {
                    this.state = 39;
                }
                else {
                    this.state = 41;
                }
                break;
            case 39:
                this.state = 59;
                mostCurrent._usrbuttonszoeken._showerror("Server is niet bereikt "+moderrors._errortekst(mostCurrent.activityBA,_ogetobjecten._errors));
                break;
            case 41:
                this.state = 42;
                break;
            case 42:
                this.state = 47;
                // Shows meer only while the server reports that more rows remain.
                if (_ogetobjecten._allretrieved) {
                    this.state = 44;
                }
                else {
                    this.state = 46;
                }
                break;
            case 44:
                this.state = 47;
                mostCurrent._usrbuttonszoeken._getbutton("meer").setVisible(false);
                break;
            case 46:
                this.state = 47;
                mostCurrent._usrbuttonszoeken._getbutton("meer").setVisible(true);
                break;
            case 47:
                this.state = 50;
                // States 65, 49 and 66 form the loop that adds each fetched object as a row, in
                // fetch order.
                group64 = _ogetobjecten._objecten;
                index64 = 0;
                groupLen64 = group64.getSize();
                this.state = 65;
                break;
            case 49:
                this.state = 66;
                _additem(_oobject);
                break;
            case 50:
                this.state = 53;
                if (_mbzoekmeer) {
                    this.state = 52;
                }
                break;
            case 52:
                this.state = 53;
                // A next batch is appended to _mobjecten after its rows were added to the list, so
                // both keep the same order; for a new search _ogetobjecten already is _mobjecten.
                mostCurrent._mobjecten._addrange(_ogetobjecten);
                break;
            case 53:
                this.state = 58;
                // Checks the whole loaded result, not the last batch, so a next batch with no rows
                // still leaves the earlier rows and no message.
                if (mostCurrent._mobjecten._objecten.getSize() == 0) {
                    this.state = 55;
                }
                else {
                    this.state = 57;
                }
                break;
            case 55:
                this.state = 58;
                mostCurrent._usrbuttonszoeken._showstatus("Niets gevonden");
                break;
            case 57:
                this.state = 58;
                mostCurrent._usrbuttonszoeken._showstatus("");
                break;
            case 58:
                this.state = 59;
                break;
            case 59:
                this.state = 60;
                mostCurrent._customlistview1._asview().setVisible(true);
                break;
            case 60:
                this.state = -1;
                // Every path ends here; the busy flag is cleared and the caller always gets true,
                // even after a failed connection or fetch.
                mostCurrent._customlistview1._defaulttextbackgroundcolor = moduisupport._kleurdisabledc;
                modsupport._gapp._bezig = false;
                Common.ReturnFromResumableSub(this,true);
                return;
            case 61:
                this.state = 12;
                // Loop test over the split words; when they are all used the machine goes on in
                // state 12.
                if (index9 < groupLen9) {
                    this.state = 11;
                    _stekst = BA.ObjectToString(group9.Get(index9));
                }
                break;
            case 62:
                this.state = 61;
                index9++;
                break;
            case 63:
                this.state = 32;
                // Answer of the availability check, tested in state 32.
                _bready = (Boolean) result[0];
                break;
            case 64:
                this.state = 37;
                _bready = (Boolean) result[0];
                break;
            case 65:
                this.state = 50;
                // Loop test over the fetched objects; when they are all used the machine goes on
                // with the batch merge in state 50.
                if (index64 < groupLen64) {
                    this.state = 49;
                    _oobject = (cobject) group64.Get(index64);
                }
                break;
            case 66:
                this.state = 65;
                index64++;
                break;
            default:
                break;
        }
    }
}
}
/**
 * Has no body; the waits above name the complete event and it resumes the waiting state machine
 * with its result.
 */
public static void  _complete(boolean _bready) throws Exception{
}
/**
 * Has no body; in OpenFacturen the job is taken from the resumed result in state 11.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
/**
 * Has no body; the error box in the row-click machine is waited on through this event name.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
}
