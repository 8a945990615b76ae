/*
 * Runs a background service that listens for barcode scanner broadcasts and hands each scanned
 * code to the rest of the app. On start it adds the api.ACTION intent action to a broadcast
 * receiver wrapper, registers it as exported at the highest priority, and marks it active in
 * shared app state; on destroy it unregisters it and clears that mark. Each received broadcast is
 * run through a resumable state machine that logs the intent, stores a non-empty data string as
 * the last scanned barcode and, after a zero-length sleep, reopens the scanning screen that was
 * last active. The Android lifecycle methods pass control to the service_create, service_start,
 * service_timeout and service_destroy subs through processBA.
 */
package melberix.hardeman.nl;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class scanbarcode extends Service {
    /**
     * Manifest-level receiver that does no work of its own: it wraps the incoming intent as the
     * b4a_internal_intent extra of a new intent aimed at this service and starts the service with
     * it.
     */
    public static class scanbarcode_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (scanbarcode) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, scanbarcode.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
        }

    }
    /**
     * Points at the running instance from onCreate until onDestroy; the static subs below reach
     * instance fields such as _service through it.
     */
    static scanbarcode mostCurrent;
	/**
	 * Created only once per process, in the first onCreate, and kept after destroy, so later
	 * service instances reuse the same event table and globals.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return scanbarcode.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		processBA = new BA(this, null, null, "melberix.hardeman.nl", "melberix.hardeman.nl.scanbarcode");
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
        // Process globals of the app are set up by reflectively calling initializeProcessGlobals
        // on the main class; any failure is rethrown unchecked and aborts service creation.
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", new Class[0]).invoke(null, null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "melberix.hardeman.nl.scanbarcode", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the starter helper allows it, service_create is raised here; otherwise
        // onStartCommand raises it later, inside the queued runnable, just before the start event.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (scanbarcode) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Legacy entry point that forwards to onStartCommand with zero flags and startId.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// A true result means the helper takes the start runnable itself; a false result queues a
    	// runnable that raises service_create, then handles the start, then removes the wait.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (scanbarcode) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to recreate the service with a null intent after it
		// is killed, so a fresh start is needed to register the receiver again.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
	public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (scanbarcode) Start **");
    	// The service_start sub is optional; if it declares a parameter it gets the starting
    	// intent as an IntentWrapper, otherwise it is called without arguments, and if it is
    	// absent nothing runs.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onTimeout(int startId) {
    	BA.LogInfo("** Service (scanbarcode) Timeout **");
		// The start id is passed to service_timeout inside a Map under the key StartId.
		anywheresoftware.b4a.objects.collections.Map options = new anywheresoftware.b4a.objects.collections.Map();
        options.Initialize();
        options.Put("StartId", startId);
		processBA.raiseEvent(null, "service_timeout", options);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (scanbarcode) Destroy **");
		// service_destroy is raised before processBA.service and mostCurrent are cleared, so the
		// destroy sub still sees the live service while it unregisters the receiver.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
mostCurrent = null;
        processBA.setActivityPaused(true);
		processBA.runHook("ondestroy", this, null);
	}

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
public static com.rootsoft.broadcastreceiver.BroadCastReceiver _broadcast = null;
/**
 * Module references declared here and never assigned in this class; the code below reaches module
 * data through paths such as mostCurrent._modsupport.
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
public melberix.hardeman.nl.sizetofit _sizetofit = null;
public melberix.hardeman.nl.starter _starter = null;
public melberix.hardeman.nl.httputils2service _httputils2service = null;
/**
 * Each pass of resume runs cases in order until it returns, either at the end (state -1) or at the
 * Sleep in state 31, after which the runtime calls resume again to continue at state 33.
 */
public static class ResumableSub_BroadcastReceiver_OnReceive extends BA.ResumableSub {
public ResumableSub_BroadcastReceiver_OnReceive(melberix.hardeman.nl.scanbarcode parent,String _action,Object _nativeintent) {
this.parent = parent;
this._action = _action;
this._nativeintent = _nativeintent;
}
melberix.hardeman.nl.scanbarcode parent;
String _action;
Object _nativeintent;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
String _sbarcode = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// The action and the full extras are logged first, before any branch, so every received broadcast
// leaves a trace even when it carries no barcode.
anywheresoftware.b4a.keywords.Common.LogImpl("064094209","BroadcastReceiver_OnReceive("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_action))+")",0);
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent = (anywheresoftware.b4a.objects.IntentWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (android.content.Intent)(_nativeintent));
anywheresoftware.b4a.keywords.Common.LogImpl("064094212",_intent.ExtrasToString(),0);
if (true) break;

case 1:
//if
this.state = 4;
// The checks on api.ACTION and RESULT_ACTION only log the extras; neither branch changes what
// happens later.
if (_intent.getAction().equals("com.symbol.datawedge.api.ACTION")) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("064094215",("Api.ACTION: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_intent.ExtrasToString()))+""),0);
 if (true) break;

case 4:
//C
this.state = 7;
;
if (true) break;

case 7:
//if
this.state = 10;
// Only api.ACTION is added to the filter in _service_start, so this branch runs only if another
// filter action is added elsewhere.
if (_intent.getAction().equals("com.symbol.datawedge.api.RESULT_ACTION")) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 10;
anywheresoftware.b4a.keywords.Common.LogImpl("064094222",("Api.RESULT_ACTION: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_intent.ExtrasToString()))+""),0);
 if (true) break;

case 10:
//C
this.state = 13;
;
if (true) break;

case 13:
//if
this.state = 16;
// The data string, label type and dispatch time extras are each logged only when present; an
// absent extra skips its log line.
if (_intent.HasExtra("com.symbol.datawedge.data_string")) { 
this.state = 15;
}if (true) break;

case 15:
//C
this.state = 16;
anywheresoftware.b4a.keywords.Common.LogImpl("064094244","DatawedgeDataString = "+BA.ObjectToString(_intent.GetExtra("com.symbol.datawedge.data_string")),0);
 if (true) break;

case 16:
//C
this.state = 19;
;
if (true) break;

case 19:
//if
this.state = 22;
if (_intent.HasExtra("com.symbol.datawedge.label_type")) { 
this.state = 21;
}if (true) break;

case 21:
//C
this.state = 22;
anywheresoftware.b4a.keywords.Common.LogImpl("064094247","DatawedgeLabelType = "+BA.ObjectToString(_intent.GetExtra("com.symbol.datawedge.label_type")),0);
 if (true) break;

case 22:
//C
this.state = 25;
;
if (true) break;

case 25:
//if
this.state = 28;
if (_intent.HasExtra("com.symbol.datawedge.data_dispatch_time")) { 
this.state = 27;
}if (true) break;

case 27:
//C
this.state = 28;
anywheresoftware.b4a.keywords.Common.LogImpl("064094250","DatawedgeDispatchTime = "+BA.ObjectToString(_intent.GetExtra("com.symbol.datawedge.data_dispatch_time")),0);
 if (true) break;

case 28:
//C
this.state = 29;
;
_sbarcode = "";
_sbarcode = BA.ObjectToString(_intent.GetExtra("com.symbol.datawedge.data_string"));
if (true) break;

case 29:
//if
this.state = 38;
// Rejects both an empty string and the literal text null. Example: a scan of 4012345678901 passes
// and is stored, while a broadcast without a usable data string stops at state 38 with nothing
// stored.
if ((_sbarcode.equals("") == false) && (_sbarcode.equals("null") == false)) { 
this.state = 31;
}if (true) break;

case 31:
//C
this.state = 32;
// The stored value is the shared hand-off point for screens that read the last scanned barcode.
parent.mostCurrent._modsupport._gapp._laatstgescandebarcode = _sbarcode;
// Sleep(0) yields; execution continues at state 33
anywheresoftware.b4a.keywords.Common.Sleep(parent.processBA,this,(int) (0));
this.state = 33;
return;
case 33:
//C
this.state = 32;
;
if (true) break;

case 32:
//if
this.state = 37;
// The comparison is exact and case-sensitive. Example: a last activity of frmBarcode reopens that
// screen, while frmVerkoop only gets the stored value and no activity start.
if (parent.mostCurrent._modsupport._gapp._lastactivity.equals("frmScanArtikelen") || parent.mostCurrent._modsupport._gapp._lastactivity.equals("frmBarcode")) { 
this.state = 35;
}if (true) break;

case 35:
//C
this.state = 37;
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,(Object)(parent.mostCurrent._modsupport._gapp._lastactivity));
 if (true) break;

case 37:
//C
this.state = 38;
;
 if (true) break;

case 38:
//C
this.state = -1;
;
 } 
}

}
}
public static void  _broadcastreceiver_onreceive(String _action,Object _nativeintent) throws Exception{
// The parent passed is null, but mostCurrent and processBA are static, so parent.mostCurrent in
// resume reads the static field without dereferencing parent.
ResumableSub_BroadcastReceiver_OnReceive rsub = new ResumableSub_BroadcastReceiver_OnReceive(null,_action,_nativeintent);
rsub.resume(processBA, null);
}
public static String  _process_globals() throws Exception{
// Creates the receiver wrapper once per process; it stays unusable until service_create
// initializes it.
_broadcast = new com.rootsoft.broadcastreceiver.BroadCastReceiver();
return "";
}
public static String  _registerreceiver(com.rootsoft.broadcastreceiver.BroadCastReceiver _target,boolean _exported) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rr = null;
Object _intentfilter = null;
Object _broadcastreceiver = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
// Android 13 (SDK 33) and higher need the export flag when registering
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()<33) { 
// On older releases the wrapper registers itself; the empty string is passed as its argument.
_target.registerReceiver("");
 }else {
_rr = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rr.Target = (Object)(_target);
// On SDK 33 and up the wrapper's private filter and receiver fields are read by reflection so
// registerReceiver can be called on the context with an export flag.
_intentfilter = _rr.GetField("filter");
_broadcastreceiver = _rr.GetField("receiver");
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(processBA);
// 2 = RECEIVER_EXPORTED, 4 = RECEIVER_NOT_EXPORTED
_jo.RunMethod("registerReceiver",new Object[]{_broadcastreceiver,_intentfilter,(_exported)?(BA.numberCast(int.class, 0x2)):(BA.numberCast(int.class, 0x4))});
// Registration skipped the wrapper, so its isRegistered field is set to true by hand to keep its
// state in step with the receiver.
_rr.SetField("isRegistered","true","java.lang.boolean");
 };
return "";
}
public static String  _service_create() throws Exception{
// The event prefix BroadcastReceiver matches the _broadcastreceiver_onreceive sub, which gets each
// received broadcast.
_broadcast.Initialize(processBA,"BroadcastReceiver");
return "";
}
public static String  _service_destroy() throws Exception{
// The active flag is cleared after unregistering, so shared state reports false once broadcasts
// stop arriving.
_broadcast.unregisterReceiver();
mostCurrent._modmain._gappmagazijn._broadcastreceiveractive = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
_broadcast.addAction("com.symbol.datawedge.api.ACTION");
// 2147483647 is Integer.MAX_VALUE, the highest priority an intent filter can take.
_broadcast.SetPriority((int) (2147483647));
// True selects the exported flag, so broadcasts sent from the scanner's own process can reach this
// receiver.
_registerreceiver(_broadcast,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._modmain._gappmagazijn._broadcastreceiveractive = anywheresoftware.b4a.keywords.Common.True;
// Stops the automatic foreground mode, so the service keeps running without a foreground
// notification once start handling is done.
mostCurrent._service.StopAutomaticForeground();
return "";
}
}
