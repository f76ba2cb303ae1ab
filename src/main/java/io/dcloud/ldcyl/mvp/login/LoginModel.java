/*
 * Builds the credential login request by packing the credentials into a parameter map and
 * submitting it through the BaseModel helper, which reports the reply to the given callback.
 */
package io.dcloud.ldcyl.mvp.login;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class LoginModel extends BaseModel {

    //登录接口
    public void login(String phone, String passWord, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The phone argument is sent under the key entCode; the presenter calls the same value
        // entCode.
        map.put("entCode", phone);
        map.put("passWord", passWord);
        // The header map is null, so no Authorization token is sent, unlike the other models.
        submitDataRequst(1,
                "https://www.app-host.example/app_api/login",
                map,
                null,
                iCallBack);
    }

}
