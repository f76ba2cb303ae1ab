/*
 * Turns an entry info lookup by id into view updates. Loading is shown before the model request.
 * When the reply parses and its status reads "1", the "result" text becomes a map passed to
 * queryEntryInfoByIdSuccess. Otherwise any msg is shown as an error, and parse failures take the
 * OnErrorReturn route.
 */
package io.dcloud.ldcyl.mvp.queryEntryInfoById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryEntryInfoByIdPresenter extends BasePresenter<QueryEntryInfoByIdView> {

    QueryEntryInfoByIdModel model = new QueryEntryInfoByIdModel();

    public void queryEntryInfoById(String id) {
        // A failing or missing view only logs here; the lookup still goes ahead.
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryEntryInfoById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // A malformed body throws here, and the catch below hands the reply to
                    // OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // For example, {"status":1,"result":{...}} succeeds because 1 becomes "1"
                    // through toString.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().queryEntryInfoByIdSuccess(result);
                    } else {
                        if (r_obj.get("msg") != null) getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If obj itself is null, the toString above throws. OnErrorReturn then still
                    // hides loading, but its own toString fails and is only logged.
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
