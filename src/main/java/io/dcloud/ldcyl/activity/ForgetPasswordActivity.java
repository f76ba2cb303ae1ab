/*
 * Resets a forgotten password in two steps. The first requests an SMS code for the entered phone
 * number; the second sends phone, new password and code to update the password. Both presenters
 * are created and attached in initData, so the click handlers rely on it having run. Success
 * messages and errors are shown as centred toasts on the UI thread, and a successful update also
 * closes the screen.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import butterknife.OnClick;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.get_sms_code.Get_sms_codePresenter;
import io.dcloud.ldcyl.mvp.get_sms_code.Get_sms_codeView;
import io.dcloud.ldcyl.mvp.update_user_pwd.Update_user_pwdPresenter;
import io.dcloud.ldcyl.mvp.update_user_pwd.Update_user_pwdView;

public class ForgetPasswordActivity extends BaseActivity implements Get_sms_codeView, Update_user_pwdView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_forget_password_et_new_pass)
    EditText etNewPass;
    @BindView(R.id.activity_forget_password_et_new_pass2)
    EditText etNewPass2;
    @BindView(R.id.activity_forget_password_et_phone)
    EditText etPhone;
    @BindView(R.id.activity_forget_password_et_code)
    EditText etCode;

    /**
     * Null until initData runs; getCode and onCommit call these without a null check.
     */
    Get_sms_codePresenter get_sms_codePresenter;
    Update_user_pwdPresenter update_user_pwdPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "忘记密码");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        get_sms_codePresenter = new Get_sms_codePresenter();
        get_sms_codePresenter.attachView(this);

        update_user_pwdPresenter = new Update_user_pwdPresenter();
        update_user_pwdPresenter.attachView(this);
    }

    @OnClick(R.id.activity_forget_password_tv_getCode)
    public void getCode(View v) {
        // isEmpty only rejects zero length, so a phone entry of spaces passes and is sent as
        // typed.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            centerToast("请输入手机号");
            return;
        }

        get_sms_codePresenter.get_sms_code(etPhone.getText().toString());
    }

    @OnClick(R.id.activity_forget_password_tv_commit)
    public void onCommit(View v) {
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
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            centerToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            centerToast("请输入验证码");
            return;
        }
        // Only reached when all five checks pass; the arguments go in the order phone, new
        // password, code.
        update_user_pwdPresenter.update_user_pwd(etPhone.getText().toString(),
                etNewPass.getText().toString(), etCode.getText().toString());
    }

    @Override
    public void get_sms_codeSuccess(String msg) {
        // Posted to the UI thread because the presenter may call back from a background thread.
        runOnUiThread(() -> centerToast(msg));
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> centerToast(errorMsg));
    }


    @Override
    public void update_user_pwdSuccess(String msg) {
        // The toast is shown before finish, so the message appears as the screen closes.
        runOnUiThread(() -> {
            centerToast(msg);
            finish();
        });
    }
}
