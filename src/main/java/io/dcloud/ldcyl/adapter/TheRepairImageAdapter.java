package io.dcloud.ldcyl.adapter;

import android.app.Activity;

import io.dcloud.ldcyl.R;

/**
 * Picture list adapter for repair details (repair pictures, handling result pictures)
 * The same picture rows as ServiceInfoAdapter, with the repair placeholder.
 */
public class TheRepairImageAdapter extends ServiceInfoAdapter {

    public TheRepairImageAdapter(Activity context, String[] images) {
        // Only the placeholder differs from ServiceInfoAdapter.
        super(context, images, R.mipmap.zhanwei);
    }
}
