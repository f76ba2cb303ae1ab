/*
 * Runs the work-news query for a view. Loading is shown, and the model is called with the
 * industry, type, title and paging filters. A reply whose status is "1" sends the list under
 * result.companies to queryAllWorkNewsSuccess. Any other status shows the reply's msg, if there is
 * one.
 */
package io.dcloud.ldcyl.mvp.queryAllWorkNews;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllWorkNewsPresenter extends BasePresenter<QueryAllWorkNewsView> {
    QueryAllWorkNewsModel model = new QueryAllWorkNewsModel();

    public void queryAllWorkNews(String industryId, String type, String title, String pageNo, String pageSize) {
        try {
            // Failures here are printed and ignored, so the query is still sent.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }

        model.queryAllWorkNews(industryId, type, title, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        // This takes two parse steps: result is read as a JSON string and turned
                        // into a map, then its companies entry becomes the list. A failure in
                        // either step, or in the view callback, goes to the catch.
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(ResponseParse.parseMapData(r_obj.getString("result")).getString("companies"));

                        getView().queryAllWorkNewsSuccess(companies);
                    } else {
                        if (r_obj.get("msg") != null)
                            getView().showError(r_obj.get("msg").toString());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // The raw reply is passed on, so its full text becomes the error shown.
                    OnErrorReturn(obj);
                }
            }

            @Override
            public void OnErrorReturn(Object errorMsg) {
                try {
                    getView().hideLoading();
                    // A null errorMsg makes toString throw, and the catch only prints that.
                    getView().showError(errorMsg.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

}
