/*
 * Sends the paged business-needs query. The company name and paging values go into a parameter
 * map, and the current user's JWT goes into the Authorization header. Both maps and the callback
 * then go to the inherited submitDataRequst, which returns the reply.
 */
package io.dcloud.ldcyl.mvp.queryAllBusinessNeeds_101;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllBusinessNeeds_101Model extends BaseModel {

    /**
     * @param entName  公司名字
     * @param pageNo   当前页码
     * @param pageSize 每页显示记录条数
     * @Descpriction 获取企业需求信息
     */
    public void queryAllBusinessNeeds_101(String entName, String pageNo, String pageSize, IDataRequestCallBack iCallBack) {

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("entName", entName);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);

        Map<String, String> headerMap = new HashMap<String, String>();
        // The token is read on every call, so each request reflects the user ConfigData currently
        // holds.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.portal.example/app_api/businessNeeds/queryAllBusinessNeeds_101", map, headerMap, iCallBack);


    }
}
