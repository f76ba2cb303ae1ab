/*
 * Requests the list of service organization classes, sending no parameters, kind 0 and the current
 * JWT header, and hands the server's reply to iCallBack without parsing it.
 */
package io.dcloud.ldcyl.mvp.queryServiceClass;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * Queries the service organization classes.
 */
public class QueryServiceClassModel extends BaseModel {

    public void queryServiceClass(IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        Map<String, String> headerMap = new HashMap<String, String>();
        // A null or empty token is still put into the header as given.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.platform.example/ldcyl_api/serviceOrg/queryServiceClass", map, headerMap, iCallBack);
    }
}
