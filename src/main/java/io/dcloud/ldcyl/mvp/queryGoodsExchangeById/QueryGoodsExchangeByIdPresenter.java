/*
 * Runs one id lookup from view to model and back. It shows a loading indicator, has the model send
 * the request, and then parses the JSON reply in the callback. The result goes to the view's
 * success method or to showError, and the indicator is hidden on either path once the reply is
 * handled.
 */
package io.dcloud.ldcyl.mvp.queryGoodsExchangeById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryGoodsExchangeByIdPresenter extends BasePresenter<QueryGoodsExchangeByIdView> {


    QueryGoodsExchangeByIdModel model = new QueryGoodsExchangeByIdModel();

    public  void queryGoodsExchangeById(String id){
        try {
            // A failure to show the indicator is only logged, so the request below is still sent.
            this.getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryGoodsExchangeById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {

                    // The loading indicator is hidden here only after the reply parses, so a reply
                    // that is not JSON lands in the catch, which hands it to OnErrorReturn.
                    JSONObject r_obj =  JSON.parseObject(obj.toString());
                    //关闭请求提示框
                    getView().hideLoading();
                    // Only a status whose text is exactly 1 counts as success: 1 or "1" pass,
                    // while 0 or "1.0" fail. A failed reply with no msg shows nothing.
                    if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().queryGoodsExchangeByIdSuccess(result);
                    }else if(r_obj.get("msg")!=null ){
                        getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // This is reached when the reply is not JSON or when a view call throws. The
                    // raw reply text is then shown as the error.
                    OnErrorReturn(obj);
                }

            }

            @Override
            public void OnErrorReturn(Object errorMsg) {
                try {
                    getView().hideLoading();
                    // Any exception from the view here is only logged and never leaves the
                    // callback.
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
