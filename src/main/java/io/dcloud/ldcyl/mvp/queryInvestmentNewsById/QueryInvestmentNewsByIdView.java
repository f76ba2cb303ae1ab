/*
 * Contract the presenter uses to hand the parsed result map to the screen once.
 */
package io.dcloud.ldcyl.mvp.queryInvestmentNewsById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryInvestmentNewsByIdView extends BaseView
{

    void queryInvestmentNewsByIdSuccess(ExtendMap<String, Object> result);

}
