/*
 * Sends a payment-info request carrying serialNo, totalAmount and type, with the current user's
 * JWT token as Authorization, and hands the reply to the caller's callback.
 */
package io.dcloud.ldcyl.mvp.getEntryPayInfo;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class GetEntryPayInfoModel extends BaseModel{

    public void getEntryPayInfo(String serialNo,String totalAmount,String type, IDataRequestCallBack iCallBack) {
        HashMap<String,Object> map = new HashMap<String,Object>();
        map.put("serialNo", serialNo);
        map.put("totalAmount", totalAmount);
        map.put("type",type);
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // The first argument is 1 here, where the list models pass 0.
        submitDataRequst(1, "https://www.service.example/app_api/"
                + "payment/getEntryPayInfo", map, headerMap, iCallBack);
    }
}
