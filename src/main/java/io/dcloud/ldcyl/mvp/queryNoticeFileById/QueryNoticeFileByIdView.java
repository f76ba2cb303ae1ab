/*
 * Contract through which the notice presenter delivers one parsed record map.
 */
package io.dcloud.ldcyl.mvp.queryNoticeFileById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryNoticeFileByIdView extends BaseView {
    void queryNoticeFileByIdSuccess(ExtendMap<String, Object> notice);
}
