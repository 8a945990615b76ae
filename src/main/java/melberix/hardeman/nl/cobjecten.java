/*
 * Holds a list of cobject records fetched from the web service for one object type: the plural
 * name forms the request path and the singular name is given to each record. _initialize must run
 * first, because it creates the BA and initialises the collections every other method uses.
 * _addparameter fills the query map that _executeget hands to modnet._geturl. _executeget clears
 * the list and errors, waits for the httpjob and passes the reply text to _retrievefromjson, which
 * fills _objecten through _vulvanjson and sets _errors and _allretrieved. Callers then read the
 * outcome through _errors, _errorstring, _geterrormessage and _getchildobjectbyprop.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A list of objects of the web service: _executeget fetches them (GET
 * <service>/<plural>/<action>?<parameters>, reply {"<plural>": [...], "allretrieved": "J"|"N"}) into
 * _objecten, one cobject each. _props are the properties asked for (_initialiseprops), whose
 * _omschrijving a list screen shows as column caption; _allretrieved is False while the service
 * has more rows than the batch it sent (Batchsize / NrRetrieved).
 */
public class cobjecten extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first innerInitialize loads it from its BA, and later instances
     * reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * First segment of the request path in _executeget; _enkelvoud below is the type name given to
     * each record built in _vulvanjson.
     */
    public String _meervoud = "";
    public String _enkelvoud = "";
    public anywheresoftware.b4a.objects.collections.List _objecten = null;
    public anywheresoftware.b4a.objects.collections.List _props = null;
    /**
     * A second _addparameter with the same name replaces the earlier value, since this is a Map.
     */
    public anywheresoftware.b4a.objects.collections.Map _parameters = null;
    /**
     * Error texts in arrival order; _errorstring joins them all and _geterrormessage returns the
     * first.
     */
    public anywheresoftware.b4a.objects.collections.List _errors = null;
    /**
     * Starts True in _class_globals; only an allretrieved member equal to N, in any case, makes it
     * False.
     */
    public boolean _allretrieved = false;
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
     * Creates this instance's BA only once, but runs _class_globals on every call, by reflection
     * in shell mode or as an event otherwise, so each field gets its start value before
     * _initialize sets the names.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melberix.hardeman.nl.cobjecten");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", melberix.hardeman.nl.cobjecten.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

/**
 * Creates new collection wrappers that are usable only after _initialize calls Initialize on them.
 */
public String  _class_globals() throws Exception{
_meervoud = "";
_enkelvoud = "";
_objecten = new anywheresoftware.b4a.objects.collections.List();
_props = new anywheresoftware.b4a.objects.collections.List();
_parameters = new anywheresoftware.b4a.objects.collections.Map();
_errors = new anywheresoftware.b4a.objects.collections.List();
_allretrieved = true;
return "";
}
/**
 * Must come before any other method. Because innerInitialize reruns _class_globals, calling it
 * again replaces all lists with new empty ones and sets _allretrieved back to True.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _xmeervoud,String _xenkelvoud) throws Exception{
innerInitialize(_ba);
_meervoud = _xmeervoud;
_enkelvoud = _xenkelvoud;
_objecten.Initialize();
_props.Initialize();
_parameters.Initialize();
_errors.Initialize();
return "";
}
/**
 * One cproperty per name in the given order, each initialised with an empty second argument; an
 * empty array leaves _props empty.
 */
public String  _initialiseprops(String[] _xprops) throws Exception{
_props.Clear();
for (String _snaam : _xprops) {
melberix.hardeman.nl.cproperty _oprop = new melberix.hardeman.nl.cproperty();
_oprop._initialize(ba,_snaam,"");
_props.Add((Object)(_oprop));
 }
return "";
}
/**
 * One of the properties asked for (name without case); an uninitialised one for another name.
 */
public melberix.hardeman.nl.cproperty  _getprop(String _xnaam) throws Exception{
for (int _i = 0; _i < _props.getSize(); _i++) {
melberix.hardeman.nl.cproperty _oprop = (melberix.hardeman.nl.cproperty)(_props.Get(_i));
if (_oprop._naam.equalsIgnoreCase(_xnaam)) { 
return _oprop;};
 }
return new melberix.hardeman.nl.cproperty();
}
public String  _addparameter(String _xnaam,String _xwaarde) throws Exception{
_parameters.Put((Object)(_xnaam),(Object)(_xwaarde));
return "";
}
/**
 * Puts CRLF between errors and none after the last: errors a and b give a, CRLF, b, and no errors
 * give "".
 */
public String  _errorstring() throws Exception{
String _stekst = "";
for (int _i = 0; _i < _errors.getSize(); _i++) {
if (_i>0) { 
_stekst = _stekst+Common.CRLF;};
_stekst = _stekst+BA.ObjectToString(_errors.Get(_i));
 }
return _stekst;
}
/**
 * The first error of the last request, "" without one.
 */
public String  _geterrormessage() throws Exception{
if (_errors.getSize()==0) { 
return "";};
return BA.ObjectToString(_errors.Get((int) (0)));
}
/**
 * The first object whose property has that value, else an uninitialised object.
 */
public melberix.hardeman.nl.cobject  _getchildobjectbyprop(String _xnaam,String _xwaarde) throws Exception{
// The match uses equals, so it is case-sensitive, unlike _getprop; with duplicates the first
// record in list order wins.
for (int _i = 0; _i < _objecten.getSize(); _i++) {
melberix.hardeman.nl.cobject _oobject = (melberix.hardeman.nl.cobject)(_objecten.Get(_i));
if ((_oobject._getpropwaarde(_xnaam)).equals(_xwaarde)) { 
return _oobject;};
 }
return new melberix.hardeman.nl.cobject();
}
/**
 * Appends the other list's records after the current ones, so the same cobject instances sit in
 * both lists; its errors and flag are not taken over.
 */
public String  _addrange(melberix.hardeman.nl.cobjecten _xobjecten) throws Exception{
_objecten.AddAll(_xobjecten._objecten);
return "";
}
/**
 * Works before _initialize as well, because of the null and initialised check; _allretrieved,
 * _props and _parameters are left as they are.
 */
public String  _clear() throws Exception{
if (_objecten!= null && _objecten.IsInitialized()) { 
_objecten.Clear();
_errors.Clear();
 };
return "";
}
/**
 * Takes the list of a JSON text: a JSON array, or the (first) array member of a reply object with
 * its "errors" and "allretrieved".
 */
public String  _retrievefromjson(String _sjson) throws Exception{
// A reply that is neither an array nor an object makes the cast below throw; inside _executeget
// that exception ends in state 6.
Object _root = new org.json.JSONTokener(_sjson).nextValue();
_objecten.Clear();
_allretrieved = Common.True;
if (_root instanceof org.json.JSONArray) { 
_vulvanjson((org.json.JSONArray) _root);
return "";
 };
org.json.JSONObject _oroot = (org.json.JSONObject) _root;
java.util.Iterator<String> _namen = _oroot.keys();
boolean _blijst = Common.False;
// Only the first array member other than errors becomes the list. A reply with two arrays keeps
// the one the iterator yields first.
while (_namen.hasNext()) {
String _snaam = _namen.next();
org.json.JSONArray _lijst = _oroot.optJSONArray(_snaam);
// An errors member that is not an array is ignored. Each entry is read with optString, so an entry
// holding an object is added as its JSON text.
if ((_snaam).equals("errors") && _lijst!= null) { 
for (int _i = 0; _i < _lijst.length(); _i++) {
_errors.Add((Object)(_lijst.optString(_i)));
 }
 }else if((_snaam).equals("allretrieved")) { 
// Any other value, including an empty string, leaves the flag True.
_allretrieved = Common.Not(_oroot.optString(_snaam).equalsIgnoreCase("N"));
 }else if(_lijst!= null && Common.Not(_blijst)) { 
_vulvanjson(_lijst);
_blijst = Common.True;
 };
 }
return "";
}
/**
 * Adds one object for each JSON object of the array.
 */
public String  _vulvanjson(org.json.JSONArray _lijst) throws Exception{
// Entries that are not JSON objects, such as numbers or null, are skipped, so the list can hold
// fewer records than the array has entries.
for (int _i = 0; _i < _lijst.length(); _i++) {
org.json.JSONObject _oregel = _lijst.optJSONObject(_i);
if (_oregel!= null) { 
melberix.hardeman.nl.cobject _oobject = new melberix.hardeman.nl.cobject();
_oobject._initialize(ba,_enkelvoud);
_oobject._vulvanjson(_oregel);
_objecten.Add((Object)(_oobject));
 };
 }
return "";
}
public Common.ResumableSubWrapper  _executeget(String _xactie) throws Exception{
ResumableSub_ExecuteGet rsub = new ResumableSub_ExecuteGet(this,_xactie);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Fetches the list: GET <service>/<plural>/<action>?<parameters>
public static class ResumableSub_ExecuteGet extends BA.ResumableSub {
public ResumableSub_ExecuteGet(melberix.hardeman.nl.cobjecten parent,String _xactie) {
this.parent = parent;
this._xactie = _xactie;
}
melberix.hardeman.nl.cobjecten parent;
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
// The old result is cleared before the request, so the list stays empty while waiting and after a
// failure.
parent._objecten.Clear();
parent._errors.Clear();
parent._allretrieved = Common.True;
_j = new melberix.hardeman.nl.httpjob();
_j._initialize(ba,"",(Object)(parent));
// Example: plural rechten with action retrievebygebruikerid asks modnet._geturl for
// rechten/retrievebygebruikerid, together with the parameter map.
_j._download(modnet._geturl(ba,parent._meervoud+"/"+_xactie,parent._parameters));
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
// A reply that arrives can still carry an errors member; the sub then completes with True, so
// callers also check _errors.
parent._retrievefromjson(_j._getstring());
_j._release();
Common.ReturnFromResumableSub(this, Common.True);
 }else {
parent._errors.Add((Object)(_j._errormessage));
Common.ReturnFromResumableSub(this, Common.False);
 };
return;
// Reached through catchState for any exception in the steps above, including unreadable JSON; the
// exception's message is appended to _errors.
case 6:
this.state = -1;
this.catchState = 0;
parent._errors.Add((Object)(Common.LastException(ba).getMessage()));
Common.ReturnFromResumableSub(this, Common.False);
return;
default:
break;
                }
            }
        catch (Exception e) {
            // With catchState 0 the exception propagates to the caller instead of becoming an
            // error.
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
        }
    }
}
}
