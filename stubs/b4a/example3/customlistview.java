// Stand-in for the B4A "xCustomListView" class (b4a.example3.customlistview): item panels, each with a
// value, stacked top to bottom in a ScrollView. Raises <event>_ItemClick(index, value) when an item is
// tapped, <event>_VisibleRangeChanged(first, last) when other items come into view and <event>_ReachEnd
// when the user scrolls to the bottom, to the activity or class that loaded the layout.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * This stub has fewer subs than the B4A xCustomListView, which also offers others such as
 * InsertAt, RemoveAt, ReplaceAt, ResizeItem, JumpToItem and AddTextItem.
 */
public class customlistview {
    public int _defaulttextbackgroundcolor;
    private BA ba;
    private Object callback;
    private String eventName;
    private final B4XViewWrapper base = new B4XViewWrapper();
    private ScrollViewWrapper.PanelScrollView sv;
    private BALayout inner;
    private final ArrayList<View> panels = new ArrayList<View>();
    private final ArrayList<Object> values = new ArrayList<Object>();
    private int first = -1, last = -1;
    private boolean rangeCheckPosted, endRaised;

    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        this.callback = callback;
        this.eventName = eventName.toLowerCase(BA.cul);
        return "";
    }

    /** Called by LoadLayout with the panel the designer made for this view. */
    public String _designercreateview(Object basePanel, LabelWrapper label, Map props) {
        base.setObject(basePanel instanceof ObjectWrapper ? (View) ((ObjectWrapper<?>) basePanel).getObject() : (View) basePanel);
        ScrollViewWrapper s = new ScrollViewWrapper();
        s.Initialize(ba, "");
        sv = (ScrollViewWrapper.PanelScrollView) s.getObject();
        inner = (BALayout) s.getPanel().getObject();
        ((ViewGroup) base.getObject()).addView(sv, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                checkRange(true);
            }
        });
        setContentHeight(0);
        return "";
    }

    /** The BA of the module or class whose subs get the events. */
    private BA target() {
        if (callback instanceof B4AClass)
            return ((B4AClass) callback).getBA();
        try {
            return (BA) callback.getClass().getField("processBA").get(null);
        } catch (Exception e) {
            return ba;
        }
    }

    private void raise(String event, Object... args) {
        BA t = target();
        if (t.subExists(eventName + event))
            t.raiseEvent(this, eventName + event, args);
    }

    private static BALayout.LayoutParams params(View v) {
        return (BALayout.LayoutParams) v.getLayoutParams();
    }

    private int contentHeight() {
        if (panels.isEmpty())
            return 0;
        BALayout.LayoutParams lp = params(panels.get(panels.size() - 1));
        return lp.top + lp.height;
    }

    private void setContentHeight(int height) {
        params(inner).height = height;
        inner.requestLayout();
        sv.requestLayout();
    }

    public String _add(B4XViewWrapper panel, Object value) {
        final View v = panel.getObject();
        int width = panel.getWidth() > 0 ? panel.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
        inner.addView(v, new BALayout.LayoutParams(0, contentHeight(), width, panel.getHeight()));
        panels.add(v);
        values.add(value);
        setContentHeight(contentHeight());
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int i = panels.indexOf(view);
                raise("_itemclick", i, values.get(i));
            }
        });
        endRaised = false;
        postRangeCheck();
        return "";
    }

    public String _clear() {
        inner.removeAllViews();
        panels.clear();
        values.clear();
        setContentHeight(0);
        sv.scrollToY(0);
        first = last = -1;
        endRaised = false;
        return "";
    }

    public B4XViewWrapper _getpanel(int index) {
        B4XViewWrapper w = new B4XViewWrapper();
        w.setObject(panels.get(index));
        return w;
    }

    public Object _getvalue(int index) {
        return values.get(index);
    }

    public int _getsize() {
        return panels.size();
    }

    public B4XViewWrapper _asview() {
        return base;
    }

    /** The index of the item that holds the view, -1 when none does. */
    public int _getitemfromview(B4XViewWrapper view) {
        for (View v = view.getObject(); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            int i = panels.indexOf(v);
            if (i >= 0)
                return i;
        }
        return -1;
    }

    /** Scrolls the item to the top; an index past either end goes to that end. */
    public String _scrolltoitem(int index) {
        if (!panels.isEmpty())
            sv.scrollToY(params(panels.get(Math.max(0, Math.min(index, panels.size() - 1)))).top);
        return "";
    }

    private void postRangeCheck() {
        if (rangeCheckPosted)
            return;
        rangeCheckPosted = true;
        BA.handler.post(new Runnable() {
            public void run() {
                rangeCheckPosted = false;
                checkRange(false);
            }
        });
    }

    /** Raises VisibleRangeChanged when other items are in view, and ReachEnd once when scrolled to the bottom. */
    private void checkRange(boolean scrolled) {
        int top = sv.getScrollY();
        int height = sv.getHeight() > 0 ? sv.getHeight() : base.getHeight();
        int f = -1, l = -1;
        for (int i = 0; i < panels.size(); i++) {
            BALayout.LayoutParams lp = params(panels.get(i));
            if (lp.top + lp.height > top && lp.top < top + height) {
                if (f < 0)
                    f = i;
                l = i;
            }
        }
        if (f >= 0 && (f != first || l != last)) {
            first = f;
            last = l;
            raise("_visiblerangechanged", f, l);
        }
        if (scrolled && !endRaised && !panels.isEmpty() && top + height >= contentHeight()) {
            endRaised = true;
            raise("_reachend");
        }
    }
}
