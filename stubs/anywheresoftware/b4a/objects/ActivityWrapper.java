// Stand-in for the B4A runtime's Activity object of a generated activity: its root BALayout, title,
// starting intent and LoadLayout.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper() {
    }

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

    public void LoadLayout(String layout, BA ba) throws Exception {
        Designer.load(layout, ba, getObject(), getWidth(), getHeight());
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

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(getObject().getChildAt(index));
        return w;
    }

    public int getNumberOfViews() {
        return getObject().getChildCount();
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public IntentWrapper GetStartingIntent() {
        IntentWrapper w = new IntentWrapper();
        w.setObject(activity().getIntent());
        return w;
    }
}
