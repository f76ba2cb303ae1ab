package io.dcloud.ldcyl.tools;

import android.app.Activity;

/**
 * Activity state utility
 */
public class ActivityTools {

    /**
     * True when the activity is null, finishing or already destroyed, so it must not be used for
     * Glide loads or finish calls.
     */
    public static boolean isDestroy(Activity activity) {
        // The null check comes first, so a null activity returns true before any call on it.
        // isDestroyed needs API 17 or later.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
