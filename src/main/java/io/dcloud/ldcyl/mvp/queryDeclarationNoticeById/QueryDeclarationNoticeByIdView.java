package io.dcloud.ldcyl.mvp.queryDeclarationNoticeById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

/**
 * 申报通知详情view接口
 */
public interface QueryDeclarationNoticeByIdView extends BaseView{

	/**
	 * 申报通知详情
	 */
	public void queryDeclarationNoticeByIdSuccess(ExtendMap<String, Object> result);
}
