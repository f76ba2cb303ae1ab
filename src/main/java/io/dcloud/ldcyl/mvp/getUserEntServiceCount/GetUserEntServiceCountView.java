/*
 * The view receives the parsed result map once a service count request succeeds.
 */
package io.dcloud.ldcyl.mvp.getUserEntServiceCount;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface GetUserEntServiceCountView extends BaseView {
    void getUserEntServiceCountSuccess(ExtendMap<String, Object> result);
}
