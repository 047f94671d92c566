/*
 * Stores one flag, whether the push server knows this device's registration id, in a private
 * SharedPreferences file. It reads false until GvGCMServer sets it after the server accepts a
 * registration.
 */
package com.rentevo.lib.gcm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps whether this device's registration id is registered on the push server.
 */
public final class GCMRegistrar {

    private static final String PREFERENCES = "com.rentevo.lib.gcm";
    private static final String PROPERTY_ON_SERVER = "onServer";

    public static boolean isRegisteredOnServer(Context context) {
        return prefs(context).getBoolean(PROPERTY_ON_SERVER, false);
    }

    public static void setRegisteredOnServer(Context context, boolean flag) {
        // commit writes synchronously, so a read right after it sees the new value.
        prefs(context).edit().putBoolean(PROPERTY_ON_SERVER, flag).commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
