/*
 * The presenter calls this with the companies list from a reply whose status is "1".
 */
package io.dcloud.ldcyl.mvp.queryAllProjectNotice;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllProjectNoticeView extends BaseView {
    void queryAllProjectNoticeSuccess(List<ExtendMap<String, Object>> companies);
}
