/*
 * Holds the app-wide constants and converts values between the app, its fields and the web
 * service. A missing value travels as a null marker (-999999999 for whole, decimal and date
 * values) instead of null. _isniets recognises that marker in every form, and the parameter
 * converters pass it to and from the wire as that number. _process_globals must run first: it
 * creates _gapp and gives every constant its value, and until then all markers are 0. Dates are
 * ticks, written and read with SimpleDateFormat in the device's time zone.
 */
package melberix.hardeman.nl;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

/**
 * Code module with the app-wide constants (null markers, statuses, modes, data types, department and
 * article-type ids), the converters between values, controls and request parameters, file and
 * intent helpers, and _gapp: the app object with settings, local database, rights and device data.
 */
public class modsupport {
	private static modsupport mostCurrent = new modsupport();
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
/**
 * The app object, created by _process_globals and null before that.
 */
public static capp _gapp = null;
public static long _lnullc = 0L;
public static int _inullc = 0;
public static double _rnullc = 0;
public static long _dnullc = 0L;
public static int _newc = 0;
public static int _changedc = 0;
public static int _deletedc = 0;
public static int _modeinsertc = 0;
public static int _modeeditc = 0;
public static int _modereadonlyc = 0;
public static String _datatypestring = "";
public static String _datatypeinteger = "";
public static String _datatypedecimal = "";
public static String _datatypedate = "";
public static String _datatypedatelong = "";
public static String _controltypedatumc = "";
public static String _instellingrechtenc = "";
public static int _afdelingidboutenc = 0;
public static int _afdelingidpeterc = 0;
public static int _afdelingidpeter1c = 0;
public static int _afdelingidpeter2c = 0;
public static int _afdelingidpeter3c = 0;
public static int _afdelingidpeter4c = 0;
public static int _afdelingidhoutc = 0;
public static int _afdelingidzetterijc = 0;
public static int _artikeltypeidafvoerbuis = 0;
public static int _artikeltypeidkleingereedschap = 0;
public static int _artikeltypeidgrootgereedschap = 0;
public static int _artikeltypeidpersoonlijkebescherming = 0;
public static int _picklistsoortbestellingonbekendc = 0;
public static int _picklistsoortbestellingartikelenc = 0;
public static int _picklistsoortbestellingzetwerkc = 0;
public static int _picklistsoortbestellinghoutc = 0;
public static String _apkbestandsnaamc = "";
public anywheresoftware.b4a.keywords.Common __c = null;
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
public modnet _modnet = null;
public modmain _modmain = null;
public moduisupport _moduisupport = null;
public scanbarcode _scanbarcode = null;
public sizetofit _sizetofit = null;
public starter _starter = null;
public httputils2service _httputils2service = null;
/**
 * All constants get their values here. The null markers and the statuses are the values the
 * server takes for null and for the record action.
 */
public static String  _process_globals() throws Exception{
_gapp = new melberix.hardeman.nl.capp();
_lnullc = (long) (-999999999);
_inullc = (int) (-999999999);
// This is the same number as the whole-number markers, so a double read from the wire compares
// equal to _lnullc in _isniets.
_rnullc = -999999999;
_dnullc = (long) (-999999999);
_newc = (int) (1);
_changedc = (int) (2);
_deletedc = (int) (3);
_modeinsertc = (int) (1);
_modeeditc = (int) (2);
_modereadonlyc = (int) (3);
_datatypestring = "STRING";
_datatypeinteger = "INTEGER";
_datatypedecimal = "DECIMAL";
_datatypedate = "DATE";
_datatypedatelong = "DATELONG";
_controltypedatumc = "DATUM";
_instellingrechtenc = "RECHTEN";
_afdelingidboutenc = (int) (21);
_afdelingidpeterc = (int) (22);
_afdelingidpeter1c = (int) (23);
_afdelingidpeter2c = (int) (24);
_afdelingidpeter3c = (int) (25);
_afdelingidpeter4c = (int) (26);
_afdelingidhoutc = (int) (27);
_afdelingidzetterijc = (int) (28);
_artikeltypeidafvoerbuis = (int) (5);
_artikeltypeidkleingereedschap = (int) (6);
_artikeltypeidgrootgereedschap = (int) (7);
_artikeltypeidpersoonlijkebescherming = (int) (8);
_picklistsoortbestellingonbekendc = (int) (0);
_picklistsoortbestellingartikelenc = (int) (1);
_picklistsoortbestellingzetwerkc = (int) (2);
_picklistsoortbestellinghoutc = (int) (3);
_apkbestandsnaamc = "melberix.apk";
return "";
}
/**
 * True for Null, an uninitialised object, wrapper or type, an empty text ("null" included) and
 * every null marker, in whatever number type it is held (a float holds _rnullc rounded).
 */
public static boolean  _isniets(anywheresoftware.b4a.BA _ba,Object _o) throws Exception{
if (_o== null) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
if (_o instanceof String) { 
String _s = ((String) _o).trim();
// The text is trimmed first, so "  " and " null " count as empty, and so does the marker written
// as text, "-999999999".
if (true) return _s.equals("") || _s.equals("null") || _s.equals(BA.NumberToString(_lnullc));};
if (_o instanceof Float) { 
// This is checked before Number because (float) -999999999 rounds to -1.0E9, whose doubleValue
// would miss _lnullc.
if (true) return ((Float) _o).floatValue()==(float) (_rnullc);};
if (_o instanceof Number) { 
// Int, long and double markers all equal -999999999 exactly as a double. Any other number, 0
// included, counts as a value.
if (true) return ((Number) _o).doubleValue()==_lnullc;};
if (_o instanceof anywheresoftware.b4a.B4AClass) { 
if (true) return anywheresoftware.b4a.keywords.Common.Not(((anywheresoftware.b4a.B4AClass) _o).IsInitialized());};
if (_o instanceof anywheresoftware.b4a.ObjectWrapper) { 
if (true) return ((anywheresoftware.b4a.ObjectWrapper<?>) _o).getObject()== null;};
// A type (such as modmagazijn._tmagazijnlocatie) tells through its IsInitialized field.
try { 
// Only objects of none of the kinds above reach this. One without an IsInitialized field, such as
// a Boolean, counts as a value.
if (true) return anywheresoftware.b4a.keywords.Common.Not(_o.getClass().getField("IsInitialized").getBoolean(_o));
 } 
catch (NoSuchFieldException e) {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * The whole number in a text or number; _lnullc when it is empty or no number.
 */
public static long  _longnullindiennodig(anywheresoftware.b4a.BA _ba,Object _o) throws Exception{
// _isniets runs first, so "null" and the marker text give _lnullc before IsNumber is asked. A
// decimal is cut toward zero: "12.7" gives 12 and "-3.9" gives -3.
if (_isniets(_ba,_o) || (_o instanceof String && anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber((String) _o)))) { 
if (true) return _lnullc;};
if (true) return (long) (BA.ObjectToNumber(_o));
return 0L;
}
public static int  _cint(anywheresoftware.b4a.BA _ba,Object _o) throws Exception{
// There is no check here, so the caller must pass a number or numeric text; 2.9 gives 2.
if (true) return (int) (BA.ObjectToNumber(_o));
return 0;
}
/**
 * The whole number of a value; _lnullc for a text that is no number.
 */
public static long  _clng(anywheresoftware.b4a.BA _ba,Object _o) throws Exception{
// Unlike _longnullindiennodig, only non-numeric text is singled out; a number object, a marker
// included, is converted as it is.
if (_o instanceof String && anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber((String) _o))) { 
if (true) return _lnullc;};
if (true) return (long) (BA.ObjectToNumber(_o));
return 0L;
}
public static String  _cstr(anywheresoftware.b4a.BA _ba,Object _o) throws Exception{
if (true) return BA.ObjectToString(_o);
return "";
}
public static boolean  _isnumeriek(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
if (true) return anywheresoftware.b4a.keywords.Common.IsNumber(_s);
return false;
}
/**
 * The date a date field shows ("dd-MM-yyyy", or "dd-MM-yy" as moddate._formatdatum writes it),
 * in ticks at midnight; _dnullc when the text is empty or no date.
 */
public static long  _controltodate(anywheresoftware.b4a.BA _ba,String _stekst) throws Exception{
if (_isniets(_ba,(Object)(_stekst))) { 
if (true) return _dnullc;};
_stekst = _stekst.trim();
// The length picks the pattern: 8 characters means dd-MM-yy, any other length dd-MM-yyyy. A
// 9-character typo therefore fails the strict parse and gives _dnullc.
if (true) return _parsedatum(_ba,_stekst,(_stekst.length()==8) ? "dd-MM-yy" : "dd-MM-yyyy");
return 0L;
}
/**
 * The decimal number in a text field (comma or point); the float form of _rnullc when it is empty
 * or no number.
 */
public static float  _controltodecimal(anywheresoftware.b4a.BA _ba,String _stekst) throws Exception{
// Comma and point both count as the decimal mark, so "2,5" gives 2.5. A thousands separator breaks
// it: "1.234,5" becomes "1.234.5", which is no number, so the marker is returned.
_stekst = _stekst.trim().replace(",",".");
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(_stekst))) { 
if (true) return (float) (_rnullc);};
// The text is parsed as a double and then narrowed to float, so long fractions lose digits.
if (true) return (float) (Double.parseDouble(_stekst));
return 0f;
}
/**
 * The whole number in a text field; _inullc when it is empty or no number.
 */
public static int  _controltolong(anywheresoftware.b4a.BA _ba,String _stekst) throws Exception{
// Returns an int despite the name, and a decimal is cut toward zero: "3,9" gives 3.
_stekst = _stekst.trim().replace(",",".");
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(_stekst))) { 
if (true) return _inullc;};
if (true) return (int) (Double.parseDouble(_stekst));
return 0;
}
/**
 * This is the service's yes/no form, read back by _convertstringtoboolean.
 */
public static String  _convertbooleantoparameter(anywheresoftware.b4a.BA _ba,boolean _b) throws Exception{
if (_b) { 
if (true) return "J";};
if (true) return "N";
return "";
}
public static boolean  _convertstringtoboolean(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
// After trimming, J or j, 1, and true in any case are True; everything else, "N" and "" included,
// is False.
if (true) return _s.trim().equalsIgnoreCase("J") || _s.trim().equals("1") || _s.trim().equalsIgnoreCase("true");
return false;
}
/**
 * Ticks as a wire date "yyyyMMdd"; a null date as the null marker, so the text is always a number.
 */
public static String  _convertdatetoparameter(anywheresoftware.b4a.BA _ba,long _ldatum) throws Exception{
// The long is boxed and compared as a Number, and _dnullc equals _lnullc, so the marker is caught.
// 0 is a real date, the start of the epoch, and is formatted like any other.
if (_isniets(_ba,(Object)(_ldatum))) { 
if (true) return BA.NumberToString(_dnullc);};
// Formatted in the device's time zone.
if (true) return new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(_ldatum));
return "";
}
/**
 * Ticks as a wire date with time "yyyyMMdd HH:mm:ss"; a null date as the null marker.
 */
public static String  _convertdatetimetoparameter(anywheresoftware.b4a.BA _ba,long _ldatum) throws Exception{
if (_isniets(_ba,(Object)(_ldatum))) { 
if (true) return BA.NumberToString(_dnullc);};
if (true) return new java.text.SimpleDateFormat("yyyyMMdd HH:mm:ss").format(new java.util.Date(_ldatum));
return "";
}
/**
 * The number as text; _inullc stays the null marker, which the service takes for null.
 */
public static String  _convertintegertoparameter(anywheresoftware.b4a.BA _ba,int _i) throws Exception{
if (true) return BA.NumberToString(_i);
return "";
}
public static String  _convertdecimaltoparameter(anywheresoftware.b4a.BA _ba,float _f) throws Exception{
// The float form of _rnullc is no longer the marker's exact number.
if (_isniets(_ba,(Object)(_f))) { 
if (true) return BA.NumberToString(_rnullc);};
// Through the float's own text, so 0.1f goes out as "0.1".
if (true) return BA.NumberToString(Double.parseDouble(Float.toString(_f)));
return "";
}
/**
 * A wire date ("yyyyMMdd" or "yyyyMMdd HH:mm:ss") or the app's own ticks as ticks; _dnullc when
 * it is empty or no date.
 */
public static long  _convertparametertodate(anywheresoftware.b4a.BA _ba,String _sparameter) throws Exception{
if (_isniets(_ba,(Object)(_sparameter))) { 
if (true) return _dnullc;};
_sparameter = _sparameter.trim();
// Three forms are told apart by shape. Exactly 8 characters is a date. 17 or more with a space at
// index 8 is a date and time, and anything after the seconds is cut off. Any other number is taken
// as ticks already. An 8-digit number is therefore always read as a date, never as ticks.
if (_sparameter.length()==8) { 
if (true) return _parsedatum(_ba,_sparameter,"yyyyMMdd");};
if (_sparameter.length()>=17 && _sparameter.charAt(8)==' ') { 
if (true) return _parsedatum(_ba,_sparameter.substring(0,17),"yyyyMMdd HH:mm:ss");};
if (anywheresoftware.b4a.keywords.Common.IsNumber(_sparameter)) { 
if (true) return (long) (Double.parseDouble(_sparameter));};
// Any other text, a date in another format included, gives the marker.
if (true) return _dnullc;
return 0L;
}
/**
 * A wire date as the app shows a date, "dd-MM-yyyy"; "" when there is no date.
 */
public static String  _convertparametertodatestring(anywheresoftware.b4a.BA _ba,String _sparameter) throws Exception{
long _ldatum = _convertparametertodate(_ba,_sparameter);
// _dnullc means no date here, whichever way the conversion failed.
if (_ldatum==_dnullc) { 
if (true) return "";};
if (true) return new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date(_ldatum));
return "";
}
/**
 * The parsed date in ticks, _dnullc when the text does not match the pattern.
 */
public static long  _parsedatum(anywheresoftware.b4a.BA _ba,String _stekst,String _spatroon) throws Exception{
java.text.SimpleDateFormat _format = new java.text.SimpleDateFormat(_spatroon);
// Strict parsing: a day 32 or a month 13 fails instead of rolling over into the next month or
// year.
_format.setLenient(anywheresoftware.b4a.keywords.Common.False);
try { 
if (true) return _format.parse(_stekst).getTime();
 } 
catch (java.text.ParseException e) {
if (true) return _dnullc;
 };
return 0L;
}
public static float  _convertstringtodecimal(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
// Same rules as _controltodecimal: comma or point, and the float marker for text that is no
// number.
if (true) return _controltodecimal(_ba,_s);
return 0f;
}
/**
 * A text as a SQL string literal: quoted, with its quotes doubled.
 */
public static String  _tovalidsqlstring(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
// A quote is doubled, so it's becomes 'it''s', and an empty text becomes ''.
if (true) return "'"+_s.replace("'","''")+"'";
return "";
}
/**
 * Ticks as a SQL Server date literal, 'yyyyMMdd HH:mm:ss'.
 */
public static String  _tovaliddatestringsqlserver(anywheresoftware.b4a.BA _ba,long _ldatum) throws Exception{
// Formatted in the device's time zone; the quotes are part of the result.
if (true) return "'"+new java.text.SimpleDateFormat("yyyyMMdd HH:mm:ss").format(new java.util.Date(_ldatum))+"'";
return "";
}
/**
 * The text of a value that may hold XML entities.
 */
public static String  _xmltotext(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
// &amp; goes last, so an escaped entity stays escaped once: "&amp;lt;" becomes "&lt;", not "<".
if (true) return _s.replace("&lt;","<").replace("&gt;",">").replace("&quot;","\"").replace("&apos;","'").replace("&amp;","&");
return "";
}
public static String  _lpad(anywheresoftware.b4a.BA _ba,String _s,String _steken,int _ilengte) throws Exception{
// Prepends the fill text until the length is at least _ilengte: ("7", "0", 3) gives "007". A text
// that is already long enough comes back unchanged, and a two-character fill can overshoot by one.
while (_s.length()<_ilengte) {
_s = _steken+_s;
 }
;
if (true) return _s;
return "";
}
public static String  _left(anywheresoftware.b4a.BA _ba,String _s,int _ilengte) throws Exception{
// Never pads; a shorter text comes back as it is.
if (_s.length()<=_ilengte) { 
if (true) return _s;};
if (true) return _s.substring((int) (0),_ilengte);
return "";
}
/**
 * The parts of a text between the separator (taken literally).
 */
public static anywheresoftware.b4a.objects.collections.List  _stringsplit(anywheresoftware.b4a.BA _ba,String _s,String _sscheiding) throws Exception{
// Pattern.quote makes "." or "|" split literally. String.split drops trailing empty parts, so
// "a;b;;" gives two items, while ";a" keeps a leading empty item.
if (true) return anywheresoftware.b4a.keywords.Common.ArrayToList((Object[]) _s.split(java.util.regex.Pattern.quote(_sscheiding)));
return null;
}
public static String  _getguid(anywheresoftware.b4a.BA _ba) throws Exception{
if (true) return java.util.UUID.randomUUID().toString();
return "";
}
public static String  _getshortfilename(anywheresoftware.b4a.BA _ba,String _spad) throws Exception{
// With no "/", lastIndexOf gives -1, so the whole text comes back.
if (true) return _spad.substring(_spad.lastIndexOf("/")+1);
return "";
}
public static boolean  _fileexists(anywheresoftware.b4a.BA _ba,String _sfolder,String _sbestand) throws Exception{
try { 
// Any exception from File.Exists counts as the file being absent.
if (true) return anywheresoftware.b4a.keywords.Common.File.Exists(_sfolder,_sbestand);
 } 
catch (Exception e) {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * The content uri under which the manifest's FileProvider (authority <package>.provider, path
 * "shared" = starter._provider._sharedfolder) gives a file of the shared folder to another app.
 */
public static Object  _createfileprovideruri(anywheresoftware.b4a.BA _ba,String _sfolder,String _sbestand) throws Exception{
String _sdeel = "";
String _sshared = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"shared");
_sdeel = anywheresoftware.b4a.keywords.Common.File.Combine(_sfolder,_sbestand);
// A file inside the shared folder keeps its subfolders: folder shared/pdf with "a b.pdf" ends in
// shared/pdf/a%20b.pdf. A file elsewhere is addressed as shared/<name>, as if it lay directly in
// the shared folder.
if (_sdeel.startsWith(_sshared+"/")) { 
_sdeel = _sdeel.substring(_sshared.length()+1);
 }else {
_sdeel = _sbestand;
 };
// Uri.encode with "/" allowed keeps the path separators and escapes everything else.
if (true) return Uri.parse("content://"+anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider/shared/"+Uri.encode(_sdeel,"/"));
return null;
}
/**
 * The uris (as text) of the images another app shares with this one (EXTRA_STREAM of a SEND or
 * SEND_MULTIPLE intent).
 */
public static anywheresoftware.b4a.objects.collections.List  _getimageurisfromextras(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.IntentWrapper _in) throws Exception{
anywheresoftware.b4a.objects.collections.List _luris = new anywheresoftware.b4a.objects.collections.List();
_luris.Initialize();
Intent _intent = _in.getObject();
// SEND_MULTIPLE carries a list of uris, and every other action at most one uri; with no stream the
// list comes back empty.
if (Intent.ACTION_SEND_MULTIPLE.equals(_intent.getAction())) { 
java.util.ArrayList<Uri> _lstream = _intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
if (_lstream!= null) { 
for (Uri _uri : _lstream) {
_luris.Add((Object)(_uri.toString()));
 }
 };
 }else {
Uri _uri = _intent.getParcelableExtra(Intent.EXTRA_STREAM);
if (_uri!= null) { 
_luris.Add((Object)(_uri.toString()));};
 };
if (true) return _luris;
return null;
}
/**
 * Offers the new version (downloaded by cservice._checkversionapk into the shared folder) to the
 * package installer.
 */
public static String  _sendinstallintent(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = new anywheresoftware.b4a.objects.IntentWrapper();
// With the apk in the shared folder, the uri ends in shared/ followed by _apkbestandsnaamc.
_i.Initialize("android.intent.action.INSTALL_PACKAGE",BA.ObjectToString(_createfileprovideruri(_ba,mostCurrent._starter._provider._sharedfolder,_apkbestandsnaamc)));
// The flag lets the installer read the file through the provider.
_i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_i.getObject()));
return "";
}
public static boolean  _canrequestpackageinstalls(anywheresoftware.b4a.BA _ba) throws Exception{
// From API 26 on this is a per-app permission; below it there is nothing to ask, so the method
// returns True.
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()<26) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
if (true) return BA.applicationContext.getPackageManager().canRequestPackageInstalls();
return false;
}
/**
 * Before Android 8 the "unknown sources" setting decides; from 8 on the per-app permission of
 * _canrequestpackageinstalls does.
 */
public static boolean  _checknonmarketappsenabled(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.phone.Phone _phone) throws Exception{
if (_phone.getSdkVersion()>=26) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
// The setting reads as 0 when it is absent; only 1 means enabled.
if (true) return android.provider.Settings.Secure.getInt(BA.applicationContext.getContentResolver(),android.provider.Settings.Secure.INSTALL_NON_MARKET_APPS,0)==1;
return false;
}
public static boolean  _shouldshowrequestpermissionrationale(anywheresoftware.b4a.BA _ba,String _spermissie) throws Exception{
android.app.Activity _activity = _ba.getActivityBA().activity;
// Without an activity, for instance when called from a service, the method gives False.
if (_activity== null) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (true) return _activity.shouldShowRequestPermissionRationale(_spermissie);
return false;
}
}
