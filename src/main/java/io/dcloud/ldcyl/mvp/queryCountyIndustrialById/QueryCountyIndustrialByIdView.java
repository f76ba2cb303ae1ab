package io.dcloud.ldcyl.mvp.queryCountyIndustrialById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

/**
 * 查询县域工业详情view接口
 */
public interface QueryCountyIndustrialByIdView extends BaseView{

	/**
	 * 查询县域工业详情
	 */
	public void queryCountyIndustrialByIdSuccess(ExtendMap<String, Object> result);
}
