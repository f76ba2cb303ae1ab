/*
 * Shows a loading indicator, asks the model to send the single-industry query, and turns the JSON
 * reply into a call on the view: the parsed result map on success, otherwise the reply's message.
 * Any exception while handling a reply falls through to the error path, which hides loading and
 * shows the reply text.
 */
package io.dcloud.ldcyl.mvp.queryAllIndustryImacecById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryAllIndustryImacecByIdPresenter extends BasePresenter<QueryAllIndustryImacecByIdView> {
    QueryAllIndustryImacecByIdModel model;
    public QueryAllIndustryImacecByIdPresenter(){
        model = new QueryAllIndustryImacecByIdModel();
    }
    public void queryAllIndustryImacecById(String IndustryId){
        // Guarded so a failing view only prints a trace and the request is still sent.
        try {
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.queryAllIndustryImacecById(IndustryId,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Comparing via toString matches both a numeric 1 and the string "1"; a reply
                    // like {"status":0} with no msg hides loading and shows nothing else.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().queryAllIndustryImacecByIdSuccess(result);
                    } else if (r_obj.get("msg") != null) {
                        getView().showError(r_obj.get("msg").toString());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Passes the raw reply on, so the view shows the unparsed text as the error.
                    OnErrorReturn(obj);
                }

            }

            @Override
            public void OnErrorReturn(Object errorMsg) {
                try {
                    getView().hideLoading();
                    getView().showError(errorMsg.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }
}
