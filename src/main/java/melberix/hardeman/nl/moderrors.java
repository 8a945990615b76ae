/*
 * Reports errors and joins error lists. _handleerror always logs with a "Fout: " prefix and opens
 * an async message box only when the mode equals _displayerrorc, while _errortekst flattens a list
 * of errors into one string.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.BA;

/**
 * Code module that reports errors: always to the log, and to the user when the caller asks for it.
 */
public class moderrors {
public static String _displayerrorc = "";
public static String _notdisplayerrorc = "";
public static String  _process_globals() throws Exception{
// The mode is compared with equals, so any mode other than "DISPLAY" only logs.
_displayerrorc = "DISPLAY";
_notdisplayerrorc = "NOTDISPLAY";
return "";
}
/**
 * With _displayerrorc the message is also shown in a dialog of the calling activity.
 */
public static String  _handleerror(anywheresoftware.b4a.BA _ba,String _sfout,String _smode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("0moderrors","Fout: "+_sfout,0);
if ((_smode).equals(_displayerrorc)) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_sfout),BA.ObjectToCharSequence("Fout"),_ba);
 };
return "";
}
/**
 * The error texts of a server call on one line, separated by ", ".
 */
public static String  _errortekst(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _errors) throws Exception{
String _s = "";
int _i = 0;
// A null or uninitialized list gives an empty string instead of failing.
if (_errors==null || _errors.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
{
final int step3 = 1;
final int limit3 = (int) (_errors.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
// A separator goes before every item but the first, e.g. [a, b] becomes "a, b".
if (_i>0) { 
_s = _s+", ";};
_s = _s+BA.ObjectToString(_errors.Get(_i));
 }
};
if (true) return _s;
return "";
}
}
