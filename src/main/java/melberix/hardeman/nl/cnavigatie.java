/*
 * Builds an ordered list of steps, each a small record holding a step id and two action strings,
 * in the List _stappen. Initialization order matters: innerInitialize runs class_globals, which
 * creates a new List wrapper, and _initialize then initializes that wrapper, so _addstap must not
 * be called before _initialize. Each call to _addstap appends one fresh record; nothing in this
 * class reads, removes or deduplicates entries.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cnavigatie extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Created by class_globals and initialized by _initialize; holds _tstap records in the order
     * they were added.
     */
    public anywheresoftware.b4a.objects.collections.List _stappen = null;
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

    /**
     * Creates this instance's BA once and then resets the globals, which replaces _stappen with a
     * new List wrapper.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "melberix.hardeman.nl.cnavigatie");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", cnavigatie.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Initialize sets the flag and empties all three strings, so an initialized record never holds
 * null before its fields are assigned.
 */
public static class _tstap{
public boolean IsInitialized;
public String StapId;
public String Actie1;
public String Actie2;
public void Initialize() {
IsInitialized = true;
StapId = "";
Actie1 = "";
Actie2 = "";
}
@Override
		public String toString() {
			// Text form comes from BA.TypeToString over this record's fields.
			return BA.TypeToString(this, false);
		}}
/**
 * Builds a new record per call and appends it at the end, keeping call order; two calls with the
 * same step id give two separate entries, and the result is always "".
 */
public String  _addstap(String _stapid,String _actie1,String _actie2) throws Exception{
_tstap _stap = new _tstap();
_stap.Initialize();
_stap.StapId = _stapid;
_stap.Actie1 = _actie1;
_stap.Actie2 = _actie2;
_stappen.Add((Object)(_stap));
return "";
}

    public String _class_globals() throws Exception {
        // Only creates the wrapper; its backing list is set up by the Initialize call in
        // _initialize.
        _stappen = new List();
        return "";
    }

    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        // Must follow innerInitialize, since that step runs class_globals and swaps in a new
        // wrapper; initializing first would leave the new wrapper uninitialized.
        _stappen.Initialize();
        return "";
    }

    @Override
    public Object callSub(String s, Object o, Object[] os) throws Exception {
        BA.senderHolder.set(o);
        return BA.SubDelegator.SubNotFound;
    }
}
