/*
 * Callback the service-organization presenter uses to deliver a parsed page of organizations to
 * the screen.
 */
package io.dcloud.ldcyl.mvp.queryAllServiceOrg;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllServiceOrgView extends BaseView {

	//查询窗口单位
	public void queryAllServiceOrgSuccess(List<ExtendMap<String, Object>> companies);

}
