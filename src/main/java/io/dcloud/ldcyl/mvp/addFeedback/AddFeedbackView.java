package io.dcloud.ldcyl.mvp.addFeedback;

import com.taltelor.mvp.base.BaseView;

/**
 * Gets the server's msg text after feedback is accepted.
 */
public interface AddFeedbackView extends BaseView {
    void addFeedbackSuccess(String msg);

}
