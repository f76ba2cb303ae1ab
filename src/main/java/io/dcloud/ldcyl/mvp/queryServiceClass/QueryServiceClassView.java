package io.dcloud.ldcyl.mvp.queryServiceClass;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

/**
 * The presenter calls this with the parsed result list when the response status is 1.
 */
public interface QueryServiceClassView extends BaseView {
	void queryServiceClassSuccess(List<ExtendMap<String,Object>>  result);
}
