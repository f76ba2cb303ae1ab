/*
 * Sends a goods-exchange update to the server: the caller's map is the request body, and the
 * current user's JWT token goes in the Authorization header. The reply or error goes to the
 * supplied callback.
 */
package io.dcloud.ldcyl.mvp.updateGoodsExchange;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
* 商品兑换
*/
public class UpdateGoodsExchangeModel extends BaseModel {

    public void updateGoodsExchange(HashMap<String,Object> map, IDataRequestCallBack iCallBack) {
        Map<String,String> headerMap=new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // Unlike the head-image model, this call passes "raw" as a trailing argument to
        // submitDataRequst.
        submitDataRequst(1, "https://app-server.example/app_api/goodsExchange/updateGoodsExchange", map,
                headerMap, iCallBack,"raw");
    }

}
