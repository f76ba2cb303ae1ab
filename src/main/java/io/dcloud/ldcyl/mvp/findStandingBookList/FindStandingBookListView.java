package io.dcloud.ldcyl.mvp.findStandingBookList;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface FindStandingBookListView extends BaseView {

    /**
     * Receives the entries from result.standingList.
     */
    void findStandingBookListSuccess(List<ExtendMap<String, Object>> companies);
}
