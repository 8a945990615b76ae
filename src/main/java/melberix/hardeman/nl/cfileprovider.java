/*
 * _initialize builds the full path of the shared folder into _sharedfolder and makes sure the
 * folder exists on disk. The path stays "" until _initialize runs, so _initialize must come before
 * any use of _sharedfolder.
 */
package melberix.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The folder the app shares with other apps (the camera writing a photo, a viewer reading a PDF)
 * through the FileProvider of the manifest: File.DirInternal/shared. modsupport._createfileprovideruri
 * gives the content uri of a file in it.
 */
public class cfileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melberix.hardeman.nl.cfileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", cfileprovider.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Absolute path of the shared folder once _initialize has run.
 */
public String _sharedfolder = "";
public String  _class_globals() throws Exception{
_sharedfolder = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// The FileProvider's paths (res/xml/provider_paths.xml) name this subfolder of the files dir.
_sharedfolder = __c.File.Combine(__c.File.getDirInternal(),"shared");
// Made on each _initialize, so a file can be written there before the first share.
__c.File.MakeDir(__c.File.getDirInternal(),"shared");
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
