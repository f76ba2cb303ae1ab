/*
 * Callback the presenter uses to report a successful auth-info save.
 */
package io.dcloud.ldcyl.mvp.saveAuthInfo;

import com.taltelor.mvp.base.BaseView;

/**
 * 保存认证信息
 */

public interface SaveAuthInfoView extends BaseView {

    void saveAuthInfoSuccess(String msg);
}
