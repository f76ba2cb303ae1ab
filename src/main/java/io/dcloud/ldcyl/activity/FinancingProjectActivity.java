/*
 * Displays the details of one financing project, identified by the "id" extra of the launching
 * intent. initView reads the id, and initData then attaches a presenter that queries the project
 * by that id, so initView must have run first. The success callback fills seven text views on the
 * UI thread. Tapping the shown mobile number asks for confirmation and places a call, requesting
 * the call permission first when it is missing. Loading and error callbacks do nothing, so a
 * failed query leaves the layout's default texts in place.
 */
package io.dcloud.ldcyl.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import butterknife.BindView;
import butterknife.OnClick;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.queryFundingModelById.QueryFundingModelByIdPresenter;
import io.dcloud.ldcyl.mvp.queryFundingModelById.QueryFundingModelByIdView;

public class FinancingProjectActivity extends BaseActivity implements QueryFundingModelByIdView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_financing_project_tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.activity_financing_project_tv_investableAmountStr)
    TextView tvInvestableAmountStr;
    @BindView(R.id.activity_financing_project_tv_investmentHorizonStr)
    TextView tvInvestmentHorizonStr;
    @BindView(R.id.activity_financing_project_tv_cooperation)
    TextView tvCooperation;
    @BindView(R.id.activity_financing_project_tv_contacts)
    TextView tvContacts;
    @BindView(R.id.activity_financing_project_tv_contactMobile)
    TextView tvContactMobile;
    @BindView(R.id.activity_financing_project_tv_intro)
    TextView tvIntro;

    /**
     * The project id taken from the intent and passed unchanged to the query.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_financing_project;
    }

    @OnClick(R.id.activity_financing_project_tv_contactMobile)
    public void tvCall(View v) {
        // The number is read from the text view rather than from the query result, so before the
        // query succeeds the text is empty and the tap returns without a dialog.
        final String mobile = tvContactMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否打电话给该联系人");
        builder.setNegativeButton("取消", null);
        // The permission check runs when the user confirms, not when the number is tapped. Request
        // code 1 is not handled in this class, so the call is not retried after the grant.
        builder.setPositiveButton("拨号", (dialog, which) -> {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // The user taps 拨号 again once the permission is granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                return;
            }
            Intent mIntent = new Intent();
            // ACTION_CALL places the call directly instead of opening the dialer, which is why
            // CALL_PHONE must be granted first. The URI is "tel:" plus the displayed text as it
            // stands.
            mIntent.setAction(Intent.ACTION_CALL);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri data = Uri.parse("tel:" + mobile);
            mIntent.setData(data);
            startActivity(mIntent);
        });
        builder.show();
    }

    @Override
    public void initView() {
        // The intent must carry extras with a String "id"; getExtras() returns null when the
        // intent has no extras.
        id = getIntent().getExtras().getString("id");
        setToolbar(toolbar, tvTitle, "投融资项目");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // A new presenter is created on each initData call, and the view is attached before the
        // query so the result callback has a target.
        QueryFundingModelByIdPresenter queryFundingModelByIdPresenter = new QueryFundingModelByIdPresenter();
        queryFundingModelByIdPresenter.attachView(this);
        queryFundingModelByIdPresenter.queryFundingModelById(id);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void queryFundingModelByIdSuccess(ExtendMap<String, Object> map) {
        // The UI update is posted through runOnUiThread, so the success callback may arrive on any
        // thread. Keys absent from the map pass whatever getString returns straight to setText.
        runOnUiThread(() -> {
            tvProjectName.setText(map.getString("projectName"));
            tvInvestableAmountStr.setText(map.getString("investableAmountStr"));
            tvInvestmentHorizonStr.setText(map.getString("investmentHorizonStr"));
            tvCooperation.setText(map.getString("cooperation"));
            // The contacts view is filled from the key "contact", not "contacts".
            tvContacts.setText(map.getString("contact"));
            tvContactMobile.setText(map.getString("contactMobile"));
            tvIntro.setText(map.getString("intro"));
        });
    }
}
