/*
 * Receives the server's msg after a record is added successfully.
 */
package io.dcloud.ldcyl.mvp.addMonitor;

import com.taltelor.mvp.base.BaseView;

public interface AddMonitorView extends BaseView {

    void addMonitorSuccess(String msg);
}
