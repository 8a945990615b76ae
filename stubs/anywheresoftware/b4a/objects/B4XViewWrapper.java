// Stand-in for the B4A runtime's B4XView (any view, seen through the cross-platform members) and XUI
// (CreatePanel).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.collections.List;

public class B4XViewWrapper extends ViewWrapper<View> {
    private ViewGroup group() {
        return (ViewGroup) getObject();
    }

    public void AddView(View view, int left, int top, int width, int height) {
        group().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public B4XViewWrapper GetView(int index) {
        B4XViewWrapper w = new B4XViewWrapper();
        w.setObject(group().getChildAt(index));
        return w;
    }

    public int getNumberOfViews() {
        return group().getChildCount();
    }

    /** All the views inside this one, depth first. */
    public List GetAllViewsRecursive() {
        List l = new List();
        l.Initialize();
        addAll(group(), l);
        return l;
    }

    private static void addAll(ViewGroup g, List l) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            l.Add(c);
            if (c instanceof ViewGroup)
                addAll((ViewGroup) c, l);
        }
    }

    public void LoadLayout(String layout, BA ba) throws Exception {
        Designer.load(layout, ba, group(), getWidth(), getHeight());
    }

    public static class XUI {
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            B4XViewWrapper w = new B4XViewWrapper();
            w.setObject(p.getObject());
            return w;
        }
    }
}
