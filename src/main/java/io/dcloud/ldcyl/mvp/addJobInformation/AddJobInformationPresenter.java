/*
 * Runs the job-listing submission: it shows a loader, sends the map through
 * AddJobInformationModel, then parses the JSON reply and calls addJobInformationSuccess or
 * showError on the attached view. Exceptions while handling a reply fall back to the error path.
 */
package io.dcloud.ldcyl.mvp.addJobInformation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class AddJobInformationPresenter extends BasePresenter<AddJobInformationView> {

    AddJobInformationModel model = new AddJobInformationModel();

    public void addJobInformation(HashMap<String, Object> map) {
        // The loader call is guarded so that a view failure does not stop the request.
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.addJobInformation(map, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // The status must read "1" as text. Any other status shows msg as an error if
                    // msg is present, otherwise nothing beyond hiding the loader.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        String msg = r_obj.getString("msg");
                        getView().addJobInformationSuccess(msg);
                    } else if (r_obj.get("msg") != null) {
                        getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Hands the raw reply text to the error path as the message.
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
