/*
 * Callback a view implements to receive the banner map parsed from result.
 */
package io.dcloud.ldcyl.mvp.queryBannerById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryBannerByIdView extends BaseView {
    void QueryBannerByIdSuccess(ExtendMap<String, Object> result);
}
