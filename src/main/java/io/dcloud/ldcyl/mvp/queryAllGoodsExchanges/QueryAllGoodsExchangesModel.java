/*
 * Requests one page of goods exchanges, sending title, page number and size, type and isSelf
 * exactly as the caller gives them, with kind 0 and the current JWT; the reply goes to iCallBack
 * unparsed.
 */
package io.dcloud.ldcyl.mvp.queryAllGoodsExchanges;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * Paged query of house rentals/goods exchanges.
 */
public class QueryAllGoodsExchangesModel extends BaseModel {

    public void queryAllGoodsExchanges(String title, String pageNo, String pageSize, String type, String isSelf, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("title", title);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // type and isSelf are opaque strings here; this model gives them no default or meaning, so
        // the caller must pass the values the server expects.
        map.put("type", type);
        map.put("isSelf", isSelf);
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.platform.example/ldcyl_api/goodsExchange/queryAllGoodsExchanges", map, headerMap, iCallBack);
    }
}
