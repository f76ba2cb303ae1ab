/*
 * Sends an id lookup to the work-news endpoint through the base model, passing the caller's
 * callback straight through so the reply reaches the presenter.
 */
package io.dcloud.ldcyl.mvp.queryProductSalesById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryProductSalesByIdModel extends BaseModel {


    public void queryProductSalesById(String id, IDataRequestCallBack iCallBack) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",id);
        Map<String, String> headerMap = new HashMap<>();
        // The JWT is sent as-is, with no scheme prefix added here.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.service.example/app_api/worknews/queryWorkNewsById",map,headerMap,iCallBack);
    }

}
