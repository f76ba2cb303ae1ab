package io.dcloud.ldcyl.tools;

import android.content.Context;
import android.widget.ImageView;

import io.dcloud.ldcyl.bean.ImagePath;

/**
 * Banner image loader; path is an {@link ImagePath}
 */
public class MyImageLoader2 extends MyImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // This unwraps the path so that host prefixing and loading stay in MyImageLoader. A
        // non-ImagePath throws ClassCastException.
        super.displayImage(context, ((ImagePath) path).path, imageView);
    }
}
