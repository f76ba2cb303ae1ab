/*
 * Receives the parsed record map when a lookup reply reports status 1.
 */
package io.dcloud.ldcyl.mvp.queryRepairById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryRepairByIdView extends BaseView {

    void queryRepairByIdSuccess(ExtendMap<String,Object> data);
}
