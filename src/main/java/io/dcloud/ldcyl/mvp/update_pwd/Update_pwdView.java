/*
 * View callback for a successful password change, given a message.
 */
package io.dcloud.ldcyl.mvp.update_pwd;

import com.taltelor.mvp.base.BaseView;

/**
* 修改密码
*/
public interface Update_pwdView extends BaseView {

    void update_pwdSuccess(String code);
}
