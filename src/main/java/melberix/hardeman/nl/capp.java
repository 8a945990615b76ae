/*
 * Holds app-wide state and the local database access that screens share. _initialize runs
 * _class_globals, which resets all fields and makes a new settings map, then reads the device's
 * Android id and whether night mode is on. Database calls follow one pattern: take a connection
 * with _database, use it, and hand it back with _klaarmetdatabase. A shared connection from
 * _opendatabase therefore stays open, while a temporary one is closed. Settings flow from the
 * table into _instellingen via _retrieveinstellingen, are read and changed in memory, and are
 * written back by _saveinstelling or _saveinstellingen.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The app object (modsupport._gapp): the settings, kept in the local table systeeminstellingen
 * and in _instellingen (label -> cproperty), the local database (its name, creation from
 * assets/melberix.sql, open and close), the user's rights (the rights setting that
 * cservice._retrieverechten fills), the device's user, employee and team (from
 * cservice._getinstellingenbyandroidid), the app's package data and the state the screens share.
 * The SERVICE setting holds the web service's address.
 */
public class capp extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * File name in File.DirInternal whose existence _checkdatabaseversie tests.
     */
    public String _databasenaam = "";
    /**
     * Shared connection, Null unless _opendatabase opened it. While it is set, _database hands it
     * out instead of a new one.
     */
    public melberix.hardeman.nl.csql _sql = null;
    /**
     * Label to cproperty; empty until _retrieveinstellingen or a setter fills it.
     */
    public anywheresoftware.b4a.objects.collections.Map _instellingen = null;
    public boolean _ontwikkeling = false;
    public boolean _showinstellingenviatoolbar = false;
    public boolean _darktheme = false;
    public boolean _bezig = false;
    public boolean _servicecallbezig = false;
    public String _androidid = "";
    public long _gebruikerid = 0L;
    public long _werknemerid = 0L;
    public long _ploegid = 0L;
    public String _werknemernaam = "";
    public String _lastactivity = "";
    public String _laatstgescandebarcode = "";
    public String _laatstgescandeerror = "";
    /**
     * Ticks of the moment the service became unreachable. 0 means it was reached at the last
     * check, which is how _onlineoflangerdanxminutenoffline reads it.
     */
    public long _offlinesinds = 0L;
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
            ba = new BA(_ba, this, htSubs, "melberix.hardeman.nl.capp");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", melberix.hardeman.nl.capp.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

/**
 * _ontwikkeling stays False: it would point the app at a fixed development address.
 */
public String  _class_globals() throws Exception{
_databasenaam = "melberix.db";
_sql = null;
_instellingen = new anywheresoftware.b4a.objects.collections.Map();
_ontwikkeling = false;
_showinstellingenviatoolbar = false;
_darktheme = false;
_bezig = false;
_servicecallbezig = false;
_androidid = "";
_gebruikerid = 0L;
_werknemerid = 0L;
_ploegid = 0L;
_werknemernaam = "";
_lastactivity = "";
_laatstgescandebarcode = "";
_laatstgescandeerror = "";
_offlinesinds = 0L;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_instellingen.Initialize();
// ANDROID_ID can come back null; it is kept as "" so string use of it does not fail.
_androidid = android.provider.Settings.Secure.getString(BA.applicationContext.getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);
if (_androidid== null) { 
_androidid = "";};
// Masks the night bits of uiMode. Only UI_MODE_NIGHT_YES counts, so an undefined night mode keeps
// the light theme.
_darktheme = (BA.applicationContext.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK)==android.content.res.Configuration.UI_MODE_NIGHT_YES;
return "";
}
/**
 * A missing database file is created with the tables and default settings of assets/melberix.sql.
 */
public String  _checkdatabaseversie() throws Exception{
melberix.hardeman.nl.csql _osql = null;
String _sscript = "";
// Only the file's existence is checked, so an existing database is left as it is, whatever its
// DBVERSIE.
if (Common.File.Exists(Common.File.getDirInternal(),_databasenaam)) { 
return "";};
// Removes lines whose first non-blank text is "--", so comment lines don't become statements. A
// comment after code on the same line stays.
_sscript = Common.File.ReadString(Common.File.getDirAssets(),"melberix.sql").replaceAll("(?m)^\\s*--.*$","");
_osql = new melberix.hardeman.nl.csql();
_osql._initialize(ba);
// Splits on every ";", so the script may use ";" only to end statements. Blank pieces, such as the
// one after the last ";", are skipped.
for (String _sstatement : _sscript.split(";")) {
if ((_sstatement.trim()).equals("") == false) { 
_osql._executesql(_sstatement.trim());};
 }
_osql._close();
return "";
}
/**
 * The open database, or a new connection that _klaarmetdatabase closes again.
 */
public melberix.hardeman.nl.csql  _database() throws Exception{
melberix.hardeman.nl.csql _osql = null;
// Example: after _opendatabase every caller gets the same _sql. Otherwise each call opens its own
// connection, which the caller must pass to _klaarmetdatabase.
if (_sql!= null) { 
return _sql;};
_osql = new melberix.hardeman.nl.csql();
_osql._initialize(ba);
return _osql;
}
public String  _klaarmetdatabase(melberix.hardeman.nl.csql _osql) throws Exception{
// Compares references: only a connection other than the shared one is closed, so passing _sql
// keeps it open.
if (_osql!= _sql) { 
_osql._close();};
return "";
}
public String  _opendatabase() throws Exception{
if (_sql== null) { 
_sql = new melberix.hardeman.nl.csql();
_sql._initialize(ba);
 };
return "";
}
public String  _closedatabase() throws Exception{
if (_sql!= null) { 
_sql._close();};
// Cleared after closing, so the next _database call opens a fresh connection instead of handing
// out the closed one.
_sql = null;
return "";
}
public String  _getdbversie() throws Exception{
melberix.hardeman.nl.csql _osql = _database();
String _sversie = "";
// With no DBVERSIE row, _sversie stays "".
_osql._executesqlselect2("select waarde from systeeminstellingen where label = ?",new String[]{"DBVERSIE"});
if (Common.Not(_osql._eof())) { 
_sversie = _osql._getveld("waarde")._waarde;};
_klaarmetdatabase(_osql);
return _sversie;
}
/**
 * Loads every setting of the database into _instellingen.
 */
public String  _retrieveinstellingen() throws Exception{
melberix.hardeman.nl.csql _osql = _database();
melberix.hardeman.nl.cproperty _oinstelling = null;
// Cleared first so labels removed from the table don't linger. A repeated label keeps the last row
// read.
_instellingen.Clear();
_osql._executesqlselect("select label, waarde, omschrijving from systeeminstellingen");
while (Common.Not(_osql._eof())) {
_oinstelling = new melberix.hardeman.nl.cproperty();
_oinstelling._initialize(ba,_osql._getveld("label")._waarde,_osql._getveld("waarde")._waarde);
_oinstelling._omschrijving = _osql._getveld("omschrijving")._waarde;
_instellingen.Put((Object)(_oinstelling._naam),(Object)(_oinstelling));
_osql._movenext();
 }
_klaarmetdatabase(_osql);
return "";
}
public String  _getinstelling(String _xlabel) throws Exception{
// A missing label and an empty value both give "".
if (Common.Not(_instellingen.ContainsKey((Object)(_xlabel)))) { 
return "";};
return ((melberix.hardeman.nl.cproperty)(_instellingen.Get((Object)(_xlabel))))._waarde;
}
/**
 * Sets the setting in memory (adding it when missing); _saveinstelling or _saveinstellingen
 * writes it.
 */
public String  _setinstellingbylabel(String _xlabel,String _xwaarde) throws Exception{
melberix.hardeman.nl.cproperty _oinstelling = null;
// An existing cproperty is changed in place, so any holder of that object sees the new value.
if (_instellingen.ContainsKey((Object)(_xlabel))) { 
((melberix.hardeman.nl.cproperty)(_instellingen.Get((Object)(_xlabel))))._waarde = _xwaarde;
 }else {
_oinstelling = new melberix.hardeman.nl.cproperty();
_oinstelling._initialize(ba,_xlabel,_xwaarde);
_instellingen.Put((Object)(_xlabel),(Object)(_oinstelling));
 };
return "";
}
/**
 * Adds the setting with its default, in memory and in the database, when it is not there yet.
 */
public String  _createinstellingifnotexists(String _xlabel,String _xwaarde) throws Exception{
melberix.hardeman.nl.csql _osql = null;
// Checks memory only, so it relies on _retrieveinstellingen having run. Otherwise a label already
// in the table keeps its stored value there ("insert or ignore") while memory gets the default.
if (_instellingen.ContainsKey((Object)(_xlabel))) { 
return "";};
_setinstellingbylabel(_xlabel,_xwaarde);
_osql = _database();
_osql._executesql2("insert or ignore into systeeminstellingen (label, waarde) values (?, ?)",new Object[]{(Object)(_xlabel),(Object)(_xwaarde)});
_klaarmetdatabase(_osql);
return "";
}
public String  _saveinstelling(String _xlabel) throws Exception{
melberix.hardeman.nl.csql _osql = _database();
melberix.hardeman.nl.cproperty _oinstelling = (melberix.hardeman.nl.cproperty)(_instellingen.Get((Object)(_xlabel)));
// A label not in memory writes nothing, though a connection is still taken and handed back.
if (_oinstelling!= null) { 
_osql._executesql2("insert or replace into systeeminstellingen (label, waarde, omschrijving) values (?, ?, ?)",new Object[]{(Object)(_oinstelling._naam),(Object)(_oinstelling._waarde),(Object)(_oinstelling._omschrijving)});};
_klaarmetdatabase(_osql);
return "";
}
public String  _saveinstellingen() throws Exception{
// Each setting takes and returns its own connection unless _opendatabase opened a shared one.
for (int _i = 0; _i < _instellingen.getSize(); _i++) {
_saveinstelling(BA.ObjectToString(_instellingen.GetKeyAt(_i)));
 }
return "";
}
/**
 * True when the code is among the user's rights (the rights setting, codes separated by ",").
 */
public boolean  _gebruikerheeftrecht(String _xcode) throws Exception{
// Example: rights "ART,pick" become ",ART,PICK,", which holds ",PICK," for code "pick" but not
// ",PI," for code "PI". A space after a comma in the setting stops that entry from matching.
return (","+_getinstelling(modsupport._instellingrechtenc).toUpperCase()+",").contains(","+_xcode.toUpperCase()+",");
}
/**
 * True while the service was reached at its last check, or after five minutes without it (time
 * to try it again).
 */
public boolean  _onlineoflangerdanxminutenoffline() throws Exception{
// Ticks are milliseconds. Offline since t, the check gives False at t+4 minutes and True once more
// than 5 minutes have passed.
return _offlinesinds==0 || Common.DateTime.getNow()-_offlinesinds>5*Common.DateTime.TicksPerMinute;
}
public String  _getpackagename() throws Exception{
return Common.Application.getPackageName();
}
public String  _getapplicationlabel() throws Exception{
return Common.Application.getLabelName();
}
public int  _getversioncode() throws Exception{
return BA.applicationContext.getPackageManager().getPackageInfo(_getpackagename(),0).versionCode;
}
/**
 * True when the Play Store installed the package ("" is this app).
 */
public boolean  _isappfromgoogleplay(String _xpackagename) throws Exception{
if ((_xpackagename).equals("")) { 
_xpackagename = _getpackagename();};
// The package manager throws IllegalArgumentException for a package that is not installed.
return ("com.android.vending").equals(BA.applicationContext.getPackageManager().getInstallerPackageName(_xpackagename));
}
public Common.ResumableSubWrapper  _synchroniseersysteemberichten(melberix.hardeman.nl.ubuttons _xbuttons) throws Exception{
// resume runs the sub at once up to its first wait. The wrapper lets the caller wait for its
// "complete" event with the Boolean result.
ResumableSub_SynchroniseerSysteemBerichten rsub = new ResumableSub_SynchroniseerSysteemBerichten(this,_xbuttons);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Fetches the system messages after the last one kept (systeemberichten/retrieve?xVanafId) and
// keeps them in the local table SysteemBerichten; False when that failed
public static class ResumableSub_SynchroniseerSysteemBerichten extends BA.ResumableSub {
public ResumableSub_SynchroniseerSysteemBerichten(melberix.hardeman.nl.capp parent,melberix.hardeman.nl.ubuttons _xbuttons) {
this.parent = parent;
this._xbuttons = _xbuttons;
}
melberix.hardeman.nl.capp parent;
melberix.hardeman.nl.ubuttons _xbuttons;
melberix.hardeman.nl.csql _osql = null;
long _lvanafid = 0L;
melberix.hardeman.nl.cobjecten _oberichten = null;
melberix.hardeman.nl.cobject _obericht = null;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State machine: 0 starts, 7 takes the fetch result, 1 stores the messages, 6 handles an
    // exception and -1 ends. catchState tells the catch below where to go.
    while (true) {
        try {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
// From here on, any exception lands in case 6, which logs it and completes with False.
this.catchState = 6;
_xbuttons._showstatus("Systeemberichten ophalen");
_osql = parent._database();
_osql._executesqlselect("select max(Id) as maxid from SysteemBerichten");
// The fetch asks only for ids above the highest one already kept.
_lvanafid = modsupport._longnullindiennodig(ba,(Object)(_osql._getveld("maxid")._waarde));
parent._klaarmetdatabase(_osql);
// _lnullc is turned into 0 so the service is asked from the start.
if (_lvanafid==modsupport._lnullc) { 
_lvanafid = (long) (0);};
_oberichten = new melberix.hardeman.nl.cobjecten();
_oberichten._initialize(ba,"systeemberichten","systeembericht");
_oberichten._addparameter("xVanafId",BA.NumberToString(_lvanafid));
// Parks here; the fetch's complete event resumes at state 7 with its Boolean in result[0].
Common.WaitFor("complete", ba, this, _oberichten._executeget("retrieve"));
this.state = 7;
return;
case 7:
this.state = 1;
_bready = (Boolean) result[0];
break;
case 1:
this.state = -1;
// "notfound": no new messages.
if (_oberichten._errors.getSize()>0 && (_oberichten._geterrormessage()).equals("notfound") == false) { 
Common.LogImpl("0systeemberichten",_oberichten._errorstring(),0);
Common.ReturnFromResumableSub(this, Common.False);
return;
 };
_osql = parent._database();
for (int _i = 0; _i < _oberichten._objecten.getSize(); _i++) {
_obericht = (melberix.hardeman.nl.cobject)(_oberichten._objecten.Get(_i));
// Each message is written with "insert or replace" on Id, so a message fetched again overwrites
// its row.
_osql._executesql2("insert or replace into SysteemBerichten (Id, MutatieDatum, MutatieOmschrijving, MutatieSoort) values (?, ?, ?, ?)",new Object[]{(Object)(modsupport._longnullindiennodig(ba,(Object)(_obericht._getpropwaarde("id")))),(Object)(modsupport._convertparametertodate(ba,_obericht._getpropwaarde("mutatiedatum"))),(Object)(_obericht._getpropwaarde("mutatieomschrijving")),(Object)(modsupport._longnullindiennodig(ba,(Object)(_obericht._getpropwaarde("mutatiesoort"))))});
 }
parent._klaarmetdatabase(_osql);
// The status line is cleared only here, so both failure paths leave "Systeemberichten ophalen"
// shown.
_xbuttons._showstatus("");
Common.ReturnFromResumableSub(this, Common.True);
return;
case 6:
this.state = -1;
// catchState goes back to 0 so an exception while handling this one is rethrown.
this.catchState = 0;
Common.LogImpl("0systeemberichten",Common.LastException(ba).getMessage(),0);
Common.ReturnFromResumableSub(this, Common.False);
return;
default:
break;
                }
            }
        catch (Exception e) {
            // With no catch target the exception goes to the caller. Otherwise the loop resumes at
            // the handler state with the exception recorded for LastException.
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
        }
    }
}
}
