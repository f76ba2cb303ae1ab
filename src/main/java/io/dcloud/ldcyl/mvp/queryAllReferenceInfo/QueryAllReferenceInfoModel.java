/*
 * Requests one page of reference information of a given type, sending type, pageNo and pageSize
 * untouched with kind 0 and the JWT read at call time; iCallBack receives the raw reply.
 */
package io.dcloud.ldcyl.mvp.queryAllReferenceInfo;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * Paged query of reference information by type.
 */
public class QueryAllReferenceInfoModel extends BaseModel {

    public void queryAllReferenceInfo(String type, String pageNo, String pageSize, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // type is forwarded as an opaque string; this model checks no range or default for it.
        map.put("type", type);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.platform.example/ldcyl_api/referenceInfo/queryAllReferenceInfo", map, headerMap, iCallBack);
    }
}
