/*
 * Requests the latest monitoring record for one enterprise: the entId is sent as a form parameter
 * with the current user's JWT as the Authorization header, and the reply goes to the given
 * callback.
 */
package io.dcloud.ldcyl.mvp.findLastMonitor;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class FindLastMonitorModel extends BaseModel {
    public void findLastMonitor(String entId, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("entId", entId);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        this.submitDataRequst(0, "https://www.enterprise-monitor.example/api/monitor/findLastMonitor", map, headerMap, iCallBack);
    }
}
