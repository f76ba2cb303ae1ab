/*
 * Success callback for the major-project lookup, given the parsed "result" map of the reply.
 */
package io.dcloud.ldcyl.mvp.queryMajorProjectById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

/**
 * 获取重大项目详细信息
 */
public interface QueryMajorProjectByIdView extends BaseView {
    void queryMajorProjectByIdSuccess(ExtendMap<String, Object> data);
}
