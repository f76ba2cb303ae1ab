/*
 * Sends one lookup by id through the inherited request method, with the current user's JWT as the
 * Authorization header, and hands the reply to the callback.
 */
package io.dcloud.ldcyl.mvp.queryNoticeFileById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryNoticeFileByIdModel extends BaseModel {

    public void queryNoticeFileById( String id, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        Map<String, String> headerMap = new HashMap<>();
        // The token is read per call, so each request carries the user current at that moment.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.sample-portal.example/app_api/worknews/queryWorkNewsById", map, headerMap, iCallBack);
    }
}
