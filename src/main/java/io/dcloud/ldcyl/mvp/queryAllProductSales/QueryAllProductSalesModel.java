/*
 * Requests one page of product sales matching a title, sending title, pageNo and pageSize as given
 * with kind 0 and the current JWT header, and passes the reply on to iCallBack without parsing.
 */
package io.dcloud.ldcyl.mvp.queryAllProductSales;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * Paged query of product sales.
 */
public class QueryAllProductSalesModel extends BaseModel {

    public void queryAllProductSales(String title, String pageNo, String pageSize, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // A null or empty title is stored too, so the server always gets the key and chooses how
        // to filter.
        map.put("title", title);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.platform.example/ldcyl_api/productSales/queryAllProductSales", map, headerMap, iCallBack);
    }
}
