/*
 * Callback a view implements to receive the companies list from a successful financial-products
 * query.
 */
package io.dcloud.ldcyl.mvp.queryAllFinancialProducts;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllFinancialProductsView extends BaseView {
    void queryAllFinancialProductsSuccess(List<ExtendMap<String, Object>> companies);
}
