/*
 * Sends the request for one service organization, with the id as its only parameter and the
 * current user's token in the Authorization header. The given callback handles the reply.
 */
package io.dcloud.ldcyl.mvp.queryServiceOrgById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryServiceOrgByIdModel extends BaseModel {
    public void queryServiceOrgById(String id,IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://service.example/app_api/serviceOrg/queryServiceOrgById", map,headerMap, iCallBack);
    }
}
