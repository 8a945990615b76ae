/*
 * Drives one Android screen that registers stapels for the record in _internebestelling, in one of
 * three modes chosen by the static _mode: production sign-off, editing the single stapel in
 * _stapel, or setting stapels ready. The lifecycle methods pass Android callbacks to B4A events on
 * processBA. Once the first layout has a size, afterFirstLayout raises globals, activity_create
 * and activity_resume, which build the form from _mode and the two static records. A button press
 * goes to _executeitem, which waits for _validateform, then _saveform, then either server-side
 * label printing or a PDF drawn on the device, and then closes the screen. The resumable subs
 * share _oafdrukkenstapels, which _saveform fills and the print paths read, and each awaited step
 * goes on when a 'complete', 'jobdone' or 'msgbox_result' event arrives through WaitFor.
 */
package melberix.hardeman.nl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one instance is live at a time, reached through the static mostCurrent. Static fields keep
 * their values across instances, while _globals rebuilds the per-instance fields of mostCurrent
 * after every first layout.
 */
public class frmstapelafmelden extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. The static
	 * event subs read views and helpers through it, so they see no views while it is null.
	 */
	public static frmstapelafmelden mostCurrent;
	/**
	 * Guards WaitForLayout so that afterFirstLayout runs once per onCreate. Each onCreate sets it
	 * back to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until activity_create has been raised once in this process. It is passed as the
	 * FirstTime argument and also decides whether the SHELL event is raised.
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
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent set. This file never assigns it.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress sub exists. It is null until the first key press and is
     * not looked up again after that.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

public static Class<?> getObject() {
  return frmstapelafmelden.class;
 }
/**
 * Creates processBA once per process and records the screen density. A later instance instead
 * finishes any remembered previous instance. It then installs an empty BALayout and starts
 * WaitForLayout, because afterFirstLayout needs the layout's measured size before activity_create
 * can run.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "melberix.hardeman.nl", "melberix.hardeman.nl.frmstapelafmelden");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmstapelafmelden).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout or a ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android only accepts requestFeature before setContentView, so this call has to come
        // before the layout is installed.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to startFromActivity, and the first 5 ms poll is posted here only when that
        // call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then fixes the layout params to the
	 * measured size and calls afterFirstLayout. It does nothing once the layout has already been
	 * handled or when no instance is current.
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
	 * Runs the creation sequence: a new activity-level BA, view ids reset, process and
	 * per-activity globals, then activity_create and activity_resume. The second mostCurrent check
	 * skips the resume step when work started in activity_create has made another instance
	 * current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "melberix.hardeman.nl", "melberix.hardeman.nl.frmstapelafmelden");
        
        // Kept as a weak reference so that the process-level BA does not keep this activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melberix.hardeman.nl.frmstapelafmelden", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up through main before the per-activity _globals and
        // activity_create run, and activity_create reads static state such as _mode.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmstapelafmelden) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmstapelafmelden) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection, and only on API 11 and later. This
        // rebuilds the menu with any items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Collects menu items in the order they are created, and onCreateOptionsMenu turns them into
	 * real menu entries. The list is created lazily, so it stays null when no items were added.
	 */
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action-bar home button only when an activity_actionbarhomeclick sub exists. A
	 * hook that returns true replaces the default menu, and with no collected items the method
	 * returns false so no menu appears. Clicking an item raises its lower-cased event name with
	 * _click appended.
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
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This is the item id the code treats as the action-bar home button: it raises
    // activity_actionbarhomeclick and consumes the selection, while every other item goes to the
    // default handling.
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
	 * Raises the stored event name with _click appended, passing the item title as the sender, and
	 * always reports the click as handled.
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
     * A hook that returns true consumes the key. When activity_keypress exists, the back key on
     * API 18 and later is posted through HandleKeyDelayed and consumed at once, so the sub runs
     * after onKeyDown returns. Other keys run the sub directly and are consumed only when the sub
     * says so.
     */
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * runDirectly consumes the key when activity_keypress returns true or returns nothing. A false
	 * result for the back key finishes the activity here, because the default back handling has
	 * already been bypassed. A false result for any other key lets the key pass on.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false,
			           "activity_keypress", false, keyCode);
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
     * Follows the same rule as onKeyDown but without the delay: when activity_keyup returns true
     * or nothing, the key is consumed.
     */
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
	/**
	 * setIntent makes later getIntent calls return this new intent rather than the one that
	 * started the activity.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before afterFirstLayout has created _activity, or for an instance that is no
     * longer current. Otherwise it closes any open message box and raises activity_pause with
     * UserClosed taken from isFinishing. Unless dontPause is set, it also marks processBA paused
     * and clears mostCurrent. An instance that pauses without finishing is kept in previousOne so
     * the next onCreate can finish it.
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
            BA.LogInfo("** Activity (frmstapelafmelden) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
        	BA.LogInfo("** Activity (frmstapelafmelden) Pause event (activity is not paused). **");
		if (mostCurrent != null)
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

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
     * The resume event is posted instead of raised here, so it runs after onResume returns. During
     * first creation activityBA is still null, and afterFirstLayout raises activity_resume itself.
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
     * Drops the event when another instance has become current or the activity was collected
     * before the post ran. A stale resume therefore never unpauses processBA.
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
	        BA.LogInfo("** Activity (frmstapelafmelden) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * processBA gets the full result first, and the hook then receives only the two codes, without
	 * the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission; the permission counts as granted
     * when its result equals 0, the value of PackageManager.PERMISSION_GRANTED. For example, two
     * permissions with results 0 and -1 give two events: (first, true), then (second, false).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Looks up the class named after the package plus ".main" by reflection and calls its static
 * initializeProcessGlobals. Any failure is rethrown as an unchecked exception, which stops
 * creation.
 */
public static void initializeProcessGlobals() {
		try {
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
}

public Common __c = null;
public ubuttons _usrbuttons = null;
public utitlebar _usrtitle = null;
public EditTextWrapper _txtopmerking = null;
public EditTextWrapper _txtmachine = null;
public ButtonWrapper _cmdscancamera = null;
public ButtonWrapper _cmdscantekst = null;
public LabelWrapper _lblaantal = null;
public EditTextWrapper _txtaantal = null;
public LabelWrapper _lbllengte = null;
public EditTextWrapper _txtlengte = null;
public LabelWrapper _lblhoogte = null;
public EditTextWrapper _txthoogte = null;
public LabelWrapper _lblbreedte = null;
public EditTextWrapper _txtbreedte = null;
public LabelWrapper _lbllocatie = null;
public SpinnerWrapper _cmbactie = null;
/**
 * _internebestelling, _mode and _stapel are static, so they keep their values across instances of
 * this screen. This file assigns them only in _process_globals, while the form, save and print
 * steps all read them.
 */
public static cobject _internebestelling = null;
public static int _mode = 0;
public static cobject _stapel = null;
public PdfDocumentWrapper.Printer _printer = null;
/**
 * Holds the stapels that _saveform collected for printing. It is re-initialised at the start of
 * every save, so it only ever holds the stapels of the latest attempt.
 */
public List _oafdrukkenstapels = null;
/**
 * Set just before the PDF is handed to the printer. The next activity_resume then finishes the
 * screen and clears the flag, and _globals also resets it.
 */
public static boolean _mbprintdialogstarted = false;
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
 * The layout is loaded before _initialisecontrols and _refreshform because both of them use the
 * views it creates. This sub runs for every new instance, not just the first one.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(Common.Colors.Black);
mostCurrent._moduisupport._sizeactivity(mostCurrent.activityBA,mostCurrent._activity);
mostCurrent._activity.LoadLayout("frmStapelAfmelden",mostCurrent.activityBA);
_initialisecontrols();
_refreshform();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._modsupport._gapp._lastactivity = "frmStapelAfmelden";
// take over a barcode that was scanned in another screen
if (Common.Not(mostCurrent._modsupport._isniets(mostCurrent.activityBA,mostCurrent._modsupport._gapp._laatstgescandebarcode))) { 
mostCurrent._txtmachine.setText(BA.ObjectToCharSequence(mostCurrent._modsupport._gapp._laatstgescandebarcode));
// Clearing the shared value means each scanned barcode fills the field only once, so a later
// resume does not overwrite a manual edit.
mostCurrent._modsupport._gapp._laatstgescandebarcode = "";
 };
// back from the print dialog: close the screen
if (_mbprintdialogstarted) { 
mostCurrent._activity.Finish();
_mbprintdialogstarted = false;
if (true) return "";
 };
return "";
}
/**
 * Starts the resumable sub and returns its wrapper at the first wait. A caller continues with the
 * result only by waiting for the wrapper's 'complete' event.
 */
public static Common.ResumableSubWrapper  _afdrukkenetikettenuitgesteld(List _xstapels) throws Exception{
ResumableSub_AfdrukkenEtikettenUitgesteld rsub = new ResumableSub_AfdrukkenEtikettenUitgesteld(null,_xstapels);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Asks the server for one label per stapel, in list order, and waits for each HTTP job before
 * sending the next. It then shows one message and returns its result. Because _bready is
 * overwritten for every job, the result follows the last job alone: with three stapels where only
 * the first fails, it reports success. An empty list skips the loop and reports failure.
 */
public static class ResumableSub_AfdrukkenEtikettenUitgesteld extends BA.ResumableSub {
public ResumableSub_AfdrukkenEtikettenUitgesteld(frmstapelafmelden parent,List _xstapels) {
this.parent = parent;
this._xstapels = _xstapels;
}
frmstapelafmelden parent;
List _xstapels;
httpjob _j = null;
boolean _bready = false;
cstapel _ostapel = null;
String[] _oarray = null;
BA.IterableList group6;
int index6;
int groupLen6;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case is one step. Setting state and breaking moves to the next step, while returning
    // after a WaitFor suspends the sub until the awaited event calls resume again at the state set
    // just before the return.
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return ;
case 0:
this.state = 1;
_j = new httpjob();
_bready = false;
parent.mostCurrent._usrbuttons._showstatus("Even geduld aub");
if (true) break;

case 1:
this.state = 10;
group6 = _xstapels;
index6 = 0;
groupLen6 = group6.getSize();
this.state = 17;
if (true) break;

case 17:
this.state = 10;
if (index6 < groupLen6) {
this.state = 3;
_ostapel = (cstapel)(group6.Get(index6));}
if (true) break;

case 18:
this.state = 17;
index6++;
if (true) break;

case 3:
this.state = 4;
_j = new httpjob();
// The request parameters are a flat name/value array: index 0 holds the name stapelid, and index 1
// holds the stapel's id as text.
_oarray = new String[(int) (2)];
java.util.Arrays.fill(_oarray,"");
_oarray[(int) (0)] = "stapelid";
_oarray[(int) (1)] = BA.NumberToString(_ostapel._id);
parent.mostCurrent._modnet._initialiseerhttpjob(parent.mostCurrent.activityBA,_j,parent.getObject());
parent.mostCurrent._modnet._gethttpjob(parent.mostCurrent.activityBA,_j,"report/klaarzetetiket",_oarray);
// Suspends until jobdone is raised for this job, after which result[0] holds the finished job.
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 19;
return;
case 19:
this.state = 4;
_j = (httpjob) result[0];
if (true) break;

case 4:
this.state = 9;
if (_j._success) { 
this.state = 6;
}else {
this.state = 8;
}
if (true) break;

case 6:
this.state = 9;
_bready = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 8:
this.state = 9;
_bready = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 9:
this.state = 18;
// The job is released after each stapel, whatever its outcome, before the loop index moves on.
_j._release();
 if (true) break;

case 10:
this.state = 11;
parent.mostCurrent._usrbuttons._showstatus("");
if (true) break;

case 11:
this.state = 16;
if (_bready) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
this.state = 16;
// MsgboxAsync is not awaited, so the sub returns True while the message is still on screen.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("etiket is aangemaakt en naar printer verzonden."),BA.ObjectToCharSequence(""),processBA);
if (true) {
Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};
if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("rittenlijst kan niet worden afgedrukt."),BA.ObjectToCharSequence(""),processBA);
if (true) {
Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
if (true) break;

case 16:
this.state = -1;
if (true) break;

            }
        }
    
}
}
/**
 * Draws the labels on the device into a PDF, writes it to the internal file 1.pdf (replacing any
 * earlier one) and hands that file to _printer. All text is rotated by 90 degrees, and each size
 * is divided by the device scale: on a device with Scale 2, the title of size 40 is drawn at 20.
 */
public static String  _afdrukkenetikettenvoor(List _xstapels) throws Exception{
String _stitel = "";
cstapel _ostapel = null;
PdfDocumentWrapper _oprintdoc = null;
File.OutputStreamWrapper _outputstream = null;
String _sfilename = "";
_stitel = "";
if (Common.Not(mostCurrent._modsupport._isniets(mostCurrent.activityBA,_internebestelling))) { 
_stitel = _internebestelling._getpropwaarde("VoorOrder");
 };
_oprintdoc = new PdfDocumentWrapper();
_oprintdoc.Initialize();
// one A4 page per stapel: title, barcode, stapel number and content description, all rotated
{
final BA.IterableList group2 = _xstapels;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_ostapel = (cstapel)(group2.Get(index2));
_oprintdoc.StartPage(595,842);
_oprintdoc.getCanvas().DrawTextRotated(mostCurrent.activityBA,_stitel,(float) (520),50f,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (40/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"),(float) (90));
// The bars fill x from 300 to 350 and run downward from y 50, because _paintbarcoderotated uses
// its third argument as the right edge.
_paintbarcoderotated(_oprintdoc.getCanvas(),(int) (300),(int) (50),(int) (350),_ostapel._barcode,1f);
// The 'n van m' line is drawn only when more than one stapel is printed. It uses the stapel's
// _stapelnr, not its position in the list.
if (_xstapels.getSize()>1) { 
_oprintdoc.getCanvas().DrawTextRotated(mostCurrent.activityBA,BA.NumberToString(_ostapel._stapelnr)+" van "+BA.NumberToString(_xstapels.getSize()),(float) (250),50f,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (30/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"),(float) (90));
 };
if ((_ostapel._omschrijvinginhoud).equals("") == false) { 
_oprintdoc.getCanvas().DrawTextRotated(mostCurrent.activityBA,_ostapel._omschrijvinginhoud,(float) (100),50f,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (20/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"),(float) (90));
 };
_oprintdoc.FinishPage();
 }
};
_sfilename = "";
_outputstream = new File.OutputStreamWrapper();
_sfilename = "1.pdf";
_outputstream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sfilename,anywheresoftware.b4a.keywords.Common.False);
_oprintdoc.WriteToStream((java.io.OutputStream)(_outputstream.getObject()));
_outputstream.Close();
_oprintdoc.Close();
// The stream and the document are closed before PrintPdf reads the file by its directory and name.
mostCurrent._printer.PrintPdf("Job Name",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sfilename);
return "";
}
/**
 * Tells the scanner screen to return here. A barcode left in _gapp._laatstgescandebarcode is then
 * picked up by activity_resume.
 */
public static String  _cmdscancamera_click() throws Exception{
mostCurrent._frmscanbarcode._returntoactivity = "frmStapelAfmelden";
mostCurrent._modsupport._gapp._lastactivity = "frmStapelAfmelden";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmscanbarcode.getObject()));
return "";
}
public static String  _cmdscantekst_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmscantekst.getObject()));
return "";
}
public static String  _cmdwis_click() throws Exception{
mostCurrent._txtopmerking.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * This is the entry point for every button. It runs the action as a resumable sub and returns at
 * the sub's first wait, so the click handler is not blocked.
 */
public static void  _executeitem(String _xid) throws Exception{
ResumableSub_ExecuteItem rsub = new ResumableSub_ExecuteItem(null,_xid);
rsub.resume(processBA, null);
}
/**
 * Disables the buttons, then closes the screen for 'annuleren'. Every other id validates, saves,
 * and then prints or closes. Every path, including failed validation and a failed save, ends by
 * enabling the buttons again.
 */
public static class ResumableSub_ExecuteItem extends BA.ResumableSub {
public ResumableSub_ExecuteItem(frmstapelafmelden parent,String _xid) {
this.parent = parent;
this._xid = _xid;
}
frmstapelafmelden parent;
String _xid;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return ;
case 0:
this.state = 1;
parent.mostCurrent._usrbuttons._setenabled(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 1:
this.state = 31;
// Only 'annuleren' is handled separately. The six other ids share the validate-and-save path, and
// their differences come from _mode and the print step. An id outside the list matches no case and
// goes straight to state 31.
switch (BA.switchObjectToInt(_xid,"annuleren","klaarzetten","afmelden","opslaan","order klaar","pakket klaar","etiket")) {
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
case 3: {
this.state = 5;
if (true) break;
}
case 4: {
this.state = 5;
if (true) break;
}
case 5: {
this.state = 5;
if (true) break;
}
case 6: {
this.state = 5;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 31;
parent.mostCurrent._activity.Finish();
 if (true) break;

case 5:
this.state = 6;
// _validateform returns a wrapper. WaitFor suspends here until its 'complete' event delivers the
// Boolean in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent._validateform()));
this.state = 32;
return;
case 32:
this.state = 6;
_bready = (Boolean) result[0];
if (true) break;

case 6:
this.state = 30;
if (_bready) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent._saveform()));
this.state = 33;
return;
case 33:
this.state = 9;
_bready = (Boolean) result[0];
parent.mostCurrent._usrbuttons._showstatus("");
if (true) break;

case 9:
this.state = 12;
if (anywheresoftware.b4a.keywords.Common.Not(_bready)) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent.mostCurrent._usrbuttons._setenabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return ;
 if (true) break;

case 12:
this.state = 29;
// "opslaan" in production mode prints the collected stapels here through the print dialog, and
// otherwise closes without printing. Every other action first has the server print them.
if ((_xid).equals("opslaan") == false) { 
this.state = 14;
}else if (parent._mode==parent.mostCurrent._modmain._schermmodestapelafmeldenproductiec) { 
this.state = 20;
}else {
this.state = 28;
}if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 18;
// With an empty list nothing is sent to the server and the screen closes directly. The print
// result in _bready is not checked before Finish.
if (parent.mostCurrent._oafdrukkenstapels.getSize()>0) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent._afdrukkenetikettenuitgesteld(parent.mostCurrent._oafdrukkenstapels)));
this.state = 34;
return;
case 34:
this.state = 18;
_bready = (Boolean) result[0];
if (true) break;

case 18:
this.state = 29;
parent.mostCurrent._activity.Finish();
 if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = 26;
if (parent.mostCurrent._oafdrukkenstapels.getSize()>0) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 26;
// The flag is set before printing so that the resume after the print call closes the screen.
// Unlike the other branches, this one does not call Finish itself.
parent._mbprintdialogstarted = anywheresoftware.b4a.keywords.Common.True;
parent._afdrukkenetikettenvoor(parent.mostCurrent._oafdrukkenstapels);
 if (true) break;

case 25:
this.state = 26;
parent.mostCurrent._activity.Finish();
 if (true) break;

case 26:
this.state = 29;
 if (true) break;

case 28:
this.state = 29;
parent.mostCurrent._activity.Finish();
 if (true) break;

case 29:
this.state = 30;
 if (true) break;

case 30:
this.state = 31;
 if (true) break;

case 31:
this.state = -1;
parent.mostCurrent._usrbuttons._setenabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

            }
        }
    
}
}
/**
 * Takes the numeric expeditiegroep of _internebestelling when that record is set and the value is
 * numeric, otherwise the one of _stapel, otherwise 0. The value is parsed as a double and then
 * truncated, so '3' and '3.9' both give 3.
 */
public static int  _getexpeditiegroep() throws Exception{
int _iexpeditiegroep = 0;
_iexpeditiegroep = (int) (0);
if (Common.Not(mostCurrent._modsupport._isniets(mostCurrent.activityBA,_internebestelling)) && anywheresoftware.b4a.keywords.Common.IsNumber(_internebestelling._getpropwaarde("expeditiegroep"))) { 
_iexpeditiegroep = (int) (Double.parseDouble(_internebestelling._getpropwaarde("expeditiegroep")));
 }else 
{ 
if (Common.Not(mostCurrent._modsupport._isniets(mostCurrent.activityBA,_stapel)) && anywheresoftware.b4a.keywords.Common.IsNumber(_stapel._getpropwaarde("expeditiegroep"))) { 
_iexpeditiegroep = (int) (Double.parseDouble(_stapel._getpropwaarde("expeditiegroep")));
 };};
if (true) return _iexpeditiegroep;
return 0;
}
/**
 * Creates new wrappers for every per-instance field of mostCurrent, and resets the print list and
 * the print flag.
 */
public static String  _globals() throws Exception{
mostCurrent._usrbuttons = new ubuttons();
mostCurrent._usrtitle = new utitlebar();
mostCurrent._txtopmerking = new EditTextWrapper();
mostCurrent._txtmachine = new EditTextWrapper();
mostCurrent._cmdscancamera = new ButtonWrapper();
mostCurrent._cmdscantekst = new ButtonWrapper();
mostCurrent._lblaantal = new LabelWrapper();
mostCurrent._txtaantal = new EditTextWrapper();
mostCurrent._lbllengte = new LabelWrapper();
mostCurrent._txtlengte = new EditTextWrapper();
mostCurrent._lblhoogte = new LabelWrapper();
mostCurrent._txthoogte = new EditTextWrapper();
mostCurrent._lblbreedte = new LabelWrapper();
mostCurrent._txtbreedte = new EditTextWrapper();
mostCurrent._lbllocatie = new LabelWrapper();
mostCurrent._cmbactie = new SpinnerWrapper();
mostCurrent._printer = new PdfDocumentWrapper.Printer();
mostCurrent._oafdrukkenstapels = new List();
_mbprintdialogstarted = false;
return "";
}
/**
 * Builds the button bar and the field visibility from _mode and the expeditiegroep, then the
 * title. PerXToCurrent makes each button 30 percent of the activity width. Example title: edit
 * mode, stapel '12', an empty VoorOrder and Betreft 'A100' give 'pakket 12 wijzigen A100'.
 */
public static String  _initialisecontrols() throws Exception{
String _stitel = "";
String _sorder = "";
mostCurrent._usrbuttons._initialiseer(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._usrbuttons._buttonbreedte = (int) (Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._usrbuttons._addbutton("annuleren","annuleren");
// Each mode adds its own action buttons after 'annuleren', whose icon becomes 'sluiten'. Only edit
// mode also gets an 'etiket' button.
if (_mode==mostCurrent._modmain._schermmodestapelafmeldenproductiec) { 
mostCurrent._usrbuttons._addbutton("opslaan","opslaan");
mostCurrent._usrbuttons._geeficoon("annuleren","sluiten");
 }else if(_mode==mostCurrent._modmain._schermmodestapelwijzigenc) { 
mostCurrent._usrbuttons._addbutton("opslaan","opslaan");
mostCurrent._usrbuttons._geeficoon("annuleren","sluiten");
mostCurrent._usrbuttons._addbutton("etiket","etiket");
mostCurrent._usrbuttons._geeficoon("etiket","print");
 }else if(_mode==mostCurrent._modmain._schermmodestapeltoevoegenc) { 
mostCurrent._usrbuttons._addbutton("klaarzetten","klaarzetten");
mostCurrent._usrbuttons._geeficoon("annuleren","sluiten");
 };
mostCurrent._usrbuttons._geeficoon("opslaan","");
mostCurrent._usrbuttons._postinitialiseer();
if (_mode==mostCurrent._modmain._schermmodestapelafmeldenproductiec) { 
mostCurrent._cmbactie.setVisible(anywheresoftware.b4a.keywords.Common.True);
// _saveform matches these three combo texts literally, so changing any of them here needs the same
// change there.
mostCurrent._moduisupport._fillcombowithdomein(mostCurrent.activityBA,mostCurrent._cmbactie,"Afmelden met etiket;Afmelden zonder etiket;Alleen etiket",anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._cmbactie.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// dimensions are only asked for kozijnen
mostCurrent._lbllengte.setVisible((_getexpeditiegroep()==mostCurrent._modhardeman._expeditiegroepkozijnen));
mostCurrent._txtlengte.setVisible((_getexpeditiegroep()==mostCurrent._modhardeman._expeditiegroepkozijnen));
mostCurrent._lblhoogte.setVisible((_getexpeditiegroep()==mostCurrent._modhardeman._expeditiegroepkozijnen));
mostCurrent._txthoogte.setVisible((_getexpeditiegroep()==mostCurrent._modhardeman._expeditiegroepkozijnen));
mostCurrent._lblbreedte.setVisible((_getexpeditiegroep()==mostCurrent._modhardeman._expeditiegroepkozijnen));
mostCurrent._txtbreedte.setVisible((_getexpeditiegroep()==mostCurrent._modhardeman._expeditiegroepkozijnen));
// Setting-ready mode always shows the count field, labelled as a number of packages. In the other
// modes the count shows only for the kozijnen group, like the dimension fields.
if (_mode==mostCurrent._modmain._schermmodestapeltoevoegenc) { 
mostCurrent._lblaantal.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblaantal.setText(BA.ObjectToCharSequence("Aantal pakketten"));
mostCurrent._txtaantal.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._lblaantal.setText(BA.ObjectToCharSequence("Aantal in pakket"));
mostCurrent._lblaantal.setVisible((_getexpeditiegroep()==mostCurrent._modhardeman._expeditiegroepkozijnen));
mostCurrent._txtaantal.setVisible((_getexpeditiegroep()==mostCurrent._modhardeman._expeditiegroepkozijnen));
 };
// For the kozijnen group the field holds a Bok number that can be scanned. For other groups the
// scan buttons are hidden and the text field takes the label's width.
if (_getexpeditiegroep()==mostCurrent._modhardeman._expeditiegroepkozijnen) { 
mostCurrent._lbllocatie.setText(BA.ObjectToCharSequence("Bok"));
mostCurrent._cmdscancamera.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cmdscantekst.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._lbllocatie.setText(BA.ObjectToCharSequence("Locatie"));
mostCurrent._cmdscancamera.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cmdscantekst.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtmachine.setWidth(mostCurrent._lbllocatie.getWidth());
 };
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))));
_stitel = "";
if (_mode==mostCurrent._modmain._schermmodestapelafmeldenproductiec) { 
_stitel = "Afmelden productie";
 }else if(_mode==mostCurrent._modmain._schermmodestapelwijzigenc) { 
if ((_stapel._getpropwaarde("stapel")).equals("")) { 
_stitel = "pakket wijzigen";
 }else {
_stitel = "pakket "+_stapel._getpropwaarde("stapel")+" wijzigen";
 };
 }else if(_mode==mostCurrent._modmain._schermmodestapeltoevoegenc) { 
_stitel = "pakket klaarzetten";
 };
_sorder = "";
if (Common.Not(mostCurrent._modsupport._isniets(mostCurrent.activityBA,_internebestelling))) { 
_sorder = _internebestelling._getpropwaarde("VoorOrder");
 };
if ((_sorder).equals("")) { 
_sorder = _stapel._getpropwaarde("Betreft");
 };
if ((_sorder).equals("") == false) { 
_stitel = _stitel+" "+_sorder;
 };
// The printer is initialised here, after every first layout, before any print path can call
// PrintPdf.
mostCurrent._printer.Initialize(mostCurrent.activityBA,"");
mostCurrent._usrtitle._settitle(_stitel);
return "";
}
/**
 * Draws the value as bars stacked downward from _xtop, each one a rectangle from _xleft to
 * _xheight across x. An element '1' is 3*_bredte tall and an element '0' is _bredte tall.
 */
public static String  _paintbarcoderotated(CanvasWrapper _canvas,int _xleft,int _xtop,int _xheight,String _xwaarde,float _bredte) throws Exception{
String[] _ocodes = null;
int _ichr = 0;
int _iwic = 0;
float _istartpos = 0f;
String _swaarde2 = "";
String _sbarcode = "";
float _itmp = 0f;
CanvasWrapper.RectWrapper _orect = null;
// Code 39 patterns, one per character of the alphabet below; "1" is a wide element
_ocodes = new String[(int) (44)];
java.util.Arrays.fill(_ocodes,"");
_ocodes[(int) (0)] = "000110100";
_ocodes[(int) (1)] = "100100001";
_ocodes[(int) (2)] = "001100001";
_ocodes[(int) (3)] = "101100000";
_ocodes[(int) (4)] = "000110001";
_ocodes[(int) (5)] = "100110000";
_ocodes[(int) (6)] = "001110000";
_ocodes[(int) (7)] = "000100101";
_ocodes[(int) (8)] = "100100100";
_ocodes[(int) (9)] = "001100100";
_ocodes[(int) (10)] = "100001001";
_ocodes[(int) (11)] = "001001001";
_ocodes[(int) (12)] = "101001000";
_ocodes[(int) (13)] = "000011001";
_ocodes[(int) (14)] = "100011000";
_ocodes[(int) (15)] = "001011000";
_ocodes[(int) (16)] = "000001101";
_ocodes[(int) (17)] = "100001100";
_ocodes[(int) (18)] = "001001100";
_ocodes[(int) (19)] = "000011100";
_ocodes[(int) (20)] = "100000011";
_ocodes[(int) (21)] = "001000011";
_ocodes[(int) (22)] = "101000010";
_ocodes[(int) (23)] = "000010011";
_ocodes[(int) (24)] = "100010010";
_ocodes[(int) (25)] = "001010010";
_ocodes[(int) (26)] = "000000111";
_ocodes[(int) (27)] = "100000110";
_ocodes[(int) (28)] = "001000110";
_ocodes[(int) (29)] = "000010110";
_ocodes[(int) (30)] = "110000001";
_ocodes[(int) (31)] = "011000001";
_ocodes[(int) (32)] = "111000000";
_ocodes[(int) (33)] = "010010001";
_ocodes[(int) (34)] = "110010000";
_ocodes[(int) (35)] = "011010000";
_ocodes[(int) (36)] = "010000101";
_ocodes[(int) (37)] = "110000100";
_ocodes[(int) (38)] = "011000100";
_ocodes[(int) (39)] = "010101000";
_ocodes[(int) (40)] = "010100010";
_ocodes[(int) (41)] = "010001010";
_ocodes[(int) (42)] = "000101010";
_ocodes[(int) (43)] = "010010100";
if ((_xwaarde).equals("")) { 
if (true) return "";};
// start and stop character around the value
_xwaarde = _xwaarde.toUpperCase();
_swaarde2 = "*"+_xwaarde.toUpperCase()+"*";
{
final int step18 = 1;
final int limit18 = (int) (_xwaarde.length()-1);
_ichr = (int) (0) ;
for (;_ichr <= limit18 ;_ichr = _ichr + step18 ) {
// The check runs on the upper-cased _xwaarde. Every character must appear in the alphabet string, and
// '*' is refused because it only marks start and stop. If any character fails, nothing is drawn.
_iwic = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%*".indexOf(BA.ObjectToString(_xwaarde.charAt(_ichr)));
if (_iwic==-1 || _xwaarde.charAt(_ichr)==BA.ObjectToChar("*")) { 
if (true) return "";
 };
 }
};
{
final int step24 = 1;
final int limit24 = (int) (_swaarde2.length()-1);
_ichr = (int) (0) ;
// Each character adds its 9-element pattern, with a '0' separator between characters, so 'AB'
// becomes '*AB*' and 4*9+3 = 39 elements. Because 9+1 is even, every character starts at an even
// index and therefore begins with a bar.
for (;_ichr <= limit24 ;_ichr = _ichr + step24 ) {
// narrow gap between characters
if (_ichr>0) { 
_sbarcode = _sbarcode+"0";};
// No -1 check is needed here: the value was checked above, and '*' is part of the alphabet string.
_iwic = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%*".indexOf(BA.ObjectToString(_swaarde2.charAt(_ichr)));
_sbarcode = _sbarcode+_ocodes[_iwic];
 }
};
_istartpos = _xtop;
{
final int step33 = 1;
final int limit33 = (int) (_sbarcode.length()-1);
_ichr = (int) (0) ;
for (;_ichr <= limit33 ;_ichr = _ichr + step33 ) {
if (_sbarcode.charAt(_ichr)==BA.ObjectToChar("1")) { 
_itmp = 3*_bredte;
 }else {
_itmp = _bredte;
 };
_orect = new CanvasWrapper.RectWrapper();
// The rectangle spans _istartpos to _istartpos+_itmp in y. With _bredte 1 and _xtop 50, a narrow
// first element covers 50 to 51, and a wide element after it covers 51 to 54.
_orect.Initialize((int) (_xleft),(int) (_istartpos),_xheight,(int) (_istartpos+_itmp));
_istartpos = _istartpos+_itmp;
// even elements are bars, odd elements are spaces
if (_ichr%2==0) { 
_canvas.DrawRect((android.graphics.Rect)(_orect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True,(float) (_itmp));
 }else {
_canvas.DrawRect((android.graphics.Rect)(_orect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.True,(float) (_itmp));
 };
 }
};
return "";
}
/**
 * Resets the static records to new empty objects and _mode to 0.
 */
public static String  _process_globals() throws Exception{
_internebestelling = new cobject();
_mode = 0;
_stapel = new cobject();
return "";
}
/**
 * Fills the fields from the static records for the current mode. Edit mode loads the stapel's
 * stored values, converted as integers through _proptocontrol. Setting-ready mode fills the remark
 * with the articles that were not picked, passed through _left with 500. The count starts at '1'
 * in every mode, and edit mode then overwrites it.
 */
public static String  _refreshform() throws Exception{
mostCurrent._txtaantal.setText(BA.ObjectToCharSequence("1"));
if (_mode==mostCurrent._modmain._schermmodestapelwijzigenc) { 
mostCurrent._txtopmerking.setText(BA.ObjectToCharSequence(_stapel._getpropwaarde("OmschrijvingInhoud")));
mostCurrent._txtmachine.setText(BA.ObjectToCharSequence(_stapel._getpropwaarde("BarcodeMachineIdTransportMiddel")));
mostCurrent._txtlengte.setText(BA.ObjectToCharSequence(mostCurrent._moduisupport._proptocontrol(mostCurrent.activityBA,_stapel._getpropwaarde("langstelengteinmm"),mostCurrent._modsupport._datatypeinteger)));
mostCurrent._txtbreedte.setText(BA.ObjectToCharSequence(mostCurrent._moduisupport._proptocontrol(mostCurrent.activityBA,_stapel._getpropwaarde("breedteinmm"),mostCurrent._modsupport._datatypeinteger)));
mostCurrent._txthoogte.setText(BA.ObjectToCharSequence(mostCurrent._moduisupport._proptocontrol(mostCurrent.activityBA,_stapel._getpropwaarde("hoogteinmm"),mostCurrent._modsupport._datatypeinteger)));
mostCurrent._txtaantal.setText(BA.ObjectToCharSequence(mostCurrent._moduisupport._proptocontrol(mostCurrent.activityBA,_stapel._getpropwaarde("aantalinstapel"),mostCurrent._modsupport._datatypeinteger)));
 }else if(_mode==mostCurrent._modmain._schermmodestapeltoevoegenc) { 
if (_internebestelling._getpropwaarde("ArtikelenNietGepicked").equals("") == false) { 
mostCurrent._txtopmerking.setText(BA.ObjectToCharSequence("Nalevering nodig voor "+mostCurrent._modsupport._left(mostCurrent.activityBA,_internebestelling._getpropwaarde("ArtikelenNietGepicked"),(int) (500))));
 };
 };
return "";
}
/**
 * Returns a wrapper straight away. Callers wait for its 'complete' event, which carries True when
 * the save path succeeded.
 */
public static Common.ResumableSubWrapper  _saveform() throws Exception{
ResumableSub_SaveForm rsub = new ResumableSub_SaveForm(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Saves according to _mode and, in production mode, the combo choice, and collects every stapel it
 * creates or updates in _oafdrukkenstapels for the print step. A failed stapel save only clears
 * _ballsaved: the loop goes on and the stapel is still added to the list. When a successful save
 * has an _internebestelling record, it also requests the completion mail without waiting for it.
 */
public static class ResumableSub_SaveForm extends BA.ResumableSub {
public ResumableSub_SaveForm(frmstapelafmelden parent) {
this.parent = parent;
}
frmstapelafmelden parent;
cobject _omutatie = null;
String _spost = "";
boolean _bready = false;
boolean _ballsaved = false;
int _iaantalstapels = 0;
int _istapelnr = 0;
cstapel _ostapel = null;
cobject _oobject = null;
boolean _breturn = false;
int step20;
int limit20;
int step69;
int limit69;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return ;
case 0:
this.state = 1;
parent.mostCurrent._usrbuttons._showstatus("bezig met opslaan...");
// The list is cleared first so that it holds only the stapels of this attempt.
parent.mostCurrent._oafdrukkenstapels.Initialize();
if (true) break;

case 1:
this.state = 19;
// The combo matters only in production mode; the other modes go straight to setting _ballsaved.
if (parent._mode==parent.mostCurrent._modmain._schermmodestapelafmeldenproductiec) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 18;
// 'Alleen etiket' skips the mutation and goes on to create the stapels, while both 'Afmelden'
// choices store the production date first.
switch (BA.switchObjectToInt(parent.mostCurrent._cmbactie.getSelectedItem(),"Afmelden met etiket","Afmelden zonder etiket","Alleen etiket")) {
case 0: {
this.state = 6;
if (true) break;
}
case 1: {
this.state = 6;
if (true) break;
}
case 2: {
this.state = 17;
if (true) break;
}
}
if (true) break;

case 6:
this.state = 7;
// register the production date on the stock mutation
_omutatie = new cobject();
_omutatie._initialize(processBA,"voorraadmutatie");
_omutatie._addprop("id",parent._internebestelling._getpropwaarde("ProductieVoorraadMutatieId"));
_omutatie._addpropifnotexists("productiedatum",parent.mostCurrent._modsupport._convertdatetimetoparameter(parent.mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_omutatie._returnobjectbijpost = anywheresoftware.b4a.keywords.Common.False;
_spost = "voorraadmutatie/Saveveld?xVeld=productiedatum&xDbName=explorer";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_omutatie._executepost(_spost)));
this.state = 99;
return;
case 99:
this.state = 7;
_bready = (Boolean) result[0];
if (true) break;

case 7:
this.state = 12;
// The post counts as a success only when it completed and reported no errors. Otherwise the whole
// save returns False before any stapel is created.
if (_bready && _omutatie._errors.getSize()==0) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
 if (true) break;

case 11:
this.state = 12;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

case 12:
this.state = 15;
// 'Afmelden zonder etiket' ends here with True and no stapels, so _executeitem finds an empty
// print list and closes the screen.
if ((parent.mostCurrent._cmbactie.getSelectedItem()).equals("Afmelden zonder etiket")) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};
 if (true) break;

case 15:
this.state = 18;
 if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = 19;
 if (true) break;

case 19:
this.state = 20;
_ballsaved = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 20:
this.state = 86;
// Production mode creates new stapels, edit mode updates _stapel, and setting-ready mode creates
// stapels linked to the record's id. A mode that matches no case goes to the result step with
// _ballsaved still True.
switch (BA.switchObjectToInt(parent._mode,parent.mostCurrent._modmain._schermmodestapelafmeldenproductiec,parent.mostCurrent._modmain._schermmodestapelwijzigenc,parent.mostCurrent._modmain._schermmodestapelafmeldenproductiec,parent.mostCurrent._modmain._schermmodestapeltoevoegenc)) {
case 0: {
this.state = 22;
if (true) break;
}
case 1: {
this.state = 50;
if (true) break;
}
case 2: {
this.state = 50;
if (true) break;
}
case 3: {
this.state = 58;
if (true) break;
}
}
if (true) break;

case 22:
this.state = 23;
_iaantalstapels = (int) (0);
if (true) break;

case 23:
this.state = 34;
// For the kozijnen group exactly one stapel is created, and the count field is ignored.
if ((parent._internebestelling._getpropwaarde("expeditiegroep")).equals(BA.NumberToString(parent.mostCurrent._modhardeman._expeditiegroepkozijnen))) { 
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 25:
this.state = 34;
_iaantalstapels = (int) (1);
 if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
this.state = 33;
// A non-numeric count falls back to 1, and a numeric one is truncated, so '2.7' gives 2. A count
// of '0' or a negative one gives an empty loop: no stapels are created and _ballsaved stays True.
if (anywheresoftware.b4a.keywords.Common.IsNumber(parent.mostCurrent._txtaantal.getText())) { 
this.state = 30;
}else {
this.state = 32;
}if (true) break;

case 30:
this.state = 33;
_iaantalstapels = (int) (Double.parseDouble(parent.mostCurrent._txtaantal.getText()));
 if (true) break;

case 32:
this.state = 33;
_iaantalstapels = (int) (1);
 if (true) break;

case 33:
this.state = 34;
 if (true) break;

case 34:
this.state = 35;
_istapelnr = (int) (0);
if (true) break;

case 35:
this.state = 48;
step20 = 1;
limit20 = _iaantalstapels;
_istapelnr = (int) (1) ;
this.state = 100;
if (true) break;

case 100:
this.state = 48;
// The loop test handles either step sign, but the step here is always 1, so it runs from 1 to
// _iaantalstapels inclusive.
if ((step20 > 0 && _istapelnr <= limit20) || (step20 < 0 && _istapelnr >= limit20)) this.state = 37;
if (true) break;

case 101:
this.state = 100;
_istapelnr = ((int)(0 + _istapelnr + step20)) ;
if (true) break;

case 37:
this.state = 38;
_ostapel = new cstapel();
_ostapel._initialize(processBA);
_validatestapel(_ostapel);
if (true) break;

case 38:
this.state = 43;
// A typed or scanned machine code becomes the barcode. Without one, the barcode is built from the
// group's prefix plus the record's expeditiegroepkey, and that group value must parse as a number.
if ((parent.mostCurrent._txtmachine.getText()).equals("") == false) { 
this.state = 40;
}else {
this.state = 42;
}if (true) break;

case 40:
this.state = 43;
_ostapel._barcode = parent.mostCurrent._txtmachine.getText();
 if (true) break;

case 42:
this.state = 43;
_ostapel._barcode = parent.mostCurrent._modhardeman._getbarcodeprefix(parent.mostCurrent.activityBA,(int)(Double.parseDouble(parent._internebestelling._getpropwaarde("expeditiegroep"))))+parent._internebestelling._getpropwaarde("expeditiegroepkey");
 if (true) break;

case 43:
this.state = 44;
// Production stapels get _lnullc as their transport id, while setting-ready stapels get the
// record's id.
_ostapel._transportid = (int) (parent.mostCurrent._modsupport._lnullc);
// Each save is awaited before the next stapel is built, so the stapels are saved one at a time in
// number order.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_ostapel._save(anywheresoftware.b4a.keywords.Common.True)));
this.state = 102;
return;
case 102:
this.state = 44;
_bready = (Boolean) result[0];
if (true) break;

case 44:
this.state = 47;
if (anywheresoftware.b4a.keywords.Common.Not(_bready)) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
_ballsaved = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 47:
this.state = 101;
parent.mostCurrent._oafdrukkenstapels.Add((Object)(_ostapel));
 if (true) break;

case 48:
this.state = 86;
if (true) break;

case 50:
this.state = 51;
_ostapel = new cstapel();
_ostapel._initialize(processBA);
// Edit mode fills a new cstapel from _stapel, puts the form fields over it and saves it. It calls
// _copytoobject back into _stapel only when the save succeeded.
_ostapel._copyfromobject(parent._stapel);
_validatevelden(_ostapel);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_ostapel._save(anywheresoftware.b4a.keywords.Common.False)));
this.state = 103;
return;
case 103:
this.state = 51;
_bready = (Boolean) result[0];
if (true) break;

case 51:
this.state = 56;
if (_bready) { 
this.state = 53;
}else {
this.state = 55;
}if (true) break;

case 53:
this.state = 56;
_ostapel._copytoobject(parent._stapel);
_ballsaved = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._oafdrukkenstapels.Add((Object)(_ostapel));
 if (true) break;

case 55:
this.state = 56;
_ballsaved = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 56:
this.state = 86;
if (true) break;

case 58:
this.state = 59;
_iaantalstapels = (int) (0);
if (true) break;

case 59:
this.state = 64;
if (anywheresoftware.b4a.keywords.Common.IsNumber(parent.mostCurrent._txtaantal.getText())) { 
this.state = 61;
}else {
this.state = 63;
}if (true) break;

case 61:
this.state = 64;
_iaantalstapels = (int) (Double.parseDouble(parent.mostCurrent._txtaantal.getText()));
 if (true) break;

case 63:
this.state = 64;
_iaantalstapels = (int) (1);
 if (true) break;

case 64:
this.state = 65;
_istapelnr = (int) (0);
if (true) break;

case 65:
this.state = 72;
step69 = 1;
limit69 = _iaantalstapels;
_istapelnr = (int) (1) ;
this.state = 104;
if (true) break;

case 104:
this.state = 72;
if ((step69 > 0 && _istapelnr <= limit69) || (step69 < 0 && _istapelnr >= limit69)) this.state = 67;
if (true) break;

case 105:
this.state = 104;
_istapelnr = ((int)(0 + _istapelnr + step69)) ;
if (true) break;

case 67:
this.state = 68;
_ostapel = new cstapel();
_ostapel._initialize(processBA);
_validatestapel(_ostapel);
// Setting-ready stapels are linked to the record through its id and start with status 0.
_ostapel._transportid = (int)(Double.parseDouble(parent._internebestelling._getpropwaarde("id")));
_ostapel._stapelstatus = 0;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_ostapel._save(anywheresoftware.b4a.keywords.Common.True)));
this.state = 106;
return;
case 106:
this.state = 68;
_bready = (Boolean) result[0];
if (true) break;

case 68:
this.state = 71;
if (anywheresoftware.b4a.keywords.Common.Not(_bready)) { 
this.state = 70;
}if (true) break;

case 70:
this.state = 71;
_ballsaved = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 71:
this.state = 105;
parent.mostCurrent._oafdrukkenstapels.Add((Object)(_ostapel));
 if (true) break;

case 72:
this.state = 85;
// The transport is marked only when every stapel saved, and the result of that post then decides
// _ballsaved.
if (_ballsaved) { 
this.state = 74;
}if (true) break;

case 74:
this.state = 75;
// mark the transport as having its stapels created
_oobject = new cobject();
_oobject._initialize(processBA,"transport");
_oobject._addprop("id",parent._internebestelling._getpropwaarde("id"));
_oobject._addprop("StapelsAangemaaktDatum",BA.NumberToString(parent.mostCurrent._modsupport._dnullc));
if (true) break;

case 75:
this.state = 78;
// Only the magazijnrogier group also gets klaarzetdatuma set to the current time.
if (parent._getexpeditiegroep()==parent.mostCurrent._modhardeman._expeditiegroepmagazijnrogier) { 
this.state = 77;
}if (true) break;

case 77:
this.state = 78;
_oobject._addprop("klaarzetdatuma",parent.mostCurrent._modsupport._convertdatetimetoparameter(parent.mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 if (true) break;

case 78:
this.state = 79;
_oobject._returnobjectbijpost = anywheresoftware.b4a.keywords.Common.False;
_spost = "transport/saveveld?xVeldNaam=stapelsaangemaakt";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_oobject._executepost(_spost)));
this.state = 107;
return;
case 107:
this.state = 79;
_bready = (Boolean) result[0];
if (true) break;

case 79:
this.state = 84;
if (_bready && _oobject._errors.getSize()==0) { 
this.state = 81;
}else {
this.state = 83;
}if (true) break;

case 81:
this.state = 84;
_ballsaved = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 83:
this.state = 84;
_ballsaved = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 84:
this.state = 85;
 if (true) break;

case 85:
this.state = 86;
 if (true) break;

case 86:
this.state = 87;
_breturn = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 87:
this.state = 98;
if (_ballsaved) { 
this.state = 89;
}else {
this.state = 97;
}if (true) break;

case 89:
this.state = 90;
if (true) break;

case 90:
this.state = 95;
// When _isniets reports no _internebestelling record, no mail is requested and the save still
// returns True.
if (parent.mostCurrent._modsupport._isniets(parent.mostCurrent.activityBA,parent._internebestelling)) { 
this.state = 92;
}else {
this.state = 94;
}if (true) break;

case 92:
this.state = 95;
_breturn = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 94:
this.state = 95;
// have the server send the completion mail
_oobject = new cobject();
_oobject._initialize(processBA,"systeemtaak");
_oobject._addparameter("xTaakCode","mailafmelding");
_oobject._addparameter("xKey",parent._internebestelling._getpropwaarde("expeditiegroepkey"));
// _executeget is called without WaitFor, so the result is True whether or not the mail request
// succeeds.
_oobject._executeget("mailen");
_breturn = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 95:
this.state = 98;
 if (true) break;

case 97:
this.state = 98;
_breturn = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 98:
this.state = -1;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_breturn);return;};
if (true) break;

            }
        }
    
}
}
/**
 * Pressing Enter in the machine field runs the same Bok check as saving does, so an unknown Bok
 * can be added straight away. The result is stored but used for nothing else.
 */
public static void  _txtmachine_enterpressed() throws Exception{
ResumableSub_txtMachine_EnterPressed rsub = new ResumableSub_txtMachine_EnterPressed(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_txtMachine_EnterPressed extends BA.ResumableSub {
public ResumableSub_txtMachine_EnterPressed(frmstapelafmelden parent) {
this.parent = parent;
}
frmstapelafmelden parent;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return ;
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_validatemachinenr()));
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
 * On every change, passes the new text and a limit of 500 to _maximumlengtecheck.
 */
public static String  _txtopmerking_textchanged(String _old,String _new) throws Exception{
mostCurrent._moduisupport._maximumlengtecheck(mostCurrent.activityBA,mostCurrent._txtopmerking,_new,(int) (500));
return "";
}
/**
 * Every button of _usrbuttons raises this single event, and _selectedid tells which button was
 * pressed.
 */
public static String  _usrbuttons_click() throws Exception{
_executeitem(mostCurrent._usrbuttons._selectedid());
return "";
}
/**
 * Returns a wrapper whose 'complete' result is True only when the Bok check passes and, in
 * setting-ready mode, the count is filled in and numeric.
 */
public static Common.ResumableSubWrapper  _validateform() throws Exception{
ResumableSub_ValidateForm rsub = new ResumableSub_ValidateForm(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Runs the Bok check first and returns False at once when it fails, because that check has already
 * shown its own message. After that, only setting-ready mode checks the count: first that it is
 * filled in, then, if so, that it is numeric. An error is shown, and the sub waits for the box to
 * close before returning False.
 */
public static class ResumableSub_ValidateForm extends BA.ResumableSub {
public ResumableSub_ValidateForm(frmstapelafmelden parent) {
this.parent = parent;
}
frmstapelafmelden parent;
String _serror = "";
boolean _bready = false;
int _iresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return ;
case 0:
this.state = 1;
_serror = "";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent._validatemachinenr()));
this.state = 18;
return;
case 18:
this.state = 1;
_bready = (Boolean) result[0];
if (true) break;

case 1:
this.state = 12;
if (_bready) { 
this.state = 3;
}else {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 11;
if (parent._mode==parent.mostCurrent._modmain._schermmodestapeltoevoegenc) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_serror = parent.mostCurrent._moduisupport._valideerverplicht(parent.mostCurrent.activityBA,parent.mostCurrent._txtaantal,"Aantal");
if (true) break;

case 7:
this.state = 10;
if ((_serror).equals("")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_serror = parent.mostCurrent._moduisupport._valideernumeriek(parent.mostCurrent.activityBA,parent.mostCurrent._txtaantal);
 if (true) break;

case 10:
this.state = 11;
 if (true) break;

case 11:
this.state = 12;
 if (true) break;

case 12:
this.state = 17;
if ((_serror).equals("")) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};
if (true) break;

case 16:
this.state = 17;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_serror),BA.ObjectToCharSequence("Invullen"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 19;
return;
case 19:
this.state = 17;
_iresult = (Integer) result[0];
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

case 17:
this.state = -1;
if (true) break;

            }
        }
    
}
}
public static Common.ResumableSubWrapper  _validatemachinenr() throws Exception{
ResumableSub_ValidateMachineNr rsub = new ResumableSub_ValidateMachineNr(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Checks the machine field only when it is filled in and the group is kozijnen; otherwise it
 * returns True without calling the server. A Bok that is found replaces the text with its stored
 * number. For an unknown Bok the user is offered to add it, and after a successful add the check
 * passes. When the user answers Nee, the number fails _valideernr, or the add fails, an error
 * message is shown and False is returned.
 */
public static class ResumableSub_ValidateMachineNr extends BA.ResumableSub {
public ResumableSub_ValidateMachineNr(frmstapelafmelden parent) {
this.parent = parent;
}
frmstapelafmelden parent;
String _serror = "";
cmachine _omachine = null;
boolean _bfound = false;
int _result = 0;
boolean _bready = false;
int _iresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return ;
case 0:
this.state = 1;
_serror = "";
if (true) break;

case 1:
this.state = 26;
if ((parent.mostCurrent._txtmachine.getText()).equals("") == false && parent._getexpeditiegroep()==parent.mostCurrent._modhardeman._expeditiegroepkozijnen) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_omachine = new cmachine();
_omachine._initialize(processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_omachine._retrieve(parent.mostCurrent._txtmachine.getText(),parent.mostCurrent._modhardeman._machinegroepbokken)));
this.state = 32;
return;
case 32:
this.state = 4;
_bfound = (Boolean) result[0];
if (true) break;

case 4:
this.state = 25;
if (_bfound) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 25;
parent.mostCurrent._txtmachine.setText(BA.ObjectToCharSequence(_omachine._machinenr));
 if (true) break;

case 8:
this.state = 9;
// unknown Bok: ask whether it should be added
_serror = "Bok "+parent.mostCurrent._txtmachine.getText()+" bestaat niet. Toevoegen van Bok?";
_result = (int) (0);
// The buttons are Ja as positive, no neutral button, and Nee as negative. The final True makes the
// dialog cancelable, and a cancelled dialog follows the same path as Nee.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_serror),BA.ObjectToCharSequence("Dialog Title"),"Ja","","Nee",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 33;
return;
case 33:
this.state = 9;
_result = (Integer) result[0];
if (true) break;

case 9:
this.state = 24;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 11;
}else {
this.state = 23;
}if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 21;
// When _valideernr rejects the text, _serror keeps the question text, which is then shown as the
// error.
if (_omachine._valideernr(parent.mostCurrent._txtmachine.getText())) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.LogImpl("037683217","Saving changes...",0);
_omachine._machinenr = parent.mostCurrent._txtmachine.getText();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_omachine._save()));
this.state = 34;
return;
case 34:
this.state = 15;
_bready = (Boolean) result[0];
if (true) break;

case 15:
this.state = 20;
if (_bready) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 20;
// the Bok has been added, so the number is valid now
_serror = "";
 if (true) break;

case 19:
this.state = 20;
parent.mostCurrent._moderrors._handleerror(parent.mostCurrent.activityBA,_omachine._errorstring,parent.mostCurrent._moderrors._displayerrorc);
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 24;
 if (true) break;

case 23:
this.state = 24;
_serror = "Bok "+parent.mostCurrent._txtmachine.getText()+" bestaat niet.";
 if (true) break;

case 24:
this.state = 25;
 if (true) break;

case 25:
this.state = 26;
 if (true) break;

case 26:
this.state = 31;
if ((_serror).equals("")) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};
if (true) break;

case 30:
this.state = 31;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_serror),BA.ObjectToCharSequence("Invullen"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 35;
return;
case 35:
this.state = 31;
_iresult = (Integer) result[0];
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

case 31:
this.state = -1;
if (true) break;

            }
        }
    
}
}
/**
 * Prepares a new stapel from the static record: it sets the expeditiegroep and its key, sets id
 * and stapel number to _lnullc, and then copies in the form fields through _validatevelden. The
 * record's expeditiegroep must be numeric text, because Double.parseDouble throws on anything
 * else.
 */
public static String  _validatestapel(cstapel _ostapel) throws Exception{
_ostapel._expeditiegroep = (int)(Double.parseDouble(_internebestelling._getpropwaarde("expeditiegroep")));
_ostapel._expeditiegroepkey = _internebestelling._getpropwaarde("expeditiegroepkey");
_ostapel._id = (int) (mostCurrent._modsupport._lnullc);
_ostapel._stapelnr = (int) (mostCurrent._modsupport._lnullc);
_validatevelden(_ostapel);
return "";
}
/**
 * Copies the form into the stapel. For the kozijnen group the machine field is stored as the
 * transport machine id and, when filled in, as the barcode, and the four integer fields are read
 * through _controltoprop. For other groups the barcode is cleared and the field is stored as the
 * location. In both cases the remark and a klaarzetdatum of now are set.
 */
public static String  _validatevelden(cstapel _ostapel) throws Exception{
if (_getexpeditiegroep()==mostCurrent._modhardeman._expeditiegroepkozijnen) { 
_ostapel._barcodemachineidtransportmiddel = mostCurrent._txtmachine.getText();
if ((mostCurrent._txtmachine.getText()).equals("") == false) { 
_ostapel._barcode = mostCurrent._txtmachine.getText();
 };
 }else {
_ostapel._barcode = "";
_ostapel._locatie = mostCurrent._txtmachine.getText();
 };
_ostapel._omschrijvinginhoud = mostCurrent._txtopmerking.getText();
_ostapel._klaarzetdatum = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
if (_getexpeditiegroep()==mostCurrent._modhardeman._expeditiegroepkozijnen) { 
_ostapel._langstelengteinmm = (int) (BA.ObjectToNumber(mostCurrent._moduisupport._controltoprop(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._txtlengte.getObject())),mostCurrent._modsupport._datatypeinteger)));
_ostapel._breedteinmm = (int) (BA.ObjectToNumber(mostCurrent._moduisupport._controltoprop(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._txtbreedte.getObject())),mostCurrent._modsupport._datatypeinteger)));
_ostapel._hoogteinmm = (int) (BA.ObjectToNumber(mostCurrent._moduisupport._controltoprop(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._txthoogte.getObject())),mostCurrent._modsupport._datatypeinteger)));
_ostapel._aantalinstapel = (int) (BA.ObjectToNumber(mostCurrent._moduisupport._controltoprop(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._txtaantal.getObject())),mostCurrent._modsupport._datatypeinteger)));
 };
return "";
}
/**
 * The 'complete', 'jobdone' and 'msgbox_result' events awaited above deliver their values to the
 * waiting subs through the resume result array, and these three subs have empty bodies.
 */
public static void  _complete(boolean _bready) throws Exception{
}
public static void  _jobdone(httpjob _j) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
}
