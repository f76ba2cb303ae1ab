/*
 * Requests one page of work news for an industry, forwarding industryId, type, title, pageNo and
 * pageSize unchecked with kind 0 and the JWT header; the reply goes to iCallBack as received.
 */
package io.dcloud.ldcyl.mvp.queryAllWorkNews;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * Paged query of work updates by industry, type and title.
 */
public class QueryAllWorkNewsModel extends BaseModel {

    public void queryAllWorkNews(String industryId, String type, String title, String pageNo, String pageSize, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // All five values are stored even when null, so every key reaches the server and empty
        // filters are judged there.
        map.put("industryId", industryId);
        map.put("type", type);
        map.put("title", title);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.platform.example/ldcyl_api/worknews/queryAllWorkNews", map, headerMap, iCallBack);
    }
}
