/*
 * Shows message as a toast, short or long, building a new Toast on each call and showing it at
 * once.
 */
package com.taltelor.mvp.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast utility.
 */
public class T {

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
