/*
 * Requests one news item's details by id: the id goes in the parameter map and the current user's
 * JWT in the Authorization header. submitDataRequst sends the request, and the reply goes to the
 * caller's callback.
 */
package io.dcloud.ldcyl.mvp.queryWorkNewsById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryWorkNewsByIdModel extends BaseModel {
    /**
     * 根据资讯id获取资讯详情
     * @param id
     * @param iCallBack
     */
    public void queryWorkNewsById(String id, IDataRequestCallBack iCallBack){
        HashMap<String,Object> map =new HashMap<>();
        map.put("id",id);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.backend.example/app_api/worknews/queryWorkNewsById", map,headerMap, iCallBack);
    }
}
