/*
 * Contract a screen implements to receive the parsed notification list after a successful query.
 */
package io.dcloud.ldcyl.mvp.queryAllNotify;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllNotifyView extends BaseView {
	public void queryAllNotifySuccess(List<ExtendMap<String, Object>> list);
}
