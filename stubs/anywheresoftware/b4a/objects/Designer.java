// Stand-in for the B4A designer's layout loading (LoadLayout). A layout is a plain JSON file in the
// assets, "<layout name in lower case>.json":
//   {"views": [{"name": "txtCode", "type": "EditText", "left": "2%x", "top": "10%y", "width": "96%x",
//               "height": "40dip", "Text": "", "Hint": "code"}, ...]}
// type is a B4A view type (Label, Button, EditText, CheckBox, RadioButton, ImageView, Panel, ScrollView,
// Spinner, ListView) or "CustomView" with "class" (a class of the app, e.g. "ubuttons", or a full class
// name). "event" is the event name (the view name when left out), "parent" the name of a Panel or
// ScrollView of the same layout. Sizes are "<n>%x", "<n>%y" (of the activity), "<n>dip" or pixels; any
// other key calls the wrapper's setter of that name (Text, Hint, Visible, Enabled, Checked, TextSize ...).
// Each view is set into the field "_<name in lower case>" of the activity or class that loads it.
package anywheresoftware.b4a.objects;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

public class Designer {
    private static final String RESERVED = ",name,type,class,event,parent,left,top,width,height,";
    /** The designer name of each view a layout made (the phone stand-in finds views by it). */
    public static final java.util.WeakHashMap<View, String> names = new java.util.WeakHashMap<View, String>();

    /**
     * width and height are never read, so "%x" and "%y" sizes always go by the activity, even when
     * the layout loads into a panel; B4A's designer sizes such a layout by that panel's width and
     * height.
     */
    public static void load(String layout, BA ba, ViewGroup root, int width, int height) throws Exception {
        String json = File.ReadString(File.getDirAssets(), layout.toLowerCase(BA.cul) + ".json");
        JSONArray views = new JSONObject(json).getJSONArray("views");
        Object target = ba.getClassInstance() != null ? ba.getClassInstance() : ba.getActivityBA().activity;
        HashMap<String, ViewGroup> parents = new HashMap<String, ViewGroup>();
        for (int i = 0; i < views.length(); i++) {
            JSONObject v = views.getJSONObject(i);
            String name = v.getString("name");
            String type = v.getString("type");
            String event = v.optString("event", name);
            ViewGroup parent = v.has("parent") ? parents.get(v.getString("parent").toLowerCase(BA.cul)) : root;
            if (parent == null)
                throw new IllegalArgumentException(layout + ": unknown parent of " + name);
            int l = size(v.opt("left"), ba), t = size(v.opt("top"), ba);
            int w = size(v.opt("width"), ba), h = size(v.opt("height"), ba);
            Object created;
            if (type.equals("CustomView")) {
                created = customView(v, ba, target, parent, name, event, l, t, w, h);
            } else {
                ViewWrapper<?> wrapper = (ViewWrapper<?>) Class.forName(wrapperClass(type)).newInstance();
                wrapper.Initialize(ba, event);
                parent.addView(wrapper.getObject(), new BALayout.LayoutParams(l, t, w, h));
                names.put(wrapper.getObject(), name);
                wrapper.setTag("");
                applyProperties(wrapper, v, ba);
                created = wrapper;
                if (wrapper instanceof PanelWrapper)
                    parents.put(name.toLowerCase(BA.cul), (ViewGroup) wrapper.getObject());
                else if (wrapper instanceof ScrollViewWrapper)
                    parents.put(name.toLowerCase(BA.cul), ((ScrollViewWrapper) wrapper).getPanel().getObject());
            }
            bind(target, name, created);
        }
    }

    private static String wrapperClass(String type) {
        switch (type) {
            case "CheckBox":
                return "anywheresoftware.b4a.objects.CompoundButtonWrapper$CheckBoxWrapper";
            case "RadioButton":
                return "anywheresoftware.b4a.objects.CompoundButtonWrapper$RadioButtonWrapper";
            default:
                return "anywheresoftware.b4a.objects." + type + "Wrapper";
        }
    }

    private static Object customView(JSONObject v, BA ba, Object target, ViewGroup parent, String name, String event,
                                     int l, int t, int w, int h) throws Exception {
        String cls = v.getString("class");
        if (!cls.contains("."))
            cls = target.getClass().getPackage().getName() + "." + cls;
        Object view = null;
        Field f = field(target, name);
        if (f != null && f.get(target) != null && f.get(target).getClass().getName().equals(cls))
            view = f.get(target);
        if (view == null)
            view = Class.forName(cls).newInstance();
        PanelWrapper base = new PanelWrapper();
        base.Initialize(ba, "");
        parent.addView(base.getObject(), new BALayout.LayoutParams(l, t, w, h));
        names.put(base.getObject(), name);
        LabelWrapper label = new LabelWrapper();
        label.Initialize(ba, "");
        label.setText(v.optString("Text", ""));
        Map props = new Map();
        props.Initialize();
        Iterator<String> keys = v.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            props.Put(k, v.get(k));
        }
        try {
            create(view, ba, target, event, base, label, props);
            if (view instanceof ObjectWrapper && ((ObjectWrapper<?>) view).getObject() instanceof View)
                names.put((View) ((ObjectWrapper<?>) view).getObject(), name);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
        return view;
    }

    private static void create(Object view, BA ba, Object target, String event, PanelWrapper base, LabelWrapper label, Map props) throws Exception {
        if (view instanceof Common.DesignerCustomView) {
            ((Common.DesignerCustomView) view)._initialize(ba, target, event);
            ((Common.DesignerCustomView) view).DesignerCreateView(base, label, props);
        } else {
            view.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(view, ba, target, event);
            for (Method m : view.getClass().getMethods())
                if (m.getName().equals("_designercreateview"))
                    m.invoke(view, base, label, props);
        }
    }

    private static void applyProperties(ViewWrapper<?> wrapper, JSONObject v, BA ba) throws Exception {
        Iterator<String> keys = v.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            if (RESERVED.contains("," + k + ","))
                continue;
            Object value = v.get(k);
            Method setter = null;
            for (Method m : wrapper.getClass().getMethods())
                if (m.getName().equalsIgnoreCase("set" + k) && m.getParameterTypes().length == 1)
                    setter = m;
            if (setter == null)
                throw new IllegalArgumentException("no property " + k + " on " + wrapper.getClass().getSimpleName());
            Class<?> p = setter.getParameterTypes()[0];
            Object arg;
            if (p == int.class)
                arg = value instanceof String && ((String) value).startsWith("#") ? Color.parseColor((String) value) : size(value, ba);
            else if (p == float.class)
                arg = ((Number) value).floatValue();
            else if (p == boolean.class)
                arg = value;
            else
                arg = String.valueOf(value);
            setter.invoke(wrapper, arg);
        }
    }

    static int size(Object o, BA ba) {
        if (o == null)
            return 0;
        if (o instanceof Number)
            return ((Number) o).intValue();
        String s = String.valueOf(o).trim();
        if (s.endsWith("%x"))
            return Common.PerXToCurrent(Float.parseFloat(s.substring(0, s.length() - 2)), ba);
        if (s.endsWith("%y"))
            return Common.PerYToCurrent(Float.parseFloat(s.substring(0, s.length() - 2)), ba);
        if (s.endsWith("dip"))
            return (int) (Float.parseFloat(s.substring(0, s.length() - 3)) * Common.Density);
        return (int) Float.parseFloat(s);
    }

    private static Field field(Object target, String name) {
        try {
            return target.getClass().getField("_" + name.toLowerCase(BA.cul));
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(Object target, String name, Object created) throws Exception {
        Field f = field(target, name);
        if (f == null)
            return;
        if (f.getType().isInstance(created)) {
            f.set(target, created);
        } else if (created instanceof ObjectWrapper && ObjectWrapper.class.isAssignableFrom(f.getType())) {
            ObjectWrapper w = (ObjectWrapper) f.getType().newInstance();
            w.setObject(((ObjectWrapper) created).getObject());
            f.set(target, w);
        } else if (!(created instanceof ObjectWrapper) && ObjectWrapper.class.isAssignableFrom(f.getType())) {
            // a custom view held as a plain view type
            Object base = created.getClass().getMethod("_asview").invoke(created);
            ObjectWrapper w = (ObjectWrapper) f.getType().newInstance();
            w.setObject(((AbsObjectWrapper) base).getObject());
            f.set(target, w);
        }
    }
}
