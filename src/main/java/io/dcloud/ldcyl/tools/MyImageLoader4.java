package io.dcloud.ldcyl.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.system.AppConfig;

/**
 * Banner image loader; path is the image URL string; shows the default image while loading and on
 * failure
 */
public class MyImageLoader4 extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // path must be a String. Any other type throws ClassCastException.
        String url = (String) path;
        // Relative paths get the image host in front; full URLs are loaded as they are.
        if (!url.startsWith("http")) {
            url = AppConfig.BASE_IMAGE_URL + url;
        }
        // def_qiye shows while the image loads and also replaces a failed load, so the slot never
        // stays blank.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye)
                .error(R.drawable.def_qiye);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
