// Stand-in for the B4A runtime's CheckBox and RadioButton: Checked and the CheckedChange(checked) event;
// radio buttons that share a parent are mutually exclusive.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    public boolean getChecked() {
        return getObject().isChecked();
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final boolean raise = eventName.length() > 0 && ba.subExists(eventName + "_checkedchange");
        final boolean exclusive = getObject() instanceof RadioButton;
        if (raise || exclusive)
            getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton b, boolean checked) {
                    if (checked && exclusive)
                        uncheckSiblings(b);
                    if (raise)
                        ba.raiseEvent(b, eventName + "_checkedchange", checked);
                }
            });
    }

    private static void uncheckSiblings(CompoundButton b) {
        ViewParent p = b.getParent();
        if (!(p instanceof ViewGroup))
            return;
        ViewGroup g = (ViewGroup) p;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c != b && c instanceof RadioButton && ((RadioButton) c).isChecked())
                ((RadioButton) c).setChecked(false);
        }
    }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        @Override
        protected CheckBox createView(Context context) {
            return new CheckBox(context);
        }
    }

    public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
        @Override
        protected RadioButton createView(Context context) {
            return new RadioButton(context);
        }
    }
}
