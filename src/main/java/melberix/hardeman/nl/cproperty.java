/*
 * Holds one named value together with a database type and renders it as a SQL literal or as
 * display text. _initialize sets name and value and defaults the type to the string type, so
 * callers change _dbtype afterwards for other types. _sqlwaarde chooses the literal form by type:
 * empty values and type-specific null sentinel numbers become the word null, strings are quoted,
 * others pass through. _clone copies name, value and type only.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cproperty extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public String _naam = "";
    public String _waarde = "";
    /**
     * Compared against the _modsupport datatype constants in _sqlwaarde; a value matching none of
     * them is emitted unchanged.
     */
    public String _dbtype = "";
    public String _omschrijving = "";
    public String _domein = "";
    public boolean _readonly = false;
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

    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "melberix.hardeman.nl.cproperty");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", cproperty.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        _naam = "";
        _waarde = "";
        _dbtype = "";
        _omschrijving = "";
        _domein = "";
        _readonly = false;
        return "";
    }

public String  _initialize(BA ba,String _xnaam,String _xwaarde) throws Exception{
innerInitialize(ba);
_naam = _xnaam;
_waarde = _xwaarde;
// Defaults to the string type, so a property whose type is never changed is quoted by _sqlwaarde.
_dbtype = _modsupport._datatypestring;
return "";
}
/**
 * The copy gets a new BA from this object's ba; _omschrijving, _domein and _readonly are left at
 * their class_globals defaults rather than copied.
 */
public cproperty  _clone() throws Exception{
cproperty _clone = null;
_clone = new cproperty();
_clone._initialize(ba,_naam,_waarde);
_clone._dbtype = _dbtype;
return _clone;
}
public String  _formattedwaarde() throws Exception{
// Conversion is delegated to _modsupport._xmltotext using the activity's BA.
return _modsupport._xmltotext(getActivityBA(),_waarde);
}
public String  _sqlwaarde() throws Exception{
// Any value _isniets treats as nothing gives null before the type is even checked, whatever the
// type.
if (_modsupport._isniets(getActivityBA(),_waarde)) { 
return "null";
 }
// Yields 0 to 3 for the date, decimal, integer and string type constants; any other type goes to
// the default branch.
switch (BA.switchObjectToInt(_dbtype,_modsupport._datatypedate,_modsupport._datatypedecimal,_modsupport._datatypeinteger,_modsupport._datatypestring)) {
case 0: {
// Dates accept two sentinels, the text of _dnullc or of _lnullc; the match is exact text from
// NumberToString, so the same number written differently passes through as a value.
if (_waarde.equals(BA.NumberToString(_modsupport._dnullc)) || _waarde.equals(BA.NumberToString(_modsupport._lnullc))) { 
return "null";
 }else {
return _waarde;
 }
 }
case 1: {
if (_waarde.equals(BA.NumberToString(_modsupport._rnullc))) { 
return "null";
 }else {
return _waarde;
 }
 }
case 2: {
if (_waarde.equals(BA.NumberToString(_modsupport._lnullc))) { 
return "null";
 }else {
return _waarde;
 }
 }
case 3: {
// Each single quote is doubled and the whole value wrapped in quotes, e.g. it's becomes 'it''s'.
return "'"+_waarde.replace("'","''")+"'";
 }
default: {
// An unknown type returns the raw value without quotes or sentinel checks.
return _waarde;
 }
}
}

    /**
     * Sets the sender and returns SubNotFound for every name, so no sub is dispatched through this
     * method.
     */
    @Override
    public Object callSub(String s, Object o, Object[] os) throws Exception {
        BA.senderHolder.set(o);
        return BA.SubDelegator.SubNotFound;
    }
}
