/*
 * Static page built from the fragment_run_page3 layout. Its one action is a tap on the to-home
 * view, which opens MainActivity and closes the activity that hosts this page.
 */
package io.dcloud.ldcyl.fragment.run_page;

import android.view.View;

import butterknife.OnClick;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.fragment.base.BaseFragment;

public class RunPageFragment3 extends BaseFragment {
    @Override
    public int getRootLayout() {
        return R.layout.fragment_run_page3;
    }

    @Override
    protected void initView(View rootView) {

    }

    @OnClick({R.id.fragment_run_page3_tv_to_home})
    public void onToHome(View view){
        forward(MainActivity.class);
        // Finishing the host after forwarding removes it from the back stack, so pressing Back in
        // MainActivity does not return to this page.
        getActivity().finish();
    }
}
