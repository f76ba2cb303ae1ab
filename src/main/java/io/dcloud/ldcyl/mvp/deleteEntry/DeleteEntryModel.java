/*
 * Sends an authorized delete for one entry, putting recordId under the key "recordId" and passing
 * the callback on to submitDataRequst as is.
 */
package io.dcloud.ldcyl.mvp.deleteEntry;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class DeleteEntryModel extends BaseModel {

    public void deleteEntry(String recordId,IDataRequestCallBack iCallBack) {

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("recordId", recordId);


        Map<String, String> headerMap = new HashMap<>();
        // The current user must be set, or building this header throws before the request.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1,  "https://www.shop.example/app_api/entryInfo/deleteEntry", map, headerMap, iCallBack, "");
    }
}
