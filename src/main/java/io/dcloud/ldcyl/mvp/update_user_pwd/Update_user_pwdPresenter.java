/*
 * Resets a user's password from a mobile number, new password and code through
 * Update_user_pwdModel, while showing loading. A reply with status "1" calls
 * update_user_pwdSuccess with a fixed string, and the reply body is not otherwise read. Other
 * statuses show the server's msg. Transport errors and exceptions while handling the reply end in
 * OnErrorReturn, which hides loading and shows the error text.
 */
package io.dcloud.ldcyl.mvp.update_user_pwd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

/**
* 修改用户密码
*/
public class Update_user_pwdPresenter extends BasePresenter<Update_user_pwdView> {

    Update_user_pwdModel model;
    public Update_user_pwdPresenter() {
        model = new Update_user_pwdModel();
    }

    public void update_user_pwd(String mobile,String password, String code) {
        try {
            // A failing showLoading is printed and does not stop the request.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.update_user_pwd(mobile,password, code, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // A parse exception skips hideLoading, which follows it, and the catch hands
                    // the reply to OnErrorReturn.
                    JSONObject r_obj= JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // The status text must equal "1", for example 1 or "1"; a null status goes to
                    // the else branch.
                    if (r_obj.get("status") !=null && r_obj.get("status").toString().equals("1"))
                    {
                        getView().update_user_pwdSuccess("密码修改成功");
                    }else{
                        // A non-success reply without msg shows nothing beyond hiding loading.
                        if(r_obj.get("msg")!=null)
                        {
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Also catches exceptions from the view calls, so the reply may be shown as an
                    // error after loading was already hidden.
                    OnErrorReturn(obj);
                }
            }

            @Override
            public void OnErrorReturn(Object errorMsg) {
                try
                {
                    getView().hideLoading();
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
