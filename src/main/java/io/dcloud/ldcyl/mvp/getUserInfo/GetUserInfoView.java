/*
 * The view receives the user info map parsed from a successful reply's "result" field.
 */
package io.dcloud.ldcyl.mvp.getUserInfo;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface GetUserInfoView extends BaseView {
    void getUserInfoSuccess(ExtendMap<String, Object> result);
}
