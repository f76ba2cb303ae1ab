/*
 * Sends a request for one enterprise need record by id, with the current user's JWT token as the
 * Authorization header, and hands the raw reply to the given callback.
 */
package io.dcloud.ldcyl.mvp.queryEnterpriseNeedDatabaseById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryEnterpriseNeedDatabaseByIdModel extends BaseModel {

    public void queryEnterpriseNeedDatabaseById(String id, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);

        Map<String,String> headerMap=new HashMap<>();
        // The token is read on every call, so each request carries whichever user is current at
        // that moment.
        headerMap.put("Authorization",ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(0, "https://www.platform.example/app_api/enterpriseNeedDatabase/queryEnterpriseNeedDatabaseById", map, headerMap, iCallBack);
    }
}
