/*
 * Maps a service object between its in-memory form and JSON and runs its requests. Properties sit
 * in _props in insertion order and are found by a linear, case-insensitive search that every add,
 * get and check goes through. A request clears _errors, sends an httpjob and parks until its
 * jobdone event. The reply is parsed by _retrievefromjson, which rebuilds _props and the children
 * through _vulvanjson, while _tojson writes the body of a post. Call _initialize before anything
 * else, because the collections are usable only after it.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * One object of the web service: its properties (cproperty, names matched without
 * case), the parameters of a request, the child objects and the errors of the last request.
 * _executeget fetches it (GET <service>/<type>/<action>?<parameters>), _executepost sends it
 * (POST <service>/<path> with {"<type>": {props, "<children>": [...]}}); both complete with True
 * when the service answered, its errors ("notfound" when nothing was found) in _errors.
 */
public class cobject extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Used as the first path segment of a get, as the wrapper key of the post body, and as the
     * type of the reply object of a post.
     */
    public String _objecttype = "";
    public anywheresoftware.b4a.objects.collections.List _props = null;
    /**
     * Sent as query parameters through modnet._geturl. Requests never clear them, so they carry
     * over into the next request.
     */
    public anywheresoftware.b4a.objects.collections.Map _parameters = null;
    public anywheresoftware.b4a.objects.collections.List _errors = null;
    /**
     * Replaced, not merged, when a reply holds an array. From _class_globals and _clear it is a
     * new, uninitialised list, which _tojson skips.
     */
    public melberix.hardeman.nl.cobjecten _childobjecten = null;
    /**
     * Sent as the "status" property by _savetoserver.
     */
    public int _status = 0;
    public boolean _marked = false;
    /**
     * _class_globals sets this to True, so a post copies the reply back unless the caller turns it
     * off.
     */
    public boolean _returnobjectbijpost = false;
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

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melberix.hardeman.nl.cobject");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", melberix.hardeman.nl.cobject.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

public String  _class_globals() throws Exception{
_objecttype = "";
_props = new anywheresoftware.b4a.objects.collections.List();
_parameters = new anywheresoftware.b4a.objects.collections.Map();
_errors = new anywheresoftware.b4a.objects.collections.List();
_childobjecten = new melberix.hardeman.nl.cobjecten();
_status = 0;
_marked = false;
_returnobjectbijpost = true;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _xobjecttype) throws Exception{
innerInitialize(_ba);
_objecttype = _xobjecttype;
// _class_globals, run by innerInitialize, made new collections; they are initialised here, so
// every _initialize starts with no props, parameters or errors.
_props.Initialize();
_parameters.Initialize();
_errors.Initialize();
return "";
}
/**
 * The properties the object is to have, all empty. A get replaces them with those of the reply,
 * which leaves out the ones without a value.
 */
public String  _initialiseprops(String[] _xprops) throws Exception{
_props.Clear();
for (String _snaam : _xprops) {
_addprop(_snaam,"");
 }
return "";
}
/**
 * Sets the property, adding it when the object does not have it yet.
 */
public String  _addprop(String _xnaam,String _xwaarde) throws Exception{
// Example: _addprop("Naam","x") then _addprop("naam","y") leaves one property, still named "Naam",
// with value "y".
melberix.hardeman.nl.cproperty _oprop = _zoekprop(_xnaam);
if (_oprop== null) { 
_oprop = new melberix.hardeman.nl.cproperty();
_oprop._initialize(ba,_xnaam,_xwaarde);
_props.Add((Object)(_oprop));
 }else {
_oprop._waarde = _xwaarde;
 };
return "";
}
public String  _addpropifnotexists(String _xnaam,String _xwaarde) throws Exception{
if (Common.Not(_propexists(_xnaam))) { 
_addprop(_xnaam,_xwaarde);};
return "";
}
/**
 * As _addprop, with the type (modsupport._datatype...): a date held as ticks goes out as a wire date.
 */
public String  _addpropmetdatatype(String _xnaam,String _xwaarde,String _xdatatype) throws Exception{
_addprop(_xnaam,_xwaarde);
// _zoekprop cannot return Null here, since _addprop has just added or found the property.
_zoekprop(_xnaam)._dbtype = _xdatatype;
return "";
}
public String  _zetprop(String _xnaam,String _xwaarde) throws Exception{
_addprop(_xnaam,_xwaarde);
return "";
}
/**
 * The property by name (without case), or Null.
 */
public melberix.hardeman.nl.cproperty  _zoekprop(String _xnaam) throws Exception{
for (int _i = 0; _i < _props.getSize(); _i++) {
melberix.hardeman.nl.cproperty _oprop = (melberix.hardeman.nl.cproperty)(_props.Get(_i));
// First match wins; _addprop keeps names unique regardless of case, so there is at most one.
if (_oprop._naam.equalsIgnoreCase(_xnaam)) { 
return _oprop;};
 }
return null;
}
/**
 * The property by name (without case); an uninitialised, empty one when the object lacks it.
 */
public melberix.hardeman.nl.cproperty  _getprop(String _xnaam) throws Exception{
melberix.hardeman.nl.cproperty _oprop = _zoekprop(_xnaam);
if (_oprop== null) { 
// The placeholder is not added to _props, so setting its value does not change the object.
return new melberix.hardeman.nl.cproperty();};
return _oprop;
}
public String  _getpropwaarde(String _xnaam) throws Exception{
return _getprop(_xnaam)._waarde;
}
public boolean  _propexists(String _xnaam) throws Exception{
return _zoekprop(_xnaam)!= null;
}
public String  _addparameter(String _xnaam,String _xwaarde) throws Exception{
_parameters.Put((Object)(_xnaam),(Object)(_xwaarde));
return "";
}
public String  _errorstring() throws Exception{
String _stekst = "";
for (int _i = 0; _i < _errors.getSize(); _i++) {
if (_i>0) { 
// Errors are joined with CRLF; no errors give "".
_stekst = _stekst+Common.CRLF;};
_stekst = _stekst+BA.ObjectToString(_errors.Get(_i));
 }
return _stekst;
}
/**
 * Empties the collections but keeps _objecttype, _status, _marked and _returnobjectbijpost. The
 * children become a new, uninitialised list.
 */
public String  _clear() throws Exception{
_props.Clear();
_parameters.Clear();
_errors.Clear();
_childobjecten = new melberix.hardeman.nl.cobjecten();
return "";
}
/**
 * A copy with its own properties (name, value and type), the same parameters, children, status
 * and post setting.
 */
public melberix.hardeman.nl.cobject  _clone() throws Exception{
melberix.hardeman.nl.cobject _oclone = new melberix.hardeman.nl.cobject();
_oclone._initialize(ba,_objecttype);
for (int _i = 0; _i < _props.getSize(); _i++) {
_oclone._props.Add((Object)(((melberix.hardeman.nl.cproperty)(_props.Get(_i)))._clone()));
 }
for (int _i = 0; _i < _parameters.getSize(); _i++) {
// Keys and values are put into the clone's own map, so adding a parameter to one object doesn't
// touch the other.
_oclone._parameters.Put(_parameters.GetKeyAt(_i),_parameters.GetValueAt(_i));
 }
// The children are the same cobjecten, not a copy, so a change to a child shows in both objects.
// _marked and _errors are not copied.
_oclone._childobjecten = _childobjecten;
_oclone._status = _status;
_oclone._returnobjectbijpost = _returnobjectbijpost;
return _oclone;
}
/**
 * Takes the object of a JSON reply: the props of its one object member whatever its key (or of the
 * root itself), array members as the child objects, and the "errors" list.
 */
public String  _retrievefromjson(String _sjson) throws Exception{
org.json.JSONObject _root = new org.json.JSONObject(_sjson);
org.json.JSONObject _object = _root;
// Errors are read from the root whether or not the object sits under a key. They are appended; the
// requests clear _errors before they run.
org.json.JSONArray _lerrors = _root.optJSONArray("errors");
if (_lerrors!= null) { 
for (int _i = 0; _i < _lerrors.length(); _i++) {
_errors.Add((Object)(_lerrors.optString(_i)));
 }
 };
java.util.Iterator<String> _sleutels = _root.keys();
String _ssleutel = "";
int _nleden = 0;
while (_sleutels.hasNext()) {
String _s = _sleutels.next();
if ((_s).equals("errors") == false) { 
_nleden = _nleden+1;
_ssleutel = _s;
 };
 }
// Examples: {"artikel":{"code":"A1"},"errors":[]} has one other member, an object, so props come
// from it. {"code":"A1","naam":"x"} has two members, and {"artikelen":[...]} holds an array, so
// both are read from the root itself.
if (_nleden==1 && _root.opt(_ssleutel) instanceof org.json.JSONObject) { 
_object = _root.getJSONObject(_ssleutel);};
// The props are cleared before filling, so a property the reply lacks is gone afterwards.
_props.Clear();
_childobjecten = new melberix.hardeman.nl.cobjecten();
_vulvanjson(_object);
return "";
}
/**
 * Adds the members of a JSON object: values as text ("" for null), an array as the child objects.
 */
public String  _vulvanjson(org.json.JSONObject _object) throws Exception{
java.util.Iterator<String> _namen = _object.keys();
while (_namen.hasNext()) {
String _snaam = _namen.next();
Object _waarde = _object.get(_snaam);
// Each array replaces _childobjecten, so with several arrays only the last one read stays. The
// "errors" array is left to _retrievefromjson.
if (_waarde instanceof org.json.JSONArray) { 
if ((_snaam).equals("errors") == false) { 
_childobjecten = new melberix.hardeman.nl.cobjecten();
_childobjecten._initialize(ba,_snaam,_snaam);
_childobjecten._vulvanjson((org.json.JSONArray) _waarde);
 };
 }else if(_waarde== org.json.JSONObject.NULL) { 
_addprop(_snaam,"");
 }else {
// Numbers, booleans and nested objects become their text, for example 12, true or the nested
// object's JSON.
_addprop(_snaam,String.valueOf(_waarde));
 };
 }
return "";
}
/**
 * The object as JSON: its props, a date (type modsupport._datatypedate) held as ticks as a wire
 * date, and its children as an array named after their list.
 */
public org.json.JSONObject  _tojson() throws Exception{
org.json.JSONObject _object = new org.json.JSONObject();
for (int _i = 0; _i < _props.getSize(); _i++) {
melberix.hardeman.nl.cproperty _oprop = (melberix.hardeman.nl.cproperty)(_props.Get(_i));
String _swaarde = _oprop._waarde;
// A date prop whose value _isinternaldate accepts is parsed as a number and cast to long ticks
// before conversion. Other values go out as the text they hold.
if ((_oprop._dbtype).equals(modsupport._datatypedate) && moddate._isinternaldate(ba,_swaarde)) { 
_swaarde = modsupport._convertdatetimetoparameter(ba,(long) (Double.parseDouble(_swaarde)));};
_object.put(_oprop._naam,_swaarde);
 }
// An uninitialised or empty child list adds no array member.
if (_childobjecten.IsInitialized() && _childobjecten._objecten.getSize()>0) { 
org.json.JSONArray _lkinderen = new org.json.JSONArray();
for (int _i = 0; _i < _childobjecten._objecten.getSize(); _i++) {
_lkinderen.put(((melberix.hardeman.nl.cobject)(_childobjecten._objecten.Get(_i)))._tojson());
 }
_object.put(_childobjecten._meervoud,_lkinderen);
 };
return _object;
}
/**
 * Posts the object to <type>/save with its _status as the action (new, changed, deleted).
 */
public Common.ResumableSubWrapper  _savetoserver() throws Exception{
// The status property stays in _props after the call and is updated on each save.
_addprop("status",BA.NumberToString(_status));
return _executepost(_objecttype+"/save");
}
public Common.ResumableSubWrapper  _executeget(String _xactie) throws Exception{
ResumableSub_ExecuteGet rsub = new ResumableSub_ExecuteGet(this,_xactie);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _executepost(String _xpad) throws Exception{
ResumableSub_ExecutePost rsub = new ResumableSub_ExecutePost(this,_xpad);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Fetches the object: GET <service>/<type>/<action>?<parameters>
public static class ResumableSub_ExecuteGet extends BA.ResumableSub {
public ResumableSub_ExecuteGet(melberix.hardeman.nl.cobject parent,String _xactie) {
this.parent = parent;
this._xactie = _xactie;
}
melberix.hardeman.nl.cobject parent;
String _xactie;
melberix.hardeman.nl.httpjob _j = null;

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
parent._errors.Clear();
_j = new melberix.hardeman.nl.httpjob();
// WaitFor below waits for the jobdone event of exactly this job.
_j._initialize(ba,"",(Object)(parent));
_j._download(modnet._geturl(ba,parent._objecttype+"/"+_xactie,parent._parameters));
// Parks the request; jobdone resumes at state 7 with the finished job in result[0].
Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (melberix.hardeman.nl.httpjob) result[0];
break;
case 1:
this.state = -1;
// A failed request puts its message in _errors and completes with False.
if (_j._success) { 
// If the reply is not valid JSON, the parse throws and case 6 records the message, completing with
// False.
parent._retrievefromjson(_j._getstring());
_j._release();
Common.ReturnFromResumableSub(this, Common.True);
 }else {
parent._errors.Add((Object)(_j._errormessage));
Common.ReturnFromResumableSub(this, Common.False);
 };
return;
case 6:
this.state = -1;
this.catchState = 0;
// catchState was 6, so any exception in cases 0 or 1 ends here with its message added as an error.
parent._errors.Add((Object)(Common.LastException(ba).getMessage()));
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
// Sends the object: POST <service>/<path> with {"<type>": {...}}; the reply's props are copied
// back when _returnobjectbijpost is set
public static class ResumableSub_ExecutePost extends BA.ResumableSub {
public ResumableSub_ExecutePost(melberix.hardeman.nl.cobject parent,String _xpad) {
this.parent = parent;
this._xpad = _xpad;
}
melberix.hardeman.nl.cobject parent;
String _xpad;
melberix.hardeman.nl.httpjob _j = null;
melberix.hardeman.nl.cobject _oantwoord = null;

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
parent._errors.Clear();
_j = new melberix.hardeman.nl.httpjob();
_j._initialize(ba,"",(Object)(parent));
// Example: type "transport" with props id 5 and status 1 sends
// {"transport":{"id":"5","status":"1"}}. Values always go out as strings.
_j._poststring(modnet._geturl(ba,_xpad,parent._parameters),new org.json.JSONObject().put(parent._objecttype,parent._tojson()).toString());
_j._getrequest().SetContentType("application/json");
Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (melberix.hardeman.nl.httpjob) result[0];
break;
case 1:
this.state = -1;
if (Common.Not(_j._success)) { 
parent._errors.Add((Object)(_j._errormessage));
Common.ReturnFromResumableSub(this, Common.False);
return;
 };
// The reply is parsed into a separate object, so its props reach the parent only through the check
// below.
_oantwoord = new melberix.hardeman.nl.cobject();
_oantwoord._initialize(ba,parent._objecttype);
_oantwoord._retrievefromjson(_j._getstring());
_j._release();
parent._errors.AddAll(_oantwoord._errors);
// Copied through _addprop: reply values overwrite same-named props, new ones are added, and props
// the reply lacks stay. The reply's children are not copied.
if (parent._returnobjectbijpost && parent._errors.getSize()==0) { 
for (int _i = 0; _i < _oantwoord._props.getSize(); _i++) {
melberix.hardeman.nl.cproperty _oprop = (melberix.hardeman.nl.cproperty)(_oantwoord._props.Get(_i));
parent._addprop(_oprop._naam,_oprop._waarde);
 }
 };
Common.ReturnFromResumableSub(this, Common.True);
return;
case 6:
this.state = -1;
// Back to 0, so an exception here is rethrown by the catch.
this.catchState = 0;
parent._errors.Add((Object)(Common.LastException(ba).getMessage()));
Common.ReturnFromResumableSub(this, Common.False);
return;
default:
break;
                }
            }
        catch (Exception e) {
            // With no catch target the exception goes to the caller. Otherwise the loop jumps to
            // the handler state with the exception stored for LastException.
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
        }
    }
}
}
