// Stand-in for the B4A runtime's core keywords (Common): constants, conversions, dialogs, starting
// activities and services, Wait For / Sleep / Return of resumable subs. Written from the calls in
// src/main/java; it is not the maker's runtime.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import java.util.Arrays;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final float Density = android.content.res.Resources.getSystem().getDisplayMetrics().density;

    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = new anywheresoftware.b4a.keywords.constants.Colors();
    public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = new anywheresoftware.b4a.keywords.constants.Gravity();
    public static final anywheresoftware.b4a.keywords.constants.TypefaceWrapper Typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
    public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = new anywheresoftware.b4a.keywords.constants.KeyCodes();
    public static final anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = new anywheresoftware.b4a.keywords.constants.DialogResponse();
    public static final DateTime DateTime = new DateTime();
    public static final File File = new File();
    public static final Bit Bit = new Bit();
    public static final ApplicationWrapper Application = new ApplicationWrapper();

    // ---- plain functions ----
    public static boolean Not(boolean b) {
        return !b;
    }

    public static double Abs(double d) {
        return Math.abs(d);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Floor(double d) {
        return Math.floor(d);
    }

    public static long Round(double d) {
        return Math.round(d);
    }

    public static double Round2(double d, int digits) {
        return new java.math.BigDecimal(Double.toString(d)).setScale(digits, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    public static double Sin(double d) {
        return Math.sin(d);
    }

    public static double Cos(double d) {
        return Math.cos(d);
    }

    public static double ATan2(double y, double x) {
        return Math.atan2(y, x);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static boolean IsNumber(String s) {
        if (s == null)
            return false;
        try {
            Double.parseDouble(s.trim());
            return !s.trim().isEmpty() && !s.trim().endsWith("d") && !s.trim().endsWith("f")
                    && !s.trim().endsWith("D") && !s.trim().endsWith("F");
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(new java.util.ArrayList<Object>(Arrays.asList(array)));
        return l;
    }

    public static String SmartStringFormatter(String format, Object o) {
        if (o instanceof Number)
            return BA.NumberToString((Number) o);
        return BA.ObjectToString(o);
    }

    public static void LogImpl(String id, String message, int color) {
        BA.LogInfo(message);
    }

    public static void Log(String message) {
        BA.LogInfo(message);
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    /** The last exception a sub caught; Message is its text. */
    public static class B4AException extends AbsObjectWrapper<Exception> {
        public String getMessage() {
            Exception e = getObject();
            if (e == null)
                return "";
            return e.getMessage() == null ? e.toString() : e.getMessage();
        }

        @Override
        public String toString() {
            Exception e = getObject();
            return e == null ? "" : e.toString();
        }
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    // ---- sizes ----
    private static BALayoutSize layoutOf(BA ba) {
        BA a = ba.getActivityBA();
        int w = 0, h = 0;
        if (a != null && a.vg != null) {
            w = a.vg.getWidth();
            h = a.vg.getHeight();
        }
        if (w == 0 || h == 0) {
            android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
            w = dm.widthPixels;
            h = dm.heightPixels;
        }
        return new BALayoutSize(w, h);
    }

    private static class BALayoutSize {
        final int w, h;

        BALayoutSize(int w, int h) {
            this.w = w;
            this.h = h;
        }
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (layoutOf(ba).w * percent / 100f);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (layoutOf(ba).h * percent / 100f);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        BALayoutSize s = layoutOf(ba);
        LayoutValues v = new LayoutValues();
        v.Width = s.w;
        v.Height = s.h;
        v.Scale = Density;
        return v;
    }

    public static class LayoutValues {
        public int Width;
        public int Height;
        public float Scale;

    }

    public static class ApplicationWrapper {
        public String getPackageName() {
            return BA.applicationContext.getPackageName();
        }

        public String getLabelName() {
            return String.valueOf(BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()));
        }
    }

    // ---- bitmaps ----
    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.InitializeSample(dir, fileName, maxWidth, maxHeight);
        return b;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.InitializeResize(dir, fileName, width, height, keepAspectRatio);
        return b;
    }

    // ---- dialogs ----
    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        return Msgbox2Async(message, title, "OK", "", "", null, ba, false);
    }

    /** Shows the dialog; the answer is raised as msgbox_result (with the dialog as sender) in ba. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                                      CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        BA a = ba.getActivityBA();
        Context ctx = a != null && a.activity != null ? a.activity : ba.context;
        AlertDialog.Builder b = new AlertDialog.Builder(ctx);
        if (title != null && title.length() > 0)
            b.setTitle(title);
        b.setMessage(message);
        b.setCancelable(cancelable);
        final AlertDialog[] dialog = new AlertDialog[1];
        DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                ba.raiseEventFromDifferentThread(dialog[0], null, 0, "msgbox_result", false, new Object[]{which});
            }
        };
        if (positive != null && positive.length() > 0)
            b.setPositiveButton(positive, l);
        if (cancel != null && cancel.length() > 0)
            b.setNeutralButton(cancel, l);
        if (negative != null && negative.length() > 0)
            b.setNegativeButton(negative, l);
        if (icon != null && icon.IsInitialized())
            b.setIcon(new android.graphics.drawable.BitmapDrawable(ctx.getResources(), icon.getObject()));
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                ba.raiseEventFromDifferentThread(dialog[0], null, 0, "msgbox_result", false,
                        new Object[]{anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL});
            }
        });
        dialog[0] = b.create();
        dialog[0].show();
        anywheresoftware.b4a.Msgbox.shown(dialog[0]);
        return dialog[0];
    }

    // ---- activities and services ----
    private static Intent componentIntent(BA ba, Object target) {
        if (target instanceof IntentWrapper)
            return ((IntentWrapper) target).getObject();
        if (target instanceof Intent)
            return (Intent) target;
        Context ctx = BA.applicationContext;
        if (target instanceof Class)
            return new Intent(ctx, (Class<?>) target);
        String name = String.valueOf(target);
        String cls = name.contains(".") ? name : ctx.getPackageName() + "." + name.toLowerCase(BA.cul);
        return new Intent().setComponent(new ComponentName(ctx.getPackageName(), cls));
    }

    public static void StartActivity(BA ba, Object activity) {
        Intent in = componentIntent(ba, activity);
        BA a = ba.getActivityBA();
        Context ctx = a != null && a.activity != null ? a.activity : BA.applicationContext;
        if (!(ctx instanceof Activity))
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(in);
    }

    public static void StartService(BA ba, Object service) {
        BA.applicationContext.startService(componentIntent(ba, service));
    }

    /** Calls a sub of another module once the main thread is free, starting a receiver module first. */
    public static void CallSubDelayed2(final BA ba, final Object component, final String sub, final Object argument) {
        BA.handler.post(new Runnable() {
            public void run() {
                try {
                    Class<?> c = component instanceof Class ? (Class<?>) component : component.getClass();
                    java.lang.reflect.Field f = c.getField("processBA");
                    // Only a receiver module whose processBA is still null gets started here. For
                    // any other module that is not running, processBA stays null, so calling
                    // raiseEvent2 on it throws a NullPointerException, which is passed to
                    // BA.reportError. B4A's CallSubDelayed instead starts a stopped service or
                    // brings up the activity before calling the sub.
                    if (f.get(null) == null && android.content.BroadcastReceiver.class.isAssignableFrom(c))
                        ((android.content.BroadcastReceiver) c.newInstance()).onReceive(BA.applicationContext, new Intent(BA.applicationContext, c));
                    ((BA) f.get(null)).raiseEvent2(null, true, sub, true, argument);
                } catch (Exception e) {
                    BA.reportError(sub, e);
                }
            }
        });
    }

    // ---- resumable subs ----
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        BA.WaitRegistry.add(event, ba, rs, sender);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                BA.WaitRegistry.resume(ba, rs, null);
            }
        }, Math.max(0, milliseconds));
    }

    /** Completes the sub: a caller waiting with Wait For (sub) Complete gets the value. */
    public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
        rs.completed = true;
        BA.handler.post(new Runnable() {
            public void run() {
                BA.WaitRegistry.dispatch(null, rs, "complete", new Object[]{value});
            }
        });
    }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    /** A view class the designer (LoadLayout) can create. */
    public interface DesignerCustomView {
        void _initialize(BA ba, Object activityClass, String eventName);

        void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props);
    }
}
