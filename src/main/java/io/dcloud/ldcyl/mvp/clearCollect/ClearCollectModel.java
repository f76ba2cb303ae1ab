/*
 * Builds an authorized request to the removeAllCollection endpoint with an empty parameter map and
 * passes the callback on unchanged.
 */
package io.dcloud.ldcyl.mvp.clearCollect;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class ClearCollectModel extends BaseModel {

    public void clearCollect(IDataRequestCallBack iCallBack) {
        Map<String, String> headerMap = new HashMap<>();
        // getCurrentUser() must return a user here, or this line throws NullPointerException
        // before any request is sent.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1,  "https://www.shop.example/app_api/collection/removeAllCollection", new HashMap<>(), headerMap, iCallBack, "");
    }
}
