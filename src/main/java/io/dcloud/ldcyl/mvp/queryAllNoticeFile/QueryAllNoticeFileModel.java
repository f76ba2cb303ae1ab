/*
 * Sends a title-filtered, paged query to the work-news endpoint. Along with the current user's
 * JWT, the request adds a fixed Source header and fixed type and industryId values, and the reply
 * is returned through the caller's callback.
 */
package io.dcloud.ldcyl.mvp.queryAllNoticeFile;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllNoticeFileModel extends BaseModel {
    public void queryAllNoticeFile(
            String title,
            String pageNo,
            String pageSize,
            IDataRequestCallBack iCallBack
    ) {
        HashMap<String,Object> map = new HashMap<String, Object>();

        map.put("title", title);

        map.put("pageNo", pageNo);

        map.put("pageSize", pageSize);

        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        // The Source header, type "2" and industryId "0" are constants, so callers can vary only
        // the title and paging.
        headerMap.put("Source", "ZHBF");
map.put("type", "2");
 
 map.put("industryId", "0");

        submitDataRequst(
                0,
                "https://www.portal.example/portal_api/worknews/queryAllWorkNews",
                map  ,
                headerMap,
                iCallBack
        );

    }

}
