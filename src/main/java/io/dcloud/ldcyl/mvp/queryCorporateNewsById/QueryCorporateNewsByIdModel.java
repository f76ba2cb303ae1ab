/*
 * Sends an authorised request for one corporate-news item by id. The id goes into the parameter
 * map and the current user's JWT into the Authorization header, and the base class's
 * submitDataRequst sends both with the callback.
 */
package io.dcloud.ldcyl.mvp.queryCorporateNewsById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryCorporateNewsByIdModel extends BaseModel {
    public void queryCorporateNewsById(String id, IDataRequestCallBack iCallBack){
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",id);
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0,"https://www.service.example/app_api/business/queryCorporateNewsById", map,headerMap,iCallBack);
    }
}
