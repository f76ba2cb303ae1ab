package io.dcloud.ldcyl.mvp.queryMyRepairs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

/**
 * Drives the repairs query, unwrapping the list from a nested "companies" field.
 */
public class QueryMyRepairsPresenter extends BasePresenter<QueryMyRepairsView> {

    QueryMyRepairsModel model = new QueryMyRepairsModel();

    public void queryMyRepairs(String repairType, String status, String pageNo, String pageSize) {
        try {
            // A failure to show loading is only printed, so the request still goes out.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        
        model.queryMyRepairs(repairType, status, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    // If the body does not parse, the exception is caught below and the reply is
                    // handed to OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        // The result is an object whose "companies" field holds the list; a result
                        // that does not match this shape throws, and the catch hands the reply to
                        // OnErrorReturn.
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(ResponseParse.parseMapData(r_obj.getString("result")).getString("companies"));
                        getView().queryMyRepairsSuccess(companies);

                    } else {
                        // A failure without "msg" leaves the view without an error callback.
                        if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    OnErrorReturn(o);
                }
            }

            @Override
            public void OnErrorReturn(Object o) {
                try {
                    getView().hideLoading();
                    // The error object's own text is shown as the message.
                    getView().showError(o.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
