/*
 * Puts phone and code into the request map unchecked and submits them with kind 1, the same kind
 * the password and account-cancel models use, handing the reply to iCallBack.
 */
package io.dcloud.ldcyl.mvp.phoneLogin;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

/**
 * Login with phone number + verification code; like login, sent without Authorization.
 */
public class PhoneLoginModel extends BaseModel {

    public void phoneLogin(String phone, String code, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("phone", phone);
        map.put("code", code);
        // null, not an empty map, is passed for the headers, so submitDataRequst has to accept a
        // missing header map.
        submitDataRequst(1, "https://www.platform.example/ldcyl_api/phoneLogin", map, null, iCallBack);
    }
}
