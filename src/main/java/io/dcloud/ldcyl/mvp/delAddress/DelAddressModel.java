/*
 * Sends an authorized delete request for one address, putting the given id under the key "id" and
 * passing the callback on unchanged.
 */
package io.dcloud.ldcyl.mvp.delAddress;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class DelAddressModel extends BaseModel {

    public void delAddress(String id,IDataRequestCallBack iCallBack) {

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);


        Map<String, String> headerMap = new HashMap<>();
        // A missing current user makes this line throw before anything is sent.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1,  "https://www.shop.example/app_api/address/delAddress", map, headerMap, iCallBack, "");
    }
}
