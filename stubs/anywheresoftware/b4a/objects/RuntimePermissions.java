// Stand-in for the B4A RuntimePermissions library: Check asks Android whether a permission is granted;
// CheckAndRequest answers activity_permissionresult(permission, result) at once when it is, else asks
// through the activity's requestPermissions, whose onRequestPermissionsResult raises the answer.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public static final String PERMISSION_CAMERA = "android.permission.CAMERA";
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";

    public boolean Check(String permission) {
        return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void CheckAndRequest(BA ba, String permission) {
        Activity a = ba.getActivityBA().activity;
        if (Check(permission) || a == null) {
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", false, new Object[]{permission, Check(permission)});
            return;
        }
        a.requestPermissions(new String[]{permission}, 1);
    }
}
