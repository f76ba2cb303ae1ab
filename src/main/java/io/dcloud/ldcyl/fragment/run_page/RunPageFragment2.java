/*
 * Static page that only supplies the fragment_run_page2 layout to BaseFragment; initView is empty,
 * so all of its content comes from the layout.
 */
package io.dcloud.ldcyl.fragment.run_page;

import android.view.View;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.fragment.base.BaseFragment;

public class RunPageFragment2 extends BaseFragment {
    @Override
    public int getRootLayout() {
        return R.layout.fragment_run_page2;
    }

    @Override
    protected void initView(View rootView) {

    }
}
