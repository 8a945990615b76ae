/*
 * Date and time helpers working on DateTime ticks and on "HH:mm" style strings. Each formatter and
 * parser first sets the global DateTime date format it needs, so the format in force after a call
 * is whatever that call last set. Ticks equal to either null sentinel of modsupport format as an
 * empty string. setservertimenow stores the gap between server and device clock and
 * getservertimenow adds it back, while the minute helpers convert time strings to minutes and back
 * through gettimeinminutes and formattime.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.BA;

public class moddate {
	private static moddate mostCurrent = new moddate();
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
/**
 * Server time minus device time in milliseconds, set by setservertimenow; zero until then, so
 * getservertimenow returns plain device time.
 */
public static long _idiffticksmetservertime = 0L;
public anywheresoftware.b4a.keywords.Common __c = null;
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
public static String  _process_globals() throws Exception{
_idiffticksmetservertime = 0L;
return "";
}
/**
 * Parses text laid out as day-month-four-digit-year, a space, then 24-hour "HH:mm" into ticks.
 */
public static long  _convertdatummettijdtodate(anywheresoftware.b4a.BA _ba,String _sgeconfigureerdedatumentijd) throws Exception{
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd-MM-yyyy HH:mm");
if (true) return anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_sgeconfigureerdedatumentijd);
return 0L;
}
public static String  _formatdatum(anywheresoftware.b4a.BA _ba,long _ldatumc) throws Exception{
// Either sentinel means no date and yields an empty string instead of a formatted date.
if (_ldatumc==mostCurrent._modsupport._dnullc || _ldatumc==mostCurrent._modsupport._lnullc) { 
if (true) return "";
 }else {
// Two-digit year; formatdatummeteeuw below does the same with a four-digit year.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd-MM-yy");
if (true) return anywheresoftware.b4a.keywords.Common.DateTime.Date(_ldatumc);
 };
return "";
}
public static String  _formatdatummeteeuw(anywheresoftware.b4a.BA _ba,long _ldatumc) throws Exception{
if (_ldatumc==mostCurrent._modsupport._dnullc || _ldatumc==mostCurrent._modsupport._lnullc) { 
if (true) return "";
 }else {
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd-MM-yyyy");
if (true) return anywheresoftware.b4a.keywords.Common.DateTime.Date(_ldatumc);
 };
return "";
}
public static String  _formatdatummettijd(anywheresoftware.b4a.BA _ba,long _ldatumc) throws Exception{
String _sdatum = "";
if (_ldatumc==mostCurrent._modsupport._dnullc || _ldatumc==mostCurrent._modsupport._lnullc) { 
if (true) return "";
 }else {
// Seconds are included, so only an exact midnight matches the replace below, and the result then
// keeps the space after the date.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd-MM-yy HH:mm:ss");
_sdatum = anywheresoftware.b4a.keywords.Common.DateTime.Date(_ldatumc);
// a date without a time part is shown without "00:00:00"
_sdatum = _sdatum.replace("00:00:00","");
if (true) return _sdatum;
 };
return "";
}
/**
 * Formats only the time of day as 24-hour "HH:mm"; unlike the formatters above it does not check
 * the null sentinels.
 */
public static String  _formattijd(anywheresoftware.b4a.BA _ba,long _ldatumc) throws Exception{
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("HH:mm");
if (true) return anywheresoftware.b4a.keywords.Common.DateTime.Date(_ldatumc);
return "";
}
/**
 * Turns a minute count into "HH:mm" without wrapping at a day: 125 gives 2 hours and 5 minutes,
 * "02:05", and 1500 gives "25:00".
 */
public static String  _formattime(anywheresoftware.b4a.BA _ba,int _iminuten) throws Exception{
int _uren = 0;
_uren = (int) (_iminuten/(double)60);
if (true) return mostCurrent._modsupport._lpad(_ba,BA.NumberToString(_uren),"0",(int) (2))+":"+mostCurrent._modsupport._lpad(_ba,BA.NumberToString(_iminuten-_uren*60),"0",(int) (2));
return "";
}
public static String  _formaturenmin(anywheresoftware.b4a.BA _ba,String _suren) throws Exception{
float _iuren = 0f;
int _imin = 0;
String _smin = "";
String _ret = "";
// Input that modsupport treats as empty returns "" before any parsing.
if (mostCurrent._modsupport._isniets(_ba,_suren)) { 
if (true) return "";};
// decimal hours with a comma as decimal separator, e.g. "1,5" becomes "01:30"
_iuren = (float) (Double.parseDouble(_suren.replace(".","").replace(",",".")));
// The sign is kept apart and the rest works on the absolute value, so "-1,5" ends as "-01:30".
if (_iuren<0) { 
_ret = "-";};
// Minutes come from the fractional part rounded to whole minutes, e.g. 2.999 hours gives 0.999 ×
// 60 = 59.94, rounded to 60.
_imin = (int) (anywheresoftware.b4a.keywords.Common.Round2((anywheresoftware.b4a.keywords.Common.Abs(_iuren)-anywheresoftware.b4a.keywords.Common.Floor(anywheresoftware.b4a.keywords.Common.Abs(_iuren)))*60,(int) (0)));
_iuren = (float) (anywheresoftware.b4a.keywords.Common.Floor(anywheresoftware.b4a.keywords.Common.Abs(_iuren)));
// Rounding can reach 60 minutes; that carries into the hour, so 2.999 hours becomes "03:00" rather
// than "02:60".
if (_imin==60) { 
_iuren = (float) (_iuren+1);
_imin = (int) (0);
 };
_suren = mostCurrent._modsupport._lpad(_ba,BA.NumberToString(_iuren),"0",(int) (2));
_smin = mostCurrent._modsupport._lpad(_ba,BA.NumberToString(_imin),"0",(int) (2));
if (true) return _ret+_suren+":"+_smin;
return "";
}
/**
 * Formats now as a four-digit year and parses that text back into a number.
 */
public static long  _getjaarnow(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy");
if (true) return (long) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
return 0L;
}
/**
 * Device time shifted by the offset stored by setservertimenow.
 */
public static long  _getservertimenow(anywheresoftware.b4a.BA _ba) throws Exception{
if (true) return (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_idiffticksmetservertime);
return 0L;
}
/**
 * Minutes from the first time to the second, e.g. "08:00" and "09:30" give 90; the result is
 * negative when the second is earlier.
 */
public static int  _aantalminutenverschil(anywheresoftware.b4a.BA _ba,String _serstememtjie,String _szwedtmemtjie) throws Exception{
int _iminutenerste = 0;
int _iminutenzwedt = 0;
_iminutenerste = _gettimeinminutes(_ba,_serstememtjie);
_iminutenzwedt = _gettimeinminutes(_ba,_szwedtmemtjie);
if (true) return (int) (_iminutenzwedt-_iminutenerste);
return 0;
}
/**
 * Parses "H:mm" into minutes, e.g. "7:45" gives 465; an empty string gives 0, and any parse error
 * is logged and also gives 0.
 */
public static int  _gettimeinminutes(anywheresoftware.b4a.BA _ba,String _sstring) throws Exception{
int _iuren = 0;
double _iminuten = 0;
int _ipos = 0;
try { 
if ((_sstring).equals("")) { 
if (true) return (int) (0);};
_ipos = _sstring.indexOf(":");
// without a colon the value is taken as whole hours
if (_ipos<0) { 
// The cast applies before the multiplication, so "2" gives 120 and "1.5" gives 60.
if (true) return (int) Double.parseDouble(_sstring)*60;};
_iuren = (int) (Double.parseDouble(_sstring.substring((int) (0),_ipos)));
_iminuten = Double.parseDouble(_sstring.substring((int) (_ipos+1)));
// The minute part is parsed as a double and truncated, so "7:45.9" gives 465.
if (true) return _iuren*60+(int) _iminuten;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("051576854","GetTimeInMinutes "+anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
if (true) return (int) (0);
 };
return 0;
}
/**
 * Adds minutes by going through a minute count and back, e.g. "08:00" plus 90 gives "09:30"; with
 * 0 the input comes back as is, not reformatted.
 */
public static String  _addaantalminuten(anywheresoftware.b4a.BA _ba,String _sstring,int _iminuten) throws Exception{
int _iworkinmin = 0;
if (_iminuten==0) { 
if (true) return _sstring;};
_iworkinmin = _gettimeinminutes(_ba,_sstring)+_iminuten;
_sstring = _formattime(_ba,_iworkinmin);
if (true) return _sstring;
return "";
}
/**
 * A numeric parameter is taken as ticks; other text must follow the "yyyyMMdd HH:mm:ss" layout,
 * whose characters 9 to 13 are "HH:mm". Midnight "00:00" is returned as empty.
 */
public static String  _gettimefromparameter(anywheresoftware.b4a.BA _ba,String _sparameter) throws Exception{
String _stime = "";
if (anywheresoftware.b4a.keywords.Common.IsNumber(_sparameter)) { 
_stime = _formattijd(_ba,(long) (Double.parseDouble(_sparameter)));}
else {
_stime = _sparameter.substring((int) (9),(int) (14));};
if ((_stime).equals("00:00")) { 
_stime = "";};
if (true) return _stime;
return "";
}
/**
 * Values of eight characters, the length of a bare "yyyyMMdd", are never internal dates; any other
 * value counts as one when it is numeric.
 */
public static boolean  _isinternaldate(anywheresoftware.b4a.BA _ba,String _sserverdate) throws Exception{
if (_sserverdate.length()==8) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (true) return anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(_sserverdate)));
return false;
}
/**
 * Expects "yyyyMMdd HH:mm:ss" text from the server.
 */
public static String  _setservertimenow(anywheresoftware.b4a.BA _ba,String _sservertijd) throws Exception{
long _ldatumc = 0L;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd HH:mm:ss");
_ldatumc = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_sservertijd);
// remember the offset between the server clock and the device clock
_idiffticksmetservertime = (long) (_ldatumc-anywheresoftware.b4a.keywords.Common.DateTime.getNow());
return "";
}
/**
 * switchObjectToInt picks the first condition equal to true: a positive value gives 1, a negative
 * one -1, and zero matches neither case and falls through to 0.
 */
public static int  _sgn(anywheresoftware.b4a.BA _ba,long _l) throws Exception{
switch (BA.switchObjectToInt(true,_l>0L,_l<0L)) {
case 0: {
if (true) return (int) (1);
 break; }
case 1: {
if (true) return (int) (-1);
 break; }
}
;
if (true) return (int) (0);
return 0;
}
/**
 * Moves one calendar day at a time in the direction of _idays and counts only weekdays. Example:
 * Friday plus 1 passes Saturday and Sunday without counting and stops on Monday; 0 returns the
 * input unchanged.
 */
public static long  _addworkingdays(anywheresoftware.b4a.BA _ba,long _ldate,int _idays) throws Exception{
while (_idays!=0) {
_ldate = anywheresoftware.b4a.keywords.Common.DateTime.Add(_ldate,(int) (0),(int) (0),_sgn(_ba,_idays));
// weekend days do not count as working days
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_ldate),anywheresoftware.b4a.keywords.Common.DateTime.DAY_OF_WEEK_SATURDAY,anywheresoftware.b4a.keywords.Common.DateTime.DAY_OF_WEEK_SUNDAY)) {
case 0: {
 break; }
case 1: {
 break; }
// Any weekday moves the count one step toward zero, whether _idays is positive or negative.
default: {
_idays = (int) (_idays-_sgn(_ba,_idays));
 break; }
}
;
 }
;
if (true) return _ldate;
return 0L;
}
/**
 * Formatting to a date-only layout and parsing it back drops the time, giving the start of that
 * day in the device's time zone.
 */
public static long  _truncdate(anywheresoftware.b4a.BA _ba,long _ldate) throws Exception{
String _sdate = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd-MM-yyyy");
_sdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(_ldate);
if (true) return anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_sdate);
return 0L;
}
/**
 * Months 2, 4, 6, 9 and 11 are matched by position, and 4, 6, 9 and 11 give 30; every other value,
 * even one outside 1 to 12, gives 31.
 */
public static int  _aantaldageninmaand(anywheresoftware.b4a.BA _ba,int _imonth,int _iyear) throws Exception{
switch (BA.switchObjectToInt(_imonth,(int) (2),(int) (4),(int) (6),(int) (9),(int) (11))) {
case 0: {
// February: leap year rules
if ((_iyear%4==0)) { 
// A year divisible by 100 is a leap year only if it is also divisible by 400, so such a year not
// divisible by 400 gives 28.
if ((_iyear%100==0)) { 
if ((_iyear%400==0)) { 
if (true) return (int) (29);
 }else {
if (true) return (int) (28);
 };
 }else {
if (true) return (int) (29);
 };
 }else {
if (true) return (int) (28);
 };
 break; }
case 1: {
if (true) return (int) (30);
 break; }
case 2: {
if (true) return (int) (30);
 break; }
case 3: {
if (true) return (int) (30);
 break; }
case 4: {
if (true) return (int) (30);
 break; }
default: {
if (true) return (int) (31);
 break; }
}
;
return 0;
}
}
