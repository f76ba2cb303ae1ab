/*
 * Submits the account-cancel request with an empty map, kind 1 and the current JWT header; which
 * account is cancelled rests on the token alone, and the reply goes to iCallBack.
 */
package io.dcloud.ldcyl.mvp.userLogout;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * Cancels the current user's account.
 */
public class UserLogoutModel extends BaseModel {

    public void userLogout(IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        Map<String, String> headerMap = new HashMap<String, String>();
        // Whatever user is stored when this runs is the one whose token is sent.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, "https://www.platform.example/ldcyl_api/logVisit/userLogout", map, headerMap, iCallBack);
    }
}
