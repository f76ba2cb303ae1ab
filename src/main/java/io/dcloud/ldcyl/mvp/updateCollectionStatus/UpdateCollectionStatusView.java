/*
 * Callback for a successful collection-status change, given a fixed message.
 */
package io.dcloud.ldcyl.mvp.updateCollectionStatus;

import com.taltelor.mvp.base.BaseView;

/**
 * 收藏
 */

public interface UpdateCollectionStatusView extends BaseView {

    void updateCollectionStatusSuccess(String msg);
}
