/*
 * Receives the monitoring record map parsed by FindMonitorByIdPresenter when the reply status is
 * 1.
 */
package io.dcloud.ldcyl.mvp.findMonitorById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface FindMonitorByIdView extends BaseView {
    void findMonitorByIdSuccess(ExtendMap<String,Object> result);
}
