/*
 * Registers users through the registration chooser without a login; each screen requests an SMS
 * code before it submits. Results are checked in the user records the server holds, found by phone
 * through user. The person option stores accountType "3". The other two options open
 * EnterpriseRegisterActivity and IndustryRegisterActivity; the second is a subclass of the first,
 * so both share the enterprise layout ids, and they store accountType "1" and "2". The second test
 * shows that missing fields, unequal passwords and a wrong code leave the server with no record
 * for the phones tried.
 */
package io.dcloud.ldcyl.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.UnstartedScreensTest;
import io.dcloud.ldcyl.activity.EnterpriseRegisterActivity;
import io.dcloud.ldcyl.activity.IndustryRegisterActivity;
import io.dcloud.ldcyl.activity.PersonRegisterActivity;
import io.dcloud.ldcyl.activity.RegisterSelectActivity;

/** Registration through RegisterSelectActivity's three options, with the SMS code. */
public class RegisterSelectTest extends UnstartedScreensTest {

    /**
     * Linear search of the server's user records by mobile; null when none matches, which the last
     * assertion relies on.
     */
    private JSONObject user(String phone) throws ReflectiveOperationException {
        for (JSONObject u : held("users")) {
            if (phone.equals(u.getString("mobile"))) return u;
        }
        return null;
    }

    /**
     * Waits for the send toast so that server.smsCode can read the issued code afterwards.
     */
    private void sendCode(Activity screen, int phoneId, int codeButton, String phone) {
        type(screen, phoneId, phone);
        click(screen, codeButton);
        await(() -> "发送成功".equals(toast()));
    }

    @Test
    public void personEnterpriseAndIndustryRegister() throws Exception {
        RegisterSelectActivity select = start(RegisterSelectActivity.class, null);
        // The third option leads to the person registration screen.
        click(select, R.id.activity_register_select_3);
        PersonRegisterActivity person = next(select, PersonRegisterActivity.class);
        sendCode(person, R.id.activity_person_register_et_phone, R.id.activity_person_register_tv_getCode, "13911110001");
        type(person, R.id.activity_person_register_et_name, "李四");
        type(person, R.id.activity_person_register_et_password, "pw1");
        type(person, R.id.activity_person_register_et_password2, "pw1");
        type(person, R.id.activity_person_register_et_code, server.smsCode("13911110001"));
        click(person, R.id.activity_person_register_tv_register);
        await(person::isFinishing);
        assertEquals("注册成功", toast());
        assertEquals("3", user("13911110001").getString("accountType"));
        assertEquals("李四", user("13911110001").getString("realName"));

        // options[i] opens screens[i]: index 0 is the enterprise screen and index 1 the industry
        // screen.
        int[] options = {R.id.activity_register_select_1, R.id.activity_register_select_2};
        Class<?>[] screens = {EnterpriseRegisterActivity.class, IndustryRegisterActivity.class};
        for (int i = 0; i < 2; i++) {
            // Gives 13911110010 and 13911110011, distinct from the person phone.
            String phone = "1391111001" + i;
            click(select, options[i]);
            // asSubclass lets one variable of the enterprise type hold either screen, since the
            // industry screen extends it.
            EnterpriseRegisterActivity ent = next(select, screens[i].asSubclass(EnterpriseRegisterActivity.class));
            // The title tells the two screens apart; everything else uses the same ids.
            assertEquals(i == 0 ? "企业注册" : "机构注册", text(ent, R.id.tvTitle));
            sendCode(ent, R.id.activity_enterprise_register_et_phone, R.id.activity_enterprise_register_tv_getCode, phone);
            type(ent, R.id.activity_enterprise_register_et_entName, "示例公司" + i);
            type(ent, R.id.activity_enterprise_register_et_entCode, "9143000" + i);
            type(ent, R.id.activity_enterprise_register_et_name, "王五");
            type(ent, R.id.activity_enterprise_register_et_password, "pw2");
            type(ent, R.id.activity_enterprise_register_et_password2, "pw2");
            type(ent, R.id.activity_enterprise_register_et_code, server.smsCode(phone));
            click(ent, R.id.activity_enterprise_register_tv_register);
            await(ent::isFinishing);
            // accountType is index + 1: "1" for the enterprise option, "2" for the industry
            // option.
            assertEquals(String.valueOf(i + 1), user(phone).getString("accountType"));
            assertEquals("示例公司" + i, user(phone).getString("entName"));
        }
    }

    @Test
    public void missingFieldsDifferentPasswordsAndWrongCodeRegisterNobody() throws Exception {
        // Started directly, with no chooser in front.
        PersonRegisterActivity person = start(PersonRegisterActivity.class, null);
        click(person, R.id.activity_person_register_tv_register);
        // With everything empty the required-field check fires before any request.
        assertEquals("有必填项未填写", toast());
        sendCode(person, R.id.activity_person_register_et_phone, R.id.activity_person_register_tv_getCode, "13911110002");
        type(person, R.id.activity_person_register_et_name, "李四");
        type(person, R.id.activity_person_register_et_password, "pw1");
        type(person, R.id.activity_person_register_et_password2, "pw2");
        type(person, R.id.activity_person_register_et_code, server.smsCode("13911110002"));
        click(person, R.id.activity_person_register_tv_register);
        // Unequal passwords are caught on the screen, so the toast is there at once.
        assertEquals("两次输入密码不一致", toast());
        type(person, R.id.activity_person_register_et_password2, "pw1");
        // Picks a code certain to differ from the issued one: "000000", or "111111" if "000000"
        // happens to be the issued code.
        type(person, R.id.activity_person_register_et_code, "000000".equals(server.smsCode("13911110002")) ? "111111" : "000000");
        click(person, R.id.activity_person_register_tv_register);
        await(() -> "验证码错误".equals(toast()));
        // The server rejected the code, so the screen stays open.
        assertFalse(person.isFinishing());

        // The company name and code are left blank, so the required-field check fires even though
        // every other field, code included, is filled.
        EnterpriseRegisterActivity ent = start(EnterpriseRegisterActivity.class, null);
        type(ent, R.id.activity_enterprise_register_et_name, "王五");
        type(ent, R.id.activity_enterprise_register_et_password, "pw2");
        type(ent, R.id.activity_enterprise_register_et_password2, "pw2");
        type(ent, R.id.activity_enterprise_register_et_phone, "13911110003");
        type(ent, R.id.activity_enterprise_register_et_code, "123456");
        click(ent, R.id.activity_enterprise_register_tv_register);
        assertEquals("有必填项未填写", toast());
        // Neither failed attempt created a user.
        assertTrue(user("13911110002") == null && user("13911110003") == null);
    }
}
