/*
 * Contract through which the presenter hands the parsed list of a CSTAD query to the screen.
 */
package io.dcloud.ldcyl.mvp.queryAllCSTADs;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllCSTADsView extends BaseView {
    void queryAllCSTADsSuccess(List<ExtendMap<String, Object>> companies);
}
