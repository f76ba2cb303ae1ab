/*
 * Loads user info for the attached view. getUserInfo shows a loading indicator and asks
 * GetUserInfoModel for data. The callback then turns a status "1" reply's "result" into an
 * ExtendMap for getUserInfoSuccess, or shows "msg" for any other status. Network errors arrive in
 * OnErrorReturn, and an exception while handling a reply is redirected there with the raw reply as
 * the message.
 */
package io.dcloud.ldcyl.mvp.getUserInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class GetUserInfoPresenter extends BasePresenter<GetUserInfoView> {
    GetUserInfoModel model = new GetUserInfoModel();

    public void getUserInfo() {

        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.getUserInfo(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {

                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());

                    // The indicator is hidden before the status check, so every branch of a parsed
                    // reply clears it.
                    getView().hideLoading();
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        // Parsing failures here land in the catch below, which hands the reply to
                        // OnErrorReturn.
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().getUserInfoSuccess(result);
                    } else {
                        // A failed reply without "msg" shows nothing.
                        if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // The raw reply object becomes the error text shown to the user.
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
