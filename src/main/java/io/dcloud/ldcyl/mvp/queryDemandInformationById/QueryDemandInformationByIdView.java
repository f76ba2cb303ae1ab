package io.dcloud.ldcyl.mvp.queryDemandInformationById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

/**
 * 需求详情view接口
 */
public interface QueryDemandInformationByIdView extends BaseView{

	/**
	 * 需求详情
	 */
	public void queryDemandInformationByIdSuccess(ExtendMap<String, Object> result);
}
