package com.rentevo.oceantales.global;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.rentevo.lib.gcm.GCMBaseIntentService;
import com.rentevo.lib.gcm.GCMRegistrar;
import com.rentevo.lib.gcm.GvGCMServer;
import com.rentevo.lib.manager.GvMessageManager;
import com.rentevo.lib.notification.GvNotificationManager;
import com.rentevo.lib.profile.GvProfileData;

import java.util.Calendar;

/**
 * Handles GCM callbacks. It shows pushes with the custom notification layout and reports
 * registration changes through a route chosen by the profile's push service type.
 */
public class GCMIntentService extends GCMBaseIntentService {
    
    private final static String TAG = "#GvLib##";

    /** 푸쉬 아이콘 (Notification Icon) 설정 */
    private static final int ICON_RES_ID = R.drawable.ic_launcher;

    /** 푸쉬 수신 시 사운드 설정값 */
    private static final String NOTI_SOUND_URI = "default";

    
    
    public GCMIntentService() {
        super("");
    }

    
    /**
     * onMessage 로 넘어온 푸쉬메시지를 Notification 으로 생성한다
     */
    @Override
    protected void onMessage(Context context, Intent intent) {
        // Throws if the intent carries no extras.
        Log.i(TAG, "Received message" + intent.getExtras().toString());

        // c2dm 에 명시된 내용 외의 GCM 전용 설정값
        //------------------------------------------------------------------------------------------------
        intent.putExtra("iconId", ICON_RES_ID);
        // These extras carry the icon, sound and layout ids inside the intent handed to
        // showNotification.
        intent.putExtra("soundUri", NOTI_SOUND_URI);
        intent.putExtra("iconLayoutId", R.id.noti_icon);
        intent.putExtra("bannerLayoutId", R.id.noti_image_banner);
        intent.putExtra("messageBodylayoutId", R.id.noti_message_body);
        //------------------------------------------------------------------------------------------------

        generateNotification(context, intent);
    }

    /**
     * 커스터마이징된 UI 로 구성된 푸쉬 메시지를 notification bar 에 노출시킨다
     * 
     * @param context
     *            The application's context
     * @param _intent
     *            GcmReceiver 가 받은 intent
     */
    private void generateNotification(Context context, Intent _intent) {

        // The time shown is when the notification is built, not when the push was sent.
        Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);

        // RemoteViews 세팅
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.custom_notification);
        contentView.setImageViewResource(R.id.noti_icon, R.drawable.ic_launcher);
        // The sender is read from "sender" and the text from "msg", not from "message" as the C2DM
        // receiver does.
        contentView.setTextViewText(R.id.noti_sender, _intent.getStringExtra("sender"));
        contentView.setTextViewText(R.id.noti_time, pad(mHour) + ":" + pad(mMinute));
        contentView.setTextViewText(R.id.noti_message, _intent.getStringExtra("msg"));

        // display_type 이 2 이면 이미지 배너 타입, 그 외에는 메시지 타입
        String _displayType = _intent.getStringExtra("display_type");

        // 배너 노출/미노출 타입
        if(_displayType!=null && _displayType.equals("2")) {
            // 이미지 배너 타입 : 메시지 본문을 숨긴다
            contentView.setViewVisibility(R.id.noti_message_body, View.GONE);
            
        } else { 
            // 메시지 타입 : 이미지 배너를 숨긴다
            contentView.setViewVisibility(R.id.noti_image_banner, View.GONE);
        }

        // Passes the intent enriched in onMessage, not a fresh one.
        GvNotificationManager.shared().showNotification(context, _intent, contentView);
    }

    /**
     * GCMRegistrar 로 부터 등록 결과값을 통보 받는다(=Device가 등록 이벤트를 받았을 때)
     */

    @Override
    protected void onRegistered(Context context, String registrationId) {
        Log.i(TAG, "+========================");
        Log.i(TAG, "| Device registered: regId = " + registrationId);
        Log.i(TAG, "+========================");

        // Under C2DM the registration id goes out as message 50. Otherwise it is posted through
        // GvGCMServer.
        if (GvProfileData.getPushServiceType() == GvProfileData.PUSH_C2DM) {
			GvMessageManager.shared().sendMessage(50, registrationId, 0, 0);
		} else {
			GvGCMServer.sendGcmRegistrationId(context, registrationId);
		}
    }

    /**
     * Device 가 GCM 서버 해제를 받았을 때 처리해주는 부분 
     */
    @Override
    protected void onUnregistered(Context context, String registrationId) {
        Log.i(TAG, "+=======================");
        Log.i(TAG, "| Device unregistered : id = " + registrationId);
        Log.i(TAG, "+=======================");

        if (GvProfileData.getPushServiceType() == GvProfileData.PUSH_C2DM) {
			// Under C2DM the unregistration goes out as message 54.
			GvMessageManager.shared().sendMessage(54, registrationId, 0, 0);
		} else {

			// 현재 등록이 유지되고 있는 상태인지 체크한다
			if (GCMRegistrar.isRegisteredOnServer(context)) {
				// Sent only while the device is still marked as registered on the server.
				// Otherwise the callback is only logged.
				GvGCMServer.sendGcmUnregistration(context, registrationId);
            } else {
				Log.i(TAG, "Ignoring onUnregistered callback");
			}

		}
    }

    @Override
    protected void onDeletedMessages(Context context, int total) {
        Log.i(TAG, "Received deleted messages notification");
    }

    @Override
    public void onError(Context context, String errorId) {
        Log.i(TAG, "Received error: " + errorId);
    }

    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
        // log message
        Log.i(TAG, "Received recoverable error: " + errorId);
        // The superclass's answer decides whether the operation is retried.
        return super.onRecoverableError(context, errorId);
    }

    /** Display 2자리로 세팅 (ex. 01, 02..09, 10, 11, 12...) */
    private String pad(int c) {
        // Pads to two digits: 5 gives "05" and 12 gives "12".
        return (c >= 10) ? (String.valueOf(c)) : ("0") + (String.valueOf(c));
    }

}
