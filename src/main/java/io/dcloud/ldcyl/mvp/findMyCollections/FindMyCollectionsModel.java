/*
 * Fetches the current user's favorites with an empty parameter map, kind 0 and the JWT header;
 * whose favorites they are rests only on that header. The reply goes straight to iCallBack,
 * unparsed.
 */
package io.dcloud.ldcyl.mvp.findMyCollections;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * List of my favorites; the user is identified by the JWT.
 */
public class FindMyCollectionsModel extends BaseModel {

    public void findMyCollections(IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        Map<String, String> headerMap = new HashMap<String, String>();
        // Read on each call, so a later login or logout changes the header; getCurrentUser must
        // not return null here.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.platform.example/ldcyl_api/collection/findMyCollections", map, headerMap, iCallBack);
    }
}
