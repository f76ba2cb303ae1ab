/*
 * Requests the notification list for one user id, sending the current user's JWT as the
 * Authorization header and returning the reply through the given callback.
 */
package io.dcloud.ldcyl.mvp.queryAllNotify;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllNotifyModel extends BaseModel {
    public void queryAllNotify(
            String userId,
            IDataRequestCallBack iCallBack
    ) {
        // Unlike the paged queries, only userId goes into the body, with no paging fields.
        HashMap<String,Object> map = new HashMap<String, Object>();
		 //查询提醒列表

        map.put("userId", userId);

        Map<String, String> headerMap = new HashMap<String, String>();
        // If getCurrentUser() returns null, this throws NullPointerException before any request is
        // sent.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(
                0,
                "https://www.portal.example/portal_api/usernotify/queryAllNotify",
                map,
                headerMap,
                iCallBack
        );

    }

}
