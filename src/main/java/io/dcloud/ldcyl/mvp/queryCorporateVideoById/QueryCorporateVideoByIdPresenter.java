/*
 * Runs the corporate-video detail query for a view. It shows a loading indicator and asks the
 * model for the record. The callback parses the JSON reply and passes either the parsed result map
 * or the server's message to the view. Any exception during that work sends the raw reply to the
 * error handler, which also hides loading.
 */
package io.dcloud.ldcyl.mvp.queryCorporateVideoById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryCorporateVideoByIdPresenter extends BasePresenter<QueryCorporateVideoByIdView> {
    QueryCorporateVideoByIdModel model = new QueryCorporateVideoByIdModel();
    public void queryCorporateVideoById(String id){
        try {
            // An exception from showLoading is printed only, and the request is still made.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryCorporateVideoById(id,new IDataRequestCallBack(){
            @Override
            public void OnSuccessReturn(Object obj) {
                // Parsing or view exceptions are printed, and the reply is handed to OnErrorReturn.
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Success needs a non-null status whose string form is exactly "1", so the
                    // number 1 and the text "1" both qualify.
                    if (r_obj.get("status") !=null&&r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String,Object> result= ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().queryCorporateVideoByIdSuccess(result);
                    } else {
                        // If a non-success reply has no msg field, no error is shown and the view
                        // only sees hideLoading.
                        if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The unparsed reply object is reused as the error message.
                    OnErrorReturn(obj);
                }
            }
            @Override
            public void OnErrorReturn(Object errorMsg) {
                // Hides loading and shows the error's string form. Any exception from the view is
                // printed and swallowed.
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
