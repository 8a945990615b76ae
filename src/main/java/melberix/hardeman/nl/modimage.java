/*
 * Converts and resizes bitmaps. _base64stringtoimage turns service text into a bitmap, and
 * _fitscalebitmap scales a bitmap into an ImageView. _verkleind shrinks a bitmap to a maximum
 * side, and the two copy subs pass its result to _savebitmap, which writes a JPEG in
 * File.DirInternal. An uninitialized bitmap is passed on through every sub rather than raising an
 * error, so a failed decode ends as an empty ImageView or as no file written.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.BA;

/**
 * Code module for pictures: Base64 text from the service to a bitmap, showing a bitmap scaled into
 * an ImageView, saving as JPEG and keeping reduced copies of photos in File.DirInternal.
 */
public class modimage {
/**
 * The longest side, in pixels, of the reduced copy of a photo.
 */
public static int _imagesizelargec = 0;
public static String  _process_globals() throws Exception{
// E.g. a 4000x3000 photo becomes 1280x960, because 1280/4000 = 0.32.
_imagesizelargec = (int) (1280);
return "";
}
/**
 * The bitmap of a Base64 encoded image; uninitialized when the text is empty or no image.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _base64stringtoimage(anywheresoftware.b4a.BA _ba,String _sbase64) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
byte[] _data = null;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
if (_sbase64==null || (_sbase64.trim()).equals("")) { 
if (true) return _bmp;};
try {
// Base64 that cannot be decoded throws an IllegalArgumentException, which ends in the catch; bytes
// that are no image give null from decodeByteArray, which leaves the wrapper uninitialized.
_data = android.util.Base64.decode(_sbase64.trim(),android.util.Base64.DEFAULT);
_bmp.setObject(android.graphics.BitmapFactory.decodeByteArray(_data,(int) (0),_data.length));
} 
       catch (Exception e) {
			_ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("0modimage","Base64StringToImage: "+anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
// Makes sure that after any failure the returned wrapper is uninitialized.
_bmp.setObject(null);
};
if (true) return _bmp;
return null;
}
/**
 * Shows the bitmap as large as fits in the ImageView, keeping its proportions and centred. An
 * uninitialized bitmap empties the ImageView.
 */
public static String  _fitscalebitmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ImageViewWrapper _iv,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
double _scale = 0;
if (_bmp==null || _bmp.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (true) return "";
 };
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// A view with a zero size gives no ratio to compute, so the bitmap is set unscaled.
if (_iv.getWidth()<=0 || _iv.getHeight()<=0) { 
_iv.setBitmap(_bmp.getObject());
if (true) return "";
 };
// The smaller ratio makes both sides fit, e.g. a 300x600 view and a 1200x800 bitmap give min(0.25,
// 0.75) = 0.25, so 300x200; a small bitmap is enlarged the same way.
_scale = anywheresoftware.b4a.keywords.Common.Min(_iv.getWidth()/(double)(_bmp.getWidth()),_iv.getHeight()/(double)(_bmp.getHeight()));
// Max(1, ...) keeps each side at least one pixel for extreme shapes, and the filter flag smooths
// the scaled result.
_iv.setBitmap(android.graphics.Bitmap.createScaledBitmap(_bmp.getObject(),(int) (anywheresoftware.b4a.keywords.Common.Max(1,_bmp.getWidth()*_scale)),(int) (anywheresoftware.b4a.keywords.Common.Max(1,_bmp.getHeight()*_scale)),anywheresoftware.b4a.keywords.Common.True));
return "";
}
/**
 * Saves the bitmap as a JPEG file; an uninitialized bitmap writes nothing.
 */
public static String  _savebitmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,String _folder,String _bestand) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
if (_bmp==null || _bmp.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
// Append is false, so an existing file of that name is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_folder,_bestand,anywheresoftware.b4a.keywords.Common.False);
// JPEG quality is 90 on a scale of 0 to 100.
_bmp.WriteToStream(_out.getObject(),(int) (90),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
return "";
}
/**
 * Saves a copy of the bitmap in File.DirInternal, reduced so that its longest side is at most
 * _imagesizelargec.
 */
public static String  _kopieerbitmapverkleindnaardirinternal(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,String _bestand) throws Exception{
_savebitmap(_ba,_verkleind(_ba,_bmp,_imagesizelargec),anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_bestand);
return "";
}
/**
 * Reads the image file (folder "" when the name is a full path) and saves it in File.DirInternal
 * as the new name, reduced so that its longest side is at most _imaxsize.
 */
public static String  _kopieerverkleindnaardirinternal(anywheresoftware.b4a.BA _ba,String _folder,String _bestand,String _nieuwbestand,int _imaxsize) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
// LoadBitmapSample subsamples to save memory, but its result can still be larger than the
// requested size, so _verkleind trims it.
_bmp = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(_folder,_bestand,_imaxsize,_imaxsize);
_savebitmap(_ba,_verkleind(_ba,_bmp,_imaxsize),anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_nieuwbestand);
return "";
}
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _verkleind(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _imaxsize) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _result = null;
double _scale = 0;
if (_bmp==null || _bmp.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return _bmp;};
// The scale comes from the longest side, e.g. a maximum of 1280 and a 2000x1000 bitmap give 0.64,
// so 1280x640.
_scale = _imaxsize/(double)(anywheresoftware.b4a.keywords.Common.Max(_bmp.getWidth(),_bmp.getHeight()));
// A bitmap already within the limit is returned as the same object and is never enlarged.
if (_scale>=1) { 
if (true) return _bmp;};
_result = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_result.setObject(android.graphics.Bitmap.createScaledBitmap(_bmp.getObject(),(int) (anywheresoftware.b4a.keywords.Common.Max(1,_bmp.getWidth()*_scale)),(int) (anywheresoftware.b4a.keywords.Common.Max(1,_bmp.getHeight()*_scale)),anywheresoftware.b4a.keywords.Common.True));
if (true) return _result;
return null;
}
}
