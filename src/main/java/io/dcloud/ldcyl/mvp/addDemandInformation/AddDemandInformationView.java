package io.dcloud.ldcyl.mvp.addDemandInformation;

import com.taltelor.mvp.base.BaseView;

//view
public interface AddDemandInformationView extends BaseView {
	/**
	 * Gets the reply's msg on status 1, possibly null.
	 */
	public void addDemandInformationSuccess(String msg);//刷新视图
}
