/*
 * Fetches payment details for one serial number and amount, and gives the view the whole result
 * object instead of a list. The flow matches the list presenters: show loading, call the model,
 * parse the reply as JSON, hide loading, then branch on status 1. Failures while handling the
 * reply send the raw text to OnErrorReturn.
 */
package io.dcloud.ldcyl.mvp.getEntryPayInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class GetEntryPayInfoPresenter extends BasePresenter<GetEntryPayInfoView> {

    GetEntryPayInfoModel model = new GetEntryPayInfoModel();

    public void getEntryPayInfo(String serialNo,String totalAmount,String type){
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.getEntryPayInfo(serialNo,totalAmount,type,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
                        // No field of the result is checked here; the view reads whatever keys it
                        // needs from the map.
                        ExtendMap<String, Object> result = ResponseParse
                                .parseMapData(r_obj.getString("result"));
                        getView().getEntryPayInfoSuccess(result);
                    } else {
                        // A status other than 1 with no msg ends with loading hidden and nothing
                        // else shown.
                        if(r_obj.get("msg")!=null){
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
