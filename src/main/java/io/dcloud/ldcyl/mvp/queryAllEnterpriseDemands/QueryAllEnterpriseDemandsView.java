/*
 * Callback a view implements to receive the companies list from a successful enterprise-demands
 * query.
 */
package io.dcloud.ldcyl.mvp.queryAllEnterpriseDemands;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllEnterpriseDemandsView extends BaseView {
    void queryAllEnterpriseDemandsSuccess(List<ExtendMap<String, Object>> companies);
}
