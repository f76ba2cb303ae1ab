/*
 * Sends a blueprint lookup by id. The id goes into the parameter map and the current user's JWT
 * into the Authorization header. The inherited request call then returns the reply through the
 * callback.
 */
package io.dcloud.ldcyl.mvp.queryBlueprintById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryBlueprintByIdModel extends BaseModel {
    public void queryBlueprintById(String id, IDataRequestCallBack iCallBack){
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id",id);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.parkapp.example/app_api/blueprint/queryBlueprintById", map,headerMap, iCallBack);
    }
}
