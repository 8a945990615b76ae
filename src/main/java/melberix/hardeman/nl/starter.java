/*
 * Starts the process-wide B4A runtime when Android creates the service, then passes the service
 * lifecycle on to the B4A subs at the end of the class. onCreate builds the shared static
 * processBA once per process, runs main's process globals and loads this class's subs. It then
 * raises service_create, which reaches _service_create, and each start reaches _service_start
 * through handleStart. mostCurrent holds the running instance from onCreate until onDestroy, and
 * _service_start relies on it to reach the ServiceHelper.
 */
package melberix.hardeman.nl;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * The first service of the process: it runs before any activity and sets up what the whole app
 * shares, the shared file folder, the permissions object, the warehouse locations list and the
 * warehouse state in modmain._gappmagazijn.
 */
public class starter extends Service {
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // A second onCreate in the same process reuses the existing BA and skips the global setup,
        // so process globals are created only once.
        if (processBA == null) {
		processBA = new BA(this, null, null, "melberix.hardeman.nl", "melberix.hardeman.nl.starter");
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
        try {
            // A failure is rethrown unchecked, so onCreate stops instead of going on without the
            // globals.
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
			processBA.raiseEvent2(null, true, "CREATE", true, "melberix.hardeman.nl.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // Here the create event is raised at once; the queued path in onStartCommand raises it
        // too, before it handles its start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (starter) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper does not take the start, creation and start are queued to run once
    	// layout is ready, in that order, and the wait is removed afterwards.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: Android does not restart the service by itself after killing it.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
	public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The intent is wrapped and passed only when Service_Start declares a parameter;
    		// without that sub a start does nothing more than log.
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
    	BA.LogInfo("** Service (starter) Timeout **");
		anywheresoftware.b4a.objects.collections.Map options = new anywheresoftware.b4a.objects.collections.Map();
        options.Initialize();
        // The start id reaches Service_Timeout as the StartId entry of a map.
        options.Put("StartId", startId);
		processBA.raiseEvent(null, "service_timeout", options);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        // Cleared only after the destroy event has run, so the sub still sees the service.
        processBA.service = null;
mostCurrent = null;
        processBA.setActivityPaused(true);
		processBA.runHook("ondestroy", this, null);
	}

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
public static melberix.hardeman.nl.cfileprovider _provider = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static anywheresoftware.b4a.objects.collections.List _magazijnlocaties = null;
public static String  _process_globals() throws Exception{
// Creates the shared objects without initializing them; _service_create does that once the service
// exists.
_provider = new melberix.hardeman.nl.cfileprovider();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_magazijnlocaties = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public static String  _service_create() throws Exception{
_provider._initialize(processBA);
// Filled from the service by frmartikel the first time it needs the locations.
_magazijnlocaties.Initialize();
modmain._gappmagazijn._initialize(processBA);
// The app object: main reads its settings and database in Activity_Create.
modsupport._gapp._initialize(processBA);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Ends the automatic foreground mode of the helper. mostCurrent is set in onCreate, before any
// start is handled.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
}
