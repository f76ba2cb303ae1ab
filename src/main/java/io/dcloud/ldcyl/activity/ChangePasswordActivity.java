/*
 * Resets a password with an SMS code. getCode checks that a phone number is entered, asks
 * Get_sms_codePresenter to send a code, and locks its button for 60 seconds with a countdown
 * label. onRegister checks that all four fields are filled and that the two passwords match, then
 * sends phone, password and code to Update_user_pwdPresenter. On success it shows the server
 * message and closes. Both presenters are attached in initData, so they are only usable after
 * that. Every presenter callback posts its UI work through runOnUiThread.
 */
package io.dcloud.ldcyl.activity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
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

public class ChangePasswordActivity extends BaseActivity implements Get_sms_codeView, Update_user_pwdView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.login_et_account)
    EditText etPhone;
    @BindView(R.id.login_et_pass)
    EditText etPass;
    @BindView(R.id.login_et_re_pass)
    EditText etRePass;
    @BindView(R.id.login_et_validate)
    EditText etCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initView() {
        // Uses the "forgot password" caption and a transparent toolbar with white title text, so
        // the header sits on the screen's colored background.
        setToolbar(toolbar, tvTitle, "忘记密码");
        toolbar.setBackgroundResource(R.color.transparent);
        tvTitle.setTextColor(Color.parseColor("#ffffff"));
        // Tints the support library's back arrow white. Each null check skips the tint if the
        // drawable or action bar is absent, rather than crashing.
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
        if (upArrow != null) {
            upArrow.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeAsUpIndicator(upArrow);
            }
        }
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.my_title_bg2)
                .statusBarDarkFont(true)
                .init();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both presenters attach this activity as their view, so their results return through
        // get_sms_codeSuccess, update_user_pwdSuccess and showError.
        get_sms_codePresenter = new Get_sms_codePresenter();
        get_sms_codePresenter.attachView(this);
        update_user_pwdPresenter = new Update_user_pwdPresenter();
        update_user_pwdPresenter.attachView(this);
    }

    Get_sms_codePresenter get_sms_codePresenter;
    Update_user_pwdPresenter update_user_pwdPresenter;

    @OnClick(R.id.login_btn_support)
    public void getCode(View v) {

        // Only emptiness is checked. Any non-empty text is sent as the phone number.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            centerToast("请输入手机号");
            return;
        }

        // The countdown below starts right after the request is sent, whether or not sending
        // succeeds.
        get_sms_codePresenter.get_sms_code(etPhone.getText().toString());

        // Blocks repeat taps and switches to the disabled button style until onFinish restores it.
        v.setClickable(false);
        v.setBackgroundResource(R.drawable.shape_new_get_code_btn);
        // Runs 60 000 ms with a tick every 1000 ms. The label shows whole seconds left, so 42 500
        // ms remaining reads "42s".
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millis) {
                ((TextView) v).setText((millis / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Makes the button usable again, labels it for a resend and restores the normal
                // button style.
                v.setClickable(true);
                ((TextView) v).setText("重新获取");
                v.setBackgroundResource(R.drawable.shape_new_login_btn);
            }
        }.start();


    }

    @Override
    public void get_sms_codeSuccess(String message) {
        runOnUiThread(() -> {
            showToast("短信发送成功,请注意接收");
        });
    }

    @Override
    public void showLoading(String loadingMessage) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMessage) {
        // Server and network errors are shown as a toast with the message unchanged.
        runOnUiThread(() -> {
            showToast(errorMessage);
        });
    }

    @OnClick(R.id.login_tv_submit)
    public void onRegister(View view) {
        // Blocks the submit button for 1.5 s so a fast double tap cannot send two requests. It is
        // re-enabled even when validation fails below.
        view.setClickable(false);
        new Handler().postDelayed(() -> {
            view.setClickable(true);
        }, 1500);

        if (TextUtils.isEmpty(etPhone.getText().toString())
                || TextUtils.isEmpty(etPass.getText().toString())
                || TextUtils.isEmpty(etRePass.getText().toString())
                || TextUtils.isEmpty(etCode.getText().toString())
        ) {
            centerToast("有必填项未填写");
            return;
        }

        // Exact string match. Surrounding spaces count, so "abc " and "abc" are rejected as
        // different.
        if (!etPass.getText().toString().equals(etRePass.getText().toString())) {
            centerToast("两次输入密码不一致");
            return;
        }

        // The re-entered password is sent. The check above has made it equal to the first entry.
        update_user_pwdPresenter.update_user_pwd(etPhone.getText().toString(), etRePass.getText().toString(), etCode.getText().toString());

    }

    @Override
    public void update_user_pwdSuccess(String message) {
        // Shows the server's reply and closes the screen, returning the user to the previous
        // activity.
        runOnUiThread(()->{
            centerToast(message);
            finish();
        });
    }
}
