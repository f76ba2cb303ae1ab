/*
 * Runs HTTP requests for models on a ThreadPool worker and hands the outcome back to the main
 * thread. submitDataRequst queues a task that calls request. request rewrites the URL through
 * resolveUrl, puts parameters in the query string for GET or in a form or JSON body for POST,
 * requires a 2xx status and reads the body with readAll. The task then posts either
 * OnSuccessReturn with that text or OnErrorReturn with a message through deliver. resolveUrl reads
 * the api.base property on every call and also serves picture URLs.
 */
package com.taltelor.mvp.base;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.taltelor.mvp.net.ThreadPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Base class for models: sends requests with HttpURLConnection on the ThreadPool; the results come
 * back on the main thread.
 * type 0 = GET (parameters appended to the query string), anything else = POST (form; JSON when
 * bodyMode is "raw").
 * When the system property api.base (e.g. http://127.0.0.1:8080) is non-empty, it replaces the
 * scheme, host and port of every request URL.
 */
public class BaseModel {

    /**
     * Milliseconds: 15 s to connect and 30 s for each blocking read, after which the request fails
     * into OnErrorReturn.
     */
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;

    public void submitDataRequst(int type, String url, HashMap<String, Object> params,
                                 Map<String, String> headers, IDataRequestCallBack iCallBack) {
        // An empty bodyMode means a non-zero type posts a form body, never JSON.
        submitDataRequst(type, url, params, headers, iCallBack, "");
    }

    public void submitDataRequst(final int type, final String url, final HashMap<String, Object> params,
                                 final Map<String, String> headers, final IDataRequestCallBack iCallBack,
                                 final String bodyMode) {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                String body;
                try {
                    body = request(type, url, params, headers, bodyMode);
                } catch (Exception e) {
                    // A status failure already carries its text with the code, so it passes
                    // through unchanged; any other exception is prefixed and shown by its
                    // toString, which includes the exception class.
                    final String msg = e instanceof HttpStatusException
                            ? e.getMessage() : "网络请求失败: " + e;
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            iCallBack.OnErrorReturn(msg);
                        }
                    });
                    return;
                }
                final String result = body;
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        iCallBack.OnSuccessReturn(result);
                    }
                });
            }
        });
    }

    /**
     * Hands the callback to the main thread (the presenter works on the UI).
     */
    protected void deliver(Runnable r) {
        // A Handler bound to the main Looper, so the callback runs after the current main-thread
        // work and never on the pool thread.
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * When api.base is non-empty, replaces the scheme, host and port of url with its own, keeping
     * the path and query string of url; otherwise returns url unchanged.
     */
    public static String resolveUrl(String url) {
        String base = System.getProperty("api.base");
        if (base == null || base.isEmpty()) {
            return url;
        }
        try {
            URL b = new URL(base);
            URL u = new URL(url);
            return new URL(b.getProtocol(), b.getHost(), b.getPort(), u.getFile()).toString();
        } catch (MalformedURLException e) {
            // An unparsable base or url leaves url as given; an unparsable url then fails in
            // request when it is opened and reaches OnErrorReturn.
            return url;
        }
    }

    private static String request(int type, String url, HashMap<String, Object> params,
                                  Map<String, String> headers, String bodyMode) throws IOException {
        // Null params act as an empty map: GET gets no query, a form POST sends an empty body and
        // a raw POST sends {}.
        Map<String, Object> p = params != null ? params : new HashMap<String, Object>();
        String target = resolveUrl(url);
        byte[] body = null;
        String contentType = null;
        if (type == 0) {
            String query = encodeForm(p);
            if (!query.isEmpty()) {
                // Appended after resolveUrl, joined with & when the URL already has a query:
                // /list?page=1 with size=10 becomes /list?page=1&size=10.
                target += (target.contains("?") ? "&" : "?") + query;
            }
        } else if ("raw".equals(bodyMode)) {
            body = JSON.toJSONString(p).getBytes("UTF-8");
            contentType = "application/json; charset=UTF-8";
        } else {
            body = encodeForm(p).getBytes("UTF-8");
            contentType = "application/x-www-form-urlencoded; charset=UTF-8";
        }

        HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
        try {
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            // Any type other than 0 is a POST; bodyMode matters only then.
            conn.setRequestMethod(type == 0 ? "GET" : "POST");
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    if (h.getKey() != null && h.getValue() != null) {
                        conn.setRequestProperty(h.getKey(), h.getValue());
                    }
                }
            }
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", contentType);
                // The exact byte count is sent as Content-Length; an empty form body still opens
                // the output and sends length 0.
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream out = conn.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            }
            // Sending finishes here and the status line is read; the body is read only for 2xx.
            int code = conn.getResponseCode();
            if (code < 200 || code > 299) {
                throw new HttpStatusException("请求失败: HTTP " + code);
            }
            return readAll(conn.getInputStream());
        } finally {
            conn.disconnect();
        }
    }

    /**
     * key=value&..., URL-encoded as UTF-8; null values are sent as empty strings.
     */
    private static String encodeForm(Map<String, Object> p) throws UnsupportedEncodingException {
        // Pairs come out in HashMap iteration order, not insertion order; URLEncoder writes spaces
        // as + and a null key becomes the text null.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : p.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            Object v = e.getValue();
            sb.append(URLEncoder.encode(String.valueOf(e.getKey()), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(v == null ? "" : String.valueOf(v), "UTF-8"));
        }
        return sb.toString();
    }

    private static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Collects raw bytes and decodes once at the end, so a multi-byte UTF-8 character
            // split across two 4096-byte reads stays intact.
            while ((n = in.read(buf)) != -1) {
                bos.write(buf, 0, n);
            }
            return new String(bos.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * Lets the task in submitDataRequst tell status failures from network and I/O failures, which
     * are also IOExceptions.
     */
    private static class HttpStatusException extends IOException {
        HttpStatusException(String msg) {
            super(msg);
        }
    }
}
