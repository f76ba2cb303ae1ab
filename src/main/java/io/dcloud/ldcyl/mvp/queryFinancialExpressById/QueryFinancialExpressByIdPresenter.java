/*
 * Runs a financial express lookup for the attached view. It shows loading, asks the model for the
 * record by id, then hides loading when the reply arrives. It then either passes the parsed result
 * map to queryFinancialExpressByIdSuccess or shows an error. An exception while handling a reply
 * sends the raw reply to the error path, whose own failures are only printed.
 */
package io.dcloud.ldcyl.mvp.queryFinancialExpressById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryFinancialExpressByIdPresenter extends BasePresenter<QueryFinancialExpressByIdView> {

    QueryFinancialExpressByIdModel model = new QueryFinancialExpressByIdModel();

    /**
     * 根据 id 查询
     * @param id 记录 id
     */
    public void queryFinancialExpressById(String id) {
        try {
            // Guarded so that a failure here is printed and the request still goes out.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryFinancialExpressById(id,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try{
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Status is matched as text, so both 1 and "1" succeed. For example,
                    // {"status":0,"msg":"x"} shows x.
                    if(r_obj.get("status")!=null && r_obj.get("status").toString().equals("1") ){
                        ExtendMap<String, Object> result  = ResponseParse.parseMapData(r_obj.getString("result")) ;
                        getView().queryFinancialExpressByIdSuccess(result);
                    }else{
                        // Without msg the reply ends silently, with loading already hidden.
                        if(r_obj.get("msg")!=null)
                        getView().showError(r_obj.get("msg").toString());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    OnErrorReturn(obj);
                }
            }

            @Override
            public void OnErrorReturn(Object errorMsg) {
                try{
                    getView().hideLoading();
                    getView().showError(errorMsg.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
