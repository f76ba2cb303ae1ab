/*
 * Shows a bottom popup with album, camera and cancel buttons, and starts the image picker for the
 * chosen source. Both picker paths send their result back under the same request code, so the
 * caller tells them apart only by what comes back. While the popup is open the host window is
 * dimmed to half opacity, and the dismiss listener restores it. Every way the popup closes passes
 * through that listener: a button, a tap outside or back.
 */
package io.dcloud.ldcyl.tools;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import io.dcloud.ldcyl.R;

/**
 * Take photo / pick from album popup. The chosen image (one, cropped and compressed) comes back in
 * onActivityResult with PictureConfig.CHOOSE_REQUEST (188).
 */
public class ImageSelectTools {

    /**
     * The popup, the picker and the window dimming all use this activity, so it must stay alive
     * while the popup shows.
     */
    private Activity activity;

    /**
     * fragment is the fragment that asks (or null). PictureSelector is started from the activity,
     * so the result arrives in the activity's onActivityResult.
     */
    public ImageSelectTools(Activity activity, Fragment fragment) {
        this.activity = activity;
    }

    /**
     * Call this only once the activity's window is attached, because showAtLocation anchors the
     * popup to the decor view.
     */
    public void showPopueWindow() {
        View popView = View.inflate(activity, R.layout.popupwindow_camera_need, null);
        Button btAlbum = (Button) popView.findViewById(R.id.btn_pop_album);
        Button btCamera = (Button) popView.findViewById(R.id.btn_pop_camera);
        Button btCancel = (Button) popView.findViewById(R.id.btn_pop_cancel);
        // Full screen width, one third of the screen height.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // For example, a 1080x1920 screen gives a 1080x640 popup.
        int height = activity.getResources().getDisplayMetrics().heightPixels / 3;

        final PopupWindow popupWindow = new PopupWindow(popView, width, height);
        popupWindow.setAnimationStyle(R.style.pop_animation);
        popupWindow.setFocusable(true);
        // Focusable plus outside-touchable lets back or a tap outside dismiss the popup, which
        // also runs the alpha restore below.
        popupWindow.setOutsideTouchable(true);

        // The picker is started before dismiss, and the dismiss listener then undims the window.
        btAlbum.setOnClickListener(v -> {
            showAlbum();
            popupWindow.dismiss();
        });
        btCamera.setOnClickListener(v -> {
            showCamera();
            popupWindow.dismiss();
        });
        btCancel.setOnClickListener(v -> popupWindow.dismiss());
        // Dim the background while the popup shows, restore it when it closes
        popupWindow.setOnDismissListener(() -> {
            // This reads the window's current attributes, so only alpha changes and the rest stays
            // as it was.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1f;
            activity.getWindow().setAttributes(lp);
        });
        // The window is dimmed just before showing, so it is never left dark without a popup to
        // undim it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
        // The popup sits at the bottom of the screen, raised 50 px from the bottom edge.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 50);
    }

    /**
     * The camera path only crops and compresses, without the grid, count or aspect settings of the
     * album path.
     */
    private void showCamera() {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .previewImage(true)
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .rotateEnabled(false)
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The album allows exactly one pick in a 4-column grid with 140x140 thumbnails, and offers a
     * camera tile too. The crop is fixed to a square.
     */
    private void showAlbum() {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)//最大图片选择数量
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .glideOverride(140, 140)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
