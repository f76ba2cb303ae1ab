/*
 * The screen implements this to receive the parsed result map of a successful lookup.
 */
package io.dcloud.ldcyl.mvp.queryEnterpriseNeedDatabaseById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

 public interface QueryEnterpriseNeedDatabaseByIdView extends BaseView {
    void queryEnterpriseNeedDatabaseByIdSuccess(ExtendMap<String, Object> result);
 }
