/*
 * Gets the list parsed from result.companies when the filtered reference-info query returns status
 * 1.
 */
package io.dcloud.ldcyl.mvp.queryAllReferenceInfo101;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllReferenceInfo101View extends BaseView {
    void queryAllReferenceInfoSuccess(List<ExtendMap<String, Object>> data);
}
