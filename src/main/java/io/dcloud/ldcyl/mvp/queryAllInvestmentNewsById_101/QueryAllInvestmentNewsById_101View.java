/*
 * Callback the investment news presenter uses to deliver the list unwrapped from the reply's
 * companies field.
 */
package io.dcloud.ldcyl.mvp.queryAllInvestmentNewsById_101;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllInvestmentNewsById_101View extends BaseView {
    void queryAllInvestmentNewsById_101Success(List<ExtendMap<String, Object>> companies);
}
