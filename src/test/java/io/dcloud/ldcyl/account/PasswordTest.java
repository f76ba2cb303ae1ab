/*
 * Covers both password flows reached through the interface. One resets a forgotten password from
 * the login screen by SMS code (ChangePasswordActivity). The other changes the password while
 * logged in from the Me tab (AlterPasswordActivity), which also asks for the old password and a
 * code. Each success is proven by logging in with the new password. passwordChecks walks each
 * screen's local checks in order and then the server's rejection of a wrong code or old password.
 * alterPassword leaves its screen with a code already requested, so fill can submit at once.
 */
package io.dcloud.ldcyl.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.AlterPasswordActivity;
import io.dcloud.ldcyl.activity.ChangePasswordActivity;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.activity.NewLoginActivity;

public class PasswordTest extends AccountTest {

    @Test
    public void forgottenPasswordIsResetBySms() {
        NewLoginActivity login = loginScreen(meTab().get());
        click(login, R.id.activity_new_login_tv_change_the_password);
        // The reset screen opens from the login screen, which stays open beneath it.
        ChangePasswordActivity reset = next(login, ChangePasswordActivity.class);
        type(reset, R.id.login_et_account, PHONE);
        click(reset, R.id.login_btn_support);
        await(() -> "短信发送成功,请注意接收".equals(toast()));
        // The code is read only after the send toast, once the server has issued it.
        type(reset, R.id.login_et_validate, server.smsCode(PHONE));
        type(reset, R.id.login_et_pass, "654321");
        type(reset, R.id.login_et_re_pass, "654321");
        click(reset, R.id.login_tv_submit);
        // Finishing returns to the still-open login screen, where the new password is tried next.
        await(reset::isFinishing);
        assertEquals("密码修改成功", toast());
        // back on the login screen the new password lets the user in
        logIn(login, PHONE, "654321");
    }

    /** The change-password screen that the Me tab opens for a logged-in user. */
    private AlterPasswordActivity alterPassword(ActivityController<MainActivity> c) {
        // The change-password row needs a logged-in user, whose phone the screen fills in by
        // itself.
        logIn(c, PHONE, PASS);
        click(c.get(), R.id.fragment_my_tab_cl_alter_password);
        AlterPasswordActivity alter = next(c.get(), AlterPasswordActivity.class);
        assertEquals(PHONE, text(alter, R.id.activity_alter_password_et_phone));
        // One code is requested here; each later fill reuses it.
        click(alter, R.id.activity_alter_password_tv_getCode);
        await(() -> "发送成功".equals(toast()));
        return alter;
    }

    /**
     * Typing an empty string leaves that field empty, which passwordChecks uses to hit the
     * old-password check; every call ends with a commit.
     */
    private static void fill(AlterPasswordActivity alter, String pass, String newPass, String newPass2, String code) {
        type(alter, R.id.activity_alter_password_et_pass, pass);
        type(alter, R.id.activity_alter_password_et_new_pass, newPass);
        type(alter, R.id.activity_alter_password_et_new_pass2, newPass2);
        type(alter, R.id.activity_alter_password_et_code, code);
        click(alter, R.id.activity_alter_password_tv_commit);
    }

    @Test
    public void changePasswordWhileLoggedIn() {
        ActivityController<MainActivity> c = meTab();
        AlterPasswordActivity alter = alterPassword(c);
        fill(alter, PASS, "654321", "654321", server.smsCode(PHONE));
        await(alter::isFinishing);
        assertEquals("密码修改成功", toast());
        // Logging out and back in with 654321 shows the server kept the change.
        click(c.get(), R.id.fragment_my_tab_ll_logout);
        logIn(c, PHONE, "654321");
        assertEquals(PHONE, text(c.get(), R.id.fragment_my_tab_tv_phone));
    }

    @Test
    public void passwordChecks() {
        ActivityController<MainActivity> c = meTab();
        NewLoginActivity login = loginScreen(c.get());
        click(login, R.id.activity_new_login_tv_change_the_password);
        ChangePasswordActivity reset = next(login, ChangePasswordActivity.class);
        // With no phone, the code button stops at the phone check.
        click(reset, R.id.login_btn_support);
        assertEquals("请输入手机号", toast());
        type(reset, R.id.login_et_account, PHONE);
        type(reset, R.id.login_et_validate, "000000");
        type(reset, R.id.login_et_pass, "654321");
        click(reset, R.id.login_tv_submit);
        // A missing confirmation gets the general required-field message, not a mismatch.
        assertEquals("有必填项未填写", toast());
        type(reset, R.id.login_et_re_pass, "654320");
        click(reset, R.id.login_tv_submit);
        assertEquals("两次输入密码不一致", toast());
        type(reset, R.id.login_et_re_pass, "654321");
        click(reset, R.id.login_tv_submit);
        // With every field filled, the wrong code reaches the server and is rejected there, so the
        // screen stays open.
        await(() -> "验证码错误".equals(toast()));
        assertFalse(reset.isFinishing());

        AlterPasswordActivity alter = alterPassword(c);
        // A valid code is fetched once, so the later rejections come from the other fields.
        String code = server.smsCode(PHONE);
        fill(alter, "", "654321", "654321", code);
        // An empty old password is caught on the screen before any request.
        assertEquals("请输入密码", toast());
        fill(alter, PASS, "654321", "654320", code);
        assertEquals("新密码不一致", toast());
        fill(alter, PASS, "654321", "654321", "000000");
        // showedToast matches any toast shown so far, not only the latest one.
        await(() -> ShadowToast.showedToast("请输入正确的验证码"));
        fill(alter, "wrong", "654321", "654321", code);
        // With a valid code and a wrong old password, the server's reply names the old password.
        await(() -> "原密码错误".equals(toast()));
        assertFalse(alter.isFinishing());
    }
}
