/*
 * Shows an expert's profile for the id passed in the intent extras. initView reads the id and sets
 * the toolbar title. initData creates the presenter, attaches this activity and queries by that
 * id. The success callback then fills the portrait and text fields on the UI thread. The loading
 * and error hooks are empty.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.queryIndustrialCCGById.QueryIndustrialCCGByIdPresenter;
import io.dcloud.ldcyl.mvp.queryIndustrialCCGById.QueryIndustrialCCGByIdView;

/**
 * 专家智库介绍
 */

public class ExpoThinkTankInfoActivity extends BaseActivity implements QueryIndustrialCCGByIdView{

    /**
     * Views are assigned by id through ExpoThinkTankInfoActivity_ViewBinding.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_expo_think_tank_info_iv_head)
    ImageView ivHead;
    @BindView(R.id.activity_expo_think_tank_info_tv_name)
    TextView tvName;
    @BindView(R.id.activity_expo_think_tank_info_tv_position)
    TextView tvPosition;
    @BindView(R.id.activity_expo_think_tank_info_tv_field)
    TextView tvField;
    @BindView(R.id.activity_expo_think_tank_info_tv_orientation)
    TextView tvOrientation;
    @BindView(R.id.activity_expo_think_tank_info_tv_credential)
    TextView tvCredential;
    @BindView(R.id.activity_expo_think_tank_info_tv_socialWork)
    TextView tvSocialWork;
    @BindView(R.id.activity_expo_think_tank_info_tv_achievements)
    TextView tvAchievements;

    QueryIndustrialCCGByIdPresenter queryIndustrialCCGByIdPresenter;

    /**
     * Set in initView and used by initData for the query, so initView must run first.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expo_think_tank_info;
    }

    @Override
    public void initView() {
        // The extras must be present, or this line throws.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        setToolbar(toolbar, tvTitle, "专家介绍");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryIndustrialCCGByIdPresenter = new QueryIndustrialCCGByIdPresenter();
        queryIndustrialCCGByIdPresenter.attachView(this);
        queryIndustrialCCGByIdPresenter.queryIndustrialCCGById(id);
    }

    @Override
    public void queryIndustrialCCGByIdSuccess(ExtendMap<String, Object> map) {
        // Moves all view updates onto the UI thread.
        runOnUiThread(()->{
            String headPortrait = map.getString("headPortrait");
            String name = map.getString("name");
            String position = map.getString("position");
            String field = map.getString("field");
            String orientation = map.getString("orientation");
            String credential = map.getString("credential");
            String socialWork = map.getString("socialWork");
            String achievements = map.getString("achievements");

            // The portrait path is appended to the fixed image-host prefix and loaded with no
            // placeholder or error image.
            Glide.with(this)
                    .load("https://static.files.example/" + headPortrait)
                    .into(ivHead);
            tvName.setText(name);
            // Adds a label before the value, so "教授" is shown as "职称：教授". The unit and
            // research-direction lines follow the same pattern.
            tvPosition.setText("职称：" + position);
            tvField.setText("所在单位：" + field);
            tvOrientation.setText("研究方向：" + orientation);
            // Credentials, social work and achievements are shown as they arrive, with no label.
            tvCredential.setText(credential);
            tvSocialWork.setText(socialWork);
            tvAchievements.setText(achievements);
        });
    }

    /**
     * Loading and error are not shown, so a failed query leaves the fields empty.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {

    }
}
