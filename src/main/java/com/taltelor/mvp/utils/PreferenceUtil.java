package com.taltelor.mvp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用数据存在一个 SharedPreferences 文件里。
 */
public class PreferenceUtil {

    private static final String FILE_NAME = "csgx_preference";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveRecord(Context context, String key, String value) {
        sp(context).edit().putString(key, value).commit();
    }

    public static String readRecord(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    /**
     * 清空这个文件里的全部数据。
     */
    public static void clearData(Context context) {
        sp(context).edit().clear().commit();
    }
}
