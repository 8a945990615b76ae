/*
 * Wraps one HTTP request that a caller creates with _initialize (name and target) and then starts
 * with _download, _poststring or _postbytes, which all end in _submit. _submit checks the link,
 * builds a GET or POST in _req and queues the job for httputils2service through a delayed call.
 * The service later calls _complete with its task id, which finds the target's BA and raises
 * jobdone there. The reply body is then read by that task id. _initialize must come first, because
 * it creates the ba that _submit passes on.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * One HTTP request, run by httputils2service. When it is done the service sets _success and
 * _errormessage and calls _complete, which raises JobDone(job) in the target: a module (its class,
 * through its processBA) or a class instance. The body of a successful reply waits in the
 * service's temp folder under the task id (_getstring, _getinputstream) until _release.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table shared by all instances: the first instance fills it from the class, and later
     * instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public String _jobname = "";
    public boolean _success = false;
    public String _username = "";
    public String _password = "";
    public String _errormessage = "";
    /**
     * Holds either a Class (a module) or a B4AClass instance, and _complete tells the two apart
     * with instanceof; any other kind of object fails the cast there.
     */
    public Object _target = null;
    /**
     * Stays 0 until _complete sets it; it is also the name of the reply file in the temp folder.
     */
    public int _taskid = 0;
    public OkHttpClientWrapper.OkHttpRequest _req = null;
    public OkHttpClientWrapper.OkHttpResponse _response = null;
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
     * The BA is created only once per instance, so calling _initialize again keeps it, but the
     * globals are still reset.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melberix.hardeman.nl.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Shell mode runs _class_globals through reflection instead of through the event; either
        // way every field is reset.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", melberix.hardeman.nl.httpjob.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender and always answers SubNotFound: no sub is dispatched by name here.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_username = "";
_password = "";
_errormessage = "";
_target = null;
_taskid = 0;
// Fresh wrappers, so a job that is reused carries no earlier request or response.
_req = new OkHttpClientWrapper.OkHttpRequest();
_response = new OkHttpClientWrapper.OkHttpResponse();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download(String _link) throws Exception{
_submit(_link,null);
return "";
}
public String  _postbytes(String _link,byte[] _data) throws Exception{
_submit(_link,_data);
return "";
}
/**
 * The text is sent as UTF-8 bytes; null text throws here, before _submit runs.
 */
public String  _poststring(String _link,String _text) throws Exception{
_postbytes(_link,_text.getBytes("UTF8"));
return "";
}
/**
 * Builds the request (a GET without data, else a POST) and hands the job to httputils2service.
 * A link that is no http address fails the job at once.
 */
public String  _submit(String _link,byte[] _data) throws Exception{
// Each submit starts from a new request, so settings from an earlier submit are dropped.
_req = new OkHttpClientWrapper.OkHttpRequest();
try { 
if (_link.startsWith("http://")==Common.False && _link.startsWith("https://")==Common.False) { 
throw new IllegalArgumentException("Geen geldig adres van de webservice: '"+_link+"'");};
if (_data== null) { 
_req.InitializeGet(_link);
 }else {
_req.InitializePost2(_link,_data);
 };
 } 
catch (IllegalArgumentException e) {
_success = Common.False;
_errormessage = e.getMessage();
_complete((int) (0));
return "";
 };
// SubmitJob runs later from the message queue, not inside this call.
Common.CallSubDelayed2(ba,(Object)(httputils2service.getObject()),"SubmitJob",(Object)(this));
return "";
}
public OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}
/**
 * Raises JobDone with this job in the target module or class.
 */
public String  _complete(int _id) throws Exception{
BA _targetba = null;
_taskid = _id;
// A module is passed as its Class, and its static processBA field gives the BA; a class instance
// supplies its own BA.
if (_target instanceof Class) { 
_targetba = (BA) ((Class<?>) _target).getField("processBA").get(null);
 }else {
_targetba = ((B4AClass) _target).getBA();
 };
// Posts JobDone to the target's thread, with this job as the only argument.
_targetba.raiseEventFromDifferentThread((Object)(this),null,(int) (0),"jobdone",Common.True,new Object[]{(Object)(this)});
return "";
}
/**
 * The file is named after the task id, e.g. task id 7 reads file "7" in the temp folder.
 */
public String  _getstring() throws Exception{
return Common.File.ReadString(httputils2service._tempfolder,BA.NumberToString(_taskid));
}
/**
 * Opens the same file as _getstring, as a stream that the caller must close.
 */
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getinputstream() throws Exception{
return Common.File.OpenInput(httputils2service._tempfolder,BA.NumberToString(_taskid));
}
public String  _release() throws Exception{
// A job that never reached the service (task id 0) has no file.
if (_taskid>0) { 
Common.File.Delete(httputils2service._tempfolder,BA.NumberToString(_taskid));};
return "";
}
}
