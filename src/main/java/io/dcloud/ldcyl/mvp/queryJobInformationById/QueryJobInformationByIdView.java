/*
 * Callback the job-detail view implements to receive the parsed "result" map of a successful
 * reply.
 */
package io.dcloud.ldcyl.mvp.queryJobInformationById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

/**
 * 查询岗位信息详情
 */
public interface QueryJobInformationByIdView extends BaseView {
    void queryJobInformationByIdSuccess(ExtendMap<String, Object> data);
}
