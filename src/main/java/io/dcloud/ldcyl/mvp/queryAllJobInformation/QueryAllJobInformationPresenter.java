/*
 * Requests one page of job information through the model and maps the JSON reply onto the view. On
 * status 1 the result object is parsed and the list under its companies field goes to the view;
 * otherwise the reply's msg, if present, is shown as an error. An exception while handling a reply
 * is routed to the error path, which hides loading and shows the raw reply.
 */
package io.dcloud.ldcyl.mvp.queryAllJobInformation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllJobInformationPresenter extends BasePresenter<QueryAllJobInformationView> {
    QueryAllJobInformationModel model;
    public QueryAllJobInformationPresenter(){
        model = new QueryAllJobInformationModel();
    }
    public void  queryAllJobInformation(String station,String pageNo,String pageSize){
        try {
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
       model.queryAllJobInformation(station, pageNo,pageSize,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Matches status 1 given as number or string; a failed status without msg only
                    // hides the loading indicator.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> temp = ResponseParse.parseMapData(r_obj.getString("result"));
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(temp.getString("companies"));
                        getView().queryAllJobInformationSuccess(companies);
                    } else if (r_obj.get("msg") != null) {
                        getView().showError(r_obj.get("msg").toString());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Passing obj itself means the view shows the unparsed reply text as the error
                    // message.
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
