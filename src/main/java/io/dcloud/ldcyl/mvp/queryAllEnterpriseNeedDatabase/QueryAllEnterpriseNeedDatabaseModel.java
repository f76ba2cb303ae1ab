/*
 * Sends the paged need-database query with a title filter and page values as parameters, carrying
 * the current user's JWT in the Authorization header.
 */
package io.dcloud.ldcyl.mvp.queryAllEnterpriseNeedDatabase;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllEnterpriseNeedDatabaseModel extends BaseModel{
    public void queryAllEnterpriseNeedDatabase(String title,String pageNo,String pageSize,IDataRequestCallBack iCallBack){
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization",ConfigData.getCurrentUser().getJwtToken());
        // Page values go out as the strings given, with no check here; the reply arrives via
        // iCallBack.
        submitDataRequst(0,"https://www.service-host.example/app_api/enterpriseNeedDatabase/queryAllEnterpriseNeedDatabase",map,headerMap, iCallBack);
    }
}
