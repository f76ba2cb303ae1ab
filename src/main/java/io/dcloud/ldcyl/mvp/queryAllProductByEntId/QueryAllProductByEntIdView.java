/*
 * Callback contract receiving the product list parsed for one entId.
 */
package io.dcloud.ldcyl.mvp.queryAllProductByEntId;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllProductByEntIdView extends BaseView {
    void queryAllProductByEntIdSuccess(List<ExtendMap<String, Object>> companies);
}
