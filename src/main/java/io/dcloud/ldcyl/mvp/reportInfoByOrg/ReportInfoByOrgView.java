/*
 * Receives the month's report entries for one organization as a list of maps.
 */
package io.dcloud.ldcyl.mvp.reportInfoByOrg;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface ReportInfoByOrgView extends BaseView {
    void reportInfoByOrgSuccess(List<ExtendMap<String, Object>> companies);
}
