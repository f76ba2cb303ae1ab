/*
 * Issues the gyblInfomation request with no parameters and no extra headers, and passes the reply
 * unchanged to the callback.
 */
package io.dcloud.ldcyl.mvp.gyblInfomation;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class GyblInfomationModel extends BaseModel {
    public void gyblInfomation(IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        submitDataRequst(0, "https://www.app-backend.example/ldcyl_api/pubClass/gyblInfomation", map, null, iCallBack);
    }
}
