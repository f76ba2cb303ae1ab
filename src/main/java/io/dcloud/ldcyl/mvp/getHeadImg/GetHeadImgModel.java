/*
 * Asks for the current user's avatar path with no parameters, kind 0 and only the JWT header; the
 * reply is handed to iCallBack unparsed.
 */
package io.dcloud.ldcyl.mvp.getHeadImg;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * Gets the current user's avatar path.
 */
public class GetHeadImgModel extends BaseModel {

    public void getHeadImg(IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        Map<String, String> headerMap = new HashMap<String, String>();
        // The token is fetched per call, so this always uses the user stored at that moment.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.platform.example/ldcyl_api/logVisit/getHeadImg", map, headerMap, iCallBack);
    }
}
