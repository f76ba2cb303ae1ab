/*
 * Drives the park-tour list query for a view. It shows loading, asks the model for the page, and
 * parses the JSON reply. It then passes the list to the view or shows an error. Success means
 * status equals "1", and the list sits under result.companies, nested as JSON text.
 */
package io.dcloud.ldcyl.mvp.queryAllTheParkTour;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllTheParkTourPresenter extends BasePresenter<QueryAllTheParkTourView> {
    /**
     * One model is created with each presenter and reused by every query call.
     */
    QueryAllTheParkTourModel model = new QueryAllTheParkTourModel();

    public void queryAllTheParkTour(String countyName, String pageNo, String pageSize) {
        try {
            // Guarded so that an exception here is only printed and the request below is still
            // sent.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }

        model.queryAllTheParkTour(countyName, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Status is compared as text, so numeric 1 and string "1" both pass. A status
                    // of "01", or no status at all, falls to the else branch.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(ResponseParse.parseMapData(r_obj.getString("result")).getString("companies"));

                        getView().queryAllTheParkTourSuccess(companies);
                    } else {
                        // With no msg, loading is hidden and nothing else is shown.
                        if (r_obj.get("msg") != null)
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
