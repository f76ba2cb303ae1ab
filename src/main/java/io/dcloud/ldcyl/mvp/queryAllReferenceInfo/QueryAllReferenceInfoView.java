/*
 * Gets the list from result.companies after a reference-info query succeeds with status 1.
 */
package io.dcloud.ldcyl.mvp.queryAllReferenceInfo;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllReferenceInfoView extends BaseView {
    void queryAllReferenceInfoSuccess(List<ExtendMap<String, Object>> data);
}
