/*
 * Sends mobile, old password, new password and verification code with kind 1 and the current JWT
 * header, none of them checked or hashed here, and passes the server's answer to iCallBack.
 */
package io.dcloud.ldcyl.mvp.update_pwd;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the password (old password + new password + verification code).
 */
public class Update_pwdModel extends BaseModel {

    public void update_pwd(String mobile, String password, String newpassword, String code, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("mobile", mobile);
        // password and newpassword go out exactly as typed; any matching or strength rule is left
        // to the caller or the server.
        map.put("password", password);
        map.put("newpassword", newpassword);
        map.put("code", code);
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, "https://www.platform.example/ldcyl_api/update_pwd", map, headerMap, iCallBack);
    }
}
