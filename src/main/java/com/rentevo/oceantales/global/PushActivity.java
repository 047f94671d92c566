/*
 * Sets up the full-screen push view: it loads its layout, passes each background, message and
 * button view id to the base class setters, then fills in the messages and updates the UI.
 */
package com.rentevo.oceantales.global;

import android.os.Bundle;

import com.rentevo.lib.notification.GvPushActivity;

public class PushActivity extends GvPushActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first so the ids passed below belong to it.
        setContentView(R.layout.custom_full_notification);
        
        //------------------------------------------------------------------------------------------ 
        // 배경 설정
        context = this;
        initializeActivity();
        setFullNotificationBackgroundFrame(R.id.frame_background);
        setFullNotificationBackgroundImage(R.id.img_background);
                
        // 메시지 UI 설정
        setMessageFrame(R.id.frame_message);
        setMessageTitleIcon(R.id.message_icon);
        setMessageTitle(R.id.message_title);
        setMessageContent(R.id.message_content);
        
        // 버튼 설정
        setCloseBtn(R.id.close_btn_top);
        setLeftBtn(R.id.message_btn_left);
        setRightBtn(R.id.message_btn_right);
        //------------------------------------------------------------------------------------------
        
        // 메시지 설정 및 UI 변경 실행코드
        setMessages();
        modifyNotificationUI();
    }
}
