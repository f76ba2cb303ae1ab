package io.dcloud.ldcyl.mvp.queryProjectShowById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryProjectShowByIdView extends BaseView {

    /**
     * Called with the parsed result object when the status is "1".
     */
    void queryProjectShowByIdSuccess(ExtendMap<String, Object> maps);
}
