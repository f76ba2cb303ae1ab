/*
 * Static page that only supplies the fragment_the_data_collection layout to BaseFragment; initView
 * is empty, so the page has no behaviour beyond the layout.
 */
package io.dcloud.ldcyl.fragment.the_industrial_chain;

import android.view.View;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.fragment.base.BaseFragment;

public class TheDataCollectionFragment extends BaseFragment {
    @Override
    public int getRootLayout() {
        return R.layout.fragment_the_data_collection;
    }

    @Override
    protected void initView(View rootView) {

    }
}
