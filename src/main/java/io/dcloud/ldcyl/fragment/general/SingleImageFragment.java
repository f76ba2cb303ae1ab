/*
 * Supplies a fixed single-image layout to the base fragment and does no view setup of its own.
 */
package io.dcloud.ldcyl.fragment.general;

import android.view.View;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.fragment.base.BaseFragment;

/**
 * 只有一张图片的fragment
 */
public class SingleImageFragment extends BaseFragment {




    @Override
    public int getRootLayout() {
        return R.layout.fragment_single_image;
    }

    @Override
    protected void initView(View view) {
    }

}
