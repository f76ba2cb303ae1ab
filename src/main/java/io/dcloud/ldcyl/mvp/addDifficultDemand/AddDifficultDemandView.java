package io.dcloud.ldcyl.mvp.addDifficultDemand;

import com.taltelor.mvp.base.BaseView;

//view
public interface AddDifficultDemandView extends BaseView {
	/**
	 * Called with the reply's msg when status is 1; may be null.
	 */
	public void addDifficultDemandSuccess(String msg);//刷新视图
}
