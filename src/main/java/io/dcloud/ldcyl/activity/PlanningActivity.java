/*
 * Hosts PlanningFragment for industry planning. initView runs first and copies the "type" and
 * "industryId" intent extras into fields. It also sets the toolbar title and a white status bar
 * with dark icons. initData then builds the fragment with those two values as arguments and adds
 * it to the container, but only on a fresh start.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.fragment.the_industrial_chain.PlanningFragment;

/**
 * Industry planning: hosts PlanningFragment and passes it the received type and industryId as is.
 */
public class PlanningActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_planning_fl_container)
    FrameLayout flContainer;

    /**
     * Filled from the intent in initView, which BaseActivity calls before initData reads these
     * fields.
     */
    private String type = "";
    private String industryId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_planning;
    }

    @Override
    public void initView() {
        // Expects the intent to carry extras. A missing key gives null here, and that null is
        // passed on to the fragment unchanged.
        Bundle extras = getIntent().getExtras();
        type = extras.getString("type");
        industryId = extras.getString("industryId");
        setToolbar(toolbar, tvTitle, "产业规划");
        // fitsSystemWindows keeps the toolbar below the white status bar instead of under it.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // After a restore the manager re-adds the fragment itself.
        if (savedInstanceState == null) {
            // The arguments carry the same two keys the activity received, so the fragment reads
            // them under the same names.
            PlanningFragment planningFragment = new PlanningFragment();
            Bundle argument = new Bundle();
            argument.putString("type", type);
            argument.putString("industryId", industryId);
            planningFragment.setArguments(argument);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_planning_fl_container, planningFragment)
                    .commit();
        }
    }
}
