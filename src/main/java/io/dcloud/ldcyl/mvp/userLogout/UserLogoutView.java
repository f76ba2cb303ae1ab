/*
 * View callback for a successful logout.
 */
package io.dcloud.ldcyl.mvp.userLogout;

import com.taltelor.mvp.base.BaseView;

/**
* 用户注销
*/
public interface UserLogoutView extends BaseView {

    void userLogoutSuccess(String userLogout);
}
