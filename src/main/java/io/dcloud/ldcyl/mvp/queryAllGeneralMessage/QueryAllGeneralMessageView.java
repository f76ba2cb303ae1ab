/*
 * Contract that the general-message presenter uses to hand over its results.
 */
package io.dcloud.ldcyl.mvp.queryAllGeneralMessage;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllGeneralMessageView extends BaseView {

    /**
     * Receives the list read from result.companies when the reply's status is 1.
     */
    void queryAllGeneralMessageSuccess(List<ExtendMap<String, Object>> companies);
}
