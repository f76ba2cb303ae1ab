/*
 * Runs a screen with three panels: password login, SMS-code login and registration. Each submitted
 * form goes to its own presenter. The presenters are created and attached in initData and report
 * back through the LoginView, PhoneLoginView, RegisterView and Get_sms_codeView callbacks, which
 * wrap their UI work in runOnUiThread. Every successful login or registration passes through
 * loginResult. That method stores the result as JSON through DbUserData, saves its jwtToken in the
 * activity's private preferences and closes the screen. switchPageState and onCodeLogin choose
 * which panel is visible, and the get-code buttons start a 60-second countdown that blocks repeat
 * requests.
 */
package io.dcloud.ldcyl.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.get_sms_code.Get_sms_codePresenter;
import io.dcloud.ldcyl.mvp.get_sms_code.Get_sms_codeView;
import io.dcloud.ldcyl.mvp.login.LoginPresenter;
import io.dcloud.ldcyl.mvp.login.LoginView;
import io.dcloud.ldcyl.mvp.phoneLogin.PhoneLoginPresenter;
import io.dcloud.ldcyl.mvp.phoneLogin.PhoneLoginView;
import io.dcloud.ldcyl.mvp.register.RegisterPresenter;
import io.dcloud.ldcyl.mvp.register.RegisterView;
import io.dcloud.ldcyl.system.DbUserData;

import java.util.HashMap;
import java.util.Map;

public class NewLoginActivity extends BaseActivity implements LoginView, RegisterView, Get_sms_codeView, PhoneLoginView {
        Toolbar toolbar;
        TextView tvTitle;
       TextView tvLoginBtn;
       TextView tvRegisterBtn;
        
     LinearLayout llLogin;
     LinearLayout llCodeLogin;
         
     LinearLayout llRegister;
        
      EditText etLoginPhone;
           EditText etLoginPass;
       
      EditText etCodeLoginPhone;
           EditText etCodeLoginPass;
         
      EditText etRegisterPhone;
       EditText etRegisterPass;
       EditText etRegisterRePass;
         
     EditText etCode;

       /**
        * True while the login password is shown as clear text. It starts hidden and only the eye
        * icon in onClear toggles it.
        */
       private boolean isOpenPass = false;
    
      /**
       * The presenters are created in initData. The click handlers call them without a null check,
       * so they assume initData has already run.
       */
      LoginPresenter loginPresenter;
      RegisterPresenter registerPresenter;
      Get_sms_codePresenter get_sms_codePresenter;
      PhoneLoginPresenter phoneLoginPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_login;
    }

    @Override
    public void initView() {
        setToolbar(toolbar,tvTitle,"用户登录");
        // The toolbar is made transparent and its title white. The stock back arrow is then tinted
        // white to match.
        toolbar.setBackgroundResource(R.color.transparent);
        tvTitle.setTextColor(Color.parseColor("#ffffff"));
        final Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
        if (upArrow != null) {
            // SRC_ATOP keeps the arrow's shape and replaces its colour with white.
            upArrow.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeAsUpIndicator(upArrow);
            }
        }
        fullScreen(this,false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);
    
        phoneLoginPresenter = new PhoneLoginPresenter();
        phoneLoginPresenter.attachView(this);
    
        get_sms_codePresenter = new Get_sms_codePresenter();
        get_sms_codePresenter.attachView(this);
    
        registerPresenter = new RegisterPresenter();
        registerPresenter.attachView(this);
    }

    public void onSwitchLogin(View view) {
        switch (view.getId()) {
            case R.id.activity_new_login_tv_login: {
                switchPageState(true);
                break;
            }
            case R.id.activity_new_login_tv_register: {
                switchPageState(false);
                break;
            }
        }
    }

    /**
     * true shows the password-login panel and false shows the register panel. The active tab gets
     * the white shape, layout weight 1 and blue text. The inactive tab gets no background, weight
     * 1.7 and grey text, so the two tabs change size relative to each other.
     */
    private void switchPageState(boolean isLoginState) {
        if (isLoginState) {
            //登录页面处理
            tvTitle.setText("用户登录");
            tvLoginBtn.setBackgroundResource(R.drawable.shape_login_white);
            tvLoginBtn.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,1f));
            tvLoginBtn.setText("登  录");
            tvLoginBtn.setTextColor(Color.parseColor("#4480F0"));
            llLogin.setVisibility(View.VISIBLE);
            // Switching to login always returns to the password panel, even if the code panel was
            // open.
            llCodeLogin.setVisibility(View.GONE);
            //注册页面处理
            tvRegisterBtn.setBackgroundColor(0);
            tvRegisterBtn.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,1.7f));
            tvRegisterBtn.setText("注册   ");
            tvRegisterBtn.setTextColor(Color.parseColor("#CDB2B4"));
            llRegister.setVisibility(View.GONE);
        }else{
            //注册页面处理
            tvTitle.setText("新用户注册");
            tvRegisterBtn.setBackgroundResource(R.drawable.shape_login_white);
            tvRegisterBtn.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,1f));
            tvRegisterBtn.setText("注  册");
            tvRegisterBtn.setTextColor(Color.parseColor("#4480F0"));
            llRegister.setVisibility(View.VISIBLE);
            //登录页面处理
            tvLoginBtn.setBackgroundColor(0);
            tvLoginBtn.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,1.7f));
            tvLoginBtn.setText("   登录");
            tvLoginBtn.setTextColor(Color.parseColor("#CDB2B4"));
            llLogin.setVisibility(View.GONE);
            // The register state hides both login panels.
            llCodeLogin.setVisibility(View.GONE);
        }
    }

    public void onToLogin(View view) {
        // Disables the button for 1.5 s so repeat taps do not send several login requests. The
        // delayed post re-enables it even when validation below fails.
        view.setClickable(false);
        new Handler().postDelayed(()->view.setClickable(true),1500);
        String phone = etLoginPhone.getText().toString();
        String pass = etLoginPass.getText().toString();
        // If either the phone or the password is empty, no request is made.
        if(TextUtils.isEmpty(phone)||TextUtils.isEmpty(pass)){
            showToast("请输入手机号和密码");
            return;
        }
        loginPresenter.login(phone,pass);
    }

    public void onCodeToLogin(View view) {
        // Same 1.5 s tap guard as onToLogin.
        view.setClickable(false);
        new Handler().postDelayed(()->view.setClickable(true),1500);
        String phone = etCodeLoginPhone.getText().toString();
        String code = etCodeLoginPass.getText().toString();
        if(TextUtils.isEmpty(phone)||TextUtils.isEmpty(code)){
            showToast("请输入手机号和验证码");
            return;
        }
        // Sends the phone number with the SMS code typed into the code field.
        phoneLoginPresenter.phoneLogin(phone,code);
    }

    public void onClear(View view) {
        switch (view.getId()) {
            case R.id.activity_new_login_iv_clear_icon: {
                etLoginPhone.setText("");
                break;
            }
            case R.id.activity_new_login_iv_clear_icon2: {
                etRegisterPhone.setText("");
                break;
            }
            case R.id.activity_new_login_vcode_iv_clear_icon: {
                etCodeLoginPhone.setText("");
                break;
            }
            // The eye icon switches etLoginPass between HideReturnsTransformationMethod (clear
            // text) and PasswordTransformationMethod (masked). The icon image is swapped at the
            // same time, and isOpenPass records the current state.
            case R.id.activity_new_login_iv_yinchang_icon: {
                if (!isOpenPass) {
                    ((ImageView) view).setImageResource(R.mipmap.jurassic);//不隐藏密码
                    //设置EditText文本为可见的
                    etLoginPass.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    isOpenPass = true;
                } else {
                    ((ImageView) view).setImageResource(R.mipmap.yincangmima);//隐藏密码
                    //设置EditText文本为隐藏的
                    etLoginPass.setTransformationMethod(PasswordTransformationMethod.getInstance
                            ());
                    isOpenPass = false;
                }
                break;
            }
        }
    }

    @Override
    public void loginSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(()->{
            showToast("登录成功");
           loginResult(result);
        });
    }

    @Override
    public void phoneLoginSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(()->{
            showToast("登录成功");
           loginResult(result);
        });
    }

    private void loginResult(ExtendMap<String, Object> result) {
        String Authorization = result.getString("jwtToken");

        //存储登录的用户信息
        JSONObject json = new JSONObject(result);
        String userJson = json.toString();
        DbUserData.setT_user(userJson);

        // getPreferences uses a preferences file tied to this activity, so the Authorization value
        // is stored under this activity's own file.
        SharedPreferences  sp=getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor e=sp.edit();
        e.putString("Authorization",Authorization);
        // commit writes the value synchronously, so it is saved before finish closes the screen.
        e.commit();
        finish();
    }

    @Override
    public void loginFail(String msg) {
        runOnUiThread(()->{
            // Shows the failure message from the presenter as a toast on the UI thread.
            runOnUiThread(()->{ showToast(msg);
                });
        });
    }

    /**
     * showLoading and hideLoading have empty bodies, so the presenters' loading calls have no
     * visible effect here.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Errors use a centred toast, while success messages use showToast.
        runOnUiThread(()->{centerToast(errorMsg);});
    }

    /**
     * The phone number is required. The code request is sent before the countdown starts, and the
     * countdown runs whether or not sending succeeds.
     */
    public void getCode(View view) {
        if(TextUtils.isEmpty(etRegisterPhone.getText().toString())){
            centerToast("请输入手机号");
            return;
        }
        get_sms_codePresenter.get_sms_code(etRegisterPhone.getText().toString());
        view.setClickable(false);
        view.setBackgroundResource(R.drawable.shape_new_get_code_btn);
        // Counts down 60000 ms in 1000 ms steps. The label shows whole seconds truncated, so 42700
        // ms left displays "42s". At the end the button is re-enabled, relabelled and given its
        // normal background.
        new CountDownTimer(60000, 1000) {//第一个参数是总时间，第二个参数是每隔多长时间会调用一次onTick()
            @Override
            public void onTick(final long millisUntilFinished) {
                //每隔1s会调用一次
                ((TextView) view).setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                //倒计时结束调用
                view.setClickable(true);
                ((TextView) view).setText("重新获取");
                view.setBackgroundResource(R.drawable.shape_new_login_btn);
            }
        }.start();
    }

    /**
     * Same flow as getCode, but for the SMS-login panel, so the phone number is read from
     * etCodeLoginPhone.
     */
    public void getCodeLogin(View view) {
        if(TextUtils.isEmpty(etCodeLoginPhone.getText().toString())){
            centerToast("请输入手机号");
            return;
        }
        get_sms_codePresenter.get_sms_code(etCodeLoginPhone.getText().toString());
        view.setClickable(false);
        view.setBackgroundResource(R.drawable.shape_new_get_code_btn);
        // Same 60-second countdown as getCode. While it runs, this button stays unclickable.
        new CountDownTimer(60000, 1000) {//第一个参数是总时间，第二个参数是每隔多长时间会调用一次onTick()
            @Override
            public void onTick(final long millisUntilFinished) {
                //每隔1s会调用一次
                ((TextView) view).setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                //倒计时结束调用
                view.setClickable(true);
                ((TextView) view).setText("重新获取");
                view.setBackgroundResource(R.drawable.shape_new_login_btn);
            }
        }.start();
    }

    @Override
    public void get_sms_codeSuccess(String msg) {
        runOnUiThread(()->{
            showToast("短信发送成功,请注意接收");
        });
    }

    public void onRegister(View view) {
        // All four fields must be filled, and then both passwords must match exactly, before
        // anything is sent.
        if(TextUtils.isEmpty(etRegisterPhone.getText().toString())
                ||TextUtils.isEmpty(etRegisterPass.getText().toString())
                ||TextUtils.isEmpty(etRegisterRePass.getText().toString())
                ||TextUtils.isEmpty(etCode.getText().toString())){
            centerToast("有必填项未填写");
            return;
        }
        if(!etRegisterPass.getText().toString().equals(etRegisterRePass.getText().toString())){
            centerToast("两次输入密码不一致");
            return;
        }
        HashMap<String,Object> map = new HashMap<>();
        // realName is filled with the phone number, and the same number is sent again as mobile.
        map.put("realName",etRegisterPhone.getText().toString());
       map.put("password",etRegisterPass.getText().toString());
       map.put("mobile",etRegisterPhone.getText().toString());
       map.put("vcode",etCode.getText().toString());
        registerPresenter.register(map);
    }

    @Override
    public void registerSuccess(ExtendMap<String, Object> result) {
        // A successful registration also goes through loginResult, so the user data and token are
        // stored and the screen closes just as after a login.
        runOnUiThread(()->{
        centerToast("注册成功");
        loginResult(result);
        });
         
    }

    public void onChangePassword(View view) {
        // Opens ChangePasswordActivity through the base class's forward.
        forward(ChangePasswordActivity.class);
    }

    /**
     * The two ids toggle between the password panel and the SMS-code panel. The register panel is
     * left as it is.
     */
    public void onCodeLogin(View view) {
        switch (view.getId()) {
            case R.id.activity_new_login_tv_code_login: {
                llLogin.setVisibility(View.GONE);
                llCodeLogin.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.activity_new_login_vcode_tv_code_login: {
                llLogin.setVisibility(View.VISIBLE);
                llCodeLogin.setVisibility(View.GONE);
                break;
            }
        }
    }
}
