package io.dcloud.ldcyl.mvp.queryEnterpriseDemandsById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

/**
 * 企业需求详情view接口
 */
public interface QueryEnterpriseDemandsByIdView extends BaseView{

	/**
	 * 企业需求详情
	 */
	public void queryEnterpriseDemandsByIdSuccess(ExtendMap<String, Object> result);
}
