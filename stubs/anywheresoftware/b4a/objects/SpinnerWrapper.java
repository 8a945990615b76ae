// Stand-in for the B4A runtime's Spinner (a drop-down list of strings) and its ItemClick(position, value)
// event, raised when the user picks an item (also the one already selected, as in B4A), not when the code
// selects one.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    /** The position the code chose or last reported; a selection elsewhere is the user's. */
    private int known = -1;

    /** The drop-down view; pick is the user's choice in its open list. */
    public static class Dropdown extends Spinner {
        private boolean picked;

        public Dropdown(Context context) {
            super(context);
        }

        public void pick(int position) {
            if (position != getSelectedItemPosition()) {
                setSelection(position);
            } else if (getOnItemSelectedListener() != null) {
                picked = true;
                getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getItemIdAtPosition(position));
            }
        }
    }

    @Override
    protected Spinner createView(Context context) {
        Spinner s = new Dropdown(context);
        ArrayAdapter<String> a = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, new ArrayList<String>());
        a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s.setAdapter(a);
        return s;
    }

    @SuppressWarnings("unchecked")
    private ArrayAdapter<String> adapter() {
        return (ArrayAdapter<String>) getObject().getAdapter();
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (eventName.length() > 0 && ba.subExists(eventName + "_itemclick"))
            getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Dropdown d = (Dropdown) parent;
                    if (position == known && !d.picked)
                        return;
                    d.picked = false;
                    known = position;
                    ba.raiseEvent(parent, eventName + "_itemclick", position, adapter().getItem(position));
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
    }

    public void Add(String item) {
        adapter().add(item);
        if (adapter().getCount() == 1)
            setSelectedIndex(0);
    }

    public void Clear() {
        adapter().clear();
        known = -1;
    }

    public int getSize() {
        return adapter().getCount();
    }

    public int IndexOf(String item) {
        return adapter().getPosition(item);
    }

    private int selectedIndex() {
        int i = getObject().getSelectedItemPosition();
        return i < adapter().getCount() ? i : -1;
    }

    public void setSelectedIndex(int index) {
        known = index;
        getObject().setSelection(index);
    }

    /** The selected text, "" when nothing is selected. */
    public String getSelectedItem() {
        int i = selectedIndex();
        return i >= 0 ? adapter().getItem(i) : "";
    }
}
