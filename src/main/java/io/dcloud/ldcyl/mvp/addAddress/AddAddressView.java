package io.dcloud.ldcyl.mvp.addAddress;

import com.taltelor.mvp.base.BaseView;

//view
public interface AddAddressView extends BaseView {
	/**
	 * Gets the reply's msg on status 1, or null if absent.
	 */
	public void addAddressSuccess(String msg);//刷新视图
}
