/*
 * Builds a camera capture intent that asks the camera app to save its photo at a given folder and
 * file name. The target file is deleted first, and the location is passed as a plain file uri
 * before SDK 24 or as a FileProvider uri from modsupport from then on. The intent is only
 * returned; starting it and reading the photo are left to the caller.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.phone.Phone;

/**
 * Code module of static helpers; getObject throws because there is no instance to hand out.
 */
public class modcamera {
	/**
	 * Instance used to reach the modsupport field when building the FileProvider uri.
	 */
	private static modcamera mostCurrent = new modcamera();
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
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
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Returns the prepared intent for _folder/_filename; the ba argument is only passed on to the
 * FileProvider helper.
 */
public static anywheresoftware.b4a.objects.IntentWrapper  _takepicture(anywheresoftware.b4a.BA _ba,String _folder,String _filename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _vintent = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
_vintent = new anywheresoftware.b4a.objects.IntentWrapper();
// IMAGE_CAPTURE is the standard Android action for taking a photo with the camera app.
_vintent.Initialize("android.media.action.IMAGE_CAPTURE","");
// Removing an old file first means a file found at this path after the capture was not simply left
// there from before.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_folder,_filename)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_folder,_filename);};
// before SDK 24 a plain file uri is allowed, later versions need a FileProvider uri
if (Phone.getSdkVersion()<24) { 
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_uri.Parse("file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_folder,_filename));
// "output" is the extra key under which the camera app looks for the save location.
_vintent.PutExtra("output",(Object)(_uri.getObject()));
 }else {
// From SDK 24 on, the location goes out as a content uri built by modsupport for the same folder
// and file.
_vintent.PutExtra("output",(Object)(mostCurrent._modsupport._createfileprovideruri(_ba,_folder,_filename)));
 };
if (true) return _vintent;
return null;
}
}
