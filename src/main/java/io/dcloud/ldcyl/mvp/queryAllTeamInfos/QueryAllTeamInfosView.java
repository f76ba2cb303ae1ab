/*
 * Callback the team presenter uses to deliver a parsed page of team records to the screen.
 */
package io.dcloud.ldcyl.mvp.queryAllTeamInfos;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllTeamInfosView extends BaseView {

    //查询我的帮扶小队
    public void queryAllTeamInfosSuccess(List<ExtendMap<String, Object>> companies);

}
