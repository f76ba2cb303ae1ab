/*
 * Sends the user's auth details to the saveAuthInfo endpoint, with the current user's JWT in the
 * Authorization header. The presenter calls it and gets the reply through the given callback.
 */
package io.dcloud.ldcyl.mvp.saveAuthInfo;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存认证信息
 */

public class SaveAuthInfoModel extends BaseModel {

    /**
     * 保存认证信息
     */
    public void saveAuthInfo(HashMap<String, Object> params, IDataRequestCallBack callfun){
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization",  ConfigData.getCurrentUser().getJwtToken());
        String url = "https://www.service-host.example/app_api/user/saveAuthInfo";
        // 1 = POST
        submitDataRequst(1, url, params,headerMap,callfun,"raw");
    }

}
