/*
 * Logs in with a phone number and verification code. It shows loading, calls PhoneLoginModel, and
 * parses the JSON reply. Status "1" delivers the parsed result map to phoneLoginSuccess. Otherwise
 * any msg is shown through showError, and exceptions go to OnErrorReturn, which hides loading and
 * shows the error text. Unlike LoginPresenter it has no failure callback, so a refused login
 * reaches the view only as a message.
 */
package io.dcloud.ldcyl.mvp.phoneLogin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class PhoneLoginPresenter extends BasePresenter<PhoneLoginView> {

    /**
     * One model per presenter instance.
     */
    PhoneLoginModel model = new PhoneLoginModel();

    //手机号验证码登录
    public void phoneLogin(String phone, String code) {
        try {
            // The try lets the request still go out if showing loading throws.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.phoneLogin(phone, code, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Both a numeric 1 and the string "1" pass this check, because the value is
                    // compared as text.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {//登录成功
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().phoneLoginSuccess(result);
                    } else if (r_obj.get("msg") != null) {//提示信息
                        getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    // Parse errors are printed, and the reply is handed to OnErrorReturn.
                    e.printStackTrace();
                    OnErrorReturn(obj);
                }
            }

            @Override
            public void OnErrorReturn(Object errorMsg) {
                try {
                    getView().hideLoading();
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
