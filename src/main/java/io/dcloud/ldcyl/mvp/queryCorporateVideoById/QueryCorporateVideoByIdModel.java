/*
 * Sends an authorised request for one corporate-video record. The id goes into the parameter map
 * and the current user's JWT into the Authorization header, then the base class's submitDataRequst
 * sends both together with the caller's callback.
 */
package io.dcloud.ldcyl.mvp.queryCorporateVideoById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryCorporateVideoByIdModel extends  BaseModel {

    public void queryCorporateVideoById(String id, IDataRequestCallBack iCallBack){
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",id);
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0,"https://www.service.example/app_api/corporateVideo/queryCorporateVideoById", map,headerMap,iCallBack);
    }
}
