// Stand-in for youth Banner 1.4 (com.youth.banner, not served by any registry).
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/** Makes the view of one banner page and shows an image (path, URL or resource) in it. */
public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
