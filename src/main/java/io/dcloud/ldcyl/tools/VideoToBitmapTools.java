package io.dcloud.ldcyl.tools;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.taltelor.mvp.net.ThreadPool;

import java.util.HashMap;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Video frame capture
 */
public class VideoToBitmapTools {

    /**
     * Returns a frame near the start of the network video at videoUrl, or null if none could be
     * read within 10 seconds. The retriever runs on a background thread; the caller waits for it.
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        // The caller blocks for up to 10 s, so a main-thread call can freeze the UI that long.
        FutureTask<Bitmap> task = new FutureTask<>(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // The header map selects the setDataSource overload for network URLs.
                retriever.setDataSource(videoUrl, new HashMap<String, String>());
                return retriever.getFrameAtTime();
            } finally {
                // release runs in finally, so the native retriever is freed even when
                // setDataSource throws.
                retriever.release();
            }
        });
        ThreadPool.execute(task);
        try {
            return task.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
            // A timeout, interrupt or failure inside the task all end here with null. cancel(true)
            // interrupts the worker if it is still running.
            task.cancel(true);
            return null;
        }
    }
}
