/*
 * Connects the product-information view to its model. The public method first asks the view to
 * show loading, then passes the id to the model with a callback. A parsed reply with status 1 has
 * its result text turned into an ExtendMap for the view, and any other status shows the reply's
 * msg. Exceptions anywhere in that path are redirected to OnErrorReturn.
 */
package io.dcloud.ldcyl.mvp.queryProductinforById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryProductinforByIdPresenter extends BasePresenter<QueryProductinforByIdView> {

    /**
     * One model per presenter, created with it and reused for every query.
     */
    QueryProductinforByIdModel model = new QueryProductinforByIdModel();

    public void queryProductinforById(String id) {
        try {
            getView().showLoading("");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        model.queryProductinforById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // hideLoading runs here only once parsing succeeds, so unparseable bodies land
                    // in the catch, which hands them to OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().queryProductinforByIdSuccess(result);
                    } else { //请求有问题时回调
                        if (r_obj.get("msg") != null)
                            getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The raw reply passed on here is what OnErrorReturn shows, so the unparsed
                    // reply text itself becomes the error message the user sees.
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
