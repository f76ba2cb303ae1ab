/*
 * View callback for a successful goods-exchange update, given the server's message.
 */
package io.dcloud.ldcyl.mvp.updateGoodsExchange;

import com.taltelor.mvp.base.BaseView;

/**
* 商品兑换
*/
public interface UpdateGoodsExchangeView extends BaseView {

    void updateGoodsExchangeSuccess(String goodsExchange);
}
