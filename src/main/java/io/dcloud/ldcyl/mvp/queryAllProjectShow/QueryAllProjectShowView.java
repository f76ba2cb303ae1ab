/*
 * Receives the companies list once a query reply reports status "1".
 */
package io.dcloud.ldcyl.mvp.queryAllProjectShow;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllProjectShowView extends BaseView {
    void queryAllProjectShowSuccess(List<ExtendMap<String, Object>> companies);
}
