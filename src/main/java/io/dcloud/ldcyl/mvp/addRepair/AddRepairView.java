/*
 * Lets the repair presenter report a successful submission with the server's msg.
 */
package io.dcloud.ldcyl.mvp.addRepair;

import com.taltelor.mvp.base.BaseView;

public interface AddRepairView extends BaseView {

    //添加报修成功
    void addRepairSuccess(String msg);
}
