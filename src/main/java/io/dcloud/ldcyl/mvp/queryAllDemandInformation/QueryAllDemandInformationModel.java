/*
 * Sends one authorized query for demand information filtered by title, paged by page number and
 * size, and passes the raw reply to the caller's callback.
 */
package io.dcloud.ldcyl.mvp.queryAllDemandInformation;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllDemandInformationModel extends BaseModel {
    public void queryAllDemandInformation(String title,String pageNo,String pageSize,IDataRequestCallBack iCallBack){

        // All three values go into the body as given; HashMap accepts null, so a null title is
        // stored as is.
        HashMap<String, Object> map = new HashMap<>();
        map.put("title",title);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(0, "https://www.industry-portal.example/ldcyl_api/intelligentManufacturing/demandInformation/queryAllDemandInformation", map,headerMap, iCallBack);
    }


}
