/*
 * Loads the list of service classes: it shows the loading view, asks the model for the data with
 * no parameters, then decodes the reply's result into a list of maps for the view. An exception
 * from parsing or from the view lands in OnErrorReturn, which hides the loading view and shows the
 * error text.
 */
package io.dcloud.ldcyl.mvp.serviceClass;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class ServiceClassPresenter extends BasePresenter<ServiceClassView> {
    ServiceClassModel model = new ServiceClassModel();

    /**
     * 查询服务班
     */
    public void serviceClass(){
        try{
            getView().showLoading("");
        }catch(Exception e){
            e.printStackTrace();
        }
        model.serviceClass(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try{
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    // The loading view is hidden here only after parsing works, so a bad body lands
                    // in the catch, which hands it to OnErrorReturn.
                    getView().hideLoading();//隐藏加载动画
                    // If status is not 1 and there is no msg, the loading view is hidden and
                    // nothing else is shown.
                    if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
                        List<ExtendMap<String, Object>> result = ResponseParse.parseMapListData(r_obj.getString("result"));
                        getView().serviceClassSuccess(result);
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
                // If errorMsg is null, for example after a null reply failed in OnSuccessReturn,
                // hideLoading still runs but toString throws, so no error is shown.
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
