/*
 * Shows loading, requests the map-guide data for an industry, then hides loading and gives the
 * view either the parsed "result" map or the server's "msg". A failure while handling the reply is
 * routed to the error path.
 */
package io.dcloud.ldcyl.mvp.queryMapLead;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

/**
 * 查找图谱引导
 */
public class QueryMapLeadPresenter extends BasePresenter<QueryMapLeadView> {
    /**
     * Created with the presenter and reused for every request it makes.
     */
    QueryMapLeadModel model = new QueryMapLeadModel();


    public void queryMapLead(String industryId) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryMapLead(industryId, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // {"status":"1","result":{...}} reaches queryMapLeadSuccess and
                    // {"status":2,"msg":"none"} shows "none"; status 2 with no msg shows nothing.
                    if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().queryMapLeadSuccess(result);
                    }else if(r_obj.get("msg")!=null){
                        getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    // Exceptions are printed, and the reply is handed to OnErrorReturn, which hides
                    // loading.
                    e.printStackTrace();
                    // If the exception came from the view after hideLoading, loading is hidden a
                    // second time here.
                    OnErrorReturn(obj);
                }
            }

            @Override
            public void OnErrorReturn(Object errorMsg) {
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
