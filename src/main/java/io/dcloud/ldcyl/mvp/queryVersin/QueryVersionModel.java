/*
 * Builds the app version query: the parameter map carries type set to "1", and the current user's
 * JWT goes in the Authorization header. submitDataRequst then sends it, and the reply goes to the
 * caller's callback.
 */
package io.dcloud.ldcyl.mvp.queryVersin;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryVersionModel extends BaseModel {
    // 查询应用版本信息
    public void queryVersion(IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "1");
        Map<String, String> headerMap = new HashMap<>();
        // getCurrentUser() is called without a null check, so a user must already be set in
        // ConfigData.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.backend.example/app_api/appVersion/queryVersin", map, headerMap, iCallBack);
    }
}
