/*
 * Measures a label's text with Android's own text classes and resizes the label to it: by height
 * for wrapped text, or by font size for one line. Both subs work from the width inside the
 * padding, do nothing when that width is zero or less, and keep no state.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.BA;

/**
 * Code module that fits a label to its text: taller for wrapped text, or a smaller font for one line.
 */
public class sizetofit {
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Grows the label's height until its whole text fits, wrapped at the given width (0 or less: the
 * label's own width). A label that is already high enough keeps its height.
 */
public static String  _sizetofitwidth(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,float _width) throws Exception{
android.widget.TextView _tv = null;
int _iwidth = 0;
int _iheight = 0;
android.text.StaticLayout _layout = null;
_tv = _lbl.getObject();
// Example: width 0 on a 200 px label with 8 px padding on each side wraps the text at 184 px.
_iwidth = (int) (((_width>0) ? (_width) : (_lbl.getWidth()))-_tv.getPaddingLeft()-_tv.getPaddingRight());
if (_iwidth<=0) { 
if (true) return "";};
_layout = new android.text.StaticLayout(_tv.getText(),_tv.getPaint(),_iwidth,android.text.Layout.Alignment.ALIGN_NORMAL,_tv.getLineSpacingMultiplier(),_tv.getLineSpacingExtra(),false);
_iheight = (int) (_layout.getHeight()+_tv.getPaddingTop()+_tv.getPaddingBottom());
if (_iheight>_lbl.getHeight()) { 
_lbl.setHeight(_iheight);};
return "";
}
/**
 * Lowers the text size in steps of half a point until the text fits the label's width on one
 * line, down to 6.
 */
public static String  _sizefonttofit(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,String _text) throws Exception{
android.widget.TextView _tv = null;
android.text.TextPaint _paint = null;
float _size = 0f;
int _iwidth = 0;
_tv = _lbl.getObject();
_paint = new android.text.TextPaint(_tv.getPaint());
_iwidth = (int) (_lbl.getWidth()-_tv.getPaddingLeft()-_tv.getPaddingRight());
if (_iwidth<=0) { 
if (true) return "";};
_size = _lbl.getTextSize();
// Each step measures at the size converted from sp to pixels. From 16 it tries 16, 15.5, 15 and so
// on. The loop ends at 6 without measuring, so 6 is set even when the text is still too wide.
while (_size>6) {
_paint.setTextSize(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP,_size,_tv.getResources().getDisplayMetrics()));
if (_paint.measureText(_text)<=_iwidth) { 
break;};
_size = (float) (_size-0.5);
}
;
_lbl.setTextSize(_size);
return "";
}
}
