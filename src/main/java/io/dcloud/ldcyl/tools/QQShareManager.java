/*
 * Shares a link with a text message to the installed QQ or Qzone app. Each public method first
 * checks that the target package is installed and shows a toast if it is not. Otherwise it sends a
 * plain-text ACTION_SEND intent limited to that package. The shared instance keeps no state.
 */
package io.dcloud.ldcyl.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

/**
 * QQ / Qzone sharing. Without the QQ open SDK the link is sent as text to the installed app with
 * ACTION_SEND.
 */
public class QQShareManager {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String QZONE_PACKAGE = "com.qzone";

    /**
     * This is created lazily on first use. It holds no fields, so one instance serves every
     * caller.
     */
    private static QQShareManager instance;

    private QQShareManager() {
    }

    /**
     * The context is not stored; it is only here to match the call sites.
     */
    public static QQShareManager getInstantiation(Context context) {
        if (instance == null) {
            instance = new QQShareManager();
        }
        return instance;
    }

    /**
     * Share to a QQ friend
     */
    public void shareToQQ(Context context, String url, String content) {
        if (!isInstalled(context, QQ_PACKAGE)) {
            Toast.makeText(context, "您还未安装QQ客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        send(context, QQ_PACKAGE, url, content);
    }

    /**
     * Share to Qzone
     */
    public void shareToQZone(Context context, String url, String content) {
        if (!isInstalled(context, QZONE_PACKAGE)) {
            Toast.makeText(context, "您还未安装QQ空间客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        send(context, QZONE_PACKAGE, url, content);
    }

    private void send(Context context, String packageName, String url, String content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content + " " + url);
        // Because the intent is limited to this package, the system opens it directly with no
        // chooser. If that app has no ACTION_SEND handler, startActivity throws
        // ActivityNotFoundException.
        intent.setPackage(packageName);
        context.startActivity(intent);
    }

    private boolean isInstalled(Context context, String packageName) {
        try {
            // NameNotFoundException is how the platform reports a package that is not installed,
            // so it maps to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
