/*
 * Called with the result map parsed from a reply whose status is 1.
 */
package io.dcloud.ldcyl.mvp.queryProductinforById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryProductinforByIdView extends BaseView {

    void queryProductinforByIdSuccess(ExtendMap<String, Object> maps);
}
