/*
 * Carries the outcome of one server save: a failure flag and the text to show. cservice's save sub
 * creates a new instance for each call, fills both fields in one of its branches and returns it.
 * _initialize only needs the caller's BA; it creates this instance's BA and resets both fields
 * through _class_globals.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The outcome of a server action (cservice._saveactie): whether it failed and the server's text.
 */
public class creturnvalue extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances; the first innerInitialize loads it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * True when the request failed, threw an exception, or the reply carried any errors.
     */
    public boolean _error = false;
    /**
     * The reply's errors joined by CRLF, the job's message or the exception's message; empty when
     * _error is False, since no errors join to "".
     */
    public String _errortekst = "";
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
    public modnet _modnet = null;
    public modsupport _modsupport = null;
    public moduisupport _moduisupport = null;
    public scanbarcode _scanbarcode = null;
    public sizetofit _sizetofit = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;

    /**
     * Runs _class_globals on every call, so a second _initialize sets _error back to False and
     * _errortekst back to empty.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melberix.hardeman.nl.creturnvalue");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", melberix.hardeman.nl.creturnvalue.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

/**
 * Start values: no error and an empty text, which is what a caller sees before any request fills
 * the fields.
 */
public String  _class_globals() throws Exception{
_error = false;
_errortekst = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
}
