package io.dcloud.ldcyl.mvp.addFinancingNeeds;

import com.taltelor.mvp.base.BaseView;

/**
 * Gets the server's msg text once a financing need is saved.
 */
public interface AddFinancingNeedsView extends BaseView {
    void addFinancingNeedsSuccess(String msg);
}
