/*
 * Keeps one sale in memory, a header (customer code, delivery type, wished date, status, id and
 * order number) plus a list of article lines, and sends it to a server. The object must go through
 * _initialize before use. It can then be filled by hand with _addregel, from a picklist with
 * _copyfrompicklist, or from a server response with _copyfromobject. _save posts the header first,
 * copies the returned id and order number back into the fields, then posts each line with that id.
 * Failures leave their text in _errorstring, and the awaited result is false.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class cverkoop extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded once by the first instance to initialize and reused by
     * all later ones.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Runs only the first time, so calling _initialize again keeps the existing BA.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melberix.hardeman.nl.cverkoop");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // Both branches run _class_globals; shell mode reaches it by reflection, and normal mode
        // reaches it through the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", melberix.hardeman.nl.cverkoop.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds cartikel objects; the Save loop casts each entry to cartikel, so adding anything else
 * makes that cast fail.
 */
public anywheresoftware.b4a.objects.collections.List _regels = null;
public long _id = 0L;
public String _ordersoort = "";
public long _ordernr = 0L;
public String _klantcode = "";
public String _klantnaam = "";
public int _typelevering = 0;
public long _datumgewenst = 0L;
public int _status = 0;
/**
 * Set only when a post fails; nothing here clears it before a new save.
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

// Saves the sale header, then posts every line; stops with false on the first error.
public static class ResumableSub_Save extends BA.ResumableSub {
public ResumableSub_Save(melberix.hardeman.nl.cverkoop parent) {
this.parent = parent;
}
melberix.hardeman.nl.cverkoop parent;
melberix.hardeman.nl.cobject _oobject = null;
String _spost = "";
boolean _bready = false;
melberix.hardeman.nl.cartikel _oartikel = null;
melberix.hardeman.nl.cobject _oregel = null;
/**
 * The loop source, length and position live in fields because resume returns at each WaitFor and
 * must pick up at the same line when called again.
 */
anywheresoftware.b4a.BA.IterableList group;
int groupLen;
int index;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// Each case sets the next state and breaks back into this loop; a WaitFor case returns instead,
// and the next resume call re-enters at the stored state.
while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;
case 0:
this.state = 1;
this._oobject = new melberix.hardeman.nl.cobject();
this._oobject._initialize(ba,"verkoop");
this._oobject._addprop("bet_con","C");
this._oobject._addprop("klcode",parent._klantcode);
this._oobject._addprop("typelevering",BA.NumberToString(parent._typelevering));
this._oobject._addprop("levdatumstart",parent._modsupport._convertdatetoparameter(parent.getActivityBA(),parent._datumgewenst));
 if (true) break;
case 1:
this.state = 12;
// Picks the header shape. With a deleted status it sends id plus the deleted status (state 3).
// Otherwise it goes to state 6 to choose between new and changed.
if (parent._status==parent._modsupport._deletedc) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 12;
this._oobject._addprop("id",BA.NumberToString(parent._id));
this._oobject._addprop("status",BA.NumberToString(parent._modsupport._deletedc));
 if (true) break;

case 5:
this.state = 6;
 if (true) break;

case 6:
this.state = 11;
// When _modsupport._isniets reports true for _id, no id is sent and the status is new; otherwise
// id is sent with the changed status.
if (parent._modsupport._isniets(parent.getActivityBA(),parent._id)) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
this.state = 11;
this._oobject._addprop("status",BA.NumberToString(parent._modsupport._newc));
 if (true) break;

case 10:
this.state = 11;
this._oobject._addprop("id",BA.NumberToString(parent._id));
this._oobject._addprop("status",BA.NumberToString(parent._modsupport._changedc));
 if (true) break;

case 11:
this.state = 12;
;
if (true) break;

case 12:
this.state = 13;
_spost = "verkoop/savenew";
// Returns here; the awaited post later resumes this object at state 32, with result[0] holding the
// boolean it delivered.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _oobject._executepost(_spost));
this.state = 32;
return;
case 32:
this.state = 13;
_bready = (Boolean) result[0];
;
if (true) break;

case 13:
this.state = 18;
// Both the post result and an empty error list are needed. A true result that still carries errors
// goes to state 17 and ends the save with false.
if ((_bready) && (_oobject._errors.getSize()==0)) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
// Values come back as text; "42" parses to 42.0 and is cast to 42. They must be stored before the
// lines are posted, because each line sends parent._id as verkoopid.
parent._id = (long) Double.parseDouble(_oobject._getprop("id")._waarde);
parent._ordernr = (long) Double.parseDouble(_oobject._getprop("ordernr")._waarde);
 if (true) break;

case 17:
this.state = 18;
parent._errorstring = _oobject._errorstring();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, false);
return;

case 18:
this.state = 31;
// With no lines the machine skips straight to state 31 and finishes with true after the header
// alone.
if ((parent._regels.getSize()>0)) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = 30;
group = parent._regels;
index = 0;
groupLen = group.getSize();
this.state = 33;
if (true) break;

case 33:
this.state = 30;
// Example with two lines: index 0 posts, state 34 makes it 1, index 1 posts, state 34 makes it 2,
// and 2 < 2 fails, so state 30 then 31 returns true.
if (index < groupLen) {
this.state = 23;
_oartikel = (melberix.hardeman.nl.cartikel)(group.Get(index));}
if (true) break;

case 34:
this.state = 33;
index = index + 1 ;
if (true) break;

case 23:
this.state = 24;
_oregel = new melberix.hardeman.nl.cobject();
_oregel._initialize(ba,"verkoopregel");
_oregel._addprop("verkoopid",BA.NumberToString(parent._id));
_oregel._addprop("artikelhardemanid",BA.NumberToString(_oartikel._id));
_oregel._addprop("aantal",BA.NumberToString(_oartikel._aantal));
_spost = "verkoopregel/savenew";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _oregel._executepost(_spost));
this.state = 35;
return;
case 35:
this.state = 24;
_bready = (Boolean) result[0];
;
if (true) break;

case 24:
this.state = 29;
// The same check as for the header: the first failing line stops the loop with false. Lines posted
// before it are not undone.
if ((_bready) && (_oregel._errors.getSize()==0)) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
;
if (true) break;

case 28:
this.state = 29;
parent._errorstring = _oregel._errorstring();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, false);
return;

case 29:
this.state = 34;
;
if (true) break;

case 30:
this.state = 31;
;
 if (true) break;

// Only reached when the header and every line succeeded.
case 31:
this.state = -1;
;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, true);
return;
}
}
}
}
// Posts a single sales line for the current sale.
public static class ResumableSub_SaveVerkoopRegel extends BA.ResumableSub {
public ResumableSub_SaveVerkoopRegel(melberix.hardeman.nl.cverkoop parent,melberix.hardeman.nl.cartikel _xartikel) {
this.parent = parent;
this._xartikel = _xartikel;
}
melberix.hardeman.nl.cverkoop parent;
melberix.hardeman.nl.cartikel _xartikel;
melberix.hardeman.nl.cobject _oregel = null;
String _spost = "";
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;
case 0:
this.state = 1;
_oregel = new melberix.hardeman.nl.cobject();
_spost = "";
_oregel._initialize(ba,"verkoopregel");
_oregel._addprop("verkoopid",BA.NumberToString(parent._id));
_oregel._addprop("artikelhardemanid",BA.NumberToString(_xartikel._id));
_oregel._addprop("aantal",BA.NumberToString(_xartikel._aantal));
_spost = "verkoopregel/savenew";
// The caller's article supplies id and quantity; verkoopid is whatever _id holds now, so it should
// follow a successful _save.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _oregel._executepost(_spost));
this.state = 7;
return;
case 7:
this.state = 1;
_bready = (Boolean) result[0];
;
if (true) break;

case 1:
this.state = 6;
// Either branch returns at once with true or false; state 6 is reached only through a later call.
if ((_bready) && (_oregel._errors.getSize()==0)) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, true);
return;

case 5:
this.state = 6;
parent._errorstring = _oregel._errorstring();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, false);
return;

case 6:
this.state = -1;
;
if (true) break;
}
}
}
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender but resolves no sub, so every dynamic call returns SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _addregel(melberix.hardeman.nl.cartikel _xartikel,int _waantal,String _xomschrijving) throws Exception{
// Writes quantity and remark onto the passed article itself before listing it, so the caller's
// object carries the new values too.
_xartikel._opmerking = _xomschrijving;
_xartikel._aantal = _waantal;
_regels.Add((Object)(_xartikel));
if (true) return "";
return "";
}
public String  _class_globals() throws Exception{
// Creates the list wrapper here; _initialize then calls Initialize on it before any Add.
_regels = new anywheresoftware.b4a.objects.collections.List();
_id = 0L;
_ordersoort = "";
_ordernr = 0L;
_klantcode = "";
_klantnaam = "";
_typelevering = 0;
_datumgewenst = 0L;
_status = 0;
_errorstring = "";
return "";
}
public String  _clear() throws Exception{
// Leaves _klantnaam, _typelevering, _datumgewenst, _status and _errorstring at their current
// values.
_id = _modsupport._lnullc;
_ordernr = _modsupport._lnullc;
_klantcode = "";
_regels.Clear();
_ordersoort = _modmain._ordersoorthandelc;
if (true) return "";
return "";
}
public void  _complete(boolean _bready) throws Exception{
}
public String  _copyfromobject(melberix.hardeman.nl.cobject _oobject) throws Exception{
melberix.hardeman.nl.cproperty _oprop = null;
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_oobject._props.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_oprop = (melberix.hardeman.nl.cproperty)(_oobject._props.Get(_i));
// Names are lowercased before matching, so "ID" and "OrderNr" also match; any other property is
// ignored.
switch (BA.switchObjectToInt(_oprop._naam.toLowerCase(),"id","ordernr","klantnaam")) {
case 0:
// Unlike ordernr, id goes through _modsupport._longnullindiennodig instead of a direct parse.
_id = _modsupport._longnullindiennodig(getActivityBA(),_oprop._waarde);
 break;
case 1:
// A value such as "1234" parses to 1234.0 and is truncated to 1234.
_ordernr = (long) Double.parseDouble(_oprop._waarde);
 break;
case 2:
_klantnaam = _oprop._waarde;
 break;
}
;
 }
};
if (true) return "";
return "";
}
public String  _copyfrompicklist(melberix.hardeman.nl.cpicklist _xpicklist) throws Exception{
melberix.hardeman.nl.cartikel _xartikel = null;
long _i = 0L;
// Copies the header fields straight across; the picklist's _besteller becomes the customer name.
_id = _xpicklist._verkoopid;
_ordersoort = _modmain._ordersoorthandelc;
_ordernr = _xpicklist._ordernr;
_klantcode = _xpicklist._klantcode;
_klantnaam = _xpicklist._besteller;
_typelevering = (int) (_xpicklist._typelevering);
_datumgewenst = _xpicklist._datumgewenst;
{
final int step7 = 1;
final int limit7 = (int) (_xpicklist._regels.getSize()-1);
_i = (long) (0) ;
// Appends every picklist line to _regels without clearing it first, so earlier entries stay unless
// _clear ran before.
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((long)(0 + _i + step7))  ) {
_xartikel = (melberix.hardeman.nl.cartikel)(_xpicklist._regels.Get((int) (_i)));
_regels.Add((Object)(_xartikel));
 }
};
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_regels.Initialize();
// Must follow Initialize, because _clear calls Clear on the list.
_clear();
return "";
}
public Common.ResumableSubWrapper  _save() throws Exception{
// Each call creates a fresh state machine, so two overlapping saves do not share loop position or
// post objects.
ResumableSub_Save rsub = new ResumableSub_Save(this);
// Runs synchronously up to the first WaitFor, then returns the wrapper the caller awaits for the
// final boolean.
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper  _saveverkoopregel(melberix.hardeman.nl.cartikel _xartikel) throws Exception{
ResumableSub_SaveVerkoopRegel rsub = new ResumableSub_SaveVerkoopRegel(this,_xartikel);
// Same pattern as _save: the line post starts right away, and the wrapper delivers true or false
// when it completes.
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
}
