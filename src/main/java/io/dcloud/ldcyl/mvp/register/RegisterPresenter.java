/*
 * Runs registration for a RegisterView: it shows loading and hands the field map to RegisterModel.
 * When the reply's status is "1" it calls registerSuccess with the parsed result map; otherwise it
 * calls showError with the reply's msg. Transport errors and exceptions while handling a success
 * reply both end in OnErrorReturn, which hides loading and shows the error text.
 */
package io.dcloud.ldcyl.mvp.register;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    RegisterModel model =new RegisterModel();

    /**
     * The map is forwarded unchanged, so the caller decides which registration fields are sent.
     */
    public void register(HashMap map){
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.register(map,new IDataRequestCallBack() {

            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    // Loading is hidden here only after the body parses; a parse failure is printed
                    // and the reply is handed to OnErrorReturn.
                    getView().hideLoading();
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {

                        ExtendMap<String, Object> result= ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().registerSuccess(result);

                    } else {
                        // A rejected registration with no msg hides loading and shows nothing.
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
