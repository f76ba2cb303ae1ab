package io.dcloud.ldcyl.tools;

import android.app.Activity;
import android.content.Intent;

import io.dcloud.ldcyl.activity.ImgUrlDetailsActivity;
import io.dcloud.ldcyl.system.AppConfig;

import java.util.List;

/**
 * Image preview
 */
public class ImagePreviewTools {

    /**
     * Opens the image at position full screen (ImgUrlDetailsActivity, extra "url"). Callers pass
     * bare file names, which get the image host in front; full URLs are used as they are.
     */
    public static void showPreview(Activity activity, int position, List<String> images) {
        // position must lie within images, or get() throws IndexOutOfBoundsException.
        String url = images.get(position);
        // This is a plain prefix test, so http and https URLs both pass unchanged.
        if (!url.startsWith("http")) {
            url = AppConfig.BASE_IMAGE_URL + url;
        }
        Intent intent = new Intent(activity, ImgUrlDetailsActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
