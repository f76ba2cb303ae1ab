package io.dcloud.ldcyl.mvp.queryAllFundingModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllFundingModelPresenter extends BasePresenter<QueryAllFundingModelView>{

    /**
     * One model per presenter; each call sends a new request and does not cancel earlier ones.
     */
    QueryAllFundingModelModel model = new QueryAllFundingModelModel();

    public void queryAllFundingModel(String projectName, String pageNo, String pageSize){

        // Guarded because the view may be gone; a failure here is only logged and the request
        // still goes out.
        try{
            getView().showLoading("");
        }catch(Exception e){
            e.printStackTrace();
        }
        model.queryAllFundingModel(projectName, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {

                try{
                    // hideLoading comes after parsing, so a body that is not JSON skips it and
                    // lands in the catch below, which hands the reply to OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();

                    // Only status "1" counts as success; a status of any other value or type falls
                    // through to the message check.
                    if(r_obj.get("status")!=null && r_obj.get("status").toString().equals("1")){
                        // The list is read from result.companies; a missing key throws, and the
                        // catch below hands the reply to OnErrorReturn.
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(ResponseParse.parseMapData(
                        r_obj.getString("result")).getString("companies"));

                        getView().queryAllFundingModelSuccess(companies);
                    }else if(r_obj.get("msg")!=null) {
                        getView().showError(r_obj.get("msg").toString());
                    }

                }catch(Exception e){
                    e.printStackTrace();
                    OnErrorReturn(obj);
                }
            }

            @Override
            public void OnErrorReturn(Object errorMsg) {

                // Transport errors always clear loading before showing the message, which must not
                // be null.
                try{
                    getView().hideLoading();
                    getView().showError(errorMsg.toString());
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
