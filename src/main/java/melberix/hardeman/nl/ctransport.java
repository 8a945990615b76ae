/*
 * Holds one transport record (order, trip and delivery fields) and moves it between three places:
 * name/value property objects exchanged with a server, a local SQL store, and this instance's
 * fields. _copyfromobject is the common inbound path: the server reads, the two saves that copy
 * back and the local lookup all feed a cobject into it, while _getasobject builds the outbound
 * form. Server calls are resumable subs whose state machines suspend on a "complete" wait and
 * record failure in _errorstring. _initialize must run before anything else, since it creates the
 * BA context and the article list the other methods use.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ctransport extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Reflection map of this class's subs, shared by all instances and filled by the first
     * instance that initializes.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The null check keeps an already initialized instance on its existing BA context, so a
        // second _initialize call does not replace it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melberix.hardeman.nl.ctransport");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches end by running _class_globals, so every initialization resets all fields
        // to their defaults.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ctransport.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public long _id = 0L;
public long _ordernr = 0L;
public String _ordersoort = "";
public int _volgnr = 0;
public int _ritnr = 0;
public long _ritdatum = 0L;
public int _ritvolgnr = 0;
public String _adres = "";
/**
 * Assigned a fresh uninitialized List by _class_globals and made usable only by the Initialize
 * call in _initialize.
 */
public anywheresoftware.b4a.objects.collections.List _artikelen = null;
public int _typelevering = 0;
public String _typeleveringentransportoms = "";
public long _datum = 0L;
public int _besteltwerknemerid = 0;
public int _besteltploegid = 0;
public int _mutatiegebruikerid = 0;
public String _route = "";
public String _telefoon = "";
public String _mobiel = "";
public String _omschrijving = "";
/**
 * Filled from the property object's error text by failing server calls; successful calls leave any
 * earlier text in place.
 */
public String _errorstring = "";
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
public melberix.hardeman.nl.httputils2service _httputils2service = null;
/**
 * Replacing _artikelen with a new List leaves it uninitialized, which is why _initialize must call
 * Initialize after innerInitialize and not before.
 */
public String  _class_globals() throws Exception{
_id = 0L;
_ordernr = 0L;
_ordersoort = "";
_volgnr = 0;
_ritnr = 0;
_ritdatum = 0L;
_ritvolgnr = 0;
_adres = "";
_artikelen = new List();
_typelevering = 0;
_typeleveringentransportoms = "";
_datum = 0L;
_besteltwerknemerid = 0;
_besteltploegid = 0;
_mutatiegebruikerid = 0;
_route = "";
_telefoon = "";
_mobiel = "";
_omschrijving = "";
_errorstring = "";
return "";
}

/**
 * Copies known properties onto the fields by matching each lower-cased property name; names not in
 * the list give no case and are skipped, and when a name appears twice the later value wins.
 */
public String  _copyfromobject(melberix.hardeman.nl.cobject _obj) throws Exception{
melberix.hardeman.nl.cproperty _prop = null;
{
final anywheresoftware.b4a.BA.IterableList group2 = _obj._props;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_prop = (melberix.hardeman.nl.cproperty)(group2.Get(index2));
// Example: a property named "RitNr" becomes "ritnr", which is index 4 in this list and so sets
// _ritnr; the incoming name "ordervolgnr" feeds _volgnr.
switch (BA.switchObjectToInt(_prop._naam.toLowerCase(),"id","ordersoort","ordernr","ordervolgnr","ritnr","ritdatum","ritvolgnr","typelevering","typeleveringentransportoms","route","telefoon","mobiel")) {
case 0:
_id = _modsupport._longnullindiennodig(getActivityBA(),_prop._waarde);
 break;
case 1:
_ordersoort = _prop._waarde;
 break;
case 2:
_ordernr = _modsupport._longnullindiennodig(getActivityBA(),_prop._waarde);
 break;
case 3:
// The long result is narrowed to int for the int fields, here and in the cases for ritnr,
// ritvolgnr and typelevering.
_volgnr = (int) (_modsupport._longnullindiennodig(getActivityBA(),_prop._waarde));
 break;
case 4:
_ritnr = (int) (_modsupport._longnullindiennodig(getActivityBA(),_prop._waarde));
 break;
case 5:
// ritdatum is the one field parsed as a date parameter instead of a plain number.
_ritdatum = _modsupport._convertparametertodate(getActivityBA(),_prop._waarde);
 break;
case 6:
_ritvolgnr = (int) (_modsupport._longnullindiennodig(getActivityBA(),_prop._waarde));
 break;
case 7:
_typelevering = (int) (_modsupport._longnullindiennodig(getActivityBA(),_prop._waarde));
 break;
case 8:
_typeleveringentransportoms = _prop._waarde;
 break;
case 9:
_route = _prop._waarde;
 break;
case 10:
_telefoon = _prop._waarde;
 break;
case 11:
_mobiel = _prop._waarde;
 break;
}
;
 }
};
return "";
}
/**
 * Builds an outbound "cTransport" object of eleven properties, all under names that
 * _copyfromobject matches.
 */
public melberix.hardeman.nl.cobject  _getasobject() throws Exception{
melberix.hardeman.nl.cobject _obj = null;
_obj = new melberix.hardeman.nl.cobject();
_obj._initialize(ba,"cTransport");
_obj._addprop("id",BA.NumberToString(_id));
_obj._addprop("ritnr",BA.NumberToString(_ritnr));
// The date goes out as its raw long value, while _copyfromobject reads ritdatum back through
// _convertparametertodate.
_obj._addprop("ritdatum",BA.NumberToString(_ritdatum));
_obj._addprop("ordernr",BA.NumberToString(_ordernr));
_obj._addprop("ordervolgnr",BA.NumberToString(_volgnr));
_obj._addprop("ritvolgnr",BA.NumberToString(_ritvolgnr));
_obj._addprop("typelevering",BA.NumberToString(_typelevering));
_obj._addprop("typeleveringentransportoms",_typeleveringentransportoms);
_obj._addprop("route",_route);
_obj._addprop("telefoon",_telefoon);
_obj._addprop("mobiel",_mobiel);
return _obj;
}
/**
 * The sub starts at once and runs synchronously up to its first WaitFor; the caller receives a
 * wrapper it can wait on for the final result.
 */
public Common.ResumableSubWrapper  _getbyidfromserver(int _xtransportid) throws Exception{
ResumableSub_GetByIdFromServer rsub = new ResumableSub_GetByIdFromServer(this,_xtransportid);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_GetByIdFromServer extends BA.ResumableSub {
public ResumableSub_GetByIdFromServer(melberix.hardeman.nl.ctransport parent,int _xtransportid) {
this.parent = parent;
this._xtransportid = _xtransportid;
}
melberix.hardeman.nl.ctransport parent;
int _xtransportid;
String[] _oprops = null;
melberix.hardeman.nl.cobject _oobject = null;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each resume call loops through states until one returns: either a WaitFor that suspends, or
    // the final ReturnFromResumableSub.
    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_oprops = new String[(int) (0)];
java.util.Arrays.fill(_oprops,"");
_oobject = new melberix.hardeman.nl.cobject();
// The property list from _modhardeman replaces the empty array created just above and defines
// which fields the retrieve request returns.
_oprops = parent._modhardeman._getpropstransport(parent.getActivityBA());
_oobject._initialize(ba,"transport");
_oobject._initialiseprops(_oprops);
_oobject._addparameter("xId",BA.NumberToString(_xtransportid));
// Suspends here; when the "complete" event fires, resume is called again with the event's Boolean
// in result[0] and continues at state 7.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _oobject._executeget("retrieve"));
this.state = 7;
return;
case 7:
this.state = 1;
_bready = (Boolean) result[0];
;
if (true) break;

case 1:
this.state = 6;
// The branch depends only on whether the object's error list is empty.
if (_oobject._errors.getSize()==0) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._copyfromobject(_oobject);
 if (true) break;

case 5:
this.state = 6;
parent._errorstring = _oobject._errorstring();
 if (true) break;

case 6:
this.state = -1;
// True is returned on both the success and the error path, so callers must check _errorstring to
// detect failure.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;
}
}
}
}
public Common.ResumableSubWrapper  _getbyscancode(String _xcode) throws Exception{
ResumableSub_GetByScanCode rsub = new ResumableSub_GetByScanCode(this,_xcode);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_GetByScanCode extends BA.ResumableSub {
public ResumableSub_GetByScanCode(melberix.hardeman.nl.ctransport parent,String _xcode) {
this.parent = parent;
this._xcode = _xcode;
}
melberix.hardeman.nl.ctransport parent;
String _xcode;
String[] _oprops = null;
melberix.hardeman.nl.cobject _oobject = null;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_oprops = new String[(int) (0)];
java.util.Arrays.fill(_oprops,"");
_oobject = new melberix.hardeman.nl.cobject();
// A fixed list of four property names is requested here instead of the list from _modhardeman that
// the by-id lookup uses; an empty _xcode makes the substring call below throw.
_oprops = new String[]{"Id","ordersoort","ordernr","ordervolgnr"};
_oobject._initialize(ba,"transport");
_oobject._initialiseprops(_oprops);
// the scanned code starts with a prefix character before the transport id
_oobject._addparameter("xId",_xcode.substring((int) (1)));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _oobject._executeget("retrieve"));
this.state = 7;
return;
case 7:
this.state = 1;
_bready = (Boolean) result[0];
;
if (true) break;

case 1:
this.state = 6;
if (_oobject._errors.getSize()==0) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._copyfromobject(_oobject);
 if (true) break;

case 5:
this.state = 6;
parent._errorstring = _oobject._errorstring();
 if (true) break;

case 6:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;
}
}
}
}
/**
 * innerInitialize runs _class_globals first, so the List it creates exists when Initialize is
 * called on the next line.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_artikelen.Initialize();
return "";
}
/**
 * Posts this transport to the server as a new record and returns True only when the post is ready
 * and reports no errors.
 */
public Common.ResumableSubWrapper  _save() throws Exception{
ResumableSub_Save rsub = new ResumableSub_Save(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Save extends BA.ResumableSub {
public ResumableSub_Save(melberix.hardeman.nl.ctransport parent) {
this.parent = parent;
}
melberix.hardeman.nl.ctransport parent;
melberix.hardeman.nl.cobject _oobject = null;
String _spost = "";
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_oobject = new melberix.hardeman.nl.cobject();
_spost = "";
_oobject._initialize(ba,"transport");
// id and status take constants from _modsupport rather than this instance's _id.
_oobject._addprop("id",BA.NumberToString(parent._modsupport._lnullc));
_oobject._addprop("status",BA.NumberToString(parent._modsupport._newc));
_oobject._addprop("typelevering",BA.NumberToString(parent._typelevering));
_oobject._addprop("ordernr",BA.NumberToString(parent._ordernr));
_oobject._addprop("ordersoort",parent._ordersoort);
_oobject._addprop("omschrijvinglang",parent._omschrijving);
// The same _datum value is sent as both the wanted and the end transport date.
_oobject._addprop("transportdatumgewenst",parent._modsupport._convertdatetoparameter(parent.getActivityBA(),parent._datum));
_oobject._addprop("transportdatumeind",parent._modsupport._convertdatetoparameter(parent.getActivityBA(),parent._datum));
if (true) break;

case 1:
this.state = 4;
// The crew id is sent only when positive; with besteltploegid 0 the property is left out entirely,
// and the employee id below follows the same rule.
if (parent._besteltploegid>0) { 
this.state = 3;
;}
if (true) break;

case 3:
this.state = 4;
_oobject._addprop("besteltploegId",BA.NumberToString(parent._besteltploegid));
 if (true) break;

case 4:
this.state = 7;
;
if (true) break;

case 7:
this.state = 8;
if (parent._besteltwerknemerid>0) { 
this.state = 6;
;}
if (true) break;

case 6:
this.state = 8;
_oobject._addprop("besteltwerknemerid",BA.NumberToString(parent._besteltwerknemerid));
 if (true) break;

case 8:
this.state = 9;
;
_oobject._addprop("mutatiegebruikerid",BA.NumberToString(parent._mutatiegebruikerid));
_spost = "transport/SaveNew";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _oobject._executepost(_spost));
this.state = 14;
return;
case 14:
this.state = 9;
_bready = (Boolean) result[0];
;
if (true) break;

case 9:
this.state = 12;
// Success needs both the Boolean from the complete event and an empty error list; either failing
// takes the error path.
if (_bready==anywheresoftware.b4a.keywords.Common.True && _oobject._errors.getSize()==0) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 12;
// The server's response properties are copied back, so fields such as _id take the values the
// server returns.
parent._copyfromobject(_oobject);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 13:
this.state = 12;
parent._errorstring = _oobject._errorstring();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 12:
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Finds a transport by id inside the JSON stored for one trip in the local ritten table and copies
 * it onto the fields when found.
 */
public boolean  _retrievetransportlokaal(int _xritnr,int _xtransportid) throws Exception{
String[] _oprops = null;
melberix.hardeman.nl.cobjecten _objecten = null;
csql _osql = null;
melberix.hardeman.nl.cobject _otransport = null;
melberix.hardeman.nl.cobject _oitem = null;
int _i = 0;
_oprops = new String[(int) (0)];
java.util.Arrays.fill(_oprops,"");
_objecten = new melberix.hardeman.nl.cobjecten();
_osql = new csql();
_otransport = new melberix.hardeman.nl.cobject();
_i = 0;
_oprops = _modhardeman._getpropstransport(getActivityBA());
_objecten._initialize(ba,"transporten","transport");
_objecten._initialiseprops(_oprops);
// With a trip number of 0 or less no lookup happens, and the fields stay unchanged.
if (_xritnr>0) { 
_osql._initialize(ba);
_osql._executesqlselect("select JSON from ritten where ritnr="+BA.NumberToString(_xritnr));
if (_osql._eof()==anywheresoftware.b4a.keywords.Common.False) { 
// Empty JSON per _isniets is skipped, leaving the list empty so the loop below finds nothing.
if (_modsupport._isniets(getActivityBA(),_osql._getveld("JSON")._waarde)==anywheresoftware.b4a.keywords.Common.False) { 
_objecten._retrievefromjson(_osql._getveld("JSON")._waarde);
 };
 };
// The query is closed before the scan, which only reads the already parsed list.
_osql._close();
{
final int step23 = 1;
// An empty list gives a limit of -1, so the loop body never runs.
final int limit23 = (int) (_objecten._objecten.getSize()-1);
for (_i = (int) (0); (step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23); _i = ((int)(0 + _i + step23)) ) {
_oitem = (melberix.hardeman.nl.cobject)(_objecten._objecten.Get(_i));
// Ids are compared as strings, e.g. transport 345 matches a stored "345"; if several items match,
// the last one is kept.
if ((_oitem._getpropwaarde("id")).equals(BA.NumberToString(_xtransportid))) { 
_otransport = _oitem;
 };
 }
};
 };
// only a transport found in the list is initialized
if (_otransport.IsInitialized()) { 
_copyfromobject(_otransport);
 };
// Returns true whether or not a transport was found.
return true;
}
/**
 * Posts a file record that links _xbestandsnaam to this transport and returns True on success,
 * False with _errorstring set on failure.
 */
public Common.ResumableSubWrapper  _savebestand(String _xbestandsnaam) throws Exception{
ResumableSub_SaveBestand rsub = new ResumableSub_SaveBestand(this,_xbestandsnaam);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SaveBestand extends BA.ResumableSub {
public ResumableSub_SaveBestand(melberix.hardeman.nl.ctransport parent,String _xbestandsnaam) {
this.parent = parent;
this._xbestandsnaam = _xbestandsnaam;
}
melberix.hardeman.nl.ctransport parent;
String _xbestandsnaam;
melberix.hardeman.nl.cobject _oobject = null;
int _itransportid = 0;
String _spost = "";
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_oobject = new melberix.hardeman.nl.cobject();
_itransportid = 0;
_spost = "";
_oobject._initialize(ba,"transportbestand");
// Taken from parent._id before the post and narrowed to int; this value is sent as transportid.
_itransportid = (int) (parent._id);
_oobject._addprop("id",BA.NumberToString(parent._modsupport._lnullc));
_oobject._addprop("status",BA.NumberToString(parent._modsupport._newc));
_oobject._addprop("bestandsnaam",_xbestandsnaam);
_oobject._addprop("transportid",BA.NumberToString(_itransportid));
_oobject._addprop("BestandsFunctieId",BA.NumberToString(74));
_oobject._addprop("mutatiegebruikerid",BA.NumberToString(parent._mutatiegebruikerid));
_spost = "transportbestand/save";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _oobject._executepost(_spost));
this.state = 7;
return;
case 7:
this.state = 1;
_bready = (Boolean) result[0];
;
if (true) break;

case 1:
this.state = 6;
if (_bready==anywheresoftware.b4a.keywords.Common.True && _oobject._errors.getSize()==0) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._copyfromobject(_oobject);
// the response object carries the file id, so the transport id is restored
parent._id = _itransportid;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 5:
this.state = 6;
parent._errorstring = _oobject._errorstring();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 6:
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Replaces the stored mutation value for one transport and mutation kind in the local table.
 */
public String  _savemutatie(int _xtransportid,int _xsoortmutatie,String _xwaardemutatie) throws Exception{
csql _osql = null;
_osql = new csql();
_osql._initialize(ba);
// Deleting first keeps a single row per transport and kind for rows written here; e.g. saving kind
// 3 twice for transport 10 leaves only the second value.
_osql._executesql("delete from transportmutaties where transportid="+BA.NumberToString(_xtransportid)+" and soortmutatie="+BA.NumberToString(_xsoortmutatie));
_osql._tabelnaam = "transportmutaties";
_osql._addveld("transportid",BA.NumberToString(_xtransportid),_modsupport._datatypeinteger);
_osql._addveld("soortmutatie",BA.NumberToString(_xsoortmutatie),_modsupport._datatypeinteger);
_osql._addveld("waardemutatie",_xwaardemutatie,_modsupport._datatypestring);
// The insert statement is built from the table name and the three fields added above.
_osql._executesql(_osql._sqlinsert());
return "";
}
/**
 * Marks this transport's stacks as unloaded at _xlosdatum locally, updates trip dates, then
 * reports the unloading to the server.
 */
public Common.ResumableSubWrapper  _savegelost(long _xlosdatum) throws Exception{
ResumableSub_SaveGelost rsub = new ResumableSub_SaveGelost(this,_xlosdatum);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SaveGelost extends BA.ResumableSub {
public ResumableSub_SaveGelost(melberix.hardeman.nl.ctransport parent,long _xlosdatum) {
this.parent = parent;
this._xlosdatum = _xlosdatum;
}
melberix.hardeman.nl.ctransport parent;
long _xlosdatum;
csql _osql = null;
int _inr = 0;
String _ssql = "";
String _sextrasql = "";
csql _osql2 = null;
melberix.hardeman.nl.cobject _oobject = null;
String _spost = "";
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_osql = new csql();
_inr = 0;
_ssql = "";
_sextrasql = "";
_osql2 = new csql();
_oobject = new melberix.hardeman.nl.cobject();
_spost = "";
// stacks whose JSON has "afhandeling":"1" are left untouched
_sextrasql = " and json not like '%"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)(34))))+"afhandeling"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)(34))))+":"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)(34))))+"1"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)(34))))+"%'";
_osql._initialize(ba);
// Updates every stack of this transport, except those excluded by the filter above.
_ssql = "update transportstapels set losdatum="+BA.NumberToString(_xlosdatum)+" where transportid="+BA.NumberToString(parent._id)+_sextrasql;
// The affected row count decides whether the fallback insert below is needed.
_inr = _osql._executesqlenreturnrowsaffected(_ssql);
if (true) break;

case 1:
this.state = 4;
// A new stack row is inserted only when no row was updated, a trip number is set and the delivery
// type is one of the two reload types from _modhardeman.
if (_inr==0 && parent._ritnr>0 && (parent._typelevering==parent._modhardeman._typeleveringterugladenklantc || parent._typelevering==parent._modhardeman._typeleveringterugladenvrijadresc)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_ssql = "insert into transportstapels (ritnr, transportid, losdatum) values ("+BA.NumberToString(parent._ritnr)+", "+BA.NumberToString(parent._id)+", "+BA.NumberToString(_xlosdatum)+")";
_osql._executesql(_ssql);
if (true) break;

case 4:
this.state = 5;
;
_osql2._initialize(ba);
// A trip gets the unload date only when it holds stacks of this transport and none of its stacks
// still has a null unload date.
_ssql = "update ritten set losdatum="+BA.NumberToString(_xlosdatum)+" where ritnr in (select ritnr from transportstapels where transportid="+BA.NumberToString(parent._id)+") and not exists (select 1 from transportstapels where ritten.ritnr=transportstapels.ritnr and transportstapels.losdatum Is Null) ";
_osql2._executesql(_ssql);
_oobject = new melberix.hardeman.nl.cobject();
_spost = "";
_oobject._initialize(ba,"transport");
_oobject._addprop("id",BA.NumberToString(parent._id));
_oobject._addprop("Route",parent._route);
// With this flag False the response is not used, and no properties are copied back on success.
_oobject._returnobjectbijpost = anywheresoftware.b4a.keywords.Common.False;
// The unload time goes in the query string after date-time conversion, with xExpeditieGroep left
// empty.
_spost = "transport/SaveStapelsGelostZettenNieuw?xExpeditieGroep=&xLosDatum="+parent._modsupport._convertdatetimetoparameter(parent.getActivityBA(),_xlosdatum);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _oobject._executepost(_spost));
this.state = 11;
return;
case 11:
this.state = 5;
_bready = (Boolean) result[0];
;
if (true) break;

case 5:
this.state = 10;
if (_bready==anywheresoftware.b4a.keywords.Common.True && _oobject._errors.getSize()==0) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
// Unlike the other saves, success here copies nothing back onto the fields.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 9:
this.state = 10;
parent._errorstring = _oobject._errorstring();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 10:
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Records the sender and always answers SubNotFound, so no sub of this class is reachable through
 * this delegation path.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
    BA.senderHolder.set(sender);
    return BA.SubDelegator.SubNotFound;
}
/**
 * Empty handler under the event name the WaitFor calls wait on.
 */
public void  _complete(boolean _success) throws Exception{
}
}
