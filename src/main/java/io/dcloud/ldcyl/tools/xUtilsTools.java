/*
 * Uploads one local image file as a multipart/form-data POST, with the current user's token as the
 * Authorization header. uploadHeadImg reads the token on the calling thread, runs the blocking
 * upload on the shared thread pool, then posts either the response body or an error message to the
 * main thread. upload builds the request body by hand: a part header, the raw file bytes, then a
 * closing boundary. Each step's streams and the connection are closed in finally blocks.
 */
package io.dcloud.ldcyl.tools;

import android.os.Handler;
import android.os.Looper;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.net.ThreadPool;

import io.dcloud.ldcyl.system.AppConfig;
import io.dcloud.ldcyl.system.ConfigData;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Image upload
 */
public class xUtilsTools {

    /**
     * This separates the parts of the multipart body and must match the boundary in the
     * Content-Type header.
     */
    private static final String BOUNDARY = "----ldcylFormBoundary7MA4YWxkTrZu0gW";

    private static xUtilsTools instance;

    public static xUtilsTools getInstance() {
        if (instance == null) {
            instance = new xUtilsTools();
        }
        return instance;
    }

    public interface FileUploadCallback {
        /**
         * @param result the raw content returned by the server (JSON, see HeadUploadVo)
         */
        void uploadSucceed(String result);

        void uploadFailure(String msg);
    }

    /**
     * POSTs the file at filePath as multipart/form-data (field "file") to UPLOAD_IMAGE with the
     * user's Authorization header, on a background thread. The answer body or the error message
     * is handed to the callback on the main thread.
     */
    public void uploadHeadImg(final String filePath, final FileUploadCallback callback) {
        // The token is read before leaving the calling thread, and a current user must exist or
        // this throws NullPointerException. A null token just means no Authorization header.
        final String token = ConfigData.getCurrentUser().getJwtToken();
        ThreadPool.execute(() -> {
            String result;
            try {
                result = upload(filePath, token);
            } catch (Exception e) {
                e.printStackTrace();
                // Some exceptions have no message, so toString gives the callback at least the
                // exception class name.
                final String msg = e.getMessage() != null ? e.getMessage() : e.toString();
                deliver(() -> callback.uploadFailure(msg));
                return;
            }
            // Success is posted outside the try block, so an exception thrown by the callback is
            // not reported as an upload failure.
            final String body = result;
            deliver(() -> callback.uploadSucceed(body));
        });
    }

    /**
     * Posting to the main looper lets callbacks touch views. Each call makes a lightweight Handler
     * bound to that looper.
     */
    private static void deliver(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static String upload(String filePath, String token) throws IOException {
        File file = new File(filePath);
        HttpURLConnection conn = (HttpURLConnection) new URL(
                BaseModel.resolveUrl(AppConfig.UrlMethod.UPLOAD_IMAGE)).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            // The token is sent as it is, with no "Bearer " prefix added.
            if (token != null) {
                conn.setRequestProperty("Authorization", token);
            }
            // The type is guessed from the extension: "head.jpg" gives image/jpeg, while an
            // unknown extension gives null and falls back to application/octet-stream.
            String mime = URLConnection.guessContentTypeFromName(file.getName());
            if (mime == null) {
                mime = "application/octet-stream";
            }
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            try {
                // The file name goes into the header unescaped and encoded as UTF-8, and the blank
                // line ends the part headers.
                out.write(("--" + BOUNDARY + "\r\n"
                        + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
                        + "Content-Type: " + mime + "\r\n\r\n").getBytes("UTF-8"));
                InputStream in = new FileInputStream(file);
                try {
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                } finally {
                    in.close();
                }
                // The CRLF ends the file bytes, and the trailing "--" after the boundary marks the
                // last part.
                out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
            } finally {
                out.close();
            }
            // Reading the status code completes the request. A status such as 500 becomes the
            // IOException "上传失败: HTTP 500", which reaches uploadFailure.
            int code = conn.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("上传失败: HTTP " + code);
            }
            InputStream in = conn.getInputStream();
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) != -1) {
                    bos.write(buf, 0, n);
                }
                // The body is decoded as UTF-8 and returned unparsed for the callback to
                // interpret.
                return new String(bos.toByteArray(), "UTF-8");
            } finally {
                in.close();
            }
        } finally {
            // Disconnect runs on every path, including a failed write or a non-2xx status.
            conn.disconnect();
        }
    }
}
