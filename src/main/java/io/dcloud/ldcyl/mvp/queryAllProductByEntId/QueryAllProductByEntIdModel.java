/*
 * Requests the products belonging to one entId, adding the current user's JWT as the Authorization
 * header, through the inherited submitDataRequst.
 */
package io.dcloud.ldcyl.mvp.queryAllProductByEntId;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllProductByEntIdModel  extends BaseModel {
    public void queryAllProductByEntId(String entId, IDataRequestCallBack iCallBack){
        HashMap<String,Object> map=new HashMap<>();
        // Only entId is sent; there are no paging or title parameters for this query.
        map.put("entId",entId);
        Map<String,String> headerMap=new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.policyportal.example/ldcyl_api/productinfor/queryAllProductByEntId", map, headerMap, iCallBack);
    }
}
