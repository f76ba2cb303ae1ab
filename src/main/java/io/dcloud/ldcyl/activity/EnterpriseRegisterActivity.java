/*
 * Registers an enterprise or agency account. initData creates and attaches the SMS-code and
 * register presenters that the click handlers use. getCode asks for a code for the typed phone and
 * locks the button for a 60-second countdown. onRegister checks the form, then sends the fields
 * with enterType as accountType. Success toasts and closes this screen; onBackLogin closes it
 * together with RegisterSelectActivity.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.get_sms_code.Get_sms_codePresenter;
import io.dcloud.ldcyl.mvp.get_sms_code.Get_sms_codeView;
import io.dcloud.ldcyl.mvp.register.RegisterPresenter;
import io.dcloud.ldcyl.mvp.register.RegisterView;
import io.dcloud.ldcyl.tools.ActivityTools;

import java.util.HashMap;

/**
 * Enterprise registration. The extra enterType (int) is sent as the account type: 1 from the
 * enterprise option of RegisterSelectActivity, 2 from the agency sign-up of AgencyServiceActivity;
 * a personal account (PersonRegisterActivity) is type 3.
 */
public class EnterpriseRegisterActivity extends BaseActivity implements RegisterView, Get_sms_codeView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_enterprise_register_et_entName)
    EditText etEntName;
    @BindView(R.id.activity_enterprise_register_et_entCode)
    EditText etEntCode;
    @BindView(R.id.activity_enterprise_register_et_name)
    EditText etName;
    @BindView(R.id.activity_enterprise_register_et_password)
    EditText etPass;
    @BindView(R.id.activity_enterprise_register_et_password2)
    EditText etPass2;
    @BindView(R.id.activity_enterprise_register_et_phone)
    EditText etPhone;
    @BindView(R.id.activity_enterprise_register_et_code)
    EditText etCode;
    @BindView(R.id.activity_enterprise_register_tv_getCode)
    TextView tvCode;

    int enterType;
    RegisterPresenter registerPresenter;
    Get_sms_codePresenter get_sms_codePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_register;
    }

    @Override
    public void initView() {
        // Defaults to 1, the enterprise type, when the starter passes no extra.
        enterType = getIntent().getIntExtra("enterType", 1);
        // Only 2 gets the agency title; 1 and any other value get the enterprise title.
        setToolbar(toolbar, tvTitle, enterType == 2 ? "机构注册" : "企业注册");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        get_sms_codePresenter = new Get_sms_codePresenter();
        get_sms_codePresenter.attachView(this);
        registerPresenter = new RegisterPresenter();
        registerPresenter.attachView(this);
    }

    @OnClick(R.id.activity_enterprise_register_tv_getCode)
    public void getCode(View view) {
        // Only emptiness is checked, not the number's format.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            centerToast("请输入手机号");
            return;
        }
        get_sms_codePresenter.get_sms_code(etPhone.getText().toString());
        // The button is locked right after the request is sent, whatever its result, and unlocks
        // only in onFinish 60 s later.
        tvCode.setClickable(false);
        new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 42500 ms left shows 重新获取(42s).
                tvCode.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
            }

            public void onFinish() {
                tvCode.setClickable(true);
                tvCode.setText("重新获取");
            }
        }.start();
    }

    @Override
    public void get_sms_codeSuccess(String msg) {
        runOnUiThread(() -> centerToast(msg));
    }

    @OnClick(R.id.activity_enterprise_register_tv_register)
    public void onRegister(View view) {
        // etPass2 is not in this list, but an empty confirmation fails the equality check below
        // because etPass is already non-empty.
        if (TextUtils.isEmpty(etEntName.getText().toString())
                || TextUtils.isEmpty(etEntCode.getText().toString())
                || TextUtils.isEmpty(etName.getText().toString())
                || TextUtils.isEmpty(etPass.getText().toString())
                || TextUtils.isEmpty(etPhone.getText().toString())
                || TextUtils.isEmpty(etCode.getText().toString())) {
            centerToast("有必填项未填写");
            return;
        }
        // Exact comparison with no trimming, so a trailing space makes the passwords differ.
        if (!etPass.getText().toString().equals(etPass2.getText().toString())) {
            centerToast("两次输入密码不一致");
            return;
        }
        HashMap<String, Object> paramsObj = new HashMap<>();
        paramsObj.put("entName", etEntName.getText().toString());
        paramsObj.put("entCode", etEntCode.getText().toString());
        paramsObj.put("realName", etName.getText().toString());
        paramsObj.put("password", etPass.getText().toString());
        paramsObj.put("mobile", etPhone.getText().toString());
        paramsObj.put("vcode", etCode.getText().toString());
        // Sent as text, for example "2" for an agency.
        paramsObj.put("accountType", String.valueOf(enterType));
        registerPresenter.register(paramsObj);
    }

    @OnClick(R.id.activity_enterprise_register_tv_back_login)
    public void onBackLogin(View view) {
        // Also closes the selection screen when it is still alive, so leaving here does not land
        // on it.
        if (!ActivityTools.isDestroy(RegisterSelectActivity.registerSelectActivity)) RegisterSelectActivity.registerSelectActivity.finish();
        finish();
    }

    @Override
    public void registerSuccess(ExtendMap<String, Object> result) {
        // Unlike onBackLogin, this leaves RegisterSelectActivity open.
        runOnUiThread(() -> {
            centerToast("注册成功");
            finish();
        });
    }

    /**
     * Empty, so no loading indicator appears while a request runs.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Server and network errors use showToast, while form checks use centerToast.
        runOnUiThread(() -> showToast(errorMsg));
    }
}
