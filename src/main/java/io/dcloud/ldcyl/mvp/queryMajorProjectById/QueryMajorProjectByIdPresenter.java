/*
 * Requests a major project's details by id between showing and hiding loading, then routes the
 * reply. A "status" of "1" sends the parsed "result" map to the view; otherwise the server's
 * "msg", if present, is shown as an error.
 */
package io.dcloud.ldcyl.mvp.queryMajorProjectById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

/**
 * 获取重大项目详细信息
 */
public class QueryMajorProjectByIdPresenter extends BasePresenter<QueryMajorProjectByIdView> {
    QueryMajorProjectByIdModel model = new QueryMajorProjectByIdModel();


    public void queryMajorProjectById(String id) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits outside any try, so if building the request throws, the exception leaves
        // this method and loading stays shown.
        model.queryMajorProjectById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Status is compared as text, so 1 and "1" both count as success; a reply with
                    // neither success nor msg just hides loading.
                    if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().queryMajorProjectByIdSuccess(result);
                    }else if(r_obj.get("msg")!=null){
                        getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    // When JSON parsing fails before hideLoading runs, the reply is handed to
                    // OnErrorReturn, which hides the loading indicator.
                    e.printStackTrace();
                    OnErrorReturn(obj);
                }
            }

            @Override
            public void OnErrorReturn(Object errorMsg) {
                try {
                    getView().hideLoading();
                    // A null errorMsg makes toString throw; the catch prints it after loading was
                    // already hidden.
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
