/*
 * Builds a row or column of buttons inside a designer panel and sends their clicks back to the
 * owner. _initialize stores the callback and event name. _designercreateview takes the panel and
 * adds the hidden status label, and only after that can _addbutton add buttons. Each button goes
 * into _mbuttons and triggers _layout. _layout, _knophoogte and _statushoogte work out every
 * position again from the current fields on each change, so what _initialiseer, _setlastleft and
 * _postinitialiseer set takes effect at the next layout. Clicks from every button arrive at
 * _btn_click through the shared event name btn.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The button bar custom view of the layouts. Each button has an id and a caption; a tap remembers the
 * id (_selecteditem / _selectedid) and raises "<event name>_Click" without arguments in the module
 * that loaded the layout. Initialiseer(True) lays the buttons out side by side (_buttonbreedte
 * wide), Initialiseer(False) one under the other over the whole width (the main menu). A status line
 * at the top (_progressbartop) or bottom of the bar shows a status, a message or an error.
 * Icons are the PNG files "<name>.png" in the assets.
 */
public class ubuttons extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the sub table is loaded by the first instance and reused by the
     * rest.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melberix.hardeman.nl.ubuttons");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", melberix.hardeman.nl.ubuttons.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public anywheresoftware.b4a.objects.LabelWrapper _mlblstatus = null;
/**
 * Holds the Android Button views themselves, in the order they were added; every loop wraps each
 * one back into a ButtonWrapper.
 */
public anywheresoftware.b4a.objects.collections.List _mbuttons = null;
public boolean _mbhorizontaal = false;
public boolean _mbgecentreerd = false;
/**
 * Left edge of the first button side by side when the row is not centred; _initialiseer resets it
 * to 2 dip.
 */
public int _mstartleft = 0;
public String _mselecteditem = "";
/**
 * Width of the next buttons added side by side; 0 gives 30%x.
 */
public int _buttonbreedte = 0;
/**
 * Height of the buttons; 0 fills the bar side by side, or shares the height one under the other.
 */
public int _buttonhoogte = 0;
/**
 * Text size of the next buttons added; 0 gives 16.
 */
public float _fontgrootte = 0f;
public boolean _progressbartop = false;
public int _kleurbuttonc = 0;
public int _kleurbuttonpressedc = 0;
public int _kleurbuttondisabledc = 0;
public int _kleurtekstdisabledc = 0;
/**
 * Runs on every initialization, so sizes, colours and _progressbartop set before Initialize are
 * lost.
 */
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_mlblstatus = new anywheresoftware.b4a.objects.LabelWrapper();
_mbuttons = new anywheresoftware.b4a.objects.collections.List();
_mbhorizontaal = __c.True;
_mbgecentreerd = __c.False;
_mstartleft = __c.DipToCurrent((int) (2));
_mselecteditem = "";
_buttonbreedte = (int) (0);
_buttonhoogte = (int) (0);
_fontgrootte = (float) (0);
_progressbartop = __c.True;
// Dark blue buttons with white text; darker while pressed, grey when disabled.
_kleurbuttonc = (int) (0xff1565c0);
_kleurbuttonpressedc = (int) (0xff0d47a1);
_kleurbuttondisabledc = (int) (0xffbdbdbd);
_kleurtekstdisabledc = (int) (0xff616161);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = _base;
// The list and the status label are created here, so _addbutton, _layout and the status subs need
// this to have run first.
_mbuttons.Initialize();
_mlblstatus.Initialize(ba,"");
_mlblstatus.setTextSize((float) (14));
_mlblstatus.setGravity(__c.Gravity.CENTER);
_mlblstatus.setSingleLine(__c.True);
_mlblstatus.setEllipsize("END");
_mlblstatus.setVisible(__c.False);
// Full width and status height at the top; _layout later moves it to the bottom when
// _progressbartop is False.
_mbase.AddView((android.view.View)(_mlblstatus.getObject()),(int) (0),(int) (0),_mbase.getWidth(),_statushoogte());
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _asview() throws Exception{
return _mbase;
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
return _mbase;
}
/**
 * Starts a new set of buttons: side by side (True) or one under the other (False), from the left
 * margin, not centred.
 */
public String  _initialiseer(boolean _bhorizontaal) throws Exception{
_mbhorizontaal = _bhorizontaal;
_mbgecentreerd = __c.False;
_mstartleft = __c.DipToCurrent((int) (2));
return "";
}
/**
 * Where the first button starts, side by side.
 */
public String  _setlastleft(int _left) throws Exception{
_mstartleft = _left;
_layout();
return "";
}
public String  _addbutton(String _id,String _caption) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
// All buttons share the event name btn, so every click reaches _btn_click, which tells them apart
// by the id in the tag.
_b.Initialize(ba,"btn");
_b.setText(BA.ObjectToCharSequence(_caption));
_b.setTag((Object)(_id));
_b.setTextSize((float) (((_fontgrootte>0) ? (_fontgrootte) : (16))));
_b.getObject().setAllCaps(__c.False);
_b.setPadding(new int[]{__c.DipToCurrent((int) (4)),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (4)),__c.DipToCurrent((int) (2))});
_stijl(_b);
// _layout sets the height again. Side by side the width stays as given here; one under the other,
// _layout replaces it with the bar's width less the margins.
_mbase.AddView((android.view.View)(_b.getObject()),(int) (0),(int) (0),(int) (((_buttonbreedte>0) ? (_buttonbreedte) : (__c.PerXToCurrent((float) (30),ba)))),_knophoogte());
_mbuttons.Add((Object)(_b.getObject()));
_layout();
return "";
}
/**
 * Called after the last button: side by side, the row is centred in the bar.
 */
public String  _postinitialiseer() throws Exception{
// Centring applies only side by side; for a column this clears it.
_mbgecentreerd = _mbhorizontaal;
_layout();
return "";
}
/**
 * Gives the button the icon "<name>.png"; an empty name gives the icon named after the button's
 * id. Without such a file the button shows only its caption. An unknown id is ignored.
 */
public String  _geeficoon(String _id,String _icoon) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
_b = _getbutton(_id);
if (_b.IsInitialized()==__c.False) { 
return "";};
if ((_icoon).equals("")) { 
// Example: a button with id Save and an empty name looks for save.png.
_icoon = _id.toLowerCase();};
// The current caption and text colour are passed back, so only the icon changes.
_buttondraw(_mbase,_b,_b.getText(),_b.getTextColor(),_icoon);
return "";
}
/**
 * Draws caption, text colour and icon on a button, of this bar or any other (the parent is the
 * panel it lies on).
 */
public String  _buttondraw(anywheresoftware.b4a.objects.PanelWrapper _parent,anywheresoftware.b4a.objects.ButtonWrapper _btn,String _text,int _textcolor,String _icoon) throws Exception{
android.graphics.drawable.BitmapDrawable _icon = null;
int _size = 0;
_btn.setText(BA.ObjectToCharSequence(_text));
// A bar button keeps its colours for the pressed and disabled states.
if (_textcolor!=_btn.getTextColor()) { 
_btn.setTextColor(_textcolor);};
// Without a name or a matching asset, any earlier icon is removed.
if ((_icoon).equals("") || __c.File.Exists(__c.File.getDirAssets(),_icoon+".png")==__c.False) { 
_btn.getObject().setCompoundDrawables((android.graphics.drawable.Drawable)(__c.Null),(android.graphics.drawable.Drawable)(__c.Null),(android.graphics.drawable.Drawable)(__c.Null),(android.graphics.drawable.Drawable)(__c.Null));
return "";
 };
// Half the button height, kept between 12 and 24 dip: a 40 dip button gets a 20 dip icon, a 60 dip
// one 24 dip and a 16 dip one 12 dip.
_size = (int) (__c.Min(__c.DipToCurrent((int) (24)),__c.Max(__c.DipToCurrent((int) (12)),_btn.getHeight()/(double)2)));
_icon = new android.graphics.drawable.BitmapDrawable(_btn.getObject().getResources(),__c.LoadBitmap(__c.File.getDirAssets(),_icoon+".png").getObject());
// setCompoundDrawables draws with the bounds set here, so the icon is a square of that size.
_icon.setBounds((int) (0),(int) (0),_size,_size);
_btn.getObject().setCompoundDrawables(_icon,(android.graphics.drawable.Drawable)(__c.Null),(android.graphics.drawable.Drawable)(__c.Null),(android.graphics.drawable.Drawable)(__c.Null));
_btn.getObject().setCompoundDrawablePadding(__c.DipToCurrent((int) (4)));
return "";
}
/**
 * The button with this id; not initialized when the bar has none.
 */
public anywheresoftware.b4a.objects.ButtonWrapper  _getbutton(String _id) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
{
final anywheresoftware.b4a.BA.IterableList group1 = _mbuttons;
final int groupLen1 = group1.getSize();
for (int index1 = 0; index1 < groupLen1;index1++){
_b = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(group1.Get(index1)));
// Linear search by tag; with duplicate ids the first one added is returned.
if ((BA.ObjectToString(_b.getTag())).equals(_id)) { 
return _b;};
 }
};
return new anywheresoftware.b4a.objects.ButtonWrapper();
}
/**
 * The id of the button tapped last.
 */
public String  _selecteditem() throws Exception{
return _mselecteditem;
}
public String  _selectedid() throws Exception{
return _mselecteditem;
}
/**
 * Acts on every button at once; the state colours from _stijl show the change.
 */
public String  _setenabled(boolean _enabled) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
{
final anywheresoftware.b4a.BA.IterableList group1 = _mbuttons;
final int groupLen1 = group1.getSize();
for (int index1 = 0; index1 < groupLen1;index1++){
_b = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(group1.Get(index1)));
_b.setEnabled(_enabled);
 }
};
return "";
}
/**
 * Removes all buttons.
 */
public String  _clear() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
{
final anywheresoftware.b4a.BA.IterableList group1 = _mbuttons;
final int groupLen1 = group1.getSize();
for (int index1 = 0; index1 < groupLen1;index1++){
_b = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(group1.Get(index1)));
_b.RemoveView();
 }
};
// Only the buttons go. The status label, orientation, start left and sizes stay as they were, and
// no layout is run.
_mbuttons.Clear();
_mbgecentreerd = __c.False;
return "";
}
/**
 * A status: black on light grey. An empty text hides the status line.
 */
public String  _showstatus(String _tekst) throws Exception{
_toonstatus(_tekst,__c.Colors.Black,moduisupport._kleurdisabledc);
return "";
}
/**
 * A message to notice: black on light yellow.
 */
public String  _showmelding(String _tekst) throws Exception{
_toonstatus(_tekst,__c.Colors.Black,(int) (0xfffff59d));
return "";
}
/**
 * An error: white on red.
 */
public String  _showerror(String _tekst) throws Exception{
_toonstatus(_tekst,__c.Colors.White,(int) (0xffc62828));
return "";
}
public String  _toonstatus(String _tekst,int _textcolor,int _color) throws Exception{
_mlblstatus.setText(BA.ObjectToCharSequence(_tekst));
_mlblstatus.setTextColor(_textcolor);
_mlblstatus.setColor(_color);
// An empty text hides the label rather than removing it, so a later status reuses the same label.
_mlblstatus.setVisible((_tekst).equals("") == false);
_layout();
// The buttons were added after the label and lie above it, so without this a status at the top
// could be covered.
_mlblstatus.BringToFront();
return "";
}
public int  _statushoogte() throws Exception{
return __c.DipToCurrent((int) (20));
}
/**
 * A fixed _buttonhoogte wins. Side by side at density 1, a 60 px bar gives max(30, 60 − 20 − 4) =
 * 36 px. One under the other, a 500 px bar with 3 buttons gives (500 − 20 − 2) / 3 − 2 ≈ 157 px,
 * capped at 9% of the screen height. Max(1, …) keeps an empty bar from dividing by zero.
 */
public int  _knophoogte() throws Exception{
int _marge = 0;
_marge = __c.DipToCurrent((int) (2));
if (_buttonhoogte>0) { 
return _buttonhoogte;};
if (_mbhorizontaal) { 
return (int) (__c.Max(__c.DipToCurrent((int) (30)),_mbase.getHeight()-_statushoogte()-2*_marge));};
// one under the other: the buttons share the height, at most 9%y each
return (int) (__c.Min(__c.PerYToCurrent((float) (9),ba),(_mbase.getHeight()-_statushoogte()-_marge)/(double)__c.Max(1,_mbuttons.getSize())-_marge));
}
/**
 * Puts the buttons and the status line in their places.
 */
public String  _layout() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
int _marge = 0;
int _top = 0;
int _left = 0;
int _totaal = 0;
_marge = __c.DipToCurrent((int) (2));
// The space at the top for the status line is kept whenever _progressbartop is set, even while the
// line is hidden.
_top = (int) (((_progressbartop) ? (_statushoogte()+_marge) : (_marge)));
_totaal = 0;
{
final anywheresoftware.b4a.BA.IterableList group6 = _mbuttons;
final int groupLen6 = group6.getSize();
for (int index6 = 0; index6 < groupLen6;index6++){
_b = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(group6.Get(index6)));
// Each button counts its width plus one margin; the total is used only for centring.
_totaal = (int) (_totaal+_b.getWidth()+_marge);
 }
};
_left = _mstartleft;
if (_mbgecentreerd) { 
// Adding back one margin drops the trailing one, so the gaps on both sides match. Example: a 720
// px bar with two 216 px buttons and a 2 px margin gives totaal 436 and left (720 − 436 + 2) / 2 =
// 143, which leaves 143 px on the right too. A row wider than the bar starts at the margin.
_left = (int) (__c.Max(_marge,(_mbase.getWidth()-_totaal+_marge)/(double)2));};
{
final anywheresoftware.b4a.BA.IterableList group12 = _mbuttons;
final int groupLen12 = group12.getSize();
for (int index12 = 0; index12 < groupLen12;index12++){
_b = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(group12.Get(index12)));
if (_mbhorizontaal) { 
_b.SetLayout(_left,_top,_b.getWidth(),_knophoogte());
_left = (int) (_left+_b.getWidth()+_marge);
 }else {
// One under the other, each button spans the bar less both margins, and the next one starts below
// it plus one margin.
_b.SetLayout(_marge,_top,(int) (_mbase.getWidth()-2*_marge),_knophoogte());
_top = (int) (_top+_knophoogte()+_marge);
 };
 }
};
// The status line spans the full width at the very top or the very bottom, without margins.
_mlblstatus.SetLayout((int) (0),(int) (((_progressbartop) ? (0) : (_mbase.getHeight()-_statushoogte()))),_mbase.getWidth(),_statushoogte());
return "";
}
/**
 * The bar's colours, for each state of the button.
 */
public String  _stijl(anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
android.graphics.drawable.StateListDrawable _sld = null;
_sld = new android.graphics.drawable.StateListDrawable();
// StateListDrawable uses the first state that matches, so disabled is tested before pressed, and
// the empty state, the normal colour, must come last.
_sld.addState(new int[]{-android.R.attr.state_enabled},new android.graphics.drawable.ColorDrawable(_kleurbuttondisabledc));
_sld.addState(new int[]{android.R.attr.state_pressed},new android.graphics.drawable.ColorDrawable(_kleurbuttonpressedc));
_sld.addState(new int[]{},new android.graphics.drawable.ColorDrawable(_kleurbuttonc));
_b.setBackground(_sld);
// Text is white in every enabled state, pressed included.
_b.getObject().setTextColor(new android.content.res.ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled},new int[]{}},new int[]{_kleurtekstdisabledc,__c.Colors.White}));
return "";
}
public String  _btn_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
BA _target = null;
_b = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(__c.Sender(ba)));
// The id is stored before the event, so the handler can read it through _selecteditem or
// _selectedid.
_mselecteditem = BA.ObjectToString(_b.getTag());
// The layout's module: a class through its own BA, an activity through its process BA.
if (_mcallback instanceof B4AClass) { 
_target = ((B4AClass)(_mcallback)).getBA();
 }else {
// Reads the static processBA field by reflection, so the callback's class needs such a field.
_target = (BA)(_mcallback.getClass().getField("processBA").get(null));
 };
// The bar itself is passed as the sender.
_target.raiseEvent(this,_meventname+"_click");
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only records the sender and always answers SubNotFound, whatever sub is asked for.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
