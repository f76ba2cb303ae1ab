/*
 * Fetches the head image for the attached view. getHeadImg shows a loading indicator and calls
 * GetHeadImgModel, and the callback hides the indicator and reads the JSON reply. A successful
 * reply passes its raw "result" string to getHeadImgSuccess. Otherwise "msg" is shown, and a reply
 * that cannot be parsed goes to OnErrorReturn.
 */
package io.dcloud.ldcyl.mvp.getHeadImg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

public class GetHeadImgPresenter extends BasePresenter<GetHeadImgView> {
    GetHeadImgModel model=new GetHeadImgModel();

    public void getHeadImg() {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.getHeadImg(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Success needs "status" to print as "1". For example, a number 1 or the
                    // string "1" pass, while true or 1.0 do not.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        getView().getHeadImgSuccess(r_obj.getString("result"));
                    } else {
                        if (r_obj.get("msg") != null) {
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
