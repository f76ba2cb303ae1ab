/*
 * Requests the current user's profile with an empty map, kind 0 and the JWT header taken at call
 * time; the reply reaches iCallBack as it comes.
 */
package io.dcloud.ldcyl.mvp.getUserInfo;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * Gets the current user's information.
 */
public class GetUserInfoModel extends BaseModel {

    public void getUserInfo(IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        Map<String, String> headerMap = new HashMap<String, String>();
        // A null token is put into the header map as is, since HashMap accepts null values.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.platform.example/ldcyl_api/user/getUserInfo", map, headerMap, iCallBack);
    }
}
