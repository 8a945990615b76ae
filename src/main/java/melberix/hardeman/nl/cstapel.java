/*
 * Holds one transportstapel record as public fields and moves it between three places. The first
 * is a generic cobject property bag, filled and read by copyfromobject, copytoobject and
 * getasobject. The second is the local transportstapels SQL table, read by the retrievelokaal
 * methods and written by savelokaalveld. The third is the server, reached through asynchronous GET
 * and POST resumable subs (retrievefromserver, save, savetoserver). An action code from modmain
 * picks which date and remark fields a step touches: zetdatum and zetopmerking set them,
 * bepaallaatsteactie derives the code from the dates, and savetoserver and savelokaalveld persist
 * them. _initialize must run first, because it builds the BA context that the SQL helpers and
 * resumable subs receive; server failures leave their message in _errorstring.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cstapel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so one sub map is shared by every instance; the first instance to initialize fills
     * it by reflection and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;

	/**
	 * Builds the BA context only once per instance, then runs class_globals, which resets every
	 * field to its default; _initialize relies on this reset happening before it sets its own
	 * defaults.
	 */
	private void innerInitialize(BA ba1) throws Exception {
		if (this.ba == null) {
			// On the very first instance htSubs is still null here, so the next check loads the
			// sub map from this class and caches it in the static field.
			this.ba = new BA(ba1, this, htSubs, "melberix.hardeman.nl.cstapel");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}

        // In shell mode class_globals is invoked directly by reflection; otherwise it is raised as
        // an event through the BA context.
        if (BA.isShellModeRuntimeCheck(ba)) {
		    this.getClass().getMethod("_class_globals", cstapel.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
	}
    public anywheresoftware.b4a.keywords.Common __c = null;
    public int _id = 0;
    /**
     * Dates are held as longs, and bepaallaatsteactie treats a value above 0 as set, so 0 means no
     * date for that check.
     */
    public long _laaddatum = 0L;
    public long _losdatum = 0L;
    public long _internverplaatsdatum = 0L;
    public String _internverplaatscode = "";
    public long _klaarzetdatum = 0L;
    public String _laadopmerking = "";
    /**
     * Only sent to the server by savetoserver, and only when it is above 0; nothing in this class
     * assigns it except class_globals.
     */
    public long _scandatum = 0L;
    public int _ritnr = 0;
    public String _betreft = "";
    public String _stapeloms = "";
    public String _omschrijvinginhoud = "";
    public String _omschrijvinggrootte = "";
    public String _omschrijvingoverig = "";
    public String _locatie = "";
    public int _transportid = 0;
    public String _barcode = "";
    public int _stapelnr = 0;
    public String _barcodemachineidtransportmiddel = "";
    public String _barcodelocatie = "";
    public int _stapelstatus = 0;
    public melberix.hardeman.nl.ctransport _transport = null;
    public int _expeditiegroep = 0;
    public String _expeditiegroepkey = "";
    /**
     * Filled from the cobject's error text when save or savetoserver fails, so callers read it
     * after a False result.
     */
    public String _errorstring = "";
    /**
     * The three dimensions start as _modsupport._lnullc after _initialize rather than the 0 that
     * class_globals leaves.
     */
    public int _hoogteinmm = 0;
    public int _breedteinmm = 0;
    public int _langstelengteinmm = 0;
    public int _aantalinstapel = 0;
    /**
     * Written only by bepaallaatsteactie; every other method takes the action code as a parameter
     * instead.
     */
    public int _soortactiemetstapel = 0;
    /**
     * Module references; the code in this class reads constants and helpers from _modmain,
     * _modsupport and _moddate.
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
    public melberix.hardeman.nl.scanbarcode _scanbarcode = null;
    public melberix.hardeman.nl.sizetofit _sizetofit = null;
    public melberix.hardeman.nl.starter _starter = null;
    public melberix.hardeman.nl.httputils2service _httputils2service = null;
/**
 * Each later check can overwrite the earlier one, so the most recent of the three dates wins.
 * Example: laaddatum 100, losdatum 200, internverplaatsdatum 150 gives geladen, then gelost
 * because 200 > 100, and the verplaatst test fails because 150 < 200, so the result is gelost.
 * With all three dates at 0, _soortactiemetstapel keeps its previous value.
 */
public String  _bepaallaatsteactie() throws Exception{
if (_laaddatum>0) { 
_soortactiemetstapel = _modmain._soortactiescanstapelgeladenc;
 };
if (_losdatum>_laaddatum) { 
_soortactiemetstapel = _modmain._soortactiescanstapelgelostc;
 };
if (_internverplaatsdatum>_losdatum && _internverplaatsdatum>_laaddatum) { 
_soortactiemetstapel = _modmain._soortactiescanstapelverplaatstc;
 };
return "";
}
/**
 * Creates a fresh ctransport on every reset, so _transport is never shared between two
 * initializations.
 */
public String  _class_globals() throws Exception{
_id = 0;
_laaddatum = 0L;
_losdatum = 0L;
_internverplaatsdatum = 0L;
_internverplaatscode = "";
_klaarzetdatum = 0L;
_laadopmerking = "";
_scandatum = 0L;
_ritnr = 0;
_betreft = "";
_stapeloms = "";
_omschrijvinginhoud = "";
_omschrijvinggrootte = "";
_omschrijvingoverig = "";
_locatie = "";
_transportid = 0;
_barcode = "";
_stapelnr = 0;
_barcodemachineidtransportmiddel = "";
_barcodelocatie = "";
_stapelstatus = 0;
_transport = new melberix.hardeman.nl.ctransport();
_expeditiegroep = 0;
_expeditiegroepkey = "";
_errorstring = "";
_hoogteinmm = 0;
_breedteinmm = 0;
_langstelengteinmm = 0;
_aantalinstapel = 0;
_soortactiemetstapel = 0;
return "";
}
/**
 * Resets only these two dates; RetrieveFromServer calls this first because copyfromobject
 * overwrites only fields whose property is present, so without it a previous record's values could
 * survive a load.
 */
public String  _clear() throws Exception{
_klaarzetdatum = _modsupport._dnullc;
_internverplaatsdatum = _modsupport._dnullc;
return "";
}
/**
 * Walks every property of the cobject and copies the ones whose lowercased name is recognised;
 * unrecognised names are ignored, and fields without a matching property keep their current value.
 * If a name occurs twice, the later property wins.
 */
public String  _copyfromobject(melberix.hardeman.nl.cobject _pmobject) throws Exception{
int _i = 0;
melberix.hardeman.nl.cproperty _op = null;
_i = 0;
{
final int step3 = 1;
// For an empty property list the limit is -1, so the loop body never runs and nothing changes.
final int limit3 = (int) (_pmobject._props.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_op = (melberix.hardeman.nl.cproperty) (_pmobject._props.Get(_i));
 // Matching is on the lowercased name, so "OmschrijvingInhoud" as written by copytoobject maps
 // back to the same field; the property "stapel" fills _stapelnr.
 switch (BA.switchObjectToInt(_op._naam.toLowerCase(),"id","ritnr","betreft","stapeloms","stapel","omschrijvinginhoud","omschrijvinggrootte","omschrijvingoverig","transportid","laaddatum","internverplaatsdatum","internverplaatscode","losdatum","barcodemachineidtransportmiddel","expeditiegroep","expeditiegroepkey","klaarzetdatum","stapelstatus","hoogteinmm","breedteinmm","langstelengteinmm","aantalinstapel","stapelstatus","laadopmerking","locatie","barcodelocatie","barcode")) {
case 0: {
// Numeric id-like properties go through _longnullindiennodig and are then narrowed to int.
_id = (int) (_modsupport._longnullindiennodig(getActivityBA(),_op._waarde));
 break; }
case 1: {
_ritnr = (int) (_modsupport._longnullindiennodig(getActivityBA(),_op._waarde));
 break; }
case 2: {
_betreft = _op._waarde;
 break; }
case 3: {
_stapeloms = _op._waarde;
 break; }
case 4: {
// Parsed with Double.parseDouble and truncated, so "3.0" becomes 3; text that is not a number
// throws NumberFormatException out of this method.
_stapelnr = (int) (Double.parseDouble(_op._waarde));
 break; }
case 5: {
_omschrijvinginhoud = _op._waarde;
 break; }
case 6: {
_omschrijvinggrootte = _op._waarde;
 break; }
case 7: {
_omschrijvingoverig = _op._waarde;
 break; }
case 8: {
_transportid = (int) (_modsupport._longnullindiennodig(getActivityBA(),_op._waarde));
 break; }
case 9: {
// A value that _isinternaldate accepts is parsed as a number and truncated to long; any other text
// goes through _convertparametertodate. The same rule is repeated for the other three date
// properties.
if (_moddate._isinternaldate(getActivityBA(),_op._waarde)) { 
_laaddatum = (long) (Double.parseDouble(_op._waarde));
 }else {
_laaddatum = _modsupport._convertparametertodate(getActivityBA(),_op._waarde);
 };
// Only the laaddatum branch also retags the property in the caller's cobject as a date type, so
// this method changes its input here.
_op._dbtype = _modsupport._datatypedate;
 break; }
case 10: {
if (_moddate._isinternaldate(getActivityBA(),_op._waarde)) { 
_internverplaatsdatum = (long) (Double.parseDouble(_op._waarde));
 }else {
_internverplaatsdatum = _modsupport._convertparametertodate(getActivityBA(),_op._waarde);
 };
 break; }
case 11: {
_internverplaatscode = _op._waarde;
 break; }
case 12: {
if (_moddate._isinternaldate(getActivityBA(),_op._waarde)) { 
_losdatum = (long) (Double.parseDouble(_op._waarde));
 }else {
_losdatum = _modsupport._convertparametertodate(getActivityBA(),_op._waarde);
 };
 break; }
case 13: {
_barcodemachineidtransportmiddel = _op._waarde;
 break; }
case 14: {
_expeditiegroep = (int) (_modsupport._longnullindiennodig(getActivityBA(),_op._waarde));
 break; }
case 15: {
_expeditiegroepkey = _op._waarde;
 break; }
case 16: {
if (_moddate._isinternaldate(getActivityBA(),_op._waarde)) { 
_klaarzetdatum = (long) (Double.parseDouble(_op._waarde));
 }else {
_klaarzetdatum = _modsupport._convertparametertodate(getActivityBA(),_op._waarde);
 };
 break; }
case 17: {
_stapelstatus = (int) (Double.parseDouble(_op._waarde));
 break; }
case 18: {
_hoogteinmm = (int) (_modsupport._longnullindiennodig(getActivityBA(),_op._waarde));
 break; }
case 19: {
_breedteinmm = (int) (_modsupport._longnullindiennodig(getActivityBA(),_op._waarde));
 break; }
case 20: {
_langstelengteinmm = (int) (_modsupport._longnullindiennodig(getActivityBA(),_op._waarde));
 break; }
case 21: {
_aantalinstapel = (int) (_modsupport._longnullindiennodig(getActivityBA(),_op._waarde));
 break; }
case 22: {
_stapelstatus = (int) (Double.parseDouble(_op._waarde));
 break; }
case 23: {
_laadopmerking = _op._waarde;
 break; }
case 24: {
_locatie = _op._waarde;
 break; }
case 25: {
_barcodelocatie = _op._waarde;
 break; }
case 26: {
_barcode = _op._waarde;
 break; }
}
;
 }
};
return "";
}
/**
 * Writes into an existing cobject and adds a key only when it is not already there, so values the
 * caller set beforehand win. Dates are written as plain numbers through NumberToString, while ints
 * go through _convertintegertoparameter. Betreft, stapeloms, omschrijvinggrootte, transportid and
 * the expeditiegroep fields are not written.
 */
public String  _copytoobject(melberix.hardeman.nl.cobject _pmobject) throws Exception{
_pmobject._addpropifnotexists("id",_modsupport._convertintegertoparameter(getActivityBA(),_id));
_pmobject._addpropifnotexists("barcode",_barcode);
_pmobject._addpropifnotexists("stapelstatus",_modsupport._convertintegertoparameter(getActivityBA(),_stapelstatus));
_pmobject._addpropifnotexists("hoogteinmm",_modsupport._convertintegertoparameter(getActivityBA(),_hoogteinmm));
_pmobject._addpropifnotexists("breedteinmm",_modsupport._convertintegertoparameter(getActivityBA(),_breedteinmm));
_pmobject._addpropifnotexists("langstelengteinmm",_modsupport._convertintegertoparameter(getActivityBA(),_langstelengteinmm));
_pmobject._addpropifnotexists("aantalinstapel",_modsupport._convertintegertoparameter(getActivityBA(),_aantalinstapel));
_pmobject._addpropifnotexists("laaddatum",BA.NumberToString(_laaddatum));
_pmobject._addpropifnotexists("losdatum",BA.NumberToString(_losdatum));
_pmobject._addpropifnotexists("klaarzetdatum",BA.NumberToString(_klaarzetdatum));
_pmobject._addpropifnotexists("internverplaatsdatum",BA.NumberToString(_internverplaatsdatum));
_pmobject._addpropifnotexists("internverplaatscode",_internverplaatscode);
_pmobject._addpropifnotexists("laadopmerking",_laadopmerking);
// ritnr and stapel are left out when not positive; e.g. with _stapelnr 0 the object gets no
// "stapel" key at all.
if (_ritnr>0) { 
_pmobject._addpropifnotexists("ritnr",BA.NumberToString(_ritnr));
 };
_pmobject._addpropifnotexists("OmschrijvingInhoud",_omschrijvinginhoud);
_pmobject._addpropifnotexists("OmschrijvingOverig",_omschrijvingoverig);
_pmobject._addpropifnotexists("BarcodeMachineIdTransportMiddel",_barcodemachineidtransportmiddel);
_pmobject._addpropifnotexists("locatie",_locatie);
_pmobject._addpropifnotexists("barcodelocatie",_barcodelocatie);
if (_stapelnr>0) { 
_pmobject._addpropifnotexists("stapel",BA.NumberToString(_stapelnr));
 };
return "";
}
/**
 * Builds a new cobject of type "cStapel" and adds every property unconditionally, ints as plain
 * numbers, unlike copytoobject. The four dates are tagged with _datatypedate, which tells
 * consumers to treat them as dates.
 */
public melberix.hardeman.nl.cobject  _getasobject() throws Exception{
melberix.hardeman.nl.cobject _obj = null;
_obj = new melberix.hardeman.nl.cobject();
_obj._initialize(ba,"cStapel");
_obj._addprop("id",BA.NumberToString(_id));
_obj._addprop("ritnr",BA.NumberToString(_ritnr));
_obj._addprop("stapel",BA.NumberToString(_stapelnr));
_obj._addprop("stapeloms",_stapeloms);
_obj._addprop("betreft",_betreft);
_obj._addprop("omschrijvinginhoud",_omschrijvinginhoud);
_obj._addprop("omschrijvinggrootte",_omschrijvinggrootte);
_obj._addprop("omschrijvingoverig",_omschrijvingoverig);
_obj._addpropmetdatatype("klaarzetdatum",BA.NumberToString(_klaarzetdatum),_modsupport._datatypedate);
_obj._addpropmetdatatype("laaddatum",BA.NumberToString(_laaddatum),_modsupport._datatypedate);
_obj._addpropmetdatatype("losdatum",BA.NumberToString(_losdatum),_modsupport._datatypedate);
_obj._addpropmetdatatype("internverplaatsdatum",BA.NumberToString(_internverplaatsdatum),_modsupport._datatypedate);
_obj._addprop("internverplaatscode",_internverplaatscode);
_obj._addprop("barcode",_barcode);
_obj._addprop("hoogteinmm",BA.NumberToString(_hoogteinmm));
_obj._addprop("breedteinmm",BA.NumberToString(_breedteinmm));
_obj._addprop("langstelengteinmm",BA.NumberToString(_langstelengteinmm));
_obj._addprop("aantalinstapel",BA.NumberToString(_aantalinstapel));
_obj._addprop("laadopmerking",_laadopmerking);
_obj._addprop("locatie",_locatie);
_obj._addprop("barcodelocatie",_barcodelocatie);
return _obj;
}
/**
 * innerInitialize must come first: it runs class_globals, which sets these fields to 0, so the
 * values assigned afterwards would be lost if the order were swapped.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_errorstring = "";
_hoogteinmm = (int) (_modsupport._lnullc);
_breedteinmm = (int) (_modsupport._lnullc);
_langstelengteinmm = (int) (_modsupport._lnullc);
_aantalinstapel = (int) (1);
return "";
}
/**
 * Runs the state machine synchronously up to its first WaitFor, then hands back a wrapper the
 * caller can wait on for the Boolean result.
 */
public Common.ResumableSubWrapper  _retrievefromserver(String _xbarcode) throws Exception{
ResumableSub_RetrieveFromServer rsub = new ResumableSub_RetrieveFromServer(this,_xbarcode);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * First asks the server for the record by barcode; on success it copies the answer in and yields
 * True. Otherwise, for a code ending in "AN" or "AZ", it tries one more lookup by stack
 * designation and yields True only if that one succeeds. Any other code yields False.
 */
public static class ResumableSub_RetrieveFromServer extends BA.ResumableSub {
public ResumableSub_RetrieveFromServer(melberix.hardeman.nl.cstapel parent,String _xbarcode) {
this.parent = parent;
this._xbarcode = _xbarcode;
}
melberix.hardeman.nl.cstapel parent;
String _xbarcode;
melberix.hardeman.nl.cobject _oobject = null;
boolean _breturn = false;
boolean _bready = false;
melberix.hardeman.nl.cobject _ofrogobj = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case stores the next state and breaks back into this loop; a return pauses the sub
    // until WaitFor resumes it, or ends it after ReturnFromResumableSub.
    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
parent._clear();
_oobject = new melberix.hardeman.nl.cobject();
_breturn = false;
_oobject._initialize(ba,"transportstapel");
_oobject._addparameter("xBarcode",_xbarcode);
// The state is set to 18 right after WaitFor is registered, so when "complete" fires the resumed
// call enters case 18 with result[0].
parent.__c.WaitFor("complete", ba, this, (Object)(_oobject._executeget("RetrieveByBarcode")));
this.state = 18;
return;
case 18:
this.state = 1;
_bready = (Boolean) result[0];
;
if (true) break;

case 1:
this.state = 6;
// The branch is decided only by whether _oobject collected errors; _bready is stored but not
// consulted.
if (_oobject._errors.getSize()==0) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._copyfromobject(_oobject);
_breturn = parent.__c.True;
 if (true) break;

case 5:
this.state = 6;
_breturn = parent.__c.False;
 if (true) break;

case 6:
this.state = 17;
;
// Only a failed first lookup goes on to the designation lookup; a success jumps straight to state
// 17 and returns True.
if (parent.__c.Not(_breturn)) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
if (true) break;

case 9:
// codes ending in AN or AZ are retried as a stack designation
this.state = 16;
// Example: "12345AZ" triggers the second request, while "12345" skips to state 16 and returns
// False.
if (_xbarcode.endsWith("AN") || _xbarcode.endsWith("AZ")) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
_ofrogobj = new melberix.hardeman.nl.cobject();
_ofrogobj._initialize(ba,"transportstapel");
_ofrogobj._addparameter("xStapelAanduiding",_xbarcode);
parent.__c.WaitFor("complete", ba, this, (Object)(_ofrogobj._executeget("RetrieveByStapelAanduiding")));
this.state = 19;
return;
case 19:
this.state = 12;
_bready = (Boolean) result[0];
;
if (true) break;

case 12:
this.state = 15;
// A failed second lookup leaves _breturn False, and no error text is copied into _errorstring on
// this path.
if (_ofrogobj._errors.getSize()==0) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
parent._copyfromobject(_ofrogobj);
_breturn = parent.__c.True;
 if (true) break;

case 15:
this.state = 16;
;
 if (true) break;

case 16:
this.state = 17;
;
 if (true) break;

case 17:
this.state = -1;
;
parent.__c.ReturnFromResumableSub(this,_breturn);
return;
            }
        }
    }
}
/**
 * Loads one row by id: the JSON column fills most fields through copyfromobject, then the
 * dedicated columns overwrite id, the three dates, ritnr and laadopmerking. If no row exists, all
 * fields stay as they were; the cursor is closed in both cases.
 */
public String  _retrievelokaal(int _xid) throws Exception{
melberix.hardeman.nl.csql _dsql = null;
melberix.hardeman.nl.cobject _ostapelobject = null;
_dsql = new melberix.hardeman.nl.csql();
_dsql._initialize(ba);
_dsql._executesqlselect("select Id, RitNr, JSON, laaddatum, losdatum, internverplaatsdatum, laadopmerking from transportstapels where id="+BA.NumberToString(_xid));
if (_dsql._eof()==__c.False) { 
_ostapelobject = new melberix.hardeman.nl.cobject();
_ostapelobject._initialize(ba,"transportstapel");
_ostapelobject._retrievefromjson(_dsql._getveld("JSON")._waarde);
_copyfromobject(_ostapelobject);
// Taken from the argument rather than the row, so it replaces whatever id the JSON carried.
_id = _xid;
_laaddatum = _modsupport._longnullindiennodig(getActivityBA(),_dsql._getveld("laaddatum")._waarde);
_losdatum = _modsupport._longnullindiennodig(getActivityBA(),_dsql._getveld("losdatum")._waarde);
_internverplaatsdatum = _modsupport._longnullindiennodig(getActivityBA(),_dsql._getveld("internverplaatsdatum")._waarde);
_ritnr = (int) (_modsupport._longnullindiennodig(getActivityBA(),_dsql._getveld("RitNr")._waarde));
_laadopmerking = _dsql._getveld("laadopmerking")._waarde;
};
_dsql._close();
return "";
}
/**
 * A numeric argument is looked up as an id; any other text is matched against Barcode
 * case-insensitively, so "ab12" finds "AB12". Ordering by Id descending means that, when several
 * rows share a barcode, the one with the highest Id is used.
 */
public String  _retrievelokaalbarcode(String _xbarcode) throws Exception{
melberix.hardeman.nl.csql _dsql = null;
melberix.hardeman.nl.cobject _ostapelobject = null;
_dsql = new melberix.hardeman.nl.csql();
_dsql._initialize(ba);
if (_modsupport._isnumeriek(getActivityBA(),_xbarcode)) { 
_dsql._executesqlselect("select Id, RitNr, JSON, laaddatum, losdatum, internverplaatsdatum, internverplaatscode, transportid from transportstapels where id="+_xbarcode+" order by Id desc");
 }else {
// The barcode text passes through _tovalidsqlstring before being placed in the query, whereas the
// numeric branch inserts the text as given.
_dsql._executesqlselect("select Id, RitNr, JSON, laaddatum, losdatum, internverplaatsdatum, internverplaatscode, transportid from transportstapels  where Barcode="+_modsupport._tovalidsqlstring(getActivityBA(),_xbarcode)+" COLLATE NOCASE order by Id desc");
 };
if (_dsql._eof()==__c.False) { 
_ostapelobject = new melberix.hardeman.nl.cobject();
_ostapelobject._initialize(ba,"transportstapel");
_ostapelobject._retrievefromjson(_dsql._getveld("JSON")._waarde);
_copyfromobject(_ostapelobject);
// Unlike retrievelokaal, the id comes from the row, parsed with Double.parseDouble and truncated.
_id = (int) (Double.parseDouble(_dsql._getveld("id")._waarde));
_laaddatum = _modsupport._longnullindiennodig(getActivityBA(),_dsql._getveld("laaddatum")._waarde);
_losdatum = _modsupport._longnullindiennodig(getActivityBA(),_dsql._getveld("losdatum")._waarde);
_internverplaatsdatum = _modsupport._longnullindiennodig(getActivityBA(),_dsql._getveld("internverplaatsdatum")._waarde);
_internverplaatscode = _dsql._getveld("InternVerplaatsCode")._waarde;
_ritnr = (int) (_modsupport._longnullindiennodig(getActivityBA(),_dsql._getveld("RitNr")._waarde));
_transportid = (int) (_modsupport._longnullindiennodig(getActivityBA(),_dsql._getveld("transportid")._waarde));
};
_dsql._close();
return "";
}
/**
 * Only checks whether any row carries this transportid and, if so, copies that same value into
 * _transportid; with no row the field is unchanged.
 */
public String  _retrieveteruglaad(int _xtransportid) throws Exception{
melberix.hardeman.nl.csql _dsql = null;
_dsql = new melberix.hardeman.nl.csql();
_dsql._initialize(ba);
_dsql._executesqlselect("select transportid from transportstapels where transportid="+BA.NumberToString(_xtransportid));
if (_dsql._eof()==__c.False) { 
_transportid = (int) (_modsupport._longnullindiennodig(getActivityBA(),_dsql._getveld("transportid")._waarde));
 };
_dsql._close();
return "";
}
public Common.ResumableSubWrapper  _save(boolean _xnieuw) throws Exception{
ResumableSub_Save rsub = new ResumableSub_Save(this,_xnieuw);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Builds a transportstapel cobject and POSTs it to transportstapel/Save. A new record sends the
 * _lnullc id, _newc status, expedition, transport, status, load and ready dates. An existing
 * record sends its id, _changedc status, the stack number when set, and the ready date. Both paths
 * then add barcode, dimensions and locations, and on success the server's stapel, barcode and id
 * are copied back.
 */
public static class ResumableSub_Save extends BA.ResumableSub {
public ResumableSub_Save(melberix.hardeman.nl.cstapel parent,boolean _xnieuw) {
this.parent = parent;
this._xnieuw = _xnieuw;
}
melberix.hardeman.nl.cstapel parent;
boolean _xnieuw;
melberix.hardeman.nl.cobject _oobject = null;
String _spost = "";
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_oobject = new melberix.hardeman.nl.cobject();
_oobject._initialize(ba,"transportstapel");
if (true) break;

case 1:
this.state = 10;
// The new-record branch moves straight to state 10, skipping states 6 to 9, so stack number
// handling applies only to existing records.
if (_xnieuw) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 10;
_oobject._addprop("id",BA.NumberToString(parent._modsupport._lnullc));
_oobject._addprop("status",BA.NumberToString(parent._modsupport._newc));
_oobject._addprop("ExpeditieGroep",BA.NumberToString(parent._expeditiegroep));
_oobject._addprop("ExpeditieGroepKey",parent._expeditiegroepkey);
_oobject._addprop("TransportId",BA.NumberToString(parent._transportid));
_oobject._addprop("Stapelstatus",BA.NumberToString(parent._stapelstatus));
_oobject._addprop("laaddatum",parent._modsupport._convertdatetoparameter(parent.getActivityBA(),parent._laaddatum));
_oobject._addprop("laadopmerking",parent._laadopmerking);
_oobject._addprop("klaarzetdatum",parent._modsupport._convertdatetoparameter(parent.getActivityBA(),parent._klaarzetdatum));
 if (true) break;

case 5:
this.state = 6;
_oobject._addprop("id",BA.NumberToString(parent._id));
_oobject._addprop("status",BA.NumberToString(parent._modsupport._changedc));
 if (true) break;

case 6:
this.state = 9;
;
if (parent._stapelnr>0) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
_oobject._addprop("Stapel",BA.NumberToString(parent._stapelnr));
// For an existing record with a stack number, Stapelstatus is always sent as "0", whatever
// _stapelstatus holds.
_oobject._addprop("Stapelstatus","0");
 if (true) break;

case 9:
this.state = 10;
;
_oobject._addprop("klaarzetdatum",parent._modsupport._convertdatetoparameter(parent.getActivityBA(),parent._klaarzetdatum));
 if (true) break;

case 10:
this.state = 13;
;
// Barcode and locatie are sent only when non-empty, so an empty local value never overwrites the
// server's.
if ((parent._barcode).equals("") == false) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_oobject._addprop("Barcode",parent._barcode);
 if (true) break;

case 13:
this.state = 14;
;
_oobject._addprop("omschrijvinginhoud",parent._omschrijvinginhoud);
_oobject._addprop("barcodemachineidtransportmiddel",parent._barcodemachineidtransportmiddel);
_oobject._addprop("hoogteinmm",parent._modsupport._convertintegertoparameter(parent.getActivityBA(),parent._hoogteinmm));
_oobject._addprop("breedteinmm",parent._modsupport._convertintegertoparameter(parent.getActivityBA(),parent._breedteinmm));
_oobject._addprop("langstelengteinmm",parent._modsupport._convertintegertoparameter(parent.getActivityBA(),parent._langstelengteinmm));
_oobject._addprop("aantalinstapel",parent._modsupport._convertintegertoparameter(parent.getActivityBA(),parent._aantalinstapel));
_oobject._addprop("barcodelocatie",parent._barcodelocatie);
if (true) break;

case 14:
this.state = 17;
;
if ((parent._locatie).equals("") == false) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
_oobject._addprop("locatie",parent._locatie);
 if (true) break;

case 17:
this.state = 18;
;
// Asks the POST to return the saved object, which is what makes the _getpropwaarde reads in state
// 20 possible.
_oobject._returnobjectbijpost = parent.__c.True;
_spost = "transportstapel/Save";
parent.__c.WaitFor("complete", ba, this, (Object)(_oobject._executepost(_spost)));
this.state = 24;
return;
case 24:
this.state = 18;
_bready = (Boolean) result[0];
;
if (true) break;

case 18:
this.state = 23;
// Success needs both the completion flag and an empty error list; either failing goes to the error
// branch.
if (_bready && _oobject._errors.getSize()==0) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
// The server-assigned stapel, barcode and id replace local values, so a new record learns its id
// here.
parent._stapelnr = (int) (Double.parseDouble(_oobject._getpropwaarde("stapel")));
parent._barcode = _oobject._getpropwaarde("barcode");
parent._id = (int) (Double.parseDouble(_oobject._getpropwaarde("id")));
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

case 22:
this.state = 23;
parent._errorstring = _oobject._errorstring();
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 23:
this.state = -1;
;
 if (true) break;
            }
        }
    }
}
/**
 * Updates the local transportstapels row for this id with the date named by _xsoortdatum.
 * laaddatum and losdatum also store laadopmerking, internverplaatsdatum also stores
 * internverplaatscode, and mutatiedatum stores the server's current time. A record without a
 * positive id is skipped entirely.
 */
public String  _savelokaalveld(String _xsoortdatum) throws Exception{
melberix.hardeman.nl.csql _dsql = null;
long _ldatum = 0L;
_dsql = new melberix.hardeman.nl.csql();
if (_id<=0) { 
if (true) return "";
 };
_dsql._initialize(ba);
_dsql._tabelnaam = "transportstapels";
_ldatum = 0L;
switch (BA.switchObjectToInt(_xsoortdatum,"laaddatum","losdatum","internverplaatsdatum","mutatiedatum")) {
case 0: 
case 1: {
// Both names share this case; the inner test picks which date goes into _ldatum, which the ritten
// update below reuses.
if ((_xsoortdatum).equals("laaddatum")) { 
_ldatum = _laaddatum;
_dsql._addveld("laadopmerking",_laadopmerking,_modsupport._datatypestring);
 }else if((_xsoortdatum).equals("losdatum")) { 
_dsql._addveld("laadopmerking",_laadopmerking,_modsupport._datatypestring);
_ldatum = _losdatum;
 };
_dsql._addveld(_xsoortdatum,BA.NumberToString(_ldatum),_modsupport._datatypedate);
 break; }
case 2: {
_dsql._addveld(_xsoortdatum,BA.NumberToString(_internverplaatsdatum),_modsupport._datatypedate);
_dsql._addveld("internverplaatscode",_internverplaatscode,_modsupport._datatypestring);
 break; }
case 3: {
// Uses the server clock rather than a field, so the value written to ritten is that same
// timestamp.
_ldatum = _moddate._getservertimenow(getActivityBA());
_dsql._addveld("mutatiedatum",BA.NumberToString(_ldatum),_modsupport._datatypedate);
 break; }
}
;
_dsql._where = " where Id="+BA.NumberToString(_id);
_dsql._executesql(_dsql._sqlupdate());
// the trip only gets the date once none of its stacks still lacks it
if ((_xsoortdatum).equals("internverplaatsdatum") == false) { 
// Example: stack id 7 in trip 3 saving losdatum; if another stack of trip 3 still has losdatum
// NULL, the subquery finds it and ritten is left unchanged.
_dsql._executesql("update ritten set "+_xsoortdatum+"="+BA.NumberToString(_ldatum)+" where ritnr in (select ritnr from transportstapels where id="+BA.NumberToString(_id)+") and not exists (select 1 from transportstapels where ritten.ritnr=transportstapels.ritnr and transportstapels."+_xsoortdatum+" Is Null) ");
 };
return "";
}
public Common.ResumableSubWrapper  _savetoserver(int _xsoortactie) throws Exception{
ResumableSub_SaveToServer rsub = new ResumableSub_SaveToServer(this,_xsoortactie);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Sends a partial update of one action's fields to transportstapel/Saveveld, with the field name
 * in the query string from _getsoortdatum. Geladen sends laaddatum and laadopmerking. Gelost sends
 * losdatum plus omschrijvingoverig when non-empty. Verplaatst sends the internal move date and
 * code, omschrijvingoverig when non-empty, and barcodelocatie. Any other action code sends only
 * the id, the scan date if set, and the status.
 */
public static class ResumableSub_SaveToServer extends BA.ResumableSub {
public ResumableSub_SaveToServer(melberix.hardeman.nl.cstapel parent,int _xsoortactie) {
this.parent = parent;
this._xsoortactie = _xsoortactie;
}
melberix.hardeman.nl.cstapel parent;
int _xsoortactie;
melberix.hardeman.nl.cobject _oobject = null;
String _spost = "";
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_oobject = new melberix.hardeman.nl.cobject();
_oobject._initialize(ba,"transportstapel");
_oobject._addprop("id",BA.NumberToString(parent._id));
if (true) break;

case 1:
this.state = 4;
if (parent._scandatum>0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Dates here use _convertdatetimetoparameter, whereas save uses _convertdatetoparameter for the
// same fields.
_oobject._addprop("scandatum",parent._modsupport._convertdatetimetoparameter(parent.getActivityBA(),parent._scandatum));
 if (true) break;

case 4:
this.state = 19;
;
if (_xsoortactie==parent._modmain._soortactiescanstapelgeladenc) { 
this.state = 6;
}else if(_xsoortactie==parent._modmain._soortactiescanstapelgelostc) { 
this.state = 8;
}else if(_xsoortactie==parent._modmain._soortactiescanstapelverplaatstc) { 
this.state = 14;
}if (true) break;

case 6:
this.state = 19;
_oobject._addprop("laaddatum",parent._modsupport._convertdatetimetoparameter(parent.getActivityBA(),parent._laaddatum));
_oobject._addprop("laadopmerking",parent._laadopmerking);
 if (true) break;

case 8:
this.state = 9;
_oobject._addprop("losdatum",parent._modsupport._convertdatetimetoparameter(parent.getActivityBA(),parent._losdatum));
 if (true) break;

case 9:
this.state = 12;
;
if ((parent._omschrijvingoverig).equals("") == false) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
_oobject._addprop("omschrijvingoverig",parent._omschrijvingoverig);
 if (true) break;

case 12:
this.state = 19;
;
 if (true) break;

case 14:
this.state = 15;
_oobject._addprop("InternVerplaatsDatum",parent._modsupport._convertdatetimetoparameter(parent.getActivityBA(),parent._internverplaatsdatum));
_oobject._addprop("InternVerplaatsCode",parent._internverplaatscode);
 if (true) break;

case 15:
this.state = 18;
;
if ((parent._omschrijvingoverig).equals("") == false) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_oobject._addprop("omschrijvingoverig",parent._omschrijvingoverig);
 if (true) break;

case 18:
this.state = 19;
;
_oobject._addprop("barcodelocatie",parent._barcodelocatie);
 if (true) break;

case 19:
this.state = 20;
;
// Added last on every path, so each partial update is marked with the _changedc status.
_oobject._addprop("status",BA.NumberToString(parent._modsupport._changedc));
_spost = "";
_spost = "transportstapel/Saveveld?xVeldNaam="+parent._modmain._getsoortdatum(parent.getActivityBA(),_xsoortactie);
parent.__c.WaitFor("complete", ba, this, (Object)(_oobject._executepost(_spost)));
this.state = 26;
return;
case 26:
this.state = 20;
_bready = (Boolean) result[0];
;
if (true) break;

case 20:
this.state = 25;
// As in save, True needs both the completion flag and no errors; otherwise the error text is
// copied to _errorstring and False is returned.
if (_bready && _oobject._errors.getSize()==0) { 
this.state = 22;
}else {
this.state = 24;
}if (true) break;

case 22:
this.state = 25;
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

case 24:
this.state = 25;
parent._errorstring = _oobject._errorstring();
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 25:
this.state = -1;
;
 if (true) break;
            }
        }
    }
}
/**
 * An empty sub named like the "complete" event that the resumable subs wait for; it does nothing
 * itself.
 */
public void  _complete(boolean _bresult) throws Exception{
}
/**
 * Stores the date in the field that matches the action, the same mapping savetoserver uses; e.g.
 * the gelost code with 500 sets _losdatum to 500. An unknown code changes nothing.
 */
public String  _zetdatum(int _xsoortactie,long _xdatum) throws Exception{
if (_xsoortactie==_modmain._soortactiescanstapelgeladenc) { 
_laaddatum = _xdatum;
 }else if(_xsoortactie==_modmain._soortactiescanstapelgelostc) { 
_losdatum = _xdatum;
 }else if(_xsoortactie==_modmain._soortactiescanstapelverplaatstc) { 
_internverplaatsdatum = _xdatum;
 };
return "";
}
/**
 * Loaded stacks keep their remark in _laadopmerking, while gelost and verplaatst both use
 * _omschrijvingoverig, which savetoserver sends for those two actions when it is non-empty.
 */
public String  _zetopmerking(int _xsoortactie,String _xopmerking) throws Exception{
if (_xsoortactie==_modmain._soortactiescanstapelgeladenc) { 
_laadopmerking = _xopmerking;
 }else if(_xsoortactie==_modmain._soortactiescanstapelgelostc) { 
_omschrijvingoverig = _xopmerking;
 }else if(_xsoortactie==_modmain._soortactiescanstapelverplaatstc) { 
_omschrijvingoverig = _xopmerking;
 };
return "";
}
/**
 * Records the sender for the runtime and reports every sub name as not found by this delegator.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
