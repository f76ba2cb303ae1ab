/*
 * Callback through which a view receives the companies list from a successful need-database query.
 */
package io.dcloud.ldcyl.mvp.queryAllEnterpriseNeedDatabase;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllEnterpriseNeedDatabaseView extends BaseView {
    void queryAllEnterpriseNeedDatabaseSuccess(List<ExtendMap<String, Object>> companies);
}
