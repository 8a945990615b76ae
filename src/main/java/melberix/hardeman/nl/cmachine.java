/*
 * Holds one machine record (number, group id, description, id, current location and order number)
 * and keeps it in step with a server through cobject requests. Retrieve fills the fields from a
 * lookup by group and number. Save posts number and group and stores the id the server returns.
 * SaveLocatie posts a location record built from that id, so Save or a successful Retrieve must
 * come first for _id to be meaningful. The three network methods are resumable subs: each is a
 * state machine that suspends on WaitFor("complete") and resumes when the request ends, handing a
 * boolean to whoever awaits it, while Valideernr checks a number's prefix against the current
 * group.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class cmachine extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache from sub name to Method, shared by every instance; the first instance to
     * initialize fills it and later ones reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public String _machinenr = "";
    public int _machinegroepid = 0;
    public String _omschrijving = "";
    public int _id = 0;
    /**
     * Read only by SaveLocatie; no method shown assigns it, so callers set it before saving a
     * location.
     */
    public int _ordernr = 0;
    /**
     * Written only when a save fails; a later success does not clear it, so read it only right
     * after a false result.
     */
    public String _errorstring = "";
    public String _locatiehuidig = "";
    /**
     * Module references start null; the methods below dereference _modsupport, _modhardeman and
     * _moddate, so those must be assigned before any of them runs.
     */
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
     * Creates this instance's BA once, then resets the fields to their defaults, by reflection in
     * shell mode or otherwise by raising the class_globals event.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "melberix.hardeman.nl.cmachine");
            // Only the first instance loads the table; the static map is then passed to every
            // later BA constructor.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", cmachine.class).invoke(this, new Object[]{null});
            return;
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        _machinenr = "";
        _machinegroepid = 0;
        _omschrijving = "";
        _id = 0;
        _ordernr = 0;
        _errorstring = "";
        _locatiehuidig = "";
        return "";
    }

    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return "";
    }

	/**
	 * Runs the state machine at once up to its first WaitFor, then returns a wrapper the caller
	 * can wait on; the final value is true when the machine was found.
	 */
	public Common.ResumableSubWrapper _retrieve(String _xmachinenr,int _xmachinegroepid) throws Exception{
		ResumableSub_Retrieve rsub = new ResumableSub_Retrieve(this,_xmachinenr,_xmachinegroepid);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}
/**
 * Locals are kept as fields so their values survive each suspension between resume calls.
 */
public static class ResumableSub_Retrieve extends BA.ResumableSub {
public ResumableSub_Retrieve(melberix.hardeman.nl.cmachine parent,String _xmachinenr,int _xmachinegroepid) {
this.parent = parent;
this._xmachinenr = _xmachinenr;
this._xmachinegroepid = _xmachinegroepid;
}
melberix.hardeman.nl.cmachine parent;
String _xmachinenr;
int _xmachinegroepid;
boolean _bfound = false;
String[] _oprops = null;
melberix.hardeman.nl.cobject _oobject = null;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into the loop; the method returns only when it
    // suspends on a request or finishes.
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
this.state = 1;
_bfound = false;
_oprops = new String[(int) (0 + 0)];
Arrays.fill(_oprops,"");
// These property names must match the names case 16 reads back from the response.
_oprops = new String[]{"id","machinenr","omschrijving","locatiehuidig"};
_bfound = false;
_oobject = new melberix.hardeman.nl.cobject();
_oobject._initialize(ba,"machine");
_oobject._initialiseprops(_oprops);
_oobject._addparameter("xMachineNr",_xmachinenr);
// The group id travels as text, e.g. 3 becomes "3".
_oobject._addparameter("xMachineGroepId",BA.NumberToString(_xmachinegroepid));
if (true) break;

case 1:
// the online check is evaluated, but the lookup always goes to the server
this.state = 3;
parent._modsupport._gapp._onlineoflangerdanxminutenoffline();
if (true) break;

case 3:
this.state = 4;
// WaitFor is registered before the state moves to 18, so the completion event re-enters resume at
// case 18 with the request's flag in result[0].
Common.WaitFor("complete", ba, this, (Object)(_oobject._executeget("retrievebyGroepAndNr")));
this.state = 18;
return;
case 18:
this.state = 4;
_bready = (Boolean) result[0];
if (true) break;

case 4:
this.state = 11;
// No errors counts as found; a first error of "notfound" and any other error both end as not
// found, e.g. an error list holding a timeout message leads through case 10 to false.
if (_oobject._errors.getSize()==0) { 
this.state = 6;
}else if ((_oobject._errors.Get((int)(0))).equals((Object)("notfound"))) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 6:
this.state = 11;
_bfound = true;
if (true) break;

case 8:
this.state = 11;
_bfound = false;
if (true) break;

case 10:
this.state = 11;
_bfound = false;
if (true) break;

case 11:
this.state = 14;
if (true) break;

case 13:
this.state = 14;
_bfound = true;
if (true) break;

case 14:
this.state = 17;
if (_bfound) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent._machinenr = _oobject._getpropwaarde("machinenr");
parent._omschrijving = _oobject._getpropwaarde("omschrijving");
// The id comes back as text and is parsed as a double then truncated, so "42.0" becomes 42;
// non-numeric text throws NumberFormatException.
parent._id = (int) (Double.parseDouble(_oobject._getpropwaarde("id")));
parent._locatiehuidig = _oobject._getpropwaarde("locatiehuidig");
 if (true) break;

case 17:
this.state = -1;
// The searched group is stored even when nothing was found, while the other fields keep their
// earlier values, so a following Save posts this group.
parent._machinegroepid = _xmachinegroepid;
Common.ReturnFromResumableSub(this, _bfound);
return;

            }
        }
}
}
/**
 * Resolves to true with _id updated, or to false with _errorstring holding the server's error
 * text.
 */
public Common.ResumableSubWrapper _save() throws Exception{
		ResumableSub_Save rsub = new ResumableSub_Save(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
		}
	
	public static class ResumableSub_Save extends BA.ResumableSub {
		public ResumableSub_Save(melberix.hardeman.nl.cmachine parent) {
this.parent = parent;}

		melberix.hardeman.nl.cmachine parent;
		melberix.hardeman.nl.cobject _omachine = null;
String _spost = "";
boolean _bready = false;

		
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
this.state = 1;
_omachine = new melberix.hardeman.nl.cobject();
_omachine._initialize(ba,"cMachine");
_omachine._addprop("machinenr",parent._machinenr);
_omachine._addprop("machinegroepid",BA.NumberToString(parent._machinegroepid));
if (true) break;

case 1:
this.state = 4;
// Only for the group matching _machinegroepbokken is the fixed "merk" property added; every other
// group posts without it.
if (parent._machinegroepid==parent._modhardeman._machinegroepbokken) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_omachine._addprop("merk","Eigenbouw");
 if (true) break;

case 4:
this.state = 5;
// The record is always posted with the status value taken from _modsupport._newc.
_omachine._addprop("status",BA.NumberToString(parent._modsupport._newc));
_spost = "machine/save";
Common.WaitFor("complete", ba, this, (Object)(_omachine._executepost(_spost)));
this.state = 11;
return;
case 11:
this.state = 5;
_bready = (Boolean) result[0];
if (true) break;

case 5:
this.state = 10;
// Success needs both a true completion flag and an empty error list; a true flag with one error
// still goes to case 9 and yields false.
if (_bready && _omachine._errors.getSize()==0) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
// The server's id is written back to the parent so a later SaveLocatie can reference this machine.
parent._id = (int) (Double.parseDouble(_omachine._getpropwaarde("id")));
Common.ReturnFromResumableSub(this, true);
return;

case 9:
this.state = 10;
parent._errorstring = _omachine._errorstring();
Common.ReturnFromResumableSub(this, false);
return;

case 10:
this.state = -1;
if (true) break;

            }
        }
}
}
/**
 * Posts a location entry for the current machine; resolves to true on success or false with
 * _errorstring set.
 */
public Common.ResumableSubWrapper _savelocatie() throws Exception{
		ResumableSub_SaveLocatie rsub = new ResumableSub_SaveLocatie(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
		}
	
	public static class ResumableSub_SaveLocatie extends BA.ResumableSub {
		public ResumableSub_SaveLocatie(melberix.hardeman.nl.cmachine parent) {
this.parent = parent;}

		melberix.hardeman.nl.cmachine parent;
		melberix.hardeman.nl.cobject _olocatie = null;
String _spost = "";
boolean _bready = false;

		
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
this.state = 1;
_olocatie = new melberix.hardeman.nl.cobject();
_olocatie._initialize(ba,"cMachineLocatie");
// Uses the parent's _id as it stands; it is 0 unless Retrieve found the machine or Save succeeded.
_olocatie._addprop("machineid",BA.NumberToString(parent._id));
_olocatie._addprop("omschrijving",parent._omschrijving);
_olocatie._addprop("ordernr",BA.NumberToString(parent._ordernr));
if (true) break;

case 1:
this.state = 4;
// Order type is sent only for order numbers strictly between 0 and 99999: 1234 adds it, while 0
// and 99999 do not.
if (parent._ordernr>0 && parent._ordernr<99999) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_olocatie._addprop("ordersoort",parent._modhardeman._ordersoortgewoonc);
 if (true) break;

case 4:
this.state = 5;
// The timestamp is the server's current time, converted to parameter text by _modsupport.
_olocatie._addprop("tijdstip",parent._modsupport._convertdatetoparameter(parent.getActivityBA(),parent._moddate._getservertimenow(parent.getActivityBA())));
_olocatie._addprop("status",BA.NumberToString(parent._modsupport._newc));
_spost = "machinelocatie/save";
Common.WaitFor("complete", ba, this, (Object)(_olocatie._executepost(_spost)));
this.state = 11;
return;
case 11:
this.state = 5;
_bready = (Boolean) result[0];
if (true) break;

case 5:
this.state = 10;
if (_bready && _olocatie._errors.getSize()==0) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
Common.ReturnFromResumableSub(this, true);
return;

case 9:
this.state = 10;
parent._errorstring = _olocatie._errorstring();
Common.ReturnFromResumableSub(this, false);
return;

case 10:
this.state = -1;
if (true) break;

            }
        }
}
}
/**
 * Checks the argument against the group stored in the field _machinegroepid; the parameter shadows
 * the _machinenr field, which is not read here.
 */
public boolean  _valideernr(String _machinenr) throws Exception{
// Yields 0, 1 or 2 for the first, second or third group constant; any other group matches no case
// and the number is accepted.
switch (BA.switchObjectToInt(_machinegroepid,_modhardeman._machinegroepbokken,_modhardeman._machinegroepcontainersgroot,_modhardeman._machinegroepcontainersmini)) {
case 0: {
if (__c.Not(_machinenr.startsWith("H-"))) { 
__c.MsgboxAsync(BA.ObjectToCharSequence("Bok moet met H- beginnen."),BA.ObjectToCharSequence("Bok moet met H- beginnen."),ba);
return false;
 }
 break; }
case 1: {
// Prefix checks are case-sensitive, e.g. for the large-container group "cg12" fails and "CG12"
// passes.
if (__c.Not(_machinenr.startsWith("CG"))) { 
// The message box is asynchronous, so false is returned before the user dismisses it.
__c.MsgboxAsync(BA.ObjectToCharSequence("Container moet met CG beginnen."),BA.ObjectToCharSequence("Container moet met CG beginnen."),ba);
return false;
 }
 break; }
case 2: {
if (__c.Not(_machinenr.startsWith("CM"))) { 
__c.MsgboxAsync(BA.ObjectToCharSequence("Container moet met CM beginnen."),BA.ObjectToCharSequence("Container moet met CM  beginnen."),ba);
return false;
 }
 break; }
}
return true;
}

    /**
     * Records the sender, then reports every name as not found, so no sub is dispatched from here.
     */
    @Override
    public Object callSub(String s, Object o, Object[] os) throws Exception {
        BA.senderHolder.set(o);
        return BA.SubDelegator.SubNotFound;
    }

    public void _complete(boolean z) throws Exception {}
}
