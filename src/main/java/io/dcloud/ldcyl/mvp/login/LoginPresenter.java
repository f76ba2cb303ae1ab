/*
 * Drives credential login. It shows a loading indicator, asks LoginModel to submit the request,
 * then parses the JSON reply and tells the LoginView how it went. A reply with status "1" yields
 * loginSuccess with the parsed result map. A reply carrying msg yields showError followed by
 * loginFail. Transport errors arrive at OnErrorReturn, which hides loading and reports the error
 * text through both showError and loginFail.
 */
package io.dcloud.ldcyl.mvp.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * Each presenter instance creates and owns its own model.
     */
    LoginModel model = new LoginModel();


    //登录接口
    public void login(String entCode, String passWord) {
        try {
            // The try lets the request still be sent if showing loading throws, for example when
            // no view is attached.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.login(entCode, passWord,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // Any parse failure or missing field lands in the catch below, which hands the
                    // reply to OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Status is compared through toString, so a numeric 1 and the string "1" both
                    // count as success.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {//登录成功
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().loginSuccess(result);
                    } else if (r_obj.get("msg") != null) {//提示信息
                        getView().showError(r_obj.get("msg").toString());
                        getView().loginFail(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The raw reply object is passed on, so the view shows the whole reply text as
                    // the error.
                    OnErrorReturn(obj);
                }
            }

            @Override
            public void OnErrorReturn(Object errorMsg) {
                try {
                    // Any exception thrown by the view here is only printed.
                    getView().hideLoading();
                    getView().showError(errorMsg.toString());
                    getView().loginFail(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
