package io.dcloud.ldcyl.mvp.queryServiceOrgById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

/**
 * The presenter calls this with the single parsed record when the status is 1.
 */
public interface QueryServiceOrgByIdView extends BaseView {
	void queryServiceOrgByIdSuccess(ExtendMap<String,Object>  result);
}
