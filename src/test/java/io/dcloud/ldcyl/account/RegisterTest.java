/*
 * Registers a new phone on the login screen's register tab. It then checks that the new user is
 * logged in on the Me tab and can log in again with the chosen password. registerChecks walks the
 * tab's local checks in order, then the server's rejection of a wrong code. fill types the code
 * and both passwords, then taps register; the phone must already be set.
 */
package io.dcloud.ldcyl.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.activity.NewLoginActivity;

public class RegisterTest extends AccountTest {

    /**
     * A phone not in the seed, so registration creates a new account.
     */
    private static final String NEW_PHONE = "13900000001";

    /** The login screen from the Me tab, on its register tab. */
    private static NewLoginActivity registerTab(MainActivity main) {
        NewLoginActivity login = loginScreen(main);
        click(login, R.id.activity_new_login_tv_register);
        // The title switches to the register tab's title, showing the tab is active.
        assertEquals("新用户注册", text(login, R.id.tvTitle));
        return login;
    }

    private static void fill(NewLoginActivity login, String code, String pass, String rePass) {
        type(login, R.id.activity_new_login_et_code, code);
        type(login, R.id.activity_new_login_et_pass2, pass);
        type(login, R.id.activity_new_login_et_rePass, rePass);
        click(login, R.id.activity_new_login_tv_register_btn);
    }

    @Test
    public void registerLogsTheNewUserIn() {
        ActivityController<MainActivity> c = meTab();
        MainActivity main = c.get();
        NewLoginActivity login = registerTab(main);
        type(login, R.id.activity_new_login_et_phone2, NEW_PHONE);
        click(login, R.id.activity_new_login_tv_getCode);
        await(() -> "短信发送成功,请注意接收".equals(toast()));
        fill(login, server.smsCode(NEW_PHONE), "abc123", "abc123");
        await(login::isFinishing);
        assertEquals("注册成功", toast());
        // The Me tab refreshes on resume and then shows the new user.
        c.pause().resume();
        assertEquals(NEW_PHONE, text(main, R.id.fragment_my_tab_tv_phone));
        // the stand-in now holds the account: log out, then in with the new password
        click(main, R.id.fragment_my_tab_ll_logout);
        logIn(c, NEW_PHONE, "abc123");
        assertEquals(NEW_PHONE, text(main, R.id.fragment_my_tab_tv_phone));
    }

    @Test
    public void registerChecks() {
        NewLoginActivity login = registerTab(meTab().get());
        // With no phone typed, the code button stops at the phone check.
        click(login, R.id.activity_new_login_tv_getCode);
        assertEquals("请输入手机号", toast());
        type(login, R.id.activity_new_login_et_phone2, NEW_PHONE);
        // An empty code triggers the general required-field message.
        fill(login, "", "abc123", "abc123");
        assertEquals("有必填项未填写", toast());
        fill(login, "000000", "abc123", "abc124");
        assertEquals("两次输入密码不一致", toast());
        fill(login, "000000", "abc123", "abc123");
        // Passwords match and all fields are filled, so the wrong code reaches the server and is
        // rejected.
        await(() -> "验证码错误".equals(toast()));
        assertFalse(login.isFinishing());
    }
}
