/*
 * Builds a paged repair query and submits it through the inherited request method, with the
 * current user's JWT as the Authorization header; the reply goes to the given callback.
 */
package io.dcloud.ldcyl.mvp.queryMyRepairs;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryMyRepairsModel extends BaseModel {

    public void queryMyRepairs(String repairType, String status, String pageNo, String pageSize, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // All four values are sent as the caller's strings without checks, so paging and filter
        // formats are the caller's responsibility.
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("repairType", repairType);
        map.put("status", status);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.sample-portal.example/app_api/repair/queryMyRepairs", map, headerMap, iCallBack);
    }
}
