/*
 * Contract that the IM-information presenter uses to hand over its results.
 */
package io.dcloud.ldcyl.mvp.queryAllIMInformation_101;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllIMInformation_101View extends BaseView {

    /**
     * Receives the list read from result.companies when the reply's status is 1.
     */
    void queryAllIMInformation_101Success(List<ExtendMap<String, Object>> companies);
}
