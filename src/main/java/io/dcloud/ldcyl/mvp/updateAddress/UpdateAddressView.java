/*
 * Callback for a successful address update, given a fixed message.
 */
package io.dcloud.ldcyl.mvp.updateAddress;

import com.taltelor.mvp.base.BaseView;

/**
 * 修改地址
 */

public interface UpdateAddressView extends BaseView {

    void updateAddressSuccess(String msg);
}
