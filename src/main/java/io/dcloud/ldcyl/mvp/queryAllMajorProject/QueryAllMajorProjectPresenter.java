/*
 * Requests one page of major projects through the model and maps the JSON reply onto the view: the
 * result list on status 1, otherwise the reply's msg. Any exception while handling a reply goes to
 * the error path, which hides loading and shows the reply text.
 */
package io.dcloud.ldcyl.mvp.queryAllMajorProject;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllMajorProjectPresenter extends BasePresenter<QueryAllMajorProjectView> {
    QueryAllMajorProjectModel model;
    public QueryAllMajorProjectPresenter(){
        model = new QueryAllMajorProjectModel();
    }
    public void  queryAllMajorProject(String title,String pageNo,String pageSize){
        // Guarded so a failing view only prints a trace and the request still goes out.
        try {
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
       model.queryAllMajorProject(title, pageNo,pageSize,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        // Unlike the news and job queries, result here is itself the array, so
                        // {"status":1,"result":[...]} is parsed straight into the list.
                        List<ExtendMap<String, Object>> result = ResponseParse.parseMapListData(r_obj.getString("result"));
                        getView().queryAllMajorProjectSuccess(result);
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
                // Also reached from the success path with the raw reply, so hiding loading is
                // guarded here too.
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
