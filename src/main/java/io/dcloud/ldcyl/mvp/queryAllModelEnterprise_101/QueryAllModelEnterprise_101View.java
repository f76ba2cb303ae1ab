/*
 * Contract a screen implements to receive the parsed model-enterprise list after a successful
 * query.
 */
package io.dcloud.ldcyl.mvp.queryAllModelEnterprise_101;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllModelEnterprise_101View extends BaseView {
	public void queryAllModelEnterprise_101Success(List<ExtendMap<String, Object>> list);
}
