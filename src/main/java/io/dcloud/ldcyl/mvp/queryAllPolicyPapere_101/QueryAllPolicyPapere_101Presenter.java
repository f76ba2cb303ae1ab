/*
 * Drives the queryAllPolicyPapere_101 request from loading to result. It shows loading, delegates
 * the call to the model, and handles the reply in the callback. On status 1 it extracts a nested
 * list for the view. Other statuses surface the server msg. Parse or view failures are routed to
 * OnErrorReturn, which hides loading and displays the reply or error text.
 */
package io.dcloud.ldcyl.mvp.queryAllPolicyPapere_101;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllPolicyPapere_101Presenter extends BasePresenter<QueryAllPolicyPapere_101View> {
    QueryAllPolicyPapere_101Model model=new QueryAllPolicyPapere_101Model();
    public void queryAllPolicyPapere_101(String  title, String pageNo, String pageSize) {
        try {
            // Any exception from the view here is printed only; it does not stop the request.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.queryAllPolicyPapere_101(title, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // Invalid JSON throws before hideLoading; the exception is printed and the
                    // reply is handed to OnErrorReturn.
                    JSONObject r_obj=JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Success needs status present with string form "1"; for example a status of 0
                    // falls to the msg branch.
                    if (r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
                        // Result is parsed as an object, and only its companies field is turned
                        // into the list passed to the view.
                        List<ExtendMap<String,Object>> companies= ResponseParse.parseMapListData(ResponseParse.parseMapData(r_obj.getString("result")).getString("companies"));
                        getView().queryAllPolicyPapere_101Success(companies);
                    }else{
                        if (r_obj.get("msg")!=null){
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Exceptions from missing fields or from the view callback also end here, so
                    // the raw reply becomes the error shown.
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
