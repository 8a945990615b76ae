/*
 * Builds a trade order: the user picks a customer through frmzoekklanten, adds articles through
 * frmzoekartikelen and frmpickitem, chooses pickup or delivery and a desired date, then saves. The
 * order header and lines live in the shared modmain._gappmagazijn._laatstepicklist, which the
 * other screens also fill. _bewaarkop copies the form into it on pause and before a save, and
 * _refreshform shows it again on resume. Saving chains two resumable subs: ExecuteItem waits for
 * SaveForm, which waits for cverkoop._save, and a successful save opens the order in frmpicklist.
 * The activity plumbing forwards Android callbacks to processBA and raises globals,
 * activity_create and activity_resume only after the first layout pass.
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

/**
 * The Android callbacks forward to processBA hooks or raise the event subs below by their
 * lowercase names.
 */
public class frmverkoop extends Activity implements B4AActivity{
	/**
	 * The static subs reach every view through this field; it is null while no instance is
	 * current.
	 */
	public static frmverkoop mostCurrent;
	/**
	 * Stops further WaitForLayout polls once the first layout has been seen.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as firsttime to _activity_create and cleared after the first create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by all instances; it is built by the first onCreate of the process.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * A paused, non-finishing instance kept so the next onCreate can finish it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause raises the event but keeps the activity current.
     */
    public static boolean dontPause;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

@Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is created once per process and kept. Later instances reuse it and finish an
		// older instance that is still alive.
		if (processBA == null) {
			// The process-level BA has no layout; the per-activity BA is built in
			// afterFirstLayout.
			processBA = new BA(this.getApplicationContext(), null, null, "melberix.hardeman.nl", "melberix.hardeman.nl.frmverkoop");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmverkoop).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout clears it, once the layout and activityBA exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must run before setContentView, or Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // Cleared so nothing points at an older instance's activityBA until afterFirstLayout sets
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The runnable reads the static mostCurrent, so a newer instance takes over the polling.
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to StarterHelper. The 5 ms poll starts here only when that call returns
        // true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // Width stays 0 until the first layout pass, so this polls every 5 ms. After that the
            // params are pinned to the measured size.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			// This runs on the handler that posted the poll.
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced mostCurrent during the wait. In that case this one
        // does nothing.
        if (this != mostCurrent)
			return;
		// The per-activity BA that the subs below pass as mostCurrent.activityBA.
		activityBA = new BA(this, layout, processBA, "melberix.hardeman.nl", "melberix.hardeman.nl.frmverkoop");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        // _activity becomes non-null here; onPause returns early until then.
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melberix.hardeman.nl.frmverkoop", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Runs on every create and turns any failure into a RuntimeException.
        initializeProcessGlobals();		
        // globals creates the view wrappers that LoadLayout in activity_create fills, so it must
        // run first.
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmverkoop) Create " + (isFirst ? "(first time)" : "") + " **");
        // The flag reaches _activity_create as _firsttime; that sub ignores it.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// After the first create in this process, later creates report firsttime as false.
		isFirst = false;
		// activity_create may have led to another instance becoming current. The resume steps are
		// then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmverkoop) Resume **");
        // Raises _activity_resume, which refreshes the form from the shared picklist.
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is called by reflection so the menu is
        // rebuilt after create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
	}
	/**
	 * Items are kept in the order added and shown in that order.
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
            if (processBA.subExists("activity_actionbarhomeclick")) {
	            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	            		getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A true hook result replaces the default menu building.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false means no menu is shown when no items were added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				java.lang.reflect.Method m = android.view.MenuItem.class.getMethod("setShowAsAction", int.class);
				// The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
				m.invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lowercased with BA.cul, and "_click" is appended when raised.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        // The home button press becomes the activity_actionbarhomeclick event.
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook result is ignored and true is returned so the menu is shown.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Other screens pass this class to StartActivity to open the order form.
     */
    public static Class<?> getObject() {
		return frmverkoop.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true hook result consumes the key.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Looked up on the first key and cached for this instance.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, back is consumed at once and the keypress event runs later from
			// the handler. Its result can then only finish the activity, not fall back to default
			// handling.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				// The event runs later on the handler; only a false result then finishes the
				// activity.
				BA.handler.post(hk);
				return true;
			}
			else {
				// For other keys, or before API 18, the event runs at once.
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the event consumed the key. False on back finishes the
			// activity, and other keys go to default handling.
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
			// Null or true consumes the key; false falls back to default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the new intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout, so a pause during the layout wait raises no
        // event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// An open message box is dismissed before activity_pause, which saves the header through
		// _bewaarkop.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frmverkoop) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmverkoop) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause the pause event is raised, but the activity stays current and unpaused.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept weakly so the next onCreate can finish this instance. A finishing instance is not
        // kept.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Any instance's destroy clears the reference.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Resume goes through ResumeMessage, so _refreshform runs only for the still-current
        // instance.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised directly, so it runs after onResume returns.
        	// ResumeMessage drops it if another instance became current meanwhile.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            frmverkoop mc = mostCurrent;
			// The message is dropped when the instance it was posted for is no longer current.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmverkoop) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // processBA receives the full result. The hook gets only the two codes, not the data
         // intent.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises _globals, which creates the view wrappers for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // grantResults[i] belongs to permissions[i]; one event is raised per pair.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // 0 is PackageManager.PERMISSION_GRANTED, and any other value is reported as false.
            // One event is raised per permission.
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The four-button bar; its ids are the strings _executeitem switches on.
 */
public melberix.hardeman.nl.ubuttons _usrbuttons = null;
public melberix.hardeman.nl.utitlebar _usrtitle = null;
/**
 * Shows the chosen customer as "name (code)" and is disabled, so it is filled only from
 * laatsteklant.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _txtklant = null;
/**
 * Pickup and delivery; _bewaarkop maps them to typelevering, and checking neither makes
 * _validateform fail.
 */
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _optafhalen = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _optbezorgen = null;
/**
 * The date is held as label text; a tap opens the picker, and _modsupport._controltodate turns the
 * text back into a date.
 */
public anywheresoftware.b4a.objects.LabelWrapper _txtdatum = null;
/**
 * One row per order line, rebuilt by _refreshform.
 */
public anywheresoftware.b4a.objects.ListViewWrapper _lvregels = null;
/**
 * Module and screen references that are never assigned here; they only qualify accesses such as
 * mostCurrent._modmain._gappmagazijn.
 */
public melberix.hardeman.nl.main _main = null;
public melberix.hardeman.nl.frmartikel _frmartikel = null;
public melberix.hardeman.nl.frmartikelmonteurbestellen _frmartikelmonteurbestellen = null;
public melberix.hardeman.nl.frmbarcode _frmbarcode = null;
public melberix.hardeman.nl.frmfileviewer _frmfileviewer = null;
public melberix.hardeman.nl.frmfotoview _frmfotoview = null;
public melberix.hardeman.nl.frmhelp _frmhelp = null;
public melberix.hardeman.nl.frminstellingen _frminstellingen = null;
public melberix.hardeman.nl.frminternebestelling _frminternebestelling = null;
public melberix.hardeman.nl.frmpickitem _frmpickitem = null;
public melberix.hardeman.nl.frmpicklist _frmpicklist = null;
public melberix.hardeman.nl.frmregistreer _frmregistreer = null;
public melberix.hardeman.nl.frmscanartikelen _frmscanartikelen = null;
public melberix.hardeman.nl.frmscanbarcode _frmscanbarcode = null;
public melberix.hardeman.nl.frmscantekst _frmscantekst = null;
public melberix.hardeman.nl.frmstapelafmelden _frmstapelafmelden = null;
public melberix.hardeman.nl.frmtransportaanmelden _frmtransportaanmelden = null;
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
 * Runs main's initializeProcessGlobals by reflection. Any failure there becomes a
 * RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

/**
 * _firsttime is ignored, so every create starts a new order.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout binds the wrappers that _globals created.
mostCurrent._activity.LoadLayout("frmVerkoop",mostCurrent.activityBA);
_initialisecontrols();
// Only frmpickitem comes here in the sale selection mode, with the new line last in laatstepicklist,
// which may also hold the cart. The new trade order gets just that line; from the menu it starts empty.
melberix.hardeman.nl.cartikel _oregel = null;
if ((mostCurrent._modmain._gappmagazijn._artikelselectiemode).equals(mostCurrent._modmain._scanmodeverkoopc)) { 
// Regels holding [A, B, C] give _oregel = C; after _nieuweverkoop clears the picklist, only C is
// added back.
_oregel = (melberix.hardeman.nl.cartikel)(mostCurrent._modmain._gappmagazijn._laatstepicklist._regels.Get((int) (mostCurrent._modmain._gappmagazijn._laatstepicklist._regels.getSize()-1)));};
// This also sets the selection mode to sale, so the next article picked from here counts as a sale
// line.
_nieuweverkoop();
if (_oregel != null) { 
mostCurrent._modmain._gappmagazijn._laatstepicklist._regels.Add((Object)(_oregel));};
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Saving on pause keeps the choices made when the user leaves for the customer or article search.
_bewaarkop();
return "";
}
public static String  _activity_resume() throws Exception{
// Back from frmzoekklanten (laatsteklant) or frmpickitem (a new line): an earlier message is done.
mostCurrent._usrbuttons._showstatus("");
// Redraws the customer, delivery type, date and lines from the shared picklist.
_refreshform();
return "";
}
public static String  _bewaarkop() throws Exception{
// The header is kept in laatstepicklist while the customer and the articles are searched;
// cverkoop._copyfrompicklist reads it from there.
mostCurrent._modmain._gappmagazijn._laatstepicklist._klantcode = mostCurrent._modmain._gappmagazijn._laatsteklant._klantcode;
mostCurrent._modmain._gappmagazijn._laatstepicklist._klantnaam = mostCurrent._modmain._gappmagazijn._laatsteklant._naam;
// The orderer (besteller) is set to the customer name as well.
mostCurrent._modmain._gappmagazijn._laatstepicklist._besteller = mostCurrent._modmain._gappmagazijn._laatsteklant._naam;
// Pickup is checked before delivery, and with neither checked the type becomes onbepaald.
if (mostCurrent._optafhalen.getChecked()) { 
mostCurrent._modmain._gappmagazijn._laatstepicklist._typelevering = mostCurrent._modhardeman._typeleveringafhalenklantc;
 }else if(mostCurrent._optbezorgen.getChecked()) { 
mostCurrent._modmain._gappmagazijn._laatstepicklist._typelevering = mostCurrent._modhardeman._typeleveringbezorgenklantc;
 }else {
mostCurrent._modmain._gappmagazijn._laatstepicklist._typelevering = mostCurrent._modhardeman._typeleveringonbepaaldc;
 };
// The label text is turned back into a date value.
mostCurrent._modmain._gappmagazijn._laatstepicklist._datumgewenst = mostCurrent._modsupport._controltodate(mostCurrent.activityBA,mostCurrent._txtdatum.getText());
return "";
}
public static void  _executeitem(String _xid) throws Exception{
// parent is null; the parent.mostCurrent and parent._validateform calls resolve because both
// members are static.
ResumableSub_ExecuteItem rsub = new ResumableSub_ExecuteItem(null,_xid);
rsub.resume(processBA, null);
}
public static class ResumableSub_ExecuteItem extends BA.ResumableSub {
public ResumableSub_ExecuteItem(melberix.hardeman.nl.frmverkoop parent,String _xid) {
this.parent = parent;
this._xid = _xid;
}
melberix.hardeman.nl.frmverkoop parent;
String _xid;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 14;
// "klant" goes to state 2, "zoek art." to 3, "opslaan" to 4 and "annuleer" to 12; an unknown id
// gives -1, stays at state 14 and ends.
switch (BA.switchObjectToInt(_xid,"klant","zoek art.","opslaan","annuleer")) {
case 0: {
this.state = 2;
if (true) break;
}
case 1: {
this.state = 3;
if (true) break;
}
case 2: {
this.state = 4;
if (true) break;
}
case 3: {
this.state = 12;
if (true) break;
}
}
if (true) break;

case 2:
this.state = 14;
// frmzoekklanten puts the tapped customer in laatsteklant and closes.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._frmzoekklanten.getObject()));
if (true) break;

case 3:
this.state = 14;
// frmpickitem adds the chosen article to laatstepicklist and comes back here.
parent.mostCurrent._modmain._gappmagazijn._artikelselectiemode = parent.mostCurrent._modmain._scanmodeverkoopc;
// frmzoekartikelen is opened in select mode, so a choice leads on to frmpickitem rather than to a
// plain article view.
parent.mostCurrent._frmzoekartikelen._mode = parent.mostCurrent._modmain._schermmodezoekartikelenselectc;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._frmzoekartikelen.getObject()));
if (true) break;

case 4:
this.state = 14;
// When validation fails, state stays 14 and the sub ends with the message _validateform showed.
if (parent._validateform()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// The buttons are disabled during the save so a second tap cannot start another one; they are
// re-enabled whatever the result.
parent.mostCurrent._usrbuttons._setenabled(anywheresoftware.b4a.keywords.Common.False);
// _saveform runs SaveForm until its own wait and returns its wrapper; when SaveForm finishes, this
// sub resumes at state 15 with the success flag in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._saveform());
this.state = 15;
return;
case 15:
this.state = 7;
_bready = (Boolean) result[0];
parent.mostCurrent._usrbuttons._setenabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 7:
this.state = 14;
// On failure the form stays open with the error that SaveForm put in the status line.
if (_bready) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 14;
// As frmpickitem does after a sale line: the order opens as picklist in sale mode.
parent.mostCurrent._activity.Finish();
parent.mostCurrent._frmpicklist._mode = parent.mostCurrent._modmain._schermmodepicklistverkoopc;
// The picklist opens with the cart flag set.
parent.mostCurrent._frmpicklist._winkelwagen = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._frmpicklist.getObject()));
if (true) break;

case 12:
this.state = 14;
// The selection mode is cleared on cancel, so a later article pick is not treated as a sale line.
parent.mostCurrent._modmain._gappmagazijn._artikelselectiemode = "";
parent.mostCurrent._activity.Finish();
if (true) break;

case 14:
this.state = -1;
if (true) break;

            }
        }
        
    }
}
public static String  _globals() throws Exception{
// Fresh wrappers are made on every create; LoadLayout binds them to the views of frmVerkoop.
mostCurrent._usrbuttons = new melberix.hardeman.nl.ubuttons();
mostCurrent._usrtitle = new melberix.hardeman.nl.utitlebar();
mostCurrent._txtklant = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._optafhalen = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._optbezorgen = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._txtdatum = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lvregels = new anywheresoftware.b4a.objects.ListViewWrapper();
return "";
}
public static String  _initialisecontrols() throws Exception{
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Handelsorder"));
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))));
mostCurrent._usrbuttons._initialiseer(anywheresoftware.b4a.keywords.Common.True);
// Each button gets 23% of the screen width, so the four buttons take 92% together.
mostCurrent._usrbuttons._buttonbreedte = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23),mostCurrent.activityBA);
// These ids must match the strings ExecuteItem switches on.
mostCurrent._usrbuttons._addbutton("klant","klant");
mostCurrent._usrbuttons._addbutton("zoek art.","zoek art.");
mostCurrent._usrbuttons._addbutton("opslaan","opslaan");
mostCurrent._usrbuttons._addbutton("annuleer","annuleer");
// Only the article search button gets an icon, "nieuw".
mostCurrent._usrbuttons._geeficoon("zoek art.","nieuw");
// The date label is tagged with the date control type.
mostCurrent._txtdatum.setTag((Object)(mostCurrent._modsupport._controltypedatumc));
// The customer box is disabled; the customer can be changed only through the "klant" button.
mostCurrent._moduisupport._enabletextbox(mostCurrent.activityBA,mostCurrent._txtklant,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._usrtitle._settitle(BA.ObjectToString(mostCurrent._activity.getTitle()));
return "";
}
public static String  _nieuweverkoop() throws Exception{
// _clear keeps the sale id and the customer, so those are reset here as well.
mostCurrent._modmain._gappmagazijn._laatstepicklist._clear();
// A sale id of 0 marks the order as not yet saved.
mostCurrent._modmain._gappmagazijn._laatstepicklist._verkoopid = (long) (0);
mostCurrent._modmain._gappmagazijn._laatstepicklist._klantcode = "";
mostCurrent._modmain._gappmagazijn._laatstepicklist._klantnaam = "";
mostCurrent._modmain._gappmagazijn._laatstepicklist._besteller = "";
// Sale mode is set here too, so an order started from the menu also treats picked articles as sale
// lines.
mostCurrent._modmain._gappmagazijn._artikelselectiemode = mostCurrent._modmain._scanmodeverkoopc;
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _refreshform() throws Exception{
melberix.hardeman.nl.cartikel _oartikel = null;
String _sregel = "";
// An empty customer code clears the box; otherwise naam N with code 1001 shows as "N (1001)".
if ((mostCurrent._modmain._gappmagazijn._laatsteklant._klantcode).equals("")) { 
mostCurrent._txtklant.setText(BA.ObjectToCharSequence(""));
 }else {
mostCurrent._txtklant.setText(BA.ObjectToCharSequence(mostCurrent._modmain._gappmagazijn._laatsteklant._naam+" ("+mostCurrent._modmain._gappmagazijn._laatsteklant._klantcode+")"));
 };
// Pickup shows for "via monteur" too, as frmpicklist shows it.
mostCurrent._optafhalen.setChecked(mostCurrent._modmain._gappmagazijn._laatstepicklist._typelevering==mostCurrent._modhardeman._typeleveringafhalenklantc || mostCurrent._modmain._gappmagazijn._laatstepicklist._typelevering==mostCurrent._modhardeman._typeleveringviamonteurc);
// Delivery is checked only for bezorgenklant; any other type leaves it unchecked.
mostCurrent._optbezorgen.setChecked(mostCurrent._modmain._gappmagazijn._laatstepicklist._typelevering==mostCurrent._modhardeman._typeleveringbezorgenklantc);
// The stored desired date is written back to the label as text.
mostCurrent._txtdatum.setText(BA.ObjectToCharSequence(mostCurrent._moddate._formatdatummeteeuw(mostCurrent.activityBA,mostCurrent._modmain._gappmagazijn._laatstepicklist._datumgewenst)));
// The list is cleared first so lines are not shown twice after repeated resumes.
mostCurrent._lvregels.Clear();
{
final anywheresoftware.b4a.BA.IterableList group1 = mostCurrent._modmain._gappmagazijn._laatstepicklist._regels;
final int groupLen1 = group1.getSize();
int index1 = 0;
for (; index1 < groupLen1;index1++){
_oartikel = (melberix.hardeman.nl.cartikel)(group1.Get(index1));
// With aantal 3 and no opmerking the second row reads "3 x"; with opmerking "kort" it reads "3 x,
// kort".
_sregel = BA.NumberToString(_oartikel._aantal)+" x";
if ((_oartikel._opmerking).equals("") == false) { 
_sregel = _sregel+", "+_oartikel._opmerking;};
// The first row joins the article code and description with a space.
mostCurrent._lvregels.AddTwoLines(BA.ObjectToCharSequence(_oartikel._code+" "+_oartikel._omschrijving),BA.ObjectToCharSequence(_sregel));
 }
};
return "";
}
/**
 * The sub runs synchronously until cverkoop._save is awaited; the returned wrapper is what
 * ExecuteItem waits on.
 */
public static Common.ResumableSubWrapper  _saveform() throws Exception{
ResumableSub_SaveForm rsub = new ResumableSub_SaveForm(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SaveForm extends BA.ResumableSub {
public ResumableSub_SaveForm(melberix.hardeman.nl.frmverkoop parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmverkoop parent;
melberix.hardeman.nl.cverkoop _overkoop = null;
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
// The form is first copied into the picklist, so the order is built from what is on screen now.
parent._bewaarkop();
_overkoop = new melberix.hardeman.nl.cverkoop();
_overkoop._initialize(processBA);
// The cverkoop object takes its header and lines from the shared picklist.
_overkoop._copyfrompicklist(parent.mostCurrent._modmain._gappmagazijn._laatstepicklist);
// The status line shows progress until the save ends.
parent.mostCurrent._usrbuttons._showstatus("bezig met opslaan...");
// Saves the order (verkoop) and then each of its lines (verkoopregel).
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _overkoop._save());
this.state = 7;
return;
case 7:
this.state = 1;
// result[0] is the success flag that cverkoop._save returned.
_bready = (Boolean) result[0];
if (true) break;

case 1:
this.state = 6;
// Success goes to state 3 and failure to state 5; both then reach state 6, which returns the flag.
if (_bready) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// Copying back must come before the toast, which reads the order number from laatstepicklist.
parent.mostCurrent._modmain._gappmagazijn._laatstepicklist._copyfromverkoop(_overkoop);
parent.mostCurrent._usrbuttons._showstatus("");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Er is een order met nr. "+BA.NumberToString(parent.mostCurrent._modmain._gappmagazijn._laatstepicklist._ordernr)+" aangemaakt."),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 5:
this.state = 6;
// A failed save shows cverkoop's error text in the status line.
parent.mostCurrent._usrbuttons._showstatus(_overkoop._errorstring);
if (true) break;

case 6:
this.state = -1;
// The flag goes back to ExecuteItem, which opens the picklist only when it is true.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _bready);
return;

            }
        }
        
    }
}
public static String  _txtdatum_click() throws Exception{
// The label gets the text of the picked date, and _bewaarkop later parses it back.
mostCurrent._txtdatum.setText(BA.ObjectToCharSequence(mostCurrent._moduisupport._selecteerdatum(mostCurrent.activityBA)));
return "";
}
public static String  _usrbuttons_click() throws Exception{
_executeitem(mostCurrent._usrbuttons._selecteditem());
return "";
}
public static boolean  _validateform() throws Exception{
// The checks run in order (customer, then delivery type, then date); the first failure shows its
// message and returns false.
if ((mostCurrent._modmain._gappmagazijn._laatsteklant._klantcode).equals("")) { 
mostCurrent._usrbuttons._showstatus("Kies eerst een klant");
return anywheresoftware.b4a.keywords.Common.False;
 };
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._optafhalen.getChecked()) && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._optbezorgen.getChecked())) { 
mostCurrent._usrbuttons._showstatus("U dient Vervoer (afhalen of bezorgen) aan te geven.");
return anywheresoftware.b4a.keywords.Common.False;
 };
// The label text is converted to a date and tested with _isniets, so an empty or unreadable date
// fails.
if (mostCurrent._modsupport._isniets(mostCurrent.activityBA,(Object)(mostCurrent._modsupport._controltodate(mostCurrent.activityBA,mostCurrent._txtdatum.getText())))) { 
mostCurrent._usrbuttons._showstatus("U dient de gewenst datum aan te geven.");
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * This empty sub carries the name of the "complete" event that the WaitFor calls above wait on.
 */
public static void  _complete(boolean _bready) throws Exception{
}
}
