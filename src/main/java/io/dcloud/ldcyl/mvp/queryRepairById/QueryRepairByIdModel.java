/*
 * Sends a request holding only the record id to a fixed endpoint through the inherited
 * submitDataRequst. The current user's JWT token is sent as the Authorization header.
 */
package io.dcloud.ldcyl.mvp.queryRepairById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryRepairByIdModel extends BaseModel {
    public void queryRepairById(String id , IDataRequestCallBack iCallBack){

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id );

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0,"https://portal.example/app_api/repair/queryRepairById",map,headerMap,iCallBack);
    }
}
