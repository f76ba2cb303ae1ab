/*
 * Requests one page of sign-up records, forwarding type, status, pageNo and pageSize as given,
 * with kind 0 and the JWT read from the current user at call time; iCallBack receives the raw
 * reply.
 */
package io.dcloud.ldcyl.mvp.queryEntryRecord;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * Paged query of sign-up records by type and status.
 */
public class QueryEntryRecordModel extends BaseModel {

    public void queryEntryRecord(String type, String status, String pageNo, String pageSize, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", type);
        // status is an opaque string here: no value is checked or defaulted before sending.
        map.put("status", status);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.platform.example/ldcyl_api/entryInfo/queryEntryRecord", map, headerMap, iCallBack);
    }
}
