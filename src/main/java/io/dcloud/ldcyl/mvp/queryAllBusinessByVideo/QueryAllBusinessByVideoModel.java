/*
 * Sends the paged corporate-video query. The company name and paging values go into a parameter
 * map, and the current user's JWT goes into the Authorization header. Both maps and the callback
 * then go to the inherited submitDataRequst, which delivers the raw reply.
 */
package io.dcloud.ldcyl.mvp.queryAllBusinessByVideo;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllBusinessByVideoModel extends BaseModel {

    /**
     * @param entName  公司名字
     * @param pageNo   当前页码
     * @param pageSize 每页显示记录条数
     * @Descpriction 获取企业视频信息
     */
    public void queryAllBusinessByVideo(String entName, String pageNo, String pageSize, IDataRequestCallBack iCallBack) {

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("entName", entName);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);

        Map<String, String> headerMap = new HashMap<String, String>();
        // The token is fetched at call time, so there is no cached value to refresh after the user
        // changes.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.portal.example/app_api/corporateVideo/queryAllCorporateVideo", map, headerMap, iCallBack);


    }
}
