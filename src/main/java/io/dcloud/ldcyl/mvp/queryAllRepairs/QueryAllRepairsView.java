/*
 * Callback the repairs presenter uses to hand a parsed page of repair records to the screen.
 */
package io.dcloud.ldcyl.mvp.queryAllRepairs;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllRepairsView extends BaseView {

	//查询维修帮扶记录
	public void queryAllRepairsSuccess(List<ExtendMap<String, Object>> companies);

}
