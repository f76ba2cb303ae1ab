/*
 * Submits a record map to the industry-data add endpoint and passes the reply to the caller's
 * callback.
 */
package io.dcloud.ldcyl.mvp.addMonitor;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddMonitorModel extends BaseModel {
    public void addMonitor(HashMap<String, Object> map, IDataRequestCallBack iCallBack) {
        Map<String, String> headerMap = new HashMap<String, String>();
        // The token is read from ConfigData on each call, so the header carries whichever user is
        // current when the request is made.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        this.submitDataRequst(1, "https://api.service.example/ldcyl_api/industryData/addData", map, headerMap, iCallBack, "raw");
    }
}
