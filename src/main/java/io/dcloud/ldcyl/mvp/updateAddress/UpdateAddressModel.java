/*
 * Posts edited address fields to the updateAddress endpoint with the "raw" option and the current
 * user's JWT. The presenter passes in the params and a callback for the reply.
 */
package io.dcloud.ldcyl.mvp.updateAddress;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改地址
 */

public class UpdateAddressModel extends BaseModel {

    /**
     * 修改地址
     */
    public void updateAddress(HashMap<String, Object> params, IDataRequestCallBack callfun){
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization",  ConfigData.getCurrentUser().getJwtToken());
        String url = "https://www.service-host.example/app_api/address/updateAddress";
        // 1 = POST
        submitDataRequst(1, url, params,headerMap,callfun,"raw");
    }
}
