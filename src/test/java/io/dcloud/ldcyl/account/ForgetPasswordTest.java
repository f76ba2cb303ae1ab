/*
 * Drives the forgotten-password screen without a login and judges the result by the user records
 * the server holds, not by the app's own state. One test requests an SMS code, enters the new
 * password twice with that code, and expects the seed's first user (phone 13800000000) to end with
 * password 654321. The other test steps through each validation toast in turn and expects the seed
 * password 123456 to survive.
 */
package io.dcloud.ldcyl.account;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.UnstartedScreensTest;
import io.dcloud.ldcyl.activity.ForgetPasswordActivity;

/** ForgetPasswordActivity resets the seed user's password with the SMS code. */
public class ForgetPasswordTest extends UnstartedScreensTest {

    /**
     * Reads the first user record the server holds, so it shows what the reset actually stored.
     */
    private String password() throws ReflectiveOperationException {
        return held("users").get(0).getString("password");
    }

    @Test
    public void resetsPasswordWithSmsCode() throws Exception {
        ForgetPasswordActivity screen = start(ForgetPasswordActivity.class, null);
        type(screen, R.id.activity_forget_password_et_phone, "13800000000");
        click(screen, R.id.activity_forget_password_tv_getCode);
        // The code is only issued once the send succeeds, so wait for its toast before asking the
        // server for the code.
        await(() -> "发送成功".equals(toast()));
        type(screen, R.id.activity_forget_password_et_new_pass, "654321");
        type(screen, R.id.activity_forget_password_et_new_pass2, "654321");
        type(screen, R.id.activity_forget_password_et_code, server.smsCode("13800000000"));
        click(screen, R.id.activity_forget_password_tv_commit);
        // Finishing is the screen's success signal; the toast is checked only after it.
        await(screen::isFinishing);
        assertEquals("密码修改成功", toast());
        assertEquals("654321", password());
    }

    @Test
    public void emptyFieldsAndDifferentPasswordsSendNothing() throws Exception {
        ForgetPasswordActivity screen = start(ForgetPasswordActivity.class, null);
        click(screen, R.id.activity_forget_password_tv_getCode);
        assertEquals("请输入手机号", toast());
        // Each click adds just enough input to reach the next check: new password, then
        // confirmation, then a match, then the code.
        click(screen, R.id.activity_forget_password_tv_commit);
        assertEquals("请输入新密码", toast());
        type(screen, R.id.activity_forget_password_et_new_pass, "654321");
        click(screen, R.id.activity_forget_password_tv_commit);
        assertEquals("请再次输入新密码", toast());
        type(screen, R.id.activity_forget_password_et_new_pass2, "654320");
        click(screen, R.id.activity_forget_password_tv_commit);
        assertEquals("新密码不一致", toast());
        type(screen, R.id.activity_forget_password_et_new_pass2, "654321");
        // The phone is typed only now, so the password checks above run before any phone check on
        // commit.
        type(screen, R.id.activity_forget_password_et_phone, "13800000000");
        click(screen, R.id.activity_forget_password_tv_commit);
        assertEquals("请输入验证码", toast());
        // The password is unchanged, so none of the rejected commits reached the server.
        assertEquals("123456", password());
    }
}
