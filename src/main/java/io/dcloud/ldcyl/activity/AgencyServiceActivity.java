/*
 * Shows a grid of service categories fetched through ServiceClassPresenter and sends taps on to
 * other screens. initView attaches an adapter to resultData, and serviceClassSuccess later fills
 * that same list, so the grid refreshes without a new adapter. initData starts the query, and the
 * adapter must already exist when the success callback runs, because that callback calls
 * notifyDataSetChanged. A grid tap passes the tapped category's id and name to
 * SelectAgencyServiceActivity, while btnTo handles three image buttons by view id.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.AgencyServiceAdapter;
import io.dcloud.ldcyl.mvp.serviceClass.ServiceClassPresenter;
import io.dcloud.ldcyl.mvp.serviceClass.ServiceClassView;
import io.dcloud.ldcyl.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构服务
 */
public class AgencyServiceActivity extends BaseActivity implements ServiceClassView {

    Toolbar toolbar;
    TextView tvTitle;
    NoScrollGridView noServiceGV;

    private AgencyServiceAdapter agencyServiceAdapter = null;
    /**
     * The adapter holds this list by reference. It is only appended to and never replaced, so the
     * adapter and this activity always see the same rows.
     */
    private List<ExtendMap<String, Object>> resultData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agency_service;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "机构服务");
        //设置当前Activity的状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true) //使用该属性,必须指定状态栏颜色,不然状态栏透明,很难看
                .statusBarColor(R.color.white) //状态栏颜色
                .statusBarDarkFont(true) //状态栏字体
                .init();

        agencyServiceAdapter = new AgencyServiceAdapter(this, resultData);
        noServiceGV.setAdapter(agencyServiceAdapter);

        // The id and name that are sent on come from the adapter at the tapped position.
        // getDataId's value is turned into text with string concatenation, because the Bundle
        // stores both values as strings.
        noServiceGV.setOnItemClickListener((parent, view, position, id) -> {
            ExtendMap<String, Object> tempMap = resultData.get(position);
            String serviceClass = tempMap.getString("serviceClass");
            String serviceName = tempMap.getString("serviceName");
            Bundle bundle = new Bundle();
            bundle.putString("serviceClass", agencyServiceAdapter.getDataId(position) + "");
            bundle.putString("serviceName", agencyServiceAdapter.getDataName(position));
            forward(SelectAgencyServiceActivity.class, bundle);
        });
    }

    /**
     * Called by the click listeners set in the view binding. Each case matches one image button
     * id, and any other id does nothing.
     */
    public void btnTo(View view) {
        switch (view.getId()) {
            case R.id.activity_agency_service_iv_commit: //提交服务需求
                forward(AddAgencyServiceActivity.class);
                break;
            case R.id.activity_agency_service_iv_register: //人力资源入驻
                Bundle bundle2 = new Bundle();
                // The receiving screen reads enterType; this entry point always passes 2.
                bundle2.putInt("enterType", 2);
                forward(EnterpriseRegisterActivity.class, bundle2);
                break;
            case R.id.activity_agency_service_iv_activity: //查看更多活动
                forward(MoreActivityActivity.class);
                break;
            default:

                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        ServiceClassPresenter serviceClassPresenter = new ServiceClassPresenter();
        serviceClassPresenter.attachView(this);
        serviceClassPresenter.serviceClass();
    }

    /**
     * 查询企业服务类型成功
     *
     * @param result 结果集
     */
    @Override
    public void serviceClassSuccess(List<ExtendMap<String, Object>> result) {
        // The list change and the refresh are both posted to the UI thread, so the adapter never
        // sees the list change outside it. A second success appends to the earlier rows instead of
        // replacing them.
        runOnUiThread(() -> {
            resultData.addAll(result);
            agencyServiceAdapter.notifyDataSetChanged();
        });
    }

    /**
     * The loading and error callbacks are empty, so a failed query leaves the grid empty and shows
     * no message.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

}
