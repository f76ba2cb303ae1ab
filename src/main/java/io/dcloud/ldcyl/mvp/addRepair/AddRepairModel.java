/*
 * Submits a repair request map to the repair endpoint, authorised by the current user's JWT, and
 * delivers the reply to the callback.
 */
package io.dcloud.ldcyl.mvp.addRepair;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddRepairModel extends BaseModel {
    public void addRepair(HashMap<String, Object> map, IDataRequestCallBack iCallBack) {
        Map<String, String> headerMap = new HashMap<String, String>();
        // The token is fetched per call, so the header follows the user who is current at
        // submission time.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        this.submitDataRequst(1, "https://api.service.example/ldcyl_api/repair/addRepair", map, headerMap, iCallBack, "raw");
    }
}
