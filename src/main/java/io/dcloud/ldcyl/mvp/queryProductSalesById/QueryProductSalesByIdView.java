/*
 * Receives the parsed result map when the reply's status is 1.
 */
package io.dcloud.ldcyl.mvp.queryProductSalesById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryProductSalesByIdView extends BaseView {

    void queryProductSalesByIdSuccess(ExtendMap<String, Object> maps);
}
