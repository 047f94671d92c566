/*
 * Handles an alarm broadcast by choosing a message from its requestcode extra and alerting the
 * user when the game is not in front. onReceive maps 10, 20 and 30 to string resources and looks
 * at the most recent running task. If that task's top activity is not OceanTales, it shows a toast
 * when the screen is on or starts JunDialog when it is off, then posts a notification through
 * sendNotification. getCurrentActivity reads the top activity the same way on its own.
 */
package com.rentevo.oceantales.global;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import java.util.Date;
import java.util.List;

public class JunAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(JunAlarmReceiver.class.getSimpleName(),
                "Got Broadcast message " + new Date() + "request: " + intent.getIntExtra("requestcode", 10));

        String junMsg;
        // A missing extra counts as 10, so alarm_10 is shown; any value other than 10, 20 or 30
        // falls back to the fixed text.
        int junRequest = intent.getIntExtra("requestcode", 10);

        if (junRequest == 10){
            junMsg = context.getString(R.string.alarm_10);
        }else if (junRequest == 20){
            junMsg = context.getString(R.string.alarm_20);
        }else if (junRequest == 30){
            junMsg = context.getString(R.string.alarm_30);
        }else {
            junMsg = "jun새로운 메시지가 도착했습니다";
        }

        ActivityManager am = (ActivityManager) context.getSystemService( Context.ACTIVITY_SERVICE );
        // Checks the most recent task first: when the game is not on top, it alerts once and stops.
        List< ActivityManager.RunningTaskInfo > tasks = am.getRunningTasks(7);
        // An empty task list skips the loop, so no toast, dialog or notification is produced.
        for (ActivityManager.RunningTaskInfo info : tasks) {
            if (info.topActivity.getClassName().equals("com.rentevo.oceantales.global.OceanTales")) {
                Log.d("jun", "=== OceanTales Application is Running ===");
                break;
            } else {
                PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
                if (pm.isScreenOn()) {
                    Toast.makeText(context, junMsg , Toast.LENGTH_LONG).show();
                }
                else {
                    // With the screen off, JunDialog is started instead, and it wakes the screen
                    // itself; NEW_TASK is needed to start it from a receiver.
                    Intent trIntent = new Intent(Intent.ACTION_MAIN);
                    trIntent.setClass(context, JunDialog.class);
                    trIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(trIntent);
                }
                // The notification is posted whether the toast or the dialog was used.
                sendNotification(context, junMsg);
                break;
            }
        }
    }

    private void sendNotification(Context context, String junMsg) {

        String title = "오션테일즈";
        String ticker = "오션테일즈";

        NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification(R.drawable.icon, "Notification", System.currentTimeMillis());
        // Tapping the notification opens OceanTales.
        PendingIntent contentIntent = PendingIntent.getActivity(context,0, new Intent(context, OceanTales.class),0);

        notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
        notification.icon = R.drawable.icon;
        notification.tickerText = ticker;
        notification.when = System.currentTimeMillis();
        notification.vibrate = new long[]{500, 100, 500, 100 };

        notification.sound = Uri.parse("/system/media/audio/notifications/20_Cloud.ogg");

        notification.flags = Notification.FLAG_AUTO_CANCEL;

        notification.setLatestEventInfo(context, title, junMsg, contentIntent);
        // The id is always 1, so each alarm replaces the previous notification instead of adding
        // another.
        mNotificationManager.notify(1,notification);
    }

    public ComponentName getCurrentActivity(Context context) {
        ActivityManager mActivityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Throws IndexOutOfBoundsException when no running task is returned.
        ActivityManager.RunningTaskInfo mTaskInfo = mActivityManager.getRunningTasks(1).get(0);
        return mTaskInfo.topActivity;
    }
}
