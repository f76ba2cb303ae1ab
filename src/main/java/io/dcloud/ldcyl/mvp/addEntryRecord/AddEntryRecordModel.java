/*
 * Sends a new entry record to the server's addEntryRecord endpoint, with the current user's JWT as
 * the Authorization header and the caller's map and callback passed on unchanged.
 */
package io.dcloud.ldcyl.mvp.addEntryRecord;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddEntryRecordModel extends BaseModel {
    /**
     * 新增记录
     */
    public void addEntryRecord(HashMap<String, Object> map, IDataRequestCallBack iCallBack) {
        Map<String, String> headerMap = new HashMap<>();
        // The token is read on every call, so each request carries whichever user is current at
        // that moment.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, "https://www.service.example/app_api/entryInfo/addEntryRecord", map, headerMap, iCallBack, "raw");
    }
}
