/*
 * Posts a collection-status change for one item, identified by id, type, status and title, with
 * the current user's JWT. Unlike the other posts here, it passes no "raw" option.
 */
package io.dcloud.ldcyl.mvp.updateCollectionStatus;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * 收藏
 */

public class UpdateCollectionStatusModel extends BaseModel {

    /**
     * 收藏
     * @param callfun 异步回调函数
     */
    public void updateCollectionStatus(String id,String infoType,String status,String title, IDataRequestCallBack callfun){
        HashMap<String, Object> map = new HashMap<>();
        // The caller's id is sent under the key infoId, not id.
        map.put("infoId",id);
        map.put("infoType",infoType);
        map.put("status",status);
        map.put("title",title);
        Map<String,String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization",  ConfigData.getCurrentUser().getJwtToken());
        String url = "https://www.service-host.example/app_api/collection/updateCollectionStatus";
        // 1 = POST
        submitDataRequst(1, url, map,headerMap,callfun);
    }
}
