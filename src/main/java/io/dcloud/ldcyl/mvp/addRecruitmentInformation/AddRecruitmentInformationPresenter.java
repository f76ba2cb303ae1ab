/*
 * Handles recruitment-information submission: it shows loading, hands the map to
 * AddRecruitmentInformationModel, and reads the JSON reply. A status of "1" reports the reply's
 * msg through addRecruitmentInformationSuccess. Other replies show msg as an error only when msg
 * exists. Failures go through OnErrorReturn, which hides loading and shows the raw text.
 */
package io.dcloud.ldcyl.mvp.addRecruitmentInformation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class AddRecruitmentInformationPresenter extends BasePresenter<AddRecruitmentInformationView> {

    AddRecruitmentInformationModel model = new AddRecruitmentInformationModel();

    public void addRecruitmentInformation(HashMap<String, Object> map) {
        try{
            // Kept in its own try so that a view failure here does not stop the request from being
            // sent.
            getView().showLoading("");
        }catch(Exception e){
            e.printStackTrace();
        }

        model.addRecruitmentInformation(map,new IDataRequestCallBack(){

            public void OnSuccessReturn(Object obj) {
                try{

                    // Parsing errors go to the catch below, which prints them and hands the reply
                    // to OnErrorReturn.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    // Because this comes after parsing, a reply that can't be parsed skips it;
                    // OnErrorReturn hides loading instead.
                    getView().hideLoading();
                    //根据后台定义的返回标识获取正确或错误的返回数据
                    if(r_obj.get("status") != null && r_obj.get("status").toString().equals("1")){
                        //调用返回正确的数据的方法（尽量用统一个方法保存返回来的主要数据，因为不同状态只有标识不一样，但主要的数据还是需要用的）
                        String msg = r_obj.getString("msg");
                        // getString returns null when the key is absent, so success can be
                        // reported with a null message.
                        getView().addRecruitmentInformationSuccess(msg);

                    }else{
                        // If the status is missing or not "1" and there is no msg, loading is
                        // already hidden and nothing else appears.
                        if(r_obj.get("msg") != null ){
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    // View callbacks that throw inside the try also arrive here, so hideLoading
                    // runs a second time.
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
