/*
 * Issues the getUserEntServiceCount request with an empty parameter map and no extra headers, and
 * hands the reply unchanged to the callback.
 */
package io.dcloud.ldcyl.mvp.getUserEntServiceCount;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class GetUserEntServiceCountModel extends BaseModel {
    public void getUserEntServiceCount(IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        submitDataRequst(0, "https://www.app-backend.example/ldcyl_api/pubClass/getUserEntServiceCount", map, null, iCallBack);
    }
}
