/*
 * Runs the clear-collection action by showing loading, asking ClearCollectModel to send the
 * request, and turning the reply into view calls. A reply whose status reads "1" goes to
 * clearCollectSuccess with its msg. Any other status shows msg through showError, but only when
 * msg is present. Parse or view failures go to OnErrorReturn, which hides loading and shows the
 * error text.
 */
package io.dcloud.ldcyl.mvp.clearCollect;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

public class ClearCollectPresenter extends BasePresenter<ClearCollectView> {

    ClearCollectModel model = new ClearCollectModel();

    public void clearCollect(){
        try {
            // A failing view call here is printed and ignored, so the request is still sent.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.clearCollect(new IDataRequestCallBack() {

            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // Any exception in parsing or in view calls is caught below and printed, and
                    // the reply is handed to OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    //status为1时成功
                    if(r_obj.get("status") !=null&&r_obj.get("status").toString().equals("1")) {
                        String msg=r_obj.getString("msg");

                        getView().clearCollectSuccess(msg);
                    }else{
                        // With status 0 and no msg, the only visible effect is that loading is
                        // hidden.
                        if(r_obj.get("msg") != null)
                        {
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
