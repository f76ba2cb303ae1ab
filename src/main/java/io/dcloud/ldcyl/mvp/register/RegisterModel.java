/*
 * Sends a user registration: the caller-built map is passed unchanged as the request parameters to
 * submitDataRequst, and the server's reply goes straight to the caller's callback. Unlike the
 * query models, it adds no parameter field of its own.
 */
package io.dcloud.ldcyl.mvp.register;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class RegisterModel extends BaseModel {
    /**
     * 用户注册
     * @param map
     * @param iCallBack
     */
    public void register(HashMap map, IDataRequestCallBack iCallBack){
        Map<String, String> headerMap = new HashMap<>();
        if (ConfigData.getCurrentUser() != null) {
            headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        }
        submitDataRequst(1, "https://www.backend.example/app_api/register", map,null, iCallBack);
    }

}
