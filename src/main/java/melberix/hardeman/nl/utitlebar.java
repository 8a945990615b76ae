/*
 * Builds a custom title bar view: a black panel holding a centred white title label, a red
 * shopping-cart image and a bold count label laid over that image. The host first calls
 * _initialize to bind the runtime and store the callback and event name. The designer then calls
 * _designercreateview with the base panel, which sizes the three child views from the panel height
 * and the screen width. After that, _settitle changes the text and _zetaantalinwinkelwagen updates
 * the count and shows or hides the cart through _setwinkelwagenactief. Tapping the count label
 * opens the pick list activity in its cart mode.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class utitlebar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static and so shared by all instances; the first innerInitialize fills it through
     * loadHtSubs, and later instances reuse the same sub table.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call creates the BA, but every call still re-runs the class globals
        // below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melberix.hardeman.nl.utitlebar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals method is invoked by reflection, otherwise it is raised as an
        // event. Either way all fields are reset, so calling _initialize again replaces the
        // wrapper objects with fresh ones.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", melberix.hardeman.nl.utitlebar.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public anywheresoftware.b4a.objects.LabelWrapper _mtitlebar = null;
public int _defaultcolorconstant = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _mpicture = null;
/**
 * Visibility flag for the cart image and count, read by _designercreateview so the stored state
 * applies when the views are built.
 */
public boolean _mbwinkelwagenactief = false;
public anywheresoftware.b4a.objects.LabelWrapper _mwinkelwagenaantal = null;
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
 * Exposes the base panel as a generic view wrapper; it relies on _mbase having been assigned by
 * _designercreateview.
 */
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _asview() throws Exception{
 return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_mbase.getObject()));
}
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_mtitlebar = new anywheresoftware.b4a.objects.LabelWrapper();
_defaultcolorconstant = (int) (0xfff0f8ff);
_mpicture = new anywheresoftware.b4a.objects.ImageViewWrapper();
_mbwinkelwagenactief = __c.False;
_mwinkelwagenaantal = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * The base panel's height must already be known, because the height of every child view is derived
 * from it.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
_mbase = _base;
_mbase.setColor(__c.Colors.Black);
_mtitlebar.Initialize(ba,"titel");
_mtitlebar.setText(BA.ObjectToCharSequence(""));
_mtitlebar.setTextSize((float) (18));
_mtitlebar.setColor(__c.Colors.Black);
_mtitlebar.setTextColor(__c.Colors.White);
_mtitlebar.setGravity(__c.Gravity.CENTER);
// Title starts 2dip from the left and top and spans 80% of the screen width; its height is panel
// height minus 2dip, e.g. a 50dip panel gives a 48dip label.
_mbase.AddView((android.view.View)(_mtitlebar.getObject()),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (2)),__c.PerXToCurrent((float) (80),ba),(int) (_mbase.getHeight()-__c.DipToCurrent((int) (2))));
_mpicture.Initialize(ba,"pic");
// Cart image is a square whose side is panel height minus 2dip (48dip for a 50dip panel), placed
// at 85% of the screen width and 1dip from the top.
_mbase.AddView((android.view.View)(_mpicture.getObject()),__c.PerXToCurrent((float) (85),ba),__c.DipToCurrent((int) (1)),(int) (_mbase.getHeight()-__c.DipToCurrent((int) (2))),(int) (_mbase.getHeight()-__c.DipToCurrent((int) (2))));
_mpicture.setColor(__c.Colors.Red);
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp = __c.LoadBitmap(__c.File.getDirAssets(),"winkelwagenrood.png");
// Scaling is handed to _modimage along with the image view and the asset bitmap.
_modimage._fitscalebitmap(ba,_mpicture,_bmp);
// The image and the count both follow the stored flag, so they stay hidden until a positive count
// or _setwinkelwagenactief turns them on.
_mpicture.setVisible(_mbwinkelwagenactief);
_mwinkelwagenaantal.Initialize(ba,"winkelwagenaantal");
_mwinkelwagenaantal.setColor(__c.Colors.Transparent);
_mwinkelwagenaantal.setTextColor(__c.Colors.White);
_mwinkelwagenaantal.setTextSize((float) (17));
_mwinkelwagenaantal.setTypeface(__c.Typeface.DEFAULT_BOLD);
_mwinkelwagenaantal.setText(BA.ObjectToCharSequence(""));
// The count label sits at 88% of the screen width, 3% right of the image's left edge and 4dip
// down, so its text overlays the cart icon.
_mbase.AddView((android.view.View)(_mwinkelwagenaantal.getObject()),__c.PerXToCurrent((float) (88),ba),__c.DipToCurrent((int) (4)),(int) (_mbase.getHeight()-__c.DipToCurrent((int) (2))),(int) (_mbase.getHeight()-__c.DipToCurrent((int) (2))));
_mwinkelwagenaantal.setVisible(_mbwinkelwagenactief);
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
return _mbase;
}
public String  _gettitle() throws Exception{
return "X";
}
public boolean  _getwinkelwagenactief() throws Exception{
return _mbwinkelwagenactief;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
/**
 * Needs the title label that _designercreateview initialises.
 */
public String  _settitle(String _title) throws Exception{
_mtitlebar.setText(BA.ObjectToCharSequence(_title));
return "";
}
/**
 * Keeps the flag and the visibility of both cart views in step; the count text itself is not
 * touched.
 */
public String  _setwinkelwagenactief(boolean _actief) throws Exception{
_mbwinkelwagenactief = _actief;
_mpicture.setVisible(_actief);
_mwinkelwagenaantal.setVisible(_actief);
return "";
}
public String  _winkelwagenaantal_click() throws Exception{
// The cart mode is stored on the pick list module before StartActivity, so it is already set when
// the activity starts.
_frmpicklist._mode = _modmain._schermmodepicklistwinkelwagenc;
__c.StartActivity(ba,(Object)(_frmpicklist.getObject()));
return "";
}
/**
 * A count of zero or below hides the cart and leaves the previous number in the label; e.g. 3 sets
 * the text "3" and shows both views.
 */
public String  _zetaantalinwinkelwagen(int _winkelwagenaantal) throws Exception{
// The cart icon and count are only shown while the cart holds items
if (_winkelwagenaantal>0) { 
_mwinkelwagenaantal.setText(BA.ObjectToCharSequence(_winkelwagenaantal));
_setwinkelwagenactief(__c.True);
 }else {
_setwinkelwagenactief(__c.False);
 }
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender for the runtime, then returns SubNotFound whatever sub name is passed.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
