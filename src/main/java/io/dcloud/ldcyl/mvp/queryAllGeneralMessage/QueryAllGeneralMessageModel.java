/*
 * Sends one paged lookup by title: the three string arguments become request parameters, the
 * current user's JWT goes in a header, and the reply goes to the caller's callback.
 */
package io.dcloud.ldcyl.mvp.queryAllGeneralMessage;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllGeneralMessageModel extends BaseModel {

    public void queryAllGeneralMessage(String title, String pageNo, String pageSize, IDataRequestCallBack iCallBack){
        HashMap<String,Object> map = new HashMap<>();
        map.put("title",title);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        Map<String,String> headerMap = new HashMap<>();
        // The token is read again on every call, so each request carries whatever token the
        // current user holds at that moment.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // request method 0 (GET)
        submitDataRequst(0, "https://www.service.example/ldcyl_api/generalMessage/queryAllGeneralMessage", map, headerMap, iCallBack);
    }

}
