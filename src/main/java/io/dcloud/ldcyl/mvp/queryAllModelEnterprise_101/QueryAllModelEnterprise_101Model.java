/*
 * Builds a paged model-enterprise query filtered by project name and passes it to the inherited
 * submitDataRequst. The request carries the current user's JWT as the Authorization header, and
 * the reply comes back through the caller's callback.
 */
package io.dcloud.ldcyl.mvp.queryAllModelEnterprise_101;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllModelEnterprise_101Model extends BaseModel {
    public void queryAllModelEnterprise_101(
            String projectName,
            String pageNo,
            String pageSize,
            IDataRequestCallBack iCallBack
    ) {
        // Paging values arrive as strings and are stored unchanged, and no range check happens
        // here.
        HashMap<String,Object> map = new HashMap<String, Object>();

        map.put("projectName", projectName);

        map.put("pageNo", pageNo);

        map.put("pageSize", pageSize);

        Map<String, String> headerMap = new HashMap<String, String>();
        // A current user must be set before this call: if getCurrentUser() returns null, the token
        // read throws NullPointerException and no request is sent.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(
                0,
                "https://www.portal.example/portal_api/modelEnterprise/queryAllModelEnterprise_101",
                map,
                headerMap,
                iCallBack
        );

    }

}
