/*
 * Holds one stock mutation record and converts it between three forms: this object's public
 * fields, an article (cartikel), and a named property list (cobject) that is read from or sent to
 * the server. _initialize must run first. It sets up the runtime context, then _clear fills the
 * fields with the modsupport null-marker constants and the current server time as the wanted date.
 * _copyfromobject reads server properties by name, and _copytoobject writes them back with a
 * derived status. _save posts that property list to "voorraadmutatie/savenew", waits for the
 * "complete" event, and copies the returned volgnr and id into this record and into
 * modmain._gappmagazijn._laatstevoorraadmutatie.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cvoorraadmutatie extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance. The first instance fills it through loadHtSubs,
     * and later instances pass the filled table into their BA, so the class is scanned only once.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA context only when none exists yet, but always reruns the globals. In shell
     * mode _class_globals is invoked by reflection; otherwise it is raised as the "class_globals"
     * event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melberix.hardeman.nl.cvoorraadmutatie");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", cvoorraadmutatie.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public long _artikelhardemanid = 0L;
public float _aantal = 0f;
public long _ordernr = 0L;
/**
 * _clear sets this to "-" rather than to an empty string.
 */
public String _ordersoort = "";
public String _artikelomschrijving = "";
public String _artikelcode = "";
public int _besteltploegid = 0;
public int _besteltwerknemerid = 0;
public String _besteltomschrijving = "";
public long _voorraadmutatiedatum = 0L;
public int _voorraadmutatiesoort = 0;
/**
 * Sent to the server by _copytoobject. No method of this class assigns it except _class_globals,
 * so it stays 0 unless it is set from outside.
 */
public int _mutatiegebruikerid = 0;
public int _volgnr = 0;
public long _id = 0L;
/**
 * _clear sets -1. _copytoobject only compares this field with modsupport._deletedc, so any other
 * value falls through to the id test.
 */
public int _status = 0;
public long _klaarzetdatum = 0L;
public long _geprintdatum = 0L;
/**
 * Exchanged with the server under the property name "nietinorder", converted through the
 * modsupport boolean helpers.
 */
public boolean _bus = false;
/**
 * Read from the server, but _copytoobject always sends 5 whatever this holds, and
 * _statusafhandeling treats 5 as "niet behandeld".
 */
public int _mutatiebrontype = 0;
public int _transportid = 0;
public String _klaarzetlocatie = "";
public int _typelevering = 0;
/**
 * Filled only by the failure branch of _save, from the cobject's error text.
 */
public String _errorstring = "";
public long _datumgewenst = 0L;
public int _mutatiestatus = 0;
/**
 * Carried under the property name "omschrijving" in both directions. _artikelomschrijving is
 * neither read from nor written to the property list.
 */
public String _opmerking = "";
public int _levertafdelingid = 0;
public int _lengte = 0;
public int _breedte = 0;
/**
 * Exchanged under the property name "per".
 */
public String _pereenheid = "";
public String _optie1waarde = "";
public String _optie2waarde = "";
public String _optie3waarde = "";
public String _optie4waarde = "";
public String _optie5waarde = "";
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
 * Resets every data field to the Java default. _initialize overwrites most of them right after via
 * _clear, so these defaults survive only for fields _clear leaves alone, such as the option
 * strings, _opmerking and _bus.
 */
public String  _class_globals() throws Exception{
_artikelhardemanid = 0L;
_aantal = 0f;
_ordernr = 0L;
_ordersoort = "";
_artikelomschrijving = "";
_artikelcode = "";
_besteltploegid = 0;
_besteltwerknemerid = 0;
_besteltomschrijving = "";
_voorraadmutatiedatum = 0L;
_voorraadmutatiesoort = 0;
_mutatiegebruikerid = 0;
_volgnr = 0;
_id = 0L;
_status = 0;
_klaarzetdatum = 0L;
_geprintdatum = 0L;
_bus = false;
_mutatiebrontype = 0;
_transportid = 0;
_klaarzetlocatie = "";
_typelevering = 0;
_errorstring = "";
_datumgewenst = 0L;
_mutatiestatus = 0;
_opmerking = "";
_levertafdelingid = 0;
_lengte = 0;
_breedte = 0;
_pereenheid = "";
_optie1waarde = "";
_optie2waarde = "";
_optie3waarde = "";
_optie4waarde = "";
_optie5waarde = "";
return "";
}
/**
 * Puts the record in its empty state. Ids, numbers and dates get the typed null-marker constants
 * from modsupport (long, int, real and date variants), with the int team, employee and transport
 * ids taking the long marker cast to int. Delivery type defaults to via-monteur, and the wanted
 * date defaults to the current server time.
 */
public String  _clear() throws Exception{
_id = modsupport._lnullc;
_volgnr = (int) (modsupport._inullc);
_ordernr = modsupport._lnullc;
_ordersoort = "-";
_status = (int) (-1);
_klaarzetdatum = modsupport._lnullc;
_geprintdatum = modsupport._lnullc;
_mutatiebrontype = (int) (modsupport._inullc);
_artikelhardemanid = modsupport._lnullc;
_aantal = (float) (modsupport._rnullc);
_voorraadmutatiedatum = modsupport._dnullc;
_besteltploegid = (int) (modsupport._lnullc);
_besteltwerknemerid = (int) (modsupport._lnullc);
_transportid = (int) (modsupport._lnullc);
_typelevering = modhardeman._typeleveringviamonteurc;
_datumgewenst = moddate._getservertimenow(getActivityBA());
_levertafdelingid = (int) (modsupport._inullc);
_lengte = (int) (modsupport._inullc);
_breedte = (int) (modsupport._inullc);
return "";
}
/**
 * Copies the data fields from another record but not _id, _status, _mutatiebrontype,
 * _mutatiegebruikerid or _errorstring. The copy therefore keeps its own identity, and
 * _copytoobject marks it new or changed by its own _id. A null _orec throws NullPointerException
 * on the first read.
 */
public String  _copyfrom(melberix.hardeman.nl.cvoorraadmutatie _orec) throws Exception{
_artikelhardemanid = _orec._artikelhardemanid;
_opmerking = _orec._opmerking;
_artikelomschrijving = _orec._artikelomschrijving;
_aantal = _orec._aantal;
_ordernr = _orec._ordernr;
_ordersoort = _orec._ordersoort;
_volgnr = _orec._volgnr;
_besteltploegid = _orec._besteltploegid;
_besteltwerknemerid = _orec._besteltwerknemerid;
_besteltomschrijving = _orec._besteltomschrijving;
_voorraadmutatiedatum = _orec._voorraadmutatiedatum;
_voorraadmutatiesoort = _orec._voorraadmutatiesoort;
_transportid = _orec._transportid;
_datumgewenst = _orec._datumgewenst;
_typelevering = _orec._typelevering;
_klaarzetlocatie = _orec._klaarzetlocatie;
_klaarzetdatum = _orec._klaarzetdatum;
_geprintdatum = _orec._geprintdatum;
_artikelcode = _orec._artikelcode;
_mutatiestatus = _orec._mutatiestatus;
_bus = _orec._bus;
_levertafdelingid = _orec._levertafdelingid;
_lengte = _orec._lengte;
_breedte = _orec._breedte;
_pereenheid = _orec._pereenheid;
_optie1waarde = _orec._optie1waarde;
_optie2waarde = _orec._optie2waarde;
_optie3waarde = _orec._optie3waarde;
_optie4waarde = _orec._optie4waarde;
_optie5waarde = _orec._optie5waarde;
return "";
}
/**
 * Takes the article's voorraadmutatieid as this record's _id, so that value decides whether
 * _copytoobject later reports status new or changed. Order, team, date and delivery fields are
 * left untouched.
 */
public String  _copyfromartikel(melberix.hardeman.nl.cartikel _artikel) throws Exception{
_id = _artikel._voorraadmutatieid;
_aantal = _artikel._aantal;
_artikelomschrijving = _artikel._omschrijving;
_artikelhardemanid = _artikel._id;
_opmerking = _artikel._opmerking;
_artikelcode = _artikel._code;
_bus = _artikel._bus;
_levertafdelingid = _artikel._levertafdelingid;
_lengte = _artikel._lengte;
_breedte = _artikel._breedte;
_pereenheid = _artikel._pereenheid;
_optie1waarde = _artikel._optie1waarde;
_optie2waarde = _artikel._optie2waarde;
_optie3waarde = _artikel._optie3waarde;
_optie4waarde = _artikel._optie4waarde;
_optie5waarde = _artikel._optie5waarde;
return "";
}
/**
 * Walks the property list by index from 0 to size-1 and assigns each recognised name to its field.
 * Names are lower-cased before matching, so "ID" and "id" both hit. Both "id" and
 * "voorraadmutatieid" feed _id, and whichever comes later in the list wins.
 */
public String  _copyfromobject(melberix.hardeman.nl.cobject _object) throws Exception{
BA.IterableList _l = null;
int _i = 0;
melberix.hardeman.nl.cproperty _o = null;
_l = _object._props;
_i = (int) (0);
{
final int step4 = 1;
// With 3 properties the limit is 2, giving indices 0, 1 and 2. An empty list gives -1, and the
// loop body never runs.
final int limit4 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_o = (melberix.hardeman.nl.cproperty)(_l.Get(_i));
// unknown property names are ignored
switch (BA.switchObjectToInt(_o._naam.toLowerCase(),"id","voorraadmutatieid","besteltploegid","besteltwerknemerid","besteltomschrijving","ordersoort","ordernr","volgnr","aantal","transportid","omschrijving","nietinorder","artikelhardemanid","voorraadmutatiedatum","voorraadmutatiesoort","klaarzetdatum","geprintdatum","mutatiebrontype","locatie","typelevering","datumgewenst","mutatiestatus","levertafdelingid","lengte","breedte","per","optie1waarde","optie2waarde","optie3waarde","optie4waarde","optie5waarde")) {
case 0: {
// Parsed as double and then truncated toward zero, so "12.7" becomes 12. Text that is not a number
// throws NumberFormatException, unlike the fields read through modsupport._longnullindiennodig.
_id = (long) (Double.parseDouble(_o._waarde));
 break; }
case 1: {
_id = (long) (Double.parseDouble(_o._waarde));
 break; }
case 2: {
_besteltploegid = (int) (Double.parseDouble(_o._waarde));
 break; }
case 3: {
_besteltwerknemerid = (int) (Double.parseDouble(_o._waarde));
 break; }
case 4: {
_besteltomschrijving = _o._waarde;
 break; }
case 5: {
_ordersoort = _o._waarde;
 break; }
case 6: {
_ordernr = modsupport._longnullindiennodig(getActivityBA(),_o._waarde);
 break; }
case 7: {
_volgnr = (int) (modsupport._longnullindiennodig(getActivityBA(),_o._waarde));
 break; }
case 8: {
_aantal = (float) (modsupport._convertstringtodecimal(getActivityBA(),_o._waarde));
// Stores the quantity as its absolute value, so "-3" from the server becomes 3. A value _isniets
// reports is left as is and not passed through Abs.
if (anywheresoftware.b4a.keywords.Common.Not(modsupport._isniets(getActivityBA(),_aantal))) { 
_aantal = (float) (anywheresoftware.b4a.keywords.Common.Abs(_aantal));};
 break; }
case 9: {
_transportid = (int) (modsupport._longnullindiennodig(getActivityBA(),_o._waarde));
 break; }
case 10: {
_opmerking = _o._waarde;
 break; }
case 11: {
// The server's "nietinorder" flag lands in _bus.
_bus = modsupport._convertstringtoboolean(getActivityBA(),_o._waarde);
 break; }
case 12: {
_artikelhardemanid = (long) (Double.parseDouble(_o._waarde));
 break; }
case 13: {
_voorraadmutatiedatum = modsupport._convertparametertodate(getActivityBA(),_o._waarde);
 break; }
case 14: {
_voorraadmutatiesoort = (int) (Double.parseDouble(_o._waarde));
 break; }
case 15: {
_klaarzetdatum = modsupport._convertparametertodate(getActivityBA(),_o._waarde);
 break; }
case 16: {
_geprintdatum = modsupport._convertparametertodate(getActivityBA(),_o._waarde);
 break; }
case 17: {
_mutatiebrontype = (int) (modsupport._longnullindiennodig(getActivityBA(),_o._waarde));
 break; }
case 18: {
// The property "locatie" holds the ready location used in the status text.
_klaarzetlocatie = _o._waarde;
 break; }
case 19: {
_typelevering = (int) (modsupport._longnullindiennodig(getActivityBA(),_o._waarde));
 break; }
case 20: {
_datumgewenst = modsupport._convertparametertodate(getActivityBA(),_o._waarde);
 break; }
case 21: {
_mutatiestatus = (int) (modsupport._longnullindiennodig(getActivityBA(),_o._waarde));
 break; }
case 22: {
_levertafdelingid = (int) (modsupport._longnullindiennodig(getActivityBA(),_o._waarde));
 break; }
case 23: {
_lengte = (int) (modsupport._longnullindiennodig(getActivityBA(),_o._waarde));
 break; }
case 24: {
_breedte = (int) (modsupport._longnullindiennodig(getActivityBA(),_o._waarde));
 break; }
case 25: {
_pereenheid = _o._waarde;
 break; }
case 26: {
_optie1waarde = _o._waarde;
 break; }
case 27: {
_optie2waarde = _o._waarde;
 break; }
case 28: {
_optie3waarde = _o._waarde;
 break; }
case 29: {
_optie4waarde = _o._waarde;
 break; }
case 30: {
_optie5waarde = _o._waarde;
 break; }
default: {
 break; }
}
;
 }
};
return "";
}
/**
 * Writes the record as name/value properties for the server. Plain numbers go through
 * BA.NumberToString, while dates, decimals, booleans and ints go through the modsupport
 * converters. voorraadtype is always 2 and mutatiebrontype always 5, whatever the fields hold.
 */
public String  _copytoobject(melberix.hardeman.nl.cobject _object) throws Exception{
_object._addprop("id",BA.NumberToString(_id));
_object._addprop("omschrijving",_opmerking);
_object._addprop("artikelhardemanid",BA.NumberToString(_artikelhardemanid));
// booking off for an order is sent as a negative quantity
if ((_voorraadmutatiesoort==modmain._voorraadmutatiesoortafboekenvoororderc) && anywheresoftware.b4a.keywords.Common.Not(modsupport._isniets(getActivityBA(),_aantal)) && _aantal>0) { 
// Negates the field itself, not only the sent value: a quantity of 3 leaves the record holding -3.
// A second call keeps -3, because the test requires a positive amount, and _copyfromobject's Abs
// turns a returned -3 back into 3.
_aantal = (float) (_aantal*-1);
 };
_object._addprop("aantal",modsupport._convertdecimaltoparameter(getActivityBA(),_aantal));
_object._addprop("ordernr",BA.NumberToString(_ordernr));
_object._addprop("ordersoort",_ordersoort);
_object._addprop("nietinorder",modsupport._convertbooleantoparameter(getActivityBA(),_bus));
_object._addprop("voorraadtype",BA.NumberToString(2));
_object._addprop("voorraadmutatiesoort",BA.NumberToString(_voorraadmutatiesoort));
_object._addprop("levertafdelingid",BA.NumberToString(modsupport._afdelingidboutenc));
// Team and employee ids are sent only when above zero, so 0 or any negative value is left out of
// the property list.
if (_besteltploegid>0) { 
_object._addprop("besteltploegId",BA.NumberToString(_besteltploegid));
 };
if (_besteltwerknemerid>0) { 
_object._addprop("besteltwerknemerid",BA.NumberToString(_besteltwerknemerid));
 };
_object._addprop("besteltomschrijving",_besteltomschrijving);
_object._addprop("mutatiegebruikerid",BA.NumberToString(_mutatiegebruikerid));
_object._addprop("voorraadmutatiedatum",modsupport._convertdatetoparameter(getActivityBA(),_voorraadmutatiedatum));
_object._addprop("mutatiebrontype",BA.NumberToString(5));
_object._addprop("mutatiestatus",BA.NumberToString(_mutatiestatus));
_object._addprop("datumgewenst",modsupport._convertdatetoparameter(getActivityBA(),_datumgewenst));
_object._addprop("typelevering",BA.NumberToString(_typelevering));
_object._addprop("lengte",modsupport._convertintegertoparameter(getActivityBA(),_lengte));
_object._addprop("breedte",modsupport._convertintegertoparameter(getActivityBA(),_breedte));
_object._addprop("volgnr",BA.NumberToString(_volgnr));
_object._addprop("per",_pereenheid);
_object._addprop("optie1waarde",_optie1waarde);
_object._addprop("optie2waarde",_optie2waarde);
_object._addprop("optie3waarde",_optie3waarde);
_object._addprop("optie4waarde",_optie4waarde);
_object._addprop("optie5waarde",_optie5waarde);
_object._addprop("levertafdelingid",BA.NumberToString(_levertafdelingid));
// Precedence: deleted wins even without an id. Otherwise an _id that _isniets reports means new,
// and any other id means changed. For example, a fresh record after _clear, with _status -1 and
// the null id, gets modsupport._newc.
if (_status==modsupport._deletedc) { 
_object._addprop("status",BA.NumberToString(modsupport._deletedc));
 }else if(modsupport._isniets(getActivityBA(),_id)) { 
_object._addprop("status",BA.NumberToString(modsupport._newc));
 }else {
_object._addprop("status",BA.NumberToString(modsupport._changedc));
 };
return "";
}
/**
 * Must run before any other call. After innerInitialize, _clear replaces the class_globals
 * defaults with the null markers and the server-time wanted date.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_clear();
return "";
}
/**
 * Starts the save state machine and returns its wrapper immediately; the caller waits on it for
 * true or false. The machine runs _copytoobject on this record first, so _aantal may already be
 * negated when the post starts.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _save() throws Exception{
ResumableSub_Save rsub = new ResumableSub_Save(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * State 0 builds the property list and posts it, 7 receives the post outcome, 1 chooses success or
 * failure, 3 and 5 return the result, and 6 then -1 finish.
 */
public static class ResumableSub_Save extends BA.ResumableSub {
public ResumableSub_Save(melberix.hardeman.nl.cvoorraadmutatie parent) {
this.parent = parent;
}
melberix.hardeman.nl.cvoorraadmutatie parent;
melberix.hardeman.nl.cobject _oobject = null;
String _spost = "";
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
_oobject._initialize(ba,"voorraadmutatie");
parent._copytoobject(_oobject);
_spost = "voorraadmutatie/savenew";
// Suspends until the "complete" event fires. Execution resumes in state 7 with result[0] holding
// the boolean outcome of the post.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_oobject._executepost(_spost)));
this.state = 7;
return;
case 7:
this.state = 1;
_bready = (boolean) result[0];
;
if (true) break;

case 1:
this.state = 6;
// Success needs both the ready flag and an empty error list. If either check fails, the machine
// goes to state 5 and returns false.
if (_bready && _oobject._errors.getSize()==0) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// The server's volgnr and id are parsed as double and truncated, stored on this record, and
// mirrored to the last stock mutation kept in modmain._gappmagazijn.
parent._volgnr = (int) (Double.parseDouble(_oobject._getprop("volgnr")._waarde));
parent._id = (long) (Double.parseDouble(_oobject._getprop("id")._waarde));
modmain._gappmagazijn._laatstevoorraadmutatie._volgnr = parent._volgnr;
modmain._gappmagazijn._laatstevoorraadmutatie._id = parent._id;
if (true) {
Common.ReturnFromResumableSub(this,true);
return;};
 if (true) break;

case 5:
this.state = 6;
// On failure only _errorstring changes; _id and _volgnr keep their previous values.
parent._errorstring = _oobject._errorstring();
if (true) {
Common.ReturnFromResumableSub(this,false);
return;};
 if (true) break;

case 6:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Builds display text in which the ready date outranks the print date. With only a print date the
 * result is "geprint " plus the formatted date. With a ready date it is "klaar " plus the date,
 * followed by "," and the location when the location is not empty, e.g. "klaar <date>,B2".
 */
public String  _statusafhandeling() throws Exception{
// neither printed nor set ready yet
if (modsupport._isniets(getActivityBA(),_geprintdatum) && modsupport._isniets(getActivityBA(),_klaarzetdatum)) { 
// Within the unhandled case the source type picks the text: 5 gives "niet behandeld", a null
// marker gives an empty string, and any other value gives "in behandeling".
if (_mutatiebrontype==5) { 
return "niet behandeld";
 };
if (modsupport._isniets(getActivityBA(),_mutatiebrontype)) { 
return "";
 };
return "in behandeling";
 };
if (modsupport._isniets(getActivityBA(),_klaarzetdatum)) { 
return "geprint "+moddate._formatdatum(getActivityBA(),_geprintdatum);
 };
String _s = "klaar "+moddate._formatdatum(getActivityBA(),_klaarzetdatum);
if (!_klaarzetlocatie.equals("")) { 
return _s+","+_klaarzetlocatie;
 };
return _s;
}
/**
 * Stores the sender for the call and always answers SubNotFound; this class handles no sub by name
 * here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Empty. The boolean carried by the "complete" event is consumed in state 7 of ResumableSub_Save
 * instead.
 */
public void _complete(boolean _success) throws Exception{
}
}
