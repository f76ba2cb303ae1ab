/*
 * Loads one service-demand record, whose id comes from the launching intent's extras, and shows
 * it. initView reads the id, and initData must run after it because it passes that id to
 * QueryBusinessNeedsByIdPresenter. The success callback copies five map fields into the labels on
 * the UI thread. Any error the presenter reports is shown as a permission-denied dialog that
 * cannot be cancelled, and its only button closes the screen.
 */
package io.dcloud.ldcyl.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.queryBusinessNeedsById.QueryBusinessNeedsByIdPresenter;
import io.dcloud.ldcyl.mvp.queryBusinessNeedsById.QueryBusinessNeedsByIdView;

/**
 * 服务详情
 */
public class AgencyServiceInfoActivity extends BaseActivity implements QueryBusinessNeedsByIdView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_agency_service_info_tv_unit)
    TextView tvUnit;
    @BindView(R.id.activity_agency_service_info_tv_area)
    TextView tvArea;
    @BindView(R.id.activity_agency_service_info_tv_person)
    TextView tvPerson;
    @BindView(R.id.activity_agency_service_info_tv_tel)
    TextView tvTel;
    @BindView(R.id.activity_agency_service_info_tv_info)
    TextView tvInfo;

    /**
     * Record id, set from the extras in initView and used once for the query.
     */
    private String id;

    QueryBusinessNeedsByIdPresenter queryBusinessNeedsByIdPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agency_service_info;
    }

    @Override
    public void initView() {
        // The extras must be non-null and carry an "id" string. If getExtras returns null, this
        // line throws a NullPointerException.
        id = getIntent().getExtras().getString("id");
        setToolbar(toolbar, tvTitle, "服务需求详情");
        //设置当前Activity的状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true) //使用该属性,必须指定状态栏颜色,不然状态栏透明,很难看
                .statusBarColor(R.color.white) //状态栏颜色
                .statusBarDarkFont(true) //状态栏字体
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryBusinessNeedsByIdPresenter = new QueryBusinessNeedsByIdPresenter();
        queryBusinessNeedsByIdPresenter.attachView(this);
        queryBusinessNeedsByIdPresenter.queryBusinessNeedsById(id);
    }

    /**
     * 查询 服务需求信息 成功
     *
     * @param result 结果集
     */
    @Override
    public void queryBusinessNeedsByIdSuccess(ExtendMap<String, Object> result) {
        // Each key fills one label. The work is posted to the UI thread because views may only be
        // changed there.
        runOnUiThread(() -> {
            tvUnit.setText(result.getString("entName"));
            tvArea.setText(result.getString("areaName"));
            tvPerson.setText(result.getString("corporatePerson"));
            tvTel.setText(result.getString("contactMobile"));
            tvInfo.setText(result.getString("appealpoint"));
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Every error is presented as a lack of permission, whatever errorMsg says. Since the
        // dialog cannot be cancelled, the back key does not dismiss it, and the user can only
        // leave through the button, which calls finish.
        runOnUiThread(() -> {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("提示");
            dialog.setMessage("您没有权限查看详情！");
            dialog.setCancelable(false);
            dialog.setPositiveButton("确定", (dialogInterface, i) -> finish());
            dialog.show();
        });
    }

}
