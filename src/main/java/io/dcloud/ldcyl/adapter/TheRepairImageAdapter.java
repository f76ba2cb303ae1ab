package io.dcloud.ldcyl.adapter;

import android.app.Activity;

import io.dcloud.ldcyl.R;

/**
 * 报修详情图片列表适配器（报修图片、处理结果图片）
 * The same picture rows as ServiceInfoAdapter, with the repair placeholder.
 */
public class TheRepairImageAdapter extends ServiceInfoAdapter {

    public TheRepairImageAdapter(Activity context, String[] images) {
        super(context, images, R.mipmap.zhanwei);
    }
}
