/*
 * Issues one paged regulation query with title, pageNo and pageSize as parameters. The current
 * user's JWT is sent as the Authorization header. submitDataRequst passes the outcome to the
 * callback that QueryAllRegulationPresenter provides.
 */
package io.dcloud.ldcyl.mvp.queryAllRegulation;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllRegulationModel  extends BaseModel {

    public void queryAllRegulation(String title,String pageNo,String pageSize,IDataRequestCallBack iCallBack){
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("title",title);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        Map<String, String> headerMap = new HashMap<String, String>();
        // The token is fetched at call time rather than cached in the model.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.portal.example/ldcyl_api/regulation/queryAllRegulation", map, headerMap, iCallBack);
    }






}
