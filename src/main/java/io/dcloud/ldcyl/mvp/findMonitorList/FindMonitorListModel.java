/*
 * Builds a paged list request for one industry and sends it through the inherited
 * submitDataRequst, with the current user's JWT token as the Authorization header. The reply goes
 * straight to the caller's callback.
 */
package io.dcloud.ldcyl.mvp.findMonitorList;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class FindMonitorListModel extends BaseModel{

    public void findMonitorList(String industryId, String pageNo,String pageSize,IDataRequestCallBack iCallBack) {
        String entId = ConfigData.getCurrentUser().getEntId();
        if (entId != null && !entId.equals("")) {
        }
        // All three values go into the request body as given, as strings, so paging follows
        // whatever the caller passes.
        HashMap<String,Object> map = new HashMap<String,Object>();
        map.put("industryId", industryId);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0,
                "https://www.service.example/app_api/industryData/findDataList", map,
                headerMap, iCallBack);
    }
}
