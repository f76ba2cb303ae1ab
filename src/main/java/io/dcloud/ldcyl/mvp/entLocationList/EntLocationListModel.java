/*
 * Sends the enterprise location list request: the signature and timestamp go in as form parameters
 * and are handed, with the caller's callback, to the inherited submitDataRequst, which delivers
 * the reply to that callback.
 */
package io.dcloud.ldcyl.mvp.entLocationList;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class EntLocationListModel extends BaseModel {
    public void entLocationList(String sign,String timeStamp, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("sign", sign);
        map.put("timeStamp", timeStamp);

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        this.submitDataRequst(0, "https://www.enterprise-monitor.example/api/business/entLocationList", map, null, iCallBack);
    }
}
