/*
 * Callback the service-logo presenter uses to deliver a parsed page of logo records to the screen.
 */
package io.dcloud.ldcyl.mvp.queryAllServiceLogo;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllServiceLogoView extends BaseView {

	//查询服务标识
	public void queryAllServiceLogoSuccess(List<ExtendMap<String, Object>> logos);

}
