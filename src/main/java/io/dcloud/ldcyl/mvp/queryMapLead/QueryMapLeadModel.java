/*
 * Requests the map-guide data for one industry, sending industryId as the only parameter and the
 * current user's JWT token as Authorization; the reply goes to the caller's callback.
 */
package io.dcloud.ldcyl.mvp.queryMapLead;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * 查找图谱引导
 */
public class QueryMapLeadModel extends BaseModel {
    public void queryMapLead(String industryId, IDataRequestCallBack iCallBack){
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("industryId",industryId);

        Map<String, String> headerMap = new HashMap<String, String>();
        // The token is fetched per call; a null current user throws here.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.industry-portal.example/ldcyl_api/industry/queryMapLead",map, headerMap, iCallBack);
    }
}
