/*
 * Receives the parsed result map of a successful funding model lookup.
 */
package io.dcloud.ldcyl.mvp.queryFundingModelById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryFundingModelByIdView extends BaseView{
    void queryFundingModelByIdSuccess(ExtendMap<String,Object> result);

}
