/*
 * Sends one authorized query for chain projects filtered by title and industry id, one page at a
 * time, and passes the raw reply to the caller's callback.
 */
package io.dcloud.ldcyl.mvp.queryAllChainProject;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllChainProjectModel extends BaseModel {
    public void queryAllChainProject(String title,String industryId,String pageNo,String pageSize,IDataRequestCallBack iCallBack){
        HashMap<String, Object> map = new HashMap<>();

        map.put("title",title);
        map.put("industryId",industryId);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);

        Map<String, String> headerMap = new HashMap<>();
        // The token is read from the current user on each call, so the header carries whoever is
        // signed in when the query starts.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(0, "https://www.industry-portal.example/ldcyl_api/majorProject/queryAllChainProject_101", map,headerMap, iCallBack);
    }
}
