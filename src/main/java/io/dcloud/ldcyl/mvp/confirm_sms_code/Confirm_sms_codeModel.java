/*
 * Posts the mobile number and code under the keys userMobile and code, with the current user's
 * token as the Authorization header, using the overload that has no trailing string argument.
 */
package io.dcloud.ldcyl.mvp.confirm_sms_code;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class Confirm_sms_codeModel extends BaseModel {

    public void confirm_sms_code(String userMobile,String code, IDataRequestCallBack iCallBack) {

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userMobile", userMobile);
        map.put("code", code);

        Map<String, String> headerMap = new HashMap<>();
        // Needs a current user, or this line throws before the request.
        headerMap.put("Authorization",ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(1,  "https://www.shop.example/app_api/confirm_sms_code", map, headerMap, iCallBack);
    }
}
