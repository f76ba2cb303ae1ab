/*
 * Logs the seed user (PHONE, PASS) in by password and by SMS code. It starts from the Me tab and
 * from the home marquee. It then checks what the Me tab, the home marquee and ConfigData's current
 * user show. It also covers the login screen's local input checks and the server's rejections of a
 * wrong password or code. Finally it shows how the password, SMS and register panels swap. Helpers
 * such as meTab, logIn, loginScreen and next are inherited from AccountTest. The MainActivity
 * controller is kept where a test needs to pause and resume the Me tab, which refreshes it.
 */
package io.dcloud.ldcyl.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.activity.NewLoginActivity;
import io.dcloud.ldcyl.system.ConfigData;

public class LoginTest extends AccountTest {

    @Test
    public void passwordLoginShowsTheUserOnTheMeTab() {
        ActivityController<MainActivity> c = meTab();
        MainActivity main = c.get();
        // Logged out, the Me tab offers its login prompt.
        assertEquals(View.VISIBLE, visibility(main, R.id.fragment_my_tab_tv_login));
        logIn(c, PHONE, PASS);
        assertEquals("登录成功", toast());
        // The certification badge shows only after the user's details load in the background, so
        // the test waits rather than asserting at once.
        await(() -> shown(main, R.id.fragment_my_tab_iv_renzheng));
        assertEquals(View.GONE, visibility(main, R.id.fragment_my_tab_tv_login));
        // The username row shows the seed user's company name, not the phone.
        assertEquals("示例电子科技有限公司", text(main, R.id.fragment_my_tab_tv_username));
        assertEquals(PHONE, text(main, R.id.fragment_my_tab_tv_phone));
        // ConfigData keeps the logged-in user for the whole process, where other screens read it.
        assertEquals(PHONE, ConfigData.getCurrentUser().getMobile());
        // the home marquee greets the user once the home tab shows again
        click(main, R.id.activity_main_rb_home);
        // startsWith leaves any text after the greeting unchecked.
        await(() -> text(main, R.id.fragment_home_tab_marquee).startsWith("示例电子科技有限公司，示例平台欢迎您"));
    }

    @Test
    public void loginFromTheHomeMarquee() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logged out, the marquee shows the login/register text; it must load before it can be
        // tapped.
        await(() -> "登录/注册".equals(text(main, R.id.fragment_home_tab_marquee)));
        click(main, R.id.fragment_home_tab_marquee);
        // Peeking leaves the started intent queued for next below, and keeps it to route the login
        // screen's result back to MainActivity.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        logIn(next(main, NewLoginActivity.class), PHONE, PASS);
        // Android hands the login screen's result back to the home tab as it closes
        shadowOf(main).receiveResult(intent, Activity.RESULT_CANCELED, null);
        // Although the result is cancelled and carries no data, the marquee still turns into the
        // greeting.
        await(() -> text(main, R.id.fragment_home_tab_marquee).startsWith("示例电子科技有限公司，示例平台欢迎您"));
    }

    @Test
    public void smsCodeLogin() {
        ActivityController<MainActivity> c = meTab();
        MainActivity main = c.get();
        NewLoginActivity login = loginScreen(main);
        click(login, R.id.activity_new_login_tv_code_login);
        // Switching to SMS login shows the code panel and hides the password panel.
        assertEquals(View.VISIBLE, visibility(login, R.id.activity_new_login_vcode_ll_state_login));
        assertEquals(View.GONE, visibility(login, R.id.activity_new_login_ll_state_login));
        type(login, R.id.activity_new_login_vcode_et_phone, PHONE);
        click(login, R.id.activity_new_login_vcode_tv_getCode);
        await(() -> "短信发送成功,请注意接收".equals(toast()));
        // The server issues the code only after the send toast, so it is read only now.
        type(login, R.id.activity_new_login_vcode_et_pass, server.smsCode(PHONE));
        click(login, R.id.activity_new_login_vcode_tv_login_btn);
        await(login::isFinishing);
        // The Me tab refreshes on resume, so pausing and resuming MainActivity acts as the return
        // from the login screen.
        c.pause().resume();
        assertEquals(PHONE, text(main, R.id.fragment_my_tab_tv_phone));
        assertEquals(View.VISIBLE, visibility(main, R.id.fragment_my_tab_ll_logout));
    }

    @Test
    public void loginChecksAndPanels() {
        MainActivity main = meTab().get();
        NewLoginActivity login = loginScreen(main);
        click(login, R.id.activity_new_login_tv_login_btn);
        // Empty fields are caught on the screen itself, so the toast is there at once with no
        // await.
        assertEquals("请输入手机号和密码", toast());
        type(login, R.id.activity_new_login_et_phone, PHONE);
        type(login, R.id.activity_new_login_et_pass, "wrong");
        click(login, R.id.activity_new_login_tv_login_btn);
        // A wrong password goes to the server and the reply is asynchronous; the screen must stay
        // open after it.
        await(() -> "账号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());

        click(login, R.id.activity_new_login_tv_code_login);
        click(login, R.id.activity_new_login_vcode_tv_login_btn);
        // The SMS panel has its own empty-field check and message.
        assertEquals("请输入手机号和验证码", toast());
        type(login, R.id.activity_new_login_vcode_et_phone, PHONE);
        type(login, R.id.activity_new_login_vcode_et_pass, "000000");
        click(login, R.id.activity_new_login_vcode_tv_login_btn);
        await(() -> "验证码错误".equals(toast()));
        // the SMS panel's clear icon clears its phone, like its twin on the password panel
        click(login, R.id.activity_new_login_vcode_iv_clear_icon);
        assertEquals("", text(login, R.id.activity_new_login_vcode_et_phone));
        // Only the phone is cleared; the typed code stays.
        assertEquals("000000", text(login, R.id.activity_new_login_vcode_et_pass));

        // one panel at a time, whichever tab was left showing
        click(login, R.id.activity_new_login_tv_register);
        assertEquals(View.VISIBLE, visibility(login, R.id.activity_new_login_ll_state_register));
        assertEquals(View.GONE, visibility(login, R.id.activity_new_login_vcode_ll_state_login));
        assertEquals(View.GONE, visibility(login, R.id.activity_new_login_ll_state_login));
        click(login, R.id.activity_new_login_tv_login);
        click(login, R.id.activity_new_login_tv_code_login);
        // Going password, then SMS, then password again checks that the password tab brings back
        // its own panel, even right after the SMS panel was shown.
        click(login, R.id.activity_new_login_tv_login);
        assertEquals(View.VISIBLE, visibility(login, R.id.activity_new_login_ll_state_login));
        assertEquals(View.GONE, visibility(login, R.id.activity_new_login_vcode_ll_state_login));
        assertEquals(View.GONE, visibility(login, R.id.activity_new_login_ll_state_register));
    }
}
