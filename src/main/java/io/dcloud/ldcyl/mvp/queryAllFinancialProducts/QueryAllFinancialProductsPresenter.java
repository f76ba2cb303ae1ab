/*
 * Runs the financial-products query for a view: it shows loading, lets the model send the request,
 * and maps the reply onto view calls. Status 1 delivers the companies list; any other status shows
 * msg, and the error callback or an exception while handling a reply hides loading and shows an
 * error.
 */
package io.dcloud.ldcyl.mvp.queryAllFinancialProducts;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllFinancialProductsPresenter extends BasePresenter<QueryAllFinancialProductsView> {
    QueryAllFinancialProductsModel model=new QueryAllFinancialProductsModel();
    public void queryAllFinancialProducts(String exploitingEntity,String pageNo,String pageSize){
        try {
            // Inside try so a failure to show loading does not block the request.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryAllFinancialProducts(exploitingEntity, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // Parsing happens before hideLoading, so a body that fails to parse skips it
                    // and lands in the catch, which hands the reply to OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // The status test uses text, so {"status":1} and {"status":"1"} both succeed,
                    // while a missing status goes to else.
                    if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
                        // result must parse as an object with a companies array; each entry
                        // becomes one map in the list.
                        List<ExtendMap<String,Object>> companies= ResponseParse.parseMapListData(ResponseParse.parseMapData(r_obj.getString("result")).getString("companies"));
                        getView().queryAllFinancialProductsSuccess(companies);
                    }else{
                        if(r_obj.get("msg")!=null){
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Hands on the raw reply, so the view sees the reply text as the error.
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
