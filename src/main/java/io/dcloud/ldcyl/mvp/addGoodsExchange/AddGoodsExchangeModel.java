/*
 * Posts a goods exchange to the server's addGoodsExchange endpoint. The current user's JWT goes in
 * the Authorization header, and the caller's map and callback are passed unchanged to
 * submitDataRequst.
 */
package io.dcloud.ldcyl.mvp.addGoodsExchange;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddGoodsExchangeModel extends BaseModel {
    /**
     * 新增商品兑换
     */
    public void addGoodsExchange(HashMap<String, Object> map, IDataRequestCallBack iCallBack) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, "https://www.service.example/app_api/goodsExchange/addGoodsExchange", map, headerMap, iCallBack, "raw");
    }
}
