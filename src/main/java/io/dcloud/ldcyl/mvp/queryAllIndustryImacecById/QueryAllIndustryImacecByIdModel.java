/*
 * Builds and sends the request that fetches records for one industry id, handing the reply or
 * failure to the caller's callback.
 */
package io.dcloud.ldcyl.mvp.queryAllIndustryImacecById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllIndustryImacecByIdModel extends BaseModel {

        public void queryAllIndustryImacecById(String IndustryId,
             IDataRequestCallBack iCallBack){
            HashMap<String, Object> map = new HashMap<>();
            map.put("IndustryId", IndustryId);
            Map<String, String> headerMap = new HashMap<>();
            // The token is read on every call, so a request carries whichever user is current when
            // it is sent.
            headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
            String url = "https://www.backend.example/ldcyl_api/industryImacec/queryAllIndustryImacecById";
            submitDataRequst(0, url, map, headerMap,iCallBack);
        }

}
