/*
 * Routes C2DM broadcasts by action: a push goes to the subclass, and a registration answer is
 * re-addressed to the GCMIntentService class in the app's own package and started as a service.
 * Any other action is ignored.
 */
package com.rentevo.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * C2DM 수신 Receiver. A push goes to onNotification; a registration answer is handed on to the app's
 * GCMIntentService.
 */
public abstract class GvC2dmReceiver extends BroadcastReceiver {

    /** Pushes shown so far, so each one gets its own notification id. */
    protected static int notifyCount = 0;

    /** Set to show no toast for pushes that are not full-screen. */
    protected static boolean disableToast = false;

    @Override
    public void onReceive(Context _context, Intent _intent) {
        String action = _intent.getAction();
        // The constant comes first in equals, so a null action matches neither branch and nothing
        // happens.
        if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
            onNotification(_context, _intent);
        } else if ("com.google.android.c2dm.intent.REGISTRATION".equals(action)) {
            // The same intent is reused with its extras; only its target component changes.
            _intent.setClassName(_context, _context.getPackageName() + ".GCMIntentService");
            _context.startService(_intent);
        }
    }

    public abstract void onNotification(Context _context, Intent _intent);
}
