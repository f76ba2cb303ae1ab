/*
 * Requests one project-show record by id: submitDataRequst receives the endpoint, the id
 * parameter, the auth header and the caller's callback, which gets the reply.
 */
package io.dcloud.ldcyl.mvp.queryProjectShowById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryProjectShowByIdModel extends BaseModel {


    public void queryProjectShowById(String id, IDataRequestCallBack iCallBack) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",id);
        Map<String, String> headerMap = new HashMap<>();
        // The token is read from the current user at call time, so each request carries whatever
        // token is current then.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0,"https://www.service.example/app_api/projectShow/queryProjectShowById",map,headerMap,iCallBack);
    }

}
