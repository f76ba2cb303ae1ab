package com.taltelor.mvp.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Universal-Image-Loader 显示参数。
 */
public class ImageLoaderUtil {

    /**
     * 不裁圆、无占位图，内存和磁盘缓存。
     */
    public static final DisplayImageOptions image_cycle_none = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
}
