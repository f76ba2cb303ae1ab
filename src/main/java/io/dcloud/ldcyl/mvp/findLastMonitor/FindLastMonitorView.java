/*
 * Receives the parsed latest-monitoring map from FindLastMonitorPresenter when the reply status is
 * 1.
 */
package io.dcloud.ldcyl.mvp.findLastMonitor;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface FindLastMonitorView extends BaseView {
    void findLastMonitorSuccess(ExtendMap<String,Object> result);
}
