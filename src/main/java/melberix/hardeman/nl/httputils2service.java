/*
 * Runs HTTP jobs for the rest of the app on a shared OkHttp client wrapper and routes each result
 * back to the job that asked for it. submitjob gives each job a new task id, stores the job in
 * _taskidtojob and starts the request, and the client then raises hc_responsesuccess or
 * hc_responseerror with that id. On success the body is streamed into a temp file named after the
 * id, and response_streamfinish follows when the copy ends. Every path ends in completejob, which
 * removes the job from the map and hands it the outcome. The static client, map, temp folder and
 * counter are shared state that service_create must set up first, either on the first broadcast or
 * lazily from submitjob.
 */
package melberix.hardeman.nl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;

/**
 * Broadcast receiver entry point: each onReceive makes sure the process-wide BA exists, then
 * passes the intent on as the receiver_receive event.
 */
public class httputils2service extends  BroadcastReceiver{ 
	public static Class<?> getObject() { 
		return httputils2service.class;
	} 
	/**
	 * Stays true until the first onReceive has raised its event, so receiver_receive sees true on
	 * the first broadcast of the process and false after it.
	 */
	private static boolean firstTime = true; 
	
	/**
	 * Points at the instance handling the most recent broadcast and is overwritten on every
	 * onReceive.
	 */
	static httputils2service mostCurrent; 
	public static BA processBA; 
	private ReceiverHelper _receiver;
	@Override 
	public void onReceive(Context context, Intent intent) {
		mostCurrent = this; 
		// The BA is built only once per process, and later broadcasts reuse it.
		if (processBA == null) { 
			processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "melberix.hardeman.nl.httputils2service"); 
			if (BA.isShellModeRuntimeCheck(processBA)) 
				processBA.raiseEvent2(null, true, "SHELL", false); 
			try { 
				// Process globals of the main module are set up by reflection before any event is
				// raised; any failure is rethrown unchecked and aborts this receive.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", new Class[] {}).invoke(null, null); 
				} catch (Exception e) { 
					throw new RuntimeException(e); 
				} 
			processBA.loadHtSubs(this.getClass());
			
		} 
		// A new ReceiverHelper is made for every broadcast.
		_receiver = new ReceiverHelper(this); 
		if (BA.isShellModeRuntimeCheck(processBA)) //debug mode 
				processBA.raiseEvent2(null, true, "CREATE", true, "melberix.hardeman.nl.httputils2service", processBA, _receiver, anywheresoftware.b4a.keywords.Common.Density); 
		
		processBA.setActivityPaused(false); 
		BA.LogInfo("*** Receiver (httputils2service) Receive " + (firstTime ? "(first time)" : "") + " ***");
		IntentWrapper _intentwrapper = new IntentWrapper();
		_intentwrapper.setObject(intent);
		// firstTime is cleared only after this call, so the handler sees the value that held when
		// the broadcast arrived.
		processBA.raiseEvent(null, "receiver_receive", firstTime, _intentwrapper);
		firstTime = false;
		
	}
/**
 * Initialized once in service_create with the prefix "hc", which ties its callbacks to
 * hc_responsesuccess and hc_responseerror.
 */
public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper _hc = null;
/**
 * Maps a task id to its httpjob while the request is in flight; the id is removed on completion,
 * so a late or repeated callback for it finds nothing.
 */
public static anywheresoftware.b4a.objects.collections.Map _taskidtojob = null;
/**
 * Folder for response body files, set by service_create to the internal cache, or to the internal
 * folder if the cache can't be written.
 */
public static String _tempfolder = "";
/**
 * Last id handed out; it is incremented before use, so the first job after process start gets id
 * 1.
 */
public static int _taskcounter = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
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
public melberix.hardeman.nl.scanbarcode _scanbarcode = null;
public melberix.hardeman.nl.sizetofit _sizetofit = null;
public melberix.hardeman.nl.starter _starter = null;
/**
 * Delivers the outcome to a job at most once: the id is removed from the map before _complete
 * runs, so any further call for the same id only logs and returns.
 */
public static String  _completejob(int _taskid,boolean _success,String _errormessage) throws Exception{
httpjob _j = null;
_j = (httpjob)(_taskidtojob.Get((Object)(_taskid)));
if (_j== null) { 
anywheresoftware.b4a.keywords.Common.LogImpl("069206022","HttpUtils2Service: job completed multiple times - "+BA.NumberToString(_taskid),0);
if (true) return "";
 };
_taskidtojob.Remove((Object)(_taskid));
_j._success /*boolean*/  = _success;
_j._errormessage /*String*/  = _errormessage;
_j._complete(_taskid);
return "";
}
/**
 * Failure callback from the client: logs the reason and the error body, releases the response,
 * then completes the job as failed.
 */
public static String  _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _error,int _statuscode,int _taskid) throws Exception{
httpjob _j = null;
anywheresoftware.b4a.keywords.Common.LogImpl("069140482","ResponseError. Reason: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_error))+", Response: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_response.getErrorResponse())),0);
_response.Release();
_j = (httpjob)(_taskidtojob.Get((Object)(_taskid)));
if (_j== null) { 
anywheresoftware.b4a.keywords.Common.LogImpl("069140487","HttpUtils2Service (hc_ResponseError): job completed multiple times - "+BA.NumberToString(_taskid),0);
if (true) return "";
 };
// The response is kept on the job so its handler can look at it.
_j._response /*anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse*/  = _response;
// prefer the server's error body over the generic reason
if ((_response.getErrorResponse()).equals("") == false) { 
_completejob(_taskid,anywheresoftware.b4a.keywords.Common.False,_response.getErrorResponse());
 }else {
_completejob(_taskid,anywheresoftware.b4a.keywords.Common.False,_error);
 };
return "";
}
/**
 * Success callback: the job is not completed here; the body is first copied to a file, and
 * completion waits for response_streamfinish.
 */
public static String  _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
httpjob _j = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
_j = (httpjob)(_taskidtojob.Get((Object)(_taskid)));
if (_j== null) { 
anywheresoftware.b4a.keywords.Common.LogImpl("069009411","HttpUtils2Service (hc_ResponseSuccess): job completed multiple times - "+BA.NumberToString(_taskid),0);
if (true) return "";
 };
_j._response /*anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse*/  = _response;
// the response body is streamed into a temp file named after the task id
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Opened with append false, so a file left under the same id is overwritten; the file name is the
// id itself, e.g. task 7 writes to file "7" in _tempfolder.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_tempfolder,BA.NumberToString(_taskid),anywheresoftware.b4a.keywords.Common.False);
// The "response" prefix routes the end of the copy to response_streamfinish, and the task id is
// passed along so that handler can find the job again.
_response.GetAsynchronously(processBA,"response",(java.io.OutputStream)(_out.getObject()),anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
/**
 * Creates the client and the map but initializes neither; service_create does that, and submitjob
 * spots the uninitialized map to run it.
 */
public static String  _process_globals() throws Exception{
_hc = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
_taskidtojob = new anywheresoftware.b4a.objects.collections.Map();
_tempfolder = "";
_taskcounter = 0;
return "";
}
/**
 * Setup runs only on the first broadcast of the process.
 */
public static String  _receiver_receive(boolean _firsttime,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
if (_firsttime) { 
_service_create();
 };
return "";
}
/**
 * End of the body copy: a failed copy completes the job with the message of the last exception.
 */
public static String  _response_streamfinish(boolean _success,int _taskid) throws Exception{
if (_success) { 
_completejob(_taskid,_success,"");}
else {
_completejob(_taskid,_success,anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());};
return "";
}
/**
 * Chooses the temp folder, initializes the client once and initializes the job map; submitjob
 * depends on that last step to know setup has happened.
 */
public static String  _service_create() throws Exception{
_tempfolder = anywheresoftware.b4a.keywords.Common.File.getDirInternalCache();
// check that the cache folder is writable, otherwise fall back to the internal folder
try { 
// Writing and deleting a probe file shows whether the cache folder accepts files before any
// response body is stored there.
anywheresoftware.b4a.keywords.Common.File.WriteString(_tempfolder,"~test.test","test");
anywheresoftware.b4a.keywords.Common.File.Delete(_tempfolder,"~test.test");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("068681735",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("068681736","Switching to File.DirInternal",0);
_tempfolder = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 };
// The client is initialized only when it isn't yet, so calling this again keeps the existing
// client.
if (_hc.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("068681744","(Http client initialized.)",0);
_hc.Initialize("hc");
 };
_taskidtojob.Initialize();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
/**
 * Registers a job and starts its request. Example: with _taskcounter at 4 the job is stored under
 * 5 and the request carries 5, which every later callback uses to look it up.
 */
public static String  _submitjob(httpjob _j) throws Exception{
if (_taskidtojob.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_service_create();};
_taskcounter = (int) (_taskcounter+1);
_taskidtojob.Put((Object)(_taskcounter),(Object)(_j));
// Credentials are sent only when both username and password are non-empty; if either is empty a
// plain request is made.
if ((_j._username /*String*/ ).equals("") == false && (_j._password /*String*/ ).equals("") == false) { 
_hc.ExecuteCredentials(processBA,_j._getrequest(),_taskcounter,_j._username /*String*/ ,_j._password /*String*/ );
 }else {
_hc.Execute(processBA,_j._getrequest(),_taskcounter);
 };
return "";
}
}
