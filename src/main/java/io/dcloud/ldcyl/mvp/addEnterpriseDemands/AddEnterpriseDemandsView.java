package io.dcloud.ldcyl.mvp.addEnterpriseDemands;

import com.taltelor.mvp.base.BaseView;

//view
public interface AddEnterpriseDemandsView extends BaseView {
	/**
	 * Receives the reply's msg after a status of 1; may be null.
	 */
	public void addEnterpriseDemandsSuccess(String msg);//刷新视图
}
