/*
 * Requests one page of teams, forwarding type, name, pageNo and pageSize as given with kind 0 and
 * the current user's JWT, and hands the reply to iCallBack unparsed.
 */
package io.dcloud.ldcyl.mvp.queryAllTeamInfos;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * Paged query of teams by type and name.
 */
public class QueryAllTeamInfosModel extends BaseModel {

    public void queryAllTeamInfos(String type, String name, String pageNo, String pageSize, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", type);
        // name may be null or empty and is still stored, so filtering by it is left wholly to the
        // server.
        map.put("name", name);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.platform.example/ldcyl_api/team/queryAllTeamInfos", map, headerMap, iCallBack);
    }
}
