/*
 * Holds the company's fixed codes as statics filled by _process_globals, which must run before any
 * other sub reads them. _splitsordernr turns a typed order number into its kind and number, using
 * _byrefstring and _byrefint as out parameters, and _formatordernr joins them back. Expedition
 * groups map to a description and to a barcode prefix through two switches over the same list of
 * constants, so a new group needs a case in both.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.BA;

/**
 * Code module with the company's own codes: order kinds and numbers, delivery types, expedition
 * groups with their barcode prefixes, machine groups and the transport properties.
 */
public class modhardeman {
/**
 * Mutable holder that lets a sub hand back a string through its parameter; Initialize sets val to
 * an empty string.
 */
public static class _byrefstring{
public boolean IsInitialized;
public String val;
public void Initialize() {
IsInitialized = true;
val = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * The same kind of holder for an int result, starting at 0.
 */
public static class _byrefint{
public boolean IsInitialized;
public int val;
public void Initialize() {
IsInitialized = true;
val = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static String _ordersoortgewoonc = "";
public static int _typeleveringonbepaaldc = 0;
public static int _typeleveringviamonteurc = 0;
public static int _typeleveringbezorgenklantc = 0;
public static int _typeleveringafhalenklantc = 0;
public static int _typeleveringterugladenklantc = 0;
public static int _typeleveringterugladenvrijadresc = 0;
public static int _expeditiegroepkozijnen = 0;
public static int _expeditiegroepzetterij = 0;
public static int _expeditiegroephoutenlichtcassettes = 0;
public static int _expeditiegroepc300overig = 0;
public static int _expeditiegroepmagazijnrogier = 0;
public static int _expeditiegroepmagazijnpeter = 0;
public static int _expeditiegroepmagazijnpeterg = 0;
public static int _expeditiegroepmagazijnpeterh = 0;
public static int _expeditiegroepmagazijnpeteri = 0;
public static int _expeditiegroepmagazijnpeterj = 0;
public static int _machinegroepbokken = 0;
public static int _machinegroepcontainersgroot = 0;
public static int _machinegroepcontainersmini = 0;
public static String _barcodeprefixmachinec = "";
public static String  _process_globals() throws Exception{
// The codes are the ones the company's service uses.
_ordersoortgewoonc = "-";
_typeleveringonbepaaldc = (int) (0);
_typeleveringviamonteurc = (int) (1);
_typeleveringbezorgenklantc = (int) (2);
_typeleveringafhalenklantc = (int) (3);
_typeleveringterugladenklantc = (int) (20);
_typeleveringterugladenvrijadresc = (int) (23);
_expeditiegroepkozijnen = (int) (1);
_expeditiegroepzetterij = (int) (2);
_expeditiegroephoutenlichtcassettes = (int) (3);
_expeditiegroepc300overig = (int) (4);
_expeditiegroepmagazijnrogier = (int) (10);
_expeditiegroepmagazijnpeter = (int) (11);
_expeditiegroepmagazijnpeterg = (int) (12);
_expeditiegroepmagazijnpeterh = (int) (13);
_expeditiegroepmagazijnpeteri = (int) (14);
_expeditiegroepmagazijnpeterj = (int) (15);
// The same value as modmain._machinegroepbokken.
_machinegroepbokken = (int) (32);
_machinegroepcontainersgroot = (int) (33);
_machinegroepcontainersmini = (int) (34);
_barcodeprefixmachinec = "M";
return "";
}
/**
 * A plain order ("-") shows only its number; any other kind is put in front of the number, e.g.
 * "O24017".
 */
public static String  _formatordernr(anywheresoftware.b4a.BA _ba,String _ordersoort,int _ordernr) throws Exception{
// An empty kind counts as plain too, e.g. ("", 24017) gives "24017".
if ((_ordersoort).equals("") || (_ordersoort).equals(_ordersoortgewoonc)) { 
if (true) return BA.NumberToString(_ordernr);
 };
if (true) return _ordersoort+BA.NumberToString(_ordernr);
return "";
}
/**
 * Reads an order number as typed: an optional kind letter (or "-") followed by the number.
 * Returns False when no number can be read; the kind and number go into the two ByRef types.
 */
public static boolean  _splitsordernr(anywheresoftware.b4a.BA _ba,String _sinput,melberix.hardeman.nl.modhardeman._byrefstring _sordersoort,melberix.hardeman.nl.modhardeman._byrefint _iordernr) throws Exception{
String _s = "";
String _snummer = "";
// The input is trimmed and upper-cased first, so " o 24017" reads as kind "O".
_s = _sinput.trim().toUpperCase();
if ((_s).equals("")) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
// A leading digit means there is no kind letter: the whole string is the number and the kind
// becomes "-".
if (Character.isDigit(_s.charAt((int) (0)))) { 
_sordersoort.val = _ordersoortgewoonc;
_snummer = _s;
 }else {
// Any other first character is taken as the kind, e.g. "-24017" gives kind "-" and number "24017";
// the rest is trimmed.
_sordersoort.val = _s.substring((int) (0),(int) (1));
_snummer = _s.substring((int) (1)).trim();
 };
// Empty, non-numeric, decimal and negative numbers are rejected, e.g. "O12.5" or "O-3". When this
// returns False the kind holder may already be set, while the number holder is left untouched.
if ((_snummer).equals("") || anywheresoftware.b4a.keywords.Common.IsNumber(_snummer)==anywheresoftware.b4a.keywords.Common.False || _snummer.contains(".") || _snummer.contains("-")) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
// The text is parsed as a double and cast to int; a value above Integer.MAX_VALUE becomes
// Integer.MAX_VALUE through the cast.
_iordernr.val = (int)(Double.parseDouble(_snummer));
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * The order kinds as a domain for moduisupport._fillcombowithdomein: "key|description;...".
 */
public static String  _getdomeinordersoorten(anywheresoftware.b4a.BA _ba) throws Exception{
// The plain kind is listed first, then the kind from modmain.
if (true) return _ordersoortgewoonc+"|Gewoon;"+modmain._ordersoorthandelc+"|Handel";
return "";
}
public static String  _getomsexpeditiegroep(anywheresoftware.b4a.BA _ba,int _expeditiegroep) throws Exception{
// switchObjectToInt returns the position of the matching constant in the list, so case 0 is
// _expeditiegroepkozijnen and case 9 the last warehouse group; the cases must follow the order of
// the arguments.
switch (BA.switchObjectToInt(_expeditiegroep,_expeditiegroepkozijnen,_expeditiegroepzetterij,_expeditiegroephoutenlichtcassettes,_expeditiegroepc300overig,_expeditiegroepmagazijnrogier,_expeditiegroepmagazijnpeter,_expeditiegroepmagazijnpeterg,_expeditiegroepmagazijnpeterh,_expeditiegroepmagazijnpeteri,_expeditiegroepmagazijnpeterj)) {
case 0: {
if (true) return "Kozijnen";
 }
case 1: {
if (true) return "Zetterij";
 }
case 2: {
if (true) return "Hout en lichtcassettes";
 }
case 3: {
if (true) return "C300 overig";
 }
case 4: {
if (true) return "Melberix Rogier";
 }
case 5: {
if (true) return "Melberix Peter";
 }
case 6: {
if (true) return "Melberix Peter G";
 }
case 7: {
if (true) return "Melberix Peter H";
 }
case 8: {
if (true) return "Melberix Peter I";
 }
case 9: {
if (true) return "Melberix Peter J";
 }
}
;
// An unknown group is shown as its number, e.g. 99 gives "99".
if (true) return BA.NumberToString(_expeditiegroep);
return "";
}
/**
 * The letters a package barcode of the expedition group starts with.
 */
public static String  _getbarcodeprefix(anywheresoftware.b4a.BA _ba,int _expeditiegroep) throws Exception{
// Uses the same position mapping as _getomsexpeditiegroep, so both lists must stay in the same
// order.
switch (BA.switchObjectToInt(_expeditiegroep,_expeditiegroepkozijnen,_expeditiegroepzetterij,_expeditiegroephoutenlichtcassettes,_expeditiegroepc300overig,_expeditiegroepmagazijnrogier,_expeditiegroepmagazijnpeter,_expeditiegroepmagazijnpeterg,_expeditiegroepmagazijnpeterh,_expeditiegroepmagazijnpeteri,_expeditiegroepmagazijnpeterj)) {
case 0: {
if (true) return "K";
 }
case 1: {
if (true) return "Z";
 }
case 2: {
if (true) return "H";
 }
case 3: {
if (true) return "C";
 }
case 4: {
if (true) return "R";
 }
case 5: {
if (true) return "P";
 }
case 6: {
if (true) return "PG";
 }
case 7: {
if (true) return "PH";
 }
case 8: {
if (true) return "PI";
 }
case 9: {
if (true) return "PJ";
 }
}
;
// An unknown group has no prefix.
if (true) return "";
return "";
}
/**
 * The transport properties requested from the service: the ones ctransport._copyfromobject reads.
 */
public static String[]  _getpropstransport(anywheresoftware.b4a.BA _ba) throws Exception{
// A new array is built on each call, so a caller may change it without affecting others.
if (true) return new String[]{"Id","Ordersoort","Ordernr","Ordervolgnr","Ritnr","Ritdatum","Ritvolgnr","Typelevering","TypeleveringenTransportOms","Route","Telefoon","Mobiel"};
return null;
}
}
