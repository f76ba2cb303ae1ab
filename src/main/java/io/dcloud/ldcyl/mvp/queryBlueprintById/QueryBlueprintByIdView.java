/*
 * Callback a view implements to receive the blueprint map parsed from result.
 */
package io.dcloud.ldcyl.mvp.queryBlueprintById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryBlueprintByIdView extends BaseView {
    void queryBlueprintByIdSuccess(ExtendMap<String, Object> result);
}
