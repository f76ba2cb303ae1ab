package io.dcloud.ldcyl.mvp.login;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

/**
 * Callbacks for the login result; failures come with the server or error message.
 */
public interface LoginView extends BaseView {
    void loginSuccess(ExtendMap<String, Object> result);
    void loginFail(String msg);
}
