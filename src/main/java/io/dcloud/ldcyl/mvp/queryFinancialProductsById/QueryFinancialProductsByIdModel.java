/*
 * Queries one financial product by id. The id is the only request parameter, the current user's
 * JWT goes in the Authorization header, and the caller's callback is handed straight to
 * submitDataRequst.
 */
package io.dcloud.ldcyl.mvp.queryFinancialProductsById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryFinancialProductsByIdModel extends BaseModel {
    public void queryFinancialProductsById(String id, final IDataRequestCallBack iCallBack)
    {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        //header
        Map<String,String> headerMap = new HashMap<String, String>();
        // The token is read on each call.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(0,"https://www.service.example/service_api/financialProducts/queryFinancialProductsById",map,headerMap,iCallBack);
    }
}
