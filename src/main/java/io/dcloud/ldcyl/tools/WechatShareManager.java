/*
 * Builds a WeChat web-page message and sends it through the application's shared IWXAPI, to a
 * friend chat or to Moments. Callers first wrap the title, description, link and optional
 * thumbnail with getShareContentWebpag, then pass that object and a scene number to
 * shareByWebchat. When WeChat is not installed, a toast is shown and nothing is sent.
 */
package io.dcloud.ldcyl.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.dcloud.ldcyl.system.CSGXApplication;

import java.io.ByteArrayOutputStream;

/**
 * WeChat sharing (web page), sent through CSGXApplication.mWxApi.
 */
public class WechatShareManager {

    /**
     * Thumbnail edge in pixels; WeChat rejects thumbnails over 32 KB.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Created once; later getInstance calls ignore their context.
     */
    private static WechatShareManager mInstance;

    /**
     * The application context is kept, not the caller's, so the singleton does not keep an
     * Activity alive for the toast.
     */
    private Context mContext;

    private WechatShareManager(Context context) {
        this.mContext = context.getApplicationContext();
    }

    public static WechatShareManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new WechatShareManager(context);
        }
        return mInstance;
    }

    /**
     * Share content
     */
    public abstract static class ShareContent {
    }

    /**
     * Web page share content: title, description, link, thumbnail
     */
    public static class ShareContentWebpage extends ShareContent {
        /**
         * shareByWebchat reads these private fields directly, which a nested class allows its
         * outer class to do.
         */
        private String title;
        private String content;
        private String url;
        private Bitmap bitmap;

        public ShareContentWebpage(String title, String content, String url, Bitmap bitmap) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.bitmap = bitmap;
        }
    }

    public ShareContent getShareContentWebpag(String title, String content, String url, Bitmap bitmap) {
        return new ShareContentWebpage(title, content, url, bitmap);
    }

    /**
     * @param shareType 0 WeChat friend, 1 WeChat Moments
     */
    public void shareByWebchat(ShareContent shareContent, int shareType) {
        IWXAPI api = CSGXApplication.mWxApi;
        // The toast uses the application context, so it works even if the calling screen is
        // closing.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mContext, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // shareContent must be a ShareContentWebpage; any other ShareContent subclass throws
        // ClassCastException here.
        ShareContentWebpage page = (ShareContentWebpage) shareContent;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = page.url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = page.title;
        msg.description = page.content;
        if (page.bitmap != null) {
            // The image is scaled to 150x150 without keeping its aspect, so a 300x200 image is
            // stretched into a square.
            Bitmap thumb = Bitmap.createScaledBitmap(page.bitmap, THUMB_SIZE, THUMB_SIZE, true);
            // The thumbnail is sent as JPEG bytes at quality 80, which keeps them small.
            msg.thumbData = bmpToByteArray(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp makes each request's transaction id different, so replies can
        // be matched to it.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only 1 selects Moments; 0 or any other value goes to a friend chat.
        req.scene = shareType == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private static byte[] bmpToByteArray(Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, output);
        return output.toByteArray();
    }
}
