package io.dcloud.ldcyl.mvp.addGoodsExchange;

import com.taltelor.mvp.base.BaseView;

/**
 * Gets the server's msg text once an exchange is saved.
 */
public interface AddGoodsExchangeView extends BaseView {
    void addGoodsExchangeSuccess(String msg);
}
