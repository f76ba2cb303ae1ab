/*
 * Runs one enterprise need lookup for the attached view. It shows loading, asks the model for the
 * record by id, and then turns the model's callback into view calls. A reply whose status reads
 * "1" has its "result" field parsed into a map for the view. Other replies, and replies that fail
 * to parse, end in showError, and loading is hidden on every path through the callback.
 */
package io.dcloud.ldcyl.mvp.queryEnterpriseNeedDatabaseById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryEnterpriseNeedDatabaseByIdPresenter extends BasePresenter<QueryEnterpriseNeedDatabaseByIdView> {

    QueryEnterpriseNeedDatabaseByIdModel model = new QueryEnterpriseNeedDatabaseByIdModel();

    public void queryEnterpriseNeedDatabaseById(String id) {
        // Any exception from the view here is only logged, so the request is still sent.
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryEnterpriseNeedDatabaseById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // A body that is not a JSON object throws here and lands in the catch below,
                    // which hands the reply to OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Status is compared as text, so {"status":1} and {"status":"1"} both count as
                    // success. {"status":"0","msg":"Not found"} leads to showError("Not found"),
                    // while a failed reply with no msg only hides loading.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().queryEnterpriseNeedDatabaseByIdSuccess(result);
                    } else {
                        if (r_obj.get("msg") != null) getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    OnErrorReturn(obj);
                }
            }

            @Override
            public void OnErrorReturn(Object errorMsg) {
                // hideLoading comes first, so loading is cleared even if the message cannot be
                // shown.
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
