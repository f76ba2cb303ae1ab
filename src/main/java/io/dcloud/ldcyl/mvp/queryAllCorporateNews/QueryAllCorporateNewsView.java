/*
 * Callback a view implements to receive the company maps from a successful news query.
 */
package io.dcloud.ldcyl.mvp.queryAllCorporateNews;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllCorporateNewsView extends BaseView {

    void queryAllCorporateNewsSuccess(List<ExtendMap<String, Object>> companies);

}
