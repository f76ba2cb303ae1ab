/*
 * Changes the account password through three server steps chained by callbacks: request an SMS
 * code, verify the code, then send the update. The phone number comes from the intent extras and
 * is used for every request. getCode sends the code request and starts a 60-second countdown that
 * locks the code button. onCommit checks the fields locally and only asks for the code to be
 * verified. The update is sent from Confirm_sms_codeSuccess, and its success closes the screen.
 * All three presenters use this activity as their view, so showError receives failures from any of
 * them.
 */
package io.dcloud.ldcyl.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.T;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.confirm_sms_code.Confirm_sms_codePresenter;
import io.dcloud.ldcyl.mvp.confirm_sms_code.Confirm_sms_codeView;
import io.dcloud.ldcyl.mvp.get_sms_code.Get_sms_codePresenter;
import io.dcloud.ldcyl.mvp.get_sms_code.Get_sms_codeView;
import io.dcloud.ldcyl.mvp.update_pwd.Update_pwdPresenter;
import io.dcloud.ldcyl.mvp.update_pwd.Update_pwdView;

/**
 * 修改密码
 */
public class AlterPasswordActivity extends BaseActivity implements Update_pwdView, Get_sms_codeView, Confirm_sms_codeView {

    Toolbar toolbar;
    TextView tvTitle;
    EditText etPhone;
    EditText etPass;
    EditText etNewPass;
    EditText etNewPass2;
    EditText etCode;
    TextView tvCode;

    /**
     * Phone number from the launching extras. It is sent to both SMS calls and to the update,
     * while etPhone only displays it.
     */
    String phoneStr;

    Update_pwdPresenter update_pwdPresenter;
    Get_sms_codePresenter get_sms_codePresenter;
    Confirm_sms_codePresenter confirm_sms_codePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_password;
    }

    @Override
    public void initView() {
        // The extras must be present. If getExtras returns null, this line throws a
        // NullPointerException.
        phoneStr = getIntent().getExtras().getString("phone");
        setToolbar(toolbar, tvTitle, "修改密码");
        //设置当前Activity的状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true) //使用该属性,必须指定状态栏颜色,不然状态栏透明,很难看
                .statusBarColor(R.color.white) //状态栏颜色
                .statusBarDarkFont(true) //状态栏字体
                .init();

        etPhone.setText(phoneStr);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        get_sms_codePresenter = new Get_sms_codePresenter();
        get_sms_codePresenter.attachView(this);

        confirm_sms_codePresenter = new Confirm_sms_codePresenter();
        confirm_sms_codePresenter.attachView(this);

        update_pwdPresenter = new Update_pwdPresenter();
        update_pwdPresenter.attachView(this);
    }

    /**
     * 获取验证码
     */
    public void getCode(View view) {
        // Only an empty phone field blocks the request here.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            centerToast("请输入手机号");
            return;
        }

        get_sms_codePresenter.get_sms_code(phoneStr);
        // The button stays unclickable until onFinish enables it again 60 seconds later. The
        // success toast appears as soon as the request is issued.
        tvCode.setClickable(false);
        T.showShort(this, "短信发送成功,请注意接收");
        // Example: a 60000 ms countdown that ticks every 1000 ms shows about 60s, 59s and so on.
        // Integer division turns a value of 59400 ms into "59s". onFinish then restores the plain
        // label.
        CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                tvCode.setClickable(true);
                tvCode.setText("重新获取");
            }

        }.start();
    }

    /*
        确认修改
     */
    public void onCommit(View view) {
        // The checks run in order and stop at the first failure, so each tap shows one toast. The
        // old password is only checked for being empty, and the two new passwords must match
        // exactly.
        if (TextUtils.isEmpty(etPass.getText().toString())) {
            centerToast("请输入密码");
            return;
        }

        if (TextUtils.isEmpty(etNewPass.getText().toString())) {
            centerToast("请输入新密码");
            return;
        }

        if (TextUtils.isEmpty(etNewPass2.getText().toString())) {
            centerToast("请再次输入新密码");
            return;
        }

        if (!etNewPass.getText().toString().equals(etNewPass2.getText().toString())) {
            centerToast("新密码不一致");
            return;
        }

        if (TextUtils.isEmpty(etCode.getText().toString())) {
            centerToast("请输入验证码");
            return;
        }

        // This call only verifies the code. update_pwd is sent from Confirm_sms_codeSuccess, so a
        // code that fails verification never reaches the password change.
        confirm_sms_codePresenter.confirm_sms_code(phoneStr, etCode.getText().toString());

    }

    /**
     * 发送短信成功
     */
    @Override
    public void get_sms_codeSuccess(String msg) {
        runOnUiThread(() -> {
            centerToast(msg);
        });
    }

    /**
     * 验证码效验成功
     */
    @Override
    public void Confirm_sms_codeSuccess(String msg) {
        runOnUiThread(() -> {
            // The field values are read when the callback runs, so any edits made while the code
            // was being verified are what gets sent.
            update_pwdPresenter.update_pwd(phoneStr, etPass.getText().toString(), etNewPass.getText().toString(), etCode.getText().toString());
        });
    }

    /**
     * 验证码效验失败
     */
    @Override
    public void failure(String msg) {
        // The server's msg is ignored, and a fixed wrong-code message is shown instead.
        runOnUiThread(() -> {
            showToast("请输入正确的验证码");
        });
    }

    /**
     * 修改密码成功
     */
    @Override
    public void update_pwdSuccess(String msg) {
        runOnUiThread(() -> {
            centerToast(msg);
            // The screen closes only after the update succeeds. Errors keep it open and are shown
            // through showError.
            finish();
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
        runOnUiThread(() -> {
            showToast(errorMsg);
        });
    }

}
