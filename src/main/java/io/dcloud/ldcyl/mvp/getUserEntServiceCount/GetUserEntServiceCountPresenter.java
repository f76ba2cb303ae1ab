/*
 * Loads the service count for the attached view. The method shows a loading indicator and calls
 * GetUserEntServiceCountModel, and the callback parses the JSON reply. With status "1",
 * ResponseParse turns "result" into an ExtendMap that is passed to getUserEntServiceCountSuccess;
 * any other status shows "msg" as an error. Transport errors and reply parse failures both end in
 * OnErrorReturn, which hides the indicator and shows the message text.
 */
package io.dcloud.ldcyl.mvp.getUserEntServiceCount;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class GetUserEntServiceCountPresenter extends BasePresenter<GetUserEntServiceCountView> {
    GetUserEntServiceCountModel model = new GetUserEntServiceCountModel();

    public void getUserEntServiceCount() {
        // A failure while showing the indicator is only printed, so the request is still sent.
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.getUserEntServiceCount(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        // A malformed "result" throws here; the catch prints it and hands the reply
                        // to OnErrorReturn.
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().getUserEntServiceCountSuccess(result);
                    } else {
                        // A failed reply that has no "msg" hides the indicator but gives the view
                        // no message at all.
                        if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The whole raw reply is passed on, so its full text becomes the error message
                    // shown.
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
