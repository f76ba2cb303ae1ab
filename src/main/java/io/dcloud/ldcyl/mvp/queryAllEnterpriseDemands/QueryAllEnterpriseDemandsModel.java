/*
 * Sends the paged enterprise-demands query: the name filter and page values go in a parameter map,
 * and the current user's JWT goes in the Authorization header.
 */
package io.dcloud.ldcyl.mvp.queryAllEnterpriseDemands;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllEnterpriseDemandsModel extends BaseModel {
    public void queryAllEnterpriseDemands(String entName, String pageNo, String pageSize, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("entName", entName);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // The reply comes back through iCallBack; this method itself returns nothing.
        submitDataRequst(0, "https://www.service-host.example/app_api/enterprisedemands/queryAllEnterpriseDemands", map, headerMap, iCallBack);
    }
}
