package io.dcloud.ldcyl.mvp.addRecruitmentInformation;

import com.taltelor.mvp.base.BaseView;

/**
 * View callbacks for submitting recruitment information.
 */
public interface AddRecruitmentInformationView extends BaseView {

    /**
     * Gets the server's msg, which may be null.
     */
    void addRecruitmentInformationSuccess(String msg);
}
