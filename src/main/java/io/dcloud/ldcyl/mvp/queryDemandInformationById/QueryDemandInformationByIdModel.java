/*
 * Sends the detail request for one demand information record under the intelligent manufacturing
 * path, with the id as its only parameter and the current user's JWT token as the Authorization
 * header.
 */
package io.dcloud.ldcyl.mvp.queryDemandInformationById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * 需求详情model接口实现
 */

public class QueryDemandInformationByIdModel extends BaseModel {

    /**
     * 需求详情
     */
    public void queryDemandInformationById(String id, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        Map<String, String> headerMap = new HashMap<>();
        // The token is read on every call, so it follows the logged-in user, who must be set
        // before any request.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0,
                "https://api.industry-portal.example/ldcyl_api/intelligentManufacturing/demandInformation/queryDemandInformationById",
                map, headerMap, iCallBack);
    }
}
