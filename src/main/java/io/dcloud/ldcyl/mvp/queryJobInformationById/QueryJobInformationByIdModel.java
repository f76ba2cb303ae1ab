/*
 * Builds the request for one job-information record by id and submits it with the current user's
 * JWT token as the Authorization header; the reply goes to the caller's callback.
 */
package io.dcloud.ldcyl.mvp.queryJobInformationById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询岗位信息详情
 */
public class QueryJobInformationByIdModel extends BaseModel {
    public void queryJobInformationById(String id, IDataRequestCallBack iCallBack){
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id",id);

        Map<String, String> headerMap = new HashMap<String, String>();
        // The token is read on every call; a null current user throws here, before anything is
        // submitted.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.industry-portal.example/ldcyl_api/intelligentManufacturing/jobInformation/queryJobInformationById",map, headerMap, iCallBack);
    }
}
