/*
 * Gives all screens the same look and input handling. _pasuiinstellingentoe walks a layout and
 * hands each leaf view to _pasuiinstellingtoe, which styles it by kind and by the theme in
 * modsupport._gapp, while the enable methods grey out fields. Combos filled from a
 * "key|description" domain keep their keys in the spinner's Tag, so _getselectedkeyfromcombo and
 * _zetcombobykey use keys only on combos filled by _fillcombowithdomein. _proptocontrol and
 * _controltoprop convert between stored values and field text, using modsupport's data types and
 * null markers. The rest shows a date picker, opens photos and PDFs, or turns a picked uri into a
 * readable file.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.BA;

/**
 * Code module with the screens' shared UI helpers: the user's theme applied to views, colours and
 * sizes, combos filled from a domain and read by key, enabling fields, the date picker, the
 * keyboard, opening photos (in frmfotoview) and PDFs (in a viewer app), reading a picked content uri
 * and checking input.
 */
public class moduisupport {
public static int _kleurdisabledc = 0;
public static int _kleurgroenc = 0;
public static int _kleurpressedc = 0;
public static int _kleurtransparantc = 0;
public static int _standaardbuttonhoogtec = 0;
public static float _textsizec = 0f;
public static float _textsizelabelc = 0f;
public static String  _process_globals() throws Exception{
// Light grey: list items and fields that can't be changed.
_kleurdisabledc = (int) (0xffdcdcdc);
// Light green: items that are ready.
_kleurgroenc = (int) (0xffb9f6ca);
// Light blue: the item last tapped.
_kleurpressedc = (int) (0xffbbdefb);
_kleurtransparantc = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
// 50 dip converted to the device's pixels, once at start.
_standaardbuttonhoogtec = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
// The text sizes are sp values and are applied with COMPLEX_UNIT_SP.
_textsizec = (float) (16);
_textsizelabelc = (float) (14);
return "";
}
public static int  _tekstkleur(anywheresoftware.b4a.BA _ba) throws Exception{
// The dark theme pairs white text with the black panels set in _pasuiinstellingentoe.
if (modsupport._gapp._darktheme) { 
if (true) return anywheresoftware.b4a.keywords.Common.Colors.White;};
if (true) return anywheresoftware.b4a.keywords.Common.Colors.Black;
return 0;
}
/**
 * Applies the UI settings to every view in the panel, nested panels included. The parameter is any
 * view wrapper holding a ViewGroup.
 */
public static String  _pasuiinstellingentoe(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.ObjectWrapper _root) throws Exception{
android.view.ViewGroup _vg = null;
int _i = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
// The cast needs a ViewGroup; any other view throws here.
_vg = (android.view.ViewGroup)(_root.getObject());
// In the dark theme a panel without a colour of its own becomes black, under the white text.
if (modsupport._gapp._darktheme && _vg.getBackground()==null) { 
_vg.setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Black);};
{
final int step3 = 1;
// For an empty panel the limit is -1, so the loop does not run.
final int limit3 = (int) (_vg.getChildCount()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v.setObject(_vg.getChildAt(_i));
// AdapterViews such as lists and spinners are ViewGroups whose children the adapter creates, so
// they are not walked. _pasuiinstellingtoe then leaves them alone, since they are no TextView.
if (_v.getObject() instanceof android.view.ViewGroup && (_v.getObject() instanceof android.widget.AdapterView)==false) { 
_pasuiinstellingentoe(_ba,_v);
 }else {
_pasuiinstellingtoe(_ba,_v);
 };
 }
};
return "";
}
/**
 * Applies the UI settings to one view: text that has the theme's default colour gets the colour of
 * the user's theme (a colour set by the code or the layout stays), input fields the standard size
 * (on white in the dark theme), button captions as written.
 */
public static String  _pasuiinstellingtoe(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.ObjectWrapper _view) throws Exception{
Object _o = null;
android.widget.TextView _tv = null;
_o = _view.getObject();
if ((_o instanceof android.widget.TextView)==false) { 
if (true) return "";};
_tv = (android.widget.TextView)(_o);
// EditText is tested first, since it is a TextView too. In the light theme its colours are left as
// they are.
if (_o instanceof android.widget.EditText) { 
_tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP,_textsizec);
if (modsupport._gapp._darktheme) { 
_tv.setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_tv.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
 }else if(_o instanceof android.widget.Button && (_o instanceof android.widget.CompoundButton)==false) { 
_tv.setAllCaps(anywheresoftware.b4a.keywords.Common.False);
 }else if(_tv.getCurrentTextColor()==new android.widget.TextView(_tv.getContext()).getCurrentTextColor()) { 
_tv.setTextColor(_tekstkleur(_ba));
 };
return "";
}
public static String  _pasuiinstellingtoeopcustomlistview(anywheresoftware.b4a.BA _ba,b4a.example3.customlistview _clv) throws Exception{
if (modsupport._gapp._darktheme) { 
// The list's background follows the theme: black in the dark theme, white otherwise.
_clv._asview().setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
_clv._asview().setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
/**
 * A label that shows a value, like a read-only field: black on white, white on dark grey in the
 * dark theme.
 */
public static String  _pasuiinstellinglabelachtergrond(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
if (modsupport._gapp._darktheme) { 
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
 }else {
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
// _tekstkleur gives white on the dark grey and black on the white.
_lbl.setTextColor(_tekstkleur(_ba));
return "";
}
public static String  _setlabelsingleline(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
_lbl.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
// With single line on, a text that doesn't fit ends in an ellipsis.
_lbl.setEllipsize("END");
return "";
}
/**
 * Lets the screen shrink above the keyboard, so the focused field stays visible.
 */
public static String  _sizeactivity(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act) throws Exception{
// Changes the window of the activity behind _ba.
_ba.getActivityBA().activity.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
return "";
}
public static anywheresoftware.b4a.objects.LabelWrapper  _getlabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _parent,String _tekst) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
int _i = 0;
Object _o = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
{
final int step2 = 1;
final int limit2 = (int) (_parent.getNumberOfViews()-1);
// Only the activity's direct views are searched, not those inside panels.
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_o = _parent.GetView(_i).getObject();
// Buttons and EditTexts are TextViews too and are skipped, so only labels match, and only on the
// exact text.
if (_o instanceof android.widget.TextView && (_o instanceof android.widget.Button)==false && (_o instanceof android.widget.EditText)==false) { 
if ((BA.ObjectToString(((android.widget.TextView) _o).getText())).equals(_tekst)) { 
_l.setObject((android.widget.TextView)(_o));
if (true) return _l;
 };
 };
 }
};
// No match returns a wrapper with no view, which modsupport._isniets reports as empty.
if (true) return _l;
return null;
}
/**
 * Makes the web addresses in the label's text tappable.
 */
public static String  _maaklink(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
// Only web addresses become links, and only those in the text the label holds now.
android.text.util.Linkify.addLinks(_lbl.getObject(),android.text.util.Linkify.WEB_URLS);
return "";
}
public static String  _verbergkeyboard(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.IME _ime = null;
_ime = new anywheresoftware.b4a.objects.IME();
// The IME is created with an empty event name, so it raises no events.
_ime.Initialize("");
_ime.HideKeyboard(_ba);
return "";
}
public static String  _enabletextbox(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _txt,boolean _enable) throws Exception{
_txt.setEnabled(_enable);
if (_enable) { 
_txt.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_txt.setColor(_kleurdisabledc);
 };
// The text stays black in both states and both themes, since the background is white or light
// grey.
_txt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
return "";
}
/**
 * For a label used as an input field (a date that is picked on a tap).
 */
public static String  _enablelabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,boolean _enable) throws Exception{
_lbl.setEnabled(_enable);
if (_enable) { 
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_lbl.setColor(_kleurdisabledc);
 };
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
return "";
}
public static String  _enablecombo(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _cmb,boolean _enable) throws Exception{
// Only the background changes; the spinner's text colour is left as it is.
_cmb.setEnabled(_enable);
if (_enable) { 
_cmb.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_cmb.setColor(_kleurdisabledc);
 };
return "";
}
/**
 * Marks a combo that still needs a choice (False) in light yellow, and a chosen one (True) white.
 */
public static String  _setspinnerselected(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _cmb,boolean _bselected) throws Exception{
if (_bselected) { 
_cmb.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
// light yellow
_cmb.setColor((int) (0xfffff59d));
 };
return "";
}
/**
 * Fills the combo from a domain "key|description;key|description" (an entry without "|" is its own
 * key). The combo shows the descriptions and keeps the keys in its Tag. With _bleeg an empty entry
 * comes first.
 */
public static String  _fillcombowithdomein(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _cmb,String _sdomein,boolean _bleeg) throws Exception{
anywheresoftware.b4a.objects.collections.Map _keys = null;
String _item = "";
String _key = "";
String _oms = "";
_keys = new anywheresoftware.b4a.objects.collections.Map();
_keys.Initialize();
_cmb.Clear();
if (_bleeg) { 
_cmb.Add("");
// The blank entry maps to an empty key, so choosing it reads back as "".
_keys.Put((Object)(""),(Object)(""));
 };
{
final String[] group8 = _sdomein.split(";");
final int groupLen8 = group8.length;
for (int index8 = 0;index8 < groupLen8 ;index8++ ){
_item = group8[index8];
// Empty items, from ";;" or a trailing ";", are skipped.
if ((_item).equals("")) { 
continue;};
if (_item.contains("|")) { 
// The item is split at the first "|": "A|B|C" gives key "A" and description "B|C".
_key = _item.substring((int) (0),_item.indexOf("|"));
_oms = _item.substring((int) (_item.indexOf("|")+1));
 }else {
_key = _item;
_oms = _item;
 };
_cmb.Add(_oms);
// The map is keyed by description: two entries with the same description both show, but both read
// back as the later key.
_keys.Put((Object)(_oms),(Object)(_key));
 }
};
// The Tag holds the map itself, with the entries in domain order, which _zetcombobykey scans.
_cmb.setTag((Object)(_keys.getObject()));
return "";
}
/**
 * The key of the selected entry of a combo filled by _fillcombowithdomein; for an entry the domain
 * didn't hold (or another combo) the entry's text.
 */
public static String  _getselectedkeyfromcombo(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _cmb) throws Exception{
anywheresoftware.b4a.objects.collections.Map _keys = null;
if (_cmb.getTag() instanceof java.util.Map) { 
_keys = new anywheresoftware.b4a.objects.collections.Map();
_keys = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.LinkedHashMap)(_cmb.getTag()));
// Domain "1|Ja;2|Nee" with Nee selected gives "2".
if (_keys.ContainsKey((Object)(_cmb.getSelectedItem()))) { 
if (true) return BA.ObjectToString(_keys.Get((Object)(_cmb.getSelectedItem())));};
 };
// Without the map, or for an item missing from it, the visible text itself is the key.
if (true) return _cmb.getSelectedItem();
return "";
}
public static String  _zetcombobykey(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _cmb,String _key) throws Exception{
anywheresoftware.b4a.objects.collections.Map _keys = null;
int _i = 0;
// A combo without the map is treated as a plain list whose texts are the keys.
if ((_cmb.getTag() instanceof java.util.Map)==false) { 
_zetcombobytext(_ba,_cmb,_key);
if (true) return "";
 };
_keys = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.LinkedHashMap)(_cmb.getTag()));
{
final int step6 = 1;
final int limit6 = (int) (_keys.getSize()-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
// The first description whose key matches is selected; a key that is not in the domain leaves the
// selection unchanged.
if ((BA.ObjectToString(_keys.GetValueAt(_i))).equals(_key)) { 
_zetcombobytext(_ba,_cmb,BA.ObjectToString(_keys.GetKeyAt(_i)));
if (true) return "";
 };
 }
};
return "";
}
/**
 * Selects the entry with this text; a text the combo doesn't hold leaves the selection as it is.
 */
public static String  _zetcombobytext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _cmb,String _tekst) throws Exception{
int _i = 0;
_i = _cmb.IndexOf(_tekst);
if (_i>=0) { 
_cmb.setSelectedIndex(_i);};
return "";
}
/**
 * Numbers with an optional decimal point.
 */
public static String  _zetveldnumeriek(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _txt) throws Exception{
// Without the sign flag the field accepts no minus sign, so negative numbers can't be typed.
_txt.setInputType((int) (android.text.InputType.TYPE_CLASS_NUMBER|android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL));
return "";
}
/**
 * The text of a value for a field: a number without needless decimals, a date as dd-MM-yyyy, and
 * "" for the null markers and for an empty value.
 */
public static String  _proptocontrol(anywheresoftware.b4a.BA _ba,Object _value,String _datatype) throws Exception{
double _d = 0;
// null and "" give "" before the data type is looked at.
if (_value==null || (BA.ObjectToString(_value)).equals("")) { 
if (true) return "";};
// Text types come back unchanged, even a text equal to a marker.
if ((_datatype).equals(modsupport._datatypestring)) { 
if (true) return BA.ObjectToString(_value);};
// A non-numeric value of a numeric type is shown as it is, not converted.
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_value))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return BA.ObjectToString(_value);};
_d = BA.ObjectToNumber(_value);
// Dates are handled before the marker test, and the value is taken as ticks.
if ((_datatype).equals(modsupport._datatypedate) || (_datatype).equals(modsupport._datatypedatelong)) { 
if (true) return moddate._formatdatummeteeuw(_ba,(long) (_d));};
// All three markers are -999999999, so these tests catch them whether they came as int, long or
// double. Otherwise 12.0 shows as "12" and 12.5 as "12.5".
if (_d==modsupport._inullc || _d==modsupport._lnullc || _d==modsupport._rnullc) { 
if (true) return "";};
if (true) return BA.NumberToString(_d);
return "";
}
/**
 * The value of a field for a property: a number (the null marker when empty), a date in ticks, or
 * the text.
 */
public static Object  _controltoprop(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,String _datatype) throws Exception{
String _tekst = "";
// The view must be a TextView, a label or a field; its text is trimmed before conversion.
_tekst = BA.ObjectToString(((android.widget.TextView)(_view.getObject())).getText()).trim();
if ((_datatype).equals(modsupport._datatypeinteger)) { 
if ((_tekst).equals("")) { 
if (true) return (Object)(modsupport._inullc);};
// A comma is allowed, and the value is cut toward zero: "3,7" gives 3.
if (true) return (Object)((int) (BA.ObjectToNumber(_tekst.replace(",","."))));
 }else if((_datatype).equals(modsupport._datatypedecimal)) { 
if ((_tekst).equals("")) { 
if (true) return (Object)(modsupport._rnullc);};
// Returned as a double, the same type as _rnullc.
if (true) return (Object)(BA.ObjectToNumber(_tekst.replace(",",".")));
 }else if((_datatype).equals(modsupport._datatypedate) || (_datatype).equals(modsupport._datatypedatelong)) { 
if ((_tekst).equals("")) { 
if (true) return (Object)(modsupport._dnullc);};
// A text that is no date gives _dnullc as well.
if (true) return (Object)(modsupport._controltodate(_ba,_tekst));
 };
if (true) return (Object)(_tekst);
return null;
}
/**
 * "" when the field holds text, else the message that it must be filled.
 */
public static String  _valideerverplicht(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _txt,String _veldnaam) throws Exception{
// The text is trimmed, so a field of only spaces counts as empty. Veldnaam "Aantal" gives "Aantal
// is verplicht.".
if ((_txt.getText().trim()).equals("")) { 
if (true) return _veldnaam+" is verplicht.";};
if (true) return "";
return "";
}
/**
 * "" when the field is empty or holds a number, else the message that a number is needed.
 */
public static String  _valideernumeriek(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _txt) throws Exception{
String _tekst = "";
_tekst = _txt.getText().trim().replace(",",".");
// An empty field passes this check. "1,5" passes, while "1.234,5" becomes "1.234.5" and fails.
if ((_tekst).equals("") || anywheresoftware.b4a.keywords.Common.IsNumber(_tekst)) { 
if (true) return "";};
if (true) return "Vul een getal in.";
return "";
}
/**
 * Called from a TextChanged event: cuts the text back to _imax characters and says so.
 */
public static String  _maximumlengtecheck(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _txt,String _new,int _imax) throws Exception{
if (_new.length()>_imax) { 
// setText raises TextChanged again, now with _imax characters, so that second call does nothing.
// The cursor is then put at the end of the cut text.
_txt.setText(BA.ObjectToCharSequence(_new.substring((int) (0),_imax)));
_txt.getObject().setSelection(_imax);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Maximaal "+BA.NumberToString(_imax)+" tekens."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Shows a date picker for the label or field that was tapped (the sender of the click event) and
 * puts the chosen date, dd-MM-yyyy, in it when the user confirms. Returns the field's current text,
 * so the caller's assignment leaves it unchanged until then.
 */
public static String  _selecteerdatum(final anywheresoftware.b4a.BA _ba) throws Exception{
Object _sender = null;
String _huidig = "";
long _datum = 0L;
java.util.Calendar _cal = null;
android.app.DatePickerDialog _dialog = null;
_sender = anywheresoftware.b4a.keywords.Common.Sender(_ba);
// A click from anything other than a label or field returns "" and shows no picker.
if ((_sender instanceof android.widget.TextView)==false) { 
if (true) return "";};
final android.widget.TextView _veld = (android.widget.TextView)(_sender);
_huidig = BA.ObjectToString(_veld.getText());
_datum = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
if ((_huidig).equals("") == false) { 
try {
// A text that is no date gives _dnullc, which is negative and so is replaced by now below.
_datum = modsupport._controltodate(_ba,_huidig);
} 
       catch (Exception e) {
			_ba.setLastException(e);
_datum = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
};
 };
// A date before the epoch is also replaced, so the picker then opens at today.
if (_datum<=0) { 
_datum = anywheresoftware.b4a.keywords.Common.DateTime.getNow();};
_cal = java.util.Calendar.getInstance();
_cal.setTimeInMillis(_datum);
_dialog = new android.app.DatePickerDialog(_ba.getActivityBA().activity,new android.app.DatePickerDialog.OnDateSetListener() {
// The month is 0-based in both DatePicker and Calendar, so it passes through unchanged.
public void onDateSet(android.widget.DatePicker _view,int _jaar,int _maand,int _dag) {
java.util.Calendar _gekozen = java.util.Calendar.getInstance();
// clear() drops the time, so the ticks are local midnight of the chosen day.
_gekozen.clear();
_gekozen.set(_jaar,_maand,_dag);
try {
_veld.setText(moddate._formatdatummeteeuw(_ba,_gekozen.getTimeInMillis()));
} 
       catch (Exception e) {
			BA.reportError("selecteerdatum",e);
};
}},_cal.get(java.util.Calendar.YEAR),_cal.get(java.util.Calendar.MONTH),_cal.get(java.util.Calendar.DAY_OF_MONTH));
// The dialog does not block: the method returns at once, before a date is picked.
_dialog.show();
anywheresoftware.b4a.Msgbox.shown(_dialog);
if (true) return _huidig;
return "";
}
/**
 * Shows the photo full screen in the app's own viewer, frmfotoview.
 */
public static String  _openfotobestand(anywheresoftware.b4a.BA _ba,String _folder,String _bestand) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(_folder,_bestand)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Foto niet gevonden."),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
// The fields are set before StartActivity, so frmfotoview finds the file when it starts.
frmfotoview._folder = _folder;
frmfotoview._bestand = _bestand;
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(frmfotoview.getObject()));
return "";
}
/**
 * Opens the PDF in a viewer app: a VIEW intent with the file's FileProvider uri, which only works
 * for files in starter._provider._sharedfolder.
 */
public static String  _openpdf(anywheresoftware.b4a.BA _ba,String _folder,String _bestand) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_folder,_bestand)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Bestand niet gevonden."),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(anywheresoftware.b4a.objects.IntentWrapper.ACTION_VIEW,BA.ObjectToString(modsupport._createfileprovideruri(_ba,_folder,_bestand)));
_intent.SetType("application/pdf");
// FLAG_GRANT_READ_URI_PERMISSION: the viewer may read the file.
_intent.setFlags((int) (1));
try {
// StartActivity throws when no app can show a PDF; the catch shows a long toast instead.
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_intent.getObject()));
} 
       catch (Exception e) {
			_ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Geen app gevonden om de PDF te tonen."),anywheresoftware.b4a.keywords.Common.True);
};
return "";
}
/**
 * A file path for a picked or shared uri: a path or file uri as such, a content uri through the
 * media store's path or else as a copy in File.DirInternalCache. "" when it can't be read.
 */
public static String  _getpathfromcontentresult(anywheresoftware.b4a.BA _ba,String _suri) throws Exception{
android.net.Uri _uri = null;
android.database.Cursor _cursor = null;
String _spad = "";
String _skopie = "";
if (_suri==null || (_suri).equals("")) { 
if (true) return "";};
// Absolute paths and file: uris need no content resolver.
if (_suri.startsWith("/")) { 
if (true) return _suri;};
_uri = android.net.Uri.parse(_suri);
if (("file").equals(_uri.getScheme())) { 
if (true) return _uri.getPath();};
try {
// Asks for the _data column, which only some providers fill; a provider without it leaves _spad
// empty.
_cursor = BA.applicationContext.getContentResolver().query(_uri,new String[]{"_data"},(String)(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null),(String)(anywheresoftware.b4a.keywords.Common.Null));
if (_cursor!=null) { 
if (_cursor.moveToFirst() && _cursor.getColumnIndex("_data")>=0) { 
_spad = _cursor.getString(_cursor.getColumnIndex("_data"));};
_cursor.close();
 };
} 
       catch (Exception e) {
			_ba.setLastException(e);
_spad = "";
};
// The path is used only if the file really exists there; otherwise the content is copied.
if (_spad!=null && (_spad).equals("") == false && anywheresoftware.b4a.keywords.Common.File.Exists("",_spad)) { 
if (true) return _spad;};
// The copy's name comes from the uri's hash, so the same uri always maps to the same file, and a
// later copy overwrites an earlier one.
_skopie = "content_"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs(_suri.hashCode()));
try {
// File.ContentDir with the uri as the file name reads the content through the content resolver.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.ContentDir,_suri,anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_skopie);
} 
       catch (Exception e) {
			_ba.setLastException(e);
// The failure is only logged, and the caller gets "".
anywheresoftware.b4a.keywords.Common.LogImpl("0moduisupport","GetPathFromContentResult: "+anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
if (true) return "";
};
if (true) return anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_skopie);
return "";
}
}
