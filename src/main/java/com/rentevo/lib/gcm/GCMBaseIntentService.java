/*
 * IntentService base that sorts each intent GCM delivers and calls one hook for it. The hooks run
 * on the service's worker thread, one intent at a time. Messages split on message_type.
 * Registration answers are checked in a fixed order: a registration_id wins over unregistered,
 * which wins over an error.
 */
package com.rentevo.lib.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * GCM 이 전달한 Intent 처리: 메시지는 onMessage (or onDeletedMessages), 등록 결과는 onRegistered,
 * onUnregistered, onError (or onRecoverableError when the service is not available).
 */
public abstract class GCMBaseIntentService extends IntentService {

    protected GCMBaseIntentService(String _name) {
        super(_name);
    }

    @Override
    protected void onHandleIntent(Intent _intent) {
        Context context = getApplicationContext();
        String action = _intent.getAction();
        if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
            // A deleted_messages notice carries the number of dropped messages as a decimal string
            // in total_deleted; it is parsed before the hook is called.
            if ("deleted_messages".equals(_intent.getStringExtra("message_type"))) {
                onDeletedMessages(context, Integer.parseInt(_intent.getStringExtra("total_deleted")));
            } else {
                onMessage(context, _intent);
            }
        } else if ("com.google.android.c2dm.intent.REGISTRATION".equals(action)) {
            String registrationId = _intent.getStringExtra("registration_id");
            String unregistered = _intent.getStringExtra("unregistered");
            String error = _intent.getStringExtra("error");
            if (registrationId != null) {
                onRegistered(context, registrationId);
            } else if (unregistered != null) {
                onUnregistered(context, unregistered);
            } else if ("SERVICE_NOT_AVAILABLE".equals(error)) {
                onRecoverableError(context, error);
            } else {
                onError(context, error);
            }
        }
    }

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onDeletedMessages(Context context, int total);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    protected abstract void onError(Context context, String errorId);

    /** Whether to retry; true unless a subclass says otherwise. */
    protected boolean onRecoverableError(Context context, String errorId) {
        return true;
    }
}
