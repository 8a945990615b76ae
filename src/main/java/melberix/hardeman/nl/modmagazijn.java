/*
 * Looks up warehouse shelf locations in the list starter._magazijnlocaties, which it only reads
 * and never changes. Two methods fill spinners with the distinct ruimte values, or the distinct
 * stelling values of one ruimte. The other two translate between a location id and its four text
 * parts. All four walk the list front to back, so it must be filled before they are called; with
 * an empty list the spinners hold at most the blank entry, and the lookups give Null and 0.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.BA;

/**
 * Code module for the warehouse shelf locations (ruimte, stelling, rij, plank), held process-wide
 * in starter._magazijnlocaties, and the status of a line in the shopping cart.
 */
public class modmagazijn {
/**
 * One shelf location. Initialize leaves Id at 0, which is the same value _getidbylocatie returns
 * when nothing matches.
 */
public static class _tmagazijnlocatie{
public boolean IsInitialized;
public long Id;
public String Ruimte;
public String Stelling;
public String Rij;
public String Plank;
public void Initialize() {
IsInitialized = true;
Id = 0L;
Ruimte = "";
Stelling = "";
Rij = "";
Plank = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Stays 0 until _process_globals has run.
 */
public static int _mutatiestatuswinkelwagenc = 0;
public static String  _process_globals() throws Exception{
// A stock mutation with this status is a line in the shopping cart.
_mutatiestatuswinkelwagenc = (int) (1);
return "";
}
/**
 * Fills the spinner with each ruimte once, in the order of the locations list. With _bleeg an
 * empty entry comes first, for "no location".
 */
public static String  _fillcomboruimtes(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _cmb,boolean _bleeg) throws Exception{
melberix.hardeman.nl.modmagazijn._tmagazijnlocatie _l = null;
_cmb.Clear();
if (_bleeg) { 
_cmb.Add("");};
{
final anywheresoftware.b4a.BA.IterableList group3 = starter._magazijnlocaties;
final int groupLen3 = group3.getSize();
for (int index3 = 0; index3 < groupLen3;index3++){
_l = (melberix.hardeman.nl.modmagazijn._tmagazijnlocatie)(group3.Get(index3));
// IndexOf keeps each ruimte once. With _bleeg, a location whose Ruimte is "" finds the blank entry
// already there, so no second blank is added.
if (_cmb.IndexOf(_l.Ruimte)<0) { 
_cmb.Add(_l.Ruimte);};
 }
};
return "";
}
/**
 * Fills the spinner with each stelling of the ruimte once. With _bleeg an empty entry comes first.
 */
public static String  _fillcombostellingen(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _cmb,String _ruimte,boolean _bleeg) throws Exception{
melberix.hardeman.nl.modmagazijn._tmagazijnlocatie _l = null;
_cmb.Clear();
if (_bleeg) { 
_cmb.Add("");};
{
final anywheresoftware.b4a.BA.IterableList group3 = starter._magazijnlocaties;
final int groupLen3 = group3.getSize();
for (int index3 = 0; index3 < groupLen3;index3++){
_l = (melberix.hardeman.nl.modmagazijn._tmagazijnlocatie)(group3.Get(index3));
// The ruimte test is exact and case-sensitive, so "A" and "a" count as different ruimtes.
if ((_l.Ruimte).equals(_ruimte) && _cmb.IndexOf(_l.Stelling)<0) { 
_cmb.Add(_l.Stelling);};
 }
};
return "";
}
/**
 * The location with this id, or Null when the list has none.
 */
public static melberix.hardeman.nl.modmagazijn._tmagazijnlocatie  _getlocatiebyid(anywheresoftware.b4a.BA _ba,String _id) throws Exception{
melberix.hardeman.nl.modmagazijn._tmagazijnlocatie _l = null;
{
final anywheresoftware.b4a.BA.IterableList group1 = starter._magazijnlocaties;
final int groupLen1 = group1.getSize();
for (int index1 = 0; index1 < groupLen1;index1++){
_l = (melberix.hardeman.nl.modmagazijn._tmagazijnlocatie)(group1.Get(index1));
// The id is compared as text: Id 5 becomes "5", which matches _id "5" but not "05" or "5.0". The
// first matching location wins.
if ((BA.NumberToString(_l.Id)).equals(_id)) { 
if (true) return _l;};
 }
};
if (true) return (melberix.hardeman.nl.modmagazijn._tmagazijnlocatie)(anywheresoftware.b4a.keywords.Common.Null);
return null;
}
/**
 * The id of the location with these four parts, or 0 when there is none.
 */
public static long  _getidbylocatie(anywheresoftware.b4a.BA _ba,String _ruimte,String _stelling,String _rij,String _plank) throws Exception{
melberix.hardeman.nl.modmagazijn._tmagazijnlocatie _l = null;
{
final anywheresoftware.b4a.BA.IterableList group1 = starter._magazijnlocaties;
final int groupLen1 = group1.getSize();
for (int index1 = 0; index1 < groupLen1;index1++){
_l = (melberix.hardeman.nl.modmagazijn._tmagazijnlocatie)(group1.Get(index1));
// All four parts must be equal, case included; the first location that matches gives its Id, so a
// duplicate further on is never reached.
if ((_l.Ruimte).equals(_ruimte) && (_l.Stelling).equals(_stelling) && (_l.Rij).equals(_rij) && (_l.Plank).equals(_plank)) { 
if (true) return _l.Id;};
 }
};
if (true) return (long) (0);
return 0L;
}
}
