package io.dcloud.ldcyl.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Common dialogs
 */
public class DialogUtil {

    /**
     * Shows the image at url full screen on a black background; a tap anywhere closes it.
     */
    public static void showImageDialog(Context context, String url, RequestOptions options) {
        // The fullscreen theme gives the dialog the whole screen, so a tap on the ImageView
        // anywhere closes it.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER keeps the aspect ratio, and the space it leaves around the image shows this
        // black background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        // Glide ties the load to context's lifecycle. The options are applied exactly as the
        // caller gives them.
        Glide.with(context).load(url).apply(options).into(imageView);
        dialog.show();
    }

    /**
     * Account cancellation confirmation dialog. The confirm button closes the dialog and hands its
     * view to listener.
     */
    public static void theCancellationDialog(Activity activity, View.OnClickListener listener) {
        // Both buttons get null listeners. The negative button still closes the dialog through
        // AlertDialog itself.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("注销账号")
                .setMessage("注销后账号信息将被清除且无法恢复，是否确认注销？")
                .setPositiveButton("确认注销", null)
                .setNegativeButton("取消", null)
                .create();
        // getButton only returns the button once the dialog is shown, so show() must come first.
        dialog.show();
        // Set after show() so the click reaches listener with the button as its view.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // The dialog is dismissed first, so it is gone whatever listener then does.
            dialog.dismiss();
            listener.onClick(v);
        });
    }
}
