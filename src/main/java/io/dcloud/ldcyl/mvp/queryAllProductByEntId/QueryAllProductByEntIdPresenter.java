/*
 * Runs the product-by-entId query. It shows loading, has the model send the request, and on reply
 * parses the JSON. When status is "1", the view receives the list found under result.companies.
 * Otherwise msg, if any, is shown as an error. Parse or view exceptions route the raw reply to
 * OnErrorReturn, which hides loading and shows it.
 */
package io.dcloud.ldcyl.mvp.queryAllProductByEntId;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllProductByEntIdPresenter extends BasePresenter<QueryAllProductByEntIdView> {
    QueryAllProductByEntIdModel  model=new QueryAllProductByEntIdModel ();
    public void queryAllProductByEntId(String entId) {
        try {
            // Wrapped so that a view failure here only prints a trace and the request still goes
            // out.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.queryAllProductByEntId(entId, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // Invalid JSON throws before hideLoading, and the catch below hands the reply
                    // to OnErrorReturn.
                    JSONObject r_obj=JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // A reply whose status is absent or not "1" skips the list and falls to the
                    // msg branch.
                    if (r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
                        List<ExtendMap<String,Object>> companies= ResponseParse.parseMapListData(ResponseParse.parseMapData(r_obj.getString("result")).getString("companies"));
                        getView().queryAllProductByEntIdSuccess(companies);
                    }else{
                        if (r_obj.get("msg")!=null){
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Reached for invalid JSON and for a result lacking a parsable companies field
                    // alike, so both show the raw body as the error.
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
