/*
 * Runs the demand information query for a view. It shows loading and asks the model for one page
 * by title. On reply it either passes the parsed list to the view or shows the server's msg.
 * Loading is hidden on both callback paths.
 */
package io.dcloud.ldcyl.mvp.queryAllDemandInformation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllDemandInformationPresenter extends BasePresenter<QueryAllDemandInformationView> {

    QueryAllDemandInformationModel model = new QueryAllDemandInformationModel();
    public void queryAllDemandInformation(String title,String pageNo,String pageSize) {
        try {
            // Any exception from showing loading is printed, and the query is still sent.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        // The response is handled in this callback; an error thrown while handling a reply is
        // printed and the reply is handed to OnErrorReturn.
        model.queryAllDemandInformation(title,pageNo,pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Success needs a status whose text is exactly 1. For example, status 0 with
                    // msg "x" shows x as an error. Status 0 with no msg hides loading and shows
                    // nothing.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> data = ResponseParse.parseMapData(r_obj.getString("result"));
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(data.getString("companies"));
                        getView().queryAllDemandInformationSuccess(companies);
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
