/*
 * Loads one policy record by id and reports it to the attached view. The view's loading indicator
 * is shown before the request and hidden when the callback runs. A status of "1" delivers the
 * result as one map. Other statuses show the reply's msg when it has one. Anything that throws on
 * the success path is passed to OnErrorReturn, which shows the raw reply text.
 */
package io.dcloud.ldcyl.mvp.queryPoliciesById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryPoliciesByIdPresenter extends BasePresenter<QueryPoliciesByIdView> {

    QueryPoliciesByIdModel model = new QueryPoliciesByIdModel();

    public void queryPoliciesById(String id) {
        try {
            // Kept in its own try block so that a failing view call cannot prevent the request.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        
        model.queryPoliciesById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    // A body that fails to parse is caught below, which hands the reply to
                    // OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(o.toString());

                    getView().hideLoading();
                    // Status 1, whether numeric or text, counts as success. For {"status":"0"}
                    // with no msg, the indicator is hidden and no error is shown.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().queryPoliciesByIdSuccess(result);
                    } else {
                        if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    OnErrorReturn(o);
                }
            }

            @Override
            public void OnErrorReturn(Object o) {
                try {
                    getView().hideLoading();
                    getView().showError(o.toString());
                }catch (Exception e){
                    // Exceptions are swallowed here because OnSuccessReturn also ends up in this
                    // method.
                    e.printStackTrace();
                }
            }
        });
    }
}
