package io.dcloud.ldcyl.mvp.addJobInformation;

import com.taltelor.mvp.base.BaseView;

/**
 * Gets the server's msg text once a listing is saved.
 */
public interface AddJobInformationView extends BaseView {
    void addJobInformationSuccess(String msg);
}
