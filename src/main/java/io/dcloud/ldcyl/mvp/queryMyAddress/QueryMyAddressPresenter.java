/*
 * Requests an address list through the model and drives the attached view around that call. A
 * loading indicator is shown first; the callback hides it and then either passes the parsed list
 * on or shows an error. Any reply that cannot be handled on the success path falls back to the
 * error path, where the raw reply text becomes the message.
 */
package io.dcloud.ldcyl.mvp.queryMyAddress;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryMyAddressPresenter extends BasePresenter<QueryMyAddressView> {

    QueryMyAddressModel model = new QueryMyAddressModel();

    public void queryMyAddress() {
        try {
            // Wrapped so that a failure to show the indicator does not stop the request from being
            // sent.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        
        model.queryMyAddress(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    // Parsing happens before hideLoading, so a malformed body throws first and the
                    // catch hands the reply to OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(o.toString());

                    getView().hideLoading();
                    // Status is compared as text, so both 1 and "1" count as success;
                    // {"status":"0","msg":"x"} shows x, and a failure reply without msg only hides
                    // the indicator.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        List<ExtendMap<String, Object>> result = ResponseParse.parseMapListData(r_obj.getString("result"));
                        getView().queryMyAddressSuccess(result);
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
                    // Exceptions are only printed, since this method is itself the fallback.
                    e.printStackTrace();
                }
            }
        });
    }
}
