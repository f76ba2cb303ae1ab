/*
 * Personal account registration screen: it collects name, password twice, phone and SMS code, asks
 * one presenter to send the code and another to submit the registration. Views are assigned by
 * PersonRegisterActivity_ViewBinding, and both presenters are created and attached in initData, so
 * getCode and onRegister rely on initData having run. Presenter replies arrive through the view
 * callbacks, which post their work to the UI thread before showing toasts or finishing.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.T;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.get_sms_code.Get_sms_codePresenter;
import io.dcloud.ldcyl.mvp.get_sms_code.Get_sms_codeView;
import io.dcloud.ldcyl.mvp.register.RegisterPresenter;
import io.dcloud.ldcyl.mvp.register.RegisterView;
import io.dcloud.ldcyl.tools.ActivityTools;

import java.util.HashMap;

/**
 * 个人注册
 */

public class PersonRegisterActivity extends BaseActivity implements RegisterView, Get_sms_codeView{

    /**
     * These fields carry no annotations; PersonRegisterActivity_ViewBinding writes them and nulls
     * them again on unbind.
     */
    Toolbar toolbar;
    TextView tvTitle;
    EditText etName;
    EditText etPass;
    EditText etPass2;
    EditText etPhone;
    EditText etCode;
    TextView tvCode;
    RegisterPresenter registerPresenter;
    Get_sms_codePresenter get_sms_codePresenter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_register;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "个人注册");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        // The back arrow opens RegisterSelectActivity before closing this screen, so leaving goes
        // back to the registration type choice.
        toolbar.setNavigationOnClickListener(v -> {
            forward(RegisterSelectActivity.class);
            finish();
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        get_sms_codePresenter = new Get_sms_codePresenter();
        get_sms_codePresenter.attachView(PersonRegisterActivity.this);
        registerPresenter = new RegisterPresenter();
        registerPresenter.attachView(PersonRegisterActivity.this);
    }

    /**
     * Only checks that a phone number was typed; the button is disabled and the countdown starts
     * as soon as the request is handed to the presenter, without waiting for the reply.
     */
    public void getCode(View view) {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            centerToast("请输入手机号");
            return;
        }
        get_sms_codePresenter.get_sms_code(etPhone.getText().toString());
        tvCode.setClickable(false);
        T.showShort(PersonRegisterActivity.this, "短信发送成功,请注意接收");
        // Counts 60000 ms in 1000 ms steps; with 45300 ms left, 45300 / 1000 = 45 in integer
        // division, giving "重新获取(45s)". onFinish makes the label clickable again.
        new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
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
        // Posts the toast to the UI thread, so it works whichever thread the presenter calls back
        // on.
        runOnUiThread(()->{
            centerToast(msg);
        });
    }

    public void onRegister(View view) {
        // etPass2 is not in this list, but an empty confirmation still fails the equality check
        // below because etPass is already known to be non-empty.
        if (TextUtils.isEmpty(etName.getText().toString())
            || TextUtils.isEmpty(etPass.getText().toString())
            || TextUtils.isEmpty(etPhone.getText().toString())
            || TextUtils.isEmpty(etCode.getText().toString())
        ) {
            centerToast("有必填项未填写");
            return;
        }
        if(!etPass.getText().toString().equals(etPass2.getText().toString())){
            centerToast("两次输入密码不一致");
            return;
        }
        HashMap<String, Object> paramsObj = new HashMap<>();

        // Enterprise name and code are sent as empty strings and accountType is fixed to "3" for
        // this personal form.
        paramsObj.put("entName", "");
        paramsObj.put("entCode", "");
        paramsObj.put("realName", etName.getText().toString());
        paramsObj.put("password", etPass.getText().toString());
        paramsObj.put("mobile", etPhone.getText().toString());
        paramsObj.put("vcode", etCode.getText().toString());
        paramsObj.put("accountType", "3");

        registerPresenter.register(paramsObj);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(()->{
            showToast(errorMsg);
        });
    }

    public void onBackLogin(View view) {
        // Closes RegisterSelectActivity through its static reference when it still exists, then
        // this screen, so both registration screens leave the stack together.
        if(!ActivityTools.isDestroy(RegisterSelectActivity.registerSelectActivity))RegisterSelectActivity.registerSelectActivity.finish();
        finish();
    }

    @Override
    public void registerSuccess(ExtendMap<String, Object> result) {
        // Unlike onBackLogin, a successful registration finishes only this screen.
        runOnUiThread(()->{
            centerToast("注册成功");
            finish();
        });
    }
}
