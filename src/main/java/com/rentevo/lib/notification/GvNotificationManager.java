/*
 * Posts a push as a notification with a custom view built by the caller. The icon, ticker text and
 * sound come from the push intent's extras, and a tap opens the app's launcher activity. The
 * singleton's counter gives every call a new id, so pushes stack rather than replace each other,
 * until the process restarts and the count begins again at 0.
 */
package com.rentevo.lib.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

/**
 * 커스텀 UI 푸쉬를 notification bar 에 표시한다
 */
public class GvNotificationManager {

    private static final GvNotificationManager instance = new GvNotificationManager();

    // each notification gets its own id
    private int notifyCount = 0;

    public static GvNotificationManager shared() {
        return instance;
    }

    /**
     * Shows _contentView with the icon of the "iconId" extra and the sound of "soundUri" ("default"
     * is the default sound); tapping it opens the app.
     */
    public void showNotification(Context _context, Intent _intent, RemoteViews _contentView) {
        Notification notif = new Notification(_intent.getIntExtra("iconId", 0), _intent.getStringExtra("msg"),
                System.currentTimeMillis());
        notif.contentView = _contentView;
        Intent launch = _context.getPackageManager().getLaunchIntentForPackage(_context.getPackageName());
        // Request code 0 and flags 0 are used every time, so all these notifications share one
        // PendingIntent for the launch intent.
        notif.contentIntent = PendingIntent.getActivity(_context, 0, launch, 0);

        String sound = _intent.getStringExtra("soundUri");
        if ("default".equals(sound)) {
            notif.defaults |= Notification.DEFAULT_SOUND;
        } else if (sound != null) {
            notif.sound = Uri.parse(sound);
        }
        notif.flags |= Notification.FLAG_AUTO_CANCEL;

        NotificationManager nm = (NotificationManager) _context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(notifyCount++, notif);
    }
}
