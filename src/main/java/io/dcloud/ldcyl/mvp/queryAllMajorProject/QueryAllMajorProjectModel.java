/*
 * Builds and sends the paged major project request filtered by title, with the current user's JWT
 * in the Authorization header, and hands the reply to the given callback.
 */
package io.dcloud.ldcyl.mvp.queryAllMajorProject;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllMajorProjectModel extends BaseModel {
    public void queryAllMajorProject(String title,String pageNo,String pageSize,
                                                IDataRequestCallBack iCallBack){
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("pageNo", pageNo);
        // Both paging values go out as the caller's strings; no default or range check happens
        // here.
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        String url = "https://www.backend.example/ldcyl_api/majorProject/queryAllMajorProject";
        submitDataRequst(0, url, map, headerMap,iCallBack);
    }

}
