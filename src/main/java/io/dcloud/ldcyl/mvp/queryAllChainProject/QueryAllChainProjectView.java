/*
 * Callback a view implements to receive the list of company maps from a successful query.
 */
package io.dcloud.ldcyl.mvp.queryAllChainProject;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllChainProjectView extends BaseView {

    void queryAllChainProjectSuccess(List<ExtendMap<String, Object>> companies);
}
