/*
 * Contract the presenter uses to hand the parsed result map to the screen.
 */
package io.dcloud.ldcyl.mvp.queryIMInformationById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryIMInformationByIdView extends BaseView
{

    void queryIMInformationByIdSuccess(ExtendMap<String, Object> result);

}
