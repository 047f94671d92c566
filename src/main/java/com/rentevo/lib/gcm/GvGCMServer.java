/*
 * Posts this device's registration id and the profile's gid to the /register or /unregister path
 * of the push server, then records the outcome in GCMRegistrar. The flag changes only when post
 * returns a non-null answer, so a failed request leaves it as it was.
 */
package com.rentevo.lib.gcm;

import android.content.Context;
import android.content.pm.PackageManager;

import com.rentevo.lib.profile.GvProfileData;
import com.rentevo.lib.utils.GvNetUtils;
import com.rentevo.lib.utils.GvUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 게임 푸쉬 서버에 등록 id 를 등록/해제한다. The server's address is the manifest's
 * "push_server_url" meta-data.
 */
public final class GvGCMServer {

    private static final String TAG = "GvGCMServer";

    public static void sendGcmRegistrationId(Context context, String registrationId) {
        if (post(context, "/register", registrationId) != null) {
            GCMRegistrar.setRegisteredOnServer(context, true);
        }
    }

    public static void sendGcmUnregistration(Context context, String registrationId) {
        if (post(context, "/unregister", registrationId) != null) {
            GCMRegistrar.setRegisteredOnServer(context, false);
        }
    }

    /** The server's answer, or null when it did not accept. */
    private static String post(Context context, String path, String registrationId) {
        Map<String, String> params = new HashMap<String, String>();
        // The id is form-encoded here; gid goes in as a plain decimal number.
        params.put("regId", GvNetUtils.urlEncode(registrationId));
        params.put("gid", String.valueOf(GvProfileData.getGid()));
        try {
            String server = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("push_server_url");
            return GvNetUtils.httpPost(server + path, params, TAG);
        } catch (Exception e) {
            GvUtils.log(TAG + " " + e);
            return null;
        }
    }
}
