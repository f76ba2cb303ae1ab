/*
 * Sends a request for one entry info record by id, with the current user's JWT token as the
 * Authorization header; the callback receives the raw reply.
 */
package io.dcloud.ldcyl.mvp.queryEntryInfoById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryEntryInfoByIdModel extends BaseModel {

    public void queryEntryInfoById(String id, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);

        Map<String,String> headerMap=new HashMap<>();
        // The token is fetched on each call, so a user change applies to the next request.
        headerMap.put("Authorization",ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(0, "https://www.platform.example/app_api/entryInfo/queryEntryInfoById", map, headerMap, iCallBack);
    }
}
