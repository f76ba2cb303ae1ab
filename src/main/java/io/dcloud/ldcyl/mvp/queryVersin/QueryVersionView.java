/*
 * Screen callback that receives the parsed version result map from QueryVersionPresenter.
 */
package io.dcloud.ldcyl.mvp.queryVersin;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryVersionView extends BaseView {
    void queryVersionSuccess(ExtendMap<String, Object> result);
}
