/*
 * Contract through which the presenter hands the parsed company list of a blueprint query to the
 * screen.
 */
package io.dcloud.ldcyl.mvp.queryAllBlueprint;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllBlueprintView extends BaseView {
    void queryAllBlueprintSuccess(List<ExtendMap<String, Object>> companies);
}
