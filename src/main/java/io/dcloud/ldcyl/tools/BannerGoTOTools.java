/*
 * Maps a banner's numeric link model to a detail screen and starts it with the item id, the
 * entry's site and a type code in its extras. The Bundle is filled before the switch, so each
 * known case shares id and site and adds only its own type, while the default returns before any
 * Intent is built.
 */
package io.dcloud.ldcyl.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.activity.ActivityInfoActivity;
import io.dcloud.ldcyl.activity.NotificationInfoActivity;
import io.dcloud.ldcyl.activity.WorkDynamicInfoActivity;

/**
 * Internal link navigation for banner / recommended items
 */
public class BannerGoTOTools {

    /**
     * Opens the detail screen for linkModel with link as the item id; same mapping as
     * ADActivity.onBannerToActivity. The entry's "site" is passed on as the screens' "site" extra.
     * Unknown linkModel values do nothing.
     */
    public static void toActivity(Activity activity, int linkModel, String link, ExtendMap<String, Object> data) {
        Bundle bundle = new Bundle();
        bundle.putString("id", link);
        // data must be non-null: getString runs before linkModel is checked, so even an unknown
        // model throws on a null map.
        bundle.putString("site", data.getString("site"));
        Class<?> target;
        // From case 5 on, the type code no longer equals linkModel: 5 sends "8", 6 sends "9" and 7
        // sends "6", and types "5" and "7" are never sent.
        switch (linkModel) {
            case 1:
                bundle.putString("type", "1");
                target = WorkDynamicInfoActivity.class;
                break;
            case 2:
                bundle.putString("type", "2");
                target = WorkDynamicInfoActivity.class;
                break;
            case 3:
                bundle.putString("type", "3");
                target = NotificationInfoActivity.class;
                break;
            case 4:
                bundle.putString("type", "4");
                target = WorkDynamicInfoActivity.class;
                break;
            case 5:
                bundle.putString("type", "8");
                target = NotificationInfoActivity.class;
                break;
            case 6:
                bundle.putString("type", "9");
                target = ActivityInfoActivity.class;
                break;
            case 7:
                bundle.putString("type", "6");
                target = WorkDynamicInfoActivity.class;
                break;
            default:
                return;
        }
        Intent intent = new Intent(activity, target);
        intent.putExtras(bundle);
        // Started from the given activity with no flags, so the screen opens in that activity's
        // task; activity must be non-null.
        activity.startActivity(intent);
    }
}
