/*
 * Screen contract that receives the parsed record map when a lookup reply reports status 1.
 */
package io.dcloud.ldcyl.mvp.queryRegulationById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryRegulationByIdView extends BaseView {

    void queryRegulationByIdSuccess(ExtendMap<String,Object> data);
}
