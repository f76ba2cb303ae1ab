/*
 * Callback contract receiving the list parsed from the reference query reply.
 */
package io.dcloud.ldcyl.mvp.queryAllPolicyReference;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllPolicyReferenceView extends BaseView {
    void queryAllPolicyReferenceSuccess(List<ExtendMap<String, Object>> companies);
}
