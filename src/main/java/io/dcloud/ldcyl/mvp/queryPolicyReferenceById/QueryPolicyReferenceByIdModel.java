/*
 * Builds an authenticated lookup of one policy reference record. The id is the only request
 * parameter, and the current user's JWT goes unprefixed into Authorization. The base model's
 * submitDataRequst sends the request and reports through the given callback.
 */
package io.dcloud.ldcyl.mvp.queryPolicyReferenceById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryPolicyReferenceByIdModel extends BaseModel {


    public void queryPolicyReferenceById(String id, IDataRequestCallBack iCallBack) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",id);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0,"https://www.service.example/app_api/referenceMessage/queryReferenceMessageById",map,headerMap,iCallBack);
    }

}
