/*
 * Contract for the screen that gets the parsed record map after a successful lookup.
 */
package io.dcloud.ldcyl.mvp.queryReferenceInfoById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryReferenceInfoByIdView extends BaseView {

    void queryReferenceInfoByIdSuccess(ExtendMap<String,Object> data);
}
