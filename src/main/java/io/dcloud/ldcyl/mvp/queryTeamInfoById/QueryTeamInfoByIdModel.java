/*
 * Sends the team-info request with the id as its only parameter. The token is read from the
 * current user on each call and goes in the Authorization header; the callback receives the reply.
 */
package io.dcloud.ldcyl.mvp.queryTeamInfoById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryTeamInfoByIdModel extends BaseModel {
    public void queryTeamInfoById(String id,IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://service.example/app_api/team/queryTeamInfoById", map, headerMap, iCallBack);
    }
}
