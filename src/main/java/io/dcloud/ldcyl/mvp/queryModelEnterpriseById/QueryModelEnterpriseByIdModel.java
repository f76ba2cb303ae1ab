/*
 * Builds and submits the request for one model-enterprise record: the id goes in parameter "id"
 * and the current user's JWT token in the Authorization header, with the reply passed to the given
 * callback.
 */
package io.dcloud.ldcyl.mvp.queryModelEnterpriseById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取模范企业详细信息
 */
public class QueryModelEnterpriseByIdModel extends BaseModel {
    public void queryModelEnterpriseById(String id, IDataRequestCallBack iCallBack){
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id",id);

        Map<String, String> headerMap = new HashMap<String, String>();
        // A null current user throws here, so nothing is submitted.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.industry-portal.example/ldcyl_api/modelEnterprise/queryModelEnterpriseById",map, headerMap, iCallBack);
    }
}
