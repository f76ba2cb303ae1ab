/*
 * Runs one address update: it shows the loading view, sends the caller's params through the model,
 * and on a reply with status 1 gives the view a fixed success message instead of the server's msg.
 * Other replies show the server's msg if there is one. A parse or view failure falls to
 * OnErrorReturn.
 */
package io.dcloud.ldcyl.mvp.updateAddress;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

/**
 * 修改地址
 */

public class UpdateAddressPresenter extends BasePresenter<UpdateAddressView> {

    UpdateAddressModel model = new UpdateAddressModel();

    /**
     * 修改地址
     */
    public void updateAddress(HashMap<String, Object> params){
        try{
            // An exception from showLoading is only printed, and the update is still sent.
            getView().showLoading("");
        }catch(Exception e){
            e.printStackTrace();
        }
        model.updateAddress(params, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try{
                    // A body that is not JSON throws before hideLoading, and the catch hands the
                    // reply to OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();//隐藏加载动画
                    if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
                       getView().updateAddressSuccess("地址修改成功");
                    }else if(r_obj.get("msg")!=null){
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
                    // hideLoading comes first, so the loading view clears even if errorMsg is null
                    // and toString throws.
                    getView().hideLoading();//隐藏加载动画
                    getView().showError(errorMsg.toString());
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
