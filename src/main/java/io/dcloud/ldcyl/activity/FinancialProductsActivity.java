/*
 * Shows the detail of one financial product, looked up by the id in the intent extras. initView
 * reads the id, and initData attaches QueryFinancialProductsByIdPresenter and queries with it, so
 * initView must run first. The success callback writes six fields into text views. Tapping the
 * contact number asks for confirmation and then places the call directly, once the CALL_PHONE
 * permission is held.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.queryFinancialProductsById.QueryFinancialProductsByIdPresenter;
import io.dcloud.ldcyl.mvp.queryFinancialProductsById.QueryFinancialProductsByIdView;

public class FinancialProductsActivity extends BaseActivity implements QueryFinancialProductsByIdView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.activity_financial_products_tv_fundClass) //基金类别
    TextView tvFundClass;
    @BindView(R.id.activity_financial_products_tv_exploitingEntity) //开发主体
    TextView tvExploitingEntity;
    @BindView(R.id.activity_financial_products_tv_officeSpace) //办公场所
    TextView tvOfficeSpace;
    @BindView(R.id.activity_financial_products_tv_contacts) //联系人
    TextView tvContacts;
    @BindView(R.id.activity_financial_products_tv_contactMobile) //联系电话
    TextView tvContactMobile;
    @BindView(R.id.activity_financial_products_tv_intro) //项目介绍
    TextView tvIntro;

    /**
     * Set in initView from the "id" extra and read by the query in initData.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_financial_products;
    }

    @Override
    public void initView() {
        final Bundle extras = this.getIntent().getExtras();
        this.id = extras.getString("id");
        setToolbar(toolbar,tvTitle,"金融产品");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The presenter is held only in this local variable. No field keeps it after the query is
        // sent.
        final QueryFinancialProductsByIdPresenter queryFinancialProductsByIdPresenter = new QueryFinancialProductsByIdPresenter();
        queryFinancialProductsByIdPresenter.attachView(this);
        queryFinancialProductsByIdPresenter.queryFinancialProductsById(this.id);
    }

    @OnClick({R.id.activity_financial_products_tv_contactMobile})
    public void tvCall(final View v) {
        // Dials whatever text the view currently shows, so this is the value last set by the query
        // result.
        final String phoneNumber = this.tvContactMobile.getText().toString();
        // An empty number, for example before the query result arrives, opens no dialog.
        if (TextUtils.isEmpty(phoneNumber)){
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否打电话给该联系人");
        // A null listener means Cancel only dismisses the dialog.
        builder.setNegativeButton("取消",null);
        builder.setPositiveButton("拨号",(dialog, which) -> {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // The user taps 拨号 again once the permission is granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                return;
            }
            final Intent intent = new Intent();
            // ACTION_CALL dials right away, with no dialer shown. It needs the CALL_PHONE
            // permission checked above.
            intent.setAction(Intent.ACTION_CALL);
            intent.setFlags(268435456);
            // Builds a tel: URI from the shown text, so "0101234567" becomes tel:0101234567.
            final Uri data = Uri.parse("tel:"+phoneNumber);
            intent.setData(data);
            this.startActivity(intent);
        });
        builder.show();
    }

    @Override
    public void showLoading(final String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(final String errorMsg) {

    }

    @Override
    public void queryFinancialProductsByIdSuccess(final ExtendMap<String, Object> dataObj) {
        // Runs on the UI thread because the presenter callback may arrive on another thread.
        runOnUiThread(() -> {
            //基金类别
            this.tvFundClass.setText(dataObj.getString("fundClass"));
            //开发主体
            this.tvExploitingEntity.setText(dataObj.getString("exploitingEntity"));
            //办公场所
            this.tvOfficeSpace.setText(dataObj.getString("officeSpace"));
            //联系人
            this.tvContacts.setText(dataObj.getString("contacts"));
            //联系电话
            this.tvContactMobile.setText(dataObj.getString("contactMobile"));
            //项目介绍
            this.tvIntro.setText(dataObj.getString("intro"));
        });
    }
}
