package io.dcloud.ldcyl.mvp.update_user_pwd;

import com.taltelor.mvp.base.BaseView;

/**
* 修改用户密码
*/
public interface Update_user_pwdView extends BaseView {

    /**
     * Receives the fixed success text.
     */
    void update_user_pwdSuccess(String msg);
}
