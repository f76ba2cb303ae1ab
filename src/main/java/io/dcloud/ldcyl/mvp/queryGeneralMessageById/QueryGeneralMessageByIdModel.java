/*
 * Looks up one general message by id. A map holding the single id parameter and an Authorization
 * header holding the current user's JWT go to submitDataRequst with the caller's callback.
 */
package io.dcloud.ldcyl.mvp.queryGeneralMessageById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryGeneralMessageByIdModel extends BaseModel {
    public void queryGeneralMessageById(String id, final IDataRequestCallBack iCallBack)
    {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        //header
        Map<String,String> headerMap = new HashMap<String, String>();
        // The token is read on every call and not kept here.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(0,"https://www.service.example/service_api/generalMessage/queryGeneralMessageById",map,headerMap,iCallBack);
    }
}
