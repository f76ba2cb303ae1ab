/*
 * Runs the business-needs detail query for a view. queryBusinessNeedsById shows a loading
 * indicator and asks the model for the record. The anonymous callback then parses the JSON reply
 * and either passes the result map to the view or shows an error message. hideLoading runs in the
 * success handler after parsing and again in the error handler, so a reply that cannot be parsed
 * still clears the indicator.
 */
package io.dcloud.ldcyl.mvp.queryBusinessNeedsById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryBusinessNeedsByIdPresenter extends BasePresenter<QueryBusinessNeedsByIdView> {
    QueryBusinessNeedsByIdModel model = new QueryBusinessNeedsByIdModel();
    public void queryBusinessNeedsById(String id){
        // If showing the loading indicator throws, the exception is only printed and the request
        // is still sent.
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryBusinessNeedsById(id,new IDataRequestCallBack(){
            @Override
            public void OnSuccessReturn(Object obj) {
                // Any exception while parsing or updating the view is caught and printed, and the
                // reply is handed to OnErrorReturn.
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // A reply counts as successful only when status is present and its string form
                    // is "1", so both a number 1 and the text "1" pass. A missing status or any
                    // other value takes the error branch.
                    if (r_obj.get("status") !=null&&r_obj.get("status").toString().equals("1")) {
                        // The result field is read as a JSON string and parsed into an ExtendMap
                        // before it goes to the view.
                        ExtendMap<String,Object> result= ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().queryBusinessNeedsByIdSuccess(result);
                    } else {
                        if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                        } else {
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The raw reply object, not the exception, becomes the error text passed to
                    // the view.
                    OnErrorReturn(obj);
                }
            }
            @Override
            public void OnErrorReturn(Object errorMsg) {
                // Called by the request layer on failure and by the success handler's catch block.
                // It hides loading and shows the error's string form, and any exception from the
                // view is printed.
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
