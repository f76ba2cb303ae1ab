/*
 * Sends one lookup request whose only body field is the given id. The current user's JWT token
 * goes in the Authorization header, and the request is sent through the inherited submitDataRequst
 * to a fixed endpoint.
 */
package io.dcloud.ldcyl.mvp.queryReferenceInfoById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryReferenceInfoByIdModel extends BaseModel {
    public void queryReferenceInfoById(String id , IDataRequestCallBack iCallBack){

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id );


        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0,"https://portal.example/app_api/referenceInfo/queryReferenceInfoById",map,headerMap,iCallBack);
    }
}
