/*
 * Holds one picklist: header fields plus its cartikel lines in _regels. It fills them from a
 * server cobject, from another cpicklist, from a cverkoop or from a cvoorraadmutatie, and sends
 * them back to the server as an internal order, a transport field or a sale. _initialize must come
 * first: innerInitialize sets up the BA and runs class_globals, which creates the list; Initialize
 * then makes that list usable and _clear resets the header. Each save method builds a cobject
 * tree, runs a resumable state machine up to a post, waits for the complete event and ends with
 * True or False. On most failure paths the cobject's error text is copied into _errorstring.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so the runtime can ask this object for subs by name; callSub below
 * answers none of them itself.
 */
public class cpicklist extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance; the first instance whose innerInitialize runs loads
     * it, and each later BA is built with that same map.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * The BA is created only when this instance has none, so repeated calls reuse it.
     * class_globals runs on every call, so each call replaces _regels with a new List and resets
     * every header field.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melberix.hardeman.nl.cpicklist");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection with a single null argument;
        // otherwise it is raised through the BA as the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", melberix.hardeman.nl.cpicklist.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * State machine behind _saveasinternebestellingtoserver. Each case sets the next state and
     * breaks back into the while loop. The only suspension is the WaitFor on the post, after which
     * resume re-enters at state 57 with the post result in result[0].
     */
    public static class ResumableSub_SaveAsInterneBestellingToServer extends BA.ResumableSub {
        public ResumableSub_SaveAsInterneBestellingToServer(melberix.hardeman.nl.cpicklist parent) {
            this.parent = parent;
        }
        melberix.hardeman.nl.cpicklist parent;
        /**
         * The sub's locals are fields so they survive the return at WaitFor and still hold their
         * values when resume is called again.
         */
        cobject _otrobj = null;
        cobjecten _omuts = null;
        cartikel _oart = null;
        cvoorraadmutatie _omut = null;
        cobject _ochildobj = null;
        String _spost = "";
        boolean _bready = false;
        /**
         * Cursor over _regels for the line loop; the length is read once when the loop starts.
         */
        BA.IterableList group1;
        int index1;
        int groupLen1;

        @Override
        public void resume(BA _ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        // Terminal state: completes the sub with a null result.
                        parent.__c.ReturnFromResumableSub(this,null);return;
                    case 0:
                        this.state = 1;
                        // Header object of type cinternebestelling; every property below is added
                        // to it as text.
                        _otrobj = new cobject();
                        _otrobj._initialize(_ba,"cinternebestelling");
                        if (true) break;

                    case 1:
                        this.state = 6;
                        // An empty _ordersoort is sent as "-"; any other value is sent unchanged.
                        if (parent._ordersoort.equals("")) { 
                            this.state = 3;
                        }
                        else {
                            this.state = 5;
                        }if (true) break;

                    case 3:
                        this.state = 6;
                        _otrobj._addprop("ordersoort","-");
                        if (true) break;

                    case 5:
                        this.state = 6;
                        _otrobj._addprop("ordersoort",parent._ordersoort);
                        if (true) break;

                    case 6:
                        this.state = 7;
                        // The same converted _datumgewenst value is sent under both
                        // transportdatumgewenst and datumgewenst.
                        _otrobj._addprop("ordernr",BA.NumberToString(parent._ordernr));
                        _otrobj._addprop("transportdatumgewenst",parent._modsupport._convertdatetoparameter(parent.getActivityBA(),parent._datumgewenst));
                        _otrobj._addprop("datumgewenst",parent._modsupport._convertdatetoparameter(parent.getActivityBA(),parent._datumgewenst));
                        if (true) break;

                    case 7:
                        this.state = 10;
                        // A zero or negative besteltploegid leaves the property out entirely
                        // rather than sending it; besteltwerknemerid follows the same rule next.
                        if (parent._besteltploegid>0) { 
                            this.state = 9;
                        }
                        if (true) break;

                    case 9:
                        this.state = 10;
                        _otrobj._addprop("besteltploegid",BA.NumberToString(parent._besteltploegid));
                        if (true) break;

                    case 10:
                        this.state = 13;
                        if (parent._besteltwerknemerid>0) { 
                            this.state = 12;
                        }
                        if (true) break;

                    case 12:
                        this.state = 13;
                        _otrobj._addprop("besteltwerknemerid",BA.NumberToString(parent._besteltwerknemerid));
                        if (true) break;

                    case 13:
                        this.state = 16;
                        // A non-empty _besteltomschrijving permanently overwrites the parent's
                        // _opmerking. It is sent as route here and again as opmerking in state 16.
                        if (parent._besteltomschrijving.equals("") == false ) { 
                            this.state = 15;
                        }
                        if (true) break;

                    case 15:
                        this.state = 16;
                        parent._opmerking = parent._besteltomschrijving;
                        _otrobj._addprop("route",parent._besteltomschrijving);
                        if (true) break;

                    case 16:
                        this.state = 17;
                        // status is always sent as _modsupport._newc, whatever the parent's
                        // _status field holds.
                        _otrobj._addprop("soortinternebestelling",BA.NumberToString(parent._soortbestelling));
                        _otrobj._addprop("typelevering",BA.NumberToString(parent._typelevering));
                        _otrobj._addprop("status",BA.NumberToString(parent._modsupport._newc));
                        _otrobj._addprop("opmerking",parent._opmerking);
                        if (true) break;

                    case 17:
                        this.state = 30;
                        // Mutation children are built only when _regels has lines; with an empty
                        // list _childobjecten is never assigned on the header.
                        if (parent._regels.getSize()>0) { 
                            this.state = 19;
                        }
                        if (true) break;

                    case 19:
                        this.state = 20;
                        _omuts = new cobjecten();
                        _omuts._initialize(_ba,"cvoorraadmutaties","cvoorraadmutatie");
                        if (true) break;

                    case 20:
                        this.state = 29;
                        // The loop jumps to state 55, which checks the index and loads _oart.
                        // State 56 increments the index and returns to 55, and once index1 reaches
                        // groupLen1, state 55 falls through to state 29.
                        group1 = parent._regels;
                        index1 = 0;
                        groupLen1 = group1.getSize();
                        this.state = 55;
                        if (true) break;

                    case 22:
                        this.state = 23;
                        // Each line gets a fresh cvoorraadmutatie seeded from the cartikel, and a
                        // fresh child cobject to copy it into.
                        _omut = new cvoorraadmutatie();
                        _omut._initialize(_ba);
                        _omut._copyfromartikel(_oart);
                        _ochildobj = new cobject();
                        _ochildobj._initialize(_ba,"cvoorraadmutatie");
                        if (true) break;

                    case 23:
                        this.state = 28;
                        // In the _schermmodepicklistretourc mode lines get
                        // _voorraadmutatiesoortbijboekenvoororderc; in every other mode they get
                        // _voorraadmutatiesoortafboekenvoororderc.
                        if (parent._modepicklist==parent._modmain._schermmodepicklistretourc) { 
                            this.state = 25;
                        }
                        else {
                            this.state = 27;
                        }if (true) break;

                    case 25:
                        this.state = 28;
                        _omut._voorraadmutatiesoort = parent._modmain._voorraadmutatiesoortbijboekenvoororderc;
                        if (true) break;

                    case 27:
                        this.state = 28;
                        _omut._voorraadmutatiesoort = parent._modmain._voorraadmutatiesoortafboekenvoororderc;
                        if (true) break;

                    case 28:
                        this.state = 56;
                        // The date is converted to its parameter string and parsed back through
                        // Double.parseDouble, so that string must be numeric. Otherwise
                        // NumberFormatException leaves resume.
                        _omut._datumgewenst = (long)(Double.parseDouble(parent._modsupport._convertdatetoparameter(parent.getActivityBA(),parent._datumgewenst)));
                        _omut._copytoobject(_ochildobj);
                        _omuts._objecten.Add((Object)(_ochildobj));
                        if (true) break;

                    case 29:
                        this.state = 30;
                        // The children are attached only after the loop, so the header carries
                        // every line before the post.
                        _otrobj._childobjecten = _omuts;
                        if (true) break;

                    case 30:
                        this.state = 31;
                        // The props query lists soortinternebestelling, bestellingid and
                        // ordervolgnr, the same three properties read from the object after a
                        // successful post.
                        _spost = "internebestelling/savewinkelwagen?props=soortinternebestelling,bestellingid,ordervolgnr";
                        // WaitFor registers this sub for the complete event of the post's return
                        // value and then returns. A later resume enters at state 57.
                        parent.__c.WaitFor("complete", _ba, this, (Object)(_otrobj._executepost(_spost)));
                        this.state = 57;
                        return;
                    case 57:
                        this.state = 31;
                        // The complete event must deliver a boolean as its first argument, or this
                        // cast fails.
                        _bready = (Boolean) result[0];
                        if (true) break;

                    case 31:
                        this.state = 54;
                        // Success needs both a true result and an empty _errors list; any other
                        // outcome goes to state 53, which copies the error text and returns False.
                        if (_bready && _otrobj._errors.getSize()==0) { 
                            this.state = 33;
                        }
                        else {
                            this.state = 53;
                        }if (true) break;

                    case 33:
                        this.state = 34;
                        break;
                    case 34:
                        this.state = 51;
                        // When the object's soortinternebestelling equals
                        // _picklistsoortbestellingartikelenc in text form, the sub returns True at
                        // once without reading bestellingid.
                        if (_otrobj._getprop("soortinternebestelling")._waarde.equals(BA.NumberToString(parent._modsupport._picklistsoortbestellingartikelenc))) { 
                            this.state = 36;
                        }
                        else {
                            this.state = 38;
                        }if (true) break;

                    case 36:
                        this.state = 51;
                        parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;

                    case 38:
                        this.state = 39;
                        if (true) break;

                    case 39:
                        this.state = 50;
                        // For other kinds, bestellingid must exist on the object after the post;
                        // if it is missing, the error text is copied to the parent and the result
                        // is False.
                        if (_otrobj._propexists("bestellingid")) { 
                            this.state = 41;
                        }
                        else {
                            this.state = 49;
                        }if (true) break;

                    case 41:
                        this.state = 42;
                        // Both values go through Double then a cast, so "12.0" gives 12.
                        // ordervolgnr is read without its own _propexists check, so it is expected
                        // whenever bestellingid is present.
                        parent._bestellingid = (long)(Double.parseDouble(_otrobj._getprop("bestellingid")._waarde));
                        parent._ordervolgnr = (int)(Double.parseDouble(_otrobj._getprop("ordervolgnr")._waarde));
                        if (true) break;

                    case 42:
                        this.state = 47;
                        // A bestellingid of 0 or less returns False and leaves _errorstring as it
                        // was.
                        if (parent._bestellingid>0) { 
                            this.state = 44;
                        }
                        else {
                            this.state = 46;
                        }if (true) break;

                    case 44:
                        this.state = 47;
                        parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;

                    case 46:
                        this.state = 47;
                        parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

                    case 47:
                        this.state = 50;
                        if (true) break;

                    case 49:
                        this.state = 50;
                        parent._errorstring = _otrobj._errorstring();
                        parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

                    case 50:
                        this.state = 51;
                        if (true) break;

                    case 51:
                        this.state = 54;
                        if (true) break;

                    case 53:
                        this.state = 54;
                        parent._errorstring = _otrobj._errorstring();
                        parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

                    case 54:
                        this.state = -1;
                        if (true) break;
                    case 55:
                        this.state = 29;
                        // Loop head: while lines remain, load the next one and run states 22 to
                        // 28; otherwise continue at state 29.
                        if (index1 < groupLen1) {
                            this.state = 22;
                            _oart = (cartikel) group1.Get(index1);}
                        if (true) break;
                    case 56:
                        this.state = 55;
                        index1++;
                        if (true) break;
                }
            }
        }
    }
    /**
     * State machine behind _saveastransporttoserver: state 0 builds and posts, state 7 takes the
     * event result, and state 1 chooses True or False.
     */
    public static class ResumableSub_SaveAsTransportToServer extends BA.ResumableSub {
        public ResumableSub_SaveAsTransportToServer(melberix.hardeman.nl.cpicklist parent) {
            this.parent = parent;
        }
        melberix.hardeman.nl.cpicklist parent;
        cobject _otrobj = null;
        String _spost = "";
        boolean _bready = false;

        @Override
        public void resume(BA _ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this,null);return;
                    case 0:
                        this.state = 1;
                        _otrobj = new cobject();
                        _otrobj._initialize(_ba,"ctransport");
                        // Only the transport id, the _datumklaargezet date and _opmerking are
                        // sent; _opmerking goes in under klaarzetlocatieA.
                        _otrobj._addprop("id",BA.NumberToString(parent._transportid));
                        _otrobj._addprop("KlaarzetDatuma",parent._modsupport._convertdatetoparameter(parent.getActivityBA(),parent._datumklaargezet));
                        _otrobj._addprop("klaarzetlocatieA",parent._opmerking);
                        // The query names the single field to save and asks for id back; nothing
                        // from the reply is read afterwards.
                        _spost = "transport/saveveld?xVeldNaam=klaarzettenmedewerker&props=id";
                        parent.__c.WaitFor("complete", _ba, this, (Object)(_otrobj._executepost(_spost)));
                        this.state = 7;
                        return;
                    case 7:
                        this.state = 1;
                        _bready = (Boolean) result[0];
                        if (true) break;

                    case 1:
                        this.state = 6;
                        // Same success rule as the other saves: a true result and no entries in
                        // _errors; otherwise _errorstring is filled and False is returned.
                        if (_bready && _otrobj._errors.getSize()==0) { 
                            this.state = 3;
                        }
                        else {
                            this.state = 5;
                        }if (true) break;

                    case 3:
                        this.state = 6;
                        parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;

                    case 5:
                        this.state = 6;
                        parent._errorstring = _otrobj._errorstring();
                        parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

                    case 6:
                        this.state = -1;
                        if (true) break;
                }
            }
        }
    }
    /**
     * State machine behind _saveasverkooptoserver. It posts the header with one cverkoopregel
     * child per line and uses the same loop pattern as the internal order: states 11 and 12 drive
     * the index, and state 3 builds each child.
     */
    public static class ResumableSub_SaveAsVerkoopToServer extends BA.ResumableSub {
        public ResumableSub_SaveAsVerkoopToServer(melberix.hardeman.nl.cpicklist parent) {
            this.parent = parent;
        }
        melberix.hardeman.nl.cpicklist parent;
        cobject _otrobj = null;
        cobjecten _omuts = null;
        cartikel _oart = null;
        cobject _ochildobj = null;
        String _spost = "";
        boolean _bready = false;
        BA.IterableList group10;
        int index10;
        int groupLen10;

        @Override
        public void resume(BA _ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this,null);return;
                    case 0:
                        this.state = 1;
                        _otrobj = new cobject();
                        _omuts = new cobjecten();
                        _otrobj._initialize(_ba,"cverkoop");
                        _otrobj._addprop("id",BA.NumberToString(parent._verkoopid));
                        _otrobj._addprop("levdatumstart",parent._modsupport._convertdatetoparameter(parent.getActivityBA(),parent._datumgewenst));
                        _otrobj._addprop("typelevering",BA.NumberToString(parent._typelevering));
                        _otrobj._addprop("comment",parent._opmerking);
                        // status is always sent as _modsupport._changedc, whatever the parent's
                        // _status field holds.
                        _otrobj._addprop("status",BA.NumberToString(parent._modsupport._changedc));
                        _omuts._initialize(_ba,"cverkoopregels","cverkoopregel");
                        if (true) break;

                    case 1:
                        this.state = 4;
                        // Starts the line loop at state 11; when the index reaches groupLen10 it
                        // continues at state 4, which posts.
                        group10 = parent._regels;
                        index10 = 0;
                        groupLen10 = group10.getSize();
                        this.state = 11;
                        if (true) break;

                    // Each child's id is the line's _verkoopregelid, which _copyfrom fills only
                    // for lines of a handel order; aantal is sent as text.
                    case 3:
                        this.state = 12;
                        _ochildobj = new cobject();
                        _ochildobj._initialize(_ba,"cverkoopregel");
                        _ochildobj._addprop("id",BA.NumberToString(_oart._verkoopregelid));
                        _ochildobj._addprop("artikelhardemanid",BA.NumberToString(_oart._id));
                        _ochildobj._addprop("artikelhardemancode",_oart._code);
                        _ochildobj._addprop("aantal",BA.NumberToString(_oart._aantal));
                        _omuts._objecten.Add((Object)(_ochildobj));
                        if (true) break;

                    case 4:
                        this.state = 5;
                        // Unlike the internal order, the children are attached even when _regels
                        // is empty, so the post then carries an empty line collection.
                        _otrobj._childobjecten = _omuts;
                        _spost = "verkoop/savemetverkoopregels";
                        // Suspends until the complete event; resume re-enters at state 13 with the
                        // boolean in result[0].
                        parent.__c.WaitFor("complete", _ba, this, (Object)(_otrobj._executepost(_spost)));
                        this.state = 13;
                        return;
                    case 13:
                        this.state = 5;
                        _bready = (Boolean) result[0];
                        if (true) break;

                    case 5:
                        this.state = 10;
                        // Success requires a true result and an empty _errors list; otherwise the
                        // cobject's error text goes to _errorstring and the result is False.
                        if (_bready && _otrobj._errors.getSize()==0) { 
                            this.state = 7;
                        }
                        else {
                            this.state = 9;
                        }if (true) break;

                    case 7:
                        this.state = 10;
                        parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;

                    case 9:
                        this.state = 10;
                        parent._errorstring = _otrobj._errorstring();
                        parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;

                    case 10:
                        this.state = -1;
                        if (true) break;
                    case 11:
                        this.state = 4;
                        if (index10 < groupLen10) {
                            this.state = 3;
                            _oart = (cartikel) group10.Get(index10);}
                        if (true) break;
                    case 12:
                        this.state = 11;
                        index10++;
                        if (true) break;
                }
            }
        }
    }
/**
 * Records the sender and reports every sub name as not found, so no sub is dispatched through this
 * delegator.
 */
@Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Keyword helper used for the True and False constants, WaitFor and completing the resumable subs.
 */
public Common __c = null;
/**
 * Picklist lines, each a cartikel, in insertion order; removing an entry shifts every later index
 * down by one.
 */
public List _regels = null;
public String _ordersoort = "";
public long _ordernr = 0L;
public int _ordervolgnr = 0;
public String _opmerking = "";
public String _besteller = "";
public int _besteltploegid = 0;
public int _besteltwerknemerid = 0;
public String _besteltomschrijving = "";
public String _klantcode = "";
public String _klantnaam = "";
/**
 * Date fields as used with DateTime; _clear sets _datumgewenst, and _copyfrom fills it and
 * _datumtransport through _convertparametertodate.
 */
public long _datumgewenst = 0L;
public long _datumtransport = 0L;
public long _datumklaargezet = 0L;
public long _transportid = 0L;
public long _bestellingid = 0L;
public long _verkoopid = 0L;
public int _soortbestelling = 0;
public int _ritnr = 0;
public int _modepicklist = 0;
public int _typelevering = 0;
public int _status = 0;
public String _statusoms = "";
/**
 * Filled by the save subs from the cobject's error text and copied by _copyfrompicklist; _clear
 * and a successful save leave it unchanged.
 */
public String _errorstring = "";
/**
 * References to the app's other modules; this class uses only _modsupport, _modhardeman, _modmain
 * and _moddate.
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
 * Changes the passed cartikel itself and adds that same object to the list, so the caller's
 * instance and the list entry are one. The _opmerking parameter shadows the header field, which
 * stays untouched.
 */
public String  _addregel(melberix.hardeman.nl.cartikel _regel,int _aantal,String _opmerking) throws Exception{
_regel._opmerking = _opmerking;
_regel._aantal = _aantal;
_regels.Add((Object)(_regel));
return "";
}
/**
 * Linear scan comparing each line's _id with the given id; returns true on the first match and
 * false when the list is empty or has no match.
 */
public boolean  _bevatartikel(long _artikelid) throws Exception{
melberix.hardeman.nl.cartikel _a1 = null;
{
final anywheresoftware.b4a.BA.IterableList group2 = _regels;
final int groupLen2 = group2.getSize();
int index2 = 0;
for (; index2 < groupLen2;index2++){
_a1 = (melberix.hardeman.nl.cartikel)(group2.Get(index2));
if (_a1._id==_artikelid) { 
return __c.True;}
 }
}
return __c.False;
}
/**
 * True as soon as any line's _levertafdelingid equals _modsupport._afdelingidhoutc; false for an
 * empty list.
 */
public boolean  _bevathout() throws Exception{
melberix.hardeman.nl.cartikel _a = null;
{
final anywheresoftware.b4a.BA.IterableList group1 = _regels;
final int groupLen1 = group1.getSize();
int index1 = 0;
for (; index1 < groupLen1;index1++){
_a = (melberix.hardeman.nl.cartikel)(group1.Get(index1));
if (_a._levertafdelingid== _modsupport._afdelingidhoutc) { 
return __c.True;}
 }
}
return __c.False;
}
/**
 * Resets every header field to its default and replaces _regels with a new List wrapper, which
 * _initialize then makes usable with Initialize.
 */
public String  _class_globals() throws Exception{
_regels = new anywheresoftware.b4a.objects.collections.List();
_ordersoort = "";
_ordernr = 0L;
_ordervolgnr = 0;
_opmerking = "";
_besteller = "";
_besteltploegid = 0;
_besteltwerknemerid = 0;
_besteltomschrijving = "";
_klantcode = "";
_klantnaam = "";
_datumgewenst = 0L;
_datumtransport = 0L;
_datumklaargezet = 0L;
_transportid = 0L;
_bestellingid = 0L;
_verkoopid = 0L;
_soortbestelling = 0;
_ritnr = 0;
_modepicklist = 0;
_typelevering = 0;
_status = 0;
_statusoms = "";
_errorstring = "";
return "";
}
/**
 * _datumgewenst becomes one working day after now, via _moddate._addworkingdays. Numbers and ids
 * take _modsupport._lnullc, typelevering takes the undetermined constant, and the lines are
 * emptied. Fields such as _klantnaam, _bestellingid, _verkoopid and _errorstring keep their
 * values.
 */
public String  _clear() throws Exception{
_datumgewenst = _moddate._addworkingdays(getActivityBA(),DateTime.getNow(),(int) (1));
_ordersoort = "";
_ordernr = _modsupport._lnullc;
_opmerking = "";
_ordervolgnr = (int) (_modsupport._lnullc);
_besteltploegid = (int) (_modsupport._lnullc);
_besteltwerknemerid = (int) (_modsupport._lnullc);
_transportid = _modsupport._lnullc;
_regels.Clear();
_typelevering = _modhardeman._typeleveringonbepaaldc;
return "";
}
/**
 * Fills the header from the object's props by lowercased name; prop names not in the switch are
 * ignored. When the object carries child objects, they replace every line in _regels.
 */
public String  _copyfrom(melberix.hardeman.nl.cobject _otrobj) throws Exception{
melberix.hardeman.nl.cproperty _o = null;
String _vwaarde = "";
String _snaam = "";
String _sadres = "";
String _splaats = "";
melberix.hardeman.nl.cobjecten _lijn = null;
melberix.hardeman.nl.cobject _o1 = null;
melberix.hardeman.nl.cartikel _oart = null;
int _lindeordernr = 0;
int _linrdeitypelevering = 0;
String _sordersoort = "";
String _sopmerking = "";
// values already set on this picklist take precedence over the copied ones
_lindeordernr = (int) (_ordernr);
_linrdeitypelevering = _typelevering;
_sordersoort = _ordersoort;
_sopmerking = _opmerking;
{
final anywheresoftware.b4a.BA.IterableList group53 = _otrobj._props;
final int groupLen53 = group53.getSize();
int index53 = 0;
for (; index53 < groupLen53;index53++){
_o = (melberix.hardeman.nl.cproperty)(group53.Get(index53));
_vwaarde = _o._waarde;
// switchObjectToInt gives the position of the lowercased name in this list, so paired names share
// a case. For example, transportid and id (0 and 1) both set _transportid, and volgnr and
// ordervolgnr (4 and 5) both set _ordervolgnr.
switch (BA.switchObjectToInt(_o._naam.toLowerCase(),"transportid","id","ordersoort","ordernr","volgnr","ordervolgnr","naam","besteller","bestelleroms","adres","plaats","transportdatumgewenst","voorraadmutatiedatum","ritdatum","ritnr","transportstatusoms","besteltploegid","besteltwerknemerid","verkoperwerknemerid","typelevering","opmerking")) {
case 0:
case 1:
_transportid = _modsupport._longnullindiennodig(getActivityBA(),_vwaarde);
 break;
case 2:
_ordersoort = _o._waarde;
 break;
case 3:
_ordernr = _modsupport._longnullindiennodig(getActivityBA(),_o._waarde);
 break;
case 4:
case 5:
_ordervolgnr = (int) (_modsupport._longnullindiennodig(getActivityBA(),_o._waarde));
 break;
// naam fills both the local name used to build _besteller and _klantnaam.
case 6:
_snaam = _o._waarde;
_klantnaam = _o._waarde;
 break;
case 7:
case 8:
_besteller = _o._waarde;
 break;
case 9:
_sadres = _o._waarde;
 break;
case 10:
_splaats = _o._waarde;
 break;
case 11:
case 12:
_datumgewenst = _modsupport._convertparametertodate(getActivityBA(),_o._waarde);
 break;
case 13:
_datumtransport = _modsupport._convertparametertodate(getActivityBA(),_o._waarde);
 break;
case 14:
_ritnr = (int) (_modsupport._longnullindiennodig(getActivityBA(),_o._waarde));
 break;
case 15:
_statusoms = _o._waarde;
 break;
case 16:
_besteltploegid = (int) (_modsupport._longnullindiennodig(getActivityBA(),_o._waarde));
 break;
case 17:
_besteltwerknemerid = (int) (_modsupport._longnullindiennodig(getActivityBA(),_o._waarde));
 break;
// verkoperwerknemerid writes the same field as besteltwerknemerid, so whichever of the two comes
// later in the props decides the value.
case 18:
_besteltwerknemerid = (int) (_modsupport._longnullindiennodig(getActivityBA(),_o._waarde));
 break;
case 19:
_typelevering = (int) (_modsupport._longnullindiennodig(getActivityBA(),_o._waarde));
 break;
case 20:
_opmerking = _o._waarde;
 break;
}
 }
}
// The held number and the held ordersoort are restored together, so a copied ordersoort is never
// paired with the held number. Example: held 1234, copied 99 gives 1234 with the held ordersoort.
if (_lindeordernr>0) { 
_ordernr = (long) (_lindeordernr);
_ordersoort = _sordersoort;
 }
// A held typelevering wins unless it is the undetermined constant, in which case the copied value
// stays.
if (_linrdeitypelevering!=_modhardeman._typeleveringonbepaaldc) { 
_typelevering = _linrdeitypelevering;
 }
if ((_sopmerking).equals("") == false) { 
_opmerking = _sopmerking;}
// Name and address are first joined with no separator; when a name was read, the check at the end
// rebuilds _besteller with spaces and the plaats. With no name, _besteller is just the address.
_besteller = _snaam+_sadres;
_lijn = new melberix.hardeman.nl.cobjecten();
_lijn = _otrobj._childobjecten;
// Lines are replaced only when the child collection is initialised, its list is not reported as
// nothing by _isniets and it holds at least one object; otherwise the existing _regels stay.
if (_lijn.IsInitialized() && __c.Not(_modsupport._isniets(getActivityBA(),_lijn._objecten.getObject()))) { 
if (_otrobj._childobjecten._objecten.getSize()>0) { 
_regels.Clear();
{
final anywheresoftware.b4a.BA.IterableList group93 = _otrobj._childobjecten._objecten;
final int groupLen93 = group93.getSize();
int index93 = 0;
for (; index93 < groupLen93;index93++){
_o1 = (melberix.hardeman.nl.cobject)(group93.Get(index93));
_oart = new melberix.hardeman.nl.cartikel();
_oart._initialize(ba);
_oart._copyfromobject(_o1);
// artikelhardemanid, code, artikelhardemanoms, aantal and status are read on every child without a
// presence check. artikelhardemanid, typeid and status go through Double.parseDouble, which throws
// NumberFormatException on non-numeric text.
_oart._id = (int) (Double.parseDouble(_o1._getprop("artikelhardemanid")._waarde));
_oart._code = _o1._getprop("code")._waarde;
_oart._omschrijving = _o1._getprop("artikelhardemanoms")._waarde;
_oart._typeid = (int) (Double.parseDouble(_o1._getpropwaarde("typeid")));
// take the order from the first line with a regular or trade order when none is known yet
if (_modsupport._isniets(getActivityBA(),(Object)(_ordernr)) || _modsupport._isniets(getActivityBA(),(Object)(_ordersoort))) { 
if (_o1._propexists("ordersoort")) { 
if (_o1._getprop("ordersoort")._waarde.equals(_modmain._ordersoortgewoonc) || _o1._getprop("ordersoort")._waarde.equals(_modmain._ordersoorthandelc)) { 
_ordernr = (long) (Double.parseDouble(_o1._getprop("ordernr")._waarde));
_ordersoort = _o1._getprop("ordersoort")._waarde;
 }
 }
 }
// _ordersoort as it stands after the header copy and any fill-in above decides, per line, what is
// kept. Handel orders keep verkoopregelid; others keep opmerking, nietinorder (into _bus) and
// voorraadmutatieid, each only when present.
if (_ordersoort.equals(_modmain._ordersoorthandelc)) { 
if (_o1._propexists("verkoopregelid")) { 
_oart._verkoopregelid = (long) (Double.parseDouble(_o1._getprop("verkoopregelid")._waarde));}
 }else {
if (_o1._propexists("opmerking")) { 
_oart._opmerking = _o1._getprop("opmerking")._waarde;}
if (_o1._propexists("nietinorder")) { 
_oart._bus = _modsupport._convertstringtoboolean(getActivityBA(),_o1._getprop("nietinorder")._waarde);}
if (_o1._propexists("voorraadmutatieid")) { 
_oart._voorraadmutatieid = (long) (Double.parseDouble(_o1._getprop("voorraadmutatieid")._waarde));}
 }
// The converted amount is cast to int, so any fraction is dropped: 2.7 becomes 2.
_oart._aantal = (int) (_modsupport._convertstringtodecimal(getActivityBA(),_o1._getprop("aantal")._waarde));
_oart._status = (int) (Double.parseDouble(_o1._getprop("status")._waarde));
_regels.Add((Object)(_oart));
 }
}
 }
 }
// With a name present, _besteller becomes name, address and plaats separated by single spaces,
// replacing the joined value set earlier.
if ((_snaam).equals("") == false) { 
_besteller = _snaam+" "+_sadres+" "+_splaats;}
return "";
}
/**
 * _clear runs first, then the source's lines are added as the same cartikel objects, so an edit to
 * a line shows in both picklists. Passing this picklist as its own source empties its lines.
 * _modepicklist and _bestellingid are not copied.
 */
public String  _copyfrompicklist(melberix.hardeman.nl.cpicklist _orderbron) throws Exception{
melberix.hardeman.nl.cartikel _oart = null;
_clear();
{
final anywheresoftware.b4a.BA.IterableList group102 = _orderbron._regels;
final int groupLen102 = group102.getSize();
int index102 = 0;
for (; index102 < groupLen102;index102++){
_oart = (melberix.hardeman.nl.cartikel)(group102.Get(index102));
_regels.Add((Object)(_oart));
 }
}
_ordersoort = _orderbron._ordersoort;
_ordernr = _orderbron._ordernr;
_ordervolgnr = _orderbron._ordervolgnr;
_opmerking = _orderbron._opmerking;
_besteller = _orderbron._besteller;
_besteltploegid = _orderbron._besteltploegid;
_besteltwerknemerid = _orderbron._besteltwerknemerid;
_besteltomschrijving = _orderbron._besteltomschrijving;
_datumgewenst = _orderbron._datumgewenst;
_datumtransport = _orderbron._datumtransport;
_datumklaargezet = _orderbron._datumklaargezet;
_transportid = _orderbron._transportid;
_ritnr = _orderbron._ritnr;
_typelevering = _orderbron._typelevering;
_status = _orderbron._status;
_statusoms = _orderbron._statusoms;
_errorstring = _orderbron._errorstring;
_klantcode = _orderbron._klantcode;
_klantnaam = _orderbron._klantnaam;
_verkoopid = _orderbron._verkoopid;
_soortbestelling = _orderbron._soortbestelling;
return "";
}
/**
 * Copies only order, customer, typelevering and sale id; lines, dates and _opmerking are
 * untouched, and _besteller takes the customer name.
 */
public String  _copyfromverkoop(melberix.hardeman.nl.cverkoop _outverkoop) throws Exception{
_ordersoort = _outverkoop._ordersoort;
_ordernr = _outverkoop._ordernr;
_klantcode = _outverkoop._klantcode;
_besteller = _outverkoop._klantnaam;
_klantnaam = _outverkoop._klantnaam;
_typelevering = _outverkoop._typelevering;
_verkoopid = _outverkoop._id;
return "";
}
/**
 * typelevering is taken only while still undetermined, but both ids are always overwritten. Every
 * line with the same positive _voorraadmutatieid is updated; a _vom._id of 0 or less always adds a
 * new line.
 */
public String  _copyfromvoorraadmutatie(melberix.hardeman.nl.cvoorraadmutatie _vom) throws Exception{
boolean _bupdated = false;
melberix.hardeman.nl.cartikel _oart = null;
if (_typelevering==_modhardeman._typeleveringonbepaaldc) { 
_typelevering = _vom._typelevering;}
_besteltploegid = _vom._besteltploegid;
_besteltwerknemerid = _vom._besteltwerknemerid;
_bupdated = __c.False;
// Example: _vom._id 5 with two lines holding 5 updates both and adds none; with no line holding 5,
// one new line is added below.
if (_vom._id>0) { 
{
final anywheresoftware.b4a.BA.IterableList group16 = _regels;
final int groupLen16 = group16.getSize();
int index16 = 0;
for (; index16 < groupLen16;index16++){
_oart = (melberix.hardeman.nl.cartikel)(group16.Get(index16));
if (_oart._voorraadmutatieid==_vom._id) { 
_oart._copyfromvoorraadmutatie(_vom);
_bupdated = __c.True;
 }
 }
}
 }
// no existing line for this stock mutation: add a new one
if (_bupdated==__c.False) { 
_oart = new melberix.hardeman.nl.cartikel();
_oart._initialize(ba);
_oart._copyfromvoorraadmutatie(_vom);
_regels.Add((Object)(_oart));
 }
return "";
}
/**
 * Order matters: innerInitialize creates the BA and a new List, Initialize makes the list usable,
 * and only then can _clear call Clear on it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_regels.Initialize();
_clear();
return "";
}
/**
 * Returns "" when _isniets reports the order number as nothing. Otherwise returns _formatordernr's
 * text for _ordersoort and _ordernr cast to int, with "-" and the sequence number appended when
 * that is not nothing; formatted text F with volgnr 2 gives "F-2".
 */
public String  _ordernrdisplay() throws Exception{
String _o = "";
if (_modsupport._isniets(getActivityBA(),(Object)(_ordernr))) { 
return "";}
_o = _modhardeman._formatordernr(getActivityBA(),_ordersoort,(int) (_ordernr));
if (_modsupport._isniets(getActivityBA(),(Object)(_ordervolgnr))==__c.False) { 
_o = _o+"-"+BA.NumberToString(_ordervolgnr);
 }
return _o;
}
/**
 * _lincounter tracks the position alongside the loop; only the first line with that
 * _voorraadmutatieid is removed, and the loop stops at once after RemoveAt. No match leaves the
 * list unchanged.
 */
public String  _removebyid(long _voorraadmutatieid) throws Exception{
melberix.hardeman.nl.cartikel _a1 = null;
int _lincounter = 0;
{
final anywheresoftware.b4a.BA.IterableList group31 = _regels;
final int groupLen31 = group31.getSize();
int index31 = 0;
for (; index31 < groupLen31;index31++){
_a1 = (melberix.hardeman.nl.cartikel)(group31.Get(index31));
if (_a1._voorraadmutatieid==_voorraadmutatieid) { 
_regels.RemoveAt(_lincounter);
break;
 }
_lincounter = (int) (_lincounter+1);
 }
}
return "";
}
/**
 * Compares each line with equals on the given object and removes only the first match, stopping
 * straight after RemoveAt; no match leaves the list unchanged.
 */
public String  _removeregel(melberix.hardeman.nl.cartikel _a) throws Exception{
melberix.hardeman.nl.cartikel _a1 = null;
int _lincounter = 0;
{
final anywheresoftware.b4a.BA.IterableList group25 = _regels;
final int groupLen25 = group25.getSize();
int index25 = 0;
for (; index25 < groupLen25;index25++){
_a1 = (melberix.hardeman.nl.cartikel)(group25.Get(index25));
if (_a1.equals((Object)(_a))) { 
_regels.RemoveAt(_lincounter);
break;
 }
_lincounter = (int) (_lincounter+1);
 }
}
return "";
}
/**
 * Runs the state machine at once up to its WaitFor, or to its end, then returns a wrapper the
 * caller can wait on. The True or False result arrives when the post's complete event resumes it.
 */
public Common.ResumableSubWrapper  _saveasinternebestellingtoserver() throws Exception{
ResumableSub_SaveAsInterneBestellingToServer rsub = new ResumableSub_SaveAsInterneBestellingToServer(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Same pattern for the transport save: it runs until the post is waiting, and the wrapper later
 * yields True or False.
 */
public Common.ResumableSubWrapper  _saveastransporttoserver() throws Exception{
ResumableSub_SaveAsTransportToServer rsub = new ResumableSub_SaveAsTransportToServer(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Same pattern for the sale save: it runs until the post is waiting, and the wrapper later yields
 * True or False.
 */
public Common.ResumableSubWrapper  _saveasverkooptoserver() throws Exception{
ResumableSub_SaveAsVerkoopToServer rsub = new ResumableSub_SaveAsVerkoopToServer(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Empty; the save subs read the complete event's boolean from their own resume arguments, not
 * through this method.
 */
public void  _complete(boolean _bready) throws Exception{
}
}
