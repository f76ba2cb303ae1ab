/*
 * Builds the project-show query request. The title filter and paging values go into a parameter
 * map, and the current user's JWT goes into the Authorization header. Both are passed to
 * submitDataRequst with the queryAllProjectShow endpoint and the caller's callback.
 */
package io.dcloud.ldcyl.mvp.queryAllProjectShow;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllProjectShowModel extends BaseModel {

    public void queryAllProjectShow(String title,String pageNo,String pageSize, IDataRequestCallBack iCallBack){
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("pageNo", pageNo);
        // Page number and size travel as strings, unchanged from the presenter.
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.app-server.example/app_api/projectShow/queryAllProjectShow", map, headerMap, iCallBack);
    }

}
