/*
 * Submits a policy lookup by id through the inherited request method, with the current user's JWT
 * as the Authorization header; the callback receives the reply as is.
 */
package io.dcloud.ldcyl.mvp.queryPoliciesById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryPoliciesByIdModel extends BaseModel {

    public void queryPoliciesById(String id, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.sample-portal.example/app_api/policies/queryPoliciesById", map, headerMap, iCallBack);
    }
}
