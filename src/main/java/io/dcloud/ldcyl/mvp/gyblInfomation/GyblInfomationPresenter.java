/*
 * Fetches gyblInfomation for the attached view. A reply with status "1" passes its raw "result"
 * string to gyblInfomationSuccess. Any other status reports "msg" through both showError and
 * gyblInfomationFail. A reply that cannot be parsed goes to gyblInfomationFail with a fixed
 * message rather than to OnErrorReturn, and transport errors only reach showError.
 */
package io.dcloud.ldcyl.mvp.gyblInfomation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

public class GyblInfomationPresenter extends BasePresenter<GyblInfomationView> {
    GyblInfomationModel model = new GyblInfomationModel();

    public void gyblInfomation() {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.gyblInfomation(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        getView().gyblInfomationSuccess(r_obj.getString("result"));
                    } else {
                        if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                            // This is reached only when "msg" exists, so a failed reply without it
                            // triggers neither callback.
                            getView().gyblInfomationFail(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // OnErrorReturn is not called here, so this fixed message is the only report
                    // the view gets.
                    getView().gyblInfomationFail("错误");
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
