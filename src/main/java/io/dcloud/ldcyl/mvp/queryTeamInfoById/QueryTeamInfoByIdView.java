package io.dcloud.ldcyl.mvp.queryTeamInfoById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

/**
 * The presenter calls this with the parsed team record when the status is 1.
 */
public interface QueryTeamInfoByIdView extends BaseView {
	void queryTeamInfoByIdSuccess(ExtendMap<String,Object>  result);
}
