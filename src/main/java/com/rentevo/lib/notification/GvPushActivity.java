/*
 * Base for the full-screen push screen. A subclass sets its layout, assigns context, passes its
 * view ids to the setters, and then calls setMessages and modifyNotificationUI in that order. The
 * ids are looked up only in modifyNotificationUI, so each one it uses must be set before then and
 * must exist in the layout.
 */
package com.rentevo.lib.notification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 풀스크린 푸쉬 Activity. The subclass sets its layout and view ids; setMessages takes the push's
 * texts and modifyNotificationUI shows them.
 */
public class GvPushActivity extends Activity {

    /**
     * Not assigned here; modifyNotificationUI and the right button both use it, so the subclass
     * must set it before either runs.
     */
    protected Context context;

    /**
     * Each view id is 0 until its setter runs.
     */
    private int backgroundFrameId;
    private int backgroundImageId;
    private int messageFrameId;
    private int messageTitleIconId;
    private int messageTitleId;
    private int messageContentId;
    private int closeBtnId;
    private int leftBtnId;
    private int rightBtnId;

    /**
     * setMessages fills these from the starting intent; they are null until then, or when the push
     * lacks the extra.
     */
    private String title;
    private String message;

    protected void initializeActivity() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void setFullNotificationBackgroundFrame(int _id) {
        backgroundFrameId = _id;
    }

    protected void setFullNotificationBackgroundImage(int _id) {
        backgroundImageId = _id;
    }

    protected void setMessageFrame(int _id) {
        messageFrameId = _id;
    }

    protected void setMessageTitleIcon(int _id) {
        messageTitleIconId = _id;
    }

    protected void setMessageTitle(int _id) {
        messageTitleId = _id;
    }

    protected void setMessageContent(int _id) {
        messageContentId = _id;
    }

    protected void setCloseBtn(int _id) {
        closeBtnId = _id;
    }

    protected void setLeftBtn(int _id) {
        leftBtnId = _id;
    }

    protected void setRightBtn(int _id) {
        rightBtnId = _id;
    }

    /** Takes the title and message from the push extras that started this activity. */
    protected void setMessages() {
        // Assumes the activity was started with extras, as a push intent always carries.
        Bundle extras = getIntent().getExtras();
        title = extras.getString("title");
        message = extras.getString("message");
    }

    /** Shows the messages; the close and left buttons close the screen, the right one opens the game. */
    protected void modifyNotificationUI() {
        ((ImageView) findViewById(messageTitleIconId)).setImageResource(context.getApplicationInfo().icon);
        ((TextView) findViewById(messageTitleId)).setText(title);
        ((TextView) findViewById(messageContentId)).setText(message);

        // One listener serves both the close button and the left button, and it only finishes the
        // activity.
        View.OnClickListener close = new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(closeBtnId).setOnClickListener(close);
        findViewById(leftBtnId).setOnClickListener(close);
        findViewById(rightBtnId).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the app through its launch entry, which in the game is the
                // licence-checking launcher rather than the game activity; this screen then
                // finishes.
                context.startActivity(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
                finish();
            }
        });
    }
}
