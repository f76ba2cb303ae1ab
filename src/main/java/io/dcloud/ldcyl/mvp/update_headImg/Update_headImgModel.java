/*
 * Sends a new head image value for the current user, under the key "headImg", with the user's JWT
 * token as the Authorization header.
 */
package io.dcloud.ldcyl.mvp.update_headImg;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
* 更改头像
*/
public class Update_headImgModel extends BaseModel {

    public void update_headImg(String headImg, IDataRequestCallBack iCallBack) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("headImg",headImg);

        Map<String,String> headerMap=new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // The request type is 1, with no trailing "raw" argument, unlike the goods-exchange
        // request.
        submitDataRequst(1, "https://app-server.example/app_api/logVisit/update_headImg", map,
                headerMap, iCallBack);
    }

}
