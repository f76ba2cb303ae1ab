/*
 * Contract the presenter uses to hand the parsed result map to the screen.
 */
package io.dcloud.ldcyl.mvp.queryGoodsExchangeById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryGoodsExchangeByIdView extends BaseView
{

    void queryGoodsExchangeByIdSuccess(ExtendMap<String, Object> result);

}
