/*
 * Contract that the funding-model presenter uses to hand over its results.
 */
package io.dcloud.ldcyl.mvp.queryAllFundingModel;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllFundingModelView extends BaseView {

    /**
     * Receives the list read from result.companies when the reply's status is 1.
     */
    void queryAllFundingModelSuccess(List<ExtendMap<String, Object>> companies);
}
