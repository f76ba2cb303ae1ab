/*
 * Submits one lookup request that carries the given id as its only parameter and the current
 * user's JWT as the Authorization header, passing the reply to the caller's callback.
 */
package io.dcloud.ldcyl.mvp.queryIndustrialCCGById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryIndustrialCCGByIdModel  extends BaseModel {


    public  void queryIndustrialCCGById(String id,IDataRequestCallBack iCallBack){
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",id);
        Map<String,String> headerMap = new HashMap<>();
        // The token is read anew on each call, so the user current at request time is sent.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0,"https://www.sample-api.example/ldcyl_api/industrialCCG/queryIndustrialCCGById",map, headerMap,iCallBack);
    }

}
