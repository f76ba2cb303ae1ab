/*
 * Runs the add-record flow: it shows a loading indicator, asks AddMonitorModel to submit the map,
 * then turns the JSON reply into a view call. A status of "1" leads to addMonitorSuccess with the
 * reply's msg. Any other reply shows msg as an error if msg is present. A reply that fails to
 * parse is shown raw through OnErrorReturn.
 */
package io.dcloud.ldcyl.mvp.addMonitor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class AddMonitorPresenter extends BasePresenter<AddMonitorView> {

    AddMonitorModel model = new AddMonitorModel();

    public void addMonitor(HashMap<String, Object> map) {
        try{
            // Wrapped so that a failure reaching the view still lets the request go out.
            getView().showLoading("");
        }catch(Exception e){
            e.printStackTrace();
        }

        model.addMonitor(map,new IDataRequestCallBack(){

            public void OnSuccessReturn(Object obj) {
                try{

                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    // Loading is hidden here only after parsing succeeds; a parse error goes to the
                    // catch below, which hands the reply to OnErrorReturn.
                    getView().hideLoading();
                    //根据后台定义的返回标识获取正确或错误的返回数据
                    if(r_obj.get("status") != null && r_obj.get("status").toString().equals("1")){
                        String msg = r_obj.getString("msg");

                        //调用返回正确的数据的方法（尽量用统一个方法保存返回来的主要数据，因为不同状态只有标识不一样，但主要的数据还是需要用的）
                        getView().addMonitorSuccess(msg);

                    }else{
                        // A status other than "1" with no msg, e.g. {"status":"0"}, leaves loading
                        // hidden and shows nothing.
                        if(r_obj.get("msg") != null ){
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    // Exceptions thrown by the view calls above also end up here, so hideLoading
                    // can run twice and the raw reply text is shown as the error.
                    OnErrorReturn(obj);
                }
            }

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
