/*
 * Sends an authorized delete for one goods exchange record, with the given id under the key "id",
 * and hands the callback to submitDataRequst unchanged.
 */
package io.dcloud.ldcyl.mvp.delGoodsExchange;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class DelGoodsExchangeModel extends BaseModel {

    public void delGoodsExchange(String id,IDataRequestCallBack iCallBack) {

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);

        Map<String, String> headerMap = new HashMap<>();
        // The token comes from the current user, so no user means an exception here.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1,  "https://www.shop.example/app_api/goodsExchange/delGoodsExchange", map, headerMap, iCallBack, "");
    }
}
