/*
 * Callbacks for the gyblInfomation reply: the raw result string on success, or the message text on
 * failure.
 */
package io.dcloud.ldcyl.mvp.gyblInfomation;

import com.taltelor.mvp.base.BaseView;

public interface GyblInfomationView extends BaseView {
    void gyblInfomationSuccess(String result);
    void gyblInfomationFail(String fail);
}
