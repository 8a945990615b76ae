// Stand-in for the B4A runtime's service plumbing: the starter service runs (Service_Create and
// Service_Start) before any activity or other service of the process goes on.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    /**
     * Does nothing in this stub, unlike B4A, where it ends the service's automatic foreground
     * mode.
     */
    public void StopAutomaticForeground() {
    }

    public static class StarterHelper {
        private static boolean starterStarted;
        private static boolean starterRequested;
        private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

        private static boolean isStarter(BA processBA) {
            return processBA.className.endsWith(".starter");
        }

        private static void startStarter() {
            if (starterRequested)
                return;
            starterRequested = true;
            Context ctx = BA.applicationContext;
            ctx.startService(new Intent().setClassName(ctx, ctx.getPackageName() + ".starter"));
        }

        /** True when the starter has run; otherwise the activity's layout step waits for it. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean unused) {
            if (starterStarted)
                return true;
            waiting.add(waitForLayout);
            startStarter();
            return false;
        }

        public static boolean startFromServiceCreate(BA processBA, boolean unused) {
            if (starterStarted || isStarter(processBA))
                return true;
            startStarter();
            return false;
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (isStarter(processBA) && !starterStarted) {
                handleStart.run();
                starterStarted = true;
                for (Runnable r : new ArrayList<Runnable>(waiting))
                    BA.handler.post(r);
                waiting.clear();
                return true;
            }
            if (starterStarted) {
                handleStart.run();
                return true;
            }
            return false;
        }

        public static void addWaitForLayout(Runnable r) {
            waiting.add(r);
        }

        public static void removeWaitForLayout() {
        }

        /**
         * The foreground flag and baClass are ignored here and the intent always goes to
         * Context.startService, unlike B4A, which can start the service in the foreground.
         */
        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
            context.startService(intent);
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper w = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                w.setObject((Intent) intent.getParcelableExtra("b4a_internal_intent"));
            else
                w.setObject(intent);
            return w;
        }

        /** A new process: the starter runs again (the tests start the app anew each time). */
        public static void reset() {
            starterStarted = false;
            starterRequested = false;
            waiting.clear();
        }
    }
}
