/*
 * Process-wide singleton that reads app settings from the default SharedPreferences; so far only
 * whether the user accepts pushes.
 */
package com.rentevo.lib.manager;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * 앱 설정값 관리
 */
public class GvDataManager {

    /** The user's push choice in the app's default SharedPreferences. */
    public static final String KEY_ACCEPT_C2DM = "accept_c2dm";

    private static final GvDataManager instance = new GvDataManager();

    public static GvDataManager shared() {
        return instance;
    }

    /** True until the user turns pushes off. */
    public boolean isUserAcceptC2dm(Context _context) {
        // A missing key reads as true, so pushes are on for a fresh install.
        return PreferenceManager.getDefaultSharedPreferences(_context).getBoolean(KEY_ACCEPT_C2DM, true);
    }
}
