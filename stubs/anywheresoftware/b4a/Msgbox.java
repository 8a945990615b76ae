// Stand-in for the B4A runtime's message-box bookkeeping: the dialogs an activity shows are closed
// when it pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<Dialog> visible = new ArrayList<Dialog>();

    public static void shown(Dialog d) {
        visible.add(d);
    }

    /** The dialogs still on screen, newest last. */
    public static java.util.List<Dialog> visibleDialogs() {
        visible.removeIf(d -> !d.isShowing());
        return visible;
    }

    public static void dismiss(boolean onPause) {
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(visible))
            if (d.isShowing())
                d.dismiss();
        visible.clear();
        isDismissing = false;
    }
}
