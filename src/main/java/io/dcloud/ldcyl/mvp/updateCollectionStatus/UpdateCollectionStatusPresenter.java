/*
 * Changes an item's collection status: it shows the loading view, sends the four values through
 * the model, and on status 1 gives the view a fixed success message. A reply with another status
 * shows the server's msg when there is one and otherwise only hides the loading view. Exceptions
 * go to OnErrorReturn, which shows the error text.
 */
package io.dcloud.ldcyl.mvp.updateCollectionStatus;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

/**
 * 收藏
 */

public class UpdateCollectionStatusPresenter extends BasePresenter<UpdateCollectionStatusView> {
    UpdateCollectionStatusModel model = new UpdateCollectionStatusModel();

    public void updateCollectionStatus(String id,String infoType,String status,String title){
        try{
            getView().showLoading("");
        }catch(Exception e){
            e.printStackTrace();
        }
        model.updateCollectionStatus(id, infoType, status, title, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try{
                    // A body that is not JSON throws before hideLoading, and the catch hands the
                    // reply to OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();//隐藏加载动画
                    // Status is compared by its text, so 1 and "1" both succeed, while "01" or a
                    // missing status fall to the msg branch.
                    if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
                        getView().updateCollectionStatusSuccess("操作成功");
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
                    getView().hideLoading();//隐藏加载动画
                    getView().showError(errorMsg.toString());
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
