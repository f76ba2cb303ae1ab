/*
 * Sends one authorized query for company news filtered by industry id and company name, paged by
 * page number and size, and passes the raw reply to the caller's callback.
 */
package io.dcloud.ldcyl.mvp.queryAllCorporateNews;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllCorporateNewsModel extends BaseModel {
    /**
     * 企业动态
     * The reserved argument is accepted but not sent with the request.
     */
    public void queryAllCorporateNews(String industryId,String entName,String reserved,String pageNo,String pageSize,IDataRequestCallBack iCallBack){
        HashMap<String, Object> map = new HashMap<>();

        map.put("IndustryId",industryId);
        map.put("entName",entName);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);

        Map<String, String> headerMap = new HashMap<>();
        // The token is read from the current user on each call, so the header carries whoever is
        // signed in when the query starts.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(0, "https://www.industry-portal.example/ldcyl_api/business/queryAllCorporateNews", map,headerMap, iCallBack);
    }
}
