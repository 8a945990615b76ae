// Stand-in for the B4A runtime's Activity object of a generated activity: its root BALayout, title,
// starting intent and LoadLayout.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    public ActivityWrapper(BA ba, String eventName) {
        setObject(ba.vg);
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void reinitializeForShell(BA ba, String eventName) {
    }

    private Activity activity() {
        return ba.activity;
    }

    @Override
    public int getWidth() {
        return getObject().getWidth();
    }

    @Override
    public int getHeight() {
        return getObject().getHeight();
    }

    public void Finish() {
        activity().finish();
    }

    public void setTitle(CharSequence title) {
        activity().setTitle(title);
    }

    public CharSequence getTitle() {
        CharSequence t = activity().getTitle();
        return t == null ? "" : t;
    }

    public IntentWrapper GetStartingIntent() {
        IntentWrapper w = new IntentWrapper();
        w.setObject(activity().getIntent());
        return w;
    }
}
