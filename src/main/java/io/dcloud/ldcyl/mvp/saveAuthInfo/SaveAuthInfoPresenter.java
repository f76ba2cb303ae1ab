package io.dcloud.ldcyl.mvp.saveAuthInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

/**
 * 保存认证信息
 */

public class SaveAuthInfoPresenter extends BasePresenter<SaveAuthInfoView> {
    SaveAuthInfoModel model = new SaveAuthInfoModel();

    /**
     * 保存认证信息
     */
    public void saveAuthInfo(HashMap<String, Object> params){
        // The view may be gone, so showLoading is guarded and failure here does not stop the
        // request.
        try{
            getView().showLoading("");
        }catch(Exception e){
            e.printStackTrace();
        }
        model.saveAuthInfo(params, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try{
                    // Parsing comes first, so a body that is not JSON skips hideLoading and lands
                    // in the catch, which hands the reply to OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();//隐藏加载动画
                    // Only a status of "1" counts as success; any other status with no msg is
                    // dropped without telling the view.
                    if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
                        // On success msg is read without a null check, so a missing msg throws here
                        // and the catch hands the reply to OnErrorReturn.
                        String msg = r_obj.get("msg").toString();
                        getView().saveAuthInfoSuccess(msg);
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
