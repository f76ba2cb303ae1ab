/*
 * Requests one page of investment news through the model and turns the JSON reply into a call on
 * the view. On status 1 the result object is parsed and its companies field is unwrapped into a
 * list of maps for the view; otherwise the reply's msg, if any, is shown. Exceptions while
 * handling a reply go to the error path, which hides loading and shows the reply text.
 */
package io.dcloud.ldcyl.mvp.queryAllInvestmentNewsById_101;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllInvestmentNewsById_101Presenter extends BasePresenter<QueryAllInvestmentNewsById_101View> {
    QueryAllInvestmentNewsById_101Model model;
    public QueryAllInvestmentNewsById_101Presenter(){
        model = new QueryAllInvestmentNewsById_101Model();
    }
    public void queryAllInvestmentNewsById_101(String title, String IndustryId,String pageNo,String pageSize){
        // Guarded so a failing view does not stop the request from being sent.
        try {
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.queryAllInvestmentNewsById_101(title, IndustryId,pageNo,pageSize,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> temp = ResponseParse.parseMapData(r_obj.getString("result"));
                        // The list sits one level down: for a reply like
                        // {"status":1,"result":{"companies":[...]}} the view receives the array
                        // under companies, not result itself.
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(temp.getString("companies"));
                        getView().queryAllInvestmentNewsById_101Success(companies);
                    } else if (r_obj.get("msg") != null) {
                        getView().showError(r_obj.get("msg").toString());
                    }
                }catch (Exception e){
                    e.printStackTrace();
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
