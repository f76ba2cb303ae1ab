/*
 * Runs the CSTAD detail query for a view. It shows a loading indicator and asks the model for the
 * record. The callback parses the JSON reply and either passes the result map to the view or shows
 * the server's message. Parse or view failures are routed to the error handler, which also hides
 * loading.
 */
package io.dcloud.ldcyl.mvp.queryCSTADById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryCSTADByIdPresenter extends BasePresenter<QueryCSTADByIdView> {
    QueryCSTADByIdModel model = new QueryCSTADByIdModel();
    public void queryCSTADById(String id){
        try {
            // An exception from showLoading is only printed, so the request still goes out.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryCSTADById(id,new IDataRequestCallBack(){
            @Override
            public void OnSuccessReturn(Object obj) {
                // Exceptions from parsing or from the view are printed, and the reply is handed to
                // OnErrorReturn.
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Success requires a non-null status whose string form equals "1", so the
                    // number 1 and the text "1" both match.
                    if (r_obj.get("status") !=null&&r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String,Object> result= ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().queryCSTADByIdSuccess(result);
                    } else {
                        // When status is not "1" and msg is absent, the view gets no error call,
                        // and only the earlier hideLoading has run.
                        if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The raw reply object is passed on as the error text.
                    OnErrorReturn(obj);
                }
            }
            @Override
            public void OnErrorReturn(Object errorMsg) {
                // Hides loading and shows the error's string form. Exceptions thrown by the view
                // are printed and not rethrown.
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
