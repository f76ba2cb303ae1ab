/*
 * Runs the corporate-news detail query for a view. It shows a loading indicator and has the model
 * fetch the item. The callback parses the JSON reply, then either passes the result map to the
 * view or shows the server's message. Any failure while parsing or updating the view falls through
 * to the error handler, which hides loading.
 */
package io.dcloud.ldcyl.mvp.queryCorporateNewsById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryCorporateNewsByIdPresenter extends BasePresenter<QueryCorporateNewsByIdView> {
    QueryCorporateNewsByIdModel model = new QueryCorporateNewsByIdModel();
    public void queryCorporateNewsById(String id){
        try {
            // A failure to show loading is printed and does not stop the request.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryCorporateNewsById(id,new IDataRequestCallBack(){
            @Override
            public void OnSuccessReturn(Object obj) {
                // Any exception here is printed, and the reply is handed to OnErrorReturn.
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Only a present status whose string form is "1" counts as success. For
                    // example, 1 and "1" pass, while 0 or a missing status do not.
                    if (r_obj.get("status") !=null&&r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String,Object> result= ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().queryCorporateNewsByIdSuccess(result);
                    } else {
                        // With no msg in a non-success reply, the view is left without an error
                        // call after loading is hidden.
                        if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The raw reply object, not the exception text, becomes the message shown.
                    OnErrorReturn(obj);
                }
            }
            @Override
            public void OnErrorReturn(Object errorMsg) {
                // Reached from the request layer or from the catch above. It hides loading, shows
                // the error's string form, and prints any view exception.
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
