/*
 * Builds the request for a paged, title-filtered list of policies of one type and sends it through
 * the inherited submitDataRequst, which reports the reply to the caller's callback.
 */
package io.dcloud.ldcyl.mvp.queryAllPoliciesByType;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllPoliciesByTypeModel extends BaseModel {
    public void queryAllPoliciesByType(String type, String title, String pageNo, String pageSize, IDataRequestCallBack iCallBack){
        HashMap<String,Object> map=new HashMap<>();
        map.put("type",type);
        map.put("title",title);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        Map<String,String> headerMap=new HashMap<>();
        // The JWT token is read from the current user in ConfigData on every call, so each request
        // uses whoever is signed in at that moment.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.policyportal.example/ldcyl_api/policies/queryAllPoliciesByType", map, headerMap, iCallBack);
    }
}
