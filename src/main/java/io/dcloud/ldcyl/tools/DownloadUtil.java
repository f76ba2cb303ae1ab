package io.dcloud.ldcyl.tools;

import android.os.Environment;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.net.ThreadPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * File download
 */
public class DownloadUtil {

    /**
     * The instance holds no fields, so every caller can share it.
     */
    private static DownloadUtil downloadUtil;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * Downloads url on a background thread into external storage under saveDir, keeping the URL's
     * path: "https://host/a/b.pdf" with saveDir "officeFile" lands in
     * &lt;external&gt;/officeFile/a/b.pdf. The listener is called on that background thread.
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        // Returns at once. UI work inside the listener must be posted to the main thread.
        ThreadPool.execute(() -> {
            HttpURLConnection conn = null;
            try {
                // A malformed url throws here, and the catch below reports it through
                // onDownloadFailed.
                File file = new File(Environment.getExternalStorageDirectory() + "/" + saveDir
                        + new URL(url).getPath());
                File parent = file.getParentFile();
                // If the directories cannot be made, opening the temp file below throws and takes
                // the failure path.
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                // The local path is built from url as given, while the request goes to
                // BaseModel.resolveUrl(url).
                conn = (HttpURLConnection) new URL(BaseModel.resolveUrl(url)).openConnection();
                // The connect limit is 15 s and the limit between reads is 30 s. A timeout ends in
                // onDownloadFailed.
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                int code = conn.getResponseCode();
                if (code < 200 || code > 299) {
                    throw new IOException("HTTP " + code);
                }
                // This is -1 when the server sends no length. Then no progress is reported, only
                // success or failure.
                long total = conn.getContentLength();
                long sum = 0;
                // Written to a temporary file first, so a broken download never looks like a cached
                // file to the caller.
                File temp = new File(file.getPath() + ".tmp");
                InputStream in = conn.getInputStream();
                OutputStream out = new FileOutputStream(temp);
                try {
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // The product is taken in long, so files over about 21 MB do not
                            // overflow int. For example, 4096 of 16384 bytes gives 25. This runs
                            // for every read, so the same percentage often repeats.
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
                // The file only appears under its final name after a full copy. If the rename
                // fails, the .tmp file stays behind.
                if (!temp.renameTo(file)) {
                    throw new IOException("rename failed: " + file);
                }
                listener.onDownloadSuccess(file.getPath());
            } catch (Exception e) {
                e.printStackTrace();
                listener.onDownloadFailed();
            } finally {
                // conn is still null when the path or URL failed before openConnection.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        });
    }

    public interface OnDownloadListener {
        /**
         * @param filePath the local path of the downloaded file
         */
        void onDownloadSuccess(String filePath);

        /**
         * @param progress download progress 0-100
         */
        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
