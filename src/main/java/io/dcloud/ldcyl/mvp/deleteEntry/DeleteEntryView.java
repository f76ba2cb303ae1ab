/*
 * Callback for a finished entry delete, carrying the server's msg.
 */
package io.dcloud.ldcyl.mvp.deleteEntry;

import com.taltelor.mvp.base.BaseView;

public interface DeleteEntryView extends BaseView {
    void deleteEntrySuccess(String msg);

}
