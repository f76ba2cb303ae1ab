/*
 * Callback the financial express presenter uses to deliver the parsed result map of a successful
 * lookup.
 */
package io.dcloud.ldcyl.mvp.queryFinancialExpressById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryFinancialExpressByIdView extends BaseView{
    void queryFinancialExpressByIdSuccess(ExtendMap<String,Object> result);

}
