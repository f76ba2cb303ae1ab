/*
 * Sends one paged lookup by project name: the three string arguments become request parameters,
 * the current user's JWT goes in a header, and the reply goes to the caller's callback.
 */
package io.dcloud.ldcyl.mvp.queryAllFundingModel;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllFundingModelModel extends BaseModel {

    public void queryAllFundingModel(String projectName, String pageNo, String pageSize, IDataRequestCallBack iCallBack){
        HashMap<String,Object> map = new HashMap<>();
        map.put("projectName",projectName);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        Map<String,String> headerMap = new HashMap<>();
        // The token is read again on every call, so each request carries whatever token the
        // current user holds at that moment.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // request method 0 (GET)
        submitDataRequst(0, "https://www.service.example/ldcyl_api/fundingModel/queryAllFundingModel", map, headerMap, iCallBack);
    }

}
