/*
 * Callback the job information presenter uses to deliver the list taken from the reply's companies
 * field.
 */
package io.dcloud.ldcyl.mvp.queryAllJobInformation;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllJobInformationView extends BaseView {
    void queryAllJobInformationSuccess(List<ExtendMap<String, Object>> companies);
}
