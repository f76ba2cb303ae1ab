/*
 * Callback for a finished clear, carrying the server's msg text.
 */
package io.dcloud.ldcyl.mvp.clearCollect;

import com.taltelor.mvp.base.BaseView;

public interface ClearCollectView extends BaseView {

    void clearCollectSuccess(String msg);
}
