/*
 * Keeps one static ProgressDialog: show builds and shows a new one only when the context can host
 * it and none is already showing, and dismiss hides it and clears the reference so the next show
 * starts fresh.
 */
package com.taltelor.mvp.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The single global loading dialog.
 */
public class LoadDialog {

    private static ProgressDialog dialog;

    public static void show(Context context) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismiss(Context context) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
