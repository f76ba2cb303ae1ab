/*
 * The view receives a fixed confirmation message when the SMS code request succeeds.
 */
package io.dcloud.ldcyl.mvp.get_sms_code;

import com.taltelor.mvp.base.BaseView;

public interface Get_sms_codeView extends BaseView {
    void get_sms_codeSuccess(String res);
}
