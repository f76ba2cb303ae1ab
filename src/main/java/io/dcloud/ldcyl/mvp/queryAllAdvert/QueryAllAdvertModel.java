/*
 * Requests one page of the current user's adverts filtered by title. It sends title, pageNo and
 * pageSize as parameters and the user's JWT as the Authorization header.
 */
package io.dcloud.ldcyl.mvp.queryAllAdvert;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllAdvertModel extends BaseModel {

    //查询当前用户所有广告，title查询广告标题
    public void queryAllAdvert(String title, String pageNo, String pageSize, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("title", title);
        // The page values are forwarded as the caller's strings, with no range check here.
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<String, String>();
        // If ConfigData.getCurrentUser() returns null, this throws before the request is
        // submitted.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0,
                "https://www.app-host.example/app_api/advert/queryAllAdvert",
                map,
                headerMap,
                iCallBack);
    }
}
