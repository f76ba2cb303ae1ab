/*
 * Builds a request holding just the record id and attaches the current user's JWT token as the
 * Authorization header. It hands both, a fixed endpoint and the callback to the inherited
 * submitDataRequst.
 */
package io.dcloud.ldcyl.mvp.queryRegulationById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryRegulationByIdModel extends BaseModel {
    public void queryRegulationById(String id , IDataRequestCallBack iCallBack){

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id );

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0,"https://portal.example/app_api/regulation/queryRegulationById",map,headerMap,iCallBack);
    }
}
