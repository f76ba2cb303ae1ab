/*
 * Callback a view implements to receive the parsed work-news list.
 */
package io.dcloud.ldcyl.mvp.queryAllWorkNews;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllWorkNewsView extends BaseView {
    void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> companies);
}
