/*
 * Callback for a finished address delete, carrying the server's msg.
 */
package io.dcloud.ldcyl.mvp.delAddress;

import com.taltelor.mvp.base.BaseView;

public interface DelAddressView extends BaseView {
    void delAddressSuccess(String msg);

}
