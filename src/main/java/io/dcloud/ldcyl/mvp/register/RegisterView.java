/*
 * Receives the parsed registration result map from RegisterPresenter on success.
 */
package io.dcloud.ldcyl.mvp.register;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface RegisterView extends BaseView {
    void registerSuccess(ExtendMap<String, Object> result);
}
