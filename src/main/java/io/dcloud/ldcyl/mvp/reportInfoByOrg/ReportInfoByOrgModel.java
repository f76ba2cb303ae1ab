/*
 * Requests report submissions for one organization and month: orgId and monthStr go in the
 * parameter map and the current user's JWT in the Authorization header. submitDataRequst sends the
 * request to the caller's callback.
 */
package io.dcloud.ldcyl.mvp.reportInfoByOrg;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class ReportInfoByOrgModel extends BaseModel {
    /**
     * 按机构和月份查询报送信息
     */
    public void reportInfoByOrg(String orgId,String monthStr, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orgId",orgId);
        map.put("monthStr",monthStr);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.backend.example/app_api/report/reportInfoByOrg", map,headerMap, iCallBack);
    }
}
