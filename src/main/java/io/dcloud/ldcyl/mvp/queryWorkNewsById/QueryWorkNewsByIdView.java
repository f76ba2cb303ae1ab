/*
 * Receives one news item's details, parsed into a map, from QueryWorkNewsByIdPresenter.
 */
package io.dcloud.ldcyl.mvp.queryWorkNewsById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryWorkNewsByIdView extends BaseView {
    void queryAllWorkNewsSuccess(ExtendMap<String, Object> result);
}
