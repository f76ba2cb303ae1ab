/*
 * Sends an authorised request for one business-needs record: the id goes into the parameter map,
 * the current user's JWT goes into the Authorization header, and the base class's submitDataRequst
 * sends both along with the callback.
 */
package io.dcloud.ldcyl.mvp.queryBusinessNeedsById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryBusinessNeedsByIdModel extends BaseModel {

    public void queryBusinessNeedsById(String id, IDataRequestCallBack iCallBack){
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",id);
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0,"https://www.service.example/app_api/businessNeeds/queryBusinessNeedsById", map,headerMap,iCallBack);
    }

}
