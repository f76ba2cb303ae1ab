/*
 * The presenter calls this with the parsed companies list when a reply's status is "1".
 */
package io.dcloud.ldcyl.mvp.queryAllProductSales;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllProductSalesView  extends BaseView {
    void queryAllProductSalesSuccess(List<ExtendMap<String, Object>> companies);
}
