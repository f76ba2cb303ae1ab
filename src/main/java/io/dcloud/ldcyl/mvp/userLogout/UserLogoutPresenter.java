/*
 * Logs the current user out on the server through UserLogoutModel, which takes only the callback.
 * It shows loading first and maps the JSON reply to the view. Status "1" calls userLogoutSuccess
 * with a fixed string. Other statuses show msg. Transport errors and exceptions while handling the
 * reply reach OnErrorReturn, which hides loading and shows the error text.
 */
package io.dcloud.ldcyl.mvp.userLogout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

/**
* 用户注销
*/
public class UserLogoutPresenter extends BasePresenter<UserLogoutView> {

    UserLogoutModel model;
    public UserLogoutPresenter() {
        model = new UserLogoutModel();
    }

    public void userLogout() {
        try {
            // Exceptions from the view here are printed, and the logout request is still made.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.userLogout(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // Parse errors skip hideLoading; they are printed and the reply is handed to
                    // OnErrorReturn.
                    JSONObject r_obj= JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Status 1 or "1" passes; anything else, including a missing status, goes to
                    // the else branch.
                    if (r_obj.get("status") !=null && r_obj.get("status").toString().equals("1"))
                    {
                        getView().userLogoutSuccess("注销成功");
                    }else{
                        // If a failed reply has no msg, loading is hidden and the user sees no
                        // error.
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
                    // Reached from the catch above, this shows the whole reply text as the error.
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
