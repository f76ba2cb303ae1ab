/*
 * Receives the list parsed from result.companies on a status-1 regulation reply.
 */
package io.dcloud.ldcyl.mvp.queryAllRegulation;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllRegulationView extends BaseView {
    void queryAllRegulationSuccess(List<ExtendMap<String, Object>> data);
}
