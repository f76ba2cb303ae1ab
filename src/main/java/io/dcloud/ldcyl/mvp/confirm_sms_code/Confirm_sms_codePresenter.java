/*
 * Checks an SMS code by showing loading, having Confirm_sms_codeModel send the mobile number and
 * code, and mapping the reply onto view calls. Status "1" calls Confirm_sms_codeSuccess with fixed
 * text. Any other status calls failure("") when msg is present and then showError with msg.
 * Exceptions reach OnErrorReturn, which hides loading and shows the error text.
 */
package io.dcloud.ldcyl.mvp.confirm_sms_code;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

public class Confirm_sms_codePresenter extends BasePresenter<Confirm_sms_codeView> {

    Confirm_sms_codeModel model = new Confirm_sms_codeModel();

    public void confirm_sms_code(String userMobile,String code) {

        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.confirm_sms_code(userMobile, code, new IDataRequestCallBack() {

            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // Exceptions in parsing or in view calls are caught and printed, and the reply
                    // is handed to OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    //status为1时成功
                    if(r_obj.get("status") !=null&&r_obj.get("status").toString().equals("1")) {

                        // The reply's msg is not read on success; fixed text is passed instead.
                        getView().Confirm_sms_codeSuccess("验证码校验成功");
                    }else{
                        if(r_obj.get("msg") != null){
                            getView().failure("");
                        }
                        // When msg is missing this line throws; the catch prints the trace and
                        // hands the reply to OnErrorReturn.
                        getView().showError(r_obj.get("msg").toString());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // The raw reply is passed, so the whole reply text is shown as the error; a
                    // null reply makes OnErrorReturn throw too, and its own catch prints that.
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
