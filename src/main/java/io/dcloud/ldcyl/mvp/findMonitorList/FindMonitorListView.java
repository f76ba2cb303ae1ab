/*
 * Callback the monitor-list presenter uses to hand over the parsed page of companies.
 */
package io.dcloud.ldcyl.mvp.findMonitorList;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface FindMonitorListView extends BaseView {

    void findMonitorListSuccess(List<ExtendMap<String, Object>> companies);
}
