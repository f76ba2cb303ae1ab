/*
 * Coordinates the reference query between view and model: loading is shown, the model sends the
 * request, and the callback parses the reply. Status 1 leads to the nested companies list being
 * handed to the view. Other statuses show the server msg if present. Exceptions in parsing or view
 * calls fall back to OnErrorReturn, which hides loading and shows the given text.
 */
package io.dcloud.ldcyl.mvp.queryAllPolicyReference;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllPolicyReferencePresenter extends BasePresenter<QueryAllPolicyReferenceView> {
    QueryAllPolicyReferenceModel model=new QueryAllPolicyReferenceModel();
    public void queryAllPolicyReference(String title, String pageNo, String pageSize) {
        try {
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.queryAllPolicyReference(title, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // A body that is not valid JSON throws before hideLoading; it is printed and
                    // the reply is handed to OnErrorReturn.
                    JSONObject r_obj=JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Both a numeric 1 and the string "1" pass, because the status value is
                    // compared through toString.
                    if (r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
                        // Two parse steps run here: result becomes a map, then its companies
                        // string becomes the list of maps.
                        List<ExtendMap<String,Object>> companies= ResponseParse.parseMapListData(ResponseParse.parseMapData(r_obj.getString("result")).getString("companies"));
                        getView().queryAllPolicyReferenceSuccess(companies);
                    }else{
                        if (r_obj.get("msg")!=null){
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Any throw inside the try, including from queryAllPolicyReferenceSuccess,
                    // reports the full raw reply through the error path.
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
