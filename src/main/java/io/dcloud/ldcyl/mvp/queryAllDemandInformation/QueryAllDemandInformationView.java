/*
 * Callback a view implements to receive the company maps from a successful demand query.
 */
package io.dcloud.ldcyl.mvp.queryAllDemandInformation;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllDemandInformationView extends BaseView {

    void queryAllDemandInformationSuccess(List<ExtendMap<String, Object>> companies);

}
