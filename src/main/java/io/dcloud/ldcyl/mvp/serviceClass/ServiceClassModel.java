/*
 * Requests the public service classes with an empty parameter map, kind 0 and the JWT header taken
 * at call time; iCallBack gets the reply unparsed.
 */
package io.dcloud.ldcyl.mvp.serviceClass;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * Queries the service classes.
 */
public class ServiceClassModel extends BaseModel {

    public void serviceClass(IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        Map<String, String> headerMap = new HashMap<String, String>();
        // The header is built fresh on each call from the stored user.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.platform.example/ldcyl_api/pubClass/serviceClass", map, headerMap, iCallBack);
    }
}
