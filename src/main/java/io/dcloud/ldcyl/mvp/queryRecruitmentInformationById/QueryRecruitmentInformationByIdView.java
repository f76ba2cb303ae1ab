/*
 * Receives the parsed record map from the presenter when a lookup reply reports status 1.
 */
package io.dcloud.ldcyl.mvp.queryRecruitmentInformationById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryRecruitmentInformationByIdView extends BaseView {

    void queryRecruitmentInformationByIdSuccess(ExtendMap<String,Object> result);
}
