/*
 * Asks for an SMS code for a mobile number and reports the outcome to the attached view. The
 * presenter shows loading, calls Get_sms_codeModel, and then hides loading once the reply arrives.
 * A status "1" reply yields a fixed success message, and other statuses show "msg". Unparseable
 * replies and network errors reach showError through OnErrorReturn.
 */
package io.dcloud.ldcyl.mvp.get_sms_code;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ResponseParse;

public class Get_sms_codePresenter extends BasePresenter<Get_sms_codeView> {
    Get_sms_codeModel model = new Get_sms_codeModel();

    public void get_sms_code(String userMobile) {

        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.get_sms_code(userMobile,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {

                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());

                    getView().hideLoading();
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        // The parsed map is discarded. If ResponseParse cannot read "result", it
                        // throws, and the reply goes to OnErrorReturn instead of the success
                        // message.
                        ResponseParse.parseMapData(r_obj.getString("result"));
                        // The view gets this fixed message, not any text from the server.
                        getView().get_sms_codeSuccess("发送成功");
                    } else {
                        if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }

                } catch (Exception e) {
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
