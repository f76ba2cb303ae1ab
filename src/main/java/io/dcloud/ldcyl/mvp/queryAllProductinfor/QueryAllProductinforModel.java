/*
 * Builds the product query request. The name filter and paging values go into a parameter map, and
 * the current user's JWT goes into the Authorization header. Both are passed to submitDataRequst
 * with the queryAllProductinfor endpoint and the caller's callback.
 */
package io.dcloud.ldcyl.mvp.queryAllProductinfor;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllProductinforModel extends BaseModel {

    public void queryAllProductinfor(String productName,String pageNo,String pageSize, IDataRequestCallBack iCallBack){
        HashMap<String, Object> map = new HashMap<>();
        map.put("productName", productName);
        // Paging values stay strings, exactly as the presenter passes them in.
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.app-server.example/app_api/productinfor/queryAllProductinfor", map, headerMap, iCallBack);

    }
}
