/*
 * View callbacks for the SMS code check: success with text, or failure.
 */
package io.dcloud.ldcyl.mvp.confirm_sms_code;

import com.taltelor.mvp.base.BaseView;

public interface Confirm_sms_codeView extends BaseView {
    void Confirm_sms_codeSuccess(String msg);
    void failure(String msg);

}
