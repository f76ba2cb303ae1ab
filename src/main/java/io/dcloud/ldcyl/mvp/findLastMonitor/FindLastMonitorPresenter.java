/*
 * Loads the latest monitoring data of one enterprise into a FindLastMonitorView. It shows loading,
 * calls FindLastMonitorModel, and on reply hides loading and checks status. A status of 1 sends
 * the result field, parsed by ResponseParse into an ExtendMap, to findLastMonitorSuccess, while
 * other values show msg when it exists. Exceptions in that path reroute the raw reply to
 * OnErrorReturn.
 */
package io.dcloud.ldcyl.mvp.findLastMonitor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class FindLastMonitorPresenter extends BasePresenter<FindLastMonitorView> {
    FindLastMonitorModel model = new FindLastMonitorModel();
    public void findLastMonitor(String entId) {
        // Failure here is only printed, so a missing loading indicator does not stop the request.
        try {
            this.getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.findLastMonitor(entId,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // A reply such as {"status":0,"msg":"x"} takes the else branch and shows x.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().findLastMonitorSuccess(result);
                    } else {
                        if (r_obj.get("msg") != null)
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
