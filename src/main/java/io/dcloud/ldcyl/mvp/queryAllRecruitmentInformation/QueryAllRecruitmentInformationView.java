/*
 * Receives the list parsed from result.companies when a recruitment query returns status 1.
 */
package io.dcloud.ldcyl.mvp.queryAllRecruitmentInformation;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllRecruitmentInformationView extends BaseView {
    void queryAllRecruitmentInformationSuccess(List<ExtendMap<String, Object>> data);
}
