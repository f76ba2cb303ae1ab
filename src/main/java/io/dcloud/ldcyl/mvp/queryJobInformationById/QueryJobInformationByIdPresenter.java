/*
 * Shows loading, asks the model for a job-information record by id, then hides loading and gives
 * the view either the parsed "result" map or the server's "msg". Any exception while handling a
 * reply falls back to the error path.
 */
package io.dcloud.ldcyl.mvp.queryJobInformationById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

/**
 * 查询岗位信息详情
 */
public class QueryJobInformationByIdPresenter extends BasePresenter<QueryJobInformationByIdView> {
    QueryJobInformationByIdModel model = new QueryJobInformationByIdModel();


    public void queryJobInformationById(String id) {
        try {
            // Guarded so a failing view call cannot stop the request below.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryJobInformationById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Status is compared through toString, so numeric 1 and string "1" both pass.
                    // {"status":0,"msg":"busy"} shows "busy", while {"status":0} with no msg only
                    // hides loading.
                    if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().queryJobInformationByIdSuccess(result);
                    }else if(r_obj.get("msg")!=null){
                        getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    // Parse errors and view errors are printed, and the reply is handed to
                    // OnErrorReturn, which hides the loading indicator.
                    e.printStackTrace();
                    OnErrorReturn(obj);
                }
            }

            @Override
            public void OnErrorReturn(Object errorMsg) {
                try {
                    getView().hideLoading();
                    // When reached from the catch above, this shows the raw reply text; a null
                    // argument throws here and is only printed.
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
