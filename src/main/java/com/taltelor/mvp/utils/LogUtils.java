package com.taltelor.mvp.utils;

import android.util.Log;

/**
 * Log output with a single shared tag.
 */
public class LogUtils {

    private static final String TAG = "ldcyl";

    public static void d(String msg) {
        // String.valueOf logs a null msg as the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
