/*
 * Requests one page of organizations filtered by name; pageNo and pageSize are strings the caller
 * formats, passed on unchecked with kind 0 and the JWT header, and the reply goes to iCallBack
 * untouched.
 */
package io.dcloud.ldcyl.mvp.queryAll;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * Paged query of the organization list.
 */
public class QueryAllModel extends BaseModel {

    public void queryAll(String name, String pageNo, String pageSize, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Each value is stored even when null or empty, so the server always receives the key and
        // decides how to treat it.
        map.put("name", name);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.platform.example/ldcyl_api/industrialCCG/queryAll", map, headerMap, iCallBack);
    }
}
