/*
 * Success callback for the map-guide request, receiving the reply's parsed "result" map.
 */
package io.dcloud.ldcyl.mvp.queryMapLead;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

/**
 * 查找图谱引导
 */
public interface QueryMapLeadView extends BaseView {
    void queryMapLeadSuccess(ExtendMap<String, Object> data);
}
