/*
 * Callback the industry query presenter uses to deliver the parsed result map on success.
 */
package io.dcloud.ldcyl.mvp.queryAllIndustryImacecById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryAllIndustryImacecByIdView extends BaseView {
    void queryAllIndustryImacecByIdSuccess(ExtendMap<String, Object> result);
}
