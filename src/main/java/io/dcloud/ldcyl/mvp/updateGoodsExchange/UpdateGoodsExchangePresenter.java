/*
 * Shows a loading state, sends the exchange request through UpdateGoodsExchangeModel, and turns
 * the JSON reply into a view call. Success needs a status of "1" and passes the server's msg
 * along. Any other status shows msg as an error. Transport errors and failures while handling the
 * reply both end in OnErrorReturn, which hides loading and shows the raw error text.
 */
package io.dcloud.ldcyl.mvp.updateGoodsExchange;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

/**
* 商品兑换
*/
public class UpdateGoodsExchangePresenter extends BasePresenter<UpdateGoodsExchangeView> {

    UpdateGoodsExchangeModel model;
    public UpdateGoodsExchangePresenter() {
        model = new UpdateGoodsExchangeModel();
    }

    public void updateGoodsExchange(HashMap<String,Object> map) {
        try {
            // Any exception from showLoading is only printed, so the request is still sent.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.updateGoodsExchange(map ,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // A reply that is not a JSON object throws here, and the catch below hands it
                    // to OnErrorReturn.
                    JSONObject r_obj= JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Compares the status text, so both 1 and "1" count as success, while 0 or "2"
                    // fall to the else branch.
                    if (r_obj.get("status") !=null && r_obj.get("status").toString().equals("1")){
                        // getString leaves msg null when the reply has no msg, and that null is
                        // passed on as it is.
                        String msg = r_obj.getString("msg");
                        getView().updateGoodsExchangeSuccess(msg);
                    }else{
                        // When the status is not 1 and there is no msg, loading is hidden but
                        // nothing is shown.
                        if(r_obj.get("msg")!=null)
                        {
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions thrown by the view calls above also land here, so loading is
                    // hidden again and the whole reply text is shown as the error.
                    OnErrorReturn(obj);
                }
            }

            @Override
            public void OnErrorReturn(Object errorMsg) {
                try
                {
                    getView().hideLoading();
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
