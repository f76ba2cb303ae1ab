/*
 * Runs a password change: it shows loading, passes the mobile number, old and new passwords and
 * code to Update_pwdModel, and maps the JSON reply to the view. Status "1" means success: the
 * "result" field goes to ResponseParse.parseMapData, then the view gets a fixed success string.
 * Other statuses show the server's msg. Transport errors and exceptions while handling the reply
 * both reach OnErrorReturn, which hides loading and shows the error text.
 */
package io.dcloud.ldcyl.mvp.update_pwd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ResponseParse;

/**
* 修改密码
*/
public class Update_pwdPresenter extends BasePresenter<Update_pwdView> {

    Update_pwdModel model;
    public Update_pwdPresenter() {
        model = new Update_pwdModel();
    }

    /**
     * The four arguments are handed to the model in the same order, unchecked.
     */
    public void update_pwd(String mobile,String password,String newpassword,String code) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.update_pwd(mobile, password, newpassword, code,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // Bad JSON throws before hideLoading; the exception is printed and the reply is
                    // handed to OnErrorReturn.
                    JSONObject r_obj= JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Success needs a non-null status whose text is exactly "1", so a numeric 1
                    // passes and a missing status does not.
                    if (r_obj.get("status") !=null && r_obj.get("status").toString().equals("1"))
                    {
                        // An exception from parsing "result" skips the success call, and the catch
                        // reports the reply as an error.
                        ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().update_pwdSuccess("密码修改成功");
                    }else{
                        // With no msg in a failed reply, the user only sees loading end.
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
                    getView().hideLoading();
                    // errorMsg.toString() is shown as it is, so when this is reached from the
                    // catch above, the full JSON reply text appears.
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
