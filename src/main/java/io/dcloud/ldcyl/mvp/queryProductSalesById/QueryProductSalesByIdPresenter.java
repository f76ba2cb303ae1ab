/*
 * Drives one product-sales lookup from view to model and back. queryProductSalesById shows
 * loading, then hands the id and an anonymous callback to the model. The callback parses the JSON
 * reply, hides loading, and either delivers the result map to the view or shows an error. Any
 * exception while parsing or updating the view falls through to the same error path that failed
 * requests use.
 */
package io.dcloud.ldcyl.mvp.queryProductSalesById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryProductSalesByIdPresenter extends BasePresenter<QueryProductSalesByIdView> {

    QueryProductSalesByIdModel model = new QueryProductSalesByIdModel();

    public void queryProductSalesById(String id) {
        try {
            getView().showLoading("");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        model.queryProductSalesById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // Loading is hidden here only after the reply parses; invalid JSON skips
                    // hideLoading and falls to the catch, which hands the reply to OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Status is compared as text, so both 1 and "1" pass; a status of 1.0 becomes
                    // "1.0" and goes to the error branch.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().queryProductSalesByIdSuccess(result);
                    } else { //请求有问题时回调
                        // A failed reply without msg shows nothing, though loading is already
                        // hidden.
                        if (r_obj.get("msg") != null)
                            getView().showError(r_obj.get("msg").toString());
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
