/*
 * Posts a new financing need to the server's addFinancingNeeds endpoint. The current user's JWT
 * goes in the Authorization header, and the caller's map and callback are forwarded unchanged to
 * submitDataRequst.
 */
package io.dcloud.ldcyl.mvp.addFinancingNeeds;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddFinancingNeedsModel extends BaseModel {

    /**
     * 新增融资需求
     */
    public void addFinancingNeeds(HashMap<String, Object> map, IDataRequestCallBack iCallBack) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, "https://www.service.example/app_api/financingNeeds/addFinancingNeeds", map, headerMap, iCallBack, "raw");
    }
}
