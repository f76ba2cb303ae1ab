/*
 * Success callback through which the product presenter hands over the parsed result map.
 */
package io.dcloud.ldcyl.mvp.queryFinancialProductsById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryFinancialProductsByIdView extends BaseView{
    void queryFinancialProductsByIdSuccess(ExtendMap<String,Object> result);

}
