/*
 * Contract a screen implements to receive the parsed notice-file list after a successful query.
 */
package io.dcloud.ldcyl.mvp.queryAllNoticeFile;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllNoticeFileView extends BaseView {
	public void queryAllNoticeFileSuccess(List<ExtendMap<String, Object>> list);
}
