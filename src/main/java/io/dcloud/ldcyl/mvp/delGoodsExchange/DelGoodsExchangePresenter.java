/*
 * Deletes a goods exchange record by showing loading, having DelGoodsExchangeModel send the id,
 * and parsing the reply. A status of "1" passes the reply's msg to delGoodsExchangeSuccess. Other
 * statuses show msg through showError only when it exists. Exceptions during parsing or view calls
 * go to OnErrorReturn, which hides loading and shows the error text.
 */
package io.dcloud.ldcyl.mvp.delGoodsExchange;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

public class DelGoodsExchangePresenter extends BasePresenter<DelGoodsExchangeView> {

    DelGoodsExchangeModel model = new DelGoodsExchangeModel();

    public void delGoodsExchange(String id){
        try {
            // Any exception from the view here is printed, and the request is still made.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.delGoodsExchange(id,new IDataRequestCallBack() {

            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // Bad JSON or a failing view call lands in the catch, which prints it and hands
                    // the reply to OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    //status为1时成功
                    if(r_obj.get("status") !=null&&r_obj.get("status").toString().equals("1")) {

                        String msg=r_obj.getString("msg");
                        getView().delGoodsExchangeSuccess(msg);
                    }else{
                        if(r_obj.get("msg") != null)
                        {
                            getView().showError(r_obj.get("msg").toString());
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // OnErrorReturn receives the raw reply, so the error shown is the full reply
                    // text.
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
