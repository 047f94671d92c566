/*
 * Shared debug logging: every library message goes to Log.d under one fixed tag.
 */
package com.rentevo.lib.utils;

import android.util.Log;

/**
 * 라이브러리 공통 유틸
 */
public final class GvUtils {

    private static final String TAG = "#GvLib##";

    public static void log(String _msg) {
        Log.d(TAG, _msg);
    }
}
