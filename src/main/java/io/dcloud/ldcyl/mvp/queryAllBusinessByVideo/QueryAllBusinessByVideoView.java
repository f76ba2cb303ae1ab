/*
 * Receives the parsed company list from a video query, with isTop passed through unchanged from
 * the presenter's request.
 */
package io.dcloud.ldcyl.mvp.queryAllBusinessByVideo;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllBusinessByVideoView extends BaseView {
    void queryAllBusinessByVideoSuccess(boolean isTop, List<ExtendMap<String, Object>> companies);
}
