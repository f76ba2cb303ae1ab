/*
 * Runs the add-entry-record flow: it shows a loader, sends the map through AddEntryRecordModel,
 * then parses the JSON reply and routes it to noPayment, addEntryRecordSuccess or showError on the
 * attached view. Any exception while handling a reply falls back to the error path.
 */
package io.dcloud.ldcyl.mvp.addEntryRecord;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.HashMap;

public class AddEntryRecordPresenter extends BasePresenter<AddEntryRecordView> {

    AddEntryRecordModel model = new AddEntryRecordModel();

    public void addEntryRecord(HashMap<String, Object> map) {
        // The loader call is guarded so that an exception thrown by the view still lets the
        // request go out.
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.addEntryRecord(map, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // The status text must be exactly "1", so both 1 and "1" pass. A failed reply
                    // that has a msg is shown as an error; one with no msg only hides the loader.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));

                        // A non-empty result such as {"totalAmount":"10.00","serialNo":"A1"} calls
                        // noPayment("10.00", "A1"), while a missing or empty result counts as
                        // plain success.
                        if (null != result && result.size() != 0) {
                            getView().noPayment(result.getString("totalAmount"), result.getString("serialNo"));
                        } else {
                            String msg = r_obj.getString("msg");
                            getView().addEntryRecordSuccess(msg);
                        }
                    } else if (r_obj.get("msg") != null) {
                        getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The raw reply text becomes the error message, and hideLoading may run a
                    // second time.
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
