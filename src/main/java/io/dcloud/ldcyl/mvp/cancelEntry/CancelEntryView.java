/*
 * Receives the server's msg after an entry is cancelled successfully.
 */
package io.dcloud.ldcyl.mvp.cancelEntry;

import com.taltelor.mvp.base.BaseView;

public interface CancelEntryView extends BaseView {

    //取消入驻成功
    void cancelEntrySuccess(String msg);
}
