/*
 * Holds one article record for a B4A app and moves it between the server and the screens.
 * _copyfromobject fills the fields from a server response, and two copy routines fill them from
 * another cartikel or from a cvoorraadmutatie. The save routines then read the fields back and
 * post them. _delete, _getbyscancode, _save, _savenew and _savetelling each start a state-machine
 * class. Each machine builds a cobject, posts or gets it, waits for its complete event and stores
 * any failure text in _errorstring. _initialize must run before the asynchronous routines, because
 * they resume on the ba it sets.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so the framework can reach subs by name through callSub; the
 * name-to-method table lives in the static htSubs.
 */
public class cartikel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Filled on the first initialize of any instance and reused by every later instance, so the
     * reflection scan runs once for the loaded class.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public int _id = 0;
    public String _omschrijving = "";
    public String _code = "";
    public long _magazijnlocatieid = 0L;
    public String _ruimte = "";
    public String _stelling = "";
    public String _rij = "";
    public String _plank = "";
    public int _voorraadactueel = 0;
    public int _voorraadminimaal = 0;
    public int _voorraadmaximaal = 0;
    /**
     * Recount value; _save and _savetelling post modsupport._rnullc in its place when
     * modsupport._isniets returns true for it.
     */
    public int _tellingaantal = 0;
    public String _tellingopmerking = "";
    /**
     * Starts as a new, uninitialised wrapper from _class_globals; _getbyscancode replaces it only
     * when the server sends a non-empty small picture.
     */
    public CanvasWrapper.BitmapWrapper _plaatje = null;
    /**
     * Built in _copyfromobject from the current _id, an underscore, the first eight characters of
     * the picture date value, then the picture number and .jpg.
     */
    public String _lokalenaamplaatje1 = "";
    public String _lokalenaamplaatje2 = "";
    public String _toelichtingopeenheidaantal = "";
    public String _verpakkingoms = "";
    public int _categorieid = 0;
    public String _barcodeleverancier = "";
    /**
     * Set to "Voorraad" or "Bestellen" only when a voorraadtypeid property arrives; otherwise it
     * stays empty.
     */
    public String _isvoorraad = "";
    public long _voorraadmutatieid = 0L;
    public long _verkoopregelid = 0L;
    public int _aantal = 0;
    public String _opmerking = "";
    public boolean _bus = false;
    public int _lengte = 0;
    public int _breedte = 0;
    public String _optie1waarde = "";
    public String _optie2waarde = "";
    public String _optie3waarde = "";
    public String _optie4waarde = "";
    public String _optie5waarde = "";
    public int _status = 0;
    /**
     * Receives cobject._errorstring() when a server call fails; no routine clears it on success,
     * so it can still hold an earlier failure.
     */
    public String _errorstring = "";
    public int _levertafdelingid = 0;
    public int _typeid = 0;
    public String _gigasoftafwikkeling = "";
    public String _pereenheid = "";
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
     * Creates the BA only when this instance has none, so a repeated call keeps the first one,
     * then always runs _class_globals to reset the fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melberix.hardeman.nl.cartikel");
            // The first instance loads the table and publishes it in the static field; later
            // instances hand the filled table to the BA constructor.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked through reflection with a null argument;
        // otherwise it is raised as the class_globals event on the BA.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", melberix.hardeman.nl.cartikel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender and then always answers SubNotFound, so no sub of this class is
        // dispatched through this path.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

/**
 * Returns ", Uitlopend!!" only when _categorieid equals modmain._categorieiduitlopendc, else an
 * empty string, so a caller can append the result to a description unconditionally.
 */
public String _categorieoms() throws Exception{
if (_categorieid==modmain._categorieiduitlopendc) { 
return ", Uitlopend!!";
 }
return "";
}
/**
 * Empty body; its boolean parameter matches the ready flag that the state machines below read as
 * result[0] from the complete event.
 */
public void _complete(boolean _bready) throws Exception{
}
/**
 * Runs the state machine synchronously up to its first WaitFor, then wraps it so the caller can
 * Wait For the boolean it returns.
 */
public Common.ResumableSubWrapper  _delete() throws Exception{
ResumableSub_Delete rsub = new ResumableSub_Delete(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Same pattern, with the scan code handed to the machine; the caller should wait for it before
 * reading the fields and picture it fills.
 */
public Common.ResumableSubWrapper  _getbyscancode(String _xcode) throws Exception{
ResumableSub_GetByScanCode rsub = new ResumableSub_GetByScanCode(this, _xcode);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Resets each data field to zero, an empty string or false; the module reference fields are not
 * touched.
 */
public String _class_globals() throws Exception{
_id = 0;
_voorraadactueel = 0;
_voorraadminimaal = 0;
_voorraadmaximaal = 0;
_categorieid = 0;
_aantal = 0;
_magazijnlocatieid = 0L;
_ruimte = "";
_stelling = "";
_rij = "";
_plank = "";
_code = "";
_barcodeleverancier = "";
_omschrijving = "";
_toelichtingopeenheidaantal = "";
_verpakkingoms = "";
_opmerking = "";
_isvoorraad = "";
_plaatje = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_lokalenaamplaatje1 = "";
_lokalenaamplaatje2 = "";
_tellingaantal = 0;
_voorraadmutatieid = 0L;
_verkoopregelid = 0L;
_tellingopmerking = "";
_errorstring = "";
_status = 0;
_optie1waarde = "";
_optie2waarde = "";
_optie3waarde = "";
_optie4waarde = "";
_optie5waarde = "";
_levertafdelingid = 0;
_lengte = 0;
_breedte = 0;
_bus = false;
_typeid = 0;
_gigasoftafwikkeling = "";
_pereenheid = "";
return "";
}
/**
 * Copies only part of _inartikel: _magazijnlocatieid, _voorraadminimaal, _voorraadmaximaal, the
 * picture names, _typeid, _gigasoftafwikkeling, _isvoorraad and the telling fields keep their
 * current values. A null argument throws on the first read.
 */
public String _copyfromartikel(melberix.hardeman.nl.cartikel _inartikel) throws Exception{
_id = _inartikel._id;
_code = _inartikel._code;
_omschrijving = _inartikel._omschrijving;
_toelichtingopeenheidaantal = _inartikel._toelichtingopeenheidaantal;
_categorieid = _inartikel._categorieid;
_voorraadactueel = _inartikel._voorraadactueel;
_barcodeleverancier = _inartikel._barcodeleverancier;
_opmerking = _inartikel._opmerking;
_levertafdelingid = _inartikel._levertafdelingid;
_lengte = _inartikel._lengte;
_breedte = _inartikel._breedte;
_pereenheid = _inartikel._pereenheid;
_verpakkingoms = _inartikel._verpakkingoms;
_optie1waarde = _inartikel._optie1waarde;
_optie2waarde = _inartikel._optie2waarde;
_optie3waarde = _inartikel._optie3waarde;
_optie4waarde = _inartikel._optie4waarde;
_optie5waarde = _inartikel._optie5waarde;
return "";
}
/**
 * Walks the properties in list order and matches each lowercased name against lowercase keys, so
 * matching ignores case and unknown names fall to default and are skipped. Numeric values pass
 * through modsupport._longnullindiennodig and are cast to int for int fields, which keeps only the
 * low 32 bits of a larger long.
 */
public String _copyfromobject(melberix.hardeman.nl.cobject _inobject) throws Exception{
melberix.hardeman.nl.cproperty _oproperty = null;
anywheresoftware.b4a.BA.IterableList props;
int index;
int count;
props = _inobject._props;
index = 0;
count = props.getSize();
while (index < count) {
_oproperty = (melberix.hardeman.nl.cproperty)(props.Get(index));
// The position in this list selects the case, so "id" gives 0 and "voorraadtypeid" gives 26. Two
// pairs share a target: "omschrijving" and "artikelhardemanoms" both set _omschrijving, and
// "pereenheid" and "per" both set _pereenheid, so the later property in the list wins.
switch (BA.switchObjectToInt(_oproperty._naam.toLowerCase(),"id","code","categorieid","omschrijving","artikelhardemanoms","melberixlocatieid","picture1datum","picture2datum","voorraadactueel","voorraadminimaal","voorraadmaximaal","toelichtingopeenheidaantal","verpakkingoms","scancode1","afdelingid","lengte","breedte","optie1waarde","optie2waarde","optie3waarde","optie4waarde","optie5waarde","typeid","gigasoftafwikkeling","pereenheid","per","voorraadtypeid")) {
case 0: {
_id = (int) (modsupport._longnullindiennodig(getActivityBA(),_oproperty._waarde));
 break; }
case 1: {
_code = _oproperty._waarde;
 break; }
case 2: {
_categorieid = (int) (modsupport._longnullindiennodig(getActivityBA(),_oproperty._waarde));
 break; }
case 3: 
case 4: {
_omschrijving = _oproperty._formattedwaarde();
 break; }
case 5: {
_magazijnlocatieid = modsupport._longnullindiennodig(getActivityBA(),_oproperty._waarde);
 break; }
// Uses _id as it stands at this point, so "id" must come earlier in the property list; otherwise
// the file name is built with the previous or zero id.
case 6: {
if (anywheresoftware.b4a.keywords.Common.Not(modsupport._isniets(getActivityBA(),_oproperty._waarde))) { 
// The value is read again by the exact name "Picture1Datum" through _getprop. For example, _id 42
// and a value "ABCDEFGH99" give "42_ABCDEFGH1.jpg". A non-empty value shorter than eight
// characters makes substring throw StringIndexOutOfBoundsException.
_lokalenaamplaatje1 = BA.NumberToString(_id)+"_"+_inobject._getprop("Picture1Datum")._waarde.substring((int) (0),(int) (8))+"1.jpg";
 }
 break; }
case 7: {
if (anywheresoftware.b4a.keywords.Common.Not(modsupport._isniets(getActivityBA(),_oproperty._waarde))) { 
// Same construction as the first picture name, but it reads "Picture2Datum" and ends in "2.jpg",
// so id 42 and "ABCDEFGH99" give "42_ABCDEFGH2.jpg".
_lokalenaamplaatje2 = BA.NumberToString(_id)+"_"+_inobject._getprop("Picture2Datum")._waarde.substring((int) (0),(int) (8))+"2.jpg";
 }
 break; }
case 8: {
_voorraadactueel = (int) (modsupport._longnullindiennodig(getActivityBA(),_oproperty._waarde));
 break; }
case 9: {
_voorraadminimaal = (int) (modsupport._longnullindiennodig(getActivityBA(),_oproperty._waarde));
 break; }
case 10: {
_voorraadmaximaal = (int) (modsupport._longnullindiennodig(getActivityBA(),_oproperty._waarde));
 break; }
case 11: {
_toelichtingopeenheidaantal = _oproperty._waarde;
 break; }
case 12: {
_verpakkingoms = _oproperty._waarde;
 break; }
case 13: {
_barcodeleverancier = _oproperty._waarde;
 break; }
case 14: {
_levertafdelingid = (int) (modsupport._longnullindiennodig(getActivityBA(),_oproperty._waarde));
 break; }
case 15: {
_lengte = (int) (modsupport._longnullindiennodig(getActivityBA(),_oproperty._waarde));
 break; }
case 16: {
_breedte = (int) (modsupport._longnullindiennodig(getActivityBA(),_oproperty._waarde));
 break; }
case 17: {
_optie1waarde = _oproperty._waarde;
 break; }
case 18: {
_optie2waarde = _oproperty._waarde;
 break; }
case 19: {
_optie3waarde = _oproperty._waarde;
 break; }
case 20: {
_optie4waarde = _oproperty._waarde;
 break; }
case 21: {
_optie5waarde = _oproperty._waarde;
 break; }
case 22: {
_typeid = (int) (modsupport._longnullindiennodig(getActivityBA(),_oproperty._waarde));
 break; }
case 23: {
_gigasoftafwikkeling = _oproperty._waarde;
 break; }
case 24: 
case 25: {
_pereenheid = _oproperty._waarde;
 break; }
case 26: {
// voorraadtypeid 1 means the article is kept in stock
if ((_oproperty._waarde).equals(BA.NumberToString(1))) { 
_isvoorraad = "Voorraad";
 }else {
_isvoorraad = "Bestellen";
 }
 break; }
default:
 break;
}
index++;
 }
return "";
}
/**
 * Takes the article side of a stock mutation. The mutation's own id goes to _voorraadmutatieid,
 * _artikelhardemanid becomes _id, and both _id and _aantal are narrowed to int.
 */
public String _copyfromvoorraadmutatie(melberix.hardeman.nl.cvoorraadmutatie _invoorraadmutatie) throws Exception{
_voorraadmutatieid = _invoorraadmutatie._id;
_aantal = (int) (_invoorraadmutatie._aantal);
_opmerking = _invoorraadmutatie._opmerking;
_omschrijving = _invoorraadmutatie._artikelomschrijving;
_id = (int) (_invoorraadmutatie._artikelhardemanid);
_bus = _invoorraadmutatie._bus;
_code = _invoorraadmutatie._artikelcode;
_levertafdelingid = _invoorraadmutatie._levertafdelingid;
_lengte = _invoorraadmutatie._lengte;
_breedte = _invoorraadmutatie._breedte;
_pereenheid = _invoorraadmutatie._pereenheid;
_optie1waarde = _invoorraadmutatie._optie1waarde;
_optie2waarde = _invoorraadmutatie._optie2waarde;
_optie3waarde = _invoorraadmutatie._optie3waarde;
_optie4waarde = _invoorraadmutatie._optie4waarde;
_optie5waarde = _invoorraadmutatie._optie5waarde;
return "";
}
/**
 * innerInitialize runs _class_globals, which sets _lengte, _breedte and _aantal to 0. The
 * modsupport._inullc values must therefore be applied after it, or they would be overwritten.
 */
public String _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_lengte = modsupport._inullc;
_breedte = modsupport._inullc;
_aantal = modsupport._inullc;
return "";
}
public Common.ResumableSubWrapper  _save() throws Exception{
ResumableSub_Save rsub = new ResumableSub_Save(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * On success the machine overwrites fields from the server response through _copyfromobject.
 */
public Common.ResumableSubWrapper  _savenew() throws Exception{
ResumableSub_SaveNew rsub = new ResumableSub_SaveNew(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Posts only the recount and its remark for the current _id, unlike _save, which also sends
 * article details.
 */
public Common.ResumableSubWrapper  _savetelling() throws Exception{
ResumableSub_SaveTelling rsub = new ResumableSub_SaveTelling(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Marks the article as deleted on the server; returns True on success
public static class ResumableSub_Delete extends BA.ResumableSub {
public ResumableSub_Delete(melberix.hardeman.nl.cartikel parent) {
this.parent = parent;
}
melberix.hardeman.nl.cartikel parent;
melberix.hardeman.nl.cobject _oobject = null;
String _spost = "";
/**
 * Ready flag delivered as the first argument of the complete event.
 */
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        // Each loop pass runs one state. A WaitFor stores the state to resume at and returns, and
        // the framework calls resume again with the event arguments in result.
        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_oobject = new melberix.hardeman.nl.cobject();
_oobject._initialize(ba,"artikelhardeman");
_oobject._addprop("id",BA.NumberToString(parent._id));
// Only id and the modsupport._deletedc status are sent, so the server picks the article by id
// alone.
_oobject._addprop("status",BA.NumberToString(modsupport._deletedc));
_spost = "artikelhardeman/save";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _oobject._executepost(_spost));
this.state = 7;
return;
case 7:
this.state = 1;
_bready = (Boolean) result[0];
break;
case 1:
this.state = 6;
// Success needs a true ready flag and an empty error list; if either fails, state 5 copies the
// error text and returns False.
if (_bready==anywheresoftware.b4a.keywords.Common.True && _oobject._errors.getSize()==0) { 
this.state = 3;
}else {
this.state = 5;
}
break;
case 3:
this.state = 6;
Common.ReturnFromResumableSub(this, true);
return;
case 5:
this.state = 6;
parent._errorstring = _oobject._errorstring();
Common.ReturnFromResumableSub(this, false);
return;
case 6:
this.state = -1;
break;
default:
break;
                }
            }
        } 
    }
// Looks the article up by scan code and loads its fields and small picture
public static class ResumableSub_GetByScanCode extends BA.ResumableSub {
public ResumableSub_GetByScanCode(melberix.hardeman.nl.cartikel parent,String _xcode) {
this.parent = parent;
this._xcode = _xcode;
}
melberix.hardeman.nl.cartikel parent;
/**
 * Sent to the server unchanged as the xCode parameter.
 */
String _xcode;
String[] _oprops = null;
melberix.hardeman.nl.cobject _oobject = null;
boolean _bready = false;
String _spic = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_oprops = new String[(int) (0)];
java.util.Arrays.fill(_oprops,"");
_oprops = new String[(int) (10)];
java.util.Arrays.fill(_oprops,"");
// _copyfromobject maps nine of these names case-insensitively. It skips
// Picture1Base64EncodedSmall, which states 4 to 9 decode separately.
_oprops[(int) (0)] = "Id";
_oprops[(int) (1)] = "Code";
_oprops[(int) (2)] = "Scancode1";
_oprops[(int) (3)] = "Omschrijving";
_oprops[(int) (4)] = "Picture1Base64EncodedSmall";
_oprops[(int) (5)] = "voorraadactueel";
_oprops[(int) (6)] = "voorraadminimaal";
_oprops[(int) (7)] = "voorraadmaximaal";
_oprops[(int) (8)] = "MelberixLocatieId";
_oprops[(int) (9)] = "afdelingid";
_oobject = new melberix.hardeman.nl.cobject();
_oobject._initialize(ba,"artikelhardeman");
_oobject._initialiseprops(_oprops);
_oobject._addparameter("xCode",_xcode);
// Resumes in state 15, which stores the ready flag before the error check.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _oobject._executeget("retrievebyscancode"));
this.state = 15;
return;
case 15:
this.state = 1;
_bready = (Boolean) result[0];
break;
case 1:
this.state = 14;
// Only the error list decides the branch here; _bready is stored but not tested.
if (_oobject._errors.getSize()==0) { 
this.state = 3;
}else {
this.state = 13;
}
break;
case 3:
this.state = 4;
parent._copyfromobject(_oobject);
break;
case 4:
this.state = 11;
// The picture is decoded only when the property exists and modsupport._isniets is false for its
// value; otherwise _plaatje keeps its earlier bitmap.
if (_oobject._propexists("Picture1Base64EncodedSmall")) { 
this.state = 6;
}
break;
case 6:
this.state = 7;
_spic = "";
_spic = _oobject._getprop("Picture1Base64EncodedSmall")._waarde;
break;
case 7:
this.state = 10;
if (anywheresoftware.b4a.keywords.Common.Not(modsupport._isniets(parent.getActivityBA(),_spic))) { 
this.state = 9;
}
break;
case 9:
this.state = 10;
parent._plaatje = modimage._base64stringtoimage(parent.getActivityBA(),_spic);
break;
case 10:
this.state = 11;
break;
case 11:
this.state = 14;
break;
case 13:
this.state = 14;
parent._errorstring = _oobject._errorstring();
break;
// Both the success path and the error path end here, so the result is always True; callers can
// tell a failure only by _errorstring.
case 14:
this.state = -1;
Common.ReturnFromResumableSub(this, true);
return;
default:
break;
                }
            }
        } 
    }
// Posts the changed article fields and recount to the server
public static class ResumableSub_Save extends BA.ResumableSub {
public ResumableSub_Save(melberix.hardeman.nl.cartikel parent) {
this.parent = parent;
}
melberix.hardeman.nl.cartikel parent;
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
_oobject._initialize(ba,"artikelhardeman");
// Sends id, _omschrijving, _barcodeleverancier as scancode1, the location id and
// GigasoftAfwikkeling; stock levels, dimensions and option values are not posted.
_oobject._addprop("id",BA.NumberToString(parent._id));
_oobject._addprop("Omschrijving",parent._omschrijving);
_oobject._addprop("scancode1",parent._barcodeleverancier);
_oobject._addprop("MelberixLocatieId",BA.NumberToString(parent._magazijnlocatieid));
_oobject._addprop("GigasoftAfwikkeling",parent._gigasoftafwikkeling);
break;
case 1:
this.state = 6;
// If modsupport._isniets returns true for the int _tellingaantal, the placeholder
// modsupport._rnullc is posted instead of the count.
if (modsupport._isniets(parent.getActivityBA(),parent._tellingaantal)) { 
this.state = 3;
}else {
this.state = 5;
}
break;
case 3:
this.state = 6;
_oobject._addprop("HertellingVoorraadAantal",BA.NumberToString(modsupport._rnullc));
break;
case 5:
this.state = 6;
_oobject._addprop("HertellingVoorraadAantal",BA.NumberToString(parent._tellingaantal));
break;
case 6:
this.state = 7;
_oobject._addprop("HertellingVoorraadOpmerking",parent._tellingopmerking);
break;
case 7:
this.state = 12;
if (modsupport._isniets(parent.getActivityBA(),parent._id)) { 
this.state = 9;
}else {
this.state = 11;
}
break;
case 9:
this.state = 12;
_oobject._addprop("status",BA.NumberToString(modsupport._newc));
break;
case 11:
this.state = 12;
_oobject._addprop("status",BA.NumberToString(modsupport._changedc));
break;
case 12:
this.state = 13;
_spost = "artikelhardeman/savechanged";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _oobject._executepost(_spost));
this.state = 19;
return;
case 19:
this.state = 13;
_bready = (Boolean) result[0];
break;
case 13:
this.state = 18;
if (_bready==anywheresoftware.b4a.keywords.Common.True && _oobject._errors.getSize()==0) { 
this.state = 15;
}else {
this.state = 17;
}
break;
case 15:
this.state = 18;
Common.ReturnFromResumableSub(this, true);
return;
case 17:
this.state = 18;
// Reached when the ready flag is false or the error list is not empty; the machine returns False
// after storing the text.
parent._errorstring = _oobject._errorstring();
Common.ReturnFromResumableSub(this, false);
return;
case 18:
this.state = -1;
break;
default:
break;
                }
            }
        } 
    }
// Creates a new article on the server and copies the returned fields
public static class ResumableSub_SaveNew extends BA.ResumableSub {
public ResumableSub_SaveNew(melberix.hardeman.nl.cartikel parent) {
this.parent = parent;
}
melberix.hardeman.nl.cartikel parent;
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
// No properties are added before this post.
_oobject = new melberix.hardeman.nl.cobject();
_oobject._initialize(ba,"artikelhardeman");
_spost = "artikelhardeman/savenew";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _oobject._executepost(_spost));
this.state = 7;
return;
case 7:
this.state = 1;
_bready = (Boolean) result[0];
break;
case 1:
this.state = 6;
if (_bready==anywheresoftware.b4a.keywords.Common.True && _oobject._errors.getSize()==0) { 
this.state = 3;
}else {
this.state = 5;
}
break;
case 3:
this.state = 6;
// The response properties overwrite fields through _copyfromobject, including _id when the
// response carries an id property.
parent._copyfromobject(_oobject);
break;
case 5:
this.state = 6;
parent._errorstring = _oobject._errorstring();
break;
// Reached from both branches, so the result is True even after a failed post; only _errorstring
// shows the failure.
case 6:
this.state = -1;
Common.ReturnFromResumableSub(this, true);
return;
default:
break;
                }
            }
        } 
    }
// Posts only the recount of the article to the server
public static class ResumableSub_SaveTelling extends BA.ResumableSub {
public ResumableSub_SaveTelling(melberix.hardeman.nl.cartikel parent) {
this.parent = parent;
}
melberix.hardeman.nl.cartikel parent;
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
_oobject._initialize(ba,"artikelhardeman");
// Carries only id, the recount and its remark, so no other article fields are sent.
_oobject._addprop("id",BA.NumberToString(parent._id));
break;
case 1:
this.state = 6;
if (modsupport._isniets(parent.getActivityBA(),parent._tellingaantal)) { 
this.state = 3;
}else {
this.state = 5;
}
break;
case 3:
this.state = 6;
_oobject._addprop("HertellingVoorraadAantal",BA.NumberToString(modsupport._rnullc));
break;
case 5:
this.state = 6;
_oobject._addprop("HertellingVoorraadAantal",BA.NumberToString(parent._tellingaantal));
break;
case 6:
this.state = 7;
_oobject._addprop("HertellingVoorraadOpmerking",parent._tellingopmerking);
_spost = "artikelhardeman/savechanged";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _oobject._executepost(_spost));
this.state = 13;
return;
case 13:
this.state = 7;
_bready = (Boolean) result[0];
break;
case 7:
this.state = 12;
// As in _save, a false flag or any error stores _errorstring and returns False; otherwise the
// machine returns True.
if (_bready==anywheresoftware.b4a.keywords.Common.True && _oobject._errors.getSize()==0) { 
this.state = 9;
}else {
this.state = 11;
}
break;
case 9:
this.state = 12;
Common.ReturnFromResumableSub(this, true);
return;
case 11:
this.state = 12;
parent._errorstring = _oobject._errorstring();
Common.ReturnFromResumableSub(this, false);
return;
case 12:
this.state = -1;
break;
default:
break;
                }
            }
        } 
    }
}
