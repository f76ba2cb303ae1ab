/*
 * Contract the presenter uses to hand the parsed result map to the screen.
 */
package io.dcloud.ldcyl.mvp.queryIndustrialCCGById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryIndustrialCCGByIdView extends BaseView
{

    void queryIndustrialCCGByIdSuccess(ExtendMap<String, Object> result);

}
