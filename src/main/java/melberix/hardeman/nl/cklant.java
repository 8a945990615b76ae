/*
 * Holds four text fields of a customer and fills them from a service object or from another
 * cklant; _clear empties them again. _initialize only sets up the BA and resets the fields through
 * _class_globals, so no value carries over.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A trade customer as the customer search lists it: code, name and invoice address.
 */
public class cklant extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melberix.hardeman.nl.cklant");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", cklant.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _klantcode = "";
public String _naam = "";
public String _fakadres = "";
public String _fakpl = "";
public String  _class_globals() throws Exception{
_klantcode = "";
_naam = "";
_fakadres = "";
_fakpl = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Same result as _class_globals; the BA stays.
 */
public String  _clear() throws Exception{
_klantcode = "";
_naam = "";
_fakadres = "";
_fakpl = "";
return "";
}
/**
 * Takes the customer from a "handelklant" object of the service.
 */
public String  _copyfromobject(melberix.hardeman.nl.cobject _oobject) throws Exception{
// _getpropwaarde does not fail on a missing property. The value then comes from the empty
// cproperty that _getprop makes, and the field takes that value.
_klantcode = _oobject._getpropwaarde("klantcode");
_naam = _oobject._getpropwaarde("naam");
_fakadres = _oobject._getpropwaarde("fakadres");
_fakpl = _oobject._getpropwaarde("fakpl");
return "";
}
public String  _copyfromklant(melberix.hardeman.nl.cklant _oklant) throws Exception{
// Copies the values, not the object, so later assignments to either customer leave the other
// alone.
_klantcode = _oklant._klantcode;
_naam = _oklant._naam;
_fakadres = _oklant._fakadres;
_fakpl = _oklant._fakpl;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
