/*
 * Sends the paged CSTAD query. It packs the title filter and paging values into a parameter map,
 * adds the current user's JWT as the Authorization header, and passes everything to the inherited
 * submitDataRequst with the caller's callback.
 */
package io.dcloud.ldcyl.mvp.queryAllCSTADs;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllCSTADsModel extends BaseModel {
    public void queryAllCSTADs(String title, String pageNo, String pageSize, IDataRequestCallBack iCallBack) {

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("title", title);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);

        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.portal.example/app_api/CSTAD/queryAllCSTADs", map, headerMap, iCallBack);


    }
}
