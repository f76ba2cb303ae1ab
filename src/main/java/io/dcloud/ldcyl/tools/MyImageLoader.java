package io.dcloud.ldcyl.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

import io.dcloud.ldcyl.system.AppConfig;

/**
 * Banner image loader; path is the image URL string
 */
public class MyImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // CENTER_CROP fills the banner slot and cuts off the edges that don't fit.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // path must be a String. Any other type throws ClassCastException.
        String url = (String) path;
        // Relative paths get the image host in front; full URLs are loaded as they are.
        if (!url.startsWith("http")) {
            url = AppConfig.BASE_IMAGE_URL + url;
        }
        Glide.with(context).load(url).into(imageView);
    }
}
