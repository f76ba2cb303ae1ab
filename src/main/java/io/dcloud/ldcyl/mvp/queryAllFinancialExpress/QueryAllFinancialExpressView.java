/*
 * Callback a view implements to get the companies list of a successful financial-express query.
 */
package io.dcloud.ldcyl.mvp.queryAllFinancialExpress;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllFinancialExpressView extends BaseView {
    void queryAllFinancialExpressSuccess(List<ExtendMap<String, Object>> companies);
}
