/*
 * Callback contract a screen implements to receive the parsed list of policies of one type.
 */
package io.dcloud.ldcyl.mvp.queryAllPoliciesByType;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllPoliciesByTypeView extends BaseView {
    void queryAllPoliciesByTypeSuccess(List<ExtendMap<String, Object>> result);
}
