/*
 * Receives organisation search results, each entry one parsed map from the reply's result array.
 */
package io.dcloud.ldcyl.mvp.orgList;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface OrgListView extends BaseView {
    void orgListSuccess(List<ExtendMap<String,Object>> companies);
}
