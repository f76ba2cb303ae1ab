package io.dcloud.ldcyl.mvp.addBusinessNeeds;

import com.taltelor.mvp.base.BaseView;

//view
public interface AddBusinessNeedsView extends BaseView {
	/**
	 * Gets the reply's msg when status is 1; null if absent.
	 */
	public void addBusinessNeedsSuccess(String msg);//刷新视图
}
