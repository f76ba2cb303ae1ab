/*
 * Requests the organisation list filtered by a name, sending the current user's JWT as the
 * Authorization header.
 */
package io.dcloud.ldcyl.mvp.orgList;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class OrgListModel extends BaseModel {

    public void orgList(String orgName, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("orgName", orgName);
        Map<String, String> headerMap = new HashMap<String, String>();
        // If ConfigData.getCurrentUser() returns null, this throws before any request is made.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // The first argument is 0 here, where the login model passes 1.
        submitDataRequst(0,
                "https://www.app-host.example/app_api/report/orgList",
                map,
                headerMap,
                iCallBack);
    }
}
