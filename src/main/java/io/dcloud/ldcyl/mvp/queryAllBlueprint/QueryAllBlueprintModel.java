/*
 * Sends the paged blueprint query. The title filter and paging values go into a parameter map, and
 * the current user's JWT goes into the Authorization header. Both maps and the caller's callback
 * are then passed to the inherited submitDataRequst, which delivers the reply.
 */
package io.dcloud.ldcyl.mvp.queryAllBlueprint;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllBlueprintModel extends BaseModel {

    /**
     * @param title    标题
     * @param pageNo   当前页码
     * @param pageSize 每页显示记录条数
     * @Descpriction 获取蓝图查询
     */
    public void queryAllBlueprint(String title, String pageNo, String pageSize, IDataRequestCallBack iCallBack) {

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("title", title);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);

        Map<String, String> headerMap = new HashMap<String, String>();
        // The token is read on each call, so a request carries whichever user ConfigData holds at
        // that moment.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.portal.example/app_api/blueprint/queryAllBlueprint", map, headerMap, iCallBack);


    }
}
