/*
 * Runs an Android screen that lists internal orders and lets the user open, edit or remove them.
 * Android lifecycle callbacks forward into a process-wide BA object, which raises the event
 * methods further down (activity_create, activity_resume, clicks) by name. On creation the layout
 * and buttons are set up and the search coroutine _zoeken is awaited. It fetches orders through a
 * cobjecten request, either by order number or by date in batches, and turns each order into a
 * list panel through _additem and one of two item builders. Static fields shared by these methods
 * hold the screen mode, whether the next search appends, whether the first search finished, and
 * the orders already loaded. Taps on rows, buttons and photos read the order back from view tags
 * and start other activities or file downloads.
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
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example3.customlistview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Only one live instance is kept: onCreate finishes an older one still held in previousOne, and
 * the static event methods work through mostCurrent instead of this.
 */
public class frmzoekinternebestellingen extends Activity implements B4AActivity{
	/**
	 * Instance the static event methods act on. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set. Posted runnables compare against it, so late callbacks for
	 * a replaced instance do nothing.
	 */
	public static frmzoekinternebestellingen mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout, and reset to false in every onCreate so
	 * each new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed on as the
	 * first-time flag and shown in the create log line.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created only by the first onCreate of the process and reused by later instances, so event
	 * lookups and the paused state carry across recreation.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; a later onCreate finishes
     * it if it is still alive and is not the new instance. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the BA paused nor clears
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * False until the first search in activity_create completes. Activity_Resume reloads only when
     * it is true, so the resume raised right after create does not start a second search.
     */
    public static boolean _mbcreated = false;
        /**
         * Cached answer to whether activity_keypress exists; null means it has not been looked up
         * yet.
         */
        private Boolean onKeyDownHandler = null;
		private Boolean onKeyUpHandler= null;
public Common __c = null;
/**
 * Screen mode compared against modmain constants to choose the edit target, the extra artikelen
 * button and what the row buttons carry as tag. _process_globals resets it to 0.
 */
public static int _mode = 0;
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public melberix.hardeman.nl.ubuttons _usrbuttons = null;
public melberix.hardeman.nl.ubuttons _usrbuttonszoeken = null;
public b4a.example3.customlistview _customlistview1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtordernr = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblordernroms = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbloverig = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldatum = null;
/**
 * Orders already shown. Their child counts give NrRetrieved when more are fetched, and each
 * finished search appends its batch here.
 */
public melberix.hardeman.nl.cobjecten _mobjecten = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblzoekdatum = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblzoekdatumoms = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblartikel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvoororder = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbesteller = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblaantal = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdwijzig = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdremovezetwerk = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdwis = null;
/**
 * When true the next _zoeken asks for the batch after the rows already loaded and appends it; when
 * false it clears the list and starts from zero.
 */
public static boolean _mbzoekmeer = false;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview4 = null;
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
		// Set first so the layout poller and all callbacks see this instance.
		mostCurrent = this;
		// The BA exists once per process. Later creations reuse it and only have to finish a stale
		// instance.
		if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "melberix.hardeman.nl", "melberix.hardeman.nl.frmzoekinternebestellingen");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmzoekinternebestellingen).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout sets it back to false after raising activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Window features must be requested before setContentView, which follows a few lines
        	// below.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		// Cleared here and set again in afterFirstLayout once the new activity BA exists.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The layout poller is posted only when startFromActivity returns true; the 5 ms delay
		// gives the root view time to be measured.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
	        BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then copies its measured size
	 * into the layout params and calls afterFirstLayout exactly once per creation.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// An instance paused or replaced while waiting has cleared or changed mostCurrent, and
			// polling stops.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured pixel size is fixed in the params before any layout file is loaded into
			// the root view.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs after the first measurement: builds the activity BA and wrapper, runs the process and
	 * activity globals, raises activity_create and then activity_resume. The order matters,
	 * because _globals must create fresh view wrappers before LoadLayout in activity_create fills
	 * them.
	 */
	private void afterFirstLayout() {
        // An instance replaced while waiting for layout does nothing.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "melberix.hardeman.nl", "melberix.hardeman.nl.frmzoekinternebestellingen");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids are numbered again from zero for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: the shell is told SHELL on the first creation and CREATE with the
        // objects it needs, and the wrapper is then rebound.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			processBA.raiseEvent2(null, true, "CREATE", true, "melberix.hardeman.nl.frmzoekinternebestellingen", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first; initializeProcessGlobals reaches them through the package's
        // main class.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmzoekinternebestellingen) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If onPause ran during activity_create and cleared mostCurrent, the resume step is
		// skipped here and onResume posts it later.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmzoekinternebestellingen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection and only on API 11 or later, so the
        // menu is rebuilt from any items added during create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects items before the menu exists; onCreateOptionsMenu later turns them into real menu
	 * entries.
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
            // The action-bar home button is enabled by reflection, and only when an
            // activity_actionbarhomeclick handler exists.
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
                    // Items flagged addToBar are asked to show in the action bar; this too goes
                    // through reflection.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each entry raises <eventName>_click, with the event name lowercased using BA.cul.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // An item with this id raises activity_actionbarhomeclick and is consumed; all other items get
    // the default handling.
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
    // The hook may change the menu, but the method always returns true so the menu is shown.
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
       // Focus changes are forwarded only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item's title is passed as the sender of the click event.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class for calls that need this activity as a target, as in _openpdf's job setup.
     */
    public static Class<?> getObject() {
		return frmzoekinternebestellingen.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before any keypress handler is consulted.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;        
            if (onKeyDownHandler == null)
        		onKeyDownHandler = processBA.subExists("activity_keypress");
			if (onKeyDownHandler) {
				// On API 18 or later Back is handled on a posted runnable and reported as consumed
				// at once. The handler's answer arrives later, and a false answer still finishes
				// the activity through runDirectly.
				if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
					HandleKeyDelayed hk = new HandleKeyDelayed();hk.kc = keyCode;
					BA.handler.post(hk);
					return true;
				}
				else {
					// Other keys are handled synchronously, and the handler's answer decides
					// whether the key is consumed.
					if (new HandleKeyDelayed().runDirectly(keyCode))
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
		 * A null or true result from activity_keypress consumes the key. A false result passes
		 * other keys to the default handling, but for Back it finishes the activity directly.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
	    // Mirrors onKeyDown: a hook first, then a cached lookup of activity_keyup, whose null or
	    // true result consumes the key.
	    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
		    return true;
		if (onKeyUpHandler == null)
			onKeyUpHandler = processBA.subExists("activity_keyup");
		if (onKeyUpHandler) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stored so getIntent returns the latest intent afterwards.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is done before afterFirstLayout has built the wrapper, or for an instance that
        // is no longer current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frmzoekinternebestellingen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmzoekinternebestellingen) Pause event (activity is not paused). **");
        // activity_pause receives whether the activity is finishing, as the userclosed flag.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent makes posted resume messages and the layout poller ignore this
        // instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is remembered, so a new onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropped so that a later onCreate has nothing to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Resume is posted to run after the current message; ResumeMessage checks again that this
        // instance is still current.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Raises activity_resume after the current message, but only if the instance it was posted
      * for is still mostCurrent; otherwise it does nothing.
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
            BA.LogInfo("** Activity (frmzoekinternebestellingen) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The BA receives the full result; the hook receives only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raising "globals" runs _globals on the current instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission is raised as its own activity_permissionresult event with a granted
        // flag; a grant result of 0 is PackageManager.PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Calls initializeProcessGlobals on <package>.main by reflection. Any failure, including a missing
 * class or method, is rethrown unchecked and stops the creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Starts the resume logic as a resumable sub; this call returns as soon as the sub reaches its
 * first wait.
 */
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * State machine. Each resume call runs cases until it must wait for _zoeken and then returns;
 * resume runs again with the search result when "complete" arrives. Only in the monteurs mode, and
 * only after the first search has finished, does a changed flag from frmartikelmonteurbestellen
 * trigger a full reload.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(melberix.hardeman.nl.frmzoekinternebestellingen parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmzoekinternebestellingen parent;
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
this.state = 8;
if (_mode==mostCurrent._modmain._schermmodezoekbestellingenmonteursc) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
if (mostCurrent._frmartikelmonteurbestellen._changed && _mbcreated) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// The flag is reset before the reload so a later resume does not reload again for the same change.
mostCurrent._frmartikelmonteurbestellen._changed = anywheresoftware.b4a.keywords.Common.False;
// everything is fetched again, not only the next batch
_mbzoekmeer = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _zoeken());
this.state = 9;
return;
case 9:
this.state = 7;
_bready = (Boolean) result[0];
if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Starts creation as a resumable sub, because the first search has to be awaited.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Loads the screen layout, sets up the controls, then waits for the first search. _mbcreated is
 * false during the wait and becomes true when the search completes, whatever its result.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(melberix.hardeman.nl.frmzoekinternebestellingen parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
melberix.hardeman.nl.frmzoekinternebestellingen parent;
boolean _firsttime;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = -1;
_mbcreated = anywheresoftware.b4a.keywords.Common.False;
// After this call the activity's view fields refer to the views of this layout, which
// _initialisecontrols then configures.
mostCurrent._activity.LoadLayout("frmZoekInterneBestellingen",mostCurrent.activityBA);
_initialisecontrols();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _zoeken());
this.state = 2;
return;
case 2:
this.state = -1;
_bready = (Boolean) result[0];
_mbcreated = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

            }
        }
    }
}
/**
 * Builds one list panel for an order with article lines: header labels from the order, then one
 * row per child line with description, quantity and a wijzig or toon button. On any exception it
 * logs the message and returns an uninitialized wrapper, which _additem skips.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper  _createlistitem(melberix.hardeman.nl.cobject _oobject,int _ibreedte,int _itop) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _oitem = null;
anywheresoftware.b4a.objects.LabelWrapper _olbl = null;
anywheresoftware.b4a.objects.LabelWrapper _olblaantal = null;
int _ihoogte = 0;
float _ifontsize = 0f;
String _soverig = "";
cobject _oprop = null;
anywheresoftware.b4a.objects.ButtonWrapper _obutton = null;
int _i = 0;
float _iaantal = 0f;
try {
_oitem = new anywheresoftware.b4a.objects.B4XViewWrapper();
// _itop is used as the panel height: SetLayoutAnimated gets left 0, top 0, width _ibreedte and
// height _itop.
_oitem = _xui.CreatePanel(processBA,"");
_oitem.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_ibreedte,_itop);
_oitem.setColor(mostCurrent._moduisupport._kleurdisabledc);
// After LoadLayout the activity's label and button fields refer to the views in this new panel.
// All following setText calls fill this item, and the fields keep pointing at the last item built.
_oitem.LoadLayout("lvInterneBestelItem",mostCurrent.activityBA);
// The order is kept on the panel so the wijzig click in the alles mode can read it from the
// button's parent.
_oitem.setTag((Object)(_oobject));
if (_oobject._propexists("voororder")) { 
mostCurrent._lblvoororder.setText(BA.ObjectToCharSequence(_oobject._getprop("voororder")._waarde));
// Only order numbers of 9 or more characters are shrunk. The result is capped at the besteller
// label's size, so the order number is never larger than its neighbour.
if (mostCurrent._lblvoororder.getText().length()>=9) { 
// The size before shrinking is remembered to detect whether sizefonttofit changed it.
_ifontsize = mostCurrent._lblvoororder.getTextSize();
mostCurrent._sizetofit._sizefonttofit(mostCurrent.activityBA,mostCurrent._lblvoororder,mostCurrent._lblvoororder.getText());
if (mostCurrent._lblvoororder.getTextSize()>mostCurrent._lblbesteller.getTextSize()) { 
mostCurrent._lblvoororder.setTextSize(mostCurrent._lblbesteller.getTextSize());
 };
// when the font was shrunk, the other labels follow the same size
if (_ifontsize!=mostCurrent._lblvoororder.getTextSize()) { 
mostCurrent._lblbesteller.setTextSize(mostCurrent._lblvoororder.getTextSize());
mostCurrent._lbldatum.setTextSize(mostCurrent._lblvoororder.getTextSize());
mostCurrent._lblartikel.setTextSize(mostCurrent._lblvoororder.getTextSize());
mostCurrent._lbloverig.setTextSize(mostCurrent._lblvoororder.getTextSize());
 };
 };
 };
mostCurrent._moduisupport._setlabelsingleline(mostCurrent.activityBA,mostCurrent._lblbesteller);
if (_oobject._propexists("besteller")) { 
mostCurrent._lblbesteller.setText(BA.ObjectToCharSequence(_oobject._getprop("besteller")._waarde));
 };
// no id yet: the order is still in the shopping cart
if (anywheresoftware.b4a.keywords.Common.Not(_oobject._propexists("id"))) { 
mostCurrent._lbloverig.setText(BA.ObjectToCharSequence("Nog in de winkelwagen!"));
 }else {
// typelevering is compared as text with the modhardeman constants rendered by NumberToString. A
// delivery with a ritdatum shows its formatted date, both pick-up types show the same text, and
// any other type shows typeleveringentransportoms.
if (_oobject._propexists("typelevering")) { 
_soverig = "";
if ((_oobject._getprop("typelevering")._waarde).equals(BA.NumberToString(mostCurrent._modhardeman._typeleveringbezorgenklantc))) { 
if (_oobject._propexists("ritdatum")) { 
_soverig = "Bezorging op "+mostCurrent._moddate._formatdatum(mostCurrent.activityBA,mostCurrent._modsupport._convertparametertodate(mostCurrent.activityBA,_oobject._getprop("ritdatum")._waarde));
 }else {
_soverig = "Bezorging is nog niet gepland.";
 };
 }else 
{ if ((_oobject._getprop("typelevering")._waarde).equals(BA.NumberToString(mostCurrent._modhardeman._typeleveringafhalenklantc))) { 
_soverig = "Afhalen";
 }else 
{ if ((_oobject._getprop("typelevering")._waarde).equals(BA.NumberToString(mostCurrent._modhardeman._typeleveringviamonteurc))) { 
_soverig = "Afhalen";
 }else {
_soverig = _oobject._getprop("typeleveringentransportoms")._waarde;
 }}
;
 };
mostCurrent._lbloverig.setText(BA.ObjectToCharSequence(_soverig));
 };
 };
// voorraadmutatiedatum is read without a propexists check; if reading it throws, the catch below
// logs it and the order gets no panel.
mostCurrent._lbldatum.setText(BA.ObjectToCharSequence(mostCurrent._moduisupport._proptocontrol(mostCurrent.activityBA,(Object)(mostCurrent._modsupport._convertparametertodate(mostCurrent.activityBA,_oobject._getprop("voorraadmutatiedatum")._waarde)),mostCurrent._modsupport._datatypedate)));
_olbl = new anywheresoftware.b4a.objects.LabelWrapper();
_olblaantal = new anywheresoftware.b4a.objects.LabelWrapper();
_obutton = new anywheresoftware.b4a.objects.ButtonWrapper();
// Row heights are accumulated from the top of the article label, so each further row starts below
// the previous one.
_ihoogte = mostCurrent._lblartikel.getTop();
{
final int step92 = 1;
// The limit is size minus one, so an order with no child lines (size 0, limit -1) gets no rows and
// keeps only its header.
final int limit92 = (int) (_oobject._childobjecten._objecten.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit92 ;_i = _i + step92 ) {
_oprop = (cobject)(_oobject._childobjecten._objecten.Get(_i));
// Quantities are shown as absolute values, so -3 is shown as 3. A value that isniets reports as
// empty skips the sign check.
_iaantal = mostCurrent._modsupport._convertstringtodecimal(mostCurrent.activityBA,_oprop._getprop("aantal")._waarde);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._modsupport._isniets(mostCurrent.activityBA,_iaantal))) { 
if (_iaantal<0) { 
_iaantal = -_iaantal;};
 };
// the first line uses the labels and button from the layout, further lines get their own views
if (_i==0) { 
mostCurrent._lblartikel.setText(BA.ObjectToCharSequence(_oprop._getprop("omschrijving")._formattedwaarde()));
mostCurrent._sizetofit._sizetofitwidth(mostCurrent.activityBA,mostCurrent._lblartikel,mostCurrent._lblartikel.getWidth());
mostCurrent._lblaantal.setText(BA.ObjectToCharSequence(mostCurrent._moduisupport._proptocontrol(mostCurrent.activityBA,(Object)(_iaantal),mostCurrent._modsupport._datatypeinteger)));
mostCurrent._moduisupport._pasuiinstellingtoe(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._cmdwijzig.getObject())));
// A row gets an active wijzig button only while the order has neither a print date nor an id.
// Otherwise the caption becomes "toon".
if (!_oobject._propexists("geprintdatum") && !_oobject._propexists("id")) { 
mostCurrent._usrbuttons._buttondraw((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_oitem.getObject())),mostCurrent._cmdwijzig,mostCurrent._cmdwijzig.getText(),mostCurrent._cmdwijzig.getTextColor(),"wijzig");
 }else {
mostCurrent._cmdwijzig.setText(BA.ObjectToCharSequence("toon"));
 };
// Each row adds the larger of the label height and the button height. For example, a top of 40 px
// with a 30 px label and a 36 px button gives 76.
_ihoogte = (int) (_ihoogte+anywheresoftware.b4a.keywords.Common.Max(mostCurrent._lblartikel.getHeight(),mostCurrent._cmdwijzig.getHeight()));
// In the alles mode the button carries the whole order; otherwise it carries this line, and
// _cmdwijzig_click reads whichever is set.
if (_mode==mostCurrent._modmain._schermmodezoekbestellingenallesc) { 
mostCurrent._cmdwijzig.setTag((Object)(_oobject));
 }else {
mostCurrent._cmdwijzig.setTag((Object)(_oprop));
 };
 }else {
// Initialize runs on every pass, so each extra row gets new views. They are placed at the layout's
// column positions at height _ihoogte and sized like the first row's views.
_olbl.Initialize(mostCurrent.activityBA,"X");
_olbl.setText(BA.ObjectToCharSequence(_oprop._getprop("omschrijving")._formattedwaarde()));
_olbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_oitem.AddView((android.view.View)(_olbl.getObject()),mostCurrent._lblartikel.getLeft(),_ihoogte,mostCurrent._lblartikel.getWidth(),mostCurrent._lblartikel.getHeight());
mostCurrent._sizetofit._sizetofitwidth(mostCurrent.activityBA,_olbl,_olbl.getWidth());
_olblaantal.Initialize(mostCurrent.activityBA,"X");
_olblaantal.setText(BA.ObjectToCharSequence(mostCurrent._moduisupport._proptocontrol(mostCurrent.activityBA,(Object)(_iaantal),mostCurrent._modsupport._datatypeinteger)));
_olblaantal.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_olblaantal.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_oitem.AddView((android.view.View)(_olblaantal.getObject()),mostCurrent._lblaantal.getLeft(),_ihoogte,mostCurrent._lblaantal.getWidth(),mostCurrent._lblaantal.getHeight());
// Extra buttons use the cmdWijzig event name, so they raise the same _cmdwijzig_click as the
// layout button.
_obutton.Initialize(mostCurrent.activityBA,"cmdWijzig");
_obutton.setTop(_ihoogte);
_obutton.setWidth(mostCurrent._cmdwijzig.getWidth());
_obutton.setText(BA.ObjectToCharSequence("wijzig"));
_obutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
if (_mode==mostCurrent._modmain._schermmodezoekbestellingenallesc) { 
_obutton.setTag((Object)(_oobject));
 }else {
_obutton.setTag((Object)(_oprop));
 };
mostCurrent._moduisupport._pasuiinstellingtoe(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_obutton.getObject())));
_oitem.AddView((android.view.View)(_obutton.getObject()),mostCurrent._cmdwijzig.getLeft(),_ihoogte,mostCurrent._cmdwijzig.getWidth(),mostCurrent._cmdwijzig.getHeight());
if (!_oobject._propexists("geprintdatum") && !_oobject._propexists("id")) { 
mostCurrent._usrbuttons._buttondraw((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_oitem.getObject())),_obutton,_obutton.getText(),_obutton.getTextColor(),"wijzig");
 }else {
_obutton.setText(BA.ObjectToCharSequence("toon"));
 };
// Extra rows add the larger of their own label height and the layout button height.
_ihoogte = (int) (_ihoogte+anywheresoftware.b4a.keywords.Common.Max(_olbl.getHeight(),mostCurrent._cmdwijzig.getHeight()));
 };
 }
};
// The final height adds 2 dip of padding. For example, a top of 40 px and three rows of 36 px give
// 148 px plus 2 dip.
_oitem.setHeight((int) (_ihoogte+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
// A print date turns the panel green, replacing the default colour set before the layout was
// loaded.
if (_oobject._propexists("geprintdatum")) { 
_oitem.setColor(mostCurrent._moduisupport._kleurgroenc);
 }else {
_oitem.setColor(mostCurrent._moduisupport._kleurdisabledc);
 };
return _oitem;
 } 
       catch (Exception e) {
			// The exception is recorded and its message logged, and execution falls through to
			// return a null wrapper.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("047382666",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Null);
}
/**
 * Builds a panel for a zetterij or hout order: header labels, a delivery status sentence in the
 * article label, a remove button, and up to four photo thumbnails from the order's file children.
 * Like _createlistitem, it returns an uninitialized wrapper when anything throws.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper  _createlistitemzetwerk(melberix.hardeman.nl.cobject _oobject,int _ibreedte,int _itop) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _oitem = null;
String _soverig = "";
String _sreceptnaam = "";
boolean _bvoorraad = false;
boolean _bfoto1 = false;
boolean _bfoto2 = false;
boolean _bfoto3 = false;
boolean _bfoto4 = false;
cobject _ofiles = null;
CanvasWrapper.BitmapWrapper _obm = null;
try { 
_oitem = new anywheresoftware.b4a.objects.B4XViewWrapper();
_sreceptnaam = "Zetwerk";
// Hout orders are named by their artikeloms, or by the literal "Hout" when that is empty; all
// other orders keep "Zetwerk".
if ((_oobject._getprop("Levertafdelingid")._waarde).equals(BA.NumberToString(mostCurrent._modsupport._afdelingidhoutc))) { 
if ((_oobject._getpropwaarde("artikeloms")).equals("")) { 
_sreceptnaam = "Hout";
 }else {
_sreceptnaam = _oobject._getpropwaarde("artikeloms");
 };
 };
_oitem = _xui.CreatePanel(processBA,"");
_oitem.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_ibreedte,_itop);
_oitem.setColor(mostCurrent._moduisupport._kleurdisabledc);
_oitem.LoadLayout("lvZetwerkBestelItem",mostCurrent.activityBA);
// The remove button carries the order, so _cmdremovezetwerk_click can read it back through Sender.
mostCurrent._cmdremovezetwerk.setTag((Object)(_oobject));
if (_oobject._propexists("voororder")) { 
mostCurrent._lblvoororder.setText(BA.ObjectToCharSequence(_oobject._getprop("voororder")._waarde));
// Long order numbers are shrunk but capped at the besteller label's text size and height, so the
// header row keeps its height.
if (mostCurrent._lblvoororder.getText().length()>=9) { 
mostCurrent._sizetofit._sizefonttofit(mostCurrent.activityBA,mostCurrent._lblvoororder,mostCurrent._lblvoororder.getText());
if (mostCurrent._lblvoororder.getTextSize()>mostCurrent._lblbesteller.getTextSize()) { 
mostCurrent._lblvoororder.setTextSize(mostCurrent._lblbesteller.getTextSize());
 };
if (mostCurrent._lblvoororder.getHeight()>mostCurrent._lblbesteller.getHeight()) { 
mostCurrent._lblvoororder.setHeight(mostCurrent._lblbesteller.getHeight());
 };
 };
 };
mostCurrent._moduisupport._setlabelsingleline(mostCurrent.activityBA,mostCurrent._lblbesteller);
if ((_oobject._propexists("besteller"))==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lblbesteller.setText(BA.ObjectToCharSequence(_oobject._getprop("besteller")._waarde));
 };
mostCurrent._lbldatum.setText(BA.ObjectToCharSequence(mostCurrent._moduisupport._proptocontrol(mostCurrent.activityBA,(Object)(mostCurrent._modsupport._convertparametertodate(mostCurrent.activityBA,_oobject._getprop("voorraadmutatiedatum")._waarde)),mostCurrent._modsupport._datatypedate)));
// With a delivery type and a ritdatum the text becomes "<name> wordt bezorgd op <date>" and
// _bvoorraad is set. Without a ritdatum it is "<name> bezorgen", and any other type gives "<name>
// afhalen". An order without typelevering gets an empty status.
if ((_oobject._propexists("typelevering"))==anywheresoftware.b4a.keywords.Common.True) { 
if ((_oobject._getprop("typelevering")._waarde).equals(BA.NumberToString(mostCurrent._modhardeman._typeleveringbezorgenklantc))) { 
if ((_oobject._propexists("ritdatum"))==anywheresoftware.b4a.keywords.Common.True) { 
_soverig = _sreceptnaam+" wordt bezorgd op "+mostCurrent._moddate._formatdatum(mostCurrent.activityBA,mostCurrent._modsupport._convertparametertodate(mostCurrent.activityBA,_oobject._getprop("ritdatum")._waarde));
_bvoorraad = anywheresoftware.b4a.keywords.Common.True;
 }else {
_soverig = _sreceptnaam+" bezorgen";
 };
 }else {
_soverig = _sreceptnaam+" afhalen";
 };
 };
// once a delivery date is planned the order can no longer be removed
if (_bvoorraad==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._cmdremovezetwerk.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
// The wished date and the print date are appended only when no ride is planned. A print date also
// hides the remove button.
if (_oobject._propexists("transportdatumgewenst")==anywheresoftware.b4a.keywords.Common.True) { 
_soverig = _soverig+" gewenst "+mostCurrent._moddate._formatdatum(mostCurrent.activityBA,mostCurrent._modsupport._convertparametertodate(mostCurrent.activityBA,_oobject._getprop("transportdatumgewenst")._waarde));
 };
if ((_oobject._propexists("geprintdatum"))==anywheresoftware.b4a.keywords.Common.True) { 
_soverig = _soverig+" in behandeling  "+mostCurrent._moddate._formatdatum(mostCurrent.activityBA,mostCurrent._modsupport._convertparametertodate(mostCurrent.activityBA,_oobject._getprop("geprintdatum")._waarde));
mostCurrent._cmdremovezetwerk.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
mostCurrent._lblartikel.setText(BA.ObjectToCharSequence(_soverig));
// the first four files are shown in imageview1..imageview4
{
// Each file child fills the first still-empty image view in order; children after the fourth are
// skipped.
final anywheresoftware.b4a.BA.IterableList _lfiles = _oobject._childobjecten._objecten;
final int _inrfiles = _lfiles.getSize();
for (int _ifile = 0; _ifile < _inrfiles;_ifile++){
_ofiles = (cobject)(_lfiles.Get(_ifile));
// imageview1 is filled inline. A Base64 foto is decoded and fitted. Otherwise, for a bestandsnaam,
// the same name with ".pdf" replaced by ".jpg" is looked up in internal storage (so "plan.pdf"
// becomes "plan.jpg"). When that file is missing, or there is no bestandsnaam, the download
// placeholder from assets is used.
if (anywheresoftware.b4a.keywords.Common.Not(_bfoto1)) { 
if (_ofiles._propexists("foto")) { 
_obm = new CanvasWrapper.BitmapWrapper();
_obm = mostCurrent._modimage._base64stringtoimage(mostCurrent.activityBA,_ofiles._getprop("foto")._waarde);
mostCurrent._modimage._fitscalebitmap(mostCurrent.activityBA,mostCurrent._imageview1,_obm);
 }else 
{ if (_ofiles._propexists("bestandsnaam")) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_ofiles._getprop("bestandsnaam")._waarde.replace(".pdf",".jpg"))) { 
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_ofiles._getprop("bestandsnaam")._waarde.replace(".pdf",".jpg")).getObject()));
 }else {
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"downloadzetwerk.png").getObject()));
 };
 }else {
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"downloadzetwerk.png").getObject()));
 };
 };
// The bestandsid tag is what _openpdf downloads when the thumbnail is tapped.
if (_ofiles._propexists("bestandsid")) { 
mostCurrent._imageview1.setTag((Object)(_ofiles._getprop("bestandsid")._waarde));
 };
_bfoto1 = anywheresoftware.b4a.keywords.Common.True;
 }else if (anywheresoftware.b4a.keywords.Common.Not(_bfoto2)) { 
_zetfotozetwerk(_ofiles,mostCurrent._imageview2);
_bfoto2 = anywheresoftware.b4a.keywords.Common.True;
 }else if (anywheresoftware.b4a.keywords.Common.Not(_bfoto3)) { 
_zetfotozetwerk(_ofiles,mostCurrent._imageview3);
_bfoto3 = anywheresoftware.b4a.keywords.Common.True;
 }else if (anywheresoftware.b4a.keywords.Common.Not(_bfoto4)) { 
_zetfotozetwerk(_ofiles,mostCurrent._imageview4);
_bfoto4 = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
// Views left empty are hidden, so leftover images from an earlier item do not show.
mostCurrent._imageview1.setVisible(_bfoto1);
mostCurrent._imageview2.setVisible(_bfoto2);
mostCurrent._imageview3.setVisible(_bfoto3);
mostCurrent._imageview4.setVisible(_bfoto4);
// With at most two photos the panel keeps the height passed as _itop, which is 110 dip from
// _additem. A third or fourth photo makes it DipToCurrent(91+1+90), which is 182 dip.
_oitem.setHeight((_bfoto3==anywheresoftware.b4a.keywords.Common.False && _bfoto4==anywheresoftware.b4a.keywords.Common.False) ? _itop : anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (91+1+90)));
_oitem.setColor(mostCurrent._moduisupport._kleurdisabledc);
return _oitem;
 } 
       catch (Exception e) {
			// The failure is recorded and logged, and the null wrapper below is returned.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("047186035",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Null);
}
/**
 * Handles a tap on a list item. The order is the item's value.
 */
public static void  _customlistview1_itemclick(int _position,Object _value) throws Exception{
// Runs as a resumable sub because one branch waits for a message box to close.
ResumableSub_CustomListView1_ItemClick rsub = new ResumableSub_CustomListView1_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
/**
 * catchState 29 turns any exception in the body into a log line: the catch at the bottom jumps
 * there while catchState is non-zero, and rethrows once it has been set back to 0.
 */
public static class ResumableSub_CustomListView1_ItemClick extends BA.ResumableSub {
public ResumableSub_CustomListView1_ItemClick(melberix.hardeman.nl.frmzoekinternebestellingen parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
melberix.hardeman.nl.frmzoekinternebestellingen parent;
int _position;
Object _value;
cobject _oobject = null;
int _iresult = 0;
melberix.hardeman.nl.cpicklist _opicklist = null;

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
this.state = 30;
this.catchState = 29;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 29;
_oobject = new cobject();
// The value is the order _additem stored with the list entry.
_oobject = (cobject)(_value);
if (true) break;

case 4:
this.state = 27;
if (_mode==mostCurrent._modmain._schermmodezoekbestellingenmonteursc) { 
this.state = 6;
}else {
this.state = 26;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 24;
// In the monteurs mode, zetterij and hout orders do nothing on tap.
if ((_oobject._getprop("levertafdelingid")._waarde).equals(BA.NumberToString(mostCurrent._modsupport._afdelingidzetterijc)) || (_oobject._getprop("levertafdelingid")._waarde).equals(BA.NumberToString(mostCurrent._modsupport._afdelingidhoutc))) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 24;
if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 23;
// Only the ordering employee or team may edit; everyone else gets a toast.
if (_maggewijzigdworden(_oobject)) { 
this.state = 14;
}else {
this.state = 22;
}if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 20;
if (_oobject._propexists("voorraadmutatieid")) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 20;
// The id is parsed as a double and truncated, so "15.0" becomes 15; the editor then opens in edit
// mode.
mostCurrent._frmartikelmonteurbestellen._voorraadmutatieid = (int)(Double.parseDouble(_oobject._getprop("voorraadmutatieid")._waarde));
mostCurrent._frmartikelmonteurbestellen._mode = mostCurrent._modsupport._modeeditc;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmartikelmonteurbestellen.getObject()));
if (true) break;

case 19:
this.state = 20;
// Without that id the user is sent to the row's button. The sub waits for the box to close and
// does not use the chosen button.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Druk op de Wijzig-knop van bestelregel die u wilt wijzigen"),BA.ObjectToCharSequence(""),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 31;
return;
case 31:
this.state = 20;
_iresult = (Integer) result[0];
if (true) break;

case 20:
this.state = 23;
if (true) break;

case 22:
this.state = 23;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Deze bestelregel is van andere ploeg of werknemer"),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 27;
if (true) break;

case 26:
this.state = 27;
// Outside the monteurs mode the order is copied into a new picklist, which frmpicklist opens as a
// non-cart internal-order picklist.
_opicklist = new cpicklist();
_opicklist._initialize(processBA);
_opicklist._copyfrom(_oobject);
mostCurrent._frmpicklist._winkelwagen = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._frmpicklist._picklist = _opicklist;
mostCurrent._frmpicklist._mode = mostCurrent._modmain._schermmodepicklistinternebestellingc;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmpicklist.getObject()));
if (true) break;

case 27:
this.state = 30;
if (true) break;

case 29:
this.state = 30;
this.catchState = 0;
// Reached through catchState 29; the last exception's message is logged and the tap ends quietly.
anywheresoftware.b4a.keywords.Common.LogImpl("046399519",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
if (true) break;

case 30:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        } 
       catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            // Execution resumes at the catch state with the exception recorded for LastException.
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Handles the wijzig or toon button of every row. Sender is the tapped button, and what its tag
 * holds depends on _mode, as set in _createlistitem.
 */
public static String  _cmdwijzig_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _oButton = null;
melberix.hardeman.nl.cobject _oobject = null;
melberix.hardeman.nl.cpicklist _opicklist = null;
_oButton = new anywheresoftware.b4a.objects.ButtonWrapper();
_oButton = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// In the monteurs mode the tag is the order line. Its voorraadmutatieid selects the record, and
// maggewijzigdworden on that line decides between edit and read-only.
if (_mode==mostCurrent._modmain._schermmodezoekbestellingenmonteursc) { 
_oobject = new cobject();
_oobject = (cobject)(_oButton.getTag());
mostCurrent._frmartikelmonteurbestellen._voorraadmutatieid = (int)(Double.parseDouble(_oobject._getprop("voorraadmutatieid")._waarde));
if (_maggewijzigdworden(_oobject)) { 
mostCurrent._frmartikelmonteurbestellen._mode = mostCurrent._modsupport._modeeditc;
 }else {
mostCurrent._frmartikelmonteurbestellen._mode = mostCurrent._modsupport._modereadonlyc;
 };
// Cleared before the editor starts, so only a change flagged after this point makes
// Activity_Resume reload the list.
mostCurrent._frmartikelmonteurbestellen._changed = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmartikelmonteurbestellen.getObject()));
 }else 
{ if (_mode==mostCurrent._modmain._schermmodezoekbestellingenallesc) { 
// the order itself is the tag of the list item panel
_oobject = new cobject();
_oobject = (cobject)(((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _oButton.getParent())).getTag());
_opicklist = new cpicklist();
_opicklist._initialize(processBA);
_opicklist._copyfrom(_oobject);
mostCurrent._frmpicklist._winkelwagen = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._frmpicklist._picklist = _opicklist;
mostCurrent._frmpicklist._mode = mostCurrent._modmain._schermmodepicklistinternebestellingc;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmpicklist.getObject()));
 }};
return "";
}
public static String  _cmdwis_click() throws Exception{
// Only the label is emptied; the list changes at the next search.
mostCurrent._lblzoekdatum.setText(BA.ObjectToCharSequence(""));
return "";
}
public static void  _cmdremovezetwerk_click() throws Exception{
// Runs as a resumable sub because the delete request is awaited.
ResumableSub_cmdRemoveZetwerk_Click rsub = new ResumableSub_cmdRemoveZetwerk_Click(null);
rsub.resume(processBA, null);
}
/**
 * Acts only in the monteurs mode and only for orders that maggewijzigdworden allows. It posts a
 * clone of the order with a status property set to deletedc, then reloads the list on success or
 * shows the collected errors in a toast.
 */
public static class ResumableSub_cmdRemoveZetwerk_Click extends BA.ResumableSub {
public ResumableSub_cmdRemoveZetwerk_Click(melberix.hardeman.nl.frmzoekinternebestellingen parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmzoekinternebestellingen parent;
anywheresoftware.b4a.objects.ButtonWrapper _obut = null;
melberix.hardeman.nl.cobject _oobject = null;
melberix.hardeman.nl.cobject _otrobj = null;
String _spost = "";
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_obut = new anywheresoftware.b4a.objects.ButtonWrapper();
_obut = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (true) break;

case 1:
this.state = 16;
if (_mode==mostCurrent._modmain._schermmodezoekbestellingenmonteursc) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_oobject = new cobject();
_oobject = (cobject)(_obut.getTag());
if (true) break;

case 4:
this.state = 15;
if (_maggewijzigdworden(_oobject)) { 
this.state = 6;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 7;
_otrobj = new cobject();
_otrobj = _oobject._clone();
_otrobj._addprop("status",BA.NumberToString(mostCurrent._modsupport._deletedc));
_spost = "internebestelling/removezetwerkbestelling";
// Waits for the post's "complete" result before deciding.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _otrobj._executepost(_spost));
this.state = 17;
return;
case 17:
this.state = 7;
_bready = (Boolean) result[0];
if (true) break;

case 7:
this.state = 12;
// Success needs both a true result and an empty error list.
if (_bready && _otrobj._errors.getSize()==0) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
// The reload is not awaited and uses whatever _mbzoekmeer holds from the last search.
_zoeken();
if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_otrobj._errorstring()),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 12:
this.state = 15;
if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Deze bestelling kan niet verwijderd worden."),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Dispatches ids from both button bars. An id outside the list makes switchObjectToInt return -1,
 * so no case matches and the sub ends.
 */
public static void  _executeitem(String _xid) throws Exception{
ResumableSub_ExecuteItem rsub = new ResumableSub_ExecuteItem(null,_xid);
rsub.resume(processBA, null);
}
public static class ResumableSub_ExecuteItem extends BA.ResumableSub {
public ResumableSub_ExecuteItem(melberix.hardeman.nl.frmzoekinternebestellingen parent,String _xid) {
this.parent = parent;
this._xid = _xid;
}
melberix.hardeman.nl.frmzoekinternebestellingen parent;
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
this.state = 12;
switch (BA.switchObjectToInt(_xid,"sluiten","Scan picklist","artikelen","zoek","meer")) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 7;
if (true) break;
}
case 3: {
this.state = 9;
if (true) break;
}
case 4: {
this.state = 11;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 12;
// Closes this screen.
mostCurrent._activity.Finish();
if (true) break;

case 5:
this.state = 12;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmpicklist.getObject()));
if (true) break;

case 7:
this.state = 12;
// This screen is finished before the article search starts in its monteurs mode, so going back
// from there does not return here.
mostCurrent._activity.Finish();
mostCurrent._frmzoekartikelen._mode = mostCurrent._modmain._schermmodezoekartikelenmonteursc;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._frmzoekartikelen.getObject()));
if (true) break;

case 9:
this.state = 12;
// "zoek" starts over from zero and waits for the search to finish.
_mbzoekmeer = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _zoeken());
this.state = 13;
return;
case 13:
this.state = 12;
_bready = (Boolean) result[0];
if (true) break;

case 11:
this.state = 12;
// "meer" appends the next batch to the rows already shown.
_mbzoekmeer = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _zoeken());
this.state = 14;
return;
case 14:
this.state = 12;
_bready = (Boolean) result[0];
if (true) break;

case 12:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Raised through initializeGlobals before activity_create on every new instance. It gives each
 * view field a fresh wrapper for LoadLayout to fill and resets _mbzoekmeer and _mbcreated.
 * _mobjecten is created but not initialized; _zoeken initializes it on first use. The static _mode
 * is kept.
 */
public static String  _globals() throws Exception{
mostCurrent._usrbuttons = new ubuttons();
mostCurrent._usrbuttonszoeken = new ubuttons();
_mbzoekmeer = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._customlistview1 = new customlistview();
mostCurrent._txtordernr = new EditTextWrapper();
mostCurrent._lblordernroms = new LabelWrapper();
mostCurrent._lbloverig = new LabelWrapper();
mostCurrent._lbldatum = new LabelWrapper();
mostCurrent._mobjecten = new cobjecten();
mostCurrent._lblzoekdatum = new LabelWrapper();
mostCurrent._lblzoekdatumoms = new LabelWrapper();
mostCurrent._lblartikel = new LabelWrapper();
mostCurrent._lblvoororder = new LabelWrapper();
mostCurrent._lblbesteller = new LabelWrapper();
mostCurrent._lblaantal = new LabelWrapper();
mostCurrent._cmdwijzig = new ButtonWrapper();
mostCurrent._cmdremovezetwerk = new ButtonWrapper();
_mbcreated = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._cmdwis = new ButtonWrapper();
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._imageview2 = new ImageViewWrapper();
mostCurrent._imageview3 = new ImageViewWrapper();
mostCurrent._imageview4 = new ImageViewWrapper();
mostCurrent._usrtitle = new utitlebar();
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process through initializeProcessGlobals; the mode starts at 0.
_mode = 0;
_xui = new B4XViewWrapper.XUI();
return "";
}
/**
 * Sets up both button bars, the date field and the title after the layout is loaded. It needs
 * _mode to be set already, because the artikelen button depends on it.
 */
public static String  _initialisecontrols() throws Exception{
mostCurrent._usrbuttons._initialiseer(anywheresoftware.b4a.keywords.Common.True);
// PerXToCurrent(30) is 30% of the activity width, so each button is 324 px wide on a 1080 px
// screen.
mostCurrent._usrbuttons._buttonbreedte = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
if (_mode==mostCurrent._modmain._schermmodezoekbestellingenmonteursc) { 
mostCurrent._usrbuttons._addbutton("artikelen","artikelen");
 };
mostCurrent._usrbuttons._addbutton("sluiten","sluiten");
mostCurrent._usrbuttons._geeficoon("sluiten","");
mostCurrent._usrbuttonszoeken._initialiseer(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._usrbuttonszoeken._buttonbreedte = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._usrbuttonszoeken._addbutton("zoek","zoek");
mostCurrent._usrbuttonszoeken._addbutton("meer","meer");
// meer stays hidden until a search reports that not all rows were retrieved.
mostCurrent._usrbuttonszoeken._getbutton("meer").setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._usrbuttonszoeken._geeficoon("zoek","");
// The tag marks the label as a date control for the shared UI helpers.
mostCurrent._lblzoekdatum.setTag((Object)(mostCurrent._modsupport._controltypedatumc));
// The date format is a process-wide setting, so later DateTime.Date calls also use day-month-year
// with a four-digit year. This is the text controltodate reads back in _zoeken.
DateTime.setDateFormat("dd-MM-yyyy");
mostCurrent._lblzoekdatum.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.getNow())));
mostCurrent._lblzoekdatum.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Bestellingen"));
mostCurrent._usrtitle._settitle(BA.ObjectToString(mostCurrent._activity.getTitle()));
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject())));
return "";
}
/**
 * Checks whether the current user may change an order. When besteltwerknemerid is present, only a
 * match with the logged-in employee counts, and the team is not checked. The team is compared only
 * when that property is absent. Values are compared as text against NumberToString of the app's
 * ids, so "42" matches employee 42.
 */
public static boolean  _maggewijzigdworden(cobject _oobject) throws Exception{
// an order may be changed by the employee or the team that placed it
if (_oobject._propexists("besteltwerknemerid")) { 
if ((_oobject._getprop("besteltwerknemerid")._waarde).equals(BA.NumberToString(mostCurrent._modsupport._gapp._werknemerid))) { 
return true;
 };
 }else if (_oobject._propexists("besteltploegid")) { 
if ((_oobject._getprop("besteltploegid")._waarde).equals(BA.NumberToString(mostCurrent._modsupport._gapp._ploegid))) { 
return true;
 };
 };
return false;
}
public static String  _usrbuttons_click() throws Exception{
// Both button bars route their selected id to _executeitem.
_executeitem(mostCurrent._usrbuttons._selectedid());
return "";
}
public static String  _usrbuttonszoeken_click() throws Exception{
_executeitem(mostCurrent._usrbuttonszoeken._selectedid());
return "";
}
/**
 * Starts the search coroutine and returns its wrapper at once, so callers can Wait For its
 * "complete" result. The result is True whenever the flow reaches the end, even after a server
 * error shown in the status. It is False when there is no connection or the order number cannot be
 * split.
 */
public static Common.ResumableSubWrapper  _zoeken() throws Exception{
ResumableSub_Zoeken rsub = new ResumableSub_Zoeken(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Flow: check the service, then fetch either by order number or by date in batches of 20. The date
 * fetch is filtered by employee or team according to the user's rights. Errors go to the status
 * line. Otherwise each order gets its child objects parsed and a panel added, and the batch is
 * appended to _mobjecten.
 */
public static class ResumableSub_Zoeken extends BA.ResumableSub {
public ResumableSub_Zoeken(melberix.hardeman.nl.frmzoekinternebestellingen parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmzoekinternebestellingen parent;
String[] _oprops = null;
melberix.hardeman.nl.cobjecten _ogetobjecten = null;
melberix.hardeman.nl.cservice _oserv = null;
boolean _bready = false;
melberix.hardeman.nl.modhardeman._byrefstring _sordersoort = null;
melberix.hardeman.nl.modhardeman._byrefint _iordernr = null;
boolean _bsplits = false;
long _inrretrieved = 0L;
cobject _oobject = null;
cobjecten _ovoorraadmutaties = null;
BA.IterableList _lbestaand;
int _ibestaand;
int _inrbestaand;
BA.IterableList _lopgehaald;
int _iopgehaald;
int _inropgehaald;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;
case 0:
this.state = 1;
_oprops = new String[(int) (0)];
Arrays.fill(_oprops,"");
_ogetobjecten = new cobjecten();
// The properties every fetched order is read with; the item builders and click handlers only read
// properties from this list.
_oprops = new String[]{"id","besteller","voororder","typelevering","typeleveringentransportoms","transportdatumgewenst","ritdatum","ritnr","voorraadmutatiedatum","voorraadmutatieid","voorraadmutatiesxml","filesxml","ordersoort","ordernr","ordervolgnr","bestellingid","besteltploegid","besteltwerknemerid","artikeloms","geprintdatum","mutatiebrontype","klaarzetlocatiea","levertafdelingid","bestandsnaam","bestandsid"};
_oserv = new cservice();
_oserv._initialize(processBA);
mostCurrent._usrbuttonszoeken._showstatus("Verbinden met server");
// The service check comes first; its result decides whether any fetch is attempted.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _oserv._checkserviceavailabe());
this.state = 74;
return;
case 74:
this.state = 1;
_bready = (Boolean) result[0];
if (true) break;

case 1:
this.state = 4;
if (anywheresoftware.b4a.keywords.Common.Not(_bready)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
mostCurrent._usrbuttonszoeken._showstatus("Geen verbinding");
// With no connection the search ends with False, and the list is left as it was.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 4:
this.state = 5;
mostCurrent._usrbuttonszoeken._showstatus("Bezig met ophalen van server");
_ogetobjecten._initialize(processBA,"internebestellingen","internebestelling");
_ogetobjecten._initialiseprops(_oprops);
if (true) break;

case 5:
this.state = 49;
// A non-empty order number takes precedence over the date.
if (!(mostCurrent._txtordernr.getText()).equals("")) { 
this.state = 7;
}else {
this.state = 19;
}if (true) break;

case 7:
this.state = 8;
_sordersoort = new modhardeman._byrefstring();
_iordernr = new modhardeman._byrefint();
_bsplits = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._usrbuttonszoeken._getbutton("meer").setVisible(anywheresoftware.b4a.keywords.Common.False);
_sordersoort.val = "";
// splitsordernr fills _sordersoort and _iordernr by reference. When it fails, the search ends with
// False without a status message and the list is unchanged.
_bsplits = mostCurrent._modhardeman._splitsordernr(mostCurrent.activityBA,mostCurrent._txtordernr.getText(),_sordersoort,_iordernr);
if (true) break;

case 8:
this.state = 11;
if (anywheresoftware.b4a.keywords.Common.Not(_bsplits)) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 11:
this.state = 12;
// The department filter is sent as lnullc together with the split order kind and number.
_ogetobjecten._addparameter("xAfdelingId",BA.NumberToString(mostCurrent._modsupport._lnullc));
_ogetobjecten._addparameter("xOrdersoort",_sordersoort.val);
_ogetobjecten._addparameter("xOrdernr",BA.NumberToString(_iordernr.val));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _ogetobjecten._executeget("retrievebyordernr"));
this.state = 75;
return;
case 75:
this.state = 12;
_bready = (Boolean) result[0];
if (true) break;

case 12:
this.state = 17;
// After the number fetch the shown list is replaced: an initialized _mobjecten is cleared together
// with the list view, otherwise it is initialized.
if (mostCurrent._mobjecten.IsInitialized()) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
mostCurrent._mobjecten._clear();
mostCurrent._customlistview1._clear();
if (true) break;

case 16:
this.state = 17;
mostCurrent._mobjecten._initialize(processBA,"internebestellingen","internebestelling");
if (true) break;

case 17:
this.state = 49;
if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 23;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mobjecten.IsInitialized())) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
mostCurrent._mobjecten._initialize(processBA,"internebestellingen","internebestelling");
if (true) break;

case 23:
this.state = 36;
// when fetching more, only the objects after the ones already retrieved are asked for
if (_mbzoekmeer) { 
this.state = 25;
}else {
this.state = 35;
}if (true) break;

case 25:
this.state = 26;
// Asks for the next 20 without starting over (xOpnieuw N), offset by NrRetrieved.
_ogetobjecten._addparameter("xOpnieuw","N");
_ogetobjecten._addparameter("Batchsize","20");
_inrretrieved = (long) (0);
if (true) break;

case 26:
this.state = 33;
// NrRetrieved counts the child rows of every loaded order, not the orders: two orders with 3 and 5
// lines give 8. Orders whose child list is not initialized add nothing.
_lbestaand = mostCurrent._mobjecten._objecten;
_ibestaand = 0;
_inrbestaand = _lbestaand.getSize();
this.state = 76;
if (true) break;

case 76:
this.state = 33;
if (_ibestaand < _inrbestaand) {
this.state = 28;
_oobject = (cobject)(_lbestaand.Get(_ibestaand));}
if (true) break;

case 77:
this.state = 76;
_ibestaand++;
if (true) break;

case 28:
this.state = 29;
if (true) break;

case 29:
this.state = 32;
if (_oobject._childobjecten.IsInitialized()) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
_inrretrieved = (long) (_inrretrieved+_oobject._childobjecten._objecten.getSize());
if (true) break;

case 32:
this.state = 77;
if (true) break;

case 33:
this.state = 36;
_ogetobjecten._addparameter("NrRetrieved",BA.NumberToString(_inrretrieved));
if (true) break;

case 35:
this.state = 36;
// A fresh date search clears the list before fetching and asks for the first 20 from zero.
mostCurrent._mobjecten._clear();
mostCurrent._customlistview1._clear();
_ogetobjecten._addparameter("xOpnieuw","J");
_ogetobjecten._addparameter("Batchsize","20");
_ogetobjecten._addparameter("NrRetrieved","0");
if (true) break;

case 36:
this.state = 37;
// The date label's text is converted to a request parameter for both the fresh and the append
// case.
_ogetobjecten._addparameter("xDatum",mostCurrent._modsupport._convertdatetoparameter(mostCurrent.activityBA,mostCurrent._modsupport._controltodate(mostCurrent.activityBA,mostCurrent._lblzoekdatum.getText())));
if (true) break;

case 37:
this.state = 48;
// Users with the voorraadmutaties right fetch by employee with lnullc. Otherwise a team id above 0
// fetches by team, and with no team the user's own employee id is sent.
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtvoorraadmutatiesc)) { 
this.state = 39;
}else {
this.state = 41;
}if (true) break;

case 39:
this.state = 48;
_ogetobjecten._addparameter("xWerknemerId",BA.NumberToString(mostCurrent._modsupport._lnullc));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _ogetobjecten._executeget("retrievebywerknemerid"));
this.state = 78;
return;
case 78:
this.state = 48;
_bready = (Boolean) result[0];
if (true) break;

case 41:
this.state = 42;
if (true) break;

case 42:
this.state = 47;
if (mostCurrent._modsupport._gapp._ploegid>0) { 
this.state = 44;
}else {
this.state = 46;
}if (true) break;

case 44:
this.state = 47;
_ogetobjecten._addparameter("xPloegId",BA.NumberToString(mostCurrent._modsupport._gapp._ploegid));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _ogetobjecten._executeget("retrievebyploegid"));
this.state = 79;
return;
case 79:
this.state = 47;
_bready = (Boolean) result[0];
if (true) break;

case 46:
this.state = 47;
_ogetobjecten._addparameter("xWerknemerId",mostCurrent._modsupport._convertintegertoparameter(mostCurrent.activityBA,(int) (mostCurrent._modsupport._gapp._werknemerid)));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _ogetobjecten._executeget("retrievebywerknemerid"));
this.state = 80;
return;
case 80:
this.state = 47;
_bready = (Boolean) result[0];
if (true) break;

case 47:
this.state = 48;
if (true) break;

case 48:
this.state = 49;
if (true) break;

case 49:
this.state = 73;
// Any request error leaves the list as it is and shows the message in the status line.
if (_ogetobjecten._errors.getSize()>0) { 
this.state = 51;
}else {
this.state = 53;
}if (true) break;

case 51:
this.state = 73;
mostCurrent._usrbuttonszoeken._showstatus("Server is niet bereikt "+_ogetobjecten._geterrormessage());
if (true) break;

case 53:
this.state = 54;
if (true) break;

case 54:
this.state = 59;
// meer is shown only while the server reports that not all rows have been retrieved.
if (_ogetobjecten._allretrieved) { 
this.state = 56;
}else {
this.state = 58;
}if (true) break;

case 56:
this.state = 59;
mostCurrent._usrbuttonszoeken._getbutton("meer").setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 58:
this.state = 59;
mostCurrent._usrbuttonszoeken._getbutton("meer").setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 59:
this.state = 72;
_lopgehaald = _ogetobjecten._objecten;
_iopgehaald = 0;
_inropgehaald = _lopgehaald.getSize();
this.state = 81;
if (true) break;

case 81:
this.state = 72;
if (_iopgehaald < _inropgehaald) {
this.state = 61;
_oobject = (cobject)(_lopgehaald.Get(_iopgehaald));}
if (true) break;

case 82:
this.state = 81;
_iopgehaald++;
if (true) break;

case 61:
this.state = 62;
if (true) break;

case 62:
this.state = 71;
// Zetterij and hout orders are listed only when they carry filesxml, parsed as file children. All
// other orders get their voorraadmutatiesxml parsed as line children.
if ((_oobject._getprop("levertafdelingid")._waarde).equals(BA.NumberToString(mostCurrent._modsupport._afdelingidzetterijc)) || (_oobject._getprop("levertafdelingid")._waarde).equals(BA.NumberToString(mostCurrent._modsupport._afdelingidhoutc))) { 
this.state = 64;
}else {
this.state = 70;
}if (true) break;

case 64:
this.state = 65;
if (true) break;

case 65:
this.state = 68;
if (_oobject._propexists("filesxml")) { 
this.state = 67;
}if (true) break;

case 67:
this.state = 68;
_ovoorraadmutaties = new cobjecten();
_ovoorraadmutaties._initialize(processBA,"files","file");
_ovoorraadmutaties._retrievefromjson(_oobject._getprop("filesxml")._waarde);
_oobject._childobjecten = _ovoorraadmutaties;
_additem(_oobject);
if (true) break;

case 68:
this.state = 71;
if (true) break;

case 70:
this.state = 71;
_ovoorraadmutaties = new cobjecten();
_ovoorraadmutaties._initialize(processBA,"voorraadmutaties","voorraadmutatie");
_ovoorraadmutaties._retrievefromjson(_oobject._getprop("voorraadmutatiesxml")._waarde);
_oobject._childobjecten = _ovoorraadmutaties;
_additem(_oobject);
if (true) break;

case 71:
this.state = 82;
if (true) break;

case 72:
this.state = 73;
// The batch is appended only after its panels are added, including orders that got no panel, so
// the next meer counts their child rows too.
mostCurrent._mobjecten._addrange(_ogetobjecten);
mostCurrent._usrbuttonszoeken._showstatus("");
if (true) break;

case 73:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

            }
        }
    }
}
public static String  _txtordernr_textchanged(String _old,String _new) throws Exception{
// Fires only on the step that reaches exactly five characters from fewer, such as "1234" to
// "12345"; pasting six characters into an empty field does not clear the date.
if (_old.length()<5 && _new.length()==5) { 
// an order number clears the search date
mostCurrent._lblzoekdatum.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * Adds one order to the list at the list view's current width. Zetterij and hout orders get the
 * photo layout at 95+15 = 110 dip; all others get the line layout at 80+20+3+1+1 = 105 dip.
 */
public static String  _additem(cobject _oobject) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _oitem = null;
int _ibestelbreedte = 0;
_oitem = new anywheresoftware.b4a.objects.B4XViewWrapper();
_ibestelbreedte = (int) (mostCurrent._customlistview1._asview().getWidth());
if (((_oobject._getprop("Levertafdelingid")._waarde).equals(BA.NumberToString(mostCurrent._modsupport._afdelingidzetterijc))) || ((_oobject._getprop("Levertafdelingid")._waarde).equals(BA.NumberToString(mostCurrent._modsupport._afdelingidhoutc)))) { 
_oitem = _createlistitemzetwerk(_oobject,_ibestelbreedte,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95+15)));
 }else {
_oitem = _createlistitem(_oobject,_ibestelbreedte,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80+20+3+1+1)));
 };
// A builder that failed returns an uninitialized wrapper, and the order is skipped.
if (_oitem.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._modsupport._isniets(mostCurrent.activityBA,_oitem.getObject()))) { 
// The order is stored as the entry's value, which _customlistview1_itemclick receives.
mostCurrent._customlistview1._add(_oitem,_oobject);
 };
return "";
}
public static String  _lblzoekdatum_click() throws Exception{
// The chosen date replaces the label text.
mostCurrent._lblzoekdatum.setText(BA.ObjectToCharSequence(mostCurrent._moduisupport._selecteerdatum(mostCurrent.activityBA)));
// A picked date clears the order number so that _zoeken takes the date path; an empty result
// leaves the number in place.
if (anywheresoftware.b4a.keywords.Common.Not((mostCurrent._lblzoekdatum.getText()).equals(""))) { 
mostCurrent._txtordernr.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * Fills imageview2 to imageview4 for zetwerk items. A Base64 foto is decoded and fitted; anything
 * else shows the download placeholder from assets. Unlike the imageview1 branch, there is no local
 * jpg lookup. bestandsid becomes the tag used by _openpdf.
 */
public static String  _zetfotozetwerk(melberix.hardeman.nl.cobject _ofiles,anywheresoftware.b4a.objects.ImageViewWrapper _oimage) throws Exception{
CanvasWrapper.BitmapWrapper _obm = null;
if (_ofiles._propexists("foto")) { 
_obm = new CanvasWrapper.BitmapWrapper();
_obm = mostCurrent._modimage._base64stringtoimage(mostCurrent.activityBA,_ofiles._getprop("foto")._waarde);
mostCurrent._modimage._fitscalebitmap(mostCurrent.activityBA,_oimage,_obm);
 }else {
_oimage.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"downloadzetwerk.png").getObject()));
 };
if ((_ofiles._propexists("bestandsid"))==anywheresoftware.b4a.keywords.Common.True) { 
_oimage.setTag((Object)(_ofiles._getprop("bestandsid")._waarde));
 };
return "";
}
/**
 * Starts the download coroutine and returns its wrapper at once. The awaited result is True when
 * the file was opened and False otherwise.
 */
public static Common.ResumableSubWrapper  _openpdf(anywheresoftware.b4a.objects.ImageViewWrapper _xfoto) throws Exception{
ResumableSub_OpenPDF rsub = new ResumableSub_OpenPDF(null,_xfoto);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Downloads the file named by the image view's tag from the bestelbestanden archive, writes it as
 * <tag>.pdf in the provider's shared folder, and opens it. For example, tag "314" is saved as
 * "314.pdf".
 */
public static class ResumableSub_OpenPDF extends BA.ResumableSub {
public ResumableSub_OpenPDF(melberix.hardeman.nl.frmzoekinternebestellingen parent,anywheresoftware.b4a.objects.ImageViewWrapper _xfoto) {
this.parent = parent;
this._xfoto = _xfoto;
}
melberix.hardeman.nl.frmzoekinternebestellingen parent;
anywheresoftware.b4a.objects.ImageViewWrapper _xfoto;
melberix.hardeman.nl.httpjob _j = null;
boolean _bfound = false;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;
case 0:
this.state = 1;
_j = new httpjob();
_bfound = anywheresoftware.b4a.keywords.Common.False;
// The job is set up with this activity's class as its target, and the sub then waits for its
// jobdone.
mostCurrent._modnet._initialiseerhttpjob(mostCurrent.activityBA,_j,frmzoekinternebestellingen.getObject());
mostCurrent._modnet._downloadfilefromarchief(mostCurrent.activityBA,_j,"bestelbestanden",BA.ObjectToString(_xfoto.getTag()));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 11;
return;
case 11:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 4;
// Only a successful job is written to disk.
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is false, so an earlier download with the same tag is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._starter._provider._sharedfolder,BA.ObjectToString(_xfoto.getTag())+".pdf",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
_bfound = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 4:
this.state = 5;
// The job is released on both paths, before the outcome is reported.
_j._release();
if (true) break;

case 5:
this.state = 10;
if (_bfound) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
mostCurrent._moduisupport._openpdf(mostCurrent.activityBA,mostCurrent._starter._provider._sharedfolder,BA.ObjectToString(_xfoto.getTag())+".pdf");
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 9:
this.state = 10;
// When the download failed the user gets a message, and the awaited result is False.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("bestand kon niet worden gevonden."),BA.ObjectToCharSequence(""),processBA);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 10:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * The four image view click handlers differ only in the view that raised them. Sender is the
 * tapped image view, whose tag was set from bestandsid when the item was built.
 */
public static void  _imageview1_click() throws Exception{
ResumableSub_imageview1_Click rsub = new ResumableSub_imageview1_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_imageview1_Click extends BA.ResumableSub {
public ResumableSub_imageview1_Click(melberix.hardeman.nl.frmzoekinternebestellingen parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmzoekinternebestellingen parent;
anywheresoftware.b4a.objects.ImageViewWrapper _ofoto = null;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = -1;
_ofoto = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ofoto = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The click waits for the download and open to finish; the boolean result is not used further.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _openpdf(_ofoto));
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
 * Same as the imageview1 handler, for the second thumbnail.
 */
public static void  _imageview2_click() throws Exception{
ResumableSub_imageview2_Click rsub = new ResumableSub_imageview2_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_imageview2_Click extends BA.ResumableSub {
public ResumableSub_imageview2_Click(melberix.hardeman.nl.frmzoekinternebestellingen parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmzoekinternebestellingen parent;
anywheresoftware.b4a.objects.ImageViewWrapper _ofoto = null;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = -1;
_ofoto = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ofoto = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _openpdf(_ofoto));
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
 * Same as the imageview1 handler, for the third thumbnail.
 */
public static void  _imageview3_click() throws Exception{
ResumableSub_imageview3_Click rsub = new ResumableSub_imageview3_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_imageview3_Click extends BA.ResumableSub {
public ResumableSub_imageview3_Click(melberix.hardeman.nl.frmzoekinternebestellingen parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmzoekinternebestellingen parent;
anywheresoftware.b4a.objects.ImageViewWrapper _ofoto = null;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = -1;
_ofoto = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ofoto = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _openpdf(_ofoto));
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
 * Same as the imageview1 handler, for the fourth thumbnail.
 */
public static void  _imageview4_click() throws Exception{
ResumableSub_imageview4_Click rsub = new ResumableSub_imageview4_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_imageview4_Click extends BA.ResumableSub {
public ResumableSub_imageview4_Click(melberix.hardeman.nl.frmzoekinternebestellingen parent) {
this.parent = parent;
}
melberix.hardeman.nl.frmzoekinternebestellingen parent;
anywheresoftware.b4a.objects.ImageViewWrapper _ofoto = null;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = -1;
_ofoto = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ofoto = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _openpdf(_ofoto));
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
public static void  _complete(boolean _bready) throws Exception{
}
public static void  _jobdone(httpjob _j) throws Exception{
}
public static void  _msgbox_result(int _iresult) throws Exception{
}
}
