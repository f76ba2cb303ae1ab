/*
 * Sends a paged enterprise search by name. Name, page number, page size, timestamp and signature
 * go in as string form parameters, and the current user's JWT goes in an Authorization header. The
 * callback receives the reply from the inherited submitDataRequst.
 */
package io.dcloud.ldcyl.mvp.findEntByName;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class FindEntByNameModel extends BaseModel {
    public void findEntByName(String entName,String pageNo,String pageSize,String timeStamp,String sign, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("entName", entName);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("timeStamp", timeStamp);
        map.put("sign", sign);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        this.submitDataRequst(0, "https://www.enterprise-monitor.example/api/business/findEntByName", map, headerMap, iCallBack);
    }
}
