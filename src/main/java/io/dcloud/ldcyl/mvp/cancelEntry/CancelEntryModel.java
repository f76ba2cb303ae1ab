/*
 * Cancels an entry record by id: the id goes in the request map as recordId, and the current
 * user's JWT goes in the Authorization header.
 */
package io.dcloud.ldcyl.mvp.cancelEntry;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class CancelEntryModel extends BaseModel {
    public void cancelEntry(String recordId, IDataRequestCallBack iCallBack) {
        HashMap<String,Object> map = new HashMap<>();
        // The id is passed through unchecked; HashMap accepts a null value, so a null id is still
        // sent in the map.
        map.put("recordId",recordId);
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        this.submitDataRequst(1, "https://api.service.example/ldcyl_api/entryInfo/cancelEntry", map, headerMap, iCallBack, "");
    }
}
