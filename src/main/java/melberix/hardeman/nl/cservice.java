/*
 * Wraps the web service's own calls as resumable subs. Each public method creates its sub, runs it
 * up to its first wait and returns a wrapper that completes with the sub's result. A sub builds a
 * cobject, a cobjecten or an httpjob directly, waits for complete or jobdone, and then writes what
 * it learned into modsupport._gapp, moddate, a settings label or its return value. The only state
 * of its own is the availability timeout and the new-version flag, which the version check sets
 * for later readers. Most failures become False, an error text or a creturnvalue with its flag
 * set, rather than an exception.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The web service's own calls: is it there (and its clock), is there a newer
 * version, this device's user, employee and team, the user's rights, a system action, a free
 * select, and a print request. Each is a resumable sub.
 */
public class cservice extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Request timeout in milliseconds for the availability check: 10000 from _class_globals.
     */
    public long _timeoutcheckavailable = 0L;
    /**
     * False until the version check has run; it is then True only when the service reports a
     * higher version code than the app's own.
     */
    public boolean _installeernieuweversie = false;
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
     * Runs _class_globals on every call, so a second _initialize clears _installeernieuweversie
     * and restores the 10000 ms timeout.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melberix.hardeman.nl.cservice");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", melberix.hardeman.nl.cservice.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

public String  _class_globals() throws Exception{
_timeoutcheckavailable = (long) (10000);
_installeernieuweversie = false;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Each of these methods starts its sub at once, so the request goes out before the caller waits on
 * the returned wrapper.
 */
public Common.ResumableSubWrapper  _checkserviceavailabe() throws Exception{
ResumableSub_CheckServiceAvailabe rsub = new ResumableSub_CheckServiceAvailabe(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _checkversionapk() throws Exception{
ResumableSub_CheckVersionApk rsub = new ResumableSub_CheckVersionApk(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _getinstellingenbyandroidid() throws Exception{
ResumableSub_GetInstellingenByAndroidId rsub = new ResumableSub_GetInstellingenByAndroidId(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Completes with a creturnvalue; the caller checks its _error before showing _errortekst.
 */
public Common.ResumableSubWrapper  _saveactie(String _xobjecttype,String _xactie,String _xbody) throws Exception{
ResumableSub_SaveActie rsub = new ResumableSub_SaveActie(this,_xobjecttype,_xactie,_xbody);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _retrieverechten() throws Exception{
ResumableSub_RetrieveRechten rsub = new ResumableSub_RetrieveRechten(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * The rows go into the caller's own list, not into a new one.
 */
public Common.ResumableSubWrapper  _fillobjectenwithquery(melberix.hardeman.nl.cobjecten _xobjecten,String _xsql,String _xdbnaam) throws Exception{
ResumableSub_FillObjectenWithQuery rsub = new ResumableSub_FillObjectenWithQuery(this,_xobjecten,_xsql,_xdbnaam);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _afdrukken(String _xrapport,String _xopties) throws Exception{
ResumableSub_Afdrukken rsub = new ResumableSub_Afdrukken(this,_xrapport,_xopties);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// GET service/available within _timeoutcheckavailable ms: True when the service answers "J". Its
// time sets the server clock offset; the app's offline time is kept for _onlineoflangerdanxminutenoffline
public static class ResumableSub_CheckServiceAvailabe extends BA.ResumableSub {
public ResumableSub_CheckServiceAvailabe(melberix.hardeman.nl.cservice parent) {
this.parent = parent;
}
melberix.hardeman.nl.cservice parent;
melberix.hardeman.nl.httpjob _j = null;
melberix.hardeman.nl.cobject _oantwoord = null;
boolean _bbeschikbaar = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
this.catchState = 6;
_j = new melberix.hardeman.nl.httpjob();
_j._initialize(ba,"",(Object)(parent));
// The empty map adds no query parameters.
_j._download(modnet._geturl(ba,"service/available",new anywheresoftware.b4a.objects.collections.Map()));
// Set on the request that _download built, so only this check is limited to _timeoutcheckavailable
// ms.
_j._getrequest().setTimeout((int) (parent._timeoutcheckavailable));
Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (melberix.hardeman.nl.httpjob) result[0];
break;
case 1:
this.state = 8;
// Starts False, so a failed job, a missing available member or any value other than J (the
// comparison is case-sensitive) counts as unavailable.
_bbeschikbaar = Common.False;
if (_j._success) { 
_oantwoord = new melberix.hardeman.nl.cobject();
_oantwoord._initialize(ba,"service");
_oantwoord._retrievefromjson(_j._getstring());
_j._release();
_bbeschikbaar = (_oantwoord._getpropwaarde("available")).equals("J");
// The server clock is taken only from a reply that says J and whose servertime is not judged empty
// by modsupport._isniets.
if (_bbeschikbaar && Common.Not(modsupport._isniets(ba,(Object)(_oantwoord._getpropwaarde("servertime"))))) { 
moddate._setservertimenow(ba,_oantwoord._getpropwaarde("servertime"));};
 };
break;
// Any exception in the steps above ends as unavailable, and state 8 still updates the offline
// time.
case 6:
this.state = 8;
this.catchState = 0;
_bbeschikbaar = Common.False;
break;
case 8:
this.state = -1;
this.catchState = 0;
// Example: a first failure at time T sets _offlinesinds to T; later failures keep T, and the next
// success sets it to 0, so the value marks the start of the current offline period.
if (_bbeschikbaar) { 
modsupport._gapp._offlinesinds = (long) (0);
 }else if(modsupport._gapp._offlinesinds==0) { 
modsupport._gapp._offlinesinds = Common.DateTime.getNow();
 };
Common.ReturnFromResumableSub(this, _bbeschikbaar);
return;
default:
break;
                }
            }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
        }
    }
}
// GET service/versionapk: sets _installeernieuweversie when the service has a higher version code.
// Outside Google Play the new version is then downloaded into the shared folder for
// modsupport._sendinstallintent. True when the check (and download) succeeded
public static class ResumableSub_CheckVersionApk extends BA.ResumableSub {
public ResumableSub_CheckVersionApk(melberix.hardeman.nl.cservice parent) {
this.parent = parent;
}
melberix.hardeman.nl.cservice parent;
melberix.hardeman.nl.cobject _oobject = null;
boolean _bready = false;
String _surl = "";
melberix.hardeman.nl.httpjob _j = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
this.catchState = 6;
_oobject = new melberix.hardeman.nl.cobject();
_oobject._initialize(ba,"service");
// A cobject of type service runs its own GET with action versionapk; the complete event gives
// whether that request succeeded.
Common.WaitFor("complete", ba, this, _oobject._executeget("versionapk"));
this.state = 7;
return;
case 7:
this.state = 1;
_bready = (Boolean) result[0];
break;
case 1:
this.state = 3;
// A failed request or an errors member ends the check as False and leaves _installeernieuweversie
// as it was.
if (Common.Not(_bready) || _oobject._errors.getSize()>0) { 
Common.ReturnFromResumableSub(this, Common.False);
return;
 };
// Example: a service versioncode of 57 against an app code of 56 sets the flag True; equal codes
// set it False. The service's value passes through modsupport._longnullindiennodig first.
parent._installeernieuweversie = modsupport._longnullindiennodig(ba,(Object)(_oobject._getpropwaarde("versioncode")))>modsupport._gapp._getversioncode();
// Nothing is downloaded when there is no newer version or when
// modsupport._gapp._isappfromgoogleplay is True; both cases count as success.
if (Common.Not(parent._installeernieuweversie) || modsupport._gapp._isappfromgoogleplay("")) { 
Common.ReturnFromResumableSub(this, Common.True);
return;
 };
_surl = _oobject._getpropwaarde("url");
if (Common.Not(_surl.startsWith("http://") || _surl.startsWith("https://"))) { 
_surl = modnet._geturl(ba,_surl,new anywheresoftware.b4a.objects.collections.Map());};
_j = new melberix.hardeman.nl.httpjob();
_j._initialize(ba,"",(Object)(parent));
_j._download(_surl);
Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 8;
return;
case 8:
this.state = 3;
_j = (melberix.hardeman.nl.httpjob) result[0];
break;
case 3:
this.state = -1;
if (Common.Not(_j._success)) { 
Common.ReturnFromResumableSub(this, Common.False);
return;
 };
// The file is opened without append, so an earlier download under modsupport._apkbestandsnaamc is
// overwritten.
_out = Common.File.OpenOutput(melberix.hardeman.nl.starter._provider._sharedfolder,modsupport._apkbestandsnaamc,Common.False);
Common.File.Copy2(_j._getinputstream().getObject(),_out.getObject());
// The job is released only after the copy, because its input stream is read in the line above.
_j._release();
Common.ReturnFromResumableSub(this, Common.True);
return;
// An exception ends the check as False even though the flag may already have been set above.
case 6:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this, Common.False);
return;
default:
break;
                }
            }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
        }
    }
}
// GET apparaat/retrievebyandroidid: "" for a registered device, whose user, employee and team go
// into _gapp; otherwise the service's message (or the failure) for frmregistreer
public static class ResumableSub_GetInstellingenByAndroidId extends BA.ResumableSub {
public ResumableSub_GetInstellingenByAndroidId(melberix.hardeman.nl.cservice parent) {
this.parent = parent;
}
melberix.hardeman.nl.cservice parent;
melberix.hardeman.nl.cobject _oobject = null;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
            // This sub has no catch state, so an exception in its steps reaches the caller instead
            // of becoming a message.
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_oobject = new melberix.hardeman.nl.cobject();
_oobject._initialize(ba,"apparaat");
_oobject._addparameter("xAndroidId",modsupport._gapp._androidid);
Common.WaitFor("complete", ba, this, _oobject._executeget("retrievebyandroidid"));
this.state = 7;
return;
case 7:
this.state = 1;
_bready = (Boolean) result[0];
break;
case 1:
this.state = -1;
// Errors are checked first: any error, including one from the reply's errors member, gives the
// no-connection text with all errors joined by CRLF.
if (_oobject._errors.getSize()>0) { 
Common.ReturnFromResumableSub(this, "Geen verbinding met de server: "+_oobject._errorstring());
return;
 };
// Next, a melding from the service is returned as it is, and the ids in _gapp stay unchanged.
if (Common.Not(modsupport._isniets(ba,(Object)(_oobject._getpropwaarde("melding"))))) { 
Common.ReturnFromResumableSub(this, _oobject._getpropwaarde("melding"));
return;
 };
// Only a reply without errors and without melding gets here; each id passes through
// modsupport._longnullindiennodig before it is stored.
modsupport._gapp._gebruikerid = modsupport._longnullindiennodig(ba,(Object)(_oobject._getpropwaarde("gebruikerid")));
modsupport._gapp._werknemerid = modsupport._longnullindiennodig(ba,(Object)(_oobject._getpropwaarde("werknemerid")));
modsupport._gapp._ploegid = modsupport._longnullindiennodig(ba,(Object)(_oobject._getpropwaarde("ploegid")));
// The empty string is the success value that callers test for.
Common.ReturnFromResumableSub(this, "");
return;
default:
break;
                }
        }
    }
}
// POST <type>/<action> with the body as given (text/xml): the service's errors as a creturnvalue
public static class ResumableSub_SaveActie extends BA.ResumableSub {
public ResumableSub_SaveActie(melberix.hardeman.nl.cservice parent,String _xobjecttype,String _xactie,String _xbody) {
this.parent = parent;
this._xobjecttype = _xobjecttype;
this._xactie = _xactie;
this._xbody = _xbody;
}
melberix.hardeman.nl.cservice parent;
String _xobjecttype;
String _xactie;
String _xbody;
melberix.hardeman.nl.httpjob _j = null;
melberix.hardeman.nl.cobject _oantwoord = null;
melberix.hardeman.nl.creturnvalue _oreturn = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
this.catchState = 6;
_oreturn = new melberix.hardeman.nl.creturnvalue();
_oreturn._initialize(ba);
_j = new melberix.hardeman.nl.httpjob();
_j._initialize(ba,"",(Object)(parent));
// The action path takes no query parameters; the body is sent as the POST text, and the content
// type text/xml is set on the request afterwards.
_j._poststring(modnet._geturl(ba,_xobjecttype+"/"+_xactie,new anywheresoftware.b4a.objects.collections.Map()),_xbody);
_j._getrequest().SetContentType("text/xml");
Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (melberix.hardeman.nl.httpjob) result[0];
break;
case 1:
this.state = 8;
// A reply is parsed as a cobject of the given type only to read its errors: _error follows from
// whether there were any, and _errortekst joins them with CRLF.
if (_j._success) { 
_oantwoord = new melberix.hardeman.nl.cobject();
_oantwoord._initialize(ba,_xobjecttype);
_oantwoord._retrievefromjson(_j._getstring());
_j._release();
_oreturn._error = _oantwoord._errors.getSize()>0;
_oreturn._errortekst = _oantwoord._errorstring();
 }else {
_oreturn._error = Common.True;
_oreturn._errortekst = _j._errormessage;
 };
break;
// Any exception in the steps above marks the result as failed, with the exception's message as the
// text.
case 6:
this.state = 8;
this.catchState = 0;
_oreturn._error = Common.True;
_oreturn._errortekst = Common.LastException(ba).getMessage();
break;
// Every branch ends here, so the caller receives the same creturnvalue instance that one of the
// branches above filled in.
case 8:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this, _oreturn);
return;
default:
break;
                }
            }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
        }
    }
}
// GET rechten/retrievebygebruikerid: the user's right codes go into the rights setting
// (modsupport._instellingrechtenc, separated by ","), which _gapp._gebruikerheeftrecht reads
public static class ResumableSub_RetrieveRechten extends BA.ResumableSub {
public ResumableSub_RetrieveRechten(melberix.hardeman.nl.cservice parent) {
this.parent = parent;
}
melberix.hardeman.nl.cservice parent;
melberix.hardeman.nl.cobjecten _orechten = null;
boolean _bready = false;
String _srechten = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_orechten = new melberix.hardeman.nl.cobjecten();
_orechten._initialize(ba,"rechten","recht");
// Reads the user id that the device lookup stores in _gapp; BA.NumberToString turns it into the
// parameter text.
_orechten._addparameter("xGebruikerId",BA.NumberToString(modsupport._gapp._gebruikerid));
Common.WaitFor("complete", ba, this, _orechten._executeget("retrievebygebruikerid"));
this.state = 7;
return;
case 7:
this.state = 1;
_bready = (Boolean) result[0];
break;
case 1:
this.state = -1;
// "notfound": a user without rights.
if (_orechten._errors.getSize()>0 && (_orechten._geterrormessage()).equals("notfound") == false) { 
Common.ReturnFromResumableSub(this, Common.False);
return;
 };
_srechten = "";
// Example: records with codes A, B and C give A,B,C. No records give an empty string, which still
// replaces the stored rights.
for (int _i = 0; _i < _orechten._objecten.getSize(); _i++) {
if (_i>0) { 
_srechten = _srechten+",";};
_srechten = _srechten+((melberix.hardeman.nl.cobject)(_orechten._objecten.Get(_i)))._getpropwaarde("code");
 }
// Both calls use the same label, modsupport._instellingrechtenc, so the new text replaces the
// previous rights under that label.
modsupport._gapp._setinstellingbylabel(modsupport._instellingrechtenc,_srechten);
modsupport._gapp._saveinstelling(modsupport._instellingrechtenc);
Common.ReturnFromResumableSub(this, Common.True);
return;
default:
break;
                }
        }
    }
}
// GET query/execute: one object per row of the select, props named after its columns, in the
// given list (initialised here when it is not). True when rows came back: the order-number
// lookups show "Onbekend" for a number without rows
public static class ResumableSub_FillObjectenWithQuery extends BA.ResumableSub {
public ResumableSub_FillObjectenWithQuery(melberix.hardeman.nl.cservice parent,melberix.hardeman.nl.cobjecten _xobjecten,String _xsql,String _xdbnaam) {
this.parent = parent;
this._xobjecten = _xobjecten;
this._xsql = _xsql;
this._xdbnaam = _xdbnaam;
}
melberix.hardeman.nl.cservice parent;
melberix.hardeman.nl.cobjecten _xobjecten;
String _xsql;
String _xdbnaam;
melberix.hardeman.nl.cobjecten _oquery = null;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
// A list that is not yet initialised is set up with query as both plural and singular; an
// initialised list keeps its own names.
if (Common.Not(_xobjecten.IsInitialized())) { 
_xobjecten._initialize(ba,"query","query");};
// A separate list carries the request, so the caller's list keeps its contents until the reply is
// in.
_oquery = new melberix.hardeman.nl.cobjecten();
_oquery._initialize(ba,"query","query");
// The select text and the database name go as the xSql and xDbName parameters of the GET.
_oquery._addparameter("xSql",_xsql);
_oquery._addparameter("xDbName",_xdbnaam);
Common.WaitFor("complete", ba, this, _oquery._executeget("execute"));
this.state = 7;
return;
case 7:
this.state = 1;
_bready = (Boolean) result[0];
break;
case 1:
this.state = -1;
// _clear empties the caller's records and errors before the copy, so earlier results never mix
// with these rows; the same cobject instances end up in both lists.
_xobjecten._clear();
_xobjecten._addrange(_oquery);
_xobjecten._errors.AddAll(_oquery._errors);
// The complete result itself is not used, only the errors decide. A failed request adds its
// message and so gives False, while an error-free reply with zero rows gives True.
Common.ReturnFromResumableSub(this, _oquery._errors.getSize()==0);
return;
default:
break;
                }
        }
    }
}
// POST report/afdrukken?xReport=..&xOpties=..: True when the service took the print request
public static class ResumableSub_Afdrukken extends BA.ResumableSub {
public ResumableSub_Afdrukken(melberix.hardeman.nl.cservice parent,String _xrapport,String _xopties) {
this.parent = parent;
this._xrapport = _xrapport;
this._xopties = _xopties;
}
melberix.hardeman.nl.cservice parent;
String _xrapport;
String _xopties;
melberix.hardeman.nl.cobject _oobject = null;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_oobject = new melberix.hardeman.nl.cobject();
_oobject._initialize(ba,"report");
_oobject._returnobjectbijpost = Common.False;
// The report name and options travel as the xReport and xOpties parameters of the cobject.
_oobject._addparameter("xReport",_xrapport);
_oobject._addparameter("xOpties",_xopties);
// Unlike the GET subs, the whole path is passed to _executepost.
Common.WaitFor("complete", ba, this, _oobject._executepost("report/afdrukken"));
this.state = 7;
return;
case 7:
this.state = 1;
_bready = (Boolean) result[0];
break;
case 1:
this.state = -1;
// True needs both a successful request and an empty error list.
Common.ReturnFromResumableSub(this, _bready && _oobject._errors.getSize()==0);
return;
default:
break;
                }
        }
    }
}
}
