/*
 * Sends a title filter and page number and size to the referenceMessage query endpoint, attaching
 * the current user's JWT as the Authorization header, via the inherited submitDataRequst.
 */
package io.dcloud.ldcyl.mvp.queryAllPolicyReference;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllPolicyReferenceModel extends BaseModel {
    public void queryAllPolicyReference(String title, String pageNo, String pageSize, IDataRequestCallBack iCallBack){
            HashMap<String,Object> map=new HashMap<>();
            map.put("title",title);
            map.put("pageNo",pageNo);
            map.put("pageSize",pageSize);
            Map<String,String> headerMap=new HashMap<>();
            headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
            // All three parameters are passed as strings exactly as given; the first argument 0 is
            // forwarded unchanged to submitDataRequst.
            submitDataRequst(0, "https://www.policyportal.example/ldcyl_api/referenceMessage/queryAllReferenceMessage", map, headerMap, iCallBack);
    }
}
