/*
 * Sends one authorized query for county industry entries by county name, paged by page number and
 * size, and passes the raw reply to the caller's callback.
 */
package io.dcloud.ldcyl.mvp.queryAllCountyIndustrial;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllCountyIndustrialModel extends BaseModel {
    public void queryAllCountyIndustrial(String countyName,String pageNo,String pageSize,IDataRequestCallBack iCallBack){

        HashMap<String, Object> map = new HashMap<>();
        map.put("countyName",countyName);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        // The reply reaches the caller only through iCallBack, as this method returns nothing.
        submitDataRequst(0, "https://www.industry-portal.example/ldcyl_api/countyIndustrial/queryAllCountyIndustrial", map,headerMap, iCallBack);

    }

}
