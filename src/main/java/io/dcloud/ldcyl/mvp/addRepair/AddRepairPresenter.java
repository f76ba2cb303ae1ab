/*
 * Drives repair submission: loading is shown, AddRepairModel sends the map, and the JSON reply
 * chooses the view call. A status of "1" calls addRepairSuccess with msg. Other statuses show msg
 * when it is present. An unparseable reply or a throwing view call passes the raw reply to
 * OnErrorReturn.
 */
package io.dcloud.ldcyl.mvp.addRepair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class AddRepairPresenter extends BasePresenter<AddRepairView> {

    AddRepairModel model = new AddRepairModel();

    public void addRepair(HashMap<String, Object> map) {
        try{
            // Guarded so that an exception from the view does not prevent the model call below.
            getView().showLoading("");
        }catch(Exception e){
            e.printStackTrace();
        }

        model.addRepair(map,new IDataRequestCallBack(){

            public void OnSuccessReturn(Object obj) {
                try{

                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    // Loading is hidden here only after a good parse; after a bad one OnErrorReturn
                    // hides it.
                    getView().hideLoading();
                    //根据后台定义的返回标识获取正确或错误的返回数据
                    if(r_obj.get("status") != null && r_obj.get("status").toString().equals("1")){
                        //调用返回正确的数据的方法（尽量用统一个方法保存返回来的主要数据，因为不同状态只有标识不一样，但主要的数据还是需要用的）
                        String msg = r_obj.getString("msg");
                        // Reached for both {"status":1} and {"status":"1"}, because the status is
                        // compared through toString.
                        getView().addRepairSuccess(msg);

                    }else{
                        if(r_obj.get("msg") != null ){
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    // The original reply object, not the exception, is what the user sees as the
                    // error text.
                    OnErrorReturn(obj);
                }
            }

            // Hides loading and shows errorMsg's text; its own try keeps a failing view call from
            // propagating.
            public void OnErrorReturn(Object errorMsg) {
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
