/*
 * Contract through which the presenter hands the parsed company list of a business-needs query to
 * the screen.
 */
package io.dcloud.ldcyl.mvp.queryAllBusinessNeeds_101;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllBusinessNeeds_101View extends BaseView {
    void queryAllBusinessNeeds_101Success(List<ExtendMap<String, Object>> companies);
}
