/*
 * Turns a received push intent into a custom notification and then either opens the push screen or
 * shows a toast. It stops at once when the user has turned pushes off. Otherwise it reads the
 * title, sender, message and pushtype extras and fills a RemoteViews layout with them and the
 * current time. It then posts the notification under a new id and branches on the type.
 */
package com.rentevo.oceantales.global;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.rentevo.lib.GvC2dmReceiver;
import com.rentevo.lib.manager.GvDataManager;

import java.util.Calendar;

/**
 * C2dmBroadcastReceiver (푸쉬 메시지를 노티피케이션으로 표시)
 */
public class C2dmBroadcastReceiver extends GvC2dmReceiver {
	
	@Override
	public void onNotification(Context _context, Intent _intent) {
		// 미수신 설정 시에는 처리하지 않는다.
		if (GvDataManager.shared().isUserAcceptC2dm(_context)==false) {
			return;
		}

		Bundle bundle = _intent.getExtras();
		String _title = bundle.getString("title");
		String _sender = bundle.getString("sender");
		// The message extra is required: wrapping a null in new String throws
		// NullPointerException.
		String _message = new String(bundle.getString("message"));
		
		String strType = bundle.getString("pushtype");
		// Type defaults to 1 when pushtype is missing or not a number: "2" gives 2, "abc" gives 1.
		int _type = 1;
		if(strType!=null) {
			try {
				_type = Integer.parseInt(strType);
			} catch (NumberFormatException e) {
				_type = 1;
				e.printStackTrace();
			}
		}
		
		// Tapping the notification relaunches the received intent itself.
		PendingIntent pendingIntent = PendingIntent.getActivity(_context, 0, _intent, 0);
		
		Calendar c = Calendar.getInstance();
		int mHour = c.get(Calendar.HOUR_OF_DAY);
		int mMinute = c.get(Calendar.MINUTE);
		
		String strColor = "#B2F900"; // oceantales
		
		// 아래 RemoteViews 은 Notification bar 에 표시 될 때의 ImageView, TextView 의 좌표 등을 지정한 값을 사용합니다.
		RemoteViews contentView = new RemoteViews(_context.getPackageName(), R.layout.custom_notification);
		contentView.setImageViewResource(R.id.noti_icon, R.drawable.ic_launcher);
		
		contentView.setTextViewText(R.id.noti_sender, _sender);
		contentView.setTextColor(R.id.noti_sender, Color.parseColor(strColor));

		contentView.setTextViewText(R.id.noti_time, pad(mHour) + ":" + pad(mMinute));
		contentView.setTextViewText(R.id.noti_message, _message);
		
		Notification notif = new Notification(R.drawable.ic_launcher, _title, System.currentTimeMillis());
		notif.contentView = contentView;
		notif.contentIntent = pendingIntent;
		notif.vibrate = new long[] { 100, 250, 100, 500};
		notif.defaults|=Notification.DEFAULT_SOUND;
		notif.flags|=Notification.FLAG_AUTO_CANCEL;
		
		NotificationManager nm = (NotificationManager)_context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		// detemine the notification number
		int notificationNum = 2130837569 + (notifyCount++);
		nm.notify(notificationNum, notif);
		
		// handle by type
		// pushtype 2 는 PushActivity 로 표시, 그 외에는 Toast 로 표시
		if (_type==2) {
		    Intent _targetIntent = new Intent(Intent.ACTION_MAIN);   
            _targetIntent.setClassName(_context, _context.getPackageName() + ".PushActivity");
            _targetIntent.putExtras(bundle);
            // Starting an activity from a receiver context needs FLAG_ACTIVITY_NEW_TASK.
            _targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            _context.startActivity(_targetIntent);
            
		} else if (disableToast==false){
		    Toast toast = Toast.makeText(_context, _title+"\n"+_sender+"\n"+_message+"\n", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);  
            toast.show();
		}
	}
	
	/** Display 2자리로 세팅 (ex. 01, 02..09, 10, 11, 12...) */
    private String pad(int c) {
        // Prefixes a zero below 10, so 9 becomes "09" and 14 stays "14"; with the hour and minute
        // this gives times like 09:05.
        return (c>=10) ? (String.valueOf(c)) : ("0") + (String.valueOf(c));
    }
	
}
