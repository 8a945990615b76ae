/*
 * Android screen that lets the user choose one of five actions, shown as the _opt* radio buttons,
 * for the single cartikel held in the static _artikel. The activity lifecycle callbacks are
 * relayed into processBA events such as activity_create, activity_resume, activity_pause, key
 * events and permission results. _activity_create loads the layout and calls _initialisecontrols,
 * which shows only the options allowed by the shared _artikelselectiemode and by
 * _gebruikerheeftrecht. A click in _usrbuttons starts the _executeitem state machine. That machine
 * validates the form, may wait on one of the _saveform* subs for a Boolean under the event name
 * complete, and then finishes this screen and starts the next one. Shared state lives in the
 * static fields and in mostCurrent._modmain._gappmagazijn, whose _artikelselectiemode,
 * _laatstevoorraadmutatie and _laatstepicklist are both read and written here.
 */
package melberix.hardeman.nl;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class frmpickitem extends Activity implements B4AActivity{
	/**
	 * Instance that the static event subs act on. It is set in onCreate and onResume and cleared
	 * in onPause unless dontPause is set, so code reaching through it while the activity is paused
	 * can find null.
	 */
	public static frmpickitem mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. It is reset to false in every
	 * onCreate, so each new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as the firsttime flag of activity_create and cleared right after, so it stays false
	 * for the rest of the process.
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
     * Instance that paused without finishing. The next onCreate finishes it if it is a different
     * object, and onDestroy clears it; the reference is weak so it does not keep the old activity
     * reachable.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA active and keeps
     * mostCurrent pointing at this instance.
     */
    public static boolean dontPause;
    /**
     * A null value means the sub has not been looked up yet. After the first key event it caches
     * whether activity_keypress exists, so the lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

@Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is static, so only the first instance in the process builds it. Later
		// instances instead finish the stale previousOne if it is still alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "melberix.hardeman.nl", "melberix.hardeman.nl.frmpickitem");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmpickitem).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout or a ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to run before setContentView below, because Android rejects window
		// features once content has been added.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // Drops the reference to the previous activityBA until afterFirstLayout stores the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted here only when startFromActivity returns true; otherwise this
        // method does not post it itself.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then fixes the layout params to the
	 * measured size and runs afterFirstLayout once. It exits early if a pass already finished or
	 * if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Replaces the layout params with the measured pixel sizes, so the root layout keeps
			// that size from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become mostCurrent during the wait. Only the current instance
        // builds its activityBA and raises events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "melberix.hardeman.nl", "melberix.hardeman.nl.frmpickitem");
        
        // Stored weakly, so the process-wide reference does not keep this activity reachable.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised on the first creation only and CREATE on every creation;
        // _activity is then reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melberix.hardeman.nl.frmpickitem", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals and then _globals run before activity_create, so the control fields
        // already hold new wrapper objects when _activity_create loads the layout.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmpickitem) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent changed while activity_create ran, this instance skips the resume steps
		// below.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmpickitem) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called by reflection, and only on API 11 or higher. On failure the stack trace is
        // printed and resume goes on.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
	}
	/**
	 * Items collect here until onCreateOptionsMenu turns them into menu entries. The list is
	 * created on the first add.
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
            // The home button is enabled only when an activity_actionbarhomeclick sub exists. Any
            // exception from the reflective calls is printed and menu creation goes on.
            if (processBA.subExists("activity_actionbarhomeclick")) {
	            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	            		getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu completely, and none of the items below are
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, false is returned and Android shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				// Only items with addToBar are asked to appear on the bar, and only on API 11 or
				// higher; a reflection failure is printed and the item stays in the menu.
				java.lang.reflect.Method m = android.view.MenuItem.class.getMethod("setShowAsAction", int.class);
				m.invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased before _click is appended, e.g. an eventName of "Save"
			// raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home item is handled here, and it always returns true after raising
    // activity_actionbarhomeclick. Other items go to the default handling.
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
       // The event is raised only when its sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Keeps the lower-cased event name and raises eventName plus "_click" from the UI, with the
	 * item title as the sender. It always reports the click as consumed.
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
		return frmpickitem.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Order of handling: a hook that returns true wins first, then activity_keypress if that
        // sub exists, and otherwise Android's default handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, the back key is handled in a posted HandleKeyDelayed and
			// reported as consumed at once, so default back handling never runs for it here.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously and fall through to the default only when
				// runDirectly returns false.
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
		 * Returns true, meaning consumed, when activity_keypress returns null or true. A false
		 * result for the back key finishes this activity and still returns true; a false result
		 * for any other key returns false, so Android handles it.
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as activity_keypress: a null or true result consumes the key-up.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it instead of the one the activity
		// was started with.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is paused when the activity never reached afterFirstLayout, or when a newer
        // instance is current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before activity_pause runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frmpickitem) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmpickitem) Pause event (activity is not paused). **");
        // The argument passed is isFinishing, which the log line above reports as UserClosed.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, mostCurrent and the active state of processBA are kept, so the event
        // subs keep working on this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only a non-finishing instance is remembered, so a later onCreate of a new instance can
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
        // On first creation activityBA is still null here, and afterFirstLayout raises
        // activity_resume itself. Later resumes post a ResumeMessage, so the event runs after this
        // callback returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the activity it was posted for is still mostCurrent when it
     * runs. A pause or another instance in between makes it do nothing.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            frmpickitem mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmpickitem) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // The result goes to processBA first and then to the hook. The hook receives only the two
         // codes, not the data intent.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission, with true when its grant result is 0
     * and false for any other value. grantResults must be at least as long as permissions.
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
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Button bar whose clicks drive _executeitem through _usrbuttons_click.
 */
public melberix.hardeman.nl.ubuttons _usrbuttons = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _optretour = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _opttelling = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _optwinkelwagen = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _optintern = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _optwijzigen = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtartikel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtaantal = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtopmerking = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblaantal = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblopmerking = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblscanmode = null;
/**
 * Static, so this cartikel survives re-creation of the activity. _refreshform, _validateform and
 * all three save subs read it.
 */
public static melberix.hardeman.nl.cartikel _artikel = null;
public static int _mode = 0;
public melberix.hardeman.nl.utitlebar _usrtitle = null;
public melberix.hardeman.nl.main _main = null;
public melberix.hardeman.nl.frmartikel _frmartikel = null;
public melberix.hardeman.nl.frmartikelmonteurbestellen _frmartikelmonteurbestellen = null;
public melberix.hardeman.nl.frmbarcode _frmbarcode = null;
public melberix.hardeman.nl.frmfileviewer _frmfileviewer = null;
public melberix.hardeman.nl.frmfotoview _frmfotoview = null;
public melberix.hardeman.nl.frmhelp _frmhelp = null;
public melberix.hardeman.nl.frminstellingen _frminstellingen = null;
public melberix.hardeman.nl.frminternebestelling _frminternebestelling = null;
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

/**
 * Calls initializeProcessGlobals on the package's main class by reflection. Any failure, including
 * a missing class or method, is rethrown as a RuntimeException and stops afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

/**
 * LoadLayout must run before _initialisecontrols, which reads and changes the loaded controls.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frmPickItem",mostCurrent.activityBA);
_initialisecontrols();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * An empty _artikelselectiemode closes this screen on every resume. The annuleer path and the
 * _optwijzigen branch of _validateform set it to empty.
 */
public static String  _activity_resume() throws Exception{
if ((mostCurrent._modmain._gappmagazijn._artikelselectiemode).equals("")) { 
mostCurrent._activity.Finish();};
return "";
}
/**
 * Starts the state machine at state 0 with a null parent. Every member reached through parent is
 * static, so those accesses resolve on the class.
 */
public static void  _executeitem(String _xid) throws Exception{
ResumableSub_ExecuteItem rsub = new ResumableSub_ExecuteItem(null,_xid);
rsub.resume(processBA, null);
}
// State machine for executeItem; it suspends at each Wait For and resumes in the matching state.
public static class ResumableSub_ExecuteItem extends BA.ResumableSub {
public ResumableSub_ExecuteItem(melberix.hardeman.nl.frmpickitem parent,String _xid) {
this.parent = parent;
this._xid = _xid;
}
melberix.hardeman.nl.frmpickitem parent;
String _xid;
/**
 * Holds the Boolean received from whichever _saveform* sub was awaited.
 */
boolean _bready = false;

/**
 * Each case stores the next state and breaks back to the loop. A Wait For registers this object
 * for the complete event and returns; the next resume call enters at the state set just before
 * that return, with the sub's result in result[0].
 */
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
this.state = 62;
// Index 0 is annuleer and index 1 is OK. Any other id matches no case, and state 62 ends the sub.
switch (BA.switchObjectToInt(_xid,"annuleer","OK")) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 62;
// Cancel clears the shared selection mode and closes the screen without saving anything.
parent.mostCurrent._modmain._gappmagazijn._artikelselectiemode = "";
parent.mostCurrent._activity.Finish();
if (true) break;

case 5:
this.state = 6;
if (true) break;

case 6:
this.state = 61;
// When _validateform returns false, the state stays 61 and the sub ends with the form still open;
// _validateform has already shown the reason.
if (parent._validateform()) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
if (true) break;

case 9:
this.state = 60;
// The options are tested in this order and only the first checked one is acted on. If none is
// checked, state 60 ends the sub.
if (parent.mostCurrent._optwijzigen.getChecked()) { 
this.state = 11;
}else if(parent.mostCurrent._opttelling.getChecked()) { 
this.state = 19;
}else if(parent.mostCurrent._optretour.getChecked()) { 
this.state = 25;
}else if(parent.mostCurrent._optintern.getChecked()) { 
this.state = 37;
}else if(parent.mostCurrent._optwinkelwagen.getChecked()) { 
this.state = 49;
}if (true) break;

case 11:
this.state = 12;
// frmartikel receives the cartikel and a mode chosen by the option's caption: "Raadplegen", set in
// _initialisecontrols, gives _modereadonlyc, and any other caption gives _modeeditc.
parent.mostCurrent._frmartikel._inputartikel = parent._artikel;
if (true) break;

case 12:
this.state = 17;
if ((parent.mostCurrent._optwijzigen.getText()).equals("Raadplegen")) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
parent.mostCurrent._frmartikel._mode = parent.mostCurrent._modsupport._modereadonlyc;
if (true) break;

case 16:
this.state = 17;
parent.mostCurrent._frmartikel._mode = parent.mostCurrent._modsupport._modeeditc;
if (true) break;

case 17:
this.state = 60;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._frmartikel.getObject()));
if (true) break;

case 19:
this.state = 20;
// Waits for _saveformtelling to return; state 63 then reads its Boolean.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._saveformtelling());
this.state = 63;
return;
case 63:
this.state = 20;
_bready = (Boolean) result[0];
if (true) break;

case 20:
this.state = 23;
// On failure, state 23 ends the sub and the form stays open.
if (_bready) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
parent.mostCurrent._activity.Finish();
// After a successful save, frmzoekartikelen opens in _schermmodezoekartikelenselectc.
parent.mostCurrent._frmzoekartikelen._mode = parent.mostCurrent._modmain._schermmodezoekartikelenselectc;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._frmzoekartikelen.getObject()));
if (true) break;

case 23:
this.state = 60;
if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
this.state = 35;
// When _laatstevoorraadmutatie has an _ordernr of 0 or less, nothing is saved;
// frminternebestelling opens in its retour mode instead.
if (parent.mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._ordernr <=0L) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 35;
parent.mostCurrent._activity.Finish();
parent.mostCurrent._frminternebestelling._mode = parent.mostCurrent._modmain._schermmodeinternebestellingretourc;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._frminternebestelling.getObject()));
if (true) break;

case 30:
this.state = 31;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._saveformintern());
this.state = 64;
return;
case 64:
this.state = 31;
_bready = (Boolean) result[0];
if (true) break;

case 31:
this.state = 34;
if (anywheresoftware.b4a.keywords.Common.Not(_bready)) { 
this.state = 33;
}if (true) break;

// Returning here without setting state -1 stops the sub after a failed save, with this screen
// still open.
case 33:
this.state = 34;
return;

case 34:
this.state = 35;
parent.mostCurrent._activity.Finish();
// After a successful save, frmpicklist opens in retour mode with _winkelwagen set to true.
parent.mostCurrent._frmpicklist._mode = parent.mostCurrent._modmain._schermmodepicklistretourc;
parent.mostCurrent._frmpicklist._winkelwagen = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._frmpicklist.getObject()));
if (true) break;

case 35:
this.state = 60;
if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 47;
// A new frminternebestelling is opened only when both _volgnr and _ordernr are 0 or less. If
// either is positive, the line is saved through _saveformintern instead.
if (parent.mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._volgnr <=0 && parent.mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._ordernr <=0L) { 
this.state = 40;
}else {
this.state = 42;
}if (true) break;

case 40:
this.state = 47;
parent.mostCurrent._activity.Finish();
parent.mostCurrent._frminternebestelling._mode = parent.mostCurrent._modmain._schermmodeinternebestellinginternnieuwc;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._frminternebestelling.getObject()));
if (true) break;

case 42:
this.state = 43;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._saveformintern());
this.state = 65;
return;
case 65:
this.state = 43;
_bready = (Boolean) result[0];
if (true) break;

case 43:
this.state = 46;
if (anywheresoftware.b4a.keywords.Common.Not(_bready)) { 
this.state = 45;
}if (true) break;

case 45:
this.state = 46;
return;

case 46:
this.state = 47;
parent.mostCurrent._activity.Finish();
parent.mostCurrent._frmpicklist._mode = parent.mostCurrent._modmain._schermmodepicklistinternebestellingc;
parent.mostCurrent._frmpicklist._winkelwagen = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._frmpicklist.getObject()));
if (true) break;

case 47:
this.state = 60;
if (true) break;

case 49:
this.state = 50;
if (true) break;

case 50:
this.state = 59;
// With no _ordernr on _laatstepicklist, the line is only added locally and frmverkoop opens. With
// an order, the line is first saved through _saveformverkoop.
if (parent.mostCurrent._modmain._gappmagazijn._laatstepicklist._ordernr <=0L) { 
this.state = 52;
}else {
this.state = 54;
}if (true) break;

case 52:
this.state = 59;
// The quantity is parsed as a double and truncated, e.g. "2.7" becomes 2.
parent.mostCurrent._modmain._gappmagazijn._laatstepicklist._addregel(parent._artikel,(int)(Double.parseDouble(parent.mostCurrent._txtaantal.getText())),parent.mostCurrent._txtopmerking.getText());
parent.mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._frmverkoop.getObject()));
if (true) break;

case 54:
this.state = 55;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._saveformverkoop());
this.state = 66;
return;
case 66:
this.state = 55;
_bready = (Boolean) result[0];
if (true) break;

case 55:
this.state = 58;
if (anywheresoftware.b4a.keywords.Common.Not(_bready)) { 
this.state = 57;
}if (true) break;

case 57:
this.state = 58;
return;

case 58:
this.state = 59;
parent.mostCurrent._activity.Finish();
parent.mostCurrent._frmpicklist._mode = parent.mostCurrent._modmain._schermmodepicklistverkoopc;
parent.mostCurrent._frmpicklist._winkelwagen = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._frmpicklist.getObject()));
if (true) break;

case 59:
this.state = 60;
if (true) break;

case 60:
this.state = 61;
if (true) break;

case 61:
this.state = 62;
if (true) break;

case 62:
this.state = -1;
if (true) break;

            }
        }
        
    }
}
/**
 * Creates fresh wrappers for this instance's controls. afterFirstLayout runs it on every creation,
 * before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._usrbuttons = new melberix.hardeman.nl.ubuttons();
mostCurrent._optretour = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._opttelling = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._optwinkelwagen = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._optintern = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._optwijzigen = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._txtartikel = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtaantal = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtopmerking = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblaantal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblopmerking = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblscanmode = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._usrtitle = new melberix.hardeman.nl.utitlebar();
return "";
}
public static String  _initialisecontrols() throws Exception{
// The title set here is also handed to _usrtitle at the end of this method.
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Actie voor"));
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))));
mostCurrent._usrbuttons._initialiseer(anywheresoftware.b4a.keywords.Common.True);
// These ids are what _usrbuttons_click passes to _executeitem, matching the "OK" and "annuleer"
// cases there.
mostCurrent._usrbuttons._addbutton("OK","OK");
mostCurrent._usrbuttons._addbutton("annuleer","annuleer");
// Indexes 0 to 3 follow the four scan-mode constants in the order listed. Any other value,
// including an empty mode or _scanmodeunknownitemc, falls to default.
switch (BA.switchObjectToInt(mostCurrent._modmain._gappmagazijn._artikelselectiemode,mostCurrent._modmain._scanmodetellingc,mostCurrent._modmain._scanmoderetourc,mostCurrent._modmain._scanmodeinternebestellingc,mostCurrent._modmain._scanmodeverkoopc)) {
case 0: {
mostCurrent._optintern.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._optretour.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._optwinkelwagen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._optwijzigen.setVisible(anywheresoftware.b4a.keywords.Common.False);
// With only one option left visible, it is moved to the top of _lblscanmode and checked in
// advance.
mostCurrent._opttelling.setTop(mostCurrent._lblscanmode.getTop());
mostCurrent._opttelling.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
mostCurrent._optintern.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._opttelling.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._optwinkelwagen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._optwijzigen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._optretour.setTop(mostCurrent._lblscanmode.getTop());
mostCurrent._optretour.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
mostCurrent._opttelling.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._optretour.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._optwinkelwagen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._optwijzigen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._optintern.setTop(mostCurrent._lblscanmode.getTop());
mostCurrent._optintern.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 3: {
mostCurrent._optintern.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._optretour.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._opttelling.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._optwijzigen.setVisible(anywheresoftware.b4a.keywords.Common.False);
// _optwinkelwagen is shown and checked only when _rechtmuterenorderinvoerc is granted. Otherwise
// no option is visible for this mode.
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtmuterenorderinvoerc)) { 
mostCurrent._optwinkelwagen.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._optwinkelwagen.setTop(mostCurrent._lblscanmode.getTop());
mostCurrent._optwinkelwagen.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._optwinkelwagen.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
// Default case: _optwijzigen is checked, and each other option is shown according to its own
// right. Without _rechtartikelinkoopmuterenc, _optwijzigen follows _rechtartikelraadplegenc and
// reads "Raadplegen", which later makes _executeitem open frmartikel read-only.
default: {
mostCurrent._optwijzigen.setChecked(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtartikelinkoopmuterenc)) { 
mostCurrent._optwijzigen.setVisible(mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtartikelinkoopmuterenc));
 }else {
mostCurrent._optwijzigen.setVisible(mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtartikelraadplegenc));
mostCurrent._optwijzigen.setText(BA.ObjectToCharSequence("Raadplegen"));
 };
mostCurrent._opttelling.setVisible(mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtartikelinkoopmuterenc));
mostCurrent._optretour.setVisible(mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtartikelinkoopmuterenc));
mostCurrent._optintern.setVisible(mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtinternbestellenartikelenc));
mostCurrent._optwinkelwagen.setVisible(mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtmuterenorderinvoerc));
// Called here so the quantity and remark controls start hidden, matching the checked _optwijzigen.
// The single-option cases above do not call it.
_zetopties();
 break; }
}
;
// _txtartikel is disabled for input; _refreshform fills in its text.
mostCurrent._moduisupport._enabletextbox(mostCurrent.activityBA,mostCurrent._txtartikel,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._usrtitle._settitle(BA.ObjectToString(mostCurrent._activity.getTitle()));
_refreshform();
return "";
}
/**
 * Every option's checked-change handler reruns _zetopties, so the quantity and remark controls
 * follow the current choice.
 */
public static String  _optintern_checkedchange(boolean _checked) throws Exception{
_zetopties();
return "";
}
public static String  _optretour_checkedchange(boolean _checked) throws Exception{
_zetopties();
return "";
}
public static String  _opttelling_checkedchange(boolean _checked) throws Exception{
_zetopties();
return "";
}
public static String  _optwijzigen_checkedchange(boolean _checked) throws Exception{
_zetopties();
return "";
}
public static String  _optwinkelwagen_checkedchange(boolean _checked) throws Exception{
_zetopties();
return "";
}
/**
 * Replaces the shared _artikel with a new, empty cartikel and resets _mode to 0.
 */
public static String  _process_globals() throws Exception{
_artikel = new melberix.hardeman.nl.cartikel();
_mode = 0;
return "";
}
/**
 * Joins code and description with one space, e.g. code "A12" and description "Bolt" give "A12
 * Bolt".
 */
public static String  _refreshform() throws Exception{
mostCurrent._txtartikel.setText(BA.ObjectToCharSequence(_artikel._code +" "+_artikel._omschrijving));
return "";
}
/**
 * Runs the sub at once up to its first Wait For and returns its wrapper. The caller's Wait For
 * then receives the Boolean passed to ReturnFromResumableSub.
 */
public static Common.ResumableSubWrapper  _saveformintern() throws Exception{
ResumableSub_SaveFormIntern rsub = new ResumableSub_SaveFormIntern(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SaveFormIntern extends BA.ResumableSub {
public ResumableSub_SaveFormIntern(melberix.hardeman.nl.frmpickitem parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmpickitem parent;
melberix.hardeman.nl.cvoorraadmutatie _voorraadmutatie = null;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_voorraadmutatie = new melberix.hardeman.nl.cvoorraadmutatie();
_voorraadmutatie._initialize(processBA);
// Starts from a copy of _laatstevoorraadmutatie, then overlays the _artikel fields, the remark,
// the value of _getservertimenow and _levertafdelingid.
_voorraadmutatie._copyfrom(parent.mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie);
_voorraadmutatie._artikelhardemanid = melberix.hardeman.nl.frmpickitem._artikel._id;
_voorraadmutatie._artikelcode = melberix.hardeman.nl.frmpickitem._artikel._code;
_voorraadmutatie._artikelomschrijving = melberix.hardeman.nl.frmpickitem._artikel._omschrijving;
_voorraadmutatie._opmerking = parent.mostCurrent._txtopmerking.getText();
_voorraadmutatie._voorraadmutatiedatum = parent.mostCurrent._moddate._getservertimenow(parent.mostCurrent.activityBA);
_voorraadmutatie._levertafdelingid = melberix.hardeman.nl.frmpickitem._artikel._levertafdelingid;
if (true) break;

case 1:
this.state = 6;
// With _optretour checked, the quantity is stored as positive; any other choice stores it negated.
// For example, text "3" gives 3.0 or -3.0.
if (parent.mostCurrent._optretour.getChecked()) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_voorraadmutatie._voorraadmutatiesoort = parent.mostCurrent._modmain._voorraadmutatiesoortbijboekenvoororderc;
_voorraadmutatie._aantal = (float) (Double.parseDouble(parent.mostCurrent._txtaantal.getText()));
if (true) break;

case 5:
this.state = 6;
_voorraadmutatie._voorraadmutatiesoort = parent.mostCurrent._modmain._voorraadmutatiesoortafboekenvoororderc;
_voorraadmutatie._aantal = (float) -(Double.parseDouble(parent.mostCurrent._txtaantal.getText()));
if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _voorraadmutatie._save());
this.state = 11;
return;
case 11:
this.state = 7;
_bready = (Boolean) result[0];
if (true) break;

case 7:
this.state = 10;
if (_bready) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// Only after a successful save are the new _id stored on _artikel and a line added to
// _laatstepicklist. That line's quantity is truncated to int, so -3.0 becomes -3.
melberix.hardeman.nl.frmpickitem._artikel._voorraadmutatieid = _voorraadmutatie._id;
parent.mostCurrent._modmain._gappmagazijn._laatstepicklist._addregel(melberix.hardeman.nl.frmpickitem._artikel,(int) (_voorraadmutatie._aantal),parent.mostCurrent._txtopmerking.getText());
if (true) break;

case 10:
this.state = -1;
// Returns _bready, which the waiting _executeitem machine reads as result[0].
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _bready);
return;

            }
        }
        
    }
}
/**
 * Same start-and-wrap pattern as _saveformintern.
 */
public static Common.ResumableSubWrapper  _saveformtelling() throws Exception{
ResumableSub_SaveFormTelling rsub = new ResumableSub_SaveFormTelling(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SaveFormTelling extends BA.ResumableSub {
public ResumableSub_SaveFormTelling(melberix.hardeman.nl.frmpickitem parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmpickitem parent;
melberix.hardeman.nl.cartikel _oartikel = null;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
_oartikel = new melberix.hardeman.nl.cartikel();
_oartikel._initialize(processBA);
// Works on a copy, so the shared _artikel is not given the count fields set below.
_oartikel._copyfromartikel(melberix.hardeman.nl.frmpickitem._artikel);
// Truncates the parsed quantity, e.g. "4.9" is saved as 4.
_oartikel._tellingaantal = (int) (Double.parseDouble(parent.mostCurrent._txtaantal.getText()));
_oartikel._tellingopmerking = parent.mostCurrent._txtopmerking.getText();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _oartikel._savetelling());
this.state = 1;
return;
case 1:
this.state = -1;
_bready = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _bready);
return;

            }
        }
        
    }
}
public static Common.ResumableSubWrapper  _saveformverkoop() throws Exception{
ResumableSub_SaveFormVerkoop rsub = new ResumableSub_SaveFormVerkoop(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SaveFormVerkoop extends BA.ResumableSub {
public ResumableSub_SaveFormVerkoop(melberix.hardeman.nl.frmpickitem parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmpickitem parent;
melberix.hardeman.nl.cverkoop _overkoop = null;
boolean _bnew = false;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_overkoop = new melberix.hardeman.nl.cverkoop();
_bnew = false;
_overkoop._initialize(melberix.hardeman.nl.frmpickitem.processBA);
// The cverkoop is built from _laatstepicklist plus the new line. _laatstepicklist itself changes
// only after a successful save.
_overkoop._copyfrompicklist(parent.mostCurrent._modmain._gappmagazijn._laatstepicklist);
_overkoop._addregel(melberix.hardeman.nl.frmpickitem._artikel,(int)(Double.parseDouble(parent.mostCurrent._txtaantal.getText())),parent.mostCurrent._txtopmerking.getText());
if (true) break;

case 1:
this.state = 6;
// An _id of 0 or less saves the whole cverkoop and marks it as new. Otherwise only the line for
// _artikel is saved.
if (_overkoop._id <=0L) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_bnew = true;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _overkoop._save());
this.state = 16;
return;
case 16:
this.state = 6;
_bready = (Boolean) result[0];
if (true) break;

case 5:
this.state = 6;
_bnew = false;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _overkoop._saveverkoopregel(melberix.hardeman.nl.frmpickitem._artikel));
this.state = 17;
return;
case 17:
this.state = 6;
_bready = (Boolean) result[0];
if (true) break;

case 6:
this.state = 15;
if (_bready) { 
this.state = 8;
}else {
this.state = 14;
}if (true) break;

case 8:
this.state = 9;
// The saved cverkoop, now carrying its id, is copied back into _laatstepicklist, so the toast
// below shows the resulting _ordernr.
parent.mostCurrent._modmain._gappmagazijn._laatstepicklist._copyfromverkoop(_overkoop);
if (true) break;

case 9:
this.state = 12;
if (_bnew) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Er is een order met nr. "+BA.NumberToString(parent.mostCurrent._modmain._gappmagazijn._laatstepicklist._ordernr)+" aangemaakt."),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 12:
this.state = 15;
if (true) break;

case 14:
this.state = 15;
// On failure, the _errorstring of the cverkoop is shown in the button bar.
parent.mostCurrent._usrbuttons._showstatus(_overkoop._errorstring);
if (true) break;

case 15:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _bready);
return;

            }
        }
        
    }
}
/**
 * Forwards the id of the pressed button, "OK" or "annuleer", into the _executeitem state machine.
 */
public static String  _usrbuttons_click() throws Exception{
_executeitem(mostCurrent._usrbuttons._selecteditem());
return "";
}
public static boolean  _validateform() throws Exception{
// Only in _scanmodeunknownitemc does the checked option rewrite the shared mode. Three options
// also set _voorraadmutatiesoort; _optwinkelwagen sets no _voorraadmutatiesoort, and _optwijzigen
// clears the mode.
if ((mostCurrent._modmain._gappmagazijn._artikelselectiemode).equals(mostCurrent._modmain._scanmodeunknownitemc)) { 
if (mostCurrent._opttelling.getChecked()) { 
mostCurrent._modmain._gappmagazijn._artikelselectiemode = mostCurrent._modmain._scanmodetellingc;
mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._voorraadmutatiesoort = mostCurrent._modmain._voorraadmutatiesoorttellingc;
 }else if(mostCurrent._optretour.getChecked()) { 
mostCurrent._modmain._gappmagazijn._artikelselectiemode = mostCurrent._modmain._scanmoderetourc;
mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._voorraadmutatiesoort = mostCurrent._modmain._voorraadmutatiesoortbijboekenvoororderc;
 }else if(mostCurrent._optintern.getChecked()) { 
mostCurrent._modmain._gappmagazijn._artikelselectiemode = mostCurrent._modmain._scanmodeinternebestellingc;
mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._voorraadmutatiesoort = mostCurrent._modmain._voorraadmutatiesoortafboekenvoororderc;
 }else if(mostCurrent._optwinkelwagen.getChecked()) { 
mostCurrent._modmain._gappmagazijn._artikelselectiemode = mostCurrent._modmain._scanmodeverkoopc;
 }else if(mostCurrent._optwijzigen.getChecked()) { 
mostCurrent._modmain._gappmagazijn._artikelselectiemode = "";
 }else {
// With no option checked, a status message is shown and validation fails.
mostCurrent._usrbuttons._showstatus("Waarvoor scannen?");
return anywheresoftware.b4a.keywords.Common.False;
 };
 };
// A quantity is required for every option except _optwijzigen. Only empty text is rejected here;
// text that is not a number makes Double.parseDouble below throw NumberFormatException.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._optwijzigen.getChecked())) { 
if ((mostCurrent._txtaantal.getText()).equals("")) { 
mostCurrent._usrbuttons._showstatus("Vul aantal in");
return anywheresoftware.b4a.keywords.Common.False;
 };
// Copies the _artikel fields, remark and quantity into the shared _laatstevoorraadmutatie, which
// _saveformintern later copies from.
mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._artikelhardemanid = _artikel._id;
mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._artikelcode = _artikel._code;
mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._artikelomschrijving = _artikel._omschrijving;
mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._opmerking = mostCurrent._txtopmerking.getText();
mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._aantal = (float) (Double.parseDouble(mostCurrent._txtaantal.getText()));
mostCurrent._modmain._gappmagazijn._laatstevoorraadmutatie._levertafdelingid = _artikel._levertafdelingid;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Hides the quantity and remark labels and fields whenever _optwijzigen is checked, and shows them
 * otherwise.
 */
public static String  _zetopties() throws Exception{
mostCurrent._lblaantal.setVisible(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._optwijzigen.getChecked()));
mostCurrent._txtaantal.setVisible(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._optwijzigen.getChecked()));
mostCurrent._txtopmerking.setVisible(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._optwijzigen.getChecked()));
mostCurrent._lblopmerking.setVisible(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._optwijzigen.getChecked()));
return "";
}
/**
 * Has an empty body. Its name matches the complete event that every Wait For in this file uses.
 */
public static void  _complete(boolean _bready) throws Exception{
}
}
