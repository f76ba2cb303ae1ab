/*
 * Requests a paged, title-filtered list of photo slides, sending the current user's JWT as the
 * Authorization header. The reply is returned through the caller's callback.
 */
package io.dcloud.ldcyl.mvp.queryAllPhotoSlide;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllPhotoSlideModel extends BaseModel {
    public void queryAllPhotoSlide(
            String title,
            String pageNo,
            String pageSize,
            IDataRequestCallBack iCallBack
    ) {
        HashMap<String,Object> map = new HashMap<String, Object>();
        //获取banner图地址

        map.put("title", title);

        map.put("pageNo", pageNo);

        map.put("pageSize", pageSize);

        Map<String, String> headerMap = new HashMap<String, String>();
        // A current user must be set first: a null from getCurrentUser() throws
        // NullPointerException here and no request is sent.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(
                0,
                "https://www.portal.example/portal_api/business/queryAllPhotoSlide",
                map,
                headerMap,
                iCallBack
        );

    }

}
