/*
 * Builds and sends the paged request for investment news, filtered by title and industry id, with
 * the current user's JWT in the Authorization header; the reply goes to the caller's callback.
 */
package io.dcloud.ldcyl.mvp.queryAllInvestmentNewsById_101;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllInvestmentNewsById_101Model extends BaseModel {

    public void queryAllInvestmentNewsById_101(String title, String IndustryId,String pageNo,String pageSize,
                                                 IDataRequestCallBack iCallBack){
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("IndustryId", IndustryId);
        // Page number and size are passed on as the caller's strings; the model applies no default
        // or range check.
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        String url = "https://www.backend.example/ldcyl_api/investmentNews/queryAllInvestmentNewsById_101";
        submitDataRequst(0, url, map, headerMap,iCallBack);
    }

}
