/*
 * Wraps one SQLite connection per instance for the app's screens. _initialize opens the database
 * file. A select keeps a single cursor that _eof, _movenext and _getveld walk. Writes either run
 * literal SQL or a statement built from _velden. _addveld collects name, value and type, and
 * _sqlinsert or _sqlupdate turn that list into a parameterised statement and remember it, so that
 * passing the same string to _executesql binds _veldwaarden in field order. _initialize must come
 * before any other call, and _close releases both cursor and connection.
 */
package melberix.hardeman.nl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The app's local SQLite database (modsupport._gapp._databasenaam, "melberix.db", in
 * File.DirInternal). Each instance opens its own connection: it runs statements, reads the rows of
 * a select one at a time (_eof, _getveld, _movenext) and builds an insert or update of _tabelnaam
 * from the fields added with _addveld, whose values _executesql binds as parameters.
 */
public class csql extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first innerInitialize loads the sub table into it and later
     * instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public String _tabelnaam = "";
    public String _where = "";
    public SQLiteDatabase _db = null;
    public Cursor _cursor = null;
    public anywheresoftware.b4a.objects.collections.List _velden = null;
    public String _sqlmetvelden = "";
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
            ba = new BA(_ba, this, htSubs, "melberix.hardeman.nl.csql");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Both branches run _class_globals, which resets every field and creates a new _velden
        // list.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", melberix.hardeman.nl.csql.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

public String  _class_globals() throws Exception{
_tabelnaam = "";
_where = "";
_db = null;
_cursor = null;
_velden = new anywheresoftware.b4a.objects.collections.List();
_sqlmetvelden = "";
return "";
}
/**
 * Opens the database file, creating an empty one when it is missing (capp._checkdatabaseversie
 * gives a new file its tables first).
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// innerInitialize has to come first: it runs _class_globals, which creates _velden, so calling
// Initialize on _velden before it would fail on null.
innerInitialize(_ba);
_velden.Initialize();
String _snaam = "melberix.db";
// Falls back to "melberix.db" when _gapp is null or its name is empty.
if (modsupport._gapp!= null && (modsupport._gapp._databasenaam).equals("") == false) { 
_snaam = modsupport._gapp._databasenaam;};
_db = SQLiteDatabase.openOrCreateDatabase(Common.File.Combine(Common.File.getDirInternal(),_snaam),null);
return "";
}
/**
 * Runs a statement. The statement that _sqlinsert or _sqlupdate built last gets the values of
 * its fields bound to its parameters.
 */
public String  _executesql(String _ssql) throws Exception{
// Compared by content, so only the exact string last returned by _sqlinsert or _sqlupdate gets
// parameters. Any other text, even one containing "?", runs without bound values.
if ((_ssql).equals(_sqlmetvelden)) { 
_db.execSQL(_ssql,_veldwaarden());
 }else {
_db.execSQL(_ssql);
 };
return "";
}
/**
 * Runs a statement with its "?" parameters bound to the values.
 */
public String  _executesql2(String _ssql,Object[] _waarden) throws Exception{
_db.execSQL(_ssql,_waarden);
return "";
}
public int  _executesqlenreturnrowsaffected(String _ssql) throws Exception{
// Returns how many rows an update or delete changed, e.g. 0 when its where clause matches nothing.
// The compiled statement is closed before returning.
SQLiteStatement _statement = _db.compileStatement(_ssql);
int _iaantal = _statement.executeUpdateDelete();
_statement.close();
return _iaantal;
}
/**
 * Runs a select and stands on its first row (_eof is True when it has none).
 */
public String  _executesqlselect(String _ssql) throws Exception{
_executesqlselect2(_ssql,null);
return "";
}
public String  _executesqlselect2(String _ssql,String[] _waarden) throws Exception{
// One cursor per instance: a new select closes the previous one, so the rows of an earlier select
// can no longer be read.
if (_cursor!= null) { 
_cursor.close();};
_cursor = _db.rawQuery(_ssql,_waarden);
_cursor.moveToFirst();
return "";
}
public boolean  _eof() throws Exception{
// True before any select has run, when there is no cursor yet, and once _movenext has passed the
// last row.
return _cursor== null || _cursor.isAfterLast();
}
public String  _movenext() throws Exception{
_cursor.moveToNext();
return "";
}
/**
 * The column of the current row (its name matched without case) as a property; its value is ""
 * for Null.
 */
public melberix.hardeman.nl.cproperty  _getveld(String _snaam) throws Exception{
melberix.hardeman.nl.cproperty _oveld = new melberix.hardeman.nl.cproperty();
String _swaarde = "";
// Searched linearly on every call, and the first matching column wins. A name that matches no
// column also gives "".
String[] _kolommen = _cursor.getColumnNames();
for (int _i = 0; _i < _kolommen.length; _i++) {
if (_kolommen[_i].equalsIgnoreCase(_snaam)) { 
if (_cursor.isNull(_i)==Common.False) { 
_swaarde = _cursor.getString(_i);};
break;
 };
 }
_oveld._initialize(ba,_snaam,_swaarde);
return _oveld;
}
/**
 * A field for _sqlinsert / _sqlupdate. The type (modsupport._datatype...) decides how its value
 * is bound; an empty value or a null marker becomes Null.
 */
public String  _addveld(String _snaam,String _swaarde,String _sdatatype) throws Exception{
melberix.hardeman.nl.cproperty _oveld = new melberix.hardeman.nl.cproperty();
_oveld._initialize(ba,_snaam,_swaarde);
_oveld._dbtype = _sdatatype;
// The order of _velden fixes both the column order of the built statement and the position of each
// value in _veldwaarden. Fields are only ever appended.
_velden.Add((Object)(_oveld));
return "";
}
public String  _sqlinsert() throws Exception{
String _snamen = "";
String _sparameters = "";
// With fields Id and Barcode this gives "Id, Barcode" and "?, ?", so _tabelnaam transportstapels
// yields "insert into transportstapels (Id, Barcode) values (?, ?)".
for (int _i = 0; _i < _velden.getSize(); _i++) {
if (_i>0) { 
_snamen = _snamen+", ";
_sparameters = _sparameters+", ";
 };
_snamen = _snamen+((melberix.hardeman.nl.cproperty)(_velden.Get(_i)))._naam;
_sparameters = _sparameters+"?";
 }
_sqlmetvelden = "insert into "+_tabelnaam+" ("+_snamen+") values ("+_sparameters+")";
return _sqlmetvelden;
}
public String  _sqlupdate() throws Exception{
String _sset = "";
for (int _i = 0; _i < _velden.getSize(); _i++) {
if (_i>0) { 
_sset = _sset+", ";};
_sset = _sset+((melberix.hardeman.nl.cproperty)(_velden.Get(_i)))._naam+"=?";
 }
// _where is appended without a separator, so it must begin with a space, as in " where Id = 5".
// Left empty, the update sets the columns of every row. With fields a and b the set part reads
// "a=?, b=?".
_sqlmetvelden = "update "+_tabelnaam+" set "+_sset+_where;
return _sqlmetvelden;
}
public Object[]  _veldwaarden() throws Exception{
Object[] _waarden = new Object[_velden.getSize()];
for (int _i = 0; _i < _velden.getSize(); _i++) {
melberix.hardeman.nl.cproperty _oveld = (melberix.hardeman.nl.cproperty)(_velden.Get(_i));
if (modsupport._isniets(ba,(Object)(_oveld._waarde))) { 
_waarden[_i] = null;
 }else if((_oveld._dbtype).equals(modsupport._datatypestring)) { 
_waarden[_i] = _oveld._waarde;
 }else if((_oveld._dbtype).equals(modsupport._datatypedecimal)) { 
// parseDouble throws NumberFormatException for text that is not a number.
_waarden[_i] = Double.parseDouble(_oveld._waarde);
 }else {
// Every other type is parsed as a double and cut to a long, so "12.7" is bound as 12 and "12.0"
// also as 12.
_waarden[_i] = (long) (Double.parseDouble(_oveld._waarde));
 };
 }
return _waarden;
}
public String  _close() throws Exception{
// Both references are set to null, so a second _close does nothing. After it, a new _initialize is
// needed before running SQL.
if (_cursor!= null) { 
_cursor.close();};
_cursor = null;
if (_db!= null) { 
_db.close();};
_db = null;
return "";
}
}
