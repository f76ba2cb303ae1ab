/*
 * Receives the result map parsed from a successful phone and code login reply.
 */
package io.dcloud.ldcyl.mvp.phoneLogin;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface PhoneLoginView extends BaseView {
    void phoneLoginSuccess(ExtendMap<String, Object> result);
}
