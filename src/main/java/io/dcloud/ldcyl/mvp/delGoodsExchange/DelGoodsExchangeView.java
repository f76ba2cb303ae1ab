/*
 * Callback for a finished goods exchange delete, with the msg text.
 */
package io.dcloud.ldcyl.mvp.delGoodsExchange;

import com.taltelor.mvp.base.BaseView;

public interface DelGoodsExchangeView extends BaseView {

    void delGoodsExchangeSuccess(String msg);
}
