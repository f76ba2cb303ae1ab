/*
 * Sends a title filter and page number and size to the queryAllPolicyPapere_101 endpoint, with the
 * current user's token, through the inherited submitDataRequst.
 */
package io.dcloud.ldcyl.mvp.queryAllPolicyPapere_101;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllPolicyPapere_101Model extends BaseModel {
    public void queryAllPolicyPapere_101(String  title, String pageNo, String pageSize,IDataRequestCallBack iCallBack){
        HashMap<String,Object> map=new HashMap<>();
        map.put("title",title);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        Map<String,String> headerMap=new HashMap<>();
        // The Authorization value is taken from ConfigData's current user at call time rather than
        // stored in the model.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.policyportal.example/ldcyl_api/policies/queryAllPolicyPapere_101", map, headerMap, iCallBack);
    }
}
