/*
 * Contract through which the repairs presenter delivers the list it parses.
 */
package io.dcloud.ldcyl.mvp.queryMyRepairs;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryMyRepairsView extends BaseView {
    void queryMyRepairsSuccess(List<ExtendMap<String, Object>> repairs);
}
