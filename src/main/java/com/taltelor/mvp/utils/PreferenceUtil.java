/*
 * Stores string records in one private SharedPreferences file; every method reopens it by name
 * through sp, so all callers share the same data.
 */
package com.taltelor.mvp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App data is kept in a single SharedPreferences file.
 */
public class PreferenceUtil {

    private static final String FILE_NAME = "csgx_preference";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveRecord(Context context, String key, String value) {
        // commit writes to disk on the calling thread before returning; its boolean result is not
        // checked.
        sp(context).edit().putString(key, value).commit();
    }

    public static String readRecord(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    /**
     * Clears all data in this file.
     */
    public static void clearData(Context context) {
        sp(context).edit().clear().commit();
    }
}
