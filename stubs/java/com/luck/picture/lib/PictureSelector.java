// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry): the gallery and
// the camera are the device's own (system image picker / camera app), and results are read back
// from the result Intent. Nothing is cropped or compressed. A picked content:// uri is copied into
// the app's cache and the camera writes into a cache file, so the app always gets a file path.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** The application, for reading picked uris. */
    private static Context context;
    /** The output file the last camera request was given; null after a gallery request. */
    static File cameraFile;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        context = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /** Opens the system image picker (see {@link PictureSelectionModel#forResult(int)}). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    /** Opens the system camera (see {@link PictureSelectionModel#forResult(int)}). */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /** The cache folder of picked and taken pictures (shared through the manifest's FileProvider). */
    static File picturesDir(Context context) {
        File dir = new File(context.getCacheDir(), "pictures");
        dir.mkdirs();
        return dir;
    }

    /**
     * Reads the chosen media back: after a camera request, the photo written to its output file; else
     * one LocalMedia per uri in the result Intent's getClipData(), or its single getData() uri. Empty
     * if there is none (the camera wrote nothing) or a picked uri can't be read.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (cameraFile != null) {
            if (cameraFile.length() > 0) {
                result.add(new LocalMedia(cameraFile.getPath()));
            }
            return result;
        }
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null && clip.getItemCount() > 0) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String path = uri == null ? null : pathOf(uri);
            if (path != null) {
                result.add(new LocalMedia(path));
            }
        }
        return result;
    }

    /** A file uri's path; a content uri's bytes copied into the cache, that file's path. */
    private static String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equals(uri.getScheme())) {
            return uri.toString();
        }
        String type = context.getContentResolver().getType(uri);
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        // one file per uri: reading the same result twice copies over the same file
        File copy = new File(picturesDir(context), "picked_" + Integer.toHexString(uri.toString().hashCode())
                + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new IOException("no stream");
            }
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return copy.getPath();
        } catch (IOException | SecurityException e) {
            Log.w("PictureSelector", "can't read " + uri, e);
            copy.delete();
            return null;
        }
    }
}
