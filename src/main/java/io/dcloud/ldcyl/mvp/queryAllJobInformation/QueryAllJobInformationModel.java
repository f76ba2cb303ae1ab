/*
 * Builds and sends the paged job information request filtered by station, with the current user's
 * JWT in the Authorization header, and leaves the reply to the caller's callback.
 */
package io.dcloud.ldcyl.mvp.queryAllJobInformation;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllJobInformationModel extends BaseModel {
    public void queryAllJobInformation(String station,String pageNo,String pageSize,
                                                IDataRequestCallBack iCallBack){
        HashMap<String, Object> map = new HashMap<>();
        map.put("station", station);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<>();
        // Read per call, so each request carries whichever user's token is current at that moment.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        String url = "https://www.backend.example/ldcyl_api/intelligentManufacturing/jobInformation/queryAllJobInformation";
        submitDataRequst(0, url, map, headerMap,iCallBack);
    }

}
