/*
 * Sends the detail request for one county industrial record, with the id as its only parameter and
 * the current user's JWT token in the Authorization header.
 */
package io.dcloud.ldcyl.mvp.queryCountyIndustrialById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询县域工业详情model接口实现
 */

public class QueryCountyIndustrialByIdModel extends BaseModel {

    /**
     * 查询县域工业详情
     */
    public void queryCountyIndustrialById(String id, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        Map<String, String> headerMap = new HashMap<>();
        // The token is read on every call, so each request carries whoever is logged in at that
        // moment, and a current user must already be set.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://api.industry-portal.example/ldcyl_api/countyIndustrial/queryCountyIndustrialById",
                map, headerMap, iCallBack);
    }
}
