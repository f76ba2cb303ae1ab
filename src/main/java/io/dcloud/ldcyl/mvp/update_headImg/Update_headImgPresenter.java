/*
 * Shows a loading state, asks Update_headImgModel to change the head image, and maps the JSON
 * reply to the view. Status "1" counts as success: the "result" field is passed to
 * ResponseParse.parseMapData, then the view gets a fixed string rather than the server's msg.
 * Other statuses show msg if present. Errors and failures while handling the reply go through
 * OnErrorReturn, which hides loading and shows the error text.
 */
package io.dcloud.ldcyl.mvp.update_headImg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ResponseParse;

/**
* 更改头像
*/
public class Update_headImgPresenter extends BasePresenter<Update_headImgView> {

    Update_headImgModel model;
    public Update_headImgPresenter() {
        model = new Update_headImgModel();
    }

    public void update_headImg(String headImg) {
        try {
            // Exceptions here are printed and ignored, so the upload still goes ahead.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.update_headImg(headImg ,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                // Parse errors skip hideLoading, which comes after the parse, and the catch hands
                // the reply to OnErrorReturn.
                try {
                    JSONObject r_obj= JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    if (r_obj.get("status") !=null && r_obj.get("status").toString().equals("1"))
                    {
                        // If parsing "result" throws, update_headImgSuccess is never reached, and
                        // the catch reports the full reply as an error instead.
                        ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().update_headImgSuccess("密码修改成功");
                    }else{
                        // A failed reply with no msg only hides loading and gives no visible
                        // feedback.
                        if(r_obj.get("msg")!=null)
                        {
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
                try
                {
                    // hideLoading comes first so the spinner clears even if showError then throws.
                    getView().hideLoading();
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
