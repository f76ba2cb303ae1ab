/*
 * Runs one policies-by-type query. It puts the view into its loading state, has the model send the
 * request, and turns the asynchronous reply into either a list for the view or an error. A reply
 * with status 1 has its result string parsed into a list of maps. Any other status shows the
 * server's msg when one is present. Failures while parsing or while calling the view fall back to
 * OnErrorReturn, which hides loading and shows the text it was given.
 */
package io.dcloud.ldcyl.mvp.queryAllPoliciesByType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllPoliciesByTypePresenter extends BasePresenter<QueryAllPoliciesByTypeView> {
    QueryAllPoliciesByTypeModel model=new QueryAllPoliciesByTypeModel();
    public void queryAllPoliciesByType(String type, String title, String pageNo, String pageSize) {
        try {
            // Wrapped so that a failure to reach the view only prints a trace; the request below
            // is still sent.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.queryAllPoliciesByType(type, title, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // The view's loading state is cleared here only after the body parses; invalid
                    // JSON skips hideLoading and lands in the catch, which hands the reply to
                    // OnErrorReturn.
                    JSONObject r_obj=JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Status is compared by its string form, so a numeric 1 and the text "1" both
                    // count as success, while "01" or a missing status does not.
                    if (r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
                        List<ExtendMap<String,Object>> result=ResponseParse.parseMapListData(r_obj.getString("result"));
                        getView().queryAllPoliciesByTypeSuccess(result);
                    }else{
                        // A failed status with no msg hides the loading state and shows nothing
                        // further.
                        if (r_obj.get("msg")!=null){
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // This catch also receives exceptions thrown by the view callbacks after
                    // parsing, so the view then shows the whole raw reply as its error text.
                    OnErrorReturn(obj);
                }
            }

            @Override
            public void OnErrorReturn(Object errorMsg) {
                // A null errorMsg makes toString throw here; the exception is only printed, after
                // hideLoading has already run.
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
