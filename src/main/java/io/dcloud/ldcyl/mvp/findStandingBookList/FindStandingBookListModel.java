/*
 * Sends one request for the standing-book list of an industry, with only industryId in the body
 * and the current user's JWT token as Authorization. The reply goes unchanged to the given
 * callback.
 */
package io.dcloud.ldcyl.mvp.findStandingBookList;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class FindStandingBookListModel extends BaseModel{

    public void findStandingBookList(String industryId, IDataRequestCallBack iCallBack) {
        HashMap<String,Object> map = new HashMap<String,Object>();
        map.put("industryId", industryId);
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.service.example/app_api/"
                + "standingBook/findStandingBookList", map, headerMap, iCallBack);
    }
}
