/*
 * Receives the companies list parsed from a successful query reply.
 */
package io.dcloud.ldcyl.mvp.queryAllProductinfor;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllProductinforView extends BaseView {
    void queryAllProductinforSuccess(List<ExtendMap<String, Object>> companies);
}
