/*
 * Holds the warehouse app's process-wide constants and a few helpers built on them. The constants
 * cover scan-mode codes, per-screen mode numbers, permission codes, stock mutation kinds, action
 * kinds, transport statuses and order kinds. _process_globals assigns every value and creates the
 * shared cappmagazijn; until it runs, all string constants are "" and all int constants are 0. The
 * helpers reach other modules through the mostCurrent instance: they check permissions via
 * modsupport's _gapp and read or prepare state for the picklist screen. They dereference
 * mostCurrent's module fields, so those fields must be non-null when a helper is called.
 */
package melberix.hardeman.nl;

public class modmain {
	/**
	 * The single instance whose instance fields point at the other screens and modules; the static
	 * helpers go through it, for example to set fields on _frmpicklist before starting that
	 * activity.
	 */
	private static modmain mostCurrent = new modmain();
/**
 * Shared warehouse state; _bijwerkenwinkelwagen counts the lines of its _laatstepicklist, and each
 * call to _process_globals replaces it with a fresh object.
 */
public static cappmagazijn _gappmagazijn = null;
/**
 * Scan-mode codes, each a distinct uppercase string assigned in _process_globals.
 */
public static String _scanmodeunknownitemc = "";
public static String _scanmodetellingc = "";
public static String _scanmodeinternebestellingc = "";
public static String _scanmodeverkoopc = "";
public static String _scanmoderetourc = "";
public static String _scanmodeeenbarcodec = "";
public static String _scanmodetransportc = "";
/**
 * Screen-mode numbers are only unique within one screen's group. For example, 1 is both the return
 * mode for internal orders and the transport mode for the picklist, so compare a mode only against
 * constants of the same screen.
 */
public static int _schermmodeinternebestellingretourc = 0;
public static int _schermmodeinternebestellinginternnieuwc = 0;
public static int _schermmodepicklisttransportc = 0;
public static int _schermmodepicklistinternebestellingc = 0;
public static int _schermmodepicklistscanlistc = 0;
public static int _schermmodepicklistverkoopc = 0;
public static int _schermmodepicklistwinkelwagenc = 0;
public static int _schermmodepicklistretourc = 0;
public static int _schermmodezoekartikeleneditc = 0;
public static int _schermmodezoekartikelenselectc = 0;
public static int _schermmodezoekartikelenmonteursc = 0;
public static int _schermmodezoekartikelenvoorraadmutatiec = 0;
public static int _schermmodepickitemnascanc = 0;
public static int _schermmodepickitemnaselartikelc = 0;
public static int _schermscanbarcodereturnonlyc = 0;
public static int _schermscanbarcodemeteenverwerkenc = 0;
public static int _schermmodezoekbestellingenmonteursc = 0;
public static int _schermmodezoekbestellingenallesc = 0;
public static int _schermmodezoekbestellingenklaarzettenc = 0;
public static int _schermmodezoekordersvoorafmeldenc = 0;
public static int _schermmodezoekordersvoorklaarzettenc = 0;
public static int _schermmodezoekordersvoorklaarzettenbuitenkastc = 0;
/**
 * Permission codes handed to _gebruikerheeftrecht. Two of these constants use the same text plus a
 * suffix ("ARTIKELMUTEREN" and "ARTIKELMUTEREN2"), so they are separate rights.
 */
public static String _rechtartikelraadplegenc = "";
public static String _rechtvoorraadmutatiesc = "";
public static String _rechtinternbestellenartikelenc = "";
public static String _rechtzetwerkbestellenc = "";
public static String _rechthoutbestellenc = "";
public static String _rechtartikelhandelmuterenc = "";
public static String _rechtartikelinkoopmuterenc = "";
public static String _rechtartikeltoevoegenc = "";
public static String _rechtbouwinternebestellingenmuteren = "";
public static String _rechttransportraadplegenc = "";
public static String _rechtmuterenorderinvoerc = "";
public static String _rechtmuterenbouwbestellingc = "";
public static String _rechtklantraadplegenc = "";
public static String _rechtmachinelijstc = "";
public static String _rechtklaarzettenc = "";
public static String _rechtafmeldenzetterijc = "";
public static String _rechtafmeldenhouthalc = "";
public static String _rechtafmeldenwerkplaatsc = "";
public static String _rechtafmeldenc300c = "";
public static String _rechtafmeldengootbodemc300c = "";
public static String _rechtafmeldenkozijnenc = "";
public static String _rechtklaarzettensubafdelingc = "";
public static String _rechttransportmuterenc = "";
/**
 * Stock mutation kinds and the category id, as numbers set in _process_globals.
 */
public static int _voorraadmutatiesoortafboekenvoororderc = 0;
public static int _voorraadmutatiesoortbijboekenvoororderc = 0;
public static int _voorraadmutatiesoorttellingc = 0;
public static int _categorieiduitlopendc = 0;
/**
 * Action kinds; _getsoortdatum maps the three stack-scan kinds (5, 7, 8) to date names and maps
 * inventarisatie (4) to "".
 */
public static int _soortactieinventarisatiec = 0;
public static int _soortactiescanstapelgeladenc = 0;
public static int _soortactiescanstapelgelostc = 0;
public static int _soortactiescanstapelverplaatstc = 0;
public static int _transportstatustransvision = 0;
public static int _transportstatusvrijgegevenboutenmagazijn = 0;
public static String _ordersoorthandelc = "";
public static String _ordersoortgewoonc = "";
public static int _schermmodestapelafmeldenproductiec = 0;
public static int _schermmodestapeltoevoegenc = 0;
public static int _schermmodestapelwijzigenc = 0;
public static int _machinegroepbokken = 0;
public static int _schermmodezoekordersc = 0;
public static int _schermmodezoektransportenc = 0;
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
public modsupport _modsupport = null;
public moduisupport _moduisupport = null;
public scanbarcode _scanbarcode = null;
public sizetofit _sizetofit = null;
public starter _starter = null;
public httputils2service _httputils2service = null;
/**
 * A code module has no object instance, so asking for one always throws.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
/**
 * Prepares the picklist screen for finishing an internal order: picklist mode 2 with the cart flag
 * on, and then starts that activity.
 */
public static String  _afrondeninternebestelling(anywheresoftware.b4a.BA _ba) throws Exception{
// Both fields are written before StartActivity so the picklist screen finds the mode and the cart
// flag already set when it starts.
mostCurrent._frmpicklist._mode = _schermmodepicklistinternebestellingc;
mostCurrent._frmpicklist._winkelwagen = anywheresoftware.b4a.keywords.Common.True;
// The process-level BA is used when the given BA has one; otherwise the given BA starts the
// activity.
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA!=null?_ba.processBA:_ba,(Object)(mostCurrent._frmpicklist.getObject()));
return "";
}
public static String  _bijwerkenwinkelwagen(anywheresoftware.b4a.BA _ba,utitlebar _ctb) throws Exception{
 // Shows the number of cart lines, or deactivates the cart when it is empty or not allowed
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(_rechtinternbestellenartikelenc)) { 
// With 3 lines in the last picklist, the title bar gets the count 3. This branch only sets the
// count and does not call _setwinkelwagenactief with True.
if (_gappmagazijn._laatstepicklist._regels.getSize()>0) { 
_ctb._zetaantalinwinkelwagen(_gappmagazijn._laatstepicklist._regels.getSize());
 }else {
_ctb._setwinkelwagenactief(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
_ctb._setwinkelwagenactief(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Returns True as soon as the user holds one of four rights, checked in order: kozijnen, zetterij,
 * houthal, C300. The werkplaats, C300 gootbodem and klaarzetten-sub rights are not part of this
 * check, so a user holding only one of those gets False.
 */
public static boolean  _gebruikerheeftrechtopafmelden(anywheresoftware.b4a.BA _ba) throws Exception{
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(_rechtafmeldenkozijnenc)) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._modsupport._gapp._gebruikerheeftrecht(_rechtafmeldenzetterijc)) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._modsupport._gapp._gebruikerheeftrecht(_rechtafmeldenhouthalc)) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._modsupport._gapp._gebruikerheeftrecht(_rechtafmeldenc300c)) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Maps a stack-scan action kind to the name of its date. After _process_globals, 5 gives
 * "laaddatum", 7 gives "losdatum" and 8 gives "internverplaatsdatum"; any other value, such as 4,
 * gives "".
 */
public static String  _getsoortdatum(anywheresoftware.b4a.BA _ba,int _soortactie) throws Exception{
// Before _process_globals runs, all three kinds are 0, so an input of 0 would match this first
// branch and return "laaddatum".
if (_soortactie==_soortactiescanstapelgeladenc) { 
if (true) return "laaddatum";
 }else if(_soortactie==_soortactiescanstapelgelostc) { 
if (true) return "losdatum";
 }else if(_soortactie==_soortactiescanstapelverplaatstc) { 
if (true) return "internverplaatsdatum";
 }else {
if (true) return "";
 };
return "";
}
/**
 * Sets every constant in this module and creates a new cappmagazijn; calling it again discards the
 * previous cappmagazijn together with its last picklist.
 */
public static String  _process_globals() throws Exception{
_gappmagazijn = new cappmagazijn();
_scanmodeunknownitemc = "SCANONBEKEND";
_scanmodetellingc = "SCANTELLING";
_scanmodeinternebestellingc = "SCANINTERN";
_scanmodeverkoopc = "SCANVERKOOP";
_scanmoderetourc = "SCANRETOUR";
_scanmodeeenbarcodec = "SCANBARCODE";
_scanmodetransportc = "SCANTRANSPORT";
// Internal-order screen modes skip 2: they are 1 and 3.
_schermmodeinternebestellingretourc = (int) (1);
_schermmodeinternebestellinginternnieuwc = (int) (3);
_schermmodepicklisttransportc = (int) (1);
_schermmodepicklistinternebestellingc = (int) (2);
_schermmodepicklistscanlistc = (int) (3);
_schermmodepicklistverkoopc = (int) (4);
_schermmodepicklistwinkelwagenc = (int) (5);
_schermmodepicklistretourc = (int) (6);
_schermmodezoekartikeleneditc = (int) (1);
_schermmodezoekartikelenselectc = (int) (2);
_schermmodezoekartikelenmonteursc = (int) (3);
_schermmodezoekartikelenvoorraadmutatiec = (int) (4);
// Pick-item modes: 1 after a scan, 2 after selecting an article.
_schermmodepickitemnascanc = (int) (1);
_schermmodepickitemnaselartikelc = (int) (2);
// Barcode-scan screen modes use 80 and 81 rather than starting at 1.
_schermscanbarcodereturnonlyc = (int) (80);
_schermscanbarcodemeteenverwerkenc = (int) (81);
_schermmodezoekbestellingenmonteursc = (int) (1);
_schermmodezoekbestellingenallesc = (int) (2);
_schermmodezoekbestellingenklaarzettenc = (int) (3);
// Order-search modes start at 0, unlike the other screen groups, which start at 1.
_schermmodezoekordersvoorafmeldenc = (int) (0);
_schermmodezoekordersvoorklaarzettenc = (int) (1);
_schermmodezoekordersvoorklaarzettenbuitenkastc = (int) (2);
_rechtartikelraadplegenc = "ARTIKELRAADPLEGEN";
_rechtvoorraadmutatiesc = "VOORRADENMUTEREN";
_rechtinternbestellenartikelenc = "INTERNBESTELLENARTIKELEN";
_rechtzetwerkbestellenc = "ZETWERKBESTELLEN";
_rechthoutbestellenc = "HOUTBESTELLEN";
_rechtartikelhandelmuterenc = "ARTIKELMUTEREN";
_rechtartikelinkoopmuterenc = "ARTIKELMUTEREN2";
_rechtartikeltoevoegenc = "ARTIKELTOEVOEGEN";
_rechtbouwinternebestellingenmuteren = "BOUWBESTELLINGENINTERNMUTEREN";
_rechttransportraadplegenc = "TRANSPORTRAADPLEGEN";
_rechtmuterenorderinvoerc = "MUTERENORDERINVOER";
_rechtmuterenbouwbestellingc = "BOUWBESTELLINGENMUTEREN";
_rechtklantraadplegenc = "KLANTRAADPLEGEN";
_rechtmachinelijstc = "MACHINELIJST";
_rechtklaarzettenc = "KLAARZETTEN";
_rechtafmeldenzetterijc = "ZETTERIJAFMELDEN";
_rechtafmeldenhouthalc = "HOUTHALAFMELDEN";
_rechtafmeldenwerkplaatsc = "WERKPLAATSAFMELDEN";
_rechtafmeldenc300c = "C300AFMELDEN";
_rechtafmeldengootbodemc300c = "C300GOOTBODEM";
_rechtafmeldenkozijnenc = "KOZIJNAFMELDEN";
_rechtklaarzettensubafdelingc = "KLAARZETTENSUB";
_rechttransportmuterenc = "TRANSPORTMUTEREN";
// Stock mutation kinds are not consecutive: 5 books stock off for an order, 2 books it on and 6 is
// a count.
_voorraadmutatiesoortafboekenvoororderc = (int) (5);
_voorraadmutatiesoortbijboekenvoororderc = (int) (2);
_voorraadmutatiesoorttellingc = (int) (6);
_categorieiduitlopendc = (int) (3);
_soortactieinventarisatiec = (int) (4);
// The stack-scan kinds are 5, 7 and 8; _getsoortdatum depends on these three values being
// distinct.
_soortactiescanstapelgeladenc = (int) (5);
_soortactiescanstapelgelostc = (int) (7);
_soortactiescanstapelverplaatstc = (int) (8);
_transportstatustransvision = (int) (3);
_transportstatusvrijgegevenboutenmagazijn = (int) (5);
// Order kinds are single-character codes: "O" for handel and "-" for an ordinary order.
_ordersoorthandelc = "O";
_ordersoortgewoonc = "-";
// Stack screen modes start at 2 in this module.
_schermmodestapelafmeldenproductiec = (int) (2);
_schermmodestapeltoevoegenc = (int) (3);
_schermmodestapelwijzigenc = (int) (4);
_machinegroepbokken = (int) (32);
// The search screens for orders and transports are told apart by these two values, 1 and 2.
_schermmodezoekordersc = (int) (1);
_schermmodezoektransportenc = (int) (2);
return "";
}
}
