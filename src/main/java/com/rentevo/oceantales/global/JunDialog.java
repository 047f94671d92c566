/*
 * Shows a two-button dialog over the lock screen to announce a new message. onCreate keeps the
 * screen on, acquires a full wake lock that turns the screen on, disables the keyguard and opens
 * the dialog; onDestroy undoes the lock and keyguard. The positive button clears the app's
 * notifications and opens OceanTales, and both buttons finish the activity.
 */
package com.rentevo.oceantales.global;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Window;
import android.view.WindowManager;

public class JunDialog extends Activity {
    /**
     * kl and wl are set in onCreate and released in onDestroy, so onDestroy relies on onCreate
     * having run to the end.
     */
    KeyguardManager.KeyguardLock  kl;
    KeyguardManager km;
    PowerManager.WakeLock wl;
    PowerManager pm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND );

        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        km = (KeyguardManager) getSystemService(Activity.KEYGUARD_SERVICE);
        kl = km.newKeyguardLock("INFO");

        // ACQUIRE_CAUSES_WAKEUP turns the screen on as the lock is taken, and ON_AFTER_RELEASE
        // keeps it on briefly after release.
        wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                | PowerManager.ON_AFTER_RELEASE, "INFO");
        wl.acquire();
        kl.disableKeyguard();

        showFinishDialog("오션테일즈","새로운 메시지가 도착했어요","접속하기","닫기");
    }

    @Override
    protected void onDestroy() {
        // Lets the screen sleep and puts the keyguard back once the dialog is gone.
        wl.release();
        kl.reenableKeyguard();
        super.onDestroy();
    }

    public void showFinishDialog(String title, String ask, String button1, String button2) {
        AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
        // Cancelling every notification of the app also clears the one JunAlarmReceiver posted.
        alt_bld.setPositiveButton("접속하기", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                finish();
                NotificationManager notifiyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notifiyMgr.cancelAll();

                Intent i = new Intent(getBaseContext(), OceanTales.class);
                startActivity(i);
            }
        });
        alt_bld.setNegativeButton("닫기", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        AlertDialog alert = alt_bld.create();
        alert.setIcon(getResources().getDrawable(R.drawable.icon));
        alert.setTitle(title);
        alert.setMessage(ask);
        alert.show();
    }
}
