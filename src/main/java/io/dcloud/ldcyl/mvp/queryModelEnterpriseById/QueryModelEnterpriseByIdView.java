/*
 * Callback the model-enterprise detail view implements to receive the parsed "result" map after a
 * successful reply.
 */
package io.dcloud.ldcyl.mvp.queryModelEnterpriseById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

/**
 * 获取模范企业详细信息
 */
public interface QueryModelEnterpriseByIdView extends BaseView {
    void queryModelEnterpriseByIdSuccess(ExtendMap<String, Object> data);
}
