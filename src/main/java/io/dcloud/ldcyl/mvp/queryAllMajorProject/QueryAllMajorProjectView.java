/*
 * Callback the major project presenter uses to deliver the parsed result list.
 */
package io.dcloud.ldcyl.mvp.queryAllMajorProject;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllMajorProjectView extends BaseView {

    void queryAllMajorProjectSuccess(List<ExtendMap<String, Object>> result);
}
