package io.dcloud.ldcyl.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

/**
 * Version update prompt
 */
public class VersionUpdateUtil {

    /**
     * Offers the new version with its release notes (content). "立即更新" hands downloadLink to the
     * browser, which downloads the apk.
     */
    public static void checkAppUpdate(Activity activity, String downloadLink, String content) {
        // The dialog stays cancelable, so back or an outside tap closes it like 以后再说.
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(content)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    dialog.dismiss();
                    // The link is opened by whatever app handles it. A link that no app can open
                    // throws ActivityNotFoundException.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadLink));
                    activity.startActivity(intent);
                })
                .setNegativeButton("以后再说", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
