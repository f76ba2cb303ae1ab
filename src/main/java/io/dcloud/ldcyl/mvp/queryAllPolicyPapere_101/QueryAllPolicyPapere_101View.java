/*
 * Callback contract receiving the companies list parsed from the queryAllPolicyPapere_101 reply.
 */
package io.dcloud.ldcyl.mvp.queryAllPolicyPapere_101;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllPolicyPapere_101View extends BaseView {
    void queryAllPolicyPapere_101Success(List<ExtendMap<String, Object>> companies);
}
