/*
 * Fetches one monitoring data record by its id. The id is a form parameter, the current user's JWT
 * is the Authorization header, and the callback gets the reply from the inherited
 * submitDataRequst.
 */
package io.dcloud.ldcyl.mvp.findMonitorById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class FindMonitorByIdModel extends BaseModel {
    public void findMonitorById(String id, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        this.submitDataRequst(0,"https://www.enterprise-monitor.example/api/industryData/findDataById", map, headerMap, iCallBack);
    }
}
