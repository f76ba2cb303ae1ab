/*
 * Routes picture downloads through BaseModel.resolveUrl so they follow the same api.base override
 * as data requests. configuration builds a Universal-Image-Loader setup whose downloader rewrites
 * each network URI just before fetching. registerGlide swaps Glide's loader for GlideUrl streams
 * with ResolvingLoader, which rewrites the URL and hands the actual fetch to HttpGlideUrlLoader.
 * Glide loads started before registerGlide use the default loader.
 */
package com.taltelor.mvp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.taltelor.mvp.base.BaseModel;

import java.io.IOException;
import java.io.InputStream;

/**
 * Universal-Image-Loader display options. Pictures load through {@link BaseModel#resolveUrl}, like the
 * requests: UIL with {@link #configuration}, Glide once {@link #registerGlide} has run.
 */
public class ImageLoaderUtil {

    /**
     * Not cropped round, no placeholder; cached in memory and on disk.
     */
    public static final DisplayImageOptions image_cycle_none = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    /**
     * UIL's default configuration, downloading from the resolved URL.
     */
    public static ImageLoaderConfiguration configuration(Context context) {
        return new ImageLoaderConfiguration.Builder(context)
                .imageDownloader(new BaseImageDownloader(context) {
                    @Override
                    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                        // BaseImageDownloader sends only http and https URIs here, so file,
                        // content, asset and drawable URIs are never rewritten.
                        return super.getStreamFromNetwork(BaseModel.resolveUrl(imageUri), extra);
                    }
                })
                .build();
    }

    /**
     * Glide fetches every http(s) picture (a String, Uri or URL model becomes a GlideUrl) from the
     * resolved URL.
     */
    public static void registerGlide(Context context) {
        // replace drops every loader registered for GlideUrl to InputStream and puts this factory
        // in their place.
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @NonNull
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
                        // A fresh ResolvingLoader per build; teardown has nothing to release.
                        return new ResolvingLoader();
                    }

                    @Override
                    public void teardown() {
                    }
                });
    }

    private static class ResolvingLoader implements ModelLoader<GlideUrl, InputStream> {

        private final HttpGlideUrlLoader http = new HttpGlideUrlLoader();

        @Override
        public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
            // The rewritten GlideUrl keeps the original headers and is what HttpGlideUrlLoader
            // fetches and uses as the cache key, so the same picture under a different api.base is
            // cached separately.
            return http.buildLoadData(new GlideUrl(BaseModel.resolveUrl(model.toStringUrl()), model::getHeaders),
                    width, height, options);
        }

        @Override
        public boolean handles(@NonNull GlideUrl model) {
            // Accepts every GlideUrl so no http(s) load bypasses the rewrite.
            return true;
        }
    }
}
