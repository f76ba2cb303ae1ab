/*
 * Wraps one model-enterprise lookup for the view: loading is shown before the request and hidden
 * once the reply is handled. A "status" of "1" delivers the parsed "result" map, another status
 * shows "msg" if present, and any handling error falls back to the error path.
 */
package io.dcloud.ldcyl.mvp.queryModelEnterpriseById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

/**
 * 获取模范企业详细信息
 */
public class QueryModelEnterpriseByIdPresenter extends BasePresenter<QueryModelEnterpriseByIdView> {
    QueryModelEnterpriseByIdModel model = new QueryModelEnterpriseByIdModel();


    public void queryModelEnterpriseById(String id) {
        try {
            // Guarded so a failing view call cannot block the request.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryModelEnterpriseById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // A null obj throws here; the catch then passes null to OnErrorReturn, which
                    // hides loading and prints the toString failure.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Status is compared as text, so numeric 1 also counts as success.
                    if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().queryModelEnterpriseByIdSuccess(result);
                    }else if(r_obj.get("msg")!=null){
                        getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    // Errors are printed, and the reply is handed to OnErrorReturn, which hides the
                    // loading indicator.
                    e.printStackTrace();
                    OnErrorReturn(obj);
                }
            }

            @Override
            public void OnErrorReturn(Object errorMsg) {
                try {
                    getView().hideLoading();
                    // When reached from the catch, this shows the raw reply text.
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
