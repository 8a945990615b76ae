/*
 * Wraps the platform camera wrapper for a panel and forwards its events to a module the caller
 * picks. _initialize must come first: it runs _class_globals, which makes a fresh CameraW, then
 * stores the target and event name and opens the camera with event prefix "camera". That prefix
 * routes the wrapper's Ready and Preview events to _camera_ready and _camera_preview here, which
 * look up the target's BA through _doelba and raise the renamed events there. The focus and flash
 * setters only stage values, and _release frees the camera.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The camera in a panel, with its parameters (focus and flash mode) and preview frames. It raises
 * "<event name>_Ready(Success)" and, while previewing, "<event name>_Preview(Data() As Byte)" (NV21
 * frames of _getpreviewsize) in the target module.
 */
public class cameraexclass extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance: the first instance loads it by reflection and
     * later ones reuse it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melberix.hardeman.nl.cameraexclass");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs _class_globals on every call, so a second _initialize replaces _cam and clears the
        // target and event name.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", cameraexclass.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Both sizes stay 0 until _getpreviewsize fills them from the camera.
 */
public static class _camerasize{
public boolean IsInitialized;
public int Width;
public int Height;
public void Initialize() {
IsInitialized = true;
Width = 0;
Height = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.CameraW _cam = null;
public Object _target = null;
public String _event = "";
public String  _class_globals() throws Exception{
_cam = new anywheresoftware.b4a.objects.CameraW();
_target = new Object();
_event = "";
return "";
}
/**
 * Opens the back camera (or the front one) in the panel; Ready follows in the target module.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _panel,boolean _frontcamera,Object _targetmodule,String _eventname) throws Exception{
innerInitialize(_ba);
_target = _targetmodule;
_event = _eventname;
// The ternary maps the flag to camera id 1 for the front camera and 0 for the back one. The
// "camera" prefix ties the wrapper's events to the two subs below.
_cam.Initialize2(ba,(android.view.ViewGroup)(_panel.getObject()),"camera",(int) (((_frontcamera) ? (1) : (0))));
return "";
}
public String  _camera_ready(boolean _success) throws Exception{
// With event name "Cam" the event raised is "Cam_ready", and the target's BA looks it up.
_doelba().raiseEvent(this,_event+"_ready",(Object)(_success));
return "";
}
public String  _camera_preview(byte[] _data) throws Exception{
_doelba().raiseEvent(this,_event+"_preview",(Object)(_data));
return "";
}
/**
 * The BA of the target module: a class's own, or the process BA of an activity (its class or an
 * instance of it).
 */
public BA  _doelba() throws Exception{
if (_target instanceof B4AClass) { 
return ((B4AClass)(_target)).getBA();};
if (_target instanceof Class) { 
// A class object is read through its static processBA field. A target without that field makes
// getField throw NoSuchFieldException, which reaches the caller.
return (BA)(((Class<?>)(_target)).getField("processBA").get(null));};
return (BA)(_target.getClass().getField("processBA").get(null));
}
public String  _startpreview() throws Exception{
_cam.StartPreview();
return "";
}
public String  _release() throws Exception{
_cam.Release();
return "";
}
public melberix.hardeman.nl.cameraexclass._camerasize  _getpreviewsize() throws Exception{
melberix.hardeman.nl.cameraexclass._camerasize _cs = null;
int[] _size = null;
_cs = new melberix.hardeman.nl.cameraexclass._camerasize();
_cs.Initialize();
_size = _cam.GetPreviewSize();
// GetPreviewSize gives a two-element array, width first, then height.
_cs.Width = _size[(int) (0)];
_cs.Height = _size[(int) (1)];
return _cs;
}
public String  _setcontinuousautofocus() throws Exception{
// The mode string goes to the camera as is and takes effect only on commit.
_cam.SetFocusMode("continuous-picture");
return "";
}
public String  _getflashmode() throws Exception{
return _cam.GetFlashMode();
}
public String  _setflashmode(String _mode) throws Exception{
_cam.SetFlashMode(_mode);
return "";
}
/**
 * Applies the focus and flash modes set since the last commit.
 */
public String  _commitparameters() throws Exception{
_cam.CommitParameters();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
