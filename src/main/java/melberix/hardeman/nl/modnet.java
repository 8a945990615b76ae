/*
 * Builds the web service addresses and starts the HTTP requests of an httpjob. _geturl joins the
 * SERVICE setting, a path and a parameter map, and _paren turns a flat name/value array into that
 * map. _gethttpjob combines both into a GET, and the report and archive downloads are GETs on
 * fixed paths through it. _uploadfile builds a multipart body in memory and posts it. A job is set
 * up first with _initialiseerhttpjob, whose target receives the reply.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Code module for the web service's addresses (the SERVICE setting joined with a path and
 * parameters) and the file jobs: reports, labels, archive downloads and uploads. Each job raises
 * JobDone in the module or class passed to _initialiseerhttpjob.
 */
public class modnet {
	private static modnet mostCurrent = new modnet();
	/**
	 * A code module has no instance to hand out, so this always throws.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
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
    public modmain _modmain = null;
    public modsupport _modsupport = null;
    public moduisupport _moduisupport = null;
    public scanbarcode _scanbarcode = null;
    public sizetofit _sizetofit = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The address of a call: the SERVICE setting and the path joined by one "/", spaces in the path
 * as %20, and the parameters URL-encoded after "?" (or "&" when the path has a query already).
 */
public static String  _geturl(anywheresoftware.b4a.BA _ba,String _spad,anywheresoftware.b4a.objects.collections.Map _parameters) throws Exception{
// The setting is read on every call, so a changed SERVICE applies from the next request on.
String _sbasis = modsupport._gapp._getinstelling("SERVICE").trim();
String _surl = "";
// Trailing slashes of the base and leading slashes of the path are stripped, so exactly one "/"
// joins them: base "x/" with path "/report/a" gives "x/report/a".
while (_sbasis.endsWith("/")) {
_sbasis = _sbasis.substring((int) (0),(int) (_sbasis.length()-1));
 }
while (_spad.startsWith("/")) {
_spad = _spad.substring((int) (1));
 }
// Only spaces in the path are escaped; every other character passes as written.
_surl = _sbasis+"/"+_spad.replace(" ","%20");
// An uninitialised map adds no query at all.
if (_parameters.IsInitialized()) { 
for (int _i = 0; _i < _parameters.getSize(); _i++) {
// This test runs for every pair: the first pair gets "?" unless the path already has one, and
// every later pair gets "&". Path "a?b=1" with {c: "2"} gives "a?b=1&c=2".
if (_surl.contains("?")) { 
_surl = _surl+"&";
 }else {
_surl = _surl+"?";
 };
// URLEncoder writes a space as "+", unlike the %20 used in the path, so {xNaam: "a b"} becomes
// "xNaam=a+b"; names and values are encoded as UTF-8.
_surl = _surl+java.net.URLEncoder.encode(BA.ObjectToString(_parameters.GetKeyAt(_i)),"UTF-8")+"="+java.net.URLEncoder.encode(BA.ObjectToString(_parameters.GetValueAt(_i)),"UTF-8");
 }
 };
return _surl;
}
/**
 * The parameters of a name, value, name, value ... array.
 */
public static anywheresoftware.b4a.objects.collections.Map  _paren(anywheresoftware.b4a.BA _ba,String[] _paren) throws Exception{
anywheresoftware.b4a.objects.collections.Map _parameters = new anywheresoftware.b4a.objects.collections.Map();
_parameters.Initialize();
// Elements are taken two at a time, so an odd last element has no value and is dropped. A repeated
// name keeps its last value at its first position. The map keeps insertion order, which is the
// order of the query.
for (int _i = 0; _i+1 < _paren.length; _i = _i+2) {
_parameters.Put((Object)(_paren[_i]),(Object)(_paren[_i+1]));
 }
return _parameters;
}
/**
 * Gives the job an empty name and the target whose JobDone handles the reply. The request methods
 * below take a job set up here.
 */
public static String  _initialiseerhttpjob(anywheresoftware.b4a.BA _ba,melberix.hardeman.nl.httpjob _job,Object _target) throws Exception{
_job._initialize(_ba,"",_target);
return "";
}
/**
 * GET <service>/<path>?<pairs>; the reply's bytes wait in the job.
 */
public static String  _gethttpjob(anywheresoftware.b4a.BA _ba,melberix.hardeman.nl.httpjob _job,String _spad,String[] _paren) throws Exception{
// The parameter map is built fresh for each call from the flat array.
_job._download(_geturl(_ba,_spad,_paren(_ba,_paren)));
return "";
}
/**
 * GET report/<report>?<pairs>: the report as PDF.
 */
public static String  _downloadreport(anywheresoftware.b4a.BA _ba,melberix.hardeman.nl.httpjob _job,String _srapport,String[] _paren) throws Exception{
_gethttpjob(_ba,_job,"report/"+_srapport,_paren);
return "";
}
/**
 * GET bestand/download of an archived file of that kind, by its id (bestandsid) or its name.
 */
public static String  _downloadfilefromarchief(anywheresoftware.b4a.BA _ba,melberix.hardeman.nl.httpjob _job,String _ssoort,String _ssleutel) throws Exception{
String[] _paren = new String[]{"xSoort",_ssoort,"xId",_ssleutel};
// A numeric key is sent as xId and any other key as xNaam, by renaming element 2, the name of the
// second pair: "123" gives xId=123, "foto.jpg" gives xNaam=foto.jpg.
if (Common.Not(Common.IsNumber(_ssleutel))) { 
_paren[2] = "xNaam";};
_gethttpjob(_ba,_job,"bestand/download",_paren);
return "";
}
/**
 * POST bestand/upload: the files (names in the folder, separated by ";") as one multipart
 * request, each in its own part. False, and no request, when a file is missing.
 */
public static boolean  _uploadfile(anywheresoftware.b4a.BA _ba,melberix.hardeman.nl.httpjob _job,String _sfolder,String _sbestanden,String _ssoort,String _sid,int _ivolgnr,String _somschrijving) throws Exception{
// The boundary is "----melberix" plus a random GUID without dashes, so file content is unlikely to
// contain it.
String _sgrens = "----melberix"+modsupport._getguid(_ba).replace("-","");
java.io.ByteArrayOutputStream _body = new java.io.ByteArrayOutputStream();
String _svolgnr = "";
for (String _sbestand : _sbestanden.split(";")) {
// Empty names, from ";;" or a trailing ";", are skipped.
if ((_sbestand.trim()).equals("")) { 
continue;};
// Each file is checked while the body is built. A missing one returns False at once, so the body
// built so far is dropped and nothing is sent.
if (Common.Not(modsupport._fileexists(_ba,_sfolder,_sbestand))) { 
return Common.False;};
// Each part is a boundary line, its headers, a blank line, the raw bytes, and a CRLF before the
// next boundary.
_body.write(("--"+_sgrens+"\r\nContent-Disposition: form-data; name=\"file\"; filename=\""+_sbestand+"\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF8"));
java.io.InputStream _in = Common.File.OpenInput(_sfolder,_sbestand).getObject();
byte[] _buffer = new byte[8192];
int _n = 0;
// The whole file is copied into the in-memory body, so every file of the request is held in memory
// at once.
while ((_n = _in.read(_buffer))>0) {
_body.write(_buffer,(int) (0),_n);
 }
_in.close();
_body.write("\r\n".getBytes("UTF8"));
 }
// The closing boundary ends with "--". When every name was empty, the body is this line alone and
// is still posted.
_body.write(("--"+_sgrens+"--\r\n").getBytes("UTF8"));
// _isniets sees the boxed int as a Number equal to the marker, so _inullc sends an empty xVolgnr,
// while 0 sends "0".
if (Common.Not(modsupport._isniets(_ba,(Object)(_ivolgnr)))) { 
_svolgnr = BA.NumberToString(_ivolgnr);};
_job._postbytes(_geturl(_ba,"bestand/upload",_paren(_ba,new String[]{"xSoort",_ssoort,"xId",_sid,"xVolgnr",_svolgnr,"xOmschrijving",_somschrijving})),_body.toByteArray());
// The boundary in this header must be the same _sgrens that separates the parts in the body.
_job._getrequest().SetContentType("multipart/form-data; boundary="+_sgrens);
return Common.True;
}
}
