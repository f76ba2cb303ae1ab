/*
 * Builds the request for one major-project record, sending the id as parameter "id" and the
 * current user's JWT token as Authorization, and submits it so the reply reaches the given
 * callback.
 */
package io.dcloud.ldcyl.mvp.queryMajorProjectById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取重大项目详细信息
 */
public class QueryMajorProjectByIdModel extends BaseModel {
    public void queryMajorProjectById(String id, IDataRequestCallBack iCallBack){
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id",id);

        Map<String, String> headerMap = new HashMap<String, String>();
        // The token is read per call; a null current user throws here.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.industry-portal.example/ldcyl_api/majorProject/queryMajorProjectById",map, headerMap, iCallBack);
    }
}
