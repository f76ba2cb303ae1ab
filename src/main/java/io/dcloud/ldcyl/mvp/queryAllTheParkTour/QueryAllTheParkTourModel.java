/*
 * Sends the park-tour list query. The county name and paging values go into a parameter map, and
 * the current user's JWT goes into the Authorization header. Both are handed to the inherited
 * request call, which delivers the reply to the given callback.
 */
package io.dcloud.ldcyl.mvp.queryAllTheParkTour;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllTheParkTourModel extends BaseModel {
    public void queryAllTheParkTour( String countyName, String pageNo, String pageSize, IDataRequestCallBack iCallBack){
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("countyName",countyName);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.parkapp.example/app_api/theParkTour/queryAllTheParkTour", map,headerMap, iCallBack);
    }
}
