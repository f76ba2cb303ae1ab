/*
 * Callback a view implements to receive the company maps parsed from a successful county query.
 */
package io.dcloud.ldcyl.mvp.queryAllCountyIndustrial;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllCountyIndustrialView extends BaseView {

    void queryAllCountyIndustrialSuccess(List<ExtendMap<String, Object>> companies);

}
