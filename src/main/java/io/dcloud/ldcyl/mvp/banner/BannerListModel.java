/*
 * Fetches the banner list for one site, sending the site as the only parameter and the current
 * user's JWT as Authorization.
 */
package io.dcloud.ldcyl.mvp.banner;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class BannerListModel extends BaseModel {
    public void bannerList(String site, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("site",site);
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // Uses the five-argument overload with 0 as the first argument, unlike the add and cancel
        // models.
        this.submitDataRequst(0,"https://api.service.example/ldcyl_api/pubClass/queryAllBanner",map, headerMap, iCallBack);
    }
}
