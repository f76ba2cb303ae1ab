/*
 * Drives the regulation query and reports its result to QueryAllRegulationView. The method shows
 * loading and then calls the model. The callback parses the reply: status 1 passes the
 * result.companies list to queryAllRegulationSuccess, and any other status shows msg. Model errors
 * and exceptions in handling both reach OnErrorReturn, which hides loading and displays the error
 * text.
 */
package io.dcloud.ldcyl.mvp.queryAllRegulation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllRegulationPresenter extends BasePresenter<QueryAllRegulationView> {
    QueryAllRegulationModel model = new QueryAllRegulationModel();


    public void queryAllRegulation(String title,String pageNo,String pageSize) {
        try {
            // An exception from showLoading is logged and ignored, so the query is sent anyway.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryAllRegulation(title, pageNo, pageSize,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // Loading is hidden after parsing. A parse exception is logged and the reply is
                    // handed to OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Comparing the string form accepts both 1 and "1". For example, {"status":0}
                    // with no msg hides loading and calls nothing else.
                    if(r_obj.get("status") != null && r_obj.get("status").toString().equals("1")){
                        ExtendMap<String, Object> mapResult= ResponseParse.parseMapData(r_obj.getString("result"));
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(mapResult.getString("companies"));
                        getView().queryAllRegulationSuccess(companies);
                    }else{
                        if(r_obj.get("msg") != null){
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions from the view or from ResponseParse also lead here, and the raw
                    // reply string is what showError displays.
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
