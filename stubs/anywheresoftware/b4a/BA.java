// Stand-in for the B4A runtime's BA class (the app's link to Android: event dispatch to the generated
// "_sub" methods, resumable subs, conversions). Written from the calls in src/main/java; it is not the
// maker's runtime.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    /** Exceptions that escaped a sub; the phone stand-in and the tests read them. */
    public static final java.util.List<Throwable> uncaughtErrors = new ArrayList<Throwable>();

    public final Context context;
    public Activity activity;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    public Service service;
    /** The activity's root layout (activity BAs only). */
    public BALayout vg;
    private final Object instance;
    private final BA parentBA;
    public final String className;
    private Exception lastException;

    /** Activity, service and process BAs. */
    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this(context, processBA, className);
        this.vg = vg;
    }

    /** Receivers. */
    public BA(Context context, BALayout vg, BA processBA, SharedProcessBA.ModuleType type, String className) {
        this(context, processBA, className);
    }

    private BA(Context context, BA processBA, String className) {
        if (applicationContext == null && context != null)
            applicationContext = context.getApplicationContext();
        this.context = context;
        this.processBA = processBA;
        this.className = className;
        this.instance = null;
        this.parentBA = null;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        if (context instanceof Activity && processBA != null)
            this.activity = (Activity) context;
    }

    /** Classes: subs run on the instance. */
    public BA(BA parent, Object instance, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.parentBA = parent;
        this.processBA = parent.processBA != null ? parent.processBA : parent;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.instance = instance;
        this.htSubs = htSubs;
        this.className = className;
        this.activity = parent.activity;
        this.vg = parent.vg;
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        volatile boolean isActivityPaused = true;
        final ArrayList<Runnable> whilePaused = new ArrayList<Runnable>();

        public enum ModuleType { ACTIVITY, CLASS, SERVICE, RECEIVER }
    }

    /** The class instance whose subs this BA runs; null for activities, services and modules. */
    public Object getClassInstance() {
        return instance;
    }

    /** The BA whose subs an event runs: an activity's events go to its process BA. */
    private BA target() {
        return (instance == null && processBA != null) ? processBA : this;
    }

    /** The activity BA a class was created from, else the current activity of its process. */
    public BA getActivityBA() {
        for (BA b = this; b != null; b = b.parentBA)
            if (b.activity != null && b.instance == null && b.processBA != null)
                return b;
        BA p = processBA != null ? processBA : this;
        if (p.sharedProcessBA.activityBA != null && p.sharedProcessBA.activityBA.get() != null)
            return p.sharedProcessBA.activityBA.get();
        return p;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        BA t = target();
        return t.htSubs != null && t.htSubs.containsKey(sub.toLowerCase(cul));
    }

    public void setActivityPaused(boolean value) {
        sharedProcessBA.isActivityPaused = value;
        if (!value && !sharedProcessBA.whilePaused.isEmpty()) {
            ArrayList<Runnable> l = new ArrayList<Runnable>(sharedProcessBA.whilePaused);
            sharedProcessBA.whilePaused.clear();
            for (Runnable r : l)
                handler.post(r);
        }
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.isActivityPaused;
    }

    public boolean runHook(String name, Object target, Object[] args) {
        return false;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        event = event.toLowerCase(cul);
        if (WaitRegistry.dispatch(target(), sender, event, params))
            return null;
        BA t = target();
        if (!allowDuringPause && t.instance == null && t.heldWhilePaused()) {
            BA.LogInfo("ignoring event: " + event);
            return null;
        }
        Method m = t.htSubs == null ? null : t.htSubs.get(event);
        if (m == null) {
            if (throwErrorIfMissing)
                throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        Object old = senderHolder.get();
        senderHolder.set(sender);
        try {
            Object[] args = fitArguments(m, params);
            return m.invoke(t.instance, args);
        } catch (InvocationTargetException e) {
            // An exception from a sub is printed, added to uncaughtErrors and answered with null,
            // so the app runs on. The B4A runtime instead rethrows it.
            reportError(event, e.getCause());
        } catch (Exception e) {
            reportError(event, e);
        } finally {
            senderHolder.set(old);
        }
        return null;
    }

    /** An activity's module while the activity is paused: what reaches it waits in whilePaused. */
    private boolean heldWhilePaused() {
        return sharedProcessBA.activityBA != null && isActivityPaused();
    }

    /** Runs r now, or when the paused activity this BA belongs to runs again. */
    private void whenActive(final Runnable r) {
        if (!heldWhilePaused())
            r.run();
        else
            sharedProcessBA.whilePaused.add(new Runnable() {
                public void run() {
                    whenActive(r);
                }
            });
    }

    private static Object[] fitArguments(Method m, Object[] params) {
        int n = m.getParameterTypes().length;
        if (params == null)
            params = new Object[0];
        if (params.length == n)
            return params;
        Object[] a = new Object[n];
        System.arraycopy(params, 0, a, 0, Math.min(n, params.length));
        return a;
    }

    public static void reportError(String where, Throwable e) {
        System.err.println("Error in sub " + where + ": " + e);
        e.printStackTrace();
        synchronized (uncaughtErrors) {
            uncaughtErrors.add(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    public Object raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
                                                final boolean throwErrorIfMissing, final Object[] params) {
        final BA t = target();
        handler.post(new Runnable() {
            public void run() {
                if (t.instance == null && t.heldWhilePaused() && !WaitRegistry.waits(t, sender, event.toLowerCase(cul))) {
                    sharedProcessBA.whilePaused.add(this);
                    return;
                }
                raiseEvent2(sender, true, event, throwErrorIfMissing, params);
            }
        });
        return null;
    }

    /** The result arrives once the activity runs again (it is paused while the other app is shown). */
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        final IOnActivityResult r = ActivityResults.remove(requestCode);
        if (r != null)
            whenActive(new Runnable() {
                public void run() {
                    r.ResultArrived(resultCode, data);
                }
            });
    }

    /** Starts an activity for its result; used by the wrappers that ask the phone for a picture or file. */
    public void startActivityForResult(IOnActivityResult callback, Intent intent) {
        BA a = getActivityBA();
        if (a.activity == null)
            throw new RuntimeException("No activity to start for a result from.");
        a.activity.startActivityForResult(intent, ActivityResults.add(callback));
    }

    static class ActivityResults {
        private static final HashMap<Integer, IOnActivityResult> pending = new HashMap<Integer, IOnActivityResult>();
        private static int next = 1;

        static synchronized int add(IOnActivityResult r) {
            pending.put(next, r);
            return next++;
        }

        static synchronized IOnActivityResult remove(int code) {
            return pending.remove(code);
        }
    }

    public void setLastException(Exception e) {
        BA p = processBA != null ? processBA : this;
        p.lastException = e;
        lastException = e;
    }

    public Exception getLastException() {
        BA p = processBA != null ? processBA : this;
        return p.lastException != null ? p.lastException : lastException;
    }

    // ---- logging (the device log: standard error, so that the start command's screens stand apart) ----
    public static void LogInfo(String s) {
        System.err.println(s);
    }

    public static void Log(String s) {
        System.err.println(s);
    }

    // ---- conversions ----
    public static String NumberToString(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15)
            return Long.toString((long) d);
        return Double.toString(d);
    }

    public static String NumberToString(float f) {
        return NumberToString((double) f);
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static String NumberToString(Number n) {
        return NumberToString(n.doubleValue());
    }

    public static String ObjectToString(Object o) {
        if (o == null)
            return "null";
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o));
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character)
            return (Character) o;
        return String.valueOf(o).charAt(0);
    }

    @SuppressWarnings("unchecked")
    public static <T> T numberCast(Class<T> cls, Object o) {
        Number n = o instanceof Number ? (Number) o : Double.valueOf(ObjectToNumber(o));
        if (cls == int.class || cls == Integer.class)
            return (T) Integer.valueOf(n.intValue());
        if (cls == long.class || cls == Long.class)
            return (T) Long.valueOf(n.longValue());
        if (cls == float.class || cls == Float.class)
            return (T) Float.valueOf(n.floatValue());
        if (cls == short.class || cls == Short.class)
            return (T) Short.valueOf(n.shortValue());
        if (cls == byte.class || cls == Byte.class)
            return (T) Byte.valueOf(n.byteValue());
        return (T) Double.valueOf(n.doubleValue());
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    /** "[field=value, ...]" of a B4A type, as Log shows it. */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        boolean first = true;
        for (java.lang.reflect.Field f : o.getClass().getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) || !f.getName().startsWith("_"))
                continue;
            try {
                f.setAccessible(true);
                if (!first)
                    sb.append(", ");
                sb.append(f.getName().substring(1)).append("=").append(f.get(o));
                first = false;
            } catch (IllegalAccessException e) {
                // not readable: left out
            }
        }
        return sb.append("]").toString();
    }

    public static int switchObjectToInt(Object test, Object... values) {
        if (test instanceof Number) {
            double d = ((Number) test).doubleValue();
            for (int i = 0; i < values.length; i++)
                if (values[i] instanceof Number && ((Number) values[i]).doubleValue() == d)
                    return i;
            return -1;
        }
        for (int i = 0; i < values.length; i++)
            if (test == null ? values[i] == null : test.equals(values[i]))
                return i;
        return -1;
    }

    // ---- nested types the generated code uses ----
    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public boolean completed;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Author {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Version {
        float value();
    }

    /**
     * Wait For: a resumable sub waiting for an event, from one sender or (without a sender) from the
     * module or class it waits in.
     */
    public static class WaitRegistry {
        private static final ArrayList<Object[]> waits = new ArrayList<Object[]>();

        public static void add(String event, BA ba, ResumableSub rs, Object sender) {
            waits.add(new Object[]{event.toLowerCase(cul), ba.target(), rs, unwrap(sender)});
        }

        static Object unwrap(Object o) {
            return o instanceof ObjectWrapper ? ((ObjectWrapper<?>) o).getObject() : o;
        }

        static boolean waits(BA target, Object sender, String event) {
            return find(target, sender, event) != null;
        }

        private static Object[] find(BA target, Object sender, String event) {
            Object s = unwrap(sender);
            for (Object[] w : waits) {
                if (!w[0].equals(event))
                    continue;
                if (w[3] != null ? w[3] == s : w[1] == target)
                    return w;
            }
            return null;
        }

        /** Resumes the sub that waits for this event; false when none waits. */
        public static boolean dispatch(BA target, Object sender, String event, Object[] params) {
            Object[] w = find(target, sender, event);
            if (w == null)
                return false;
            waits.remove(w);
            resume((BA) w[1], (ResumableSub) w[2], params);
            return true;
        }

        /** Resumes a sub; a sub of a paused activity resumes when the activity does. */
        public static void resume(final BA ba, final ResumableSub rs, final Object[] params) {
            ba.whenActive(new Runnable() {
                public void run() {
                    try {
                        rs.resume(ba, params);
                    } catch (Exception e) {
                        reportError(rs.getClass().getSimpleName(), e);
                    }
                }
            });
        }

        /** Forgets the waits of a finished process (the tests start a new one each time). */
        public static void clear() {
            waits.clear();
        }

        public static int size() {
            return waits.size();
        }

        static Iterator<Object[]> iterator() {
            return waits.iterator();
        }
    }
}
