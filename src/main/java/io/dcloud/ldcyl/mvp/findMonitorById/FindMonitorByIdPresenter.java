/*
 * Loads one monitoring record by id into a FindMonitorByIdView: loading is shown,
 * FindMonitorByIdModel sends the request, and the reply is parsed with fastjson. Status 1 passes
 * the ExtendMap that ResponseParse builds from the result field to findMonitorByIdSuccess; any
 * other status shows msg if present. Any exception in the success path hands the reply to
 * OnErrorReturn, which hides loading and shows the error.
 */
package io.dcloud.ldcyl.mvp.findMonitorById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class FindMonitorByIdPresenter extends BasePresenter<FindMonitorByIdView> {
    FindMonitorByIdModel model = new FindMonitorByIdModel();
    public void findMonitorById(String id) {
        try {
            this.getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.findMonitorById(id,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Because status is compared as text, 1 and "1" both succeed; a missing status
                    // counts as failure.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().findMonitorByIdSuccess(result);
                    } else {
                        if (r_obj.get("msg") != null)
                            getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The raw reply text becomes the error message shown, since OnErrorReturn
                    // calls toString on it.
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
