// Stand-in for the B4A BroadcastReceiver library: registers a real android BroadcastReceiver with the
// context of the BA that initializes it for the added actions and raises "<event>_onreceive(action, intent)" with the
// Intent. The fields filter, receiver and isRegistered are read and set by name (scanbarcode.java).
package com.rootsoft.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import anywheresoftware.b4a.BA;

public class BroadCastReceiver {
    private IntentFilter filter;
    private BroadcastReceiver receiver;
    private boolean isRegistered;
    private Context context;

    public void Initialize(final BA ba, String eventName) {
        final String event = eventName.toLowerCase(BA.cul) + "_onreceive";
        context = ba.context;
        filter = new IntentFilter();
        receiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                ba.raiseEvent(BroadCastReceiver.this, event, intent.getAction(), intent);
            }
        };
    }

    public void addAction(String action) {
        filter.addAction(action);
    }

    public void SetPriority(int priority) {
        filter.setPriority(priority);
    }

    /** Registers the receiver once; a non-empty scheme is added to the filter as a data scheme. */
    public void registerReceiver(String scheme) {
        if (isRegistered)
            return;
        if (scheme != null && scheme.length() > 0)
            filter.addDataScheme(scheme);
        context.registerReceiver(receiver, filter);
        isRegistered = true;
    }

    /** Unregisters the receiver when it is registered. */
    public void unregisterReceiver() {
        if (!isRegistered)
            return;
        context.unregisterReceiver(receiver);
        isRegistered = false;
    }
}
