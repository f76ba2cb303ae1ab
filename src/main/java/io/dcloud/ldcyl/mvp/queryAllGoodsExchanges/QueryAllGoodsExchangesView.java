/*
 * Contract that the goods-exchanges presenter uses to hand over its results.
 */
package io.dcloud.ldcyl.mvp.queryAllGoodsExchanges;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllGoodsExchangesView extends BaseView {

    /**
     * Receives the list read from result.companies when the reply's status is 1.
     */
    void queryAllGoodsExchangesSuccess(List<ExtendMap<String, Object>> companies);
}
