/*
 * Contract through which the policy presenter delivers one parsed record map.
 */
package io.dcloud.ldcyl.mvp.queryPoliciesById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryPoliciesByIdView extends BaseView {
    void queryPoliciesByIdSuccess(ExtendMap<String, Object> policy);
}
