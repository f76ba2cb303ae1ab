/*
 * Runs the chain project query for a view. It shows a loading state, asks the model for one page,
 * then parses the reply and passes the company list to the view or shows an error. Both callback
 * paths hide the loading state. Any failure while handling a reply falls through to the error
 * path.
 */
package io.dcloud.ldcyl.mvp.queryAllChainProject;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllChainProjectPresenter extends BasePresenter<QueryAllChainProjectView> {

    QueryAllChainProjectModel model = new QueryAllChainProjectModel();
    public void queryAllChainProject(String title,String industryId,String pageNo,String pageSize) {
        try {
            // A failure to show loading is only printed, so the request is still sent.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.queryAllChainProject(title,industryId,pageNo,pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // The status is compared as text, so both 1 and "1" count as success. With no
                    // matching status and no msg, loading is hidden and nothing else is shown.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> data = ResponseParse.parseMapData(r_obj.getString("result"));
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(data.getString("companies"));
                        getView().queryAllChainProjectSuccess(companies);
                    } else if (r_obj.get("msg") !=null){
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
