/*
 * Requests an SMS code. userMobile is the only parameter, and the current user's JWT token goes in
 * the Authorization header. ConfigData must already hold a current user, because its token is read
 * unconditionally.
 */
package io.dcloud.ldcyl.mvp.get_sms_code;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class Get_sms_codeModel extends BaseModel {
    public void get_sms_code(String userMobile,IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userMobile", userMobile);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, "https://www.app-backend.example/ldcyl_api/get_sms_code", map, headerMap, iCallBack);
    }
}
