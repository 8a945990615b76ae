/*
 * _initialize runs _class_globals, which makes new, uninitialised picklist, stock mutation and
 * customer objects and resets the other fields. It then initialises those three with this object's
 * BA. Calling _initialize again therefore drops the cart and the rest of the state.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The warehouse state of the app (modmain._gappmagazijn), kept while the process lives: the last
 * picklist (the shopping cart), stock mutation, customer and order number, how articles are being
 * selected, where a navigation started, and whether the scanner receiver is registered. The
 * starter service initializes it before any activity starts.
 */
public class cappmagazijn extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melberix.hardeman.nl.cappmagazijn");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", cappmagazijn.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public melberix.hardeman.nl.cpicklist _laatstepicklist = null;
public melberix.hardeman.nl.cvoorraadmutatie _laatstevoorraadmutatie = null;
public melberix.hardeman.nl.cklant _laatsteklant = null;
public long _laatsteordernr = 0L;
public String _artikelselectiemode = "";
/**
 * 0 until a screen sets it.
 */
public int _navigatiegestartmet = 0;
/**
 * Reflects only what the code that registers the receiver records here; every _initialize resets
 * it to False.
 */
public boolean _broadcastreceiveractive = false;
public String  _class_globals() throws Exception{
_laatstepicklist = new melberix.hardeman.nl.cpicklist();
_laatstevoorraadmutatie = new melberix.hardeman.nl.cvoorraadmutatie();
_laatsteklant = new melberix.hardeman.nl.cklant();
_laatsteordernr = 0L;
_artikelselectiemode = "";
_navigatiegestartmet = 0;
_broadcastreceiveractive = false;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// The three objects are initialised here, after innerInitialize, because _class_globals only
// creates them.
_laatstepicklist._initialize(ba);
_laatstevoorraadmutatie._initialize(ba);
_laatsteklant._initialize(ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
