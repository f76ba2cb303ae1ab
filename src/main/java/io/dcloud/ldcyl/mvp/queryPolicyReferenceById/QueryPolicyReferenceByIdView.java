/*
 * Receives the parsed result map once the reply's status is 1.
 */
package io.dcloud.ldcyl.mvp.queryPolicyReferenceById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryPolicyReferenceByIdView extends BaseView {

    void queryPolicyReferenceByIdSuccess(ExtendMap<String, Object> maps);
}
