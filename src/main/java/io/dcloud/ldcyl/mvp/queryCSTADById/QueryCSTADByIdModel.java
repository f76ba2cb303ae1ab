/*
 * Sends an authorised request for one CSTAD record. It puts the id into the parameter map and the
 * current user's JWT into the Authorization header, then passes both and the callback to the base
 * class's submitDataRequst.
 */
package io.dcloud.ldcyl.mvp.queryCSTADById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryCSTADByIdModel extends BaseModel {

    public void queryCSTADById(String id, IDataRequestCallBack iCallBack){
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",id);
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0,"https://www.service.example/app_api/CSTAD/queryCSTADById", map,headerMap,iCallBack);
    }

}
