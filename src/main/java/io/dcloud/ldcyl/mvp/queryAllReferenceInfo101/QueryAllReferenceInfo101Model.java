/*
 * Builds the request for the reference-info listing with a title and industry filter. title,
 * industryId, pageNo and pageSize go in as parameters, and the current user's JWT goes in the
 * Authorization header. submitDataRequst delivers the reply to the given callback.
 */
package io.dcloud.ldcyl.mvp.queryAllReferenceInfo101;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllReferenceInfo101Model  extends BaseModel {

    public void queryAllReferenceInfo(String title,String industryId,String pageNo,String pageSize,IDataRequestCallBack iCallBack){
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("title",title);
        map.put("industryId",industryId);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        Map<String, String> headerMap = new HashMap<String, String>();
        // getCurrentUser is called at request time, so whoever is signed in at that moment
        // supplies the token.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.portal.example/ldcyl_api/referenceInfo/queryAllReferenceInfo_101", map, headerMap, iCallBack);
    }






}
